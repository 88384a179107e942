/*
 * Binds a MoreSectionViewModel2 to one row of a menu section: an icon from the section's image
 * resource, a title, a cart count text and a click handler on the whole row. setModel registers
 * the model as observable field 0, so changes notified on it come back through onFieldChange. Both
 * paths set dirty bit 0x1 and request a rebind. executeBindings copies and clears the bits under
 * the lock, reads the model's values and pushes them into the views. One ItemClickListener is
 * created lazily and kept, and the model it forwards to is replaced on each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.home.more.MoreSectionModel;
import com.valnenia.seeker.views.utils.UtilsKt;
import more.MoreSectionViewModel2;

public class MoreSectionLayoutBinding extends MoreSectionBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The right-hand container has an id but no binding tag, so it is mapped to slot 4 and
        // handed to the superclass.
        sViewsWithIds.put(R.id.rl_right, 4);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private ItemClickListener mItemClickListener;

    // dirty flag
    private long mDirtyFlags = -1;

    public MoreSectionLayoutBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills five slots: 0 is the root layout, 1 the icon, 2 the cart count text, 3
        // the title text and 4 the container found by its id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MoreSectionLayoutBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 1 reserves the single observable slot in which setModel registers
        // the model.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[1]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.iconView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvCartCount.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((MoreSectionViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable final MoreSectionViewModel2 Model) {
        // Registering before storing moves the change listener from the old model to the new one,
        // so the old model stops triggering rebinds. A null model only removes the registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other id falls through and reports no change.
        switch (localFieldId) {
            case 0:
                return onModelChanged((MoreSectionViewModel2) object, fieldId);
        }
        return false;
    }

    private boolean onModelChanged(MoreSectionViewModel2 Model, int fieldId) {
        // Field id 0 is the data binding id for a change to the whole object. Only such
        // notifications mark the row dirty, while notifications for single properties return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelSectionImageResource = 0;
        String textViewTextAndroidStringTitle = null;
        MoreSectionModel modelSection = null;
        String modelTitleText = null;
        MoreSectionViewModel2 model = mModel;
        ItemClickListener modelItemClickListenerAndroidViewViewOnClickListenerNull = null;

        // Mask 0x3 covers a model change (0x1) and a full invalidate (0x2), and either one
        // refreshes every view. For example, after construction the flags are 0x2, 0x2 & 0x3 = 2,
        // and the views are set even when no model exists.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model every local keeps its default: the texts are cleared,
            // bindImageResource receives 0, and the row's click listener is removed.
            if (model != null) {
                // read model.section
                modelSection = model.getSection();
                // read model.updateCartVisibility()
                textViewTextAndroidStringTitle = model.updateCartVisibility();
                // read model.titleText
                modelTitleText = model.getTitleText();
                // read model::onItemClick
                ItemClickListener modelItemClickListener = mItemClickListener;
                // Creates the shared listener only once. With a non-null model, its setModel
                // returns the listener itself, so the row keeps the same listener object with an
                // updated model.
                modelItemClickListenerAndroidViewViewOnClickListenerNull = (modelItemClickListener == null) ? (mItemClickListener = new ItemClickListener()) : modelItemClickListener;
                modelItemClickListenerAndroidViewViewOnClickListenerNull = modelItemClickListenerAndroidViewViewOnClickListenerNull.setModel(model);
            }


            // The section can be null even when the model is not, and the image resource then
            // stays 0.
            if (modelSection != null) {
                // read model.section.imageResource
                modelSectionImageResource = modelSection.getImageResource();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            UtilsKt.bindImageResource(this.iconView, modelSectionImageResource);
            this.rootLayout.setOnClickListener(modelItemClickListenerAndroidViewViewOnClickListenerNull);
            TextViewBindingAdapter.setText(this.tvTitle, modelTitleText);
            TextViewBindingAdapter.setText(this.tvCartCount, textViewTextAndroidStringTitle);
        }
    }

    // Listener Stub Implementations
    public static class ItemClickListener implements android.view.View.OnClickListener {
        @Nullable
        private MoreSectionViewModel2 model;

        /**
         * Returning null for a null model lets the caller pass the result straight to
         * setOnClickListener and so clear the handler.
         */
        public ItemClickListener setModel(@Nullable MoreSectionViewModel2 model) {
            this.model = model;
            return (model == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model stored at the last binding pass.
            model.onItemClick(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
