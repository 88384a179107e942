/*
 * Binds one notification row to a SolsaRelViewModel. setEventHandler or setVariable stores the
 * model and marks a dirty bit, and requestRebind schedules executeBindings. That pass reads the
 * title, message, button text and button visibility, then gives both click listeners to the views.
 * mDirtyFlags is the state shared between the setters and the pass, and it is read and written
 * only under the binding's own lock. The model's observables are read once per pass and no
 * listener is registered on them, so a later set on them shows only after the next setEventHandler
 * or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnenia.seeker.views.R;

import solsarel.SolsaRelViewModel;

/**
 * Binding for item_notification, one notification: its title and message (eventHandler.titleText,
 * descText), its action button (buttonText, buttonVisibility, onActionClick), and a click on the
 * row opens it (eventHandler.onItemClick).
 */
public class ItemNotificationBinding extends BaseUpdateDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // so these ids take slots 1 to 4, which the private constructor casts in that order.
        sViewsWithIds.put(R.id.btnAction, 1);
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvMessage, 4);
    }

    @NonNull
    private final View mboundView0;
    @Nullable
    private OnClickListenerImpl mEventHandlerOnItemClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mEventHandlerOnActionClickAndroidViewViewOnClickListener;
    // 0x1 is the eventHandler, 0x2 the full rebind.
    private long mDirtyFlags = -1L;

    public ItemNotificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array for the root plus the four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                );
        this.mboundView0 = (View) bindings[0];
        // Clears the tag mapBindings used to find the root, and setRootTag then stores this
        // binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills every view even if no handler is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone already passes the 0x3 test in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type fails the cast with ClassCastException.
        if (2 == variableId) {
            setEventHandler((SolsaRelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable SolsaRelViewModel eventHandler) {
        this.mEventHandler = eventHandler;
        synchronized (this) {
            // ORing keeps any pending full-rebind bit, and the field is written before this so the
            // requested pass reads the new handler.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence eventHandlerTitleTextGet = null;
        CharSequence eventHandlerDescTextGet = null;
        String eventHandlerButtonTextGet = null;
        int eventHandlerButtonVisibilityGet = 0;
        View.OnClickListener eventHandlerOnItemClickAndroidViewViewOnClickListener = null;
        View.OnClickListener eventHandlerOnActionClickAndroidViewViewOnClickListener = null;
        SolsaRelViewModel eventHandler = this.mEventHandler;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler every value keeps its default: both texts null, both listeners
            // null, and button visibility 0, which is View.VISIBLE, so the button shows with no
            // text.
            if (eventHandler != null) {
                eventHandlerTitleTextGet = eventHandler.getTitleText().get();
                eventHandlerDescTextGet = eventHandler.getDescText().get();
                eventHandlerButtonTextGet = eventHandler.getButtonText().get();
                eventHandlerButtonVisibilityGet = eventHandler.getButtonVisibility().get();
                // The listener object is created once and reused; setValue points it at the
                // current handler and returns it, so rebinding to another handler allocates
                // nothing.
                eventHandlerOnItemClickAndroidViewViewOnClickListener = (((mEventHandlerOnItemClickAndroidViewViewOnClickListener == null)
                        ? (mEventHandlerOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mEventHandlerOnItemClickAndroidViewViewOnClickListener).setValue(eventHandler));
                eventHandlerOnActionClickAndroidViewViewOnClickListener = (((mEventHandlerOnActionClickAndroidViewViewOnClickListener == null)
                        ? (mEventHandlerOnActionClickAndroidViewViewOnClickListener = new OnClickListenerImpl1())
                        : mEventHandlerOnActionClickAndroidViewViewOnClickListener).setValue(eventHandler));
            }
            this.mboundView0.setOnClickListener(eventHandlerOnItemClickAndroidViewViewOnClickListener);
            this.btnAction.setOnClickListener(eventHandlerOnActionClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.tvTitle, eventHandlerTitleTextGet);
            TextViewBindingAdapter.setText(this.tvMessage, eventHandlerDescTextGet);
            TextViewBindingAdapter.setText(this.btnAction, eventHandlerButtonTextGet);
            this.btnAction.setVisibility(eventHandlerButtonVisibilityGet);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private SolsaRelViewModel value;

        public OnClickListenerImpl setValue(SolsaRelViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass null straight to
            // setOnClickListener, which removes the click handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onItemClick(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private SolsaRelViewModel value;

        public OnClickListenerImpl1 setValue(SolsaRelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onActionClick(arg0);
        }
    }
}
