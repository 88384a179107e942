/*
 * Receives a dialog's positive and negative button presses, each passed the dialog itself.
 */
package app.startup

import android.content.DialogInterface

interface DialogActionListener2 {
    fun onPositiveClick(dialog: DialogInterface)
    fun onNegativeClick(dialog: DialogInterface)
}
