/*
 * Shows the profile screen inside a single container. onCreate copies deep-link and account values
 * from the launching intent, sets up a toolbar with a back arrow and title, and then places a
 * ProfileFragment built from those values. When an activity started with request code 1113 or 256
 * returns data, that data is reposted as a ProfileEvent on the default EventBus. The toolbar's up
 * button goes back and raises a flag on HomeActivity.
 */
package com.valnenia.seeker.views.view

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import activitybase.ThemedActivity
import app.databinding.ProfileActivityBinding
import app.profile5.ProfileFragment
import org.greenrobot.eventbus.EventBus
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.events.ProfileEvent
import com.valnenia.seeker.views.utils.Utils
import com.valnenia.seeker.views.view.home.HomeActivity

class ProfileActivity : ThemedActivity() {
    private lateinit var binding: ProfileActivityBinding
    private var profileFragment: ProfileFragment? = null
    private var isFromDeepLink = false
    private var deeplinkUrl = ""
    private var accountId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.includedState.toolbar)
        // Each extra is read only when its key is present, so a missing key keeps the default. The
        // account id also falls back to an empty string if getString yields null.
        if (intent.extras != null) {
            if (intent.extras!!.containsKey("isFromDeepLink")) isFromDeepLink =
                intent.extras!!.getBoolean(
                    "isFromDeepLink", false
                )
            if (intent.extras!!.containsKey("deeplink_url")) deeplinkUrl =
                intent.extras!!.getString(
                    "deeplink_url", ""
                )
            if (intent.extras!!.containsKey("wzrk_acct_id")) accountId =
                intent?.extras?.getString(
                    "wzrk_acct_id", ""
                ) ?: ""
        }
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        Utils.setBackArrowIcon(this, actionBar)

        binding.includedState.toolbarTitle.text = resources.getString(R.string.profile)

        // show the profile fragment
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // replace() removes whatever fragment the container already holds. Each onCreate,
        // including one after recreation, therefore shows a fresh fragment built from the current
        // intent.
        profileFragment = ProfileFragment.newInstance(isFromDeepLink, deeplinkUrl, accountId)
        fragmentTransaction.replace(binding.container.id, profileFragment!!).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only these two codes are relayed. A result with null data is dropped rather than posted.
        if (requestCode == 1113 || requestCode == 256) {
            if (data != null) {
                val profileEvent = ProfileEvent(requestCode, data)
                EventBus.getDefault().post(profileEvent)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            // The flag is set after onBackPressed has already been called.
            HomeActivity.isHomeActivity = true
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
