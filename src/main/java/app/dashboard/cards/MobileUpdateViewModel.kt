/*
 * Backs the screen shown after a profile value is updated. The constructor prefixes the mobile
 * number with a plus and picks one of three messages based on which screen opened it. The view
 * binds to the observable fields and calls onBackToHomeClick to close the activity.
 */
package app.dashboard.cards

import android.app.Activity
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.toSpanned
import activitybase.BaseActivity
import java.util.Observable
import io.reactivex.disposables.CompositeDisposable

class MobileUpdateViewModel(
    private val activity: Activity,
    private val mobileNumber: String?,
    private val fromScreen: String?
) :
    Observable() {

    /**
     * Nullable so that onCleared can drop it; after that, any null-safe use is skipped.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    val mobileNumberText = ObservableField("")
    val messageText = ObservableField("")
    val backToHomeText = ObservableField(activity.getString(R.string.back_to_home).toSpanned())
    val visibility = ObservableInt(View.GONE)

    init {
        // Sets the same resource string again, this time read through activity.resources.
        backToHomeText.set(activity.resources.getString(R.string.back_to_home).toSpanned())
        bindMessages()
    }

    private fun bindMessages() {
        if (!mobileNumber.isNullOrEmpty()) {
            // Example: "12345" becomes "+12345" and "+12345" stays as it is; a null or empty
            // number leaves mobileNumberText as "".
            val formattedNumber = if (mobileNumber.startsWith("+")) {
                mobileNumber // Already has + prefix
            } else {
                // Add + prefix if missing
                "+$mobileNumber"
            }
            
            mobileNumberText.set(formattedNumber)
        }
       // Matching is case-sensitive; a null or unknown fromScreen compares unequal to both keys
       // and falls through to the mobile-number message.
       if(fromScreen.equals("fromCurrentSalary")){
           messageText.set(activity.getString(R.string.your_current_salary_is_updated))
       }
        else if(fromScreen.equals("fromNoticePeriod")){
            messageText.set(activity.getString(R.string.your_notice_period_is_updated))
        }
        else{
            messageText.set(activity.getString(R.string.your_mobile_number_has_been_updated))
        }
    }

    private fun disposeSubscriptions() {
        // The isDisposed check keeps a repeated call from disposing twice.
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }

    fun onBackToHomeClick(view: View) {
        // Requires the hosting activity to be a BaseActivity, or the cast throws
        // ClassCastException.
        val baseActivity = activity as BaseActivity
        baseActivity.finish()
    }

    fun onCleared() {
        disposeSubscriptions()
        // Once nulled, a later disposeSubscriptions call finds null and does nothing.
        disposables = null
    }
}
