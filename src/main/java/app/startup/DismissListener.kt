/*
 * Single callback run with the dialog interface once it is dismissed.
 */
package app.startup

import android.content.DialogInterface

interface DismissListener {
    fun onDismissed(dialog: DialogInterface)
}
