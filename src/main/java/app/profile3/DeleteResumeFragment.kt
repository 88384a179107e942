/*
 * Asks the user to confirm deleting one resume. create stores the observer and the resume. The
 * view shows the resume's name in quotes, followed by a question mark. Cancel only closes the
 * sheet, while Submit closes it and reports the confirmation key to the observer.
 */
package app.profile3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callback.FieldObserver
import app.databinding.DeleteResumeConfirmationBinding
import com.valnenia.seeker.views.resumebuilder.models.Resume

class DeleteResumeFragment: BaseSheetFragment() {

    private lateinit var mBinding: DeleteResumeConfirmationBinding
    private var optionListener: FieldObserver? = null
    private var clickListener: FieldObserver? = null
    private var resume: Resume? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A resume named CV shows as "CV"? with the quotes. A null resume yields "null"? in the
        // same way.
        mBinding.tvResumeName.text = "\"" + resume?.resumeDisplayName + "\"?"

        mBinding.btnCancel.setOnClickListener {
            dismiss()
        }
        mBinding.btnSubmit.setOnClickListener {
            dismiss()
            // The value is null, so the observer must remember which resume it asked to delete.
            // Without an observer, as after re-creation, Submit only closes the sheet.
            clickListener?.onFieldUpdate("delete_resume_confirmation", null)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DeleteResumeConfirmationBinding.inflate(inflater)
        optionListener = clickListener
        return mBinding.root
    }

    fun initialize(onOptionClick: FieldObserver, resume: Resume) {
        this.clickListener = onOptionClick
        this.resume = resume
    }

    companion object Factory {
        fun create(onOptionClick: FieldObserver,  resume: Resume): DeleteResumeFragment =
            DeleteResumeFragment().apply {
                initialize(onOptionClick, resume)
            }
    }
}
