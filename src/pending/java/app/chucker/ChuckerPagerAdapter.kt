/*
 * Backs a two-tab pager in which getItem and getPageTitle both map position 0 to the transaction
 * list and every other position to the throwable list, with each getItem call creating a new
 * fragment.
 */
package app.chucker

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.i0_2
import com.chuckerteam.chucker.R
import java.lang.ref.WeakReference
import throwable.ThrowableListFragment
import transaction.TransactionListFragment

internal class ChuckerPagerAdapter(
    context: Context,
    fm: FragmentManager
) : i0_2(
    fm,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    private val contextRef: WeakReference<Context> = WeakReference(context)

    override fun getCount() = 2

    override fun getItem(position: Int): Fragment =
        if (position == 0) TransactionListFragment.newInstance() else ThrowableListFragment.newInstance()

    override fun getPageTitle(position: Int): CharSequence? {
        // The context is held weakly, so once it is collected the tab title is null rather than
        // the adapter keeping the context alive.
        val context = contextRef.get() ?: return null
        return context.getString(
            if (position == 0) R.string.chucker_tab_network else R.string.chucker_tab_errors
        )
    }

    companion object
}
