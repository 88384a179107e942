package app.startup

import android.content.Context
import com.google.gson.JsonObject
import com.valnenia.seeker.views.MSApplication
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * "Remind me later" on a dashboard card: asks the server to show the card again later.
 */
object ProfileVerificationHelper {

    fun remindLater(context: Context, callback: ReminderCallback, text: String?, type: String?) {
        val application = MSApplication().getAppFrom(context)
        val params = JsonObject().apply {
            addProperty("text", text)
            addProperty("type", type)
        }
        application.getApiService().remindLater(params)
            .subscribeOn(application.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onSuccess(it) }, { callback.onError(it) })
    }

    // The same request under the names the cards use
    fun scheduleReminder(context: Context, callback: ReminderCallback, text: String?, type: String?) =
        remindLater(context, callback, text, type)
    fun showReminder(context: Context, callback: ReminderCallback, text: String?, type: String?) =
        remindLater(context, callback, text, type)
    fun remindMeLater(context: Context, callback: ReminderCallback, text: String?, type: String?) =
        remindLater(context, callback, text, type)
    fun verifyProfile(context: Context, callback: ReminderCallback, text: String?, type: String?) =
        remindLater(context, callback, text, type)
}
