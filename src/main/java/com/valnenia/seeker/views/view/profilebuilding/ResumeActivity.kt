/*
 * Shows the "how do you want to start" screen. It inflates the layout through data binding, sets
 * up a toolbar with a back arrow and title, and binds a ProfileBuildingViewModel3 created with
 * this activity. The soft keyboard is hidden while the views are built and again 300 ms after
 * every resume. Both the toolbar's up arrow and the system back button go through onBackPressed,
 * which calls HomeActivity.isAppLaunched before the default back handling.
 */
package com.valnenia.seeker.views.view.profilebuilding

import activitybase.ThemedActivity
import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.coroutineScope
import app.databinding.SimpleBinding2
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.setBackArrowIcon
import com.valnenia.seeker.views.view.home.HomeActivity
import employment2.ProfileBuildingViewModel3
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ResumeActivity : ThemedActivity(), Observer {

    private lateinit var binding: SimpleBinding2
    private lateinit var viewModel: ProfileBuildingViewModel3

    companion object{
        private val TAG = ResumeActivity::class.java.simpleName
    }

    private fun initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_resume);
        setSupportActionBar(binding.footerInclude.toolbar)

        val actionBar = supportActionBar

        actionBar?.setDisplayHomeAsUpEnabled(true)

        setBackArrowIcon(this, actionBar)

        binding.footerInclude.toolbarTitle.text = resources.getString(R.string.how_do_you_want_to_start)

        viewModel = ProfileBuildingViewModel3(this)
        binding.setViewModel(viewModel)

        // If no view has focus yet, the non-null assertion throws and the empty catch swallows it,
        // so the keyboard step is skipped instead of failing onCreate.
        try {
            val imm = this.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0)
        }catch (e: Exception){

        }
    }

    override fun onBackPressed() {
        HomeActivity.isAppLaunched(this, true)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun update(o: Observable?, arg: Any?) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        try {
            lifecycle.coroutineScope.launch(Dispatchers.Main) {
                // Focus is read only after the wait and is checked for null, so the keyboard is
                // hidden from whichever view holds focus 300 ms after resume, or left alone if
                // none does.
                delay(300)
                if (currentFocus != null) {
                    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                }

            }
        } catch (e: Exception) {
        }

        super.onResume()
    }
}
