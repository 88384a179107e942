/*
 * Binds a RecruiterListViewModel to a scrolling screen with an app bar, a recycler list, three
 * text views and three clickable layouts. The model's three string observables fill the title,
 * subtitle and footer texts. Its three click handlers reach the header, item and footer layouts
 * through reused listener objects. A new model, or a change in any registered observable, sets
 * bits in dirtyFlags and requests a rebind; executeBindings takes and clears those bits and
 * updates only the views they cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.recruiter.RecruiterListViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.valnenia.seeker.views.R;

public class RecruiterBinding extends AppBarListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * mapBindings indexes for views with no binding expression: the toolbar include at 8 and the
     * recycler at 9.
     */
    static
    {
        sViewsWithIds.put(R.id.toolbarLayout, 8);
        sViewsWithIds.put(R.id.rvRecruiter, 9);
    }
    private final NestedScrollView scrollRoot;
    private final LinearLayout headerLayout;
    private final TextView titleView;
    private final LinearLayout itemLayout;
    private final TextView subtitleView;
    private final LinearLayout footerLayout;
    private final TextView footerText;
    /**
     * Bits 0x1, 0x2 and 0x4 mark observable slots 0, 1 and 2, 0x8 a new model and 0x10 a full
     * refresh. invalidateAll in the constructor replaces the -1 start value.
     */
    private long dirtyFlags = -1L;
    private RecruiterBinding.BackClickListener backListener;
    private ApplyClickListener applyListener;
    private ViewClickListener viewListener;

    public RecruiterBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots; the constructor below casts each view by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RecruiterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
            {
                // 3 is the number of observable slots. The toolbar include is bound only when its
                // view is present.
                super(bindingComponent, root, 3
                        , (AppBarLayout) bindings[1], (RecyclerView) bindings[9]
                        , bindings[8] != null ? AppBarBinding2.bind((View) bindings[8]) : null
                        );
                // appBar was stored by the superclass from index 1; its tag is cleared here like
                // those of the views this class keeps.
                this.appBar.setTag(null);
                this.scrollRoot = (NestedScrollView) bindings[0];
                this.scrollRoot.setTag(null);
                this.headerLayout = (LinearLayout) bindings[2];
                this.headerLayout.setTag(null);
                this.titleView = (TextView) bindings[3];
                this.titleView.setTag(null);
                this.itemLayout = (LinearLayout) bindings[4];
                this.itemLayout.setTag(null);
                this.subtitleView = (TextView) bindings[5];
                this.subtitleView.setTag(null);
                this.footerLayout = (LinearLayout) bindings[6];
                this.footerLayout.setTag(null);
                this.footerText = (TextView) bindings[7];
                this.footerText.setTag(null);
                setRootTag(root);
                // Starts a full first pass. With no model yet, the texts are set to null and no
                // click listeners are attached.
                invalidateAll();
            }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns, not ORs, the full-refresh bit 0x10, which every mask in executeBindings
            // includes.
            dirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 2, the id setData announces, is accepted; others return false.
        switch (variableId) {
            case 2 :
                setData((RecruiterListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setData(RecruiterListViewModel Data) {

        // 0x8 makes the next pass re-read every text from the new model and repoint every
        // listener.
        this.data = Data;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1<<n: slot 0 (getThirdState, subtitle) sets 0x1, slot 1 (getSecondState,
        // footer) sets 0x2 and slot 2 (getFirstState, title) sets 0x4. fieldId 0 is the
        // whole-value change an ObservableField reports; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onFooterChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFooterChanged(ObservableField<String> Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change made during the update raises new
            // bits for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dataTitleGet = null;
        RecruiterListViewModel data = this.data;
        java.lang.String dataFooterGet = null;
        ObservableField<java.lang.String> dataTitle = null;
        BackClickListener dataAndroidViewViewOnClickViewModelAndroidViewViewOnClickNull = null;
        RecruiterBinding.ApplyClickListener dataViewOnClickAndroidViewViewOnClickViewModelViewOnClickViewModelNull = null;
        ObservableField<java.lang.String> dataSubtitle = null;
        ObservableField<java.lang.String> dataFooter = null;
        ViewClickListener dataViewOnClickAndroidViewViewOnClickViewModelViewOnClickViewModelAndroidViewViewOnClickNull = null;
        java.lang.String dataSubtitleGet = null;

        // 0x1f covers every bit in use, and each text mask is one observable bit plus 0x8 and
        // 0x10. Example: a change to getSecondState sets 0x2, so only the 0x1a block runs and only
        // footerText is redrawn.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {


                // Listener objects are created once and repointed. With a null model the locals
                // stay null, and the three layouts lose their click listeners.
                if (data != null) {
                    // read data
                    dataAndroidViewViewOnClickViewModelAndroidViewViewOnClickNull = (((backListener == null) ? (backListener = new BackClickListener()) : backListener).setViewModel(data));
                    dataViewOnClickAndroidViewViewOnClickViewModelViewOnClickViewModelNull = (((applyListener == null) ? (applyListener = new ApplyClickListener()) : applyListener).setViewModel(data));
                    dataViewOnClickAndroidViewViewOnClickViewModelViewOnClickViewModelAndroidViewViewOnClickNull = (((viewListener == null) ? (viewListener = new ViewClickListener()) : viewListener).setViewModel(data));
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    // read data.subtitle
                    dataSubtitle = (data != null) ? data.getThirdState() : null;


                    // Moves slot 0's change listener to the current model's observable, or removes
                    // it when the model is null.
                    updateRegistration(0, dataSubtitle);


                if (dataSubtitle != null) {
                    dataSubtitleGet = dataSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read data.footer
                    dataFooter = (data != null) ? data.getSecondState() : null;


                    updateRegistration(1, dataFooter);


                if (dataFooter != null) {
                    dataFooterGet = dataFooter.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read data.title
                    dataTitle = (data != null) ? data.getFirstState() : null;


                    updateRegistration(2, dataTitle);


                if (dataTitle != null) {
                    dataTitleGet = dataTitle.get();
                }
            }
        }
        // Routing: footerLayout calls onClickFirst, itemLayout calls onClickSecond and
        // headerLayout calls onClickThird.
        if ((dirtyFlags & 0x18L) != 0) {

            this.footerLayout.setOnClickListener(dataViewOnClickAndroidViewViewOnClickViewModelViewOnClickViewModelNull);
            this.itemLayout.setOnClickListener(dataAndroidViewViewOnClickViewModelAndroidViewViewOnClickNull);
            this.headerLayout.setOnClickListener(dataViewOnClickAndroidViewViewOnClickViewModelViewOnClickViewModelAndroidViewViewOnClickNull);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null string, from a null model or observable, leaves the view showing no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dataTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, dataSubtitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, dataFooterGet);
        }
    }
    // Listener Stub Implementations
    public static class BackClickListener implements android.view.View.OnClickListener{
        private RecruiterListViewModel value;
        /**
         * Returns itself for a non-null model and null otherwise, so any listener that
         * executeBindings attaches has a model when onClick runs.
         */
        public RecruiterBinding.BackClickListener setViewModel(RecruiterListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSecond(arg0);
        }
    }
    /**
     * Attached to footerLayout; calls onClickFirst.
     */
    public static class ApplyClickListener implements android.view.View.OnClickListener{
        private RecruiterListViewModel value;
        public ApplyClickListener setViewModel(RecruiterListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFirst(arg0);
        }
    }
    /**
     * Attached to headerLayout; calls onClickThird.
     */
    public static class ViewClickListener implements android.view.View.OnClickListener{
        private RecruiterListViewModel value;
        public ViewClickListener setViewModel(RecruiterListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickThird(arg0);
        }
    }
}
