/*
 * Runs a queue of profile-update cards: a server rule response becomes a card list kept in
 * SessionStore filters, each card opens the activity that matches its "text", and when the list
 * runs out a success or error dialog is shown. handleRuleResponse stores at most nine cards and
 * the ruleApplied/ruleVersion preferences, then calls openCard with an empty id to start at the
 * head. Calling openCard again with the finished card's text makes findNextCard return the
 * following card and drop the finished one from the stored list. lastActionFailed is shared state
 * read by openCard and showResultDialog, which resets it.
 */
package app.dashboard.cards

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.AppPreferences
import com.valnenia.seeker.views.utils.DialogHelper
import com.valnenia.seeker.views.view.common.userEngagement.AddEducationActivity
import com.valnenia.seeker.views.view.common.userEngagement.NewUploadResumeActivity
import com.valnenia.seeker.views.view.common.userEngagement.ReVerifyMobileNumberActivity
import com.valnenia.seeker.views.view.common.userEngagement.UpdateCurrentEmploymentActivity
import com.valnenia.seeker.views.view.common.userEngagement.UpdatePrefLocationActivity
import com.valnenia.seeker.views.view.common.userEngagement.UpdateSkillsActivity
import com.valnenia.seeker.views.view.common.userEngagement.UpdateWorkExperienceActivity
import com.valnenia.seeker.views.view.common.userEngagement.UpdateWorkPermitActivity
import com.valnenia.seeker.views.view.common.userEngagement.VerifyCurrentSalaryActivity
import com.valnenia.seeker.views.view.common.userEngagement.VerifyMobileNumberActivity
import com.valnenia.seeker.views.view.common.userEngagement.VerifyNoticePeriodActivity
import app.config2.SessionStore
import okhttp3.ResponseBody
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/**
 * All behaviour sits in the companion object; the card list itself lives in SessionStore, not in
 * this class.
 */
class DashboardCardManager {

