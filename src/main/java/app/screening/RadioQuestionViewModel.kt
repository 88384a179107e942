/*
 * Holds one yes/no screening question. It shows a numbered label and, on each radio change,
 * records "yes" or "no" with the shared adapter under the question's number.
 */
package app.screening

import android.content.Context
import android.text.Spanned
import android.widget.RadioGroup
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.errorApply.QuestionApply
import com.valnenia.seeker.views.utils.toSpanned
import questionnaire.adapter.QuestionnaireAdapter
import java.util.Observable

class RadioQuestionViewModel(
    private val context: Context,
    private val pos: Int,
    private val questionApply: QuestionApply,
    private val adapter: QuestionnaireAdapter
) : Observable() {

    private var answeredYes = false

    val questionLabel: Spanned
        get() = "<b>Ques ${pos + 1}</b>: ${questionApply.question}".toSpanned()

    fun onAnswerChecked(radioGroup: RadioGroup, checkedId: Int) {
        // Any id other than rbYes counts as "no".
        answeredYes = checkedId == R.id.rbYes
        // A null or empty question number means nothing is recorded, though answeredYes still
        // changes.
        questionApply.questionNumber?.takeIf(String::isNotEmpty)?.let { questionNumber ->
            adapter.addOrUpdateAnswer(questionNumber, if (answeredYes) "yes" else "no")
        }
    }
}
