/*
 * Shows a read-only preview of a job seeker's Profile in a bottom sheet: employment entries,
 * profile title, preferred roles, locations and functions, current location, and skills as chips.
 * The profile is passed to the constructor, stored as JSON in the arguments, and read back lazily
 * on first use. onCreateView inflates the binding, and onViewCreated then fills each section in
 * turn. Each label and value pair is hidden when its data is null, empty, or blank after joining.
 * The view-profile button posts a NotificationNavigationEvent on the default EventBus and
 * dismisses the sheet, so the actual navigation is left to whatever subscriber receives that
 * event.
 */
package com.valnenia.seeker.views.resumebuilder.bottomsheet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.NotificationNavigationEvent
import com.valnenia.seeker.views.model.userProfileReq.Profile
import databinding.BottomsheetProfilePreviewBinding
import employment.bindEmployments
import org.greenrobot.eventbus.EventBus

class ProfilePreviewBottomSheet(profile: Profile? = null) : BaseBottomsheetResumeBuilder() {
    // Kept in the arguments, so a sheet that the system re-creates (rotation, process restore)
    // through the no-argument constructor reads the profile back and still shows it.
    private val profile: Profile by lazy { profile ?: Gson().fromJson(requireArguments().getString("data"), Profile::class.java) }
    /**
     * Inside init, the name profile refers to the constructor parameter, not the lazy property, so
     * serializing here does not trigger the lazy read.
     */
    init { arguments = Bundle().apply { putString("data", Gson().toJson(profile)) } }
    /**
     * Assigned in onCreateView, so any access before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomsheetProfilePreviewBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomsheetProfilePreviewBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an employment section only the employment binding is skipped; the later
        // sections and the view-profile click listener are still set up.
        val employmentdetails = profile.employmentDetailSection
        // A present employment section must carry a non-null employments list, because the !!
        // throws otherwise.
        if (employmentdetails != null) bindEmployments(employmentdetails.employments!!, binding)
        if (profile.personalDetailSection?.personalDetails?.additionalPersonalDetail?.profileTitle.isNullOrEmpty()) {
            binding.profileTitleLabel.visibility = View.GONE
            binding.profileTitleValue.visibility = View.GONE
        } else {
            binding.profileTitleLabel.visibility = View.VISIBLE
            binding.profileTitleValue.visibility = View.VISIBLE
            // The isNullOrEmpty check above guarantees a non-null title here, so toString never
            // yields the text "null".
            var currentProfileTitle = profile.personalDetailSection?.personalDetails?.additionalPersonalDetail?.profileTitle.toString()
            // Paragraph tags are stripped only when both the opening and closing tag appear, so
            // "<p>Lead</p>" shows as "Lead". Any other markup, or a lone tag, is shown unchanged.
            if (currentProfileTitle.contains("<p>") && currentProfileTitle.contains("</p>")) {
                currentProfileTitle = currentProfileTitle.replace("<p>", "")
                currentProfileTitle = currentProfileTitle.replace("</p>", "")
                binding.profileTitleValue.text = currentProfileTitle
            } else {
                binding.profileTitleValue.text = currentProfileTitle
            }
        }
        if (profile.jobPreferenceSection?.jobPreference?.roles.isNullOrEmpty()) {
            binding.rolesLabel.visibility = View.GONE
            binding.rolesValue.visibility = View.GONE
        } else {
            binding.rolesLabel.visibility = View.VISIBLE
            binding.rolesValue.visibility = View.VISIBLE
            val stringBuilder = StringBuilder()
            // Entries with empty text are skipped, but the ", " prefix depends on the index, not
            // on whether anything was appended yet. For example, roles ["A", "", "B"] give "A, B",
            // while ["", "A"] give ", A".
            for (i in 0 until profile.jobPreferenceSection?.jobPreference?.roles!!.size) {
                if (!profile.jobPreferenceSection?.jobPreference?.roles!![i].text.isNullOrEmpty()) {
                    when (i) {
                        0 -> {
                            stringBuilder.append(profile.jobPreferenceSection?.jobPreference?.roles!![i].text?.trim())
                        }
                        else -> {
                            stringBuilder.append(", " + profile.jobPreferenceSection?.jobPreference?.roles!![i].text?.trim())
                        }
                    }
                }
            }
            // A non-empty list whose entries all have empty text leaves the builder empty, so the
            // pair is hidden even though the list check passed.
            if (stringBuilder.toString().trim().isEmpty()) {
                binding.rolesLabel.visibility = View.GONE
                binding.rolesValue.visibility = View.GONE
            } else {
                // Spaces are trimmed before commas, so ", A" keeps its leading space and becomes "
                // A".
                binding.rolesValue.text =
                    stringBuilder.toString().trim(' ').trim(',')
            }
        }
        if (profile.jobPreferenceSection?.jobPreference?.locations.isNullOrEmpty()) {
            binding.preferredLocationsLabel.visibility = View.GONE
            binding.preferredLocationsValue.visibility = View.GONE
        } else {
            val stringBuilder = StringBuilder()
            binding.preferredLocationsLabel.visibility = View.VISIBLE
            binding.preferredLocationsValue.visibility = View.VISIBLE
            // Joins locations the same way as roles: empty texts are skipped, and every index
            // above 0 gets a ", " prefix.
            for (i in 0 until profile.jobPreferenceSection?.jobPreference?.locations!!.size) {
                if (!profile.jobPreferenceSection?.jobPreference?.locations!![i].text.isNullOrEmpty()) {
                    when (i) {
                        0 -> {
                            stringBuilder.append(profile.jobPreferenceSection?.jobPreference?.locations!![i].text?.trim())
                        }
                        else -> {
                            stringBuilder.append(", " + profile.jobPreferenceSection?.jobPreference?.locations!![i].text?.trim())

                        }
                    }
                }
            }
            if (stringBuilder.toString().trim().isEmpty()) {
                binding.preferredLocationsLabel.visibility = View.GONE
                binding.preferredLocationsValue.visibility = View.GONE
            } else {
                // Only commas are trimmed here, so ", Pune" is shown as " Pune".
                binding.preferredLocationsValue.text =
                    stringBuilder.toString().trim(',')
            }
        }
        if (profile.jobPreferenceSection?.jobPreference?.functions.isNullOrEmpty()) {
            binding.functionsLabel.visibility = View.GONE
            binding.functionsValue.visibility = View.GONE
        } else {
            val stringBuilder = StringBuilder()
            binding.functionsLabel.visibility = View.VISIBLE
            binding.functionsValue.visibility = View.VISIBLE
            // Joins functions with the same skip-and-prefix rule as roles and locations.
            for (i in 0 until profile.jobPreferenceSection?.jobPreference?.functions!!.size) {
                if (!profile.jobPreferenceSection?.jobPreference?.functions!![i].text.isNullOrEmpty()) {
                    when (i) {
                        0 -> {
                            stringBuilder.append(profile.jobPreferenceSection?.jobPreference?.functions!![i].text?.trim())
                        }
                        else -> {
                            stringBuilder.append(", " + profile.jobPreferenceSection?.jobPreference?.functions!![i].text?.trim())
                        }
                    }
                }
            }
            if (stringBuilder.toString().trim().isEmpty()) {
                binding.functionsLabel.visibility = View.GONE
                binding.functionsValue.visibility = View.GONE
            } else {
                binding.functionsValue.text =
                    stringBuilder.toString().trim(' ').trim(',')
            }

        }

        if (profile.personalDetailSection?.personalDetails?.additionalPersonalDetail?.currentLocation?.text.isNullOrEmpty()) {
            binding.currentLocationLabel.visibility = View.GONE
            binding.currentLocationValue.visibility = View.GONE
        } else {
            binding.currentLocationLabel.visibility = View.VISIBLE
            binding.currentLocationValue.visibility = View.VISIBLE
            var locationText: String? = profile.personalDetailSection?.personalDetails?.additionalPersonalDetail?.currentLocation?.text
            // A non-empty otherText replaces text. For example, text "X" with otherText "Y" shows
            // "Y". The pair is shown only when text is non-empty, so an otherText on its own is
            // never displayed.
            if (profile.personalDetailSection?.personalDetails?.additionalPersonalDetail?.currentLocation?.otherText.isNullOrEmpty().not()) {
                locationText = profile.personalDetailSection?.personalDetails?.additionalPersonalDetail?.currentLocation?.otherText.toString()
            }
            binding.currentLocationValue.text = locationText
        }

        // A null skill section is treated like an empty skill list.
        val skillSection = profile.skillSection
        val skills = skillSection?.skills
        if (skills != null && skills.size > 0) {
            // Removes chips left from an earlier pass over this view, so calling onViewCreated
            // again does not duplicate skills.
            if (binding.skillsChipGroup.childCount > 0) {
                binding.skillsChipGroup.removeAllViews()
                binding.skillsLabel.visibility = View.GONE
            }
            for (i in 0 until skills.size) {
                // Each chip has its own try block. A failure clears every chip added so far and
                // hides the label, but the loop carries on. If skill 2 of 5 fails, only skills 3
                // and 4 end up in the group, and the label becomes visible again.
                try {
                    binding.skillsLabel.visibility = View.VISIBLE
                    @SuppressLint("InflateParams")
                    val chip: Chip = LayoutInflater.from(
                        requireContext()
                    ).inflate(R.layout.item_row_job_details_skills, null) as Chip
                    // The chip ignores taps but keeps a checkable state.
                    chip.isClickable = false
                    chip.isCheckable = true
                    // The tag holds the whole skill entry, while the text shows only skill?.text,
                    // which leaves the chip blank when that is null.
                    chip.tag = skills[i]
                    chip.text = skills[i].skill?.text
                    binding.skillsChipGroup.addView(chip)
                }
                catch (exception: java.lang.Exception) {
                    exception.printStackTrace()
                    binding.skillsChipGroup.removeAllViews()
                    binding.skillsLabel.visibility = View.GONE
                }
            }
        } else {
            binding.skillsLabel.visibility = View.GONE
        }


        binding.btnViewProfile.setOnClickListener {
                // The event carries true and the "PROFILE_SCREEN" key; whichever subscriber
                // receives it decides where to navigate.
                EventBus.getDefault().post(
                    NotificationNavigationEvent(
                        true,
                        "PROFILE_SCREEN"
                    )
                )
                // The sheet closes right after posting, whether or not any subscriber is
                // registered.
                dismiss()
        }
  }
}
