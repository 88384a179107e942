/*
 * Callbacks for a dialog's positive and negative buttons and for binding its icon view.
 */
package app.startup

import android.app.Dialog
import androidx.appcompat.widget.AppCompatImageView

interface DialogActionListener {
    fun onPositiveClicked(dialog: Dialog)
    fun onNegativeClicked(dialog: Dialog)
    fun onIconBound(dialog: Dialog, icon: AppCompatImageView)
}
