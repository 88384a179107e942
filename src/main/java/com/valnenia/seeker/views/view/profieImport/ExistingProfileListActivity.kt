/*
 * Shows a vertical list of profiles fetched by ProfileImportListViewModel. onCreate builds the
 * layout and view model, attaches the activity as a java.util.Observer of that view model, creates
 * the adapter with an empty list, and only then asks the view model to fetch. Results come back
 * through update, which hands the response's dataList to the adapter. The view model is released
 * in onDestroy.
 */
package com.valnenia.seeker.views.view.profieImport

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerListBinding4
import activitybase.ThemedActivity
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.profileImport.ProfileImport
import com.valnenia.seeker.views.model.profileImport.ProfileImportRes
import com.valnenia.seeker.views.utils.setBackArrowIcon
import profileimport.ProfileImportListViewModel
import profiles.ProfileListAdapter
import java.util.Observable
import java.util.Observer

class ExistingProfileListActivity : ThemedActivity(), Observer {
    private var profileImports = mutableListOf<ProfileImport>()
    private lateinit var binding: RecyclerListBinding4
    private lateinit var viewModel: ProfileImportListViewModel
    private lateinit var adapter: ProfileListAdapter

    override fun onDestroy() {
        super.onDestroy()
        viewModel.release()
    }

    private fun initViews() {
        if (intent?.extras != null) {
            // When extras are present, they are expected to hold the parcelable list under this
            // key, and the non-null assertion throws if they do not.
            profileImports = intent.getParcelableArrayListExtra<ProfileImport>("result_profile_list")!!
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_existing_profile_list)
        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setBackArrowIcon(this, supportActionBar)
        binding.toolbarBinding.toolbarTitle.text = resources.getString(R.string.select_an_existing_profile)
        // The view model also receives the binding, and is then set as the layout's variable and
        // observed. It must be created here, before setupRecycler and fetchProfiles use it.
        viewModel = ProfileImportListViewModel(this, binding)
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)
    }

    private fun observeViewModel(observable: Observable) {
        observable.addObserver(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        setupRecycler()
        // Fetching comes last so the adapter already exists when update delivers results.
        viewModel.fetchProfiles()
    }

    private fun setupRecycler() {
        // Starts empty, and rows arrive later through updateProfiles.
        adapter = ProfileListAdapter(this, mutableListOf(), viewModel.getLoading())
        adapter.setViewModel(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = adapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun update(observable: Observable?, o: Any?) {
        if (observable is ProfileImportListViewModel) {
            // Other payload types from the view model are ignored.
            if (o != null && o is ProfileImportRes) {
                run {
                    adapter.updateProfiles(o.dataList)
                }
            }
        }

    }
}
