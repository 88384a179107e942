/*
 * Edits one education entry through an EducationItemPresenter bound to the activity_edit_edu
 * layout. Callers launch it with start, which serializes the EducationModel to JSON with Gson and
 * passes it for a result, along with a count and an isReplace flag. initScreen reads these back,
 * builds the presenter, binds it and registers the activity as its observer. When isReplace is
 * set, a progress indicator shows for one second before the presenter validates its current model.
 * Activity results are forwarded to the presenter, and the presenter is cleared in onDestroy.
 */
package com.valnenia.seeker.views.view.profilebuilding

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.FormBinding5
import activitybase.ThemedActivity
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profiebuilding.EducationModel
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
import com.valnenia.seeker.views.utils.ScreenTracker
import com.valnenia.seeker.views.utils.setBackArrowIcon
import employment2.EducationItemPresenter
import employment2.EmploymentItemViewModel
import java.util.Observable
import java.util.Observer

class EditEduActivity : ThemedActivity(),
    Observer {

    private lateinit var binding: FormBinding5
    private lateinit var viewModel: EducationItemPresenter
    /**
     * Stays 0 unless the launching intent carries a data extra. In that case it comes from the
     * count extra, defaulting to 1.
     */
    private var count = 0

    companion object {
        /**
         * The result comes back to the context's onActivityResult under requestCode.
         */
        fun start(context: ThemedActivity, user: EducationModel, count: Int, isReplace: Boolean, requestCode: Int) {
            val starter = Intent(context, EditEduActivity::class.java)
            starter.putExtra("data", Gson().toJson(user))
            starter.putExtra("count", count)
            starter.putExtra("isReplace", isReplace)
            context.startActivityForResult(starter, requestCode)
        }
    }

    private fun initScreen() {
        var mEducationModel = EducationModel()
        var isReplace = false
        intent?.extras?.let {
            // Count and isReplace are read only alongside data. Without it, the presenter gets an
            // empty EducationModel and a count of 0.
            if (it.containsKey("data")) {
                val data = it.getString("data")
                mEducationModel = Gson().fromJson(data, EducationModel::class.java)
                count = it.getInt("count", 1)
                isReplace = it.getBoolean("isReplace", false)
            }
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_edu)
        viewModel =
            EducationItemPresenter(this, mEducationModel, count)
        binding.setItem(viewModel)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        binding.toolbar.toolbarTitle.text = resources.getString(R.string.educational_experience)

        if (isReplace) {
            viewModel.progressVisibility.set(View.VISIBLE)
            // hide the progress and validate the entry after a short delay
            Handler(Looper.getMainLooper()).postDelayed({
                // Skips the validation if the activity is already closing when the one-second
                // delay ends.
                if (!this@EditEduActivity.isFinishing) {
                    viewModel.progressVisibility.set(View.GONE)
                    val educationModel: EducationModel = viewModel.educationModel
                    viewModel.validate(educationModel, viewModel.position)
                }
            }, 1000)
        }
        observeViewModel(viewModel)
    }

    private fun observeViewModel(observable: Observable) {
       observable.addObserver(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The presenter sees the result before the base class handles it.
        viewModel.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initScreen()
        // Tracked once per creation here, while onResume also tracks the same screen name on every
        // resume.
        AnalyticsTrackingUtils.getInstance(this).trackScreen("REGISTER_EDIT_EDUCATION_SCREEN")
    }

    override fun onDestroy() {

        super.onDestroy()
        viewModel.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen("REGISTER_EDIT_EDUCATION_SCREEN")
    }

    /**
     * Called for notifications from the presenter registered in initScreen.
     */
    override fun update(observable: Observable?, o: Any?) {
        if (observable is EmploymentItemViewModel) {
            if (o is EducationModel) {
            }
        }
    }
}
