/*
 * Binds a SocialAccountViewModel to a dialog with two account switches and a container whose
 * visibility follows a progress value, keeping the views in step with the model's observables.
 * Setters and observable callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits and updates only the views whose inputs
 * changed. Bits 0 to 2 belong to local observable fields 0 to 2 (progress, Google-linked,
 * Facebook-linked), bit 3 to the item variable and bit 4 to a full invalidation. The two nested
 * listener classes are cached and re-pointed at the current model so switch callbacks reach it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.valnenia.seeker.views.R;
import socialaccount.SocialAccountViewModel;

/**
 * Data-binding implementation for the connect accounts view.
 */
public class ConnectAccountsBinding extends DialogBinding2 {

    /**
     * No layouts are included through the includedLayouts mechanism, so mapBindings receives null
     * here.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps ids of views that carry no binding expressions to their slot in the array mapBindings
     * returns, so the constructor can fetch them by index.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbarLayout, 5);
        viewsWithIds.put(R.id.ivFacebook, 7);
        viewsWithIds.put(R.id.tv_facebook, 8);
        viewsWithIds.put(R.id.ivGoogle, 9);
        viewsWithIds.put(R.id.tv_google, 10);
    }

    // Root layout
    private final CoordinatorLayout rootLayout;

    // Primary container
    private final LinearLayout layoutContainer;

    // Google toggle switch
    private final SwitchCompat googleSwitch;

    // Facebook toggle switch
    private final SwitchCompat facebookSwitch;

    // Container that toggles visibility based on progress
    private final RelativeLayout containerRelative;

    // Included layout binding
    private final LoadingProgressBinding toolbarBinding;

    // Cached listeners for toggle switches
    private FacebookToggleListener facebookListener;
    /**
     * Created on the first rebind that has a non-null model and reused afterwards; only its
     * viewModel reference is replaced.
     */
    private GoogleToggleListener googleListener;

    // Dirty flag tracking for update cycles
    private long dirtyFlags;

    /**
     * Binds the supplied view to this binding and stores view references.
     */
    public ConnectAccountsBinding(DataBindingComponent bindingComponent, View view) {
        // Asks mapBindings for 11 views (slots 0 to 10) and hands the array to the private
        // constructor, which casts each slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includedLayouts, viewsWithIds));
    }

