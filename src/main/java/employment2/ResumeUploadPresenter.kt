/*
 * Runs the upload-resume screen: construction wires the screen's four source buttons, and every
 * file or image set then goes through one private upload that posts the files as multipart parts.
 * Device documents, camera and gallery results come back to the activity, which calls uploadFile
 * or uploadImages. After a successful upload, observers registered on this java.util.Observable
 * get the raw response text. The screen then either moves the APOP chain on or returns that text
 * to its caller, and finishes. The upload's settings (updateRequested) are read when the call is
 * built, and release must run when the screen goes away.
 */
package employment2

import okhttp3.MediaType.Companion.toMediaType
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.ObservableInt
import com.dropbox.chooser.android.DbxChooser
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.UploadFileModel
import com.valnenia.seeker.views.utils.APOPHandler
import com.valnenia.seeker.views.utils.handleApiError
import com.valnenia.seeker.views.view.profilebuilding.UploadResumeActivity
import id.zelory.compressor.Compressor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.Observable

/**
 * Presents the upload-resume screen: it opens the chosen source (device documents, camera,
 * gallery, Google Drive, Dropbox), sends the picked file or images to the server and hands its
 * answer back to the caller as it came (each caller reads its own form), or moves the
 * profile-completion chain on.
 */
class ResumeUploadPresenter(
    private val activity: UploadResumeActivity,
    private val dropboxChooser: DbxChooser,
    private val dropboxRequestCode: Int,
    private val type: String,
    private val fromApop: Boolean,
    private val currentWeightage: Int,
    private val totalWeightage: Int,
    private val onTop: Boolean
) : Observable() {

    /**
     * The choice the screen passes to onImageSourceSelected; DOCUMENT reuses the same document
     * picker as the submit button.
     */
    enum class UploadAction {
        CAMERA,
        GALLERY,
        DOCUMENT
    }

    /**
     * Bound to the progress view: set VISIBLE when an upload starts and GONE on success, on
     * failure, or when uploadFile has no existing file.
     */
    val loadingVisibility = ObservableInt(View.GONE)
    /**
     * Passed as the last argument of uploadResume and read only when upload builds the call, so it
     * must be set before uploadFile or uploadImages runs.
     */
    var updateRequested = false
    private val disposables = CompositeDisposable()

    init {
        // The safe calls skip any view the layout lacks, and findViewById finds nothing before the
        // activity's content view is set, so the presenter must be built after it.
        activity.findViewById<View>(R.id.submitButton)?.setOnClickListener { openDocumentPicker() }
        activity.findViewById<View>(R.id.iconView)?.setOnClickListener {
            // The camera icon does not start the camera itself; it hands CAMERA and the tag
            // "from_activity" to the screen's requestUploadSource.
            activity.requestUploadSource(UploadAction.CAMERA, "from_activity")
        }
        activity.findViewById<View>(R.id.leftContainer)?.setOnClickListener { activity.handleGoogleDriveSignIn() }
        activity.findViewById<View>(R.id.rightContainer)?.setOnClickListener {
            // The Dropbox pick comes back to the activity under the request code given to the
            // constructor, not through this presenter.
            dropboxChooser.forResultType(DbxChooser.ResultType.DIRECT_LINK).launch(activity, dropboxRequestCode)
        }
    }

    /** The screen holds the picked images; the camera and the gallery deliver them to it. */
    fun onImageSourceSelected(action: UploadAction, from: String, count: Int) {
        when (action) {
            UploadAction.CAMERA -> activity.captureImage()
            UploadAction.GALLERY -> activity.openImagePicker()
            UploadAction.DOCUMENT -> openDocumentPicker()
        }
    }

    /** A resume document from the device comes back to the screen under request 1025. */
    fun openDocumentPicker() {
        // The wildcard type is needed for EXTRA_MIME_TYPES to narrow the picker to the listed PDF,
        // Word and RTF formats; CATEGORY_OPENABLE keeps to content that can be opened as a stream.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("*/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(
                "application/pdf", "application/msword", "application/rtf",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            ))
        activity.startActivityForResult(intent, 1025)
    }

    /**
     * Returns the file Compressor writes at quality 85 out of 100.
     */
    fun compressImage(file: File, context: Context): File = Compressor(context).setQuality(85).compressToFile(file)

    /**
     * The limit is inclusive: 1,048,576 bytes passes, 1,048,577 fails. A Uri with no path becomes
     * File(""), whose length is 0, so it counts as within the limit.
     */
    fun isFileWithinOneMb(uri: Uri): Boolean = File(uri.path ?: "").length() <= 1024 * 1024

    fun uploadFile(path: String, source: String) = uploadFile(File(path), source)

    /**
     * A null or missing file clears the loading state and returns, with no request and no observer
     * notification.
     */
    fun uploadFile(file: File?, source: String) {
        if (file == null || !file.exists()) {
            loadingVisibility.set(View.GONE)
            return
        }
        upload(listOf(file), source)
    }

    /** The camera placeholder carries no file and is left out. */
    fun uploadImages(images: ArrayList<UploadFileModel>, overlay: View) {
        // Entries without a path are dropped first, then paths not on disk, keeping the order of
        // the rest.
        val files = images.mapNotNull { it.imagepPath }.map { File(it) }.filter { it.exists() }
        if (files.isEmpty()) {
            overlay.visibility = View.GONE
            return
        }
        // The source label is "Images"; done hides the overlay on both success and failure.
        upload(files, "Images") { overlay.visibility = View.GONE }
    }

    /**
     * Each file becomes its own part named "file", with its file name and an octet-stream body, so
     * several images go as repeated "file" parts in one request.
     */
    private fun upload(files: List<File>, source: String, done: () -> Unit = {}) {
        loadingVisibility.set(View.VISIBLE)
        val parts = files.map {
            MultipartBody.Part.createFormData("file", it.name, RequestBody.create("application/octet-stream".toMediaType(), it))
        }
        val app = MSApplication().getAppFrom(activity)
        // Work runs on the application's scheduler and the results come back on the main thread,
        // where the views and the activity may be touched.
        val disposable = app.getApiService().uploadResume(parts, source, type, updateRequested)
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ body ->
                val parsed = body.string()
                loadingVisibility.set(View.GONE)
                done()
                // setChanged has to come first: without it, java.util.Observable's notifyObservers
                // does nothing.
                setChanged()
                notifyObservers(parsed)
                // From APOP the next step gets the summed weightage (e.g. 40 + 10 = 50); otherwise
                // the caller gets the raw text under "data" plus the onTop flag. Both paths finish
                // the screen.
                if (fromApop) {
                    APOPHandler.openNextActivity(activity, totalWeightage + currentWeightage, true)
                } else {
                    activity.setResult(Activity.RESULT_OK, Intent().putExtra("data", parsed).putExtra("onTop", onTop))
                }
                activity.finish()
            }, { error ->
                loadingVisibility.set(View.GONE)
                done()
                handleApiError(activity, error)
            })
        // Kept so release can cancel a request still in flight.
        disposables.add(disposable)
    }

    /** A result meant for the caller is passed on as it came. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other result code is ignored. The request code is not checked, so every OK result
        // finishes the screen and passes the same data on.
        if (resultCode == Activity.RESULT_OK) {
            activity.setResult(resultCode, data)
            activity.finish()
        }
    }

    fun release() {
        // Cancels pending uploads so their callbacks no longer touch the finished screen; anything
        // added to a disposed CompositeDisposable is disposed at once.
        disposables.dispose()
    }
}
