/*
 * Binds an ActionItemViewModel to a row of five text views and a clickable icon. setItem stores
 * the model and sets bit 0, and invalidateAll sets bit 1. After requestRebind, executeBindings
 * snapshots and clears the bits under the lock and, if either bit was set, copies the model's five
 * strings into the texts and attaches an ActionClickListener to the icon. No observables are
 * registered, so changes inside the model appear only after another setItem or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import actions.ActionItemViewModel;

public class ActionItemBinding extends ActionItemBaseBinding  {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // All seven views come from the seven-slot array: the container is in slot 0, title
        // through footer are in slots 1 to 5, and the icon is in slot 6.
        viewsWithIds = null;
    }

    /**
     * Bit 0 means a new item and bit 1 a full invalidate. The constructor's -1 is replaced when it
     * calls invalidateAll.
     */
    private long dirtyBits;
    private final LinearLayout container;
    private final TextView title;
    private final TextView subtitle;
    private final TextView caption;
    private final TextView detail;
    private final TextView footer;
    private final AppCompatImageView icon;
    /**
     * Created on the first bind and reused on every pass after that.
     */
    private ActionClickListener clickListener;

    public ActionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private ActionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // No observable slots, so onFieldChange always returns false.
      super(bindingComponent, root, 0);
      this.dirtyBits = -1;
      this.container = (LinearLayout)bindings[0];
      this.container.setTag((Object)null);
      this.title = (TextView)bindings[1];
      this.title.setTag((Object)null);
      this.subtitle = (TextView)bindings[2];
      this.subtitle.setTag((Object)null);
      this.caption = (TextView)bindings[3];
      this.caption.setTag((Object)null);
      this.detail = (TextView)bindings[4];
      this.detail.setTag((Object)null);
      this.footer = (TextView)bindings[5];
      this.footer.setTag((Object)null);
      this.icon = (AppCompatImageView)bindings[6];
      this.icon.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
    }

    public void setItem(ActionItemViewModel item) {
        this.item = item;
        synchronized(this) {
            this.dirtyBits |= 1L;
        }

        // Id 2 is the variable id that setVariable routes here.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyBits != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyBits = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing happen in one locked step, so a setItem that arrives during this
        // pass keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyBits;
            this.dirtyBits = 0L;
        }

        ActionClickListener recruiterTitleAndroidViewViewOnClickListener = null;
        ActionItemViewModel item = this.item;
        String subtitle = null;
        String joblocation1 = null;
        String caption = null;
        String detail = null;

        String title = null;

        // Mask 3 covers both bits. With a null item the five texts become null and the icon loses
        // its listener.
        if ((dirtyFlags & 3L) != 0L) {
            if (item != null) {
                 subtitle = item.getSubtitle();
                 // The footer string is held in the local named joblocation1, which is written to
                 // the footer view.
                 joblocation1 = item.getFooter();
                ActionClickListener listener = this.clickListener;
                if (listener == null) {
                    listener = new ActionClickListener();
                    this.clickListener = listener;
                }
                recruiterTitleAndroidViewViewOnClickListener = listener.bind(item);
                 title = item.getTitle();
                 detail = item.getDetail();
                 caption = item.getCaption();
            }

        }



        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.title, title);
            TextViewBindingAdapter.setText(this.subtitle,  subtitle);
            TextViewBindingAdapter.setText(this.caption,  caption);
            TextViewBindingAdapter.setText(this.detail,  detail);
            TextViewBindingAdapter.setText(this.footer,  joblocation1);
            // Only the icon takes clicks here; the container gets no listener.
            this.icon.setOnClickListener(recruiterTitleAndroidViewViewOnClickListener);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setItem((ActionItemViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public static class ActionClickListener implements View.OnClickListener {
        private ActionItemViewModel item;

        public ActionClickListener bind(ActionItemViewModel value) {
            this.item = value;
            // Returning null for a null model makes setOnClickListener remove the listener, so
            // onClick only runs for a bound model.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.item.onItemClick(view);
        }
    }

}
