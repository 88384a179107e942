/*
 * Turns SMS Retriever broadcasts into Listener calls: on a success status the EXTRA_SMS_MESSAGE
 * text goes to onSmsReceived, and on timeout onTimeout is called.
 */
package sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsMessageReceiver: BroadcastReceiver() {
  /**
   * Must be assigned before any success or timeout broadcast arrives, since reading it unset
   * throws.
   */
  lateinit var listener: Listener
  
  override fun onReceive(context: Context?, intent: Intent?) {
    if (intent != null && intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
      when (
        (intent.extras?.get(SmsRetriever.EXTRA_STATUS) as Status).statusCode
      ) {
        CommonStatusCodes.SUCCESS -> {
          val message: String? = intent.extras!!.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
          if (message != null) {
            listener.onSmsReceived(message)
          }
        }
        
        // Exceptions from onTimeout are swallowed, and other status codes produce no callback.
        CommonStatusCodes.TIMEOUT -> try {
          listener.onTimeout()
        } catch (_: Exception) {
        }
      }
    }
  }
  
  interface Listener {
    fun onSmsReceived(message: String)
    fun onTimeout()
  }
}
