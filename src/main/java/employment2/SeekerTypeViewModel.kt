package employment2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableBoolean
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.EventBuilder
import com.valnenia.seeker.views.utils.MonsterPreferences
import com.valnenia.seeker.views.utils.debounceClick
import java.util.Observable
import io.reactivex.disposables.CompositeDisposable

 class SeekerTypeViewModel(private val context: Context) : Observable() {

        private var disposables = CompositeDisposable()

        val flag=ObservableBoolean(true)

    /**
     * The choice goes back in the result Intent and is also saved in preferences under the same
     * key, so later screens can read it without the Intent. context must be an Activity, or the
     * casts throw.
     */
    private fun finishWithSeekerType(isFresher:Boolean,view: View) {

            val result = Intent()
            result.putExtra("isFresher", isFresher)
            MonsterPreferences.Holder.getPreferences(context).putBoolean("isFresher", isFresher)
            (context as Activity).setResult(Activity.RESULT_OK, result)
            (context as Activity).finish()

    }

    fun onProfessionalClick(view: View) {
        flag.debounceClick()
        AnalyticsTrackingUtils.getTracker(context).trackEvent("BuildProfile_Seekertype", EventBuilder.getEventValue("Professional"))
        //SEEKER - Based on 'I am a Professional', we need to pass the emp-type value as 'isFresher:false'
        finishWithSeekerType(false,view)
    }

    fun onFresherClick(view:View) {
        AnalyticsTrackingUtils.getTracker(context).trackEvent("BuildProfile_Seekertype", EventBuilder.getEventValue("Fresher"))
        flag.debounceClick()
        //SEEKER - Based on 'I am a Fresher', we need to pass the emp-type value as 'isFresher:true'
        finishWithSeekerType(true,view)
    }

}
