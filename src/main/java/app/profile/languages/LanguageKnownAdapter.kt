/*
 * Recycler adapter that shows a caller-supplied list of LanguagesProfile entries and edits that
 * list in place. Each time a row is bound, it builds a LanguageKnownItem for the row and sets it
 * as the row binding's model. removeLanguage deletes an entry and rebuilds the list through
 * updateLanguages. It then shows the response's success message and posts EventBus events when the
 * list becomes empty or shrinks to three. updateLanguages sets each entry's viewVisibility and
 * then refreshes every row.
 */
package app.profile.languages

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.databinding.ObservableInt
import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import app.config2.SessionStore
import app.profile2.LanguageKnownItem
import org.greenrobot.eventbus.EventBus
import com.valnenia.seeker.views.R
import app.databinding.ActionImageBinding
import com.valnenia.seeker.views.model.home.events.EmptyEvent
import com.valnenia.seeker.views.model.home.events.SeeMoreEvent
import com.valnenia.seeker.views.model.joblisting.FollowUnfollowRes
import com.valnenia.seeker.views.model.userProfileReq.LanguagesProfile
import com.valnenia.seeker.views.utils.showToastMessage

class LanguageKnownAdapter(
    private var context: Context,
    private var languages: MutableList<LanguagesProfile>,
    private var progressVisibility: ObservableInt,
    private var language: String,
    private val fromProfile: Boolean
) : BindingRecyclerAdapter() {
    /**
     * Holds only the item built for the most recently bound row.
     */
    private lateinit var languageKnownVM: LanguageKnownItem
    private lateinit var mBinding: ActionImageBinding
    override fun getLayoutIdForPosition(position: Int) = R.layout.row_item_language_known

    // The "LANGUAGE" section shows at most three entries
    override fun getItemCount() = if (language == "LANGUAGE") {
        if (languages.size <= 3) languages.size else 3
    } else {
        languages.size
    }

    /**
     * Builds a new item on every bind and passes it the shared list and this adapter.
     */
    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        languageKnownVM =
            LanguageKnownItem(
                context, languages[position], holder, position, languages, this,
                progressVisibility, language, fromProfile)
        mBinding = holder.binding as ActionImageBinding
        mBinding.setModel(languageKnownVM)

        return languageKnownVM
    }

    fun removeLanguage(item: LanguagesProfile, followUnfollowRes: FollowUnfollowRes) {
        // indexOf matches by equals. An item that is not found gives -1, and then nothing happens,
        // not even the toast.
        val position = languages.indexOf(item)
        if (position >= 0) {
            languages.removeAt(position)
            // A copy is needed because updateLanguages clears languages before reading its
            // argument. Passing languages itself would leave the list empty.
            val list = mutableListOf<LanguagesProfile>()
            list.addAll(languages)
            updateLanguages(list)
            val successMessage = followUnfollowRes.successMessage
            if (!successMessage.isNullOrEmpty())
                context.showToastMessage(successMessage, false, SessionStore.AlertStatus.SUCCESS)

            // Checked after the removal, so a list of four that drops to three posts SeeMoreEvent.
            if (languages.size == 0) {
                val event = EmptyEvent(7)
                EventBus.getDefault().post(event)
            }
            if (languages.size == 3) {
                val event = SeeMoreEvent(7)
                EventBus.getDefault().post(event)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateLanguages(list: List<LanguagesProfile>) {
        languages.clear()
        // i moves on only in the else branch. The last entry is always GONE. With "LANGUAGE" and
        // four entries, indexes 0 and 1 are VISIBLE while 2 and 3 are GONE. In other sections,
        // index 2 keeps its earlier viewVisibility.
        var i = 0
        list.forEach { lang ->
            if (i == list.size - 1) {
                lang.viewVisibility = View.GONE
            } else {
                if (i == 2) {
                    if (language == "LANGUAGE") {
                        lang.viewVisibility = View.GONE
                    }
                } else {
                    lang.viewVisibility = View.VISIBLE
                }
                i += 1
            }
        }
        // The list is refilled after the loop, so the visibility values set above are the ones the
        // rows show.
        languages.addAll(list)
        notifyDataSetChanged()
    }
}
