/*
 * Callbacks for confirming or cancelling a dialog, each receiving that dialog.
 */
package app.startup

import android.app.Dialog

interface DialogCallback {
        fun onConfirmed(dialog: Dialog)
        fun onCancelled(dialog: Dialog)
    }
