/*
 * Top-level response wrapper whose data field carries the profile section payload.
 */
package com.valnenia.seeker.views.model

data class ProfileSectionsRes (
    val data: ProfileSectionResData
)
