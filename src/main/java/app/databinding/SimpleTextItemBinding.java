/*
 * Binds one selectable text row to a ProfileImportSelection. executeBindings fills the text view
 * from the item's buildTitleText and routes clicks on the inner layout to the item's onConfirm. It
 * watches no observables, so only setItem (bit 0x1) and invalidateAll (bit 0x2) mark it dirty;
 * both change the flags under synchronized(this) and then schedule a rebind.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import profileimport.ProfileImportSelection;

public class SimpleTextItemBinding extends ContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;


    static {
        sIncludes = null;
        // Both are null: there are no includes and no untagged views with ids, so every mapped
        // view comes from binding tags.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout containerLayout;

    @NonNull
    private final TextView textView;

    /**
     * -1 sets every bit, so hasPendingBindings is true until the constructor's invalidateAll
     * replaces the value with 0x2.
     */
    private long dirtyFlags = -1;


    public SimpleTextItemBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Three slots: slot 0 is handed to the superclass as container, and slots 1 and 2 are the
        // inner layout and the text view.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }

    private SimpleTextItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // 0 observable slots, which is why onFieldChange always returns false.
        super(_bindingComponent, _root, 0
            , (LinearLayout) _bindings[0]
            );
        this.containerLayout = (LinearLayout) _bindings[1];
        this.containerLayout.setTag(null);
        this.textView = (TextView) _bindings[2];
        this.textView.setTag(null);
        this.container.setTag(null);
        setRootTag(_root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No updateRegistration call exists here, so nothing can report a field change.
        return false;
    }

    @Override
    public void setItem(@Nullable ProfileImportSelection Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 2 is the variable id that setVariable maps to the item.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; other ids return false. A value for id 2 that is not a
        // ProfileImportSelection throws ClassCastException.
        if (2 == variableId) {
            setItem((ProfileImportSelection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setItem that arrives during this
        // pass leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Spanned itemBuildTitleText = null;
        ProfileImportSelection Item = this.item;
        ClickHandler ItemOnConfirmAndItemListenerSetValueItem = null;

        // Both bits share the 0x3 mask, so a new item and a full invalidate do the same work. With
        // a null item the text and the listener stay null, which clears the text and removes the
        // click listener.
        if ((dirtyFlags & 0x3L) != 0 && Item != null) {
                itemBuildTitleText = Item.buildTitleText();

                // The handler is created once and reused across items; only its held value
                // changes.
                if (listener == null) {
                    listener = new ClickHandler();
                }
                ItemOnConfirmAndItemListenerSetValueItem = listener.setValue(Item);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.containerLayout.setOnClickListener(ItemOnConfirmAndItemListenerSetValueItem);
            TextViewBindingAdapter.setText(this.textView, itemBuildTitleText);
        }
    }

    public static class ClickHandler implements View.OnClickListener{
        @Nullable
        private ProfileImportSelection value;
        @Override
        public void onClick(View arg0) {
            // Reached only while an item is held, because setValue hands back null for a null
            // item.
            this.value.onConfirm(arg0);
        }

            public ClickHandler setValue(ProfileImportSelection value) {
                this.value = value;
                // Returning null for a null item leaves the layout with no listener.
                return value == null ? null : this;
            }
    }

    private  ClickHandler listener;
}
