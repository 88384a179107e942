/*
 * Holds the state of an advanced search form as observable values that data binding can watch and
 * update. The twelve constructor fields carry the search values. The body adds option lists, hint
 * texts, loading and empty visibility flags, and one background observable per filter. Only the
 * constructor fields take part in equality, hashing and the string form, so models that differ
 * only in lists, hints, visibility or filters compare equal.
 */
package app.search.advanced

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.binding.BackgroundObservable
import com.valnenia.seeker.views.model.jobalert.Functions
import com.valnenia.seeker.views.model.profiebuilding.LocationReq
import java.io.Serializable

/**
 * Each field defaults to a new ObservableField holding an empty string, because default arguments
 * are evaluated per call, so two fresh models never share a field instance.
 */
class AdvancedSearchModel(
        var skills: ObservableField<String> = ObservableField(""),
        var skillId: ObservableField<String> = ObservableField(""),
        var location: ObservableField<String> = ObservableField(""),
        var locationid: ObservableField<String> = ObservableField(""),
        var years: ObservableField<String> = ObservableField(""),
        var curriencies: ObservableField<String> = ObservableField(""),
        var lacs: ObservableField<String> = ObservableField(""),
        var thousands: ObservableField<String> = ObservableField(""),
        var salaryAmount: ObservableField<String> = ObservableField(""),
        var industry: ObservableField<String> = ObservableField(""),
        var function: ObservableField<String> = ObservableField(""),
        var salaryTitle: ObservableField<String> = ObservableField("")
): Serializable {

    /**
     * These lists stay null until assigned and are outside equals and hashCode, so filling them
     * does not move a model within hash-based collections.
     */
    var locationList: List<LocationReq>? = null
    var industryList: List<Functions>? = null
    var functionList: List<Functions>? = null


    var skillsHint: ObservableField<String> = ObservableField("")
    var yearsHint: ObservableField<String> = ObservableField("")
    var industryHint: ObservableField<String> = ObservableField("")
    private var currenciesHint: ObservableField<String> = ObservableField("")
    private var lacsHint: ObservableField<String> = ObservableField("")
    private var thousandsHint: ObservableField<String> = ObservableField("")
    private var emptyText: String = ""
    var locationIdHint: ObservableField<String> = ObservableField("")
    var locationHint: ObservableField<String> = ObservableField("")
    var salaryTitleHint: ObservableField<String> = ObservableField("")

    /**
     * A new model starts with loading shown and the empty view hidden, stored as View constants
     * for layouts to bind to.
     */
    var loadingVisibility: ObservableInt = ObservableInt(View.VISIBLE)
    var emptyVisibility: ObservableInt = ObservableInt(View.GONE)

    var experienceFilter = BackgroundObservable()
    var locationFilter = BackgroundObservable()
    var salaryFilter = BackgroundObservable()
    var functionFilter = BackgroundObservable()
    var industryFilter = BackgroundObservable()
    var educationFilter = BackgroundObservable()
    var jobTypeFilter = BackgroundObservable()
    var candidateFilter = BackgroundObservable()
    var companyFilter = BackgroundObservable()

    /**
     * Compares the twelve constructor fields in declaration order and returns false at the first
     * mismatch. Each check goes through ObservableField.equals rather than comparing the held
     * strings directly.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdvancedSearchModel) return false

        if (skills != other.skills) return false
        if (skillId != other.skillId) return false
        if (location != other.location) return false
        if (locationid != other.locationid) return false
        if (years != other.years) return false
        if (curriencies != other.curriencies) return false
        if (lacs != other.lacs) return false
        if (thousands != other.thousands) return false
        if (salaryAmount != other.salaryAmount) return false
        if (industry != other.industry) return false
        if (function != other.function) return false
        if (salaryTitle != other.salaryTitle) return false

        return true
    }

    /**
     * Folds the same twelve fields as equals, so equal models get equal hashes. Each step
     * multiplies by 31 and adds the next field's hash: with only skills = a and skillId = b, the
     * result would be 31 * a + b. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = skills.hashCode()
        result = 31 * result + skillId.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + locationid.hashCode()
        result = 31 * result + years.hashCode()
        result = 31 * result + curriencies.hashCode()
        result = 31 * result + lacs.hashCode()
        result = 31 * result + thousands.hashCode()
        result = 31 * result + salaryAmount.hashCode()
        result = 31 * result + industry.hashCode()
        result = 31 * result + function.hashCode()
        result = 31 * result + salaryTitle.hashCode()
        return result
    }

    /**
     * Shows only the twelve constructor fields, each rendered through its ObservableField's own
     * toString.
     */
    override fun toString(): String {
        return "AdvancedSearchModel(skills=$skills, skillId=$skillId, location=$location, locationid=$locationid, years=$years, curriencies=$curriencies, lacs=$lacs, thousands=$thousands, salaryAmount=$salaryAmount, industry=$industry, function=$function, salaryTitle=$salaryTitle)"
    }


}
