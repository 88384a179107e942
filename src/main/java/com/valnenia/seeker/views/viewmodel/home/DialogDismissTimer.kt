package com.valnenia.seeker.views.viewmodel.home

import android.app.Dialog
import android.os.CountDownTimer

/**
 * CountDownTimer subclass that dismisses the [dialog] when the 2-second timer finishes.
 */
class DialogDismissTimer(private val dialog: Dialog) : CountDownTimer(2000, 1000) {

    override fun onFinish() {
        dialog.dismiss()
    }

    /**
     * Only the final callback matters; the one-second ticks do nothing.
     */
    override fun onTick(millisUntilFinished: Long) {}
}
