/*
 * Shows a fixed horizontal row of five hard-coded titles through NewInFounditAdapter. The fragment
 * takes no arguments and has no view model: each view creation refills the titles and attaches the
 * adapter.
 */
package com.valnenia.seeker.views.view.home.modules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import bc.FragmentHomeNewInFounditBinding
import com.valnenia.seeker.views.view.BaseFragment
import ad.NewInFounditAdapter
import java.util.ArrayList

class FragmentHomeNewInFoundit : BaseFragment() {
    private lateinit var mBinding: FragmentHomeNewInFounditBinding
    private lateinit var newInFounditAdapter: NewInFounditAdapter
    /**
     * This list is a field, so it can outlive a single view and carry entries from an earlier
     * call.
     */
    private var titles = ArrayList<String>()
    companion object

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = FragmentHomeNewInFounditBinding.inflate(inflater)
        mBinding = view

        // requireContext throws if the fragment is not attached, so the adapter always gets a
        // context here.
        val mContext = requireContext()
        newInFounditAdapter = NewInFounditAdapter(mContext)
        // Clearing first keeps the list at exactly five entries when onCreateView runs again on
        // the same instance.
        titles.clear()
        titles.add("Resume Builder")
        titles.add("Skill Test")
        titles.add("Zuno")
        titles.add("Courses")
        titles.add("Interview AI")
        newInFounditAdapter.setItems(titles)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.recyclerView.adapter = newInFounditAdapter
        // This setting tells the RecyclerView that content changes will not alter its own size.
        mBinding.recyclerView.setHasFixedSize(true)
        newInFounditAdapter.notifyDataSetChanged()

        return mBinding.root
    }

}