    /**
     * Flags indicating progress observable change callback.
     */
    private boolean onChangeProgress(ObservableInt observable, int fieldId) {
        // Only fieldId 0 sets bit 0 and returns true, which tells the framework to schedule a
        // rebind; any other property id is ignored.
        if (fieldId == 0) {
            // The monitor guards dirtyFlags, so a bit set here cannot be lost between
            // executeBindings' read and its clear.
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags indicating Google-linked observable change callback.
     */
    private boolean onChangeGoogleLinked(ObservableBoolean observable, int fieldId) {
        // Same pattern as the progress callback, using bit 1 (value 2) for local field 1.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags indicating Facebook-linked observable change callback.
     */
    private boolean onChangeFacebookLinked(ObservableBoolean observable, int fieldId) {
        // Same pattern, using bit 2 (value 4) for local field 2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets the view model dynamic property and triggers update.
     */
    @Override
    public void setItem(SocialAccountViewModel model) {
        // Bit 3 (value 8) appears in every mask in executeBindings, so a new item rereads every
        // observable and rebuilds the listeners.
        this.item = model;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        // Reports the change under variable id 2, the same id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * @return True if there are pending binding updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Marks all observables as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 (0x10) is part of every mask in executeBindings, so
            // this single bit already makes every block run.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Dispatches observable changes to the specific field handler.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observed, int fieldId) {
        // localFieldId is the index that was passed to updateRegistration for that observable, so
        // case n matches registration n and sets bit 1 << n.
        switch (localFieldId) {
            case 0:
                return onChangeProgress((ObservableInt) observed, fieldId);
            case 1:
                return onChangeGoogleLinked((ObservableBoolean) observed, fieldId);
            case 2:
                return onChangeFacebookLinked((ObservableBoolean) observed, fieldId);
            default:
                return false;
        }
    }

    /**
     * Applies bound values to the connect account switches and container.
     */
    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock; any change flagged after this point leaves
            // dirtyFlags non-zero and leads to another pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        // Defaults used when the model or an observable is null: unchecked switches, null
        // listeners and visibility 0.
        boolean googleLinked = false;
        boolean facebookLinked = false;
        FacebookToggleListener facebookListenerInstance = null;
        GoogleToggleListener googleListenerInstance = null;
        int modelProgressGet = 0;
        SocialAccountViewModel model = item;

        // 0x1f covers all five bits. Example: only the Google-linked observable fired, so flags =
        // 0x2; 0x1a & 0x2 is non-zero and that value is reread, while 0x19, 0x18 and 0x1c give 0,
        // so progress, listeners and the Facebook value are left alone.
        if ((flags & 0x1fL) != 0L) {
            if ((flags & 0x19L) != 0L) {
                ObservableInt modelProgress = null;
                if (model != null) {
                    modelProgress = model.getProgress();
                }
                // Moves the listener for local field 0 onto the current observable, or removes it
                // when null, so the progress of a replaced model no longer triggers this binding.
                updateRegistration(0, modelProgress);
                if (modelProgress != null) {
                    modelProgressGet = modelProgress.get();
                }
            }

            // Listeners depend only on the item, so they are rebuilt only when bit 3 or 4 is set;
            // with a null model both instances stay null and the switches get null listeners
            // below.
            if ((flags & 0x18L) != 0L && model != null) {
                FacebookToggleListener facebookTmp = facebookListener;
                if (facebookTmp == null) {
                    facebookTmp = new FacebookToggleListener();
                    facebookListener = facebookTmp;
                }
                // withViewModel stores the model and returns the same cached object, so no
                // listener is allocated on later rebinds.
                facebookListenerInstance = facebookTmp.withViewModel(model);

                GoogleToggleListener googleTmp = googleListener;
                if (googleTmp == null) {
                    googleTmp = new GoogleToggleListener();
                    googleListener = googleTmp;
                }
                googleListenerInstance = googleTmp.withViewModel(model);
            }

            if ((flags & 0x1aL) != 0L) {
                ObservableBoolean modelGoogleLinked = null;
                if (model != null) {
                    modelGoogleLinked = model.getGoogleLinked();
                }
                updateRegistration(1, modelGoogleLinked);
                if (modelGoogleLinked != null) {
                    googleLinked = modelGoogleLinked.get();
                }
            }

            if ((flags & 0x1cL) != 0L) {
                ObservableBoolean modelFacebookLinked = null;
                if (model != null) {
                    modelFacebookLinked = model.getFacebookLinked();
                }
                updateRegistration(2, modelFacebookLinked);
                if (modelFacebookLinked != null) {
                    facebookLinked = modelFacebookLinked.get();
                }
            }
        }

        // Each view update below uses the same mask as the matching read above, so a view is
        // written only when its value was recomputed in this pass.
        if ((flags & 0x1cL) != 0L) {
            CompoundButtonBindingAdapter.setChecked(googleSwitch, facebookLinked);
        }
        if ((flags & 0x18L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(googleSwitch, googleListenerInstance, null);
            CompoundButtonBindingAdapter.setListeners(facebookSwitch, facebookListenerInstance, null);
        }
        if ((flags & 0x1aL) != 0L) {
            CompoundButtonBindingAdapter.setChecked(facebookSwitch, googleLinked);
        }
        if ((flags & 0x19L) != 0L) {
            // The progress integer is passed straight through as a View visibility constant; with
            // no model it is 0.
            containerRelative.setVisibility(modelProgressGet);
        }
    }

    /**
     * Supports setting the item variable from the ViewDataBinding backend.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = false;
        // Only variable id 2 is recognised; other ids return false and leave the binding
        // unchanged.
        if (2 == variableId) {
            handled = true;
            setItem((SocialAccountViewModel) value);
        }
        return handled;
    }

    private ConnectAccountsBinding(DataBindingComponent bindingComponent, View view, Object[] args) {
        // The 3 tells the base class how many observable local fields (0 to 2) to track; slots 5,
        // 7, 8, 9 and 10 are the id-only views handed to the base class.
        super(
                bindingComponent,
                view,
                3,
                (AppCompatImageView) args[7],
                (AppCompatImageView) args[9],
                args[5] != null ? ToolbarBinding3.bind((View) args[5]) : null,
                (TextView) args[8],
                (TextView) args[10]
        );
        // Marks everything dirty during construction; invalidateAll at the end replaces this with
        // the single full-refresh bit.
        dirtyFlags = -1L;

        rootLayout = (CoordinatorLayout) args[0];
        // Clears the tag mapBindings used to locate this view.
        rootLayout.setTag(null);

        layoutContainer = (LinearLayout) args[1];
        layoutContainer.setTag(null);

        googleSwitch = (SwitchCompat) args[2];
        googleSwitch.setTag(null);

        facebookSwitch = (SwitchCompat) args[3];
        facebookSwitch.setTag(null);

        containerRelative = (RelativeLayout) args[4];
        containerRelative.setTag(null);

        toolbarBinding = args[6] != null ? LoadingProgressBinding.bind((View) args[6]) : null;

        // Tags the root view with this binding, then invalidateAll schedules the first full pass.
        setRootTag(view);
        invalidateAll();
    }

    public static class FacebookToggleListener implements CompoundButton.OnCheckedChangeListener {
        private SocialAccountViewModel viewModel;

        /**
         * Returns null for a null model so the switch's listener is cleared instead of pointing at
         * nothing.
         */
        public FacebookToggleListener withViewModel(SocialAccountViewModel model) {
            this.viewModel = model;
            return model == null ? null : this;
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean checked) {
            // Uses the model stored by the latest withViewModel call; executeBindings attaches
            // this listener only after storing a non-null model.
            viewModel.onGoogleToggle(button, checked);
        }
    }

    public static class GoogleToggleListener implements CompoundButton.OnCheckedChangeListener {
        private SocialAccountViewModel viewModel;

        /**
         * Same contract as the other listener: the cached instance is returned, or null when the
         * model is null.
         */
        public GoogleToggleListener withViewModel(SocialAccountViewModel model) {
            this.viewModel = model;
            return model == null ? null : this;
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean checked) {
            viewModel.onFacebookToggle(button, checked);
        }
    }
}
