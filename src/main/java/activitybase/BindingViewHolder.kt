/*
 * Holder that creates a data binding for its root view when it is constructed and can release that
 * binding later.
 */
package activitybase

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
    var binding: ViewDataBinding? = null
        private set

    init {
        this.ensureBinding()
    }

    fun ensureBinding() {
        // Binds only once, so later calls reuse the existing binding object instead of calling
        // DataBindingUtil.bind again.
        if (this.binding == null) {
            this.binding = DataBindingUtil.bind(rootView)
        }
    }

    fun unbind() {
        if (this.binding != null) {
            this.binding!!.unbind()
        }
    }
}
