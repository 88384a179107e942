/*
 * Binds one education list row. An EducationItem variable, and seven observable fields reached
 * through it, drive the text, visibility and click listener of the row's views. Setters and
 * observable callbacks only OR bits into dirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits and touches only the views whose bits are set. Local slots 0–6 each
 * hold one observable, matched one to one with flag bits 0x1 through 0x40, while 0x80 marks a new
 * item and 0x100 a full invalidation. All reads and writes of dirtyFlags happen under
 * synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.profiebuilding.EducationModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import employment2.EducationItem;

public class EducationItemBinding extends HeaderBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;


    static {
        sIncludes = null;
        // Views without bindings, mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // These two id-only views take slots 8 and 9, after the tagged views in slots 0–7, which
        // is why mapBindings is asked for 10 slots.
        sViewsWithIds.put(R.id.ivLeft, 8);
        sViewsWithIds.put(R.id.ll_body, 9);
    }

    @NonNull
    private final LinearLayout containerLayout;

    @NonNull
    private final TextView instituteText;

    @NonNull
    private final TextView qualificationText;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the value to 0x100.
     */
    private long dirtyFlags = -1;


    public EducationItemBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        // mapBindings walks the view tree under _root and returns the views in a 10-element array
        // indexed as above; the private constructor then unpacks that array by index.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 10, sIncludes, sViewsWithIds));
    }

    private EducationItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // 7 is the number of observable slots, matching cases 0–6 in onFieldChange.
        super(_bindingComponent, _root, 7
            , (AppCompatImageView) _bindings[8]
            , (AppCompatImageView) _bindings[7]
            , (LinearLayout) _bindings[9]
            , (TextView) _bindings[3]
            , (TextView) _bindings[2]
            , (TextView) _bindings[1]
            , (View) _bindings[5]
            );
        // mapBindings located each view by its tag; the tags are cleared once the views are held
        // in fields.
        this.checkIcon.setTag(null);
        this.containerLayout = (LinearLayout) _bindings[0];
        this.containerLayout.setTag(null);
        this.instituteText = (TextView) _bindings[4];
        this.instituteText.setTag(null);
        this.qualificationText = (TextView) _bindings[6];
        this.qualificationText.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.message.setTag(null);
        this.divider.setTag(null);
        // Stores this binding on the root so it can be looked up again from that view.
        setRootTag(_root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each onChange handler below reacts only to field id 0, the whole-value change that an
     * ObservableField reports from set. It ORs in its own bit and returns true so a rebind
     * follows; any other id returns false and leaves the flags untouched. Bit 0x1 feeds title
     * visibility.
     */
    private boolean onChangeItemBoardVisibility(ObservableField<Integer> ItemBoardVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 feeds only divider visibility in executeBindings.
     */
    private boolean onChangeItemYearVisibility(ObservableField<Integer> ItemYearVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 feeds subtitle text.
     */
    private boolean onChangeModelInstituteName(ObservableField<String> ModelInstituteName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 feeds message text.
     */
    private boolean onChangeModelHighestQualification(ObservableField<String> ModelHighestQualification, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 feeds qualificationText.
     */
    private boolean onChangeModelEducationType(ObservableField<String> ModelEducationType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 feeds title text.
     */
    private boolean onChangeModelBoard(ObservableField<String> ModelBoard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 feeds subtitle visibility.
     */
    private boolean onChangeItemInstituteVisibility(ObservableField<Integer> ItemInstituteVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x100 is part of every mask in executeBindings, so the next
            // pass recomputes every view and any older bits are redundant.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration, so each case
        // casts to the observable type registered in that slot; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemBoardVisibility((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeItemYearVisibility((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeModelInstituteName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeModelHighestQualification((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeModelEducationType((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeModelBoard((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeItemInstituteVisibility((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setItem(@Nullable EducationItem Item) {
        // The field is written before the flag is raised, so the pass that picks up 0x80 reads the
        // new item.
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        // 2 is the variable id this binding accepts in setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted; any other id returns false so the caller knows the variable is
        // not part of this layout. A value that is not an EducationItem throws ClassCastException
        // at the cast.
        if (2 == variableId) {
            setItem((EducationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemYearText = null;
        Integer itemBoardVisibilityGet = null;
        ObservableField<String> itemEducationHighestQualification = null;
        ObservableField<String> itemEducationEducationType = null;
        String itemEducationBoardGet = null;
        EducationModel itemEducation = null;
        EducationItem Item = this.item;
        int androidxDatabindingViewDataBindingSafeUnboxItemBoardVisibilityGet = 0;
        ObservableField<String> itemEducationInstituteName = null;
        String itemEducationInstituteNameGet = null;
        String itemEducationHighestQualificationGet = null;
        String itemEducationEducationTypeGet = null;
        ObservableField<Integer> itemBoardVisibility = null;
        ObservableField<Integer> itemInstituteVisibility = null;
        Integer itemInstituteVisibilityGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemInstituteVisibilityGet = 0;
        ObservableField<String> itemEducationBoard = null;
        ClickHandler itemOnMoreClickAndroidViewViewOnClickListener = null;
        ObservableField<Integer> itemYearVisibility = null;
        Integer itemYearVisibilityGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemYearVisibilityGet = 0;

        // 0x1ff covers all nine bits; each inner mask is one field bit plus 0x180, meaning a new
        // item or a full invalidate. Example: only the institute name changes, so dirtyFlags is
        // 0x4. The 0x181, 0x180, 0x182 and 0x1c0 blocks are skipped, 0x1bc and 0x184 match, and
        // only the subtitle text is updated below.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                if (Item != null) {
                    itemBoardVisibility = Item.getBoard_visibility();
                }
                // Called even when Item is null, so slot 0 follows the current item's observable
                // and a later set on it reaches onChangeItemBoardVisibility.
                updateRegistration(0, itemBoardVisibility);

                if (itemBoardVisibility != null) {
                    itemBoardVisibilityGet = itemBoardVisibility.get();
                }
                // safeUnbox turns a missing Integer into 0, which View.setVisibility treats as
                // VISIBLE, so a null item or null field leaves the title shown.
                androidxDatabindingViewDataBindingSafeUnboxItemBoardVisibilityGet = ViewDataBinding.safeUnbox(itemBoardVisibilityGet);
            }
            // Needs a non-null Item. With no item the year text and the listener stay null, which
            // clears the text and removes the click listener below.
            if ((dirtyFlags & 0x180L) != 0 && Item != null) {
                itemYearText = Item.getYearText();

                // One handler is created lazily and reused; later passes only swap the item it
                // forwards to.
                if (instituteListener == null) {
                    instituteListener = new ClickHandler();
                }
                itemOnMoreClickAndroidViewViewOnClickListener = instituteListener.setValue(Item);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (Item != null) {
                    itemYearVisibility = Item.getYear_visibility();
                }
                updateRegistration(1, itemYearVisibility);

                if (itemYearVisibility != null) {
                    itemYearVisibilityGet = itemYearVisibility.get();
                }
                androidxDatabindingViewDataBindingSafeUnboxItemYearVisibilityGet = ViewDataBinding.safeUnbox(itemYearVisibilityGet);
            }
            // 0x1bc joins the four education bits with 0x180, so the education model is fetched
            // once for whichever of the four text fields needs refreshing.
            if ((dirtyFlags & 0x1bcL) != 0) {
                if (Item != null) {
                    itemEducation = Item.getEducation();
                }

                if ((dirtyFlags & 0x184L) != 0) {
                    if (itemEducation != null) {
                        itemEducationInstituteName = itemEducation.getInstituteName();
                    }
                    updateRegistration(2, itemEducationInstituteName);

                    if (itemEducationInstituteName != null) {
                        itemEducationInstituteNameGet = itemEducationInstituteName.get();
                    }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    if (itemEducation != null) {
                        itemEducationHighestQualification = itemEducation.getHighestQualification();
                    }
                    updateRegistration(3, itemEducationHighestQualification);

                    if (itemEducationHighestQualification != null) {
                        itemEducationHighestQualificationGet = itemEducationHighestQualification.get();
                    }
                }
                if ((dirtyFlags & 0x190L) != 0) {
                    if (itemEducation != null) {
                        itemEducationEducationType = itemEducation.getEducationType();
                    }
                    updateRegistration(4, itemEducationEducationType);

                    if (itemEducationEducationType != null) {
                        itemEducationEducationTypeGet = itemEducationEducationType.get();
                    }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (itemEducation != null) {
                        itemEducationBoard = itemEducation.getBoard();
                    }
                    updateRegistration(5, itemEducationBoard);

                    if (itemEducationBoard != null) {
                        itemEducationBoardGet = itemEducationBoard.get();
                    }
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (Item != null) {
                    itemInstituteVisibility = Item.getInstitute_visibility();
                }
                updateRegistration(6, itemInstituteVisibility);

                if (itemInstituteVisibility != null) {
                    itemInstituteVisibilityGet = itemInstituteVisibility.get();
                }
                androidxDatabindingViewDataBindingSafeUnboxItemInstituteVisibilityGet = ViewDataBinding.safeUnbox(itemInstituteVisibilityGet);
            }
        }
        // Each view is written only when a bit that feeds it is set, so a change to an unrelated
        // observable leaves it untouched; here the year text is written into instituteText.
        if ((dirtyFlags & 0x180L) != 0) {
            this.checkIcon.setOnClickListener(itemOnMoreClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.instituteText, itemYearText);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.qualificationText, itemEducationEducationTypeGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.title, itemEducationBoardGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.title.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemBoardVisibilityGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, itemEducationInstituteNameGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // A null institute visibility unboxes to 0 above, so the subtitle stays visible.
            this.subtitle.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemInstituteVisibilityGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.message, itemEducationHighestQualificationGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.divider.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemYearVisibilityGet);
        }
    }

    /**
     * Forwards a click to the held item's onMoreClick. Because setValue returns null for a null
     * item, this handler is installed as a listener only while an item is present.
     */
    public static class ClickHandler implements View.OnClickListener{
        @Nullable
        private EducationItem value;
        @Override
        public void onClick(View arg0) {
            this.value.onMoreClick(arg0);
        }

            public ClickHandler setValue(EducationItem value) {
                this.value = value;
                // Returning null for a null item lets the caller clear the view's listener with
                // the same call.
                return value == null ? null : this;
            }
    }

    /**
     * Cached across passes by executeBindings; it stays null until the first pass that has an
     * item.
     */
    private  ClickHandler instituteListener;
}
