package activitybase

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    protected lateinit var mContext: Context

    /** The same context under the name the home and wizard fragments read. */
    val appContext: Context get() = mContext

    /**
     * mContext is set only here, so reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    /** Shows or hides the host screen's action bar. */
    protected fun setToolbarVisible(visible: Boolean) {
        val bar = (activity as? AppCompatActivity)?.supportActionBar ?: return
        if (visible) bar.show() else bar.hide()
    }
}
