/*
 * Binds an image and a text inside a relative layout to a SkillChipViewModel: the text shows the
 * skill text and a click on the image calls the model's onSkillClicked. With no observable fields,
 * only setting the view model or invalidating marks the binding dirty, and executeBindings then
 * reapplies both views together.
 */
package app.databinding;

import android.util.SparseIntArray;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.profilesettings.SkillChipViewModel;

public class ImageTextBinding2 extends ImageBaseBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    private ItemClickListener clickListener;

    // 0x1 for the view model, 0x2 for a full rebind
    private long dirtyFlags = -1;

    static {
        // No included layouts and no views looked up by id for this layout.
        includedLayouts = null;
        viewsWithIds = null;
    }


    public ImageTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout: 0 root, 1 text, 2 image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private ImageTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange never receives a registered field.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit; together with the view-model bit 0x1 it forms the 0x3 mask
            // that executeBindings tests.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            // Any other id returns false; a value of the wrong type throws ClassCastException at
            // this cast.
            setViewModel((SkillChipViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SkillChipViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is enough to reapply both views because 0x3 contains it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SkillChipViewModel viewModel = this.viewModel;
        java.lang.String viewModelSkillText = null;
        ItemClickListener viewModelOnItemClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the listener and text stay null, so the image loses its
                // click handler and the text is set to null.
                if (viewModel != null) {
                    // read viewModel::onItemClick
                    viewModelOnItemClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new ItemClickListener()) : clickListener).setValue(viewModel));
                    // read viewModel.skillText
                    viewModelSkillText = viewModel.getSkillText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageView.setOnClickListener(viewModelOnItemClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.textView, viewModelSkillText);
        }
    }

    /**
     * Forwards image clicks to the stored model's onSkillClicked.
     */
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private app.profilesettings.SkillChipViewModel value;
        public ItemClickListener setValue(app.profilesettings.SkillChipViewModel value) {
            this.value = value;
            // Returns null for a null model, so the view gets no listener instead of one that
            // would dereference null in onClick.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSkillClicked(arg0); 
        }
    }
}
