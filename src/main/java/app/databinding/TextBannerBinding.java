/*
 * Abstract binding with a single TextView. A subclass's setItem supplies the
 * MasterDataItemViewModel, which it can hold in the protected item field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.filter.MasterDataItemViewModel;

public abstract class TextBannerBinding extends ViewDataBinding {

    public final TextView textView;

    protected MasterDataItemViewModel item;

    protected TextBannerBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setItem(MasterDataItemViewModel item);

}
