/*
 * Runs the upload-resume card's screen: the picked file and its display name come in through
 * setFile and setFileName, and onUpdateClick sends them with resumeId as one multipart upload. The
 * server's answer decides only the value written to DashboardCardManager.lastActionFailed, since
 * success and failure both lead to openCard and finish. A file from the system picker arrives
 * after the screen has obtained permissions, and onPermissionsGranted replays the request saved in
 * pendingSource and pendingFrom. progress drives the overlay for both network paths, the upload
 * and the reminder call.
 */
package app.dashboard.cards

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableInt
import app.startup.ProfileVerificationHelper
import app.startup.ReminderCallback
import com.dropbox.chooser.android.DbxChooser
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.model.common.profilePerformance.UpdateUploadResumeModel
import com.valnenia.seeker.views.view.common.userEngagement.NewUploadResumeActivity
import com.valnenia.seeker.views.view.home.HomeActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.Observable

/**
 * Backs the upload-resume card: a resume picked from the device or from Dropbox replaces the
 * stored one on the server; "remind me later" postpones the card. Either way the card manager is
 * told and the screen closes.
 */
class ResumeUploader(
    private val activity: NewUploadResumeActivity,
    private val dropboxChooser: DbxChooser,
    private val dropboxRequestCode: Int,
    private val model: UpdateUploadResumeModel?
) : Observable() {

    enum class UploadSource {
        CAMERA,
        DOCUMENT
    }

    /** Visibility of the progress overlay. */
    val progress = ObservableInt(View.GONE)

    /**
     * Server id of the resume being replaced; it goes with the upload and stays empty until
     * setResumeId is called.
     */
    private var resumeId = ""
    private var file: File? = null
    private var fileName = ""
    /**
     * pendingSource and pendingFrom hold the last request so onPermissionsGranted can repeat it
     * once the screen holds the permissions.
     */
    private var pendingSource = UploadSource.DOCUMENT
    private var pendingFrom = "from_activity"
    private val disposables = CompositeDisposable()

    fun getTitle(): ObservableInt = progress

    fun setResumeId(id: String) {
        resumeId = id
    }

    fun setFile(file: File?) {
        this.file = file
    }

    fun setFileName(name: String) {
        fileName = name
    }

    /** The screen asks for the permissions first; it calls chooseSource once they are held. */
    fun onFileManagerClick(view: View) {
        pendingSource = UploadSource.DOCUMENT
        pendingFrom = "from_activity"
        activity.requestFileSelection(UploadSource.DOCUMENT, pendingFrom)
    }

    fun onPermissionsGranted() {
        chooseSource(pendingSource, pendingFrom, 0)
    }

    /** A resume document comes back to the screen under request 1025. */
    fun chooseSource(source: UploadSource, from: String, count: Int) {
        // Stored again so a later onPermissionsGranted repeats this same request; of the two
        // sources only DOCUMENT starts an intent in this method.
        pendingSource = source
        pendingFrom = from
        if (source == UploadSource.DOCUMENT) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
                .setType("*/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(
                    "application/pdf", "application/msword", "application/rtf",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                ))
            activity.startActivityForResult(intent, 1025)
        }
    }

    fun onDirectLinkClick(view: View) {
        // The Dropbox chooser answers under dropboxRequestCode with a direct link to the file.
        dropboxChooser.forResultType(DbxChooser.ResultType.DIRECT_LINK).launch(activity, dropboxRequestCode)
    }

    fun onUpdateClick(view: View) {
        val resume = file
        // No file, or a file deleted since it was chosen, ends the click silently: no tracking
        // call, no overlay, no request.
        if (resume == null || !resume.exists()) return
        DashboardCardManager.onCtaClicked(activity, model?.text, "Update")
        progress.set(View.VISIBLE)
        // An explicit display name wins over the file's own, e.g. a cached file "tmp123" with
        // fileName "CV.pdf" uploads as "CV.pdf".
        val name = if (fileName.isEmpty()) resume.name else fileName
        // The form part is named "file" and is sent as application/octet-stream whatever the
        // document's real type.
        val part = MultipartBody.Part.createFormData("file", name, resume.asRequestBody("application/octet-stream".toMediaType()))
        val app = MSApplication().getAppFrom(activity)
        val disposable = app.getApiService().uploadResume(listOf(part), "Device", resumeId, true)
            .subscribeOn(app.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                progress.set(View.GONE)
                HomeActivity.setBusy(true)
                // Success writes false only when no outcome is recorded yet; a value already there
                // is left as it is.
                if (DashboardCardManager.lastActionFailed == null) {
                    DashboardCardManager.lastActionFailed = false
                }
                DashboardCardManager.openCard(activity, model?.text)
                activity.finish()
            }, {
                progress.set(View.GONE)
                // A failed upload is still reported to the card manager and still closes the
                // screen; only the flag differs from the success path.
                DashboardCardManager.lastActionFailed = true
                DashboardCardManager.openCard(activity, model?.text)
                activity.finish()
            })
        disposables.add(disposable)
    }

    fun onRemindLaterClick(view: View) {
        progress.set(View.VISIBLE)
        DashboardCardManager.onCtaClicked(activity, model?.text, "Remind me later")
        // Both callbacks hide the overlay, reopen the card and close the screen in the same way,
        // so the reminder's outcome does not change what the user sees next.
        ProfileVerificationHelper.showReminder(activity, object : ReminderCallback {
            override fun onSuccess(t: Any?) {
                progress.set(View.GONE)
                DashboardCardManager.openCard(activity, model?.text)
                activity.finish()
            }

            override fun onError(throwable: Throwable?) {
                progress.set(View.GONE)
                DashboardCardManager.openCard(activity, model?.text)
                activity.finish()
            }
        }, model?.text, model?.type)
    }

    /** A result meant for the card's caller is passed on as it came. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request code is not checked: any OK result, from a document pick under 1025 or from
        // Dropbox, is forwarded; a cancelled result leaves the screen open.
        if (resultCode == Activity.RESULT_OK) {
            activity.setResult(resultCode, data)
            activity.finish()
        }
    }
}
