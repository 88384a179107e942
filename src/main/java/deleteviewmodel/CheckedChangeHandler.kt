package deleteviewmodel

import android.content.Context
import android.view.View
import android.widget.RadioGroup
import app.databinding.EditTextFormBinding

/**
 * Reason choice of the delete-account form: choosing a reason enables the button, and the last
 * reason (the free-text one) shows the text field.
 */
class CheckedChangeHandler(private val context: Context, private val binding: EditTextFormBinding) {

    fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        binding.submitButton.isEnabled = checkedId != View.NO_ID
        val lastReason = group.getChildAt(group.childCount - 1)
        binding.inputText.visibility = if (lastReason != null && lastReason.id == checkedId) View.VISIBLE else View.GONE
    }
}
