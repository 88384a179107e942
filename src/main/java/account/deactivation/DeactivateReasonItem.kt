/*
 * Backs one row of the deactivation reason list. It turns a reason model into bindable title,
 * description, radio icon and free-text state, and it reacts to row selection and typing. The row
 * named Others swaps its title for an editable text field. A description with a replaceable phrase
 * gets a clickable, theme-colored link that acts according to the reason's control code. On
 * selection the adapter first clears its selections, then this row marks its entry in the shared
 * list and posts a DeActivateAccountEvent on the default EventBus.
 */
package account.deactivation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import deactivateadapter.DeActivateAccountAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.masterdata.DeActivateAccountEvent
import com.valnenia.seeker.views.model.common.masterdata.DeActiveAccountModel
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.utils.toSpanned
import com.valnenia.seeker.views.view.common.WebViewActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.profilevisibility.ProfileVisibilityActivity
import app.databinding.FormBinding6
import org.greenrobot.eventbus.EventBus

class DeactivateReasonItem(
  val context: Context, private val item: DeActiveAccountModel,
  private val items: MutableList<DeActiveAccountModel>, private val position: Int,
  private val adapter: DeActivateAccountAdapter, private val binding: FormBinding6
) {

  /**
   * The radio icon, the selected flag and the text field state are all set once in init from
   * item.isSelected; after that only onSelect changes them.
   */
  val radioIcon = ObservableInt(R.drawable.ic_radio_off)
  val title = ObservableField("")
  val description = ObservableField(toSpanned(""))
  val otherTextError = ObservableField<String>("")
  val otherText = ObservableField<String>("")
  private val selected = ObservableBoolean(false)
  val titleVisibility = ObservableInt(View.VISIBLE)
  val otherTextVisibility = ObservableInt(View.GONE)
  val otherTextEnabled = ObservableBoolean(false)

  init {
    item?.name?.let {
      if (it.isNotEmpty()) {
        title.set(item.name)
        // The match ignores case, like the view model's check. Others hides the title and shows
        // the text field, which is enabled only when that row is selected; an unselected Others
        // row has its error cleared.
        if (item.name.equals("Others", true)) {
          titleVisibility.set(View.GONE)
          otherTextVisibility.set(View.VISIBLE)
          if (item.isSelected == true) {
            otherTextEnabled.set(true)
          } else {
            otherTextEnabled.set(false)
            otherTextError.set("")
          }
        } else {
          titleVisibility.set(View.VISIBLE)
          otherTextVisibility.set(View.GONE)
        }

      }
    }
    // If building the link throws, for example when the phrase is absent so indexOf yields -1 and
    // setSpan rejects it, the exception is printed and description keeps its empty initial value.
    if (!item.deactivationTextToReplace.isNullOrEmpty()) {
      try {
        description.set(
          buildDescription(
            item.deactivationResponse.toString(),
            item.deactivationTextToReplace.toString(),
            item.deactivationControl.toString()
          )
        )
      } catch (e: Exception) {
        e.printStackTrace()
      }
    } else {
      description.set(toSpanned(item.deactivationResponse.toString()))
    }
    if (item.isSelected == true) { // selected
      radioIcon.set(R.drawable.ic_radio_on)
      selected.set(true)
    } else { // Not Selected
      radioIcon.set(R.drawable.ic_radio_off)
      selected.set(false)
    }

    // While the text field has focus, the parent is asked not to intercept touches, so the field
    // can scroll its own text inside the list. A generic scroll action hands control back to the
    // parent and is consumed. Returning false in every other case lets the field handle the event
    // normally.
    binding.editText.setOnTouchListener(View.OnTouchListener { view, event ->
      if (binding.editText.hasFocus()) {
        view.parent.requestDisallowInterceptTouchEvent(true)
        when (event.action and MotionEvent.ACTION_MASK) {
          MotionEvent.ACTION_SCROLL -> {
            view.parent.requestDisallowInterceptTouchEvent(false)
            return@OnTouchListener true
          }
        }
      }
      false
    })

  }

  private fun buildDescription(
    descriptionString: String,
    textToReplace: String,
    deactivationControl: String
  ): Spanned {

    // to make the clickable item (Link)
    binding.label.setText(toSpanned(descriptionString), TextView.BufferType.SPANNABLE)
    // The label's current text is reused as the Spannable. The spans are applied to what the label
    // already shows, and the same object is returned for description.
    val spans: Spannable = binding.label.text as Spannable
    // Positions come from the raw description string. For "Change your visibility settings" with
    // the phrase "visibility settings", startPos is 12 and endPos is 31.
    val startPos = descriptionString.indexOf(textToReplace)
    val endPos: Int = startPos + textToReplace.length
    val color: Int =
      resolveThemeAttr(context as AppCompatActivity, R.attr.textColorBlue)

    val clickableSpan = object : ClickableSpan() {
      override fun onClick(widget: View) {
        // A control code not listed here makes the link do nothing. CUSTOMIZE_EMAIL_SETTINGS only
        // closes the hosting activity.
        when (deactivationControl) {
          "PROFILE_VISIBILITY_SETTINGS" -> {
            (context as Activity).startActivity(
              Intent(
                context,
                ProfileVisibilityActivity::class.java
              )
            )
          }
          "SECURITY_CENTRE" -> {
            WebViewActivity.openUrlWithTitleAndFlag(
              context,
              "<host-address>/trex/android/en/security-center",
              context.getString(R.string.security_center),
              true
            )
          }
          "CUSTOMIZE_EMAIL_SETTINGS" -> {
            (context as AppCompatActivity).finish()
          }
        }
      }
    }

    spans.setSpan(clickableSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spans.setSpan(
      ForegroundColorSpan(color),
      startPos,
      endPos,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Without LinkMovementMethod the ClickableSpan would not receive taps.
    binding.label.movementMethod = LinkMovementMethod.getInstance()
    return spans

  }


  fun onSelect(view: View) {
    // Tapping a row that is already selected does nothing. The non-null assertion requires
    // isSelected to be set on the item. The adapter clears earlier selections before this row is
    // marked.
    if (!item.isSelected!!) {
      adapter.clearSelections()
      items[position].isSelected = true
      radioIcon.set(R.drawable.ic_radio_on)
      selected.set(true)
      // Copies any text already typed into the entry, so the posted event carries it.
      items[position].otherText = otherText.get()
      val deActivateAccountEvent = DeActivateAccountEvent(items[position], position)
      EventBus.getDefault().post(deActivateAccountEvent)
    }

  }

  /**
   * Typing clears the error and forwards the text to the adapter by position instead of writing to
   * the item directly.
   */
  fun onOtherTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    otherTextError.set("")
    adapter.updateOtherText(s.toString(), position)
  }

}
