/*
 * Holds one free-text screening question. Its label is numbered from the position, the answer is
 * held in a bound field, and each edit records the current answer with the shared adapter under
 * the question's number.
 */
package app.screening

import android.content.Context
import android.text.Editable
import android.text.Spanned
import androidx.databinding.ObservableField
import app.binding.BackgroundObservable
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.errorApply.QuestionApply
import com.valnenia.seeker.views.utils.toSpanned
import questionnaire.adapter.QuestionnaireAdapter
import java.util.Observable

class TextQuestionViewModel(
    private val context: Context,
    private val pos: Int,
    private val questionApply: QuestionApply,
    private val adapter: QuestionnaireAdapter
) : Observable() {

    val answer = ObservableField("")
    /**
     * The background starts with the default edit-text selector drawable.
     */
    val background = BackgroundObservable().apply { setBackgroundRes(R.drawable.base_edittext_bg_selector) }

    val questionLabel: Spanned
        get() = "<b>Ques ${pos + 1}</b>: ${questionApply.question}".toSpanned()

    /**
     * The recorded value comes from the answer field, not from s, so it relies on that field
     * already holding the edited text.
     */
    fun onAnswerChanged(s: Editable) {
        // A null or empty question number means the edit is not recorded.
        questionApply.questionNumber?.takeIf(String::isNotEmpty)?.let { questionNumber ->
            adapter.addOrUpdateAnswer(questionNumber, answer.get()!!)
        }
    }
}
