package com.valnenia.seeker.views.view.profilebuilding

import activitybase.ThemedActivity
import callbacks.IntentListener
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.personalDetailReq.Nationality
import com.valnenia.seeker.views.model.profiebuilding.LocationReq
import com.valnenia.seeker.views.model.profiebuilding.ProfileBuildingModel
import com.valnenia.seeker.views.model.profiebuilding.SkillIdReq
import com.valnenia.seeker.views.model.profiebuilding.SkillsReq
import com.valnenia.seeker.views.model.profiebuilding.resumeparser.ResumeParserGetIndianRollerRes
import com.valnenia.seeker.views.model.userProfileReq.CurrentLocation
import com.valnenia.seeker.views.model.userProfileReq.Experience
import com.valnenia.seeker.views.model.userProfileReq.Gender
import listeners.ActivityResultListener
import listeners.DataTypeListener

class ProfileBuildingActivity2 : ThemedActivity(), DataTypeListener, IntentListener,
    ActivityResultListener {

    /**
     * This must be assigned before fillProfileFromResumeParse writes any parsed value. Otherwise
     * the first access throws UninitializedPropertyAccessException.
     */
    private lateinit var profileBuildingModel: ProfileBuildingModel

    // Copies skills, location, experience, nationality, current location, gender and full name
    // from the parsed resume into the profile model; each part missing in the first result is
    // taken from the second one.
    private fun fillProfileFromResumeParse(
        resumeParserGetIndianRollerRes: ResumeParserGetIndianRollerRes?,
        resumeParserGetIndianRollerHAPRes: ResumeParserGetIndianRollerRes?
    ) {
        if (resumeParserGetIndianRollerRes != null) {
            // When the first result exists but has no payload, nothing is copied at all, not even
            // from the second result. The second result is used in full only when the first one is
            // null, as in the else branch at the end.
            if (resumeParserGetIndianRollerRes.payload != null) {
                // The second result supplies skills only when the first result's skill list is
                // null. An empty list in the first result, or one whose items all lack an id, adds
                // no skills and does not fall back.
                if (resumeParserGetIndianRollerRes.payload!!.skills != null) {
                    for (i in 0 until resumeParserGetIndianRollerRes.payload!!.skills!!.size) {
                        val skillItem =
                            resumeParserGetIndianRollerRes.payload!!.skills!![i]
                        // Null items and items whose id is null or empty are skipped. The name is
                        // copied as is and may be null.
                        if (skillItem != null && skillItem.id.isNullOrEmpty().not()) {
                            val skillIdObj = SkillIdReq(skillItem.id, skillItem.name)
                            val skillObj = SkillsReq()
                            skillObj.skill = SkillIdReq()
                            skillObj.skill = skillIdObj
                            // Entries are appended to whatever listSkills already holds. If
                            // jalveLioModel or listSkills is null, the skill is dropped without
                            // notice.
                            profileBuildingModel.jalveLioModel?.listSkills?.add(skillObj)
                        }
                    }
                } else if (resumeParserGetIndianRollerHAPRes != null && resumeParserGetIndianRollerHAPRes.payload != null) {
                    if (resumeParserGetIndianRollerHAPRes.payload!!.skills != null) {
                        for (i in 0 until resumeParserGetIndianRollerHAPRes.payload!!.skills!!.size) {
                            val skillItem =
                                resumeParserGetIndianRollerHAPRes.payload!!.skills!![i]
                            if (skillItem != null && skillItem.id.isNullOrEmpty().not()) {
                                val skillIdObj = SkillIdReq(skillItem.id, skillItem.name)
                                val skillObj = SkillsReq()
                                skillObj.skill = SkillIdReq()
                                skillObj.skill = skillIdObj
                                profileBuildingModel.jalveLioModel?.listSkills?.add(skillObj)
                            }
                        }
                    }
                }

                // This follows the same rule as skills. The second result's location is used only
                // when the first result has no location object at all. A first location with an
                // empty id adds nothing.
                if (resumeParserGetIndianRollerRes.payload!!.location != null) {
                    if (resumeParserGetIndianRollerRes.payload!!.location!!.id.isNullOrEmpty()
                            .not()
                    ) {
                        val locationObj = LocationReq(
                            resumeParserGetIndianRollerRes.payload!!.location!!.id,
                            resumeParserGetIndianRollerRes.payload!!.location!!.name
                        )
                        profileBuildingModel.jalveLioModel?.listLocation?.add(locationObj)
                    }
                } else if (resumeParserGetIndianRollerHAPRes != null && resumeParserGetIndianRollerHAPRes.payload != null) {
                    if (resumeParserGetIndianRollerHAPRes.payload!!.location != null) {
                        if (resumeParserGetIndianRollerHAPRes.payload!!.location!!.id.isNullOrEmpty()
                                .not()
                        ) {
                            val locationObj = LocationReq(
                                resumeParserGetIndianRollerHAPRes.payload!!.location!!.id,
                                resumeParserGetIndianRollerHAPRes.payload!!.location!!.name
                            )
                            profileBuildingModel.jalveLioModel?.listLocation?.add(locationObj)
                        }
                    }
                }

                if (resumeParserGetIndianRollerRes.payload!!.experience != null) {
                    // An experience object with neither months nor years means fresher. Either
                    // value alone counts as experience. For example, months 6 and years null sets
                    // expMonths to 6, stores Experience(6, null) and sets experienceLevel to
                    // key_exp, while expYears keeps its earlier value.
                    if (resumeParserGetIndianRollerRes.payload!!.experience!!.months != null ||
                        resumeParserGetIndianRollerRes.payload!!.experience!!.years != null
                    ) {
                        var expMonth: Int? = null
                        var expYrs: Int? = null
                        if (resumeParserGetIndianRollerRes.payload!!.experience!!.months != null) {
                            expMonth =
                                resumeParserGetIndianRollerRes.payload!!.experience!!.months
                            profileBuildingModel.profDetails.expMonths = expMonth
                            profileBuildingModel.profDetails.experienceLevel =
                                resources.getString(R.string.key_exp)
                        }
                        // Months and years each set experienceLevel to the same key_exp string, so
                        // their order does not affect it.
                        if (resumeParserGetIndianRollerRes.payload!!.experience!!.years != null) {
                            expYrs = resumeParserGetIndianRollerRes.payload!!.experience!!.years
                            profileBuildingModel.profDetails.expYears = expYrs
                            profileBuildingModel.profDetails.experienceLevel =
                                resources.getString(R.string.key_exp)
                        }
                        // Experience takes months first, then years, so 2 years and 3 months
                        // becomes Experience(3, 2).
                        profileBuildingModel.profDetails.additionalPersonalDetail?.experience =
                            Experience(expMonth, expYrs)
                    } else {
                        // Marking fresher leaves expMonths, expYears and the stored Experience as
                        // they were.
                        profileBuildingModel.profDetails.fresher = true
                        profileBuildingModel.profDetails.experienceLevel =
                            resources.getString(R.string.key_fresher)
                    }
                } else if (resumeParserGetIndianRollerHAPRes != null) {
                    // The first result has no experience object, so the second one decides. A
                    // second payload with neither months nor years, or with no experience object,
                    // marks the profile fresher. If the second result is null too, the experience
                    // fields keep their earlier values.
                    if (resumeParserGetIndianRollerHAPRes.payload == null ||
                        resumeParserGetIndianRollerHAPRes.payload?.experience?.months != null ||
                        resumeParserGetIndianRollerHAPRes.payload?.experience?.years != null
                    ) {
                        var expMonth: Int? = null
                        var expYrs: Int? = null
                        if (resumeParserGetIndianRollerHAPRes.payload?.experience?.months != null) {
                            expMonth =
                                resumeParserGetIndianRollerHAPRes.payload!!.experience?.months
                            profileBuildingModel.profDetails.expMonths = expMonth
                            profileBuildingModel.profDetails.experienceLevel =
                                resources.getString(R.string.key_exp)
                        }
                        if (resumeParserGetIndianRollerHAPRes.payload?.experience?.years != null) {
                            expYrs =
                                resumeParserGetIndianRollerHAPRes.payload!!.experience?.years
                            profileBuildingModel.profDetails.expYears = expYrs
                            profileBuildingModel.profDetails.experienceLevel =
                                resources.getString(R.string.key_exp)
                        }
                        profileBuildingModel.profDetails.additionalPersonalDetail?.experience =
                            Experience(expMonth, expYrs)
                    } else {
                        profileBuildingModel.profDetails.fresher = true
                        profileBuildingModel.profDetails.experienceLevel =
                            resources.getString(R.string.key_fresher)
                    }
                }

                // Fallback for nationality depends only on the first result's nationality being
                // null. A nationality with an empty id sets nothing and blocks the fallback.
                if (resumeParserGetIndianRollerRes.payload!!.nationality != null) {
                    if (resumeParserGetIndianRollerRes.payload!!.nationality!!.id.isNullOrEmpty()
                            .not()
                    ) {
                        // Nationality takes the name before the id. This is the reverse of
                        // LocationReq and CurrentLocation, which take the id first.
                        profileBuildingModel.profDetails.nationality = Nationality(
                            resumeParserGetIndianRollerRes.payload!!.nationality!!.name,
                            resumeParserGetIndianRollerRes.payload!!.nationality!!.id
                        )
                        // uuidNationality is written only when countryUuId is non-empty; otherwise
                        // any earlier value stays.
                        if (resumeParserGetIndianRollerRes.payload!!.nationality!!.extraInfo != null) {
                            if (resumeParserGetIndianRollerRes.payload!!.nationality!!.extraInfo!!.countryUuId.isNullOrEmpty()
                                    .not()
                            ) {
                                profileBuildingModel.profDetails.uuidNationality =
                                    resumeParserGetIndianRollerRes.payload!!.nationality!!.extraInfo!!.countryUuId
                            }
                        }
                    }
                } else if (resumeParserGetIndianRollerHAPRes != null) {
                    if (resumeParserGetIndianRollerHAPRes.payload != null) {
                        if (resumeParserGetIndianRollerHAPRes.payload!!.nationality != null) {
                            if (resumeParserGetIndianRollerHAPRes.payload!!.nationality!!.id.isNullOrEmpty()
                                    .not()
                            ) {
                                profileBuildingModel.profDetails.nationality = Nationality(
                                    resumeParserGetIndianRollerHAPRes.payload!!.nationality!!.name,
                                    resumeParserGetIndianRollerHAPRes.payload!!.nationality!!.id
                                )
                                if (resumeParserGetIndianRollerHAPRes.payload!!.nationality!!.extraInfo != null) {
                                    if (resumeParserGetIndianRollerHAPRes.payload!!.nationality!!.extraInfo!!.countryUuId.isNullOrEmpty()
                                            .not()
                                    ) {
                                        profileBuildingModel.profDetails.uuidNationality =
                                            resumeParserGetIndianRollerHAPRes.payload!!.nationality!!.extraInfo!!.countryUuId
                                    }
                                }
                            }
                        }
                    }
                }

                // This reads the same location as the job-preference block above and uses the same
                // null test. So listLocation and currentLocation always come from the same result.
                // A location with an empty id sets neither of them and does not fall back.
                if (resumeParserGetIndianRollerRes.payload!!.location != null) {
                    if (resumeParserGetIndianRollerRes.payload!!.location!!.id.isNullOrEmpty()
                            .not()
                    ) {
                        // Only id and name come from the parse; the last two CurrentLocation
                        // arguments are always null here.
                        profileBuildingModel.profDetails.additionalPersonalDetail?.currentLocation =
                            CurrentLocation(
                                resumeParserGetIndianRollerRes.payload!!.location!!.id,
                                resumeParserGetIndianRollerRes.payload!!.location!!.name,
                                null,
                                null
                            )
                        // uuidLocation and isoCodeLocation are set independently of each other.
                        // One can be filled while the other keeps its earlier value.
                        if (resumeParserGetIndianRollerRes.payload!!.location!!.extraInfo != null) {
                            if (resumeParserGetIndianRollerRes.payload!!.location!!.extraInfo!!.countryUuId.isNullOrEmpty()
                                    .not()
                            ) {
                                profileBuildingModel.profDetails.uuidLocation =
                                    resumeParserGetIndianRollerRes.payload!!.location!!.extraInfo!!.countryUuId.toString()
                            }
                        }
                        if (resumeParserGetIndianRollerRes.payload!!.location!!.extraInfo != null) {
                            if (resumeParserGetIndianRollerRes.payload!!.location!!.extraInfo!!.countryIsoCode.isNullOrEmpty()
                                    .not()
                            ) {
                                profileBuildingModel.profDetails.isoCodeLocation =
                                    resumeParserGetIndianRollerRes.payload!!.location!!.extraInfo!!.countryIsoCode.toString()
                            }
                        }
                    }
                } else if (resumeParserGetIndianRollerHAPRes != null) {
                    if (resumeParserGetIndianRollerHAPRes.payload != null) {
                        if (resumeParserGetIndianRollerHAPRes.payload!!.location != null) {
                            if (resumeParserGetIndianRollerHAPRes.payload!!.location!!.id.isNullOrEmpty()
                                    .not()
                            ) {
                                profileBuildingModel.profDetails.additionalPersonalDetail?.currentLocation =
                                    CurrentLocation(
                                        resumeParserGetIndianRollerHAPRes.payload!!.location!!.id,
                                        resumeParserGetIndianRollerHAPRes.payload!!.location!!.name,
                                        null,
                                        null
                                    )
                                if (resumeParserGetIndianRollerHAPRes.payload!!.location!!.extraInfo != null) {
                                    if (resumeParserGetIndianRollerHAPRes.payload!!.location!!.extraInfo!!.countryUuId.isNullOrEmpty()
                                            .not()
                                    ) {
                                        profileBuildingModel.profDetails.uuidLocation =
                                            resumeParserGetIndianRollerHAPRes.payload!!.location!!.extraInfo!!.countryUuId.toString()
                                    }
                                }
                                if (resumeParserGetIndianRollerHAPRes.payload!!.location!!.extraInfo != null) {
                                    if (resumeParserGetIndianRollerHAPRes.payload!!.location!!.extraInfo!!.countryIsoCode.isNullOrEmpty()
                                            .not()
                                    ) {
                                        profileBuildingModel.profDetails.isoCodeLocation =
                                            resumeParserGetIndianRollerHAPRes.payload!!.location!!.extraInfo!!.countryIsoCode.toString()
                                    }
                                }
                            }
                        }
                    }
                }

                // Gender is set only when both id and text are non-empty; the !! on id and text
                // below depend on these two checks. If the first result has a gender object with
                // an empty id or text, the fallback is blocked and gender stays unchanged.
                if (resumeParserGetIndianRollerRes.payload?.additionalPersonalDetail?.gender != null) {
                    if (resumeParserGetIndianRollerRes.payload?.additionalPersonalDetail?.gender?.id.isNullOrEmpty()
                            .not()
                    ) {
                        if (resumeParserGetIndianRollerRes.payload?.additionalPersonalDetail?.gender?.text.isNullOrEmpty()
                                .not()
                        ) {
                            profileBuildingModel.profDetails.additionalPersonalDetail?.gender =
                                Gender(
                                    resumeParserGetIndianRollerRes.payload?.additionalPersonalDetail?.gender?.id!!,
                                    resumeParserGetIndianRollerRes.payload?.additionalPersonalDetail?.gender?.text!!
                                )
                        }
                    }
                } else if (resumeParserGetIndianRollerHAPRes != null) {
                    if (resumeParserGetIndianRollerHAPRes.payload?.additionalPersonalDetail?.gender != null) {
                        if (resumeParserGetIndianRollerHAPRes.payload?.additionalPersonalDetail?.gender?.id.isNullOrEmpty()
                                .not()
                        ) {
                            if (resumeParserGetIndianRollerHAPRes.payload?.additionalPersonalDetail?.gender?.text.isNullOrEmpty()
                                    .not()
                            ) {
                                profileBuildingModel.profDetails.additionalPersonalDetail?.gender =
                                    Gender(
                                        resumeParserGetIndianRollerHAPRes.payload?.additionalPersonalDetail?.gender?.id!!,
                                        resumeParserGetIndianRollerHAPRes.payload?.additionalPersonalDetail?.gender?.text!!
                                    )
                            }
                        }
                    }
                }

                // Only a null fullName falls back to the second result. An empty string from the
                // first result is kept as the name.
                if (resumeParserGetIndianRollerRes.payload?.fullName != null) {
                    profileBuildingModel.profDetails.fullName =
                        "${resumeParserGetIndianRollerRes.payload?.fullName}"
                } else {
                    if (resumeParserGetIndianRollerHAPRes != null) {
                        profileBuildingModel.profDetails.fullName =
                            "${resumeParserGetIndianRollerHAPRes.payload?.fullName}"
                    }
                }
            }
        } else {
            // With no first result, the second result supplies every part and there is no further
            // fallback. A null second result, or a second result with a null payload, leaves the
            // profile unchanged.
            if (resumeParserGetIndianRollerHAPRes != null) {
                if (resumeParserGetIndianRollerHAPRes.payload != null) {
                    if (resumeParserGetIndianRollerHAPRes.payload!!.skills != null) {
                        for (i in 0 until resumeParserGetIndianRollerHAPRes.payload!!.skills!!.size) {
                            val skillItem =
                                resumeParserGetIndianRollerHAPRes.payload!!.skills!![i]
                            if (skillItem != null && skillItem.id.isNullOrEmpty().not()) {
                                val skillIdObj = SkillIdReq(skillItem.id, skillItem.name)
                                val skillObj = SkillsReq()
                                skillObj.skill = SkillIdReq()
                                skillObj.skill = skillIdObj
                                profileBuildingModel.jalveLioModel?.listSkills?.add(skillObj)
                            }
                        }
                    }
                    if (resumeParserGetIndianRollerHAPRes.payload!!.location != null) {
                        if (resumeParserGetIndianRollerHAPRes.payload!!.location!!.id.isNullOrEmpty()
                                .not()
                        ) {
                            val locationObj = LocationReq(
                                resumeParserGetIndianRollerHAPRes.payload!!.location!!.id,
                                resumeParserGetIndianRollerHAPRes.payload!!.location!!.name
                            )
                            profileBuildingModel.jalveLioModel?.listLocation?.add(locationObj)
                        }
                    }
                    // In this path a missing experience object also counts as fresher, because the
                    // safe calls turn months and years into null.
                    if (resumeParserGetIndianRollerHAPRes.payload!!.experience?.months != null ||
                        resumeParserGetIndianRollerHAPRes.payload!!.experience?.years != null
                    ) {
                        var expMonth: Int? = null
                        var expYrs: Int? = null
                        if (resumeParserGetIndianRollerHAPRes.payload!!.experience?.months != null) {
                            expMonth =
                                resumeParserGetIndianRollerHAPRes.payload!!.experience?.months
                            profileBuildingModel.profDetails.expMonths = expMonth
                            profileBuildingModel.profDetails.experienceLevel =
                                resources.getString(R.string.key_exp)
                        }
                        if (resumeParserGetIndianRollerHAPRes.payload!!.experience?.years != null) {
                            expYrs =
                                resumeParserGetIndianRollerHAPRes.payload!!.experience?.years
                            profileBuildingModel.profDetails.expYears = expYrs
                            profileBuildingModel.profDetails.experienceLevel =
                                resources.getString(R.string.key_exp)
                        }
                        profileBuildingModel.profDetails.additionalPersonalDetail?.experience =
                            Experience(expMonth, expYrs)
                    } else {
                        profileBuildingModel.profDetails.fresher = true
                        profileBuildingModel.profDetails.experienceLevel =
                            resources.getString(R.string.key_fresher)
                    }
                    if (resumeParserGetIndianRollerHAPRes.payload!!.nationality != null) {
                        if (resumeParserGetIndianRollerHAPRes.payload!!.nationality!!.id.isNullOrEmpty()
                                .not()
                        ) {
                            profileBuildingModel.profDetails.nationality = Nationality(
                                resumeParserGetIndianRollerHAPRes.payload!!.nationality!!.name,
                                resumeParserGetIndianRollerHAPRes.payload!!.nationality!!.id
                            )
                            if (resumeParserGetIndianRollerHAPRes.payload!!.nationality!!.extraInfo != null) {
                                if (resumeParserGetIndianRollerHAPRes.payload!!.nationality!!.extraInfo!!.countryUuId.isNullOrEmpty()
                                        .not()
                                ) {
                                    profileBuildingModel.profDetails.uuidNationality =
                                        resumeParserGetIndianRollerHAPRes.payload!!.nationality!!.extraInfo!!.countryUuId
                                }
                            }
                        }
                    }
                    if (resumeParserGetIndianRollerHAPRes.payload!!.location != null) {
                        if (resumeParserGetIndianRollerHAPRes.payload!!.location!!.id.isNullOrEmpty()
                                .not()
                        ) {
                            profileBuildingModel.profDetails.additionalPersonalDetail?.currentLocation =
                                CurrentLocation(
                                    resumeParserGetIndianRollerHAPRes.payload!!.location!!.id,
                                    resumeParserGetIndianRollerHAPRes.payload!!.location!!.name,
                                    null,
                                    null
                                )
                            if (resumeParserGetIndianRollerHAPRes.payload!!.location!!.extraInfo != null) {
                                if (resumeParserGetIndianRollerHAPRes.payload!!.location!!.extraInfo!!.countryUuId.isNullOrEmpty()
                                        .not()
                                ) {
                                    profileBuildingModel.profDetails.uuidLocation =
                                        resumeParserGetIndianRollerHAPRes.payload!!.location!!.extraInfo!!.countryUuId.toString()
                                }
                            }
                            if (resumeParserGetIndianRollerHAPRes.payload!!.location!!.extraInfo != null) {
                                if (resumeParserGetIndianRollerHAPRes.payload!!.location!!.extraInfo!!.countryIsoCode.isNullOrEmpty()
                                        .not()
                                ) {
                                    profileBuildingModel.profDetails.isoCodeLocation =
                                        resumeParserGetIndianRollerHAPRes.payload!!.location!!.extraInfo!!.countryIsoCode.toString()
                                }
                            }
                        }
                    }
                    if (resumeParserGetIndianRollerHAPRes.payload?.additionalPersonalDetail?.gender != null) {
                        if (resumeParserGetIndianRollerHAPRes.payload?.additionalPersonalDetail?.gender?.id.isNullOrEmpty()
                                .not()
                        ) {
                            if (resumeParserGetIndianRollerHAPRes.payload?.additionalPersonalDetail?.gender?.text.isNullOrEmpty()
                                    .not()
                            ) {
                                profileBuildingModel.profDetails.additionalPersonalDetail?.gender =
                                    Gender(
                                        resumeParserGetIndianRollerHAPRes.payload?.additionalPersonalDetail?.gender?.id!!,
                                        resumeParserGetIndianRollerHAPRes.payload?.additionalPersonalDetail?.gender?.text!!
                                    )
                            }
                        }
                    }
                    // A null fullName here leaves the existing name untouched.
                    if (resumeParserGetIndianRollerHAPRes.payload?.fullName != null) {
                        profileBuildingModel.profDetails.fullName =
                            "${resumeParserGetIndianRollerHAPRes.payload?.fullName}"
                    }
                }
            }
        }
    }
}
