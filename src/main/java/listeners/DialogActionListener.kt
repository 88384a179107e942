package listeners

import android.content.DialogInterface

/** The two buttons of a confirm dialog, each given the dialog clicked. */
interface DialogActionListener {
    fun onPositive(dialog: DialogInterface)
    fun onNegative(dialog: DialogInterface)
}
