/*
 * Binds a ProfilePhotoManager view model to a layout with a body section, three text views, two
 * buttons and a footer, on top of ApopDetailBinding. The constructor captures views from the array
 * mapBindings fills, clears their tags and marks everything dirty. setViewModel, or a change in
 * one of five observables, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the object lock, re-reads and re-registers only the affected
 * observables in slots 0 to 4, and pushes their values into the views. The two nested listener
 * classes forward button clicks to the view model's gallery and camera handlers.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.nationality.ProfilePhotoManager;

import com.valnenia.seeker.views.R;

public class ItemActionBinding extends ApopDetailBinding {

    /**
     * No included-layout table is given to mapBindings; the sub-bindings in slots 8, 9 and 10 are
     * built with their own bind calls in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots in the 12-entry array mapBindings fills, so the toolbar, apop and
     * scroll views land in slots 8, 9 and 11.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbarLayout, 8);
        sViewsWithIds.put(R.id.apopView, 9);
        sViewsWithIds.put(R.id.nestedScroll, 11);
    }
    /**
     * Each listener is created on the first rebind that has a view model and is reused afterwards;
     * a rebind only re-points it at the current model.
     */
    private SecondaryClickListener mSecondaryClickListener;
    private PrimaryClickListener mPrimaryClickListener;
    /**
     * One bit per dirty input: 1 titleVisibility, 2 progressVisibility, 4 title, 8 initials and 16
     * subtitle (local field ids 0 to 4), 32 the view model itself, 64 a full invalidation; zero
     * means nothing is pending.
     */
    private long mDirtyFlags;
    private final RelativeLayout root;
    private final LinearLayout bodyLayout;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView messageText;
    private final Button primaryButton;
    private final Button secondaryButton;
    private final LinearLayout footerLayout;
    /**
     * Built from slot 10 only when that view was found, otherwise null.
     */
    private final LoadingProgressBinding apopBinding;

    public ItemActionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree into 12 slots, which the private constructor
        // unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots this binding registers, matching local field ids 0
        // to 4 in onFieldChange; the slot 9 and slot 8 sub-bindings are built only when those
        // views exist, else passed as null.
        super(bindingComponent, root, 5
                , bindings[9] != null ? SeekBarProgressBinding.bind((View) bindings[9]) : null
                , (NestedScrollView) bindings[11]
                , bindings[8] != null ? AppBarBinding2.bind((View) bindings[8]) : null
        );
        // -1 sets every bit, so the binding counts as pending from the start; invalidateAll below
        // then replaces it with 64.
        this.mDirtyFlags = -1L;
        this.root = (RelativeLayout) bindings[0];
        // Each captured view has its tag cleared; only the root is tagged again, with this
        // binding, by setRootTag.
        this.root.setTag(null);
        this.bodyLayout = (LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.messageText = (TextView) bindings[4];
        this.messageText.setTag(null);
        this.primaryButton = (Button) bindings[5];
        this.primaryButton.setTag(null);
        this.secondaryButton = (Button) bindings[6];
        this.secondaryButton.setTag(null);
        this.footerLayout = (LinearLayout) bindings[7];
        this.footerLayout.setTag(null);
        apopBinding = bindings[10] != null ? LoadingProgressBinding.bind((View) bindings[10]) : null;
        this.setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views are filled
        // even before a view model is set, with VISIBLE and null text.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 64 alone is enough because every mask tested in
            // executeBindings includes bit 64, so each view is rewritten on the next pass.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change or invalidation until executeBindings zeroes the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id is left unset and reported as false, so the
        // caller can tell it was not handled.
        if (2 == variableId) {
            setViewModel((app.nationality.ProfilePhotoManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(app.nationality.ProfilePhotoManager viewModel) {
        // Bit 32 makes executeBindings re-read every observable from the new model, re-register
        // them and re-point both click listeners; notifyPropertyChanged(2) tells observers of this
        // binding that variable 2 changed.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 titleVisibility, 1
        // progressVisibility, 2 title, 3 initials, 4 subtitle; go by the slot, not the handler
        // name. A true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeBodyVisible((ObservableInt) object, fieldId);
            case 1:
                return this.onChangeFooterVisible((ObservableInt) object, fieldId);
            case 2:
                return this.onChangeSubtitleText((ObservableField<String>) object, fieldId);
            case 3:
                return this.onChangeTitleText((ObservableField<String>) object, fieldId);
            case 4:
                return this.onChangeMessageText((ObservableField<Spanned>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Bit 1 for titleVisibility, which drives bodyLayout's visibility.
     */
    private boolean onChangeBodyVisible(ObservableInt observable, int fieldId) {
        // Field id 0 is the whole-object change that ObservableInt and ObservableField send on
        // set; any other id leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 2 for progressVisibility, which drives footerLayout's visibility.
     */
    private boolean onChangeFooterVisible(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 4 for the title field, written into titleText.
     */
    private boolean onChangeSubtitleText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 8 for the initials field, written into messageText.
     */
    private boolean onChangeTitleText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 16 for the Spanned subtitle, written into subtitleText.
     */
    private boolean onChangeMessageText(ObservableField<Spanned> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and zeroed in one locked step, so a change that arrives while views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Defaults used when the view model or an observable is null: 0 is View.VISIBLE, so a
        // missing model leaves body and footer shown with null texts.
        int bodyDataVisible = 0;
        int footerDataVisible = 0;
        String titleTextText = null;
        String messageTextTextString = null;
        app.nationality.ProfilePhotoManager viewModel = this.viewModel;
        PrimaryClickListener primaryActionsListener = null;
        SecondaryClickListener secondaryActionsListener = null;
        Spanned subtitleTextText = null;

        // 127 covers all seven bits; nothing below runs when no bit is set.
        if ((dirtyFlags & 127L) != 0L) {

            // 97 = 64 + 32 + 1, so this runs on a full invalidation, a new view model or a
            // titleVisibility change; each later mask is 96 plus that group's own bit.
            if ((dirtyFlags & 97L) != 0L) {
                ObservableInt titleVisibility = null;
                if (viewModel != null) {
                    // read viewModel.titleVisibility
                    titleVisibility = viewModel.getTitleVisibility();
                }
                // Re-registering slot 0 moves the change listener to the current observable, or
                // drops it when null, so an old model's observable no longer marks this binding
                // dirty.
                updateRegistration(0, titleVisibility);

                if (titleVisibility != null) {
                    bodyDataVisible = titleVisibility.get();
                }
            }
            if ((dirtyFlags & 98L) != 0L) {
                ObservableInt progressVisibility = null;
                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    progressVisibility = viewModel.getProgressVisibility();
                }
                updateRegistration(1, progressVisibility);

                if (progressVisibility != null) {
                    footerDataVisible = progressVisibility.get();
                }
            }
            if ((dirtyFlags & 100L) != 0L) {
                ObservableField<String> title = null;
                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.getTitle();
                }
                updateRegistration(2, title);

                if (title != null) {
                    titleTextText = title.get();
                }
            }
            // Listeners depend only on the view model reference (bits 32 and 64); with a null
            // model both stay null and the buttons below lose their click listeners.
            if ((dirtyFlags & 96L) != 0L && viewModel != null) {
                SecondaryClickListener secondaryClickListener = mSecondaryClickListener;
                if (secondaryClickListener == null) {
                    secondaryClickListener = new SecondaryClickListener();
                    mSecondaryClickListener = secondaryClickListener;
                }
                // withListener returns null only for a null model; inside this block the model is
                // non-null, so the cached instance comes back.
                secondaryActionsListener = secondaryClickListener.withListener(viewModel);

                PrimaryClickListener primaryClickListener = mPrimaryClickListener;
                if (primaryClickListener == null) {
                    primaryClickListener = new PrimaryClickListener();
                    mPrimaryClickListener = primaryClickListener;
                }
                primaryActionsListener = primaryClickListener.withListener(viewModel);
            }
            if ((dirtyFlags & 104L) != 0L) {
                ObservableField<String> initials = null;
                if (viewModel != null) {
                    // read viewModel.initials
                    initials = viewModel.getInitials();
                }
                updateRegistration(3, initials);

                if (initials != null) {
                    messageTextTextString = initials.get();
                }
            }
            if ((dirtyFlags & 112L) != 0L) {
                ObservableField<Spanned> subtitle = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    subtitle = viewModel.getSubtitle();
                }
                updateRegistration(4, subtitle);

                if (subtitle != null) {
                    subtitleTextText = subtitle.get();
                }
            }
        }

        // Views are written only for groups whose bits were in the snapshot, so unchanged views
        // are left alone.
        if ((dirtyFlags & 97L) != 0L) {
            this.bodyLayout.setVisibility(bodyDataVisible);
        }
        if ((dirtyFlags & 100L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleTextText);
        }
        if ((dirtyFlags & 112L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextText);
        }
        if ((dirtyFlags & 104L) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, messageTextTextString);
        }
        if ((dirtyFlags & 96L) != 0L) {
            this.primaryButton.setOnClickListener(primaryActionsListener);
            this.secondaryButton.setOnClickListener(secondaryActionsListener);
        }
        if ((dirtyFlags & 98L) != 0L) {
            this.footerLayout.setVisibility(footerDataVisible);
        }
    }

    /**
     * Forwards a click on primaryButton to the view model's onGalleryClick; it is attached only
     * after withListener has given it a non-null model.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        private app.nationality.ProfilePhotoManager viewModel;

        public PrimaryClickListener withListener(ProfilePhotoManager listener) {
            this.viewModel = listener;
            // Returning null for a null model lets the caller clear the button's listener with the
            // same assignment.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onGalleryClick(view);
        }
    }

    /**
     * Forwards a click on secondaryButton to onCameraClick, with the same instance reused across
     * rebinds.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        private app.nationality.ProfilePhotoManager viewModel;

        public SecondaryClickListener withListener(ProfilePhotoManager secondaryActionsListener) {
            this.viewModel = secondaryActionsListener;
            return secondaryActionsListener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onCameraClick(view);
        }
    }
}
