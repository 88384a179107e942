/*
 * Opens a downloaded file in an external viewer after a one-second delay and reports failures as
 * toasts. It hides the view model's awards section, derives a MIME type from the file name's
 * extension, and fires an ACTION_VIEW intent that grants read access to the URI.
 */
package com.valnenia.seeker.views.viewmodel.home

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import app.config2.SessionStore
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.showToastMessage
import com.valnenia.seeker.views.view.home.HomeActivity
import kotlinx.coroutines.delay

/**
 * Coroutine executed after a 1-second delay to open a local file using an external intent.
 *
 * Launched from the broadcast receiver's onReceive in [ProfileFragVM].
 */
internal suspend fun openFile(vm: ProfileFragVM, fileName: String?, fileUri: Uri, context: Context) {
    delay(1000)
    try {
        vm.awardsVisibility.g(View.GONE)
        val mime = MimeTypeMap.getSingleton()
        val newIntent = Intent(Intent.ACTION_VIEW)
        // With a null or empty name, or if the extension lookup throws, neither the data URI nor
        // the type is set on the intent.
        if (!fileName.isNullOrEmpty()) {
            try {
                // The resolved value starts with the dot before the extension
                val ext = vm.resolveUrl(fileName).substring(1)
                val type = mime.getMimeTypeFromExtension(ext)
                newIntent.setDataAndType(fileUri, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        // This is set before launching, so it stays true even when no activity handles the intent.
        HomeActivity.downloadClicked = true
        try {
            // The activity start and the toasts use vm.context, while the context parameter only
            // supplies strings.
            vm.context.startActivity(newIntent)
        } catch (e: ActivityNotFoundException) {
            val message = context.getString(R.string.no_handle_for_this_type_of_file)
            showToastMessage(vm.context, message, false, SessionStore.AlertStatus.FAIL)
        }
    } catch (e: ActivityNotFoundException) {
        val message = context.getString(R.string.something_went_wrong_common)
        showToastMessage(vm.context, message, false, SessionStore.AlertStatus.FAIL)
    }
}
