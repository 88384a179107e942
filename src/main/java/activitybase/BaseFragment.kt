package activitybase

import android.content.Context
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    protected lateinit var mContext: Context

    /**
     * mContext is set only here, so reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }
}
