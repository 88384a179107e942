package app.startup

import android.content.Context
import android.os.TransactionTooLargeException
import android.util.Log
import app.calratro.NativeChannelHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valnenia.seeker.views.utils.getUserEmail
import java.io.FileNotFoundException
import java.util.concurrent.ExecutionException

/**
 * Uncaught-exception handler that forwards the cases it does not swallow or record to the handler
 * that was default before it.
 */
class CrashReporter(private val context: Context) : Thread.UncaughtExceptionHandler {

    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Must run before this instance is set as the default handler, or it would capture and forward
     * to itself.
     */
    init {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // ABI keys are set for every throwable, swallowed ones included; a null value is stored as
        // an empty string.
        FirebaseCrashlytics.getInstance().setCustomKey("required_abi", NativeChannelHelper.getPrimaryAbi() ?: "")
        FirebaseCrashlytics.getInstance().setCustomKey("device_all_abi", NativeChannelHelper.getSupportedAbis() ?: "")

        // These types are swallowed: neither recorded nor passed to the default handler
        when(throwable){
            is ExecutionException-> {}
            is UnsatisfiedLinkError-> {}
            is OutOfMemoryError-> {}
            is FileNotFoundException -> {}
            is TransactionTooLargeException->{
                FirebaseCrashlytics.getInstance().setCustomKey("user_email", context.getUserEmail())
                FirebaseCrashlytics.getInstance().recordException(throwable)
                Log.e("this","in sp excp")
            }
            is NoSuchMethodException->{
                FirebaseCrashlytics.getInstance().setCustomKey("user_email", context.getUserEmail())
                FirebaseCrashlytics.getInstance().recordException(throwable)
                Log.e("this","in sp excp")

            }
            else -> {
                Log.e("this", "in excp")
                FirebaseCrashlytics.getInstance().setCustomKey("user_email", context.getUserEmail())
                // Only this branch hands the throwable on, so only here does normal crash handling
                // continue.
                this.defaultHandler?.uncaughtException(thread, throwable)
            }
        }

    }
}
