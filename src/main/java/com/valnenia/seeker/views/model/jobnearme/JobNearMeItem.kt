/*
 * Models a nearby-job listing entry whose identity rests on jobId alone. Each secondary
 * constructor first delegates to the primary one and then copies its own subset of fields;
 * whichever of statusMsg, or expReq and skillsReq, it does not take stays null. The companion
 * supplies a fixed sample list built through the six-argument form.
 */
package com.valnenia.seeker.views.model.jobnearme

import androidx.annotation.Keep

/**
 * Only jobId sits in the primary constructor, so the generated equals, hashCode, toString and copy
 * see jobId alone. Two items with the same jobId but a different desc compare equal, and copy()
 * carries over only jobId, leaving the other fields null.
 */
@Keep
data class JobNearMeItem(
        var jobId: String?,
) {
    /**
     * Body properties start null and change only through a secondary constructor or a later
     * assignment.
     */
    var desc: String? = null
    var companyName: String? = null
    var location: String? = null
    var statusMsg: String? = null
    var expReq: String? = null
    var skillsReq: String? = null

    /**
     * Five-field form for status-bearing entries; expReq and skillsReq remain null.
     */
    constructor(jobId: String? = "", desc: String? = "", companyName: String? = "", location: String? = "", statusMsg: String? = "") : this(jobId) {
        this.desc = desc
        this.companyName = companyName
        this.location = location
        this.statusMsg = statusMsg
    }

    /**
     * Six-field form for requirement-bearing entries; statusMsg remains null. Only this
     * constructor accepts six positional arguments, so in TEMP_DATA the fifth value "2 - 4 Years"
     * goes to expReq and the skills text goes to skillsReq.
     */
    constructor(jobId: String? = "", desc: String? = "", companyName: String? = "", location: String? = "", expReq: String? = "", skillsReq: String? = "") : this(jobId) {
        this.desc = desc
        this.companyName = companyName
        this.location = location
        this.expReq = expReq
        this.skillsReq = skillsReq
    }

    /**
     * All nine entries share jobId "1", so under jobId-only equality they all equal one another,
     * and a set or distinct() over TEMP_DATA keeps a single item.
     */
    companion object {
        // Placeholder listing entries
        val TEMP_DATA: List<JobNearMeItem> = listOf(
            JobNearMeItem("1", "Product Designer with an experience of 4-5 years working in an agile environment", "Acme Labs", "Bangalore", "2 - 4 Years", "User Interface, User Experience, Design, Sketch, Wireframes, Prototyping, Information Architecture, Visual Design Basic"),
            JobNearMeItem("1", "Product Designer with an experience of 4-5 years working in an agile environment", "Acme Labs", "Bangalore", "2 - 4 Years", "User Interface, User Experience, Design, Sketch, Wireframes, Prototyping, Information Architecture, Visual Design Basic"),
            JobNearMeItem("1", "Product Designer with an experience of 4-5 years working in an agile environment", "Acme Labs", "Bangalore", "2 - 4 Years", "User Interface, User Experience, Design, Sketch, Wireframes, Prototyping, Information Architecture, Visual Design Basic"),
            JobNearMeItem("1", "Product Designer with an experience of 4-5 years working in an agile environment", "Acme Labs", "Bangalore", "2 - 4 Years", "User Interface, User Experience, Design, Sketch, Wireframes, Prototyping, Information Architecture, Visual Design Basic"),
            JobNearMeItem("1", "Product Designer with an experience of 4-5 years working in an agile environment", "Acme Labs", "Bangalore", "2 - 4 Years", "User Interface, User Experience, Design, Sketch, Wireframes, Prototyping, Information Architecture, Visual Design Basic"),
            JobNearMeItem("1", "Product Designer with an experience of 4-5 years working in an agile environment", "Acme Labs", "Bangalore", "2 - 4 Years", "User Interface, User Experience, Design, Sketch, Wireframes, Prototyping, Information Architecture, Visual Design Basic"),
            JobNearMeItem("1", "Product Designer with an experience of 4-5 years working in an agile environment", "Acme Labs", "Bangalore", "2 - 4 Years", "User Interface, User Experience, Design, Sketch, Wireframes, Prototyping, Information Architecture, Visual Design Basic"),
            JobNearMeItem("1", "Product Designer with an experience of 4-5 years working in an agile environment", "Acme Labs", "Bangalore", "2 - 4 Years", "User Interface, User Experience, Design, Sketch, Wireframes, Prototyping, Information Architecture, Visual Design Basic"),
            JobNearMeItem("1", "Product Designer with an experience of 4-5 years working in an agile environment", "Acme Labs", "Bangalore", "2 - 4 Years", "User Interface, User Experience, Design, Sketch, Wireframes, Prototyping, Information Architecture, Visual Design Basic")
        )
    }
}
