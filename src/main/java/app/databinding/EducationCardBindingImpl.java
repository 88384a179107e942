/*
 * Binds an EducationItemViewModel to a card: the model's title, plus the name and meta keywords of
 * its MonsterEducationInfo, go into three TextViews, and clicks are routed to the model's
 * onEducationClick. Nothing is observed, so the views update only when setModel or invalidateAll
 * marks the binding dirty and executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnenia.seeker.views.model.home.modules.monstereducation.MonsterEducationInfo;

import app.home.EducationItemViewModel;

public class EducationCardBindingImpl extends LinearBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = null;
    }

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    private final CardView cardView;
    private final TextView textKeywords;
    private final TextView textName;
    private final TextView textTitle;

    private EducationCardBindingImpl.OpenClickListener mCallback;
    /**
     * setModel sets bit 1 and invalidateAll sets bit 2; mask 3 in executeBindings refreshes all
     * four bindings whenever either bit is set.
     */
    private long mDirtyFlags = -1L;

    public EducationCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are five slots: 0 is the card at the layout root, 1 the LinearLayout handed to the
        // superclass, and 2 to 4 the title, name and keywords texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EducationCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (LinearLayout)bindings[1]);
        this.root.setTag(null);
        this.cardView = (CardView)bindings[0];
        this.cardView.setTag(null);
        this.textTitle = (TextView)bindings[2];
        this.textTitle.setTag(null);
        this.textName = (TextView)bindings[3];
        this.textName.setTag(null);
        this.textKeywords = (TextView)bindings[4];
        this.textKeywords.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setModel((EducationItemViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(EducationItemViewModel Model) {
        this.model = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are read and reset under the lock, so a setModel call made during this pass
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String modelEducationTitle = null;
        String name = null;
        String metaKeywords = null;
        MonsterEducationInfo educationInfo = null;
        EducationCardBindingImpl.OpenClickListener modelOnEducationClickAndroidViewViewOnClickListener = null;
        EducationItemViewModel model = this.model;
        if ((dirtyFlags & 3L) != 0L) {
            if (model != null) {
                educationInfo = model.getEducationInfo();
                // One OpenClickListener is created lazily and reused; its setModel retargets it to
                // the current model.
                modelOnEducationClickAndroidViewViewOnClickListener = ((this.mCallback == null) ? (this.mCallback = new EducationCardBindingImpl.OpenClickListener()) : this.mCallback).setModel(model);
                modelEducationTitle = model.getEducationTitle();
            }
            // If the model or its education info is null, name and keywords stay null and the two
            // texts are cleared.
            if (educationInfo != null) {
                name = educationInfo.getName();
                metaKeywords = educationInfo.getMeta_keywords();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            // With a null model the listener is null, which removes any earlier click handler
            // instead of leaving one bound to the old model.
            this.root.setOnClickListener(modelOnEducationClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.textTitle, modelEducationTitle);
            TextViewBindingAdapter.setText(this.textName, name);
            TextViewBindingAdapter.setText(this.textKeywords, metaKeywords);
        }
    }

    public static class OpenClickListener implements android.view.View.OnClickListener{
        private EducationItemViewModel mModel;

        public OpenClickListener setModel(EducationItemViewModel model) {
            this.mModel = model;
            // Returns null for a null model, so onClick is never installed with mModel unset.
            return model == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.mModel.onEducationClick(arg0);
        }
    }
}
