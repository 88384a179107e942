/*
 * Turns SMS Retriever broadcasts into ConsentListener calls: onReceive checks the action and reads
 * the Status extra, then passes on the consent Intent on success or calls onTimeout on timeout.
 */
package sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsConsentReceiver: BroadcastReceiver() {
  /**
   * Must be assigned before any success or timeout broadcast arrives, since reading it unset
   * throws.
   */
  lateinit var listener: ConsentListener
  
  override fun onReceive(context: Context?, intent: Intent?) {
    if (intent != null && intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
      when (
        (intent.extras?.get(SmsRetriever.EXTRA_STATUS) as Status).statusCode
      ) {
        CommonStatusCodes.SUCCESS -> {
          val consentIntent: Intent? = intent.extras!!.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
          // A success broadcast without a consent Intent triggers no callback.
          if (consentIntent != null) {
            listener.onConsentIntent(consentIntent)
          }
        }
        
        // Exceptions from onTimeout are caught and dropped, and other status codes get no
        // callback.
        CommonStatusCodes.TIMEOUT -> try {
          listener.onTimeout()
        } catch (_: Exception) {
        }
      }
    }
  }
  
  interface ConsentListener {
    fun onConsentIntent(intent: Intent)
    fun onTimeout()
  }
}