    companion object {

        /**
         * Three states: null means no outcome is recorded, so no result dialog is shown; true
         * selects the error dialog and also makes openCard skip one launch; false selects the
         * success dialog.
         */
        var lastActionFailed: Boolean? = null
        private val defaultCardsJson = """{"cards":[{"type":"Intrusive","text":"DESIGNATION","data":{"id":182704261,"designation":null,"company":{"id":null,"text":"Currenex Inc"},"salary":{"currency":null,"absoluteValue":null,"salaryMode":null,"confidential":null},"startDate":null,"endDate":null,"offeredSalary":{"currency":null,"absoluteValue":null,"salaryMode":null,"confidential":null},"newCompany":null,"offeredDesignation":null,"title":null,"noticePeriod":{"days":null,"serving":null,"lastWorkingDay":null},"kiwiEmploymentId":27835851,"experience":{"years":null,"months":null,"days":null}}}],"ruleApplied":"Direct_Dashboard_No_Designation","ruleVersion":"8.0.1"}"""

        /**
         * Acts only when data is an OkHttp ResponseBody; other types are ignored. string() reads
         * the whole body, so the body cannot be read again afterwards. JSONObject.get throws when
         * "cards" is absent, so such a response stops here before the rule preferences are stored.
         */
        fun handleRuleResponse(context: Context, data: Any?) {
            if (data is ResponseBody) {
                val body = data.string()
                val jsonParsed = JSONObject(body)
                if (jsonParsed.get("cards") is JSONArray) {
                    val cards = jsonParsed.getJSONArray("cards")
                    val cardsCount = cards.length()
                    // Walks every card and removes its "data" entry when the condition below
                    // holds, before the list is stored.
                    for (i in 0 until cardsCount) {
                        if (cards.getJSONObject(i)
                                .has("data") && cards.getJSONObject(i)
                                .get("data") is JSONObject && cards.getJSONObject(i).get("data") == null
                        ) {
                            cards.getJSONObject(i).remove("data")
                        }

                    }
                    // only the first nine cards are kept
                    if (cardsCount > 9) {
                        SessionStore.accessor.setFilters(JSONArray())
                        for (i in 0 until 9) {
                            SessionStore.accessor.getFilters()?.put(cards[i])
                        }
                    } else {
                        SessionStore.accessor.setFilters(cards)
                    }
                }
                // The has() check comes first because get() throws on a missing key; a non-string
                // value is skipped and any earlier stored value stays.
                if (jsonParsed.has("ruleApplied") && jsonParsed.get("ruleApplied") is String) {
                    val ruleApplied = jsonParsed.getString("ruleApplied")
                    if (ruleApplied != null) {
                        AppPreferences.PreferencesHolder.instance(context)
                            .storeString("ruleApplied", ruleApplied)
                    }
                }
                if (jsonParsed.has("ruleVersion") && jsonParsed.get("ruleVersion") is String) {
                    val ruleVersion = jsonParsed.getString("ruleVersion")
                    if (ruleVersion != null) {
                        AppPreferences.PreferencesHolder.instance(context)
                            .storeString("ruleVersion", ruleVersion)
                    }
                }

                // An empty id makes openCard show the first stored card without removing anything.
                openCard(context, "")
            }
        }

        /**
         * Does nothing when the stored list is null or empty. A null or empty id takes index 0 and
         * leaves the list as it is. Any other id goes through findNextCard, which also removes the
         * matching card.
         */
        fun openCard(context: Context, cardId: String?) {
            var currentCard:JSONObject? = null
            val store =SessionStore.accessor
            if (store.getFilters() != null && store.getFilters()!!.length() != 0) {
                if (cardId.isNullOrEmpty()) {
                    currentCard = store.getFilters()!!.getJSONObject(0)
                } else {
                    currentCard = findNextCard(cardId)
                }
                if (currentCard != null) {
                    // A recorded failure uses up one launch: the flag becomes false and the card
                    // is not opened, so a later dialog would show success.
                    if(lastActionFailed != null && lastActionFailed == true) {
                        lastActionFailed = false
                        return
                    }
                    // The full card JSON is handed to the activity as a string. Text that matches
                    // no branch launches nothing and does not end the flow.
                    when (currentCard.optString("text", "")) {
                        "UPLOAD_RESUME" -> NewUploadResumeActivity.start(context, currentCard.toString())
                        "EDUCATION" -> AddEducationActivity.start(context, currentCard.toString())
                        "SKILLS" -> UpdateSkillsActivity.start(context, currentCard.toString())
                        "WORK_AUTH" -> UpdateWorkPermitActivity.start(context, currentCard.toString())
                        "RE_VERIFY_MOBILE_NUMBER" -> ReVerifyMobileNumberActivity.start(context, currentCard.toString())
                        "PREFERRED_LOCATION" -> UpdatePrefLocationActivity.start(context, currentCard.toString())
                        "VERIFY_CURRENT_SALARY" -> VerifyCurrentSalaryActivity.start(context, currentCard.toString())
                        "VERIFY_MOBILE_NUMBER" -> VerifyMobileNumberActivity.start(context, currentCard.toString())
                        "WORK_EXPERIENCE" -> UpdateWorkExperienceActivity.start(context, currentCard.toString())
                        "DESIGNATION" -> UpdateCurrentEmploymentActivity.start(context, currentCard.toString())
                        "VERIFY_NOTICE_PERIOD" -> VerifyNoticePeriodActivity.start(context, currentCard.toString())
                    }
                } else {
                    // no more cards left; show the appropriate result dialog after a small delay
                    store.setCardFlowTag("")
                    store.setCardFlowSource("")
                    store.setCardFlowExtra("")
                    // The dialog runs 1000 ms later on the main thread and reads lastActionFailed
                    // at that moment, not when it was posted.
                    Handler(Looper.getMainLooper()).postDelayed({
                        showResultDialog(context)
                    }, 1000)
                }
            }
        }

        /**
         * Shows no dialog when the flag is null. true gives the error message and colour with 1,
         * false gives the success message and colour with 2. The flag goes back to null in every
         * case.
         */
        private fun showResultDialog(context: Context) {
            if (lastActionFailed != null) {
                if (lastActionFailed == true) {
                    val message =
                        context.resources.getString(R.string.ue_dialog_error_msg)
                    val button = context.resources.getString(R.string.ue_dialog_error_clickable_text)
                    DialogHelper.showUserEngagementDialog(
                        context, message, button, R.color.ue_dialog_error, 1, true
                    )
                } else {
                    val message =
                        context.resources.getString(R.string.ue_dialog_success_msg)
                    val button =
                        context.resources.getString(R.string.ue_dialog_success_clickable_text)
                    DialogHelper.showUserEngagementDialog(
                        context, message, button, R.color.ue_dialog_success, 2, true
                    )
                }
            }
            lastActionFailed = null
        }

        /**
         * Matches cardId against each card's "text" ignoring case and stops at the first match.
         * With [EDUCATION, SKILLS, DESIGNATION] and "skills", it returns DESIGNATION and leaves
         * [EDUCATION, DESIGNATION]. With "DESIGNATION" it returns null after removing that last
         * card. With no match it returns null and the list is unchanged.
         */
        private fun findNextCard(cardId: String): JSONObject? {
            val cardsCount = SessionStore.accessor.getFilters()!!.length()
            var nextCard: JSONObject? = null
            var cardIndex = -1
            for (i in 0 until cardsCount) {
                if (SessionStore.accessor.getFilters()!!.getJSONObject(i).optString("text", "").equals(
                        cardId,
                        true
                    )
                ) {
                    cardIndex = i
                    // The match's successor is read before the removal below, while index i + 1
                    // still points at it.
                    if (i < cardsCount - 1) {//i +=1 is the max possible index
                        nextCard = SessionStore.accessor.getFilters()!!.getJSONObject(i + 1)
                    } else {
                        nextCard = null
                    }
                    break
                }
            }
            // Only the matched card is removed; cards before it stay in the list.
            if (cardIndex >= 0) {
                removeCardAt(cardIndex)
            }
            return nextCard
        }

        fun onCtaClicked(context: Context, cardId: String?, cta: String) {

        }

        /**
         * Copies every element except the one at index into a new array and stores that array. An
         * index outside the list copies all of them.
         */
        private fun removeCardAt(index: Int) {
            val filtersUpdate = JSONArray()
            val count = SessionStore.accessor.getFilters()!!.length()
            if (SessionStore.accessor.getFilters() != null) {
                for (i in 0 until count) {
                    if (i != index) {
                        filtersUpdate.put(SessionStore.accessor.getFilters()!!.get(i))
                    }
                }
                SessionStore.accessor.setFilters(filtersUpdate)
            }
        }

        /**
         * Milliseconds from fromTime to now in whole seconds, rounded down. For example, 2500 ms
         * gives 2. A gap of 1000 ms or less, or a fromTime in the future, gives 0.
         */
        fun elapsedSeconds(fromTime: Long): Long {
            val diff = Date().time - fromTime
            return if (diff > 1000) diff / 1000 else 0
        }
    }
}
