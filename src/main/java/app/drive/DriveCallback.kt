/*
 * Callbacks through which the Drive service reports sign-in, download, cancellation and errors.
 */
package app.drive

import java.io.File

interface DriveCallback {
    fun onSignedIn()
    fun onDownloaded(outputFile: File)
    fun onCancelled()
    fun onError(e: Exception)
}
