/*
 * Holds two checkbox icons that both start unchecked, plus a click handler that opens
 * EducationalExperienceActivity. selectFirst checks checkTwo and clears checkOne, and selectSecond
 * does the reverse, so at most one icon shows checked once either is tapped.
 */
package employment2

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableInt
import com.valnenia.seeker.views.view.home.profile.modules.educationalQualification.EducationalExperienceActivity
import com.vincent.filepicker.R

class ExperienceCheckViewModel (private val context: Context) {

    val checkOne =ObservableInt(R.drawable.ic_checkbox_uncheck)

    val checkTwo =ObservableInt(R.drawable.ic_checkbox_uncheck)

    private val visibility =ObservableInt(View.GONE)

    fun onAddClick(view: View) {

        context.startActivity(Intent(context, EducationalExperienceActivity::class.java))

    }

    fun selectFirst(view: View) {

        checkTwo.set(R.drawable.ic_checkbox_check)
        checkOne.set(R.drawable.ic_checkbox_uncheck)
    }

    fun selectSecond(view: View) {

        checkOne.set(R.drawable.ic_checkbox_check)
        checkTwo.set(R.drawable.ic_checkbox_uncheck)
    }

  }
