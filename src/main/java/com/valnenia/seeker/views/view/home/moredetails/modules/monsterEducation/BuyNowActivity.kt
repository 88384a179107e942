/*
 * Shows a buy-now screen whose spinner lists countries. initBinding sets up a toolbar with a back
 * arrow and reads the "certifiedTitle" extra. It passes that extra to BuyNowCountryList, which
 * becomes the layout's category. setupAdapter then copies that object's countries into a new list
 * that backs BuyNowAdapter. onCreate has to call initBinding before setupAdapter, because the
 * adapter reads from both the view model and the binding's spinner.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.monsterEducation

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.databinding.EditFormBinding7
import app.education.BuyNowCountryList
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.monstereducation.BuyNow
import com.valnenia.seeker.views.model.monstereducation.adapter.BuyNowAdapter
import com.valnenia.seeker.views.utils.setBackArrowIcon
import activitybase.ThemedActivity

class BuyNowActivity : ThemedActivity() {

    private lateinit var binding: EditFormBinding7
    private lateinit var viewModel: BuyNowCountryList
    private lateinit var countryArray: MutableList<BuyNow>

    private fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_now)
        setSupportActionBar(binding.includedView.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        binding.includedView.toolbarTitle.text = resources.getString(R.string.toolbarBuyNowTitle)

        val title: String? = intent.getStringExtra("certifiedTitle")
        // The extra is required: if the launching intent omits "certifiedTitle", the !! throws and
        // the screen fails to open.
        viewModel = BuyNowCountryList(this, title!!)
        binding.setCategory(viewModel)
    }

    private fun setupAdapter() {
        // The countries are added to a fresh ArrayList owned by the activity rather than handing
        // the adapter the view model's own collection.
        countryArray = ArrayList()
        countryArray.addAll(viewModel.getCountries())
        val adapter = BuyNowAdapter(this, countryArray)
        binding.spinner.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        setupAdapter()

    }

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
