/*
 * TextInputLayout that runs the standard setError and then sets the visibility of its second
 * child. That child is hidden when the error text is null, empty or only whitespace, and shown
 * otherwise.
 */
package com.valnenia.seeker.views.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.textfield.TextInputLayout

/**
 * Shows the error view only when the error text is not null or blank.
 */
class MyTextInputLayout : TextInputLayout {

    /**
     * Only the inflation constructor exists, so this view is built from a layout and not from a
     * Context alone.
     */
    constructor(context: Context, attr: AttributeSet) : super(context, attr) {}

    override fun setError(error: CharSequence?) {
        super.setError(error)

        // The second child is treated as the error view; if it is missing, nothing beyond
        // super.setError changes.
        val errorView = getChildAt(1)

        if (errorView != null) {
            var isNullOrWhiteSpaces = true

            if (error != null) {
                val errorMsg = error.toString()
                var endPos = errorMsg.length - 1
                var startPos = 0
                var isStartPosUpdated = false

                // Trims characters at or below a space from both ends. For "  a ", startPos stops
                // at 2 and endPos at 2, giving "a". For "   ", startPos runs to 3, past endPos 2,
                // leaving an empty range.
                while (startPos <= endPos) {
                    val possibleChar = errorMsg[if (!isStartPosUpdated) startPos else endPos]
                    var isWhiteSpace = possibleChar.toInt() <= ' '.toInt()
                    if (!isStartPosUpdated) {
                        if (!isWhiteSpace) {
                            isStartPosUpdated = true
                        } else {
                            startPos++
                        }
                    } else if (isStartPosUpdated) {
                        if (isWhiteSpace) {
                            endPos--
                        } else {
                            break
                        }
                    }
                }

                val errMsgWhiteSpaceRemoved = errorMsg.subSequence(startPos, endPos + 1).toString()
                isNullOrWhiteSpaces = "" == errMsgWhiteSpaceRemoved
            }

            errorView.visibility = if (isNullOrWhiteSpaces) View.GONE else View.VISIBLE
        }
    }
}
