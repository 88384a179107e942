/*
 * Runs Google sign-in with the drive.file scope and a system file picker, then copies the picked
 * document into the app's external downloads folder and reports each step through a DriveCallback.
 * The host activity starts a flow with startSignIn, checkSignedIn or pickFile, and must pass its
 * own onActivityResult calls to this class's onActivityResult. That method uses the request code
 * to send the sign-in result to handleSignInResult and the picker result to handleActivityData,
 * which leads to downloadFile. The cached account is set by checkSignedIn and cleared by signOut.
 */
package app.drive

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import app.startup.FileUtils
import app.startup.Logger
import java.io.File
import java.util.Collections
import java.util.HashSet
import okio.buffer
import okio.sink
import okio.source
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive

class GoogleDriveService(private val activity: Activity) {
    companion object {
        /**
         * Both results come back through the host activity, so these two codes are all
         * onActivityResult has to tell them apart.
         */
        private const val PICK_FILE_REQUEST_CODE = 100
        private const val SIGN_IN_REQUEST_CODE = 101

        /**
         * The same drive.file scope string is also written out in checkSignedIn and
         * handleSignInResult.
         */
        private val DRIVE_SCOPES = setOf(
                Scope("https://www.googleapis.com/auth/drive.file")
        )
    }

    /**
     * Every notification goes through ?., so any event that happens while this is null is dropped.
     */
    var callback: DriveCallback? = null

    /**
     * Built on first use by startSignIn or signOut, with every entry of DRIVE_SCOPES added to the
     * default sign-in options.
     */
    private val client: GoogleSignInClient by lazy {
        val builder = GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        DRIVE_SCOPES.forEach {
            builder.requestScopes(it)
        }
        val signInOptions = builder.build()
        GoogleSignIn.getClient(activity, signInOptions)
    }

    private var account : GoogleSignInAccount? = null

    fun startSignIn() {
        val intent = client.signInIntent
        activity.startActivityForResult(
                intent, SIGN_IN_REQUEST_CODE)
    }

    /**
     * Returns true, and fires onSignedIn, only when a cached account exists and its granted scopes
     * include drive.file. For example, an account granted only the default scopes gives
     * containsAll false, so this returns false without a callback.
     */
    fun checkSignedIn(): Boolean {
        val requiredScopes = HashSet<Scope>(1)
        requiredScopes.add(Scope("https://www.googleapis.com/auth/drive.file"))
        account = GoogleSignIn.getLastSignedInAccount(activity)
        // The safe calls make this a nullable Boolean, so the == true check below treats a missing
        // account or scope set as not signed in.
        val containsAll = account?.grantedScopes?.containsAll(requiredScopes)
        if (account != null && containsAll == true) {
            callback?.onSignedIn()
            return true
        }

        return false
    }


    fun signOut() {
        client.signOut()
        account = null
    }

    /**
     * On success it builds an OAuth2 credential for the chosen account and a Drive client from it,
     * then notifies onSignedIn. On failure the exception goes to onSignInFailure.
     */
    private fun handleSignInResult(intent: Intent) {
        GoogleSignIn
                .getSignedInAccountFromIntent(intent)
                .addOnSuccessListener { googleAccount ->
                    val credential = GoogleAccountCredential.usingOAuth2(activity, Collections.singleton("https://www.googleapis.com/auth/drive.file"))
                    credential.setSelectedAccount(googleAccount.account)
                    Drive.Builder(
                            NetHttpTransport(),
                            GsonFactory(), credential
                    ).setApplicationName("Drive API Migration")
                            .build()
                    callback?.onSignedIn()

                }
                .addOnFailureListener { e -> onSignInFailure(e) }
    }

    private fun onSignInFailure(e: Exception) {
        // Keeps the original exception as the cause, under a fixed message.
        callback?.onError(Exception("Sign-in failed.", e))
    }

    fun pickFile(activity: Activity) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, FileUtils.SUPPORTED_TYPES)
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        activity.startActivityForResult(intent, PICK_FILE_REQUEST_CODE)
    }

    /**
     * resultCode is not read. A null intent for either known code is reported as onCancelled, and
     * unknown request codes are ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            SIGN_IN_REQUEST_CODE ->
                // Called when the sign-in screen returns.
                intent?.let { handleSignInResult(it) } ?: callback?.onCancelled()
            PICK_FILE_REQUEST_CODE ->
                // Called when the file picker returns.
                intent?.let { handleActivityData(it) } ?: callback?.onCancelled()
        }
    }

    /**
     * An intent with no data URI ends here without any callback.
     */
    private fun handleActivityData(intent: Intent?) {
        intent?.data?.let {
            downloadFile(it, intent)
        }
    }

    private fun downloadFile(targetUri: Uri, intent: Intent?) {
        if (intent == null) {
            Logger.error("GoogleDriveService", "downloadFile data is null")
            return
        }
        // A URI with a null or empty path returns silently, with no callback.
        if (targetUri.path.isNullOrEmpty()) return

        intent.data?.let {
            activity.contentResolver.getType(it)
        }

        // Asks the provider for the display name. If the query returns null, use is skipped and no
        // callback fires. Any exception in the block, such as openInputStream returning null and
        // hitting !!, is caught below and sent to onError.
        try {
            intent.data?.let { returnUri ->
                activity.contentResolver.query(returnUri, null, null, null, null)
            }?.use { cursor ->
                val nameIndex: Int = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex: Int = cursor.getColumnIndex(OpenableColumns.SIZE)
                cursor.moveToFirst()
                val fileName: String = cursor.getString(nameIndex)
                val fileSize: String = cursor.getLong(sizeIndex).toString()

                val inputStream =
                        activity.contentResolver.openInputStream(targetUri)!!
                val file: File?
                // Only the last path segment of the provider's name is used, so the copy stays in the downloads folder
                file = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), File(fileName).name)
                // If the file already exists, createNewFile leaves it in place. sink(false) then
                // opens it without appending, so an earlier copy with the same name is
                // overwritten.
                file.createNewFile()
                // The nested use blocks close both the input stream and the file sink, even when
                // the copy throws.
                inputStream.use { input ->
                    file.sink(false).buffer().use { sink ->
                        sink.writeAll(input.source())
                    }
                }

                callback?.onDownloaded(file)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onError(e)
        }
    }
}
