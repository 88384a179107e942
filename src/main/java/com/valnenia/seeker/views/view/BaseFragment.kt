package com.valnenia.seeker.views.view

import android.content.Context
import androidx.fragment.app.Fragment

/***
 * Purpose:This fragment is base class for all fragment to attach context in onAttach().
 */
open class BaseFragment : Fragment() {
    /**
     * Set in onAttach, so reading it before the fragment is attached throws.
     */
    protected lateinit var mContext: Context
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }
}
