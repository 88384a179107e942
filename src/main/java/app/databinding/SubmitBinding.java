/*
 * Binds a submit screen to a JobPreferenceViewModel, whose contentVisibility observable sets the
 * visibility of the inner content layout. setViewModel sets bit 0x2, a change of the observable
 * sets bit 0x1 and invalidateAll sets 0x4. executeBindings takes and clears the flags, and the
 * single mask 0x7 covers all three bits, so any of them re-reads the observable and applies it.
 * The button, frame container and app bar include go to the superclass and get no data here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;

import app.priretec.JobPreferenceViewModel;

public class SubmitBinding extends FrameButtonBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots found by id: toolbar include 2, the container from another module's resources 4,
        // submit button 5. The six slots also hold root 0, content 1 and loading include 3.
        viewsWithIds.put(R.id.toolbarLayout, 2);
        viewsWithIds.put(com.language.R.id.container, 4);
        viewsWithIds.put(R.id.btnSubmit, 5);
    }
    // views
    private final LinearLayout containerLayout;
    private final LinearLayout contentLayout;
    private final LoadingProgressBinding toolbarInclude;
    // state
    private long dirtyFlags = -1L;

    public SubmitBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }
    private SubmitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the contentVisibility observable registered under id 0.
        super(bindingComponent, root, 1
            , (Button) bindings[5]
            , (FrameLayout) bindings[4]
            , (bindings[2] != null) ? AppBarBinding2.bind((View) bindings[2]) : null
            );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.toolbarInclude = (bindings[3] != null) ? LoadingProgressBinding.bind((View) bindings[3]) : null;
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and lies inside mask 0x7, so the next pass reads and
                // applies the visibility.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((JobPreferenceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(JobPreferenceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // A new view model needs its observable re-read and re-registered, which bit 0x2
            // triggers through mask 0x7.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContentVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibility(ObservableInt viewModelContentVisibility, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock lets changes that arrive during the pass set fresh bits for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        JobPreferenceViewModel viewModel = this.viewModel;
        // With no view model or no observable the visibility stays 0, View.VISIBLE, so the content
        // shows.
        int viewModelContentVisibilityGet = 0;
        ObservableInt viewModelContentVisibility = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.contentVisibility
                    viewModelContentVisibility = viewModel.getContentVisibility();
                }
            // Keeps local field 0 pointing at the current view model's observable so its changes
            // reach onFieldChange case 0.
            updateRegistration(0, viewModelContentVisibility);


                if (viewModelContentVisibility != null) {
                    // read viewModel.contentVisibility.get()
                    viewModelContentVisibilityGet = viewModelContentVisibility.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: the observable changes from 0 to 8, View.GONE. Flags become 0x1, and 0x1 &
            // 0x7 is 1, so the value 8 is read and the content layout is hidden.
            this.contentLayout.setVisibility(viewModelContentVisibilityGet);
        }
    }
}
