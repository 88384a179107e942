/*
 * Binds the rating row to a RelevanceFeedbackViewModel, so that a change of the rating bar goes to
 * the view model's onRatingChanged. The rating bar and the model field are inherited from
 * RatingBarBinding. This class fills them, tracks dirty bits and, in executeBindings, installs or
 * clears one reused OnRatingBarChangeListenerImpl. After setModel, the listener points at the new
 * model only once a rebind pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;

import com.valnenia.seeker.views.R;

import app.jobalert2.RelevanceFeedbackViewModel;

/**
 * Binding for item_feedback_job, the relevance rating row: a change of its rating bar sends the
 * feedback (model.onRatingChanged).
 */
public class ItemFeedbackJobBinding extends RatingBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The rating bar gets slot 1 and the root slot 0, hence the 2 slots requested from
        // mapBindings.
        sViewsWithIds.put(R.id.ratingBar, 1);
    }

    @Nullable
    private OnRatingBarChangeListenerImpl mModelOnRatingChangedAndroidWidgetRatingBarOnRatingBarChangeListener;
    // 0x1 is the model, 0x2 the full rebind.
    private long mDirtyFlags = -1L;

    public ItemFeedbackJobBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemFeedbackJobBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The rating bar found by mapBindings is handed to the superclass constructor.
        // executeBindings reaches it as this.ratingBar.
        super(bindingComponent, root, 0
                , (AppCompatRatingBar) bindings[1]
                );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass runs even if no model is ever set, which leaves the bar with
        // no listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 maps to setModel; any other id returns false.
        if (2 == variableId) {
            setModel((RelevanceFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable RelevanceFeedbackViewModel model) {
        // Writes the inherited field that executeBindings reads back as this.mModel.
        this.mModel = model;
        synchronized (this) {
            // ORed so an earlier full-rebind bit survives; either bit leads to the same full
            // update.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset under the lock, so bits set during the update schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.RatingBar.OnRatingBarChangeListener modelOnRatingChangedAndroidWidgetRatingBarOnRatingBarChangeListener = null;
        RelevanceFeedbackViewModel model = this.mModel;

        // With a null model the listener stays null, and setListeners removes any earlier one from
        // the bar.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                modelOnRatingChangedAndroidWidgetRatingBarOnRatingBarChangeListener = (((mModelOnRatingChangedAndroidWidgetRatingBarOnRatingBarChangeListener == null)
                        ? (mModelOnRatingChangedAndroidWidgetRatingBarOnRatingBarChangeListener = new OnRatingBarChangeListenerImpl())
                        : mModelOnRatingChangedAndroidWidgetRatingBarOnRatingBarChangeListener).setValue(model));
            }
            // The trailing null means no two-way rating listener is attached; only the view
            // model's callback sees changes.
            RatingBarBindingAdapter.setListeners(this.ratingBar, modelOnRatingChangedAndroidWidgetRatingBarOnRatingBarChangeListener, null);
        }
    }

    public static class OnRatingBarChangeListenerImpl implements android.widget.RatingBar.OnRatingBarChangeListener {
        private RelevanceFeedbackViewModel value;

        public OnRatingBarChangeListenerImpl setValue(RelevanceFeedbackViewModel value) {
            this.value = value;
            // A null target yields a null listener, so the adapter clears the bar's listener
            // instead of leaving one that calls a null target.
            return value == null ? null : this;
        }

        @Override
        public void onRatingChanged(android.widget.RatingBar arg0, float arg1, boolean arg2) {
            // Passes the bar, the new rating and the from-user flag straight to the view model.
            this.value.onRatingChanged(arg0, arg1, arg2);
        }
    }
}
