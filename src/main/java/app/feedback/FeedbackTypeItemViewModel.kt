/*
 * Holds the display state of one feedback-type row. On construction it reads the selected flag of
 * the item at its position and sets the background, check-mark visibility and title colour from
 * it. A click passes only the position to the listener, which then owns any change to the
 * selection.
 */
package app.feedback

import android.content.Context
import android.view.View
import androidx.databinding.ObservableInt
import androidx.appcompat.app.AppCompatActivity
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.resolveThemeAttr
import app.binding.BackgroundObservable
import java.util.Observable

class FeedbackTypeItemViewModel(private val context: Context, private val items: MutableList<HomeFeedbackItemModel>, private val position: Int, private val listener: FeedbackTypeListener) : Observable() {

    val checkVisibility = ObservableInt(View.GONE)
    val background: BackgroundObservable = BackgroundObservable()

    /**
     * The context must be an AppCompatActivity or this cast throws; both colours are resolved once
     * from theme attributes.
     */
    private val colorAccent: Int = (context as AppCompatActivity).resolveThemeAttr(R.attr.buttonAccentNormalColor)
    private val textColorHeader: Int = (context as AppCompatActivity).resolveThemeAttr(R.attr.textColorHeader)
    val titleColor = ObservableInt(colorAccent)

    init {
        // A null isSelected counts as unselected. That branch hides the check mark with INVISIBLE,
        // so it keeps its space, unlike the GONE default.
        if (items[position].isSelected == true) {
            background.setBackgroundRes(R.drawable.base_edittext_focused_bg)
            checkVisibility.set(View.VISIBLE)
            titleColor.set(colorAccent)
        } else {
            background.setBackgroundRes(R.drawable.base_edittext_normal_bg)
            checkVisibility.set(View.INVISIBLE)
            titleColor.set(textColorHeader)
        }
    }

    /**
     * This method is used to get data
     */
    fun getTitle(): String = items[position].title!!

    fun onItemClick(view: View) {


        // The position is fixed at construction, so it stays right only while the adapter builds a
        // new view model on each bind.
        listener.onItemClick(position)


    }
}
