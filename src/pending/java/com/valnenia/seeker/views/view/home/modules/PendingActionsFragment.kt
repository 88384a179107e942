/*
 * Shows pending actions as pages in a ViewPager with a circle indicator, and drops a page when a
 * matching event arrives. onCreateView decodes the "data" JSON into the response, inflates the
 * layout and creates the view model with the number of pending actions. It then binds and observes
 * that view model and builds the pager from the view model's filtered list. The fragment is
 * registered on the EventBus between onAttach and onDetach, and a type 1 event removes the page
 * whose name equals the event key. The pager adapter owns the mutable item list that removals
 * change.
 */
package com.valnenia.seeker.views.view.home.modules

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import databinding.FragmentPendingActionsBinding
import com.google.gson.Gson
import com.valnenia.seeker.views.R
import com.valnenia.seeker.views.model.home.modules.pendingactions.PendingAction
import com.valnenia.seeker.views.model.home.modules.pendingactions.PendingActionEvent
import com.valnenia.seeker.views.model.home.modules.pendingactions.PendingActionsRes
import com.valnenia.seeker.views.view.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewmodel.PendingActionsViewModel
import java.util.Observable
import java.util.Observer

class PendingActionsFragment : BaseFragment(), Observer {

    private lateinit var binding: FragmentPendingActionsBinding
    private lateinit var viewModel: PendingActionsViewModel
    /**
     * Starts empty and is replaced only when the arguments hold "data". Later code dereferences
     * its section and action list with !!, so both must be present.
     */
    private var pendingActionsRes = PendingActionsRes()

    private fun observe(observable: Observable) {
        observable.addObserver(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if(arguments != null && arguments!!.containsKey("data")) {
            val data = arguments?.getString("data")
            pendingActionsRes = Gson().fromJson(data, PendingActionsRes::class.java)
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pending_actions, container, false)
        viewModel = PendingActionsViewModel(appContext,
            pendingActionsRes.pendingActionSection!!.pendingActions!!.size)
        binding.viewModel = viewModel
        observe(viewModel)
        setupPager()
        return binding.root
    }

    private fun setupPager() {
        val items = viewModel.filterActions(pendingActionsRes.pendingActionSection!!.pendingActions!!.toMutableList())
        // With no items the pager gets no adapter, and the view model is told position 0 instead.
        if(items.size > 0) {
            binding.vpPendingActions.adapter = PendingActionsPagerAdapter(childFragmentManager, items)
            binding.circleIndicator.setViewPager(binding.vpPendingActions)
        } else {
            viewModel.setPosition(0)
        }
    }

    override fun update(o: Observable?, arg: Any?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.dispose()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateEvent(event: PendingActionEvent) {
        when (event.type) {
            // Posting runs the removal later from the pager's message queue, after any pending
            // layout; other event types are ignored.
            1 -> binding.vpPendingActions.post { scrollToActionEvent(event) }
            else -> {
            }
        }
    }

    private fun scrollToActionEvent(event: PendingActionEvent) {
        (binding.vpPendingActions.adapter as? PendingActionsPagerAdapter)?.let {
            var index = it.removeItemByName(event.key!!)
            // Re-attaches the indicator to the pager after the page count has changed.
            binding.circleIndicator.setViewPager(binding.vpPendingActions)
            if (index >= 0) {
                val pageCount = (binding.vpPendingActions.adapter as PendingActionsPagerAdapter).count
                // Clamps the old index to the last remaining page. For example, with three pages
                // and the last one (index 2) removed, the count is 2 and the index becomes 1.
                while (index >= pageCount) {
                    index--
                }
                if (pageCount > 0 && index < 0) {
                    binding.vpPendingActions.setCurrentItem(0, true)
                } else {
                    binding.vpPendingActions.setCurrentItem(index, true)
                }
                // Passes the new page count, not the selected index.
                viewModel.setPosition(pageCount)
            }
        }
    }

    inner class PendingActionsPagerAdapter(
        fm: FragmentManager,
        private val items: MutableList<PendingAction?>
    ) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return ItemPendingActionsFragment.newInstance(items[position]!!)
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so pages are rebuilt and a removed item's page goes away.
            return POSITION_NONE
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return items[position]?.name
        }

        fun removeItemByName(name: String): Int {
            // Matches the first item whose name equals the given name. Items with a null name
            // never match, and only the first of any duplicates is removed.
            val item = items.find { return@find it?.name.equals(name) }
            return if (item != null) {
                val index = items.indexOf(item)
                items.remove(item)
                notifyDataSetChanged()
                index
            } else {
                -1
            }
        }

    }

    companion object

}
