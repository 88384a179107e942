/*
 * Binds a company search screen to a BlockCompaniesViewModel. It drives the error on the input
 * layout, the text and background of the input field, an arrow icon's rotation, the visibility of
 * a message, a search layout and a list, and click listeners on the submit button and input field.
 * Observable slots 0 to 6 each own the dirty bit 1<<slot, bit 7 marks a new view model and bit 8 a
 * full invalidate. executeBindings reads and re-registers a value only when its bit or bit 7 or 8
 * is set, then writes to the views under the same masks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BackgroundBindings;
import app.binding.BackgroundObservable;
import app.profilesettings.BlockCompaniesViewModel;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.utils.UtilsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CompanySearchBinding extends BaseFormBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final AppCompatImageView arrowIcon;
    @NonNull
    private final TextView messageView;
    @NonNull
    private final RelativeLayout searchLayout;
    @Nullable
    private final LoadingProgressBinding includedLayout;
    @Nullable
    private ToggleClickListener toggleListener;
    @Nullable
    private RefreshClickListener refreshListener;
    /**
     * Bits 0 to 6 follow the observable slots, 0x80 is a new view model and 0x100 is
     * invalidateAll. The -1 start sets all of them, so bindings stay pending until the first pass.
     */
    private long dirtyFlags = -1L;

    static {
        includes = null;
        // These views are found by id, and each number is the index where that view lands in the
        // array mapBindings returns; the constructor reads bindings[8], [10] and [11] from it.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.toolbarLayout, 8);
        viewIdsMap.put(R.id.rvCompany, 10);
        viewIdsMap.put(R.id.cgCompanies, 11);
    } ;

    public CompanySearchBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view) {
        // The array has 12 entries; the constructor treats entries 8 and 9 as possibly null.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, includes, viewIdsMap));
    }

    /**
     * Handler for slot 2, the companies text; bit 4 makes only the input text rebind. Like every
     * handler here, it ignores a fieldId other than 0 and otherwise marks its own bit.
     */
    private boolean onChangeViewModelText(final ObservableField<String> observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
            return true;
        }
    }

    /**
     * Handler for slot 6, the chip adapter; bit 64 reapplies the input field's background.
     */
    private boolean onChangeAdapterItem(final BackgroundObservable observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 64L;
            return true;
        }
    }

    /**
     * Handler for slot 0, the error message field; bit 1 reapplies the error on the input layout.
     */
    private boolean onChangeViewModelTitle(final ObservableField<String> observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
            return true;
        }
    }

    /**
     * Handler for slot 4, the empty-state visibility; bit 16 updates messageView.
     */
    private boolean onChangeViewModelCount(final ObservableInt observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16L;
            return true;
        }
    }

    /**
     * Handler for slot 5, the card-elevation value; bit 32 updates the arrow's rotation.
     */
    private boolean onChangeViewModelRotation(final ObservableField<Float> observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 32L;
            return true;
        }
    }

    /**
     * Handler for slot 1, the progress visibility; bit 2 updates searchLayout.
     */
    private boolean onChangeViewModelVisibility(final ObservableInt observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
            return true;
        }
    }

    /**
     * Handler for slot 3, the recycler visibility; bit 8 updates secondRecycler.
     */
    private boolean onChangeViewModelCompanies(final ObservableInt observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8L;
            return true;
        }
    }

    /**
     * Raises 0x80, which every mask in executeBindings contains. The next pass re-reads all seven
     * fields from the new model, moves every registration to it and repoints the listeners.
     */
    @Override
    public void setViewModel(@Nullable final BlockCompaniesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        this.requestRebind();
    }

    /**
     * Any bit still set, including the -1 start value, means a rebind is owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only 0x100; because every mask includes it, the next pass is a full one.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. The case numbers must
        // stay in step with those slots, or a change would set the wrong bit.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 6: {
                return this.onChangeAdapterItem((BackgroundObservable) object, fieldId);
            }
            case 5: {
                return this.onChangeViewModelRotation((ObservableField<Float>) object, fieldId);
            }
            case 4: {
                return this.onChangeViewModelCount((ObservableInt) object, fieldId);
            }
            case 3: {
                return this.onChangeViewModelCompanies((ObservableInt) object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelText((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelVisibility((ObservableInt) object, fieldId);
            }
            case 0: {
                return this.onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // These defaults are used when the model or a field is null: visibility 0 is View.VISIBLE,
        // text is null and elevation is 0f.
        int emptyVisibility = 0;
        String companies = null;
        ToggleClickListener toggleClickListener = null;
        RefreshClickListener refreshClickListener = null;
        String errorMessage = null;
        BackgroundObservable chipAdapter = null;
        float cardElevation = 0.0f;
        int progressVisibility = 0;
        int recyclerVisibility = 0;
        // Taking and zeroing the flags under the lock keeps a change that lands during the view
        // writes. That change sets a new bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BlockCompaniesViewModel mViewModel = this.mViewModel;
        // 0x1FF covers all nine bits; when it is zero, none of the reads below can match.
        if ((0x1FFL & dirtyFlags) != 0x0L) {
            // Mask 0x181 is bit 0 plus the model and invalidate bits. Example: the error field
            // changes, so flags = 0x1. 0x1 & 0x181 is nonzero, so this block runs. 0x1 & 0x182,
            // 0x184 and the other masks are all zero, so only the error is reapplied.
            if ((dirtyFlags & 0x181L) != 0x0L) {
                ObservableField<String> viewModelErrorMessage = null;
                if (mViewModel != null) {
                    viewModelErrorMessage = mViewModel.getErrorMessage();
                }
                // Points slot 0 at whatever field the current view model returns, so a later set()
                // on it reaches onFieldChange with localFieldId = 0.
                this.updateRegistration(0, viewModelErrorMessage);
                if (viewModelErrorMessage != null) {
                    errorMessage = viewModelErrorMessage.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0x0L) {
                ObservableInt viewModelProgressVisibility = null;
                if (mViewModel != null) {
                    viewModelProgressVisibility = mViewModel.getProgressVisibility();
                }
                this.updateRegistration(1, viewModelProgressVisibility);
                if (viewModelProgressVisibility != null) {
                    progressVisibility = viewModelProgressVisibility.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0x0L) {
                ObservableField<String> viewModelCompanies = null;
                if (mViewModel != null) {
                    viewModelCompanies = mViewModel.getCompanies();
                }
                this.updateRegistration(2, viewModelCompanies);
                if (viewModelCompanies != null) {
                    companies = viewModelCompanies.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0x0L) {
                ObservableInt viewModelRecyclerVisibility = null;
                if (mViewModel != null) {
                    viewModelRecyclerVisibility = mViewModel.getRecyclerVisibility();
                }
                this.updateRegistration(3, viewModelRecyclerVisibility);
                if (viewModelRecyclerVisibility != null) {
                    recyclerVisibility = viewModelRecyclerVisibility.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0x0L) {
                ObservableInt viewModelEmptyVisibility = null;
                if (mViewModel != null) {
                    viewModelEmptyVisibility = mViewModel.getEmptyVisibility();
                }
                this.updateRegistration(4, viewModelEmptyVisibility);
                if (viewModelEmptyVisibility != null) {
                    emptyVisibility = viewModelEmptyVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1A0L) != 0x0L) {
                ObservableField<Float> viewModelCardElevation = null;
                if (mViewModel != null) {
                    viewModelCardElevation = mViewModel.getCardElevation();
                }
                this.updateRegistration(5, viewModelCardElevation);
                // safeUnbox turns a null Float into 0f, so a missing field or value leaves the
                // arrow at zero rotation.
                cardElevation = safeUnbox(viewModelCardElevation != null ? viewModelCardElevation.get() : null);
            }
            // The listeners depend only on the model, so only bits 7 and 8 (0x180) rebuild them;
            // with a null model both stay null.
            if ((dirtyFlags & 0x180L) != 0x0L && mViewModel != null) {
                if (this.toggleListener == null) {
                    this.toggleListener = new ToggleClickListener();
                }
                toggleClickListener = this.toggleListener.setViewModel(mViewModel);
                if (this.refreshListener == null) {
                    this.refreshListener = new RefreshClickListener();
                }
                refreshClickListener = this.refreshListener.setViewModel(mViewModel);
            }
            // The adapter is registered but not read here. Its change just re-runs applyBackground
            // with the same object.
            if ((dirtyFlags & 0x1C0L) != 0x0L) {
                if (mViewModel != null) {
                    chipAdapter = mViewModel.getChipAdapter();
                }
                this.updateRegistration(6, chipAdapter);
            }
        }
        // With a null model both calls remove the click listeners.
        if ((dirtyFlags & 0x180L) != 0x0L) {
            this.submitButton.setOnClickListener(toggleClickListener);
            this.textInput.setOnClickListener(refreshClickListener);
        }
        if ((dirtyFlags & 0x181L) != 0x0L) {
            // A null message reaches setError whenever the model or its error field is null.
            UtilsKt.setError(this.inputLayout, errorMessage, true);
        }
        if ((0x1C0L & dirtyFlags) != 0x0L) {
            BackgroundBindings.applyBackground(this.textInput, chipAdapter);
        }
        if ((0x184L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.textInput, companies);
        }
        // View.setRotation needs API 11, so older builds skip it; the value from getCardElevation
        // is applied as degrees of rotation.
        if ((0x1A0L & dirtyFlags) != 0x0L && getBuildSdkInt() >= 11) {
            this.arrowIcon.setRotation(cardElevation);
        }
        if ((0x190L & dirtyFlags) != 0x0L) {
            this.messageView.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0x0L) {
            this.searchLayout.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0x0L) {
            this.secondRecycler.setVisibility(recyclerVisibility);
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = false;
        if (2 == variableId) {
            this.setViewModel((BlockCompaniesViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    private CompanySearchBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] bindings) {
        // Seven observable slots. The parent receives the submit button [6], chip group [11],
        // input layout [1], input field [2], the recycler views [10] and [5], and the app bar
        // include [8], which is bound only when present.
        super(bindingComponent, view, 7, (Button) bindings[6], (ChipGroup) bindings[11], (TextInputLayout) bindings[1], (AppCompatEditText) bindings[2], (RecyclerView) bindings[10], (RecyclerView) bindings[5], (bindings[8] != null) ? AppBarBinding2.bind((View) bindings[8]) : null);
        this.submitButton.setTag(null);
        this.inputLayout.setTag(null);
        this.textInput.setTag(null);
        // The root view sits at index 0.
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.arrowIcon = (AppCompatImageView) bindings[3];
        this.arrowIcon.setTag(null);
        this.messageView = (TextView) bindings[4];
        this.messageView.setTag(null);
        this.searchLayout = (RelativeLayout) bindings[7];
        this.searchLayout.setTag(null);
        LoadingProgressBinding included = null;
        // The loading include at index 9 may be absent, and includedLayout is then null.
        if (bindings[9] != null) {
            included = LoadingProgressBinding.bind((View) bindings[9]);
        }
        this.includedLayout = included;
        this.secondRecycler.setTag(null);
        // The root tag is set before invalidateAll, which swaps -1 for 0x100 and queues the first
        // full bind.
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Forwards submit-button clicks to onBlockClick; setViewModel returns null for a null model,
     * so the button then has no listener.
     */
    public static class ToggleClickListener implements View.OnClickListener {
        private BlockCompaniesViewModel viewModel;

        public ToggleClickListener setViewModel(BlockCompaniesViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onBlockClick(arg0);
        }
    }

    /**
     * Forwards clicks on the input field to onNavigateClick, with the same null rule.
     */
    public static class RefreshClickListener implements View.OnClickListener {
        private BlockCompaniesViewModel viewModel;

        public RefreshClickListener setViewModel(BlockCompaniesViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onNavigateClick(arg0);
        }
    }
}
