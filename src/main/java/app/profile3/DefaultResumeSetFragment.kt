/*
 * Success sheet naming the resume that became the default. create stores the resume before the
 * sheet is shown, and the only button just closes it.
 */
package app.profile3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ResumeSuccessBottomSheetBinding
import com.valnenia.seeker.views.resumebuilder.models.Resume

class DefaultResumeSetFragment : BaseSheetFragment() {

    private lateinit var mBinding: ResumeSuccessBottomSheetBinding
    private var resume: Resume? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With a null resume, as on a system re-created sheet, string concatenation puts the
        // literal text null in place of the name.
        mBinding.contentText.text = "Your default resume has been successfully set to '" + resume?.resumeDisplayName + "'"
        mBinding.submitButton.setOnClickListener {
            dismiss()
        }
    }

    fun setResume(resume: Resume) {
        this.resume = resume
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = ResumeSuccessBottomSheetBinding.inflate(inflater)
        return mBinding.root
    }

    companion object Factory {
        fun create(resume: Resume): DefaultResumeSetFragment =
            DefaultResumeSetFragment().apply {
                setResume(resume)
            }
    }

}
