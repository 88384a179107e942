/*
 * Opens the search screen from the stored context whenever onViewAllClick runs, naming HOME_SCREEN
 * as its origin.
 */
package app.home

import android.content.Context
import android.view.View
import com.valnenia.seeker.views.flutterModule.activity.FlutterNavigationActivity
import java.util.Observable

class ViewAllJobsClickHandler(
    private val mContext: Context
) : Observable() {

    fun onViewAllClick(view: View) {
        FlutterNavigationActivity.openSearchScreen(mContext, fromScreen = "HOME_SCREEN")
    }
}
