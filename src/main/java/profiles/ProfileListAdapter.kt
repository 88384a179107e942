/*
 * Binds each ProfileImport to a row_item_profile row through a ProfileImportSelection built on
 * every bind, and lets callers replace the rows wholesale. The adapter edits the list passed to
 * its constructor in place, so the caller's list changes with it.
 */
package profiles

import activitybase.BindingRecyclerAdapter
import activitybase.BindingViewHolder
import android.content.Context
import androidx.databinding.ObservableInt
import com.valnenia.seeker.views.R
import app.databinding.ContainerBinding
import com.valnenia.seeker.views.model.profileImport.ProfileImport
import profileimport.ProfileImportSelection
import java.util.Observable

class ProfileListAdapter(
    private val context: Context,
    private val profiles: MutableList<ProfileImport>,
    private val progressVisibility: ObservableInt
) : BindingRecyclerAdapter() {

    private lateinit var binding: ContainerBinding
    private lateinit var profileListVm: ProfileImportSelection
    private var viewModel: Observable? = null

    override fun getLayoutIdForPosition(position: Int): Int =
        R.layout.row_item_profile

    override fun getItemCount(): Int = profiles.size

    /**
     * holder.binding must be a ContainerBinding, or the cast throws ClassCastException. The
     * binding and profileListVm fields hold only the most recent bind.
     */
    override fun getItemForPosition(holder: BindingViewHolder, position: Int): Any? {
        profileListVm = ProfileImportSelection(context, profiles[position], holder)
        binding = holder.binding as ContainerBinding
        binding.setItem(profileListVm)
        return profileListVm
    }

    fun updateProfiles(profiles: List<ProfileImport>?) {
        // A null argument leaves the current rows unchanged, while an empty list clears every row.
        if (profiles != null) {
            this.profiles.clear()
            this.profiles.addAll(profiles)
            notifyDataSetChanged()
        }
    }

    fun setViewModel(viewModel: Observable) {
        this.viewModel = viewModel
    }
}
