/*
 * Holds title, company name and logo URL; all are reassignable and nullable.
 */
package com.valnenia.seeker.views.model.jobApply

import androidx.annotation.Keep

@Keep
data class JobInfoDict (var title: String?,
						var companyName: String?,
						var companyLogoUrl: String?)
