package questionnaire.adapter

import android.content.Context
import android.view.MotionEvent
import android.view.View
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.databinding.EditTextBinding
import app.databinding.RadioButtonBinding
import app.screening.RadioQuestionViewModel
import app.screening.TextQuestionViewModel
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.errorApply.QuestionApply
import com.valnenia.seeker.views.model.errorApply.ScreeningQuestionnaireAnswer
import java.util.Observable

/**
 * Adapter for the screening questionnaire items
 */
class QuestionnaireAdapter(
    private val context: Context,
    private var items: List<QuestionApply>
) : BindingRecyclerAdapter() {
    lateinit var viewModel: Observable

    internal var answers: MutableList<ScreeningQuestionnaireAnswer> = ArrayList()

    /**
     * This should return the layout id of the item layout for the specified position.
     * @param position The position of the item in the adapter
     * @return The layout id
     */
    override fun getLayoutIdForPosition(position: Int): Int {
        val item = items[position]
        // Unknown question types fall back to the radio layout, so every position still gets a
        // layout.
        return when (item.type) {
            "radio" -> R.layout.item_questionnaire_radiobutton
            "textbox" -> R.layout.item_questionnaire_edittext
            else -> R.layout.item_questionnaire_radiobutton
        }
    }

    /**
     * The total number of items in this adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * This method should return an object that will be set to the adapter item layout
     * (refer to the variable name in the XML)
     * @param holder The current view holder
     * @param position The current position
     * @return The object to set as the model (view model) to the adapter item
     */
    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any {
        when (holder.binding) {
            is RadioButtonBinding -> {
                viewModel = RadioQuestionViewModel(context, position,
                    items[position], this)
                (holder.binding as RadioButtonBinding).setModel(viewModel as RadioQuestionViewModel)
            }
            is EditTextBinding -> {
                viewModel = TextQuestionViewModel(context, position,
                    items[position], this)
                (holder.binding as EditTextBinding).setModel(viewModel as TextQuestionViewModel)
                // Called on every bind, and the new listener replaces the one left from a previous
                // row.
                attachTouchListener(holder.binding as EditTextBinding)
            }
        }
        // viewModel is overwritten on each bind and holds only the most recently bound row's
        // model.
        return viewModel
    }

    /**
     * This method is used to create/update answer for each question
     */
    fun addOrUpdateAnswer(qNo: String, answer: String) {
        val theAnswer = ScreeningQuestionnaireAnswer(answer, qNo)
        // Matching relies on ScreeningQuestionnaireAnswer's equals, so each question keeps a
        // single entry only if equals compares by qNo.
        if(answers.contains(theAnswer)) {
            answers[answers.indexOf(theAnswer)].answer = answer
        } else {
            answers.add(theAnswer)
        }
    }

    fun getAnswers(): List<ScreeningQuestionnaireAnswer> {
        // Returns the live backing list, so callers see later updates from addOrUpdateAnswer.
        return answers
    }

    private fun attachTouchListener(binding: EditTextBinding) {
        binding.input.setOnTouchListener(EditTextTouchListener(binding))
    }

    /**
     * This is custom touch listener for EditText boxes.
     * On touch, if this EditText has focus, the parent is asked not to intercept touch events;
     * on a scroll action the parent is allowed to intercept again.
     */
    private class EditTextTouchListener(private val binding: EditTextBinding) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (binding.input.hasFocus()) {
                // While the field is focused, the scrolling parent must not take its touches, so
                // drags stay inside the text box.
                v.parent.requestDisallowInterceptTouchEvent(true)

                // ACTION_MASK strips the pointer-index bits so only the action is compared.
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_SCROLL -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        return true
                    }
                }
            }
            // Returning false lets the EditText handle the touch itself.
            return false
        }
    }

    companion object {
    }
}
