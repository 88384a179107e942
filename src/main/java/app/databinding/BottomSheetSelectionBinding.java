/*
 * Abstract binding for the selection bottom sheet. It holds the sheet's action button, two
 * constraint layouts, two inputs, close icon, three rows, two lists and texts, all passed in by a
 * subclass constructor, plus a MasterDataSelector item. The static inflate methods build the
 * layout R.layout.bottomsheet_selection through the data binding library without attaching it to a
 * parent. Storing the item and pushing it into the views is left to subclasses through setItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnenia.seeker.views.R;

import app.filter.MasterDataSelector;

public abstract class BottomSheetSelectionBinding extends ViewDataBinding {

    /**
     * The item most recently given to setItem by a subclass; it is null until then.
     */
    protected MasterDataSelector item;

    public final Button actionButton;
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final AppCompatEditText searchInput;
    public final AppCompatEditText filterInput;
    public final ImageView closeIcon;
    public final TextView titleView;

    public final RelativeLayout firstRow;
    public final RelativeLayout secondRow;
    public final RelativeLayout thirdRow;

    public final RecyclerView firstList;
    public final RecyclerView secondList;

    public final TextView headerText;
    public final TextView footerText;


    /**
     * Assigns each view field exactly as passed, after the superclass records the component, root
     * and local field count.
     */
    protected BottomSheetSelectionBinding(Object component,
                                          View root,
                                          int localFieldCount,
                                          Button actionButton,
                                          ConstraintLayout firstLayout,
                                          ConstraintLayout secondLayout,
                                          AppCompatEditText searchInput,
                                          AppCompatEditText filterInput,
                                          ImageView closeIcon,
                                          TextView titleView,
                                          RelativeLayout firstRow,
                                          RelativeLayout secondRow,
                                          RelativeLayout thirdRow,
                                          RecyclerView firstList,
                                          RecyclerView secondList,
                                          TextView headerText,
                                          TextView footerText) {
        super(component, root, localFieldCount);
        this.actionButton = actionButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.searchInput = searchInput;
        this.filterInput = filterInput;
        this.closeIcon = closeIcon;
        this.titleView = titleView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.firstList = firstList;
        this.secondList = secondList;
        this.headerText = headerText;
        this.footerText = footerText;
    }

    /**
     * The only variable this layout declares. Concrete bindings store it and schedule a rebind.
     */
    public abstract void setItem(MasterDataSelector variable);


    /**
     * Uses the library's default DataBindingComponent, which is null when none has been set.
     */
    public static BottomSheetSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetSelectionBinding inflate(LayoutInflater inflater, Object component) {
        // Passes null as the parent and false for attaching, so the caller must add the binding's
        // root view to a parent itself. The generic result is typed by this method's return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_selection, null, false, component);
    }

}
