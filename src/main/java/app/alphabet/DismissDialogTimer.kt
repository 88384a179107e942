/*
 * Dismisses the given dialog two seconds after start() is called. The per-second ticks are
 * ignored.
 */
package app.alphabet

import android.app.Dialog
import android.os.CountDownTimer

class DismissDialogTimer(private val dialog: Dialog) :
    CountDownTimer(2000, 1000) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        dialog.dismiss()
    }
}
