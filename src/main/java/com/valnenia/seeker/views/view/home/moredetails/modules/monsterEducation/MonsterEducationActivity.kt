/*
 * Shows the certified courses screen: a toolbar with a back arrow and a CertifiedCoursePresenter
 * bound to the layout as its model. Both are set once in onCreate, and the toolbar's up arrow
 * behaves like the system back action.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.monsterEducation

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.databinding.ReadMoreBinding
import app.education.CertifiedCoursePresenter
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.setBackArrowIcon
import activitybase.ThemedActivity

class MonsterEducationActivity : ThemedActivity() {

    private lateinit var binding: ReadMoreBinding
    private lateinit var viewModel: CertifiedCoursePresenter

    private fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monster_education)
        setSupportActionBar(binding.includedLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        binding.includedLayout.toolbarTitle.text = resources.getString(R.string.toolbarMonsterEduTitle)

        // The presenter is created after the toolbar is ready and gets only the activity, not the
        // binding; it reaches the layout solely through setModel.
        viewModel = CertifiedCoursePresenter(this)
        binding.setModel(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()

    }

    /**
     * The toolbar's up arrow arrives as android.R.id.home and is handled as a back press; every
     * other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }

    }
}
