/*
 * Holds a mutable company list; reading it before it is assigned throws.
 */
package com.valnenia.seeker.views.model.blockcompanies

import androidx.annotation.Keep

@Keep
class CompanyList {
    lateinit var companies: MutableList<CompanyDetail>
}
