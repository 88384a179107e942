/*
 * Holds one hard-coded course description and starts BuyNowActivity for it. The constructor fills
 * a MonsterEducation with six fixed ObservableField strings. onBuyNowClick reads the course title
 * from that object and passes it in an Intent started from the stored activity.
 */
package app.education

import android.content.Intent
import android.view.View
import androidx.databinding.ObservableField
import com.valnenia.seeker.views.model.monstereducation.MonsterEducation
import com.valnenia.seeker.views.view.home.moredetails.modules.monsterEducation.BuyNowActivity
import com.valnenia.seeker.views.view.home.moredetails.modules.monsterEducation.MonsterEducationActivity

class CertifiedCoursePresenter(monsterEducationActivity: MonsterEducationActivity) {
    private val activity: MonsterEducationActivity
    val course: MonsterEducation

    init {
        this.activity = monsterEducationActivity
        // The arguments are positional, so reordering these six strings changes which
        // MonsterEducation field each one lands in.
        course = MonsterEducation(
            ObservableField("Certified SEO Professional VS-1084"),
            ObservableField("Course Type: Certification"),
            ObservableField("Keywords: Certificate in SEO | SEO Professional | SEO Courses"),
            ObservableField("Course Provider: VSkills - Govt. Certification"),
            ObservableField("INR 4999.00"),
            ObservableField("Vskills certification for SEO Professional assesses the candidate as per the company's need for web site promotion and optimization on search engine. The certification tests the candidates on various areas in search engine optimization which includes the knowledge of SEO and SEM concepts, on-page and off-page optimization, analytics and social media marketing.")
        )
    }

     fun onBuyNowClick(view: View) {
        val intent = Intent(activity, BuyNowActivity::class.java)
        // The title is read with get() at click time, so the extra carries the field's current
        // value, possibly null, under the key certifiedTitle.
        intent.putExtra("certifiedTitle", course.certifiedTitle.get())
        activity.startActivity(intent)
    }
}
