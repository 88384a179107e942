/*
 * Binds a job category card to one JobCategoryCard: a CardView root holding a clickable container,
 * an icon and a title. Nothing is observed, so the only triggers are setViewModel (bit 0x1) and
 * invalidateAll (bit 0x2). Each pass reads the display name once and rebinds the click listener
 * that forwards to the card's onCardClick.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.home.JobCategoryCard;

import com.valnenia.seeker.views.R;

public class IconCardBinding extends IconPanelBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // The icon is found by its id rather than by a binding tag, so mapBindings locates it
        // through this map and puts it in slot 3. The other slots are 0 for the card, 1 for the
        // container and 2 for the title.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ivIcon, 3);
    }
    private final CardView card;
    private final TextView title;
    private CardClickListener mItemCardClickHandler;
    // 0x1 for the item, 0x2 for a full rebind
    private long mDirtyFlags = -1L;

    public IconCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private IconCardBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Zero local fields means no observables are registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3], (LinearLayout) bindings[1]);
        this.container.setTag(null);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(JobCategoryCard ViewModel) {
        item = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardClickListener ItemCardClickHandler = null;
        String ItemDisplayName = null;
        JobCategoryCard Item = item;

        // Either bit triggers the same work. The display name comes from a plain getter call, so a
        // later change to it shows only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0 && Item != null) {


                ItemCardClickHandler = ((mItemCardClickHandler == null) ? (mItemCardClickHandler = new CardClickListener()) : mItemCardClickHandler).bind(Item);


                ItemDisplayName = Item.getDisplayName();

        }

        // This block also runs for a null item; in that case it clears the container's listener
        // and passes null text to the title.
        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setOnClickListener(ItemCardClickHandler);
            TextViewBindingAdapter.setText(this.title, ItemDisplayName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((JobCategoryCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public static class CardClickListener implements View.OnClickListener{
        private JobCategoryCard value;
        /**
         * bind returns null for a null card, so the container's listener is removed rather than
         * left attached with no card to call.
         */
        public CardClickListener bind(JobCategoryCard value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCardClick(arg0);
        }
    }
}
