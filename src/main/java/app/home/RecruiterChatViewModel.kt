package app.home

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.valnenia.seeker.views.utils.MonsterPreferences
import java.util.Observable

/**
 * ViewModel for the recruiter chat card.
 */
class RecruiterChatViewModel : Observable() {

    /**
     * The setters are private, so bindings can only read the title and visibility.
     */
    var chatCardTitle: ObservableField<String> = ObservableField()
        private set
    var chatCardVisibility: ObservableInt = ObservableInt(View.VISIBLE)
        private set

    private lateinit var context: Context

    /** Click handler that does nothing */
    fun onNoOpClick(view: View) {}

    /** Hides the card and stores the recruiter chat card flag as false */
    fun onCloseClick(view: View) {
        // GONE removes the card from layout, not just from view, before the flag is written.
        chatCardVisibility.set(View.GONE)
        context = view.context
        MonsterPreferences.getInstance(context).putBoolean("is_recruiter_chat_card", false)
    }

}
