/*
 * Drives one cell of an alphabet strip through observable fields that a layout can bind to.
 * Position 0 shows an icon on selectedBackground, and every other position shows the model's name
 * as a letter on unselectedBackground. The init block picks the starting look from the model's
 * isSelction flag: purple when true, grey otherwise. Both click handlers ignore an item that is
 * already selected. Otherwise they have the adapter clear the selection, mark items[position]
 * selected, restyle the cell and post an AlphabetEvent with the letter and position on the default
 * EventBus.
 */
package app.alphabet

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.binding.BackgroundObservable
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.common.jobinfo.AlphabetModel
import com.valnenia.seeker.views.model.home.events.AlphabetEvent
import com.valnenia.seeker.views.utils.resolveThemeAttr
import com.valnenia.seeker.views.view.home.AlphabetAdapter
import org.greenrobot.eventbus.EventBus
import java.util.Observable

class AlphabetItemViewModel(private val context: Context,
                            private var alphabetModel: AlphabetModel?,
                            private var position: Int,
                            private var items: List<AlphabetModel>,
                            private val premiumCompaniesAlphabetAdapter: AlphabetAdapter) :
        Observable() {

    private var topVisibility: ObservableInt = ObservableInt(View.GONE)
    val selectedBackground = BackgroundObservable()
    val unselectedBackground = BackgroundObservable()
    var indexVisibility: ObservableInt = ObservableInt(View.GONE)
    var letterVisibility: ObservableInt = ObservableInt(View.GONE)
    val iconRes: ObservableInt = ObservableInt(R.drawable.ic_home_unselected)
    /**
     * Both colours require context to be an AppCompatActivity; any other Context throws
     * ClassCastException at construction.
     */
    private val selectedTextColor = (context as AppCompatActivity).resolveThemeAttr(R.attr.textColorWhite)
    private val unselectedTextColor = (context as AppCompatActivity).resolveThemeAttr(R.attr.textColorLight)
    var textColor: ObservableInt = ObservableInt(unselectedTextColor)
    val letter = ObservableField("")
    private var title = ""
    private var subtitle = ""

    init {
        // A null model leaves every field at its default: both visibilities GONE, the unselected
        // icon and colour, and an empty letter.
        alphabetModel?.let {
            if (it.isSelction == true) {
                if (position == 0) {
                    indexVisibility.set(View.VISIBLE)
                    letterVisibility.set(View.GONE)
                    iconRes.set(R.drawable.ic_home_selected)
                    selectedBackground.setBackgroundRes(R.drawable.circle_perpul_bg)
                } else {
                    letter.set(alphabetModel?.name)
                    letterVisibility.set(View.VISIBLE)
                    indexVisibility.set(View.GONE)
                    textColor.set(selectedTextColor)
                    unselectedBackground.setBackgroundRes(R.drawable.circle_perpul_bg)
                }
            } else {
                if (position == 0) {
                    indexVisibility.set(View.VISIBLE)
                    letterVisibility.set(View.GONE)
                    iconRes.set(R.drawable.ic_home_unselected)
                    selectedBackground.setBackgroundRes(R.drawable.circle_grey_bg)
                } else {
                    letter.set(alphabetModel?.name)
                    letterVisibility.set(View.VISIBLE)
                    indexVisibility.set(View.GONE)
                    textColor.set(unselectedTextColor)
                    unselectedBackground.setBackgroundRes(R.drawable.circle_grey_bg)
                }
            }
        }
    }

    fun onClickSelect(v: View) {
        // Acts only when the item is not already selected; a null model or null flag counts as unselected.
        if (alphabetModel?.isSelction == true) {
            //do nothing
        } else {
            // Called before this item's flag is set, so clearing cannot undo the flag written on
            // the next line.
            premiumCompaniesAlphabetAdapter.clearSelection()
            // Writes to the shared list rather than alphabetModel; position must be a valid index
            // of items or this throws.
            items[position].isSelction = true
            unselectedBackground.setBackgroundRes(R.drawable.circle_perpul_bg)
            textColor.set(selectedTextColor)
            val event = AlphabetEvent(letter.get(), position)
            EventBus.getDefault().post(event)
        }
    }

    /**
     * Uses the same guard and event as onClickSelect, but restyles the fields init uses for
     * position 0: the selected icon and a purple selectedBackground, with unselectedBackground
     * reset to grey.
     */
    fun onClickDeselect(v: View) {
        if (alphabetModel?.isSelction == true) {
            //do nothing
        } else {
            premiumCompaniesAlphabetAdapter.clearSelection()
            items[position].isSelction = true
            selectedBackground.setBackgroundRes(R.drawable.circle_perpul_bg)
            unselectedBackground.setBackgroundRes(R.drawable.circle_grey_bg)
            iconRes.set(R.drawable.ic_home_selected)
            // At position 0 init never sets letter, so there the event carries an empty string.
            val event = AlphabetEvent(letter.get(), position)
            EventBus.getDefault().post(event)
        }
    }
}
