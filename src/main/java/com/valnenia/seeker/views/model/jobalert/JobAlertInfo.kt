/*
 * Describes one job alert: identifiers, timestamps, experience, frequency, keywords, id and text
 * lists, and salary bounds. Only name is a constructor property, so equals, hashCode, copy and
 * toString use name alone.
 */
package com.valnenia.seeker.views.model.jobalert

import androidx.annotation.Keep

@Keep
data class JobAlertInfo(
    var name: String? = ""
) {
    var createdAt: Long = 0
    var profileId = 0
    var seekerId = 0
    var updatedAt: Long = 0
    var id: String? = ""
    var ssoId: String? = ""
    var email: String? = ""
    var experience: Experience = Experience()
    var frequency: Frequency = Frequency()
    var functions: List<Functions> = emptyList()
    var industries: List<Functions> = emptyList()
    var keywords: List<String> = emptyList()
    /**
     * Both bounds are nullable, unlike experience and salary, so readers must handle null.
     */
    var minimumSalary: SalaryRange? = SalaryRange()
    var maximumSalary: SalaryRange? = SalaryRange()
    var roles: List<Functions> = emptyList()
    var locations: List<Functions> = emptyList()
    var salary: SalaryData = SalaryData()
}
