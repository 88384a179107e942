/*
 * Mutable record whose nullable fields default to zero or empty strings, so it can be built with
 * no arguments.
 */
package com.valnenia.seeker.views.model.home.modules.monstereducation

import androidx.annotation.Keep

@Keep
data class MonsterEducationInfo(var id: Int?=0,
                                var title: String?="",
                                var name: String?="",
                                var meta_keywords: String?="",
                                var link_rewrite: String?="")
