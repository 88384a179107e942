/*
 * Keeps the tick icon and the container of a selection row, assigned once. It also has a
 * MasterDataSelectItem slot that a subclass fills through the abstract setData; getData returns
 * that field, which is null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.filter.MasterDataSelectItem;

/**
 * Base binding for row_item_selection_bottomsheet: the tick icon and the row container; subclasses
 * apply the MasterDataSelectItem in setData.
 */
public abstract class RowItemSelectionBottomsheetBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final LinearLayout container;

    /**
     * Protected so that a subclass's setData can store the item here; getData reads nothing else,
     * so an item not stored here is invisible to callers.
     */
    @Nullable
    protected MasterDataSelectItem data;

    protected RowItemSelectionBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconView,
            LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.container = container;
    }

    public abstract void setData(@Nullable MasterDataSelectItem data);

    @Nullable
    public MasterDataSelectItem getData() {
        return data;
    }
}
