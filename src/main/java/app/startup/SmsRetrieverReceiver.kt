/*
 * Receives SMS Retriever broadcasts and reports them to one SmsListener. On SUCCESS it passes the
 * consent intent from the extras, which the listener can start to ask the user to share the
 * message. On TIMEOUT it calls onTimeout, and it ignores other actions and status codes.
 */
package app.startup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsRetrieverReceiver : BroadcastReceiver() {

    private var listener: SmsListener? = null

    fun setListener(listener: SmsListener?) {
        this.listener = listener
    }

    override fun onReceive(context: Context?, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val status: Status = extras!![SmsRetriever.EXTRA_STATUS] as Status
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val waitIntent: Intent = extras.getParcelable<Parcelable>(SmsRetriever.EXTRA_CONSENT_INTENT)!! as Intent
                    // setListener must be called before a matching broadcast arrives, since a null
                    // listener throws here and at onTimeout.
                    listener!!.onConsentRequired(waitIntent)
                }

                CommonStatusCodes.TIMEOUT -> {
                    listener!!.onTimeout()
                }
            }
        }
    }

    interface SmsListener {
        fun onTimeout()
        fun onConsentRequired(intent: Intent)
    }
}
