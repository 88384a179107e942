/*
 * Binds a title row to a BuyNowCountry model by showing the current string of its observable
 * countryName in titleText. setViewModel, a countryName change or invalidateAll each set a bit in
 * dirtyFlags. executeBindings then re-reads the name, re-registers on it and refreshes the text.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.education.BuyNowCountry;

@SuppressWarnings("unchecked")
public class SearchTitleBinding extends TitleBindingBase {
    
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id alone; both views come from binding tags.
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 means countryName changed, 0x2 a new model and 0x4 a full invalidation. Starting
     * at -1 marks everything pending until the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1L;
    
    
    public SearchTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * In the two-entry array, index 1 is titleText and index 0, the root, is rootLayout. The 1
     * passed to super is the single observable slot used for countryName.
     */
    private SearchTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the invalidate bit alone, which the 0x7 mask in executeBindings always
            // catches.
            dirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
                case 0 :
                    return onChangeViewModelCountryName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCountryName(androidx.databinding.ObservableField<java.lang.String> viewModelCountryName, int fieldId) {
        // 0 stands for any property of the observable
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Sets bit 0x2 and reports variable id 2, the same id setVariable accepts, so both paths lead
     * to the same rebind.
     */
    @Override
    public void setViewModel(@Nullable BuyNowCountry ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted; any other id returns false, and a value of another type makes the
        // cast throw.
        if (2 == variableId) {
            setViewModel((BuyNowCountry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a countryName change during the
            // pass is kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelCountryNameGet = null;
        app.education.BuyNowCountry viewModel = this.viewModel;
        java.lang.String viewModelCountryNameGetGet = null;

        // Mask 0x7 covers all three bits, so any pending change re-reads the name. Re-registering
        // slot 0 moves the listener to the current model's countryName, and a null model or field
        // leaves the text null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.countryName
                    viewModelCountryNameGet = viewModel.getCountryName();
                }
                updateRegistration(0, viewModelCountryNameGet);


                if (viewModelCountryNameGet != null) {
                    // read viewModel.countryName.get()
                    viewModelCountryNameGetGet = viewModelCountryNameGet.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelCountryNameGetGet);
        }
    }

}
