package app.profile3

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.callback.FieldObserver
import app.databinding.RenameResumeBottomSheetBinding
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.resumebuilder.models.Resume

/**
 * Bottom sheet for renaming a resume. Build it through create so the listener and resume are set
 * before the view is created; create also keeps the resume in the arguments for a sheet that the
 * system re-creates (rotation, process restore).
 */
class ResumeRenameFragment:BaseSheetFragment() {

    private lateinit var mBinding: RenameResumeBottomSheetBinding
    private var resume:Resume? =null
    private var optionListener: FieldObserver?=null
    /**
     * Holds the listener until onCreateView copies it into optionListener. The Save click uses
     * optionListener, so that listener is reached only after the view exists.
     */
    private var pendingOptionListener: FieldObserver?=null


    companion object FACTORY {
        fun create(onOptionClick: FieldObserver,resume: Resume): ResumeRenameFragment {
            val fragment = ResumeRenameFragment()
            fragment.setResumeData(onOptionClick,resume) // Pass data before UI setup
            fragment.arguments = Bundle().apply { putString("data", Gson().toJson(resume)) }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding= RenameResumeBottomSheetBinding.inflate(inflater)
        // A re-created sheet has neither field: the resume comes back from the arguments, and the
        // listener is the host screen, which is the observer that opened the sheet.
        if (resume == null) resume = arguments?.getString("data")?.let { Gson().fromJson(it, Resume::class.java) }
        optionListener = pendingOptionListener ?: activity as? FieldObserver // Assign listener when UI is ready

        return mBinding.root
    }

    fun setResumeData(onOptionClick: FieldObserver,resume: Resume) {
        pendingOptionListener = onOptionClick // Store listener
        this.resume = resume
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.resumeNameInput.setText(resume?.resumeDisplayName.toString())


        // Focus swaps the container background between the focused and the normal drawable.
        mBinding.resumeNameInput.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    mBinding.renameLayout.setBackground(requireContext().let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.base_edittext_focused_bg
                        )
                    })
                } else {
                    mBinding.renameLayout.setBackground(requireContext().let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.base_edittext_normal_bg
                        )
                    });
                }
            }

        mBinding.resumeNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Recomputed on every edit, so the Save colour always reflects the current text.
            // Accent means a rename would be accepted. Grey means a click does nothing.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (mBinding.resumeNameInput.text.toString().trim().isNotEmpty() && (mBinding.resumeNameInput.text.toString() != (resume?.resumeDisplayName).toString())) { // not empty and different from the current name
                    mBinding.saveText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorAccent
                        )
                    )
                }else{ // empty or same as the current name
                    mBinding.saveText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.grey_e7e7ea
                        )
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        mBinding.saveText.setOnClickListener {

            // The same condition as the text watcher, so a grey Save never notifies. The
            // comparison uses the untrimmed text, but the trimmed text is what gets stored.
            if (mBinding.resumeNameInput.text.toString().trim().isNotEmpty() && (mBinding.resumeNameInput.text.toString() != resume?.resumeDisplayName)){
                dismiss()
                // The new name is written onto the shared resume object before notifying, so the
                // listener reads it from the "rename" payload.
                resume?.newResumeName = mBinding.resumeNameInput.text.toString().trim()
                optionListener?.onFieldUpdate("rename",resume)
            }

        }


    }


}
