/*
 * Abstract binding built around an AutoApplyViewModel. It holds typed references to two
 * ImageViews, three buttons, three AppCompat icons, a scroll view, eight RelativeLayout sections,
 * a list inside a swipe-refresh container, an included EmptyStateBinding and eleven text fields.
 * The constructor only stores what a concrete subclass passes in; binding the model to these views
 * is left to that subclass's setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.autoapply.AutoApplyViewModel;

public abstract class ProfileBinding4 extends ViewDataBinding {
    public final ImageView imageAvatar;
    public final Button buttonEdit;
    public final Button buttonSave;
    public final Button buttonCancel;
    public final ImageView imageBanner;
    public final AppCompatImageView iconBack;
    public final AppCompatImageView iconShare;
    public final AppCompatImageView iconMore;
    public final NestedScrollView scrollContent;
    public final RelativeLayout layoutSection0;
    public final RelativeLayout layoutSection1;
    public final RelativeLayout layoutSection2;
    public final RelativeLayout layoutSection3;
    public final RelativeLayout layoutSection4;
    public final RelativeLayout layoutSection5;
    public final RelativeLayout layoutSection6;
    public final RelativeLayout layoutSection7;
    public final RecyclerView listItems;
    public final SwipeRefreshLayout refreshLayout;
    public final EmptyStateBinding includedContent;
    public final TextView textField1;
    public final TextView textField2;
    public final TextView textField3;
    public final TextView textField4;
    public final TextView textField5;
    public final TextView textField6;
    public final TextView textField7;
    public final TextView textField8;
    public final TextView textField9;
    public final TextView textField10;
    public final TextView textField11;
    protected AutoApplyViewModel mModel;

    /**
     * Thirty views and one included binding arrive by position. Many share a type (eight
     * RelativeLayouts, eleven TextViews, three icons, three buttons), so swapping two of them
     * compiles and silently wires the wrong view.
     */
    protected ProfileBinding4(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageAvatar, Button buttonEdit, Button buttonSave, Button buttonCancel,
        ImageView imageBanner, AppCompatImageView iconBack, AppCompatImageView iconShare,
        AppCompatImageView iconMore, NestedScrollView scrollContent,
        RelativeLayout layoutSection0, RelativeLayout layoutSection1, RelativeLayout layoutSection2,
        RelativeLayout layoutSection3, RelativeLayout layoutSection4, RelativeLayout layoutSection5,
        RelativeLayout layoutSection6, RelativeLayout layoutSection7, RecyclerView listItems,
        SwipeRefreshLayout refreshLayout, EmptyStateBinding includedContent, TextView textField1,
        TextView textField2, TextView textField3, TextView textField4, TextView textField5,
        TextView textField6, TextView textField7, TextView textField8, TextView textField9,
        TextView textField10, TextView textField11) {
        // The base constructor receives the observable slot count; everything after it only copies
        // references, with no tagging or rebind.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageAvatar = imageAvatar;
        this.buttonEdit = buttonEdit;
        this.buttonSave = buttonSave;
        this.buttonCancel = buttonCancel;
        this.imageBanner = imageBanner;
        this.iconBack = iconBack;
        this.iconShare = iconShare;
        this.iconMore = iconMore;
        this.scrollContent = scrollContent;
        // layoutSection0 to layoutSection7 map one to one with their parameters by position.
        this.layoutSection0 = layoutSection0;
        this.layoutSection1 = layoutSection1;
        this.layoutSection2 = layoutSection2;
        this.layoutSection3 = layoutSection3;
        this.layoutSection4 = layoutSection4;
        this.layoutSection5 = layoutSection5;
        this.layoutSection6 = layoutSection6;
        this.layoutSection7 = layoutSection7;
        this.listItems = listItems;
        this.refreshLayout = refreshLayout;
        this.includedContent = includedContent;
        // textField1 to textField11 follow the parameter order, so position n in the subclass call
        // decides which view becomes textFieldn.
        this.textField1 = textField1;
        this.textField2 = textField2;
        this.textField3 = textField3;
        this.textField4 = textField4;
        this.textField5 = textField5;
        this.textField6 = textField6;
        this.textField7 = textField7;
        this.textField8 = textField8;
        this.textField9 = textField9;
        this.textField10 = textField10;
        this.textField11 = textField11;
    }

    /**
     * This is the only abstract member: subclasses decide how the model is stored and which views
     * it updates.
     */
    public abstract void setModel(AutoApplyViewModel model);
}
