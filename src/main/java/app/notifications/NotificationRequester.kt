/*
 * Sends mark-read or delete requests for a list of notifications and passes each result to one
 * registered callback. The public methods hand off to private senders, which check connectivity
 * first. If the device is offline they show a failure toast and send nothing. Otherwise they
 * gather each item's _id into a JSON object under "ids", log it, and subscribe to the API call on
 * the app's scheduler, with results delivered on the Android main thread. The listener is read
 * when a result arrives, so it can be set before or after a request is made.
 */
package app.notifications

import android.content.Context
import app.config2.SessionStore
import app.startup.Logger
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.notifications.NotificationsRes
import com.valnenia.seeker.views.utils.isNetworkConnected
import com.valnenia.seeker.views.utils.showToastResource

class NotificationRequester(private val context: Context) {
    /**
     * Nullable and read through a safe call when a result arrives, so results that come in while
     * no listener is set are dropped.
     */
    private var listener: NotificationListener? = null
    /**
     * Holds every request subscription this instance creates.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private fun sendMarkRead(selectedItem: List<NotificationsRes>) {
        if (!context.isNetworkConnected()) {
            context.showToastResource(
                R.string.pls_check_your_internet_connection,
                false, SessionStore.AlertStatus.FAIL
            )
        } else {
            // Example: items with ids a and b give {"ids":["a","b"]}. An empty list still sends
            // {"ids":[]}.
            val jsonObject = JsonObject()
            val idList = JsonArray()
            for (i in selectedItem.indices)
                idList.add(selectedItem[i]._id)
            jsonObject.add("ids", idList)
            val jsonString = Gson().toJson(jsonObject)
            // Logs the serialized body at error level under the tag "Request".
            Logger.error("Request", jsonString)

            // Gets the API holder through getAppInstance on every request, not once per instance.
            val api = MSApplication().getAppInstance(context)
            val subscription = api.apiService()
                .markRead(jsonObject)
                .subscribeOn(api.scheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ response -> listener?.onSuccess(response) }
                ) { throwable -> listener?.onError(throwable) }
            disposables.add(subscription)
        }
    }

    /**
     * Same flow as sendMarkRead but calls deleteItems. Both operations report to the same
     * onSuccess and onError, so the listener cannot tell which request produced a result.
     */
    private fun sendDelete(selectedItem: List<NotificationsRes>) {
        if (!context.isNetworkConnected()) {
            context.showToastResource(
                R.string.pls_check_your_internet_connection,
                false, SessionStore.AlertStatus.FAIL
            )
        } else {
            val jsonObject = JsonObject()
            val idList = JsonArray()
            for (i in selectedItem.indices)
                idList.add(selectedItem[i]._id)
            jsonObject.add("ids", idList)
            val jsonString = Gson().toJson(jsonObject)
            Logger.error("Request", jsonString)

            val api = MSApplication().getAppInstance(context)
            val subscription = api.apiService()
                .deleteItems(jsonObject)
                .subscribeOn(api.scheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ response -> listener?.onSuccess(response) }
                ) { throwable -> listener?.onError(throwable) }
            disposables.add(subscription)
        }
    }

    fun markNotificationsRead(selectedItem: List<NotificationsRes>) {
        sendMarkRead(selectedItem)
    }

    fun deleteNotifications(selectedItem: List<NotificationsRes>) {
        sendDelete(selectedItem)
    }

    /**
     * Returns this for chaining, for example
     * NotificationRequester(ctx).setListener(l).deleteNotifications(items).
     */
    fun setListener(listener: NotificationListener): NotificationRequester {
        this.listener = listener
        return this
    }
}
