/*
 * Handles the SMS Retriever broadcast. On success it logs the retrieved message text, on timeout
 * it logs a short note, and it ignores any other status code or action.
 */
package com.valnenia.seeker.views.view.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class MySMSBroadcastReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.d("TAG", "onReceive: ")
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            // The !! throws if a retrieved-SMS broadcast arrives without extras.
            val extras = intent.extras!!
            val status: Status = extras[SmsRetriever.EXTRA_STATUS] as Status

            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    val otp = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                    // The message is only logged and is not passed anywhere else from here.
                    Log.d("OTP_Message", otp)
                }
                CommonStatusCodes.TIMEOUT -> Log.d("TAG", "onReceive: timeout")
            }
        }
    }
}
