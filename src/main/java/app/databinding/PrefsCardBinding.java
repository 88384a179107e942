/*
 * Binds a card layout that has no variables and no observable fields. The card root, a holder
 * layout and an edit-preferences button are only located and handed to the parent. The dirty flag
 * exists so hasPendingBindings reports one pending pass, and executeBindings only clears it
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.valnenia.seeker.views.R;

public class PrefsCardBinding extends EmptyRecommendedJobCardBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    @NonNull
    private final CardView cardView;
    private long dirtyFlags = -1L;

    static {
        includes = null;
        viewIdsMap = new SparseIntArray();
        // Both views are found by id; indices 1 and 2 are where the constructor reads them from
        // the bindings array.
        viewIdsMap.put(R.id.llHolder, 1);
        viewIdsMap.put(R.id.btnEditPrefs, 2);
    } ;

    public PrefsCardBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewIdsMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; setting it makes hasPendingBindings true until
            // executeBindings runs.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Reports every id as set while storing nothing, as this binding has no field to hold a value.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }

    private PrefsCardBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] bindings) {
        // No observable slots; the Button at 2 and the LinearLayout at 1 go to the parent, and
        // entry 0 is the root card.
        super(bindingComponent, view, 0, (Button) bindings[2], (LinearLayout) bindings[1]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.setRootTag(view);
        // Replaces the initial -1 with 1 and requests the single pass that clears it.
        this.invalidateAll();
    }
}
