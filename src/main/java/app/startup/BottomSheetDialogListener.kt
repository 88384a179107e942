package app.startup

import android.app.Dialog

/**
 * Actions of the profile and contact visibility sheets.
 */
interface BottomSheetDialogListener {
    /** The visibility switch was turned; [display] is its new state. */
    fun onConfirm(dialog: Dialog?, display: Boolean)

    /** The sheet was closed. */
    fun onCancel(dialog: Dialog?)

    /** "Don't show again" was ticked. */
    fun onSecondaryAction(dialog: Dialog?, checked: Boolean)

    /** The names the visibility sheets call them by. */
    fun onVisibilityChanged(dialog: Dialog?, display: Boolean) = onConfirm(dialog, display)
    fun onCheckClicked(dialog: Dialog?, checked: Boolean) = onSecondaryAction(dialog, checked)
    fun onClosed(dialog: Dialog?) = onCancel(dialog)
}
