/*
 * Handles the done action on the screening questionnaire screen and checks whether any answer was
 * given. A done click hides the keyboard and notifies the Observable's observers with the
 * activity's DONE_CLICK event; isAllAnswersEmpty is a pure check over a list of answers.
 */
package app.screening

import android.content.Context
import android.view.View
import androidx.databinding.ObservableInt
import com.valnenia.seeker.views.model.errorApply.ScreeningQuestionnaireAnswer
import com.valnenia.seeker.views.utils.hideKeyboard
import com.valnenia.seeker.views.view.errorApply.questinnaire.ScreeningQuestionnaireActivity
import io.reactivex.disposables.CompositeDisposable
import java.util.Observable

/**
 * [com.valnenia.seeker.views.view.errorApply.questinnaire.ScreeningQuestionnaireActivity]
 */
class ScreeningQuestionnaireViewModel(private val mContext: Context) : Observable() {

    val visibility = ObservableInt(View.GONE)
    private val disposables = CompositeDisposable()

    fun onDoneClick(view: View) {
        mContext.hideKeyboard()
        // java.util.Observable notifies no one unless setChanged is called first.
        setChanged()
        notifyObservers(ScreeningQuestionnaireActivity.Event.DONE_CLICK)
    }

    /**
     * An empty list gives true; the first answer that is non-null and non-empty, even whitespace,
     * returns false.
     */
    fun isAllAnswersEmpty(screeningQuestionnaire: List<ScreeningQuestionnaireAnswer>): Boolean {
        screeningQuestionnaire.forEach { question ->
            question.answer?.takeIf(String::isNotEmpty)?.run {
                return false
            }
        }
        return true
    }

}
