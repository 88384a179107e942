/*
 * Reports uncaught exceptions to Firebase Crashlytics and decides by type whether the crash
 * reaches the handler that was the default when this object was built. Every crash first gets ABI
 * custom keys. Two types are recorded as non-fatal with the user email key, and the other listed
 * types reach the default handler only on the main thread.
 */
package app.startup

import android.content.Context
import android.os.Looper
import android.os.TransactionTooLargeException
import android.util.Log
import app.calratro.NativeChannelHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valnenia.seeker.views.utils.getUserEmail
import java.io.FileNotFoundException
import java.util.concurrent.ExecutionException

class CrashReporter(private val context: Context) : Thread.UncaughtExceptionHandler {

    /**
     * Captured in init, so it holds whatever default handler was installed before this handler was
     * constructed; when it is null, nothing is passed on.
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    init {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    }

    /**
     * Identity check against the main looper's thread; for any other thread the call returns
     * without passing the throwable on.
     */
    private fun forwardIfMain(thread: Thread, throwable: Throwable) {
        if (thread === Looper.getMainLooper().thread) this.defaultHandler?.uncaughtException(thread, throwable)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // A null ABI is sent as an empty string, so both keys are set before any branch runs.
        FirebaseCrashlytics.getInstance().setCustomKey("required_abi", NativeChannelHelper.getPrimaryAbi() ?: "")
        FirebaseCrashlytics.getInstance().setCustomKey("device_all_abi", NativeChannelHelper.getSupportedAbis() ?: "")

        // These types are swallowed off the main thread: neither recorded nor passed to the default handler
        when(throwable){
            is ExecutionException-> forwardIfMain(thread, throwable)
            is UnsatisfiedLinkError-> forwardIfMain(thread, throwable)
            is OutOfMemoryError-> forwardIfMain(thread, throwable)
            is FileNotFoundException -> forwardIfMain(thread, throwable)
            is TransactionTooLargeException->{
                // The key is set before recordException so the recorded report carries it.
                FirebaseCrashlytics.getInstance().setCustomKey("user_email", context.getUserEmail())
                FirebaseCrashlytics.getInstance().recordException(throwable)
                Log.e("this","in sp excp")
                forwardIfMain(thread, throwable)
            }
            is NoSuchMethodException->{
                FirebaseCrashlytics.getInstance().setCustomKey("user_email", context.getUserEmail())
                FirebaseCrashlytics.getInstance().recordException(throwable)
                Log.e("this","in sp excp")
                forwardIfMain(thread, throwable)

            }
            else -> {
                Log.e("this", "in excp")
                FirebaseCrashlytics.getInstance().setCustomKey("user_email", context.getUserEmail())
                // This branch always hands the throwable on; the others do so only for the main
                // thread.
                this.defaultHandler?.uncaughtException(thread, throwable)
            }
        }

    }
}
