/*
 * Confirmation sheet for making newResume the default resume. Callers go through create, which
 * stores both resumes and the observer before the sheet is shown. When the view is created, a null
 * defaultResume selects the set-default layout and a present one selects the replace layout, which
 * shows both resumes. A banner warns about the new resume's missing section. The action button
 * closes the sheet and reports to the observer. These fields live only in memory, so a sheet the
 * system re-creates has no resumes and no observer.
 */
package app.profile3

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callback.FieldObserver
import app.databinding.DefaultResumeConfirmBinding
import app.startup.DateUtils
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.resumebuilder.models.Resume
import com.valnenia.seeker.views.utils.toSpanned

class DefaultResumeConfirmFragment : BaseSheetFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var mBinding: DefaultResumeConfirmBinding
    private var optionListener: FieldObserver? = null
    private var clickListener: FieldObserver? = null
    private var newResume: Resume? = null
    /**
     * Null here is the sole switch between the set-default and replace layouts.
     */
    private var defaultResume: Resume? = null

    /**
     * True only if some pending action's name is exactly "EDUCATION". It is false when newResume
     * or its pending list is null.
     */
    private fun hasEducationPendingAction(): Boolean {
        return newResume?.pendingActions?.any {
            it.name == "EDUCATION"
        } ?: false
    }

    private fun hasEmploymentPendingAction(): Boolean {
        return newResume?.pendingActions?.any {
            it.name == "EMPLOYMENT"
        } ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (defaultResume == null) {
            mBinding.replaceLayout.visibility = View.GONE
            mBinding.setDefaultLayout.visibility = View.VISIBLE
            mBinding.setDefaultResumeName.text = newResume?.resumeDisplayName
            // The date goes through DateUtils.reformatDate from the stored pattern to a day,
            // month-name, year and time pattern, and is prefixed by the localized "updated" word
            // and a space.
            mBinding.setDefaultUpdatedAt.text = requireContext().getString(R.string.updated) + " " + DateUtils.reformatDate(
                newResume?.updatedAt,
                "yyyy-MM-dd HH:mm:SS",
                "d MMMM, yyyy, HH:mm"
            )
            mBinding.confirmationText.text =
                requireContext().getString(R.string.are_you_sure_want_to_make_this_as_your_default_resume)
            val subtitle =
                requireContext().resources.getString(R.string.new_resume_subtitle, newResume?.resumeDisplayName)
            // The format argument is the display name; toSpanned lets markup in the string
            // resource show as styled text.
            mBinding.subtitleText.text = subtitle.toSpanned()
            mBinding.actionButton.text = requireContext().getString(R.string.make_default_resume)
        } else {
            mBinding.replaceLayout.visibility = View.VISIBLE
            mBinding.setDefaultLayout.visibility = View.GONE
            mBinding.replaceNewResumeName.text = newResume?.resumeDisplayName
            mBinding.replaceNewUpdatedAt.text =
                requireContext().getString(R.string.updated) + " " + DateUtils.reformatDate(
                    newResume?.updatedAt,
                    "yyyy-MM-dd HH:mm:SS",
                    "d MMMM, yyyy, HH:mm"
                )
            mBinding.replaceDefaultResumeName.text = defaultResume?.resumeDisplayName
            // The same date handling as above, applied to the current default so both dates can be
            // compared side by side.
            mBinding.replaceDefaultUpdatedAt.text =
                requireContext().getString(R.string.updated) + " " + DateUtils.reformatDate(
                    defaultResume?.updatedAt,
                    "yyyy-MM-dd HH:mm:SS",
                    "d MMMM, yyyy, HH:mm"
                )
            mBinding.confirmationText.text =
                requireContext().getString(R.string.want_to_change_your_default_resume)
            val subtitle =
                requireContext().resources.getString(R.string.replace_default_resume_subtitle, newResume?.resumeDisplayName)
            mBinding.subtitleText.text = subtitle.toSpanned()
            mBinding.actionButton.text = requireContext().getString(R.string.update_default_resume)
        }

        // The sheet closes first, then the observer gets the key with a null value. The caller
        // must already hold the resumes it passed to create.
        mBinding.actionButton.setOnClickListener {
            dismiss()
            clickListener?.onFieldUpdate("set_default_confirmation", null)
        }

        // Employment is checked before education, so a resume missing both shows only the Work
        // Experience warning. A non-empty list with neither name hides the banner.
        if ((newResume?.pendingActions?.size ?: 0) > 0) {
            if (hasEmploymentPendingAction()) {
                mBinding.pendingLayout.visibility = View.VISIBLE
                mBinding.pendingText.text =
                    Html.fromHtml("You have not filled <b>Work Experience</b> in your <b>${newResume?.resumeDisplayName}</b>")
            } else if (hasEducationPendingAction()) {
                mBinding.pendingLayout.visibility = View.VISIBLE
                mBinding.pendingText.text =
                    Html.fromHtml("You have not filled <b>Education</b> in your <b>${newResume?.resumeDisplayName}</b>")
            } else {
                mBinding.pendingLayout.visibility = View.GONE
            }
        } else {
            mBinding.pendingLayout.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DefaultResumeConfirmBinding.inflate(inflater)
        optionListener = clickListener
        return mBinding.root
    }

    /**
     * Must run before the view is created. If it does not, both resumes are null, so the
     * set-default layout shows blank names and the button notifies nobody.
     */
    fun initialize(newResume: Resume, defaultResume: Resume?, onOptionClick: FieldObserver) {
        this.newResume = newResume
        this.defaultResume = defaultResume
        this.clickListener = onOptionClick
    }

    companion object Factory {
        fun create(
            newResume: Resume,
            defaultResume: Resume?,
            onOptionClick: FieldObserver
        ): DefaultResumeConfirmFragment =
            DefaultResumeConfirmFragment().apply {
                initialize(newResume, defaultResume, onOptionClick)
            }
    }
}
