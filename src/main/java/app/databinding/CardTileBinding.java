/*
 * Binds an ExpertSpeakViewModel to a card: a click target that forwards to the model's
 * onPlayClick, an image loaded from the model's URL and a text showing its safe name. The model
 * has no observable fields (local field count 0, onFieldChange always false), so only setModel
 * (bit 0x1) and invalidateAll (bit 0x2) mark the binding dirty. executeBindings refreshes all
 * three views whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.ExpertSpeakViewModel;
import com.valnenia.seeker.views.utils.UtilsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardTileBinding extends ItemBindingBase {
    private final CardView mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView3;
    private final AppCompatImageView mboundView2;
    private ModelClickListener mModelClick;
    /**
     * Starts at -1 so hasPendingBindings reports true even before the constructor's invalidateAll
     * sets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public CardTileBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }
    public void setModel(ExpertSpeakViewModel model) {
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, which the 0x3 mask still catches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ModelClickListener modelOnPlayClickAndroidViewViewOnClickListener = null;
        String modelImageUrl = null;
        String modelSafeName = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock so a setModel arriving during this pass leaves its bit for
            // the next one.
            mDirtyFlags = 0;
        }
        ExpertSpeakViewModel model = this.model;

        // Example: after setModel dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so every view is updated;
        // with a null model the click listener, the URL and the name all stay null and are passed
        // on as null.
        if ((dirtyFlags & 0x3L) != 0) {



                // The listener object is created once and reused; setValue only rebinds it to the
                // current model.
                if (model != null) {
                    // read model::onPlayClick
                    modelOnPlayClickAndroidViewViewOnClickListener = (((mModelClick == null) ? (mModelClick = new ModelClickListener()) : mModelClick)).setValue(model);
                }


                if (model != null) {
                    // read model.ImageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.SafeName
                    modelSafeName = model.getSafeName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(modelOnPlayClickAndroidViewViewOnClickListener);
            UtilsKt.loadImageNoPlaceholder(this.mboundView2, modelImageUrl);
            TextViewBindingAdapter.setText(this.mboundView3, modelSafeName);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((ExpertSpeakViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public static class ModelClickListener implements android.view.View.OnClickListener{
        private ExpertSpeakViewModel model;
        public ModelClickListener setValue(ExpertSpeakViewModel value) {
            this.model = value;
            // Returns null for a null model so the view's click listener is cleared rather than
            // left pointing at a null model.
            return value == null ? null : this;        }

        @Override
        public void onClick(android.view.View arg0) {
            this.model.onPlayClick(arg0);
        }
    }
    private CardTileBinding(DataBindingComponent component, View view, Object[] bindings) {
        // 0 observable local fields, matching the onFieldChange that always returns false.
        super(component, view, 0
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(view);
        // invalidateAll runs after all views are assigned so the first pass can write to them.
        invalidateAll();
    }
}
