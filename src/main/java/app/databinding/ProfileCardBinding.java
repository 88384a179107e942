/*
 * Binds a FilterChipViewModel to a card whose root RelativeLayout is clickable. The card shows the
 * model's label in categoryName and its selected count in tvSelectedCount, and the count's
 * visibility also comes from the model. Setting the model sets dirty bit 0x1 and invalidateAll
 * sets 0x2; executeBindings applies every value whenever either bit is set. One
 * ProfileCardClickListener is created on first need and re-pointed at each model, and clicks call
 * onChipClick on that model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.jobs.filter.FilterChipViewModel;

public class ProfileCardBinding extends ItemFilterCatBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout mboundView0;
    private ProfileCardClickListener mClickListener;
    private long mDirtyFlags = -1L;

    public ProfileCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots come from binding tags: the root, then two TextViews that are passed to
        // ItemFilterCatBinding as categoryName and tvSelectedCount.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProfileCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local observable field count; nothing is observed, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        this.categoryName.setTag(null);
        this.tvSelectedCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false without changing state.
        if (2 == variableId) {
            setViewModel((FilterChipViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FilterChipViewModel ProfileCard) {

        this.viewModel = ProfileCard;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops a pending 0x1, which is harmless because both bits fall in mask
            // 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        app.jobs.filter.FilterChipViewModel ProfileCard = this.viewModel;
        java.lang.String sbProfileCardSelectedCount = null;
        int sbProfileCardVisibility = 0;
        java.lang.String sbProfileCardLabel = null;
        ProfileCardClickListener ProfileCardListener1 = null;

        // With a null model every value keeps its default: label and count are null, the listener
        // is null so the card no longer reacts to clicks, and the visibility is 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if (ProfileCard != null) {
                sbProfileCardSelectedCount = ProfileCard.getSelectedCount();
                ProfileCardListener1 = mClickListener;
                if (ProfileCardListener1 == null) {
                    ProfileCardListener1 = new ProfileCardClickListener();
                    mClickListener = ProfileCardListener1;
                }
                // For a non-null model bindItem returns the listener itself, so one instance is
                // reused across rebinds.
                ProfileCardListener1 = ProfileCardListener1.bindItem(ProfileCard);
                sbProfileCardVisibility = ProfileCard.getVisibility();
                sbProfileCardLabel = ProfileCard.getLabel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setOnClickListener(ProfileCardListener1);
            TextViewBindingAdapter.setText(this.categoryName, sbProfileCardLabel);
            TextViewBindingAdapter.setText(this.tvSelectedCount, sbProfileCardSelectedCount);
            this.tvSelectedCount.setVisibility(sbProfileCardVisibility);
        }
    }

    public static class ProfileCardClickListener implements android.view.View.OnClickListener {
        private FilterChipViewModel mCard;

        public ProfileCardClickListener bindItem(FilterChipViewModel Card) {
            this.mCard = Card;
            // Returning null for a null card keeps a listener without a model from being attached,
            // since onClick calls mCard without a check.
            return (Card == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mCard.onChipClick(arg0);
        }
    }
}
