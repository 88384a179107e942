/*
 * Sets up the delete-account screen by inflating its layout and installing the toolbar with an up
 * arrow and title. It then binds a CheckedChangeHandler, which is given both this activity and the
 * binding. Pressing up behaves the same as back.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.deleteaccount

import activitybase.ThemedActivity
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.databinding.EditTextFormBinding
import deleteviewmodel.CheckedChangeHandler
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.utils.setBackArrowIcon

class DeleteAccountActivity : ThemedActivity() {
    private lateinit var binding: EditTextFormBinding
    private lateinit var viewModel: CheckedChangeHandler

    private fun setUpBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_delete_account)
        setSupportActionBar(binding.includedLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        binding.includedLayout.toolbarTitle.text = resources.getString(R.string.delAccTitle)
        // The handler is built after setContentView because it needs the binding that call
        // creates.
        viewModel = CheckedChangeHandler(this, binding)
        binding.setData(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpBinding()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }
}
