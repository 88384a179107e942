/*
 * Lets the user rename one resume in a bottom sheet with a single text field and a save label. The
 * resume comes from the constructor or, after re-creation, from JSON in the arguments. The
 * listener is resolved in onCreateView. Typing recolours the save label to show whether saving is
 * allowed. A tap on it repeats the same checks, then closes the sheet, stores the trimmed name and
 * reports back.
 */
package com.valnenia.seeker.views.resumebuilder.bottomsheet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import bc.RenameResumeBinding

import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.resumebuilder.models.Resume
import com.valnenia.seeker.views.utils.AnalyticsConstants.EventNames
import com.valnenia.seeker.views.utils.AnalyticsTracker

import jc.OnOptionClickListener

/**
 * Bottom sheet for editing a resume's display name. A successful save reports "rename" to the
 * listener, with the renamed resume. A sheet that the system re-creates (rotation, process restore)
 * reads the resume back from the arguments and reports to its host screen when that screen is the
 * listener.
 */
class RenameResumeBottomsheet(
    private val onOptionClick: OnOptionClickListener? = null,
    resume: Resume? = null
) : BaseBottomsheetResumeBuilder() {
    /**
     * Resolved on first use, in onViewCreated. The constructor value wins; otherwise the JSON
     * under "data" is parsed, so the arguments must hold that entry by then.
     */
    val resume: Resume by lazy { resume ?: Gson().fromJson(requireArguments().getString("data"), Resume::class.java) }
    /**
     * Runs on every construction and puts the constructor resume into the arguments as JSON, which
     * the lazy property above falls back to.
     */
    init { arguments = Bundle().apply { putString("data", Gson().toJson(resume)) } }

    private lateinit var mBinding: RenameResumeBinding
    private var listener: OnOptionClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = RenameResumeBinding.inflate(inflater)
        // A constructor listener takes priority, then the hosting activity if it implements the
        // interface. If neither applies, the save tap still closes the sheet but reports nothing.
        listener = onOptionClick ?: activity as? OnOptionClickListener
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before the text watcher is attached, so prefilling does not run the colour logic and
        // the save label keeps its layout colour until the first edit.
        mBinding.etResumeName.setText(resume.getResumeDisplayName().toString())

        mBinding.etResumeName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mBinding.resumeNameContainer.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.base_edittext_focused_bg
                    )
            } else {
                mBinding.resumeNameContainer.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.base_edittext_normal_bg
                    )
            }
        }

        mBinding.etResumeName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Save action is highlighted only for a non-blank name that differs from the current one
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blankness is judged on trimmed text, but the change check below uses the raw
                // text. With current name "CV", typing "CV " turns the label accent-coloured,
                // while "   " or "CV" leave it grey.
                val source = mBinding.etResumeName.text.toString().trim()
                if (source.isNotEmpty()) {
                    if (mBinding.etResumeName.text.toString() != resume.getResumeDisplayName().toString()) {
                        mBinding.tvSave.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorAccent
                            )
                        )
                    } else {
                        mBinding.tvSave.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.grey_e7e7ea
                            )
                        )
                    }
                } else {
                    mBinding.tvSave.setTextColor(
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

        // Applies the same two checks as the text watcher; for a blank or unchanged name the tap
        // does nothing and the sheet stays open.
        mBinding.tvSave.setOnClickListener {
            val source = mBinding.etResumeName.text.toString().trim()
            if (source.isNotEmpty()) {
                if (mBinding.etResumeName.text.toString() != resume.getResumeDisplayName()) {
                    dismiss()
                    // Mutates the same Resume instance that is then handed to the listener, saving
                    // trimmed text, so "CV " is stored as "CV".
                    resume.setNewResumeName(mBinding.etResumeName.text.toString().trim())
                    listener?.onOptionSelected("rename", resume)

                    AnalyticsTracker.getInstance(requireContext())
                        .logEvent(requireContext(), EventNames.resumeRenameSaved())

                }
            }
        }
    }

}
