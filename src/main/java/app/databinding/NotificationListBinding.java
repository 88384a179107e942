/*
 * Pushes a NotificationsViewModel's observable visibilities, texts and click actions into a
 * notification list layout built on RefreshableListBinding. setViewModel, invalidateAll and the
 * field-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits under the same lock. It then re-reads only the view-model fields
 * whose bits are set, re-registers them for change callbacks and writes the results to the views.
 * Click listeners are small cached handler objects, and each forwards a click to one view-model
 * method. The private constructor maps the inflated views, clears their binding tags and ends with
 * invalidateAll, so the first pass updates every view.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import solsarel.NotificationsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.valnenia.seeker.views.R;

public class NotificationListBinding extends RefreshableListBinding  {

    /**
     * No include table is passed to mapBindings; the included loading view at slot 10 is bound by
     * hand in the private constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views without binding tags are found by resource id and placed at fixed slots 11 to 15
        // of the array that mapBindings fills. The private constructor casts those slots to the
        // app bar, toolbar, refresh layout, list and filter icon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.swipeRefresh, 13);
        sViewsWithIds.put(R.id.rvNotification, 14);
        sViewsWithIds.put(R.id.ivFilter, 15);
    }

    /**
     * Bit set of pending updates. Bits 1 through 256 mark the nine observable fields by local id 0
     * to 8, 512 marks a new view model and 1024 marks a full invalidate. Starting at -1 sets every
     * bit until the constructor's invalidateAll replaces the value with 1024.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    private final TextView mTitleView;
    @NonNull
    private final RelativeLayout mEmptyLayout;
    @NonNull
    private final TextView mEmptyText;
    @NonNull
    private final RelativeLayout mProgressLayout;
    /**
     * Null when the layout has no view at slot 10.
     */
    @Nullable
    private final LoadingProgressBinding mIncludedBinding;
    /**
     * The four handlers are created lazily in executeBindings and reused on later passes. Each is
     * rebound to the current view model when bit 512 or 1024 is set.
     */
    @Nullable
    private NotificationListBinding.SortClickHandler mSortClickHandler;
    @Nullable
    private FilterClickHandler mFilterClickHandler;
    @Nullable
    private ActionClickHandler mActionClickHandler;
    @Nullable
    private InfoClickHandler mInfoClickHandler;

    /**
     * mapBindings walks the root view and fills a 16-slot array, placing tagged views at their tag
     * indices and id-matched views at the slots from sViewsWithIds.
     */
    public NotificationListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(@Nullable NotificationsViewModel ViewModel) {
        // The view model is stored before the dirty bit is set, so the scheduled rebind reads the
        // new value. Every mask tested in executeBindings contains 512, so this one bit refreshes
        // all fields, listeners and registrations.
        this.viewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 512L;
        }

        // Property id 2 is the same id that setVariable accepts for the view model.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, including the initial -1 and the 1024 set by
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so bits already pending are dropped. Nothing is lost,
            // because 1024 is part of every mask tested in executeBindings and all views are
            // refreshed anyway.
            this.mDirtyFlags = 1024L;
        }

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Slots 0 to 8
        // map one-to-one onto dirty bits 1, 2, 4 and so on up to 256. An unknown id returns false,
        // so no rebind is requested.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelProgress((ObservableInt)object, fieldId);

            case 1:
                return this.onChangeViewModelState((ObservableInt)object, fieldId);

            case 2:
                return this.onChangeViewModelFlag((ObservableInt)object, fieldId);

            case 3:
                return this.onChangeViewModelSubtitle((ObservableField)object, fieldId);

            case 4:
                return this.onChangeViewModelHeading((ObservableField)object, fieldId);

            case 5:
                return this.onChangeViewModelCount((ObservableInt)object, fieldId);

            case 6:
                return this.onChangeViewModelBadge((ObservableInt)object, fieldId);

            case 7:
                return this.onChangeViewModelVisibility((ObservableInt)object, fieldId);

            case 8:
                return this.onChangeViewModelMessage((ObservableField)object, fieldId);

            default:
                return false;
        }
    }

    private boolean onChangeViewModelProgress(ObservableInt ViewModelHeading, int dirtyFlag) {
        // Only a report with field id 0 counts as a change of this observable. Any other id
        // returns false and causes no rebind. The handlers below follow the same pattern, each
        // with its own bit.
        if (dirtyFlag == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelState(ObservableInt ViewModelHeading, int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelFlag(ObservableInt ViewModelHeading, int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelHeading, int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelHeading(ObservableField<Spanned> ViewModelHeading, int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelCount(ObservableInt ViewModelHeading, int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelBadge(ObservableInt viewModel, int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelVisibility(ObservableInt ViewModelHeading, final int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized(this) {
                mDirtyFlags |= 128L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 8 and bit 256 pair with the title branch in executeBindings, whose mask is 1792 = 256 +
     * 512 + 1024.
     */
    private boolean onChangeViewModelMessage(ObservableField<Spanned> viewModel, final int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized(this) {
                mDirtyFlags |= 256L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock. A field change that arrives while
        // this pass runs sets a fresh bit and is handled by the next pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once into a local, so the whole pass uses one view model even if the field is
        // reassigned during the pass.
        NotificationsViewModel viewModel = this.viewModel;
        InfoClickHandler infoHandler;
        SortClickHandler sortHandler;
        int errorVisibility;
        String filterLabel;
        Spanned backTitle;
        Spanned title;
        int loadingVisibility;
        int emptyVisibility;
        int buttonVisibility;
        int contentVisibility;
        FilterClickHandler filterHandler;
        ActionClickHandler actionHandler;
        int bottomVisibility;
        // 2047 covers all eleven bits, 1 through 1024. If none is set, every value takes the
        // defaults in the else branch.
        if ((dirtyFlags & 2047L) != 0L) {
            // 1536 is 512 plus 1024, so handlers are rebuilt only when the view model changed or
            // everything was invalidated. With a null view model they stay null, which clears the
            // click listeners further down.
            if ((dirtyFlags & 1536L) != 0L && viewModel != null) {
                FilterClickHandler filterClickHandler = this.mFilterClickHandler;
                if (filterClickHandler == null) {
                    filterClickHandler = new FilterClickHandler();
                    this.mFilterClickHandler = filterClickHandler;
                }
                // bind returns the handler itself for a non-null view model, so the same cached
                // instance is installed again as the listener.
                filterHandler = filterClickHandler.bind(viewModel);
                ActionClickHandler actionClickHandler = this.mActionClickHandler;
                if (actionClickHandler == null) {
                    actionClickHandler = new ActionClickHandler();
                    this.mActionClickHandler = actionClickHandler;
                }
                actionHandler = actionClickHandler.bind(viewModel);
                InfoClickHandler infoClickHandler = this.mInfoClickHandler;
                if (infoClickHandler == null) {
                    infoClickHandler = new InfoClickHandler();
                    this.mInfoClickHandler = infoClickHandler;
                }
                infoHandler = infoClickHandler.bind(viewModel);
                SortClickHandler sortClickHandler = this.mSortClickHandler;
                if (sortClickHandler == null) {
                    sortClickHandler = new SortClickHandler();
                    this.mSortClickHandler = sortClickHandler;
                }
                sortHandler = sortClickHandler.bind(viewModel);
            } else {
                filterHandler = null;
                actionHandler = null;
                sortHandler = null;
                infoHandler = null;
            }
            // Each mask is 1536 plus one field bit. Here 1537 = 1536 + 1 for slot 0, so the error
            // visibility is re-read when that field fires or the view model changes. For example,
            // a change in slot 1 sets bit 2, which matches 1538 but not 1537, so only the
            // empty-state branch runs.
            if ((dirtyFlags & 1537L) != 0L) {
                ObservableInt errorVisibilityField;
                if (viewModel != null) {
                    errorVisibilityField = viewModel.getErrorVisibility();
                } else {
                    errorVisibilityField = null;
                }
                // Registering again under the same slot moves the change listener to the current
                // field object. Passing null drops any earlier registration, so a replaced view
                // model no longer triggers rebinds.
                this.updateRegistration(0, errorVisibilityField);
                if (errorVisibilityField != null) {
                    errorVisibility = errorVisibilityField.get();
                }else {
                    // A missing view model or field yields 0, which is View.VISIBLE, so the view
                    // shows by default.
                    errorVisibility = 0;
                }
            }else {
                errorVisibility = 0;
            }
            if ((dirtyFlags & 1538L) != 0L) {
                ObservableInt emptyVisibilityField;
                if (viewModel != null) {
                    emptyVisibilityField = viewModel.getEmptyVisibility();
                } else {
                    emptyVisibilityField = null;
                }
                this.updateRegistration(1, emptyVisibilityField);
                if (emptyVisibilityField != null) {
                    emptyVisibility = emptyVisibilityField.get();
                }else {
                    emptyVisibility = 0;
                }
            }else {
                emptyVisibility = 0;
            }
            if ((dirtyFlags & 1540L) != 0L) {
                ObservableInt bottomVisibilityField;
                if (viewModel != null) {
                    bottomVisibilityField = viewModel.getBottomVisibility();
                } else {
                    bottomVisibilityField = null;
                }
                this.updateRegistration(2, bottomVisibilityField);
                if (bottomVisibilityField != null) {
                    bottomVisibility = bottomVisibilityField.get();
                }else {
                    bottomVisibility = 0;
                }
            }else {
                bottomVisibility = 0;
            }
            if ((dirtyFlags & 1544L) != 0L) {
                ObservableField<String> filterLabelField;
                if (viewModel != null) {
                    filterLabelField = viewModel.getFilterLabel();
                } else {
                    filterLabelField = null;
                }
                this.updateRegistration(3, filterLabelField);
                if (filterLabelField != null) {
                    filterLabel = filterLabelField.get();
                }else {
                    // A null filterLabel is passed on to TextViewBindingAdapter.setText as is.
                    filterLabel = null;
                }
            }else {
                filterLabel = null;
            }
            if ((dirtyFlags & 1552L) != 0L) {
                ObservableField<Spanned> backTitleField;
                if (viewModel != null) {
                    backTitleField = viewModel.getBackTitle();
                } else {
                    backTitleField = null;
                }
                this.updateRegistration(4, backTitleField);
                if (backTitleField != null) {
                    backTitle = backTitleField.get();
                }else {
                    backTitle = null;
                }
            }else {
                backTitle = null;
            }

            if ((dirtyFlags & 1568L) != 0L) {
                ObservableInt contentVisibilityField;
                if (viewModel != null) {
                    contentVisibilityField = viewModel.getContentVisibility();
                } else {
                    contentVisibilityField = null;
                }
                this.updateRegistration(5, contentVisibilityField);
                if (contentVisibilityField != null) {
                    contentVisibility = contentVisibilityField.get();
                }else {
                    contentVisibility = 0;
                }
            }else {
                contentVisibility = 0;
            }
            if ((dirtyFlags & 1600L) != 0L) {
                ObservableInt buttonVisibilityField;
                if (viewModel != null) {
                    buttonVisibilityField = viewModel.getButtonVisibility();
                } else {
                    buttonVisibilityField = null;
                }
                this.updateRegistration(6, buttonVisibilityField);
                if (buttonVisibilityField != null) {
                    buttonVisibility = buttonVisibilityField.get();
                }else {
                    buttonVisibility = 0;
                }
            }else {
                buttonVisibility = 0;
            }
            // 1664 = 1536 + 128 covers slot 7. The resulting loading visibility is applied to
            // mTitleView further down.
            if ((dirtyFlags & 1664L) != 0L) {
                ObservableInt loadingVisibilityField;
                if (viewModel != null) {
                    loadingVisibilityField = viewModel.getLoadingVisibility();
                } else {
                    loadingVisibilityField = null;
                }
                this.updateRegistration(7, loadingVisibilityField);
                if (loadingVisibilityField != null) {
                    loadingVisibility = loadingVisibilityField.get();
                }else {
                    loadingVisibility = 0;
                }
            }else {
                loadingVisibility = 0;
            }
            // 1792 = 1536 + 256 covers slot 8. The resulting title is written to titleView.
            if ((dirtyFlags & 1792L) != 0L) {
                ObservableField<Spanned> titleField;
                if (viewModel != null) {
                    titleField = viewModel.getTitle();
                } else {
                    titleField = null;
                }
                this.updateRegistration(8, titleField);
                if (titleField != null) {
                    title = titleField.get();
                }else {
                    title = null;
                }
            }else {
                title = null;
            }
        } else {
            // Reached only when no bit is set. These defaults are never applied, because every
            // write below is guarded by a mask that is also zero here.
            loadingVisibility = 0;
            emptyVisibility = 0;
            contentVisibility = 0;
            actionHandler = null;
            buttonVisibility = 0;
            filterHandler = null;
            sortHandler = null;
            errorVisibility = 0;
            bottomVisibility = 0;
            filterLabel = null;
            backTitle = null;
            title = null;
            infoHandler = null;
        }
        // Listeners are replaced only on a view-model change or a full invalidate, and a null
        // handler removes the listener. backButton calls onDeleteSelectedClick, favoriteButton
        // calls onMarkSelectedClick, headerLayout calls onFilterClick and titleView calls
        // onBackClick.
        if ((dirtyFlags & 1536L) != 0L) {
            this.backButton.setOnClickListener(filterHandler);
            this.favoriteButton.setOnClickListener(sortHandler);
            this.headerLayout.setOnClickListener(infoHandler);
            this.titleView.setOnClickListener(actionHandler);
        }

        if ((dirtyFlags & 1600L) != 0L) {
            // Both buttons take the visibility from slot 6.
            this.backButton.setVisibility(buttonVisibility);
            this.favoriteButton.setVisibility(buttonVisibility);
        }

        if ((dirtyFlags & 1544L) != 0L) {
            // filterLabel comes from getFilterLabel in slot 3 and is written to mTitleView, whose
            // visibility follows slot 7.
            TextViewBindingAdapter.setText(this.mTitleView, filterLabel);
        }

        if ((dirtyFlags & 1664L) != 0L) {
            this.mTitleView.setVisibility(loadingVisibility);
        }

        if ((dirtyFlags & 1538L) != 0L) {
            this.mEmptyLayout.setVisibility(emptyVisibility);
        }

        if ((dirtyFlags & 1552L) != 0L) {
            TextViewBindingAdapter.setText(this.mEmptyText, backTitle);
        }

        if ((dirtyFlags & 1537L) != 0L) {
            // The error visibility from slot 0 controls mProgressLayout.
            this.mProgressLayout.setVisibility(errorVisibility);
        }

        if ((dirtyFlags & 1568L) != 0L) {
            // The content visibility from slot 5 controls headerLayout, and the bottom visibility
            // from slot 2 controls subtitleView further down.
            this.headerLayout.setVisibility(contentVisibility);
        }

        if ((dirtyFlags & 1792L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }

        if ((dirtyFlags & 1540L) != 0L) {
            this.subtitleView.setVisibility(bottomVisibility);
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModelHeading) {
        boolean handled = true;
        // Only variable id 2, the view model, is handled; any other id returns false and changes
        // nothing. An object of the wrong type fails the cast with ClassCastException.
        if (2 == variableId) {
            this.setViewModel((NotificationsViewModel)viewModelHeading);
        } else {
            handled = false;
        }

        return handled;
    }

    private NotificationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 9 observed fields to the base, matching slots 0 to 8, and casts the views the
        // base class stores from their fixed positions in the bindings array.
        super(bindingComponent, root, 9, (AppBarLayout)bindings[11], (AppCompatImageView)bindings[3], (AppCompatImageView)bindings[15], (AppCompatImageView)bindings[4], (RelativeLayout)bindings[7], (RecyclerView)bindings[14], (SwipeRefreshLayout)bindings[13], (Toolbar)bindings[12], (TextView)bindings[6], (TextView)bindings[1]);
        // Clearing the tags removes the binding tags that mapBindings used to locate these views.
        this.backButton.setTag(null);
        this.favoriteButton.setTag(null);
        this.mRootLayout = (RelativeLayout)bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (TextView)bindings[2];
        this.mTitleView.setTag(null);
        this.mEmptyLayout = (RelativeLayout)bindings[5];
        this.mEmptyLayout.setTag(null);
        this.mEmptyText = (TextView)bindings[8];
        this.mEmptyText.setTag(null);
        this.mProgressLayout = (RelativeLayout)bindings[9];
        this.mProgressLayout.setTag(null);
        Object includedView = bindings[10];
        // The included loading view at slot 10 is bound only when it exists; otherwise the field
        // is left null.
        this.mIncludedBinding = includedView != null ? LoadingProgressBinding.bind((View)includedView) : null;
        this.headerLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then sets bit 1024
        // and requests the first full pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Forwards clicks to onBackClick and is installed on titleView. bind stores the view model and
     * returns null for a null one, so no listener is installed for a missing view model.
     */
    public static class ActionClickHandler implements View.OnClickListener {
        private NotificationsViewModel viewModel;

        public NotificationListBinding.ActionClickHandler bind(NotificationsViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The handler is installed only after bind has been called with a non-null view model.
            this.viewModel.onBackClick(arg0);
        }
    }

    /**
     * Forwards clicks to onFilterClick and is installed on headerLayout; bind returns null for a
     * null view model.
     */
    public static class InfoClickHandler implements View.OnClickListener {
        private NotificationsViewModel viewModel;

        public NotificationListBinding.InfoClickHandler bind(NotificationsViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onFilterClick(arg0);
        }
    }

    /**
     * Forwards clicks to onDeleteSelectedClick and is installed on backButton; bind returns null
     * for a null view model.
     */
    public static class FilterClickHandler implements View.OnClickListener {
        private NotificationsViewModel viewModel;

        public NotificationListBinding.FilterClickHandler bind(NotificationsViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onDeleteSelectedClick(arg0);
        }
    }

    /**
     * Forwards clicks to onMarkSelectedClick and is installed on favoriteButton; bind returns null
     * for a null view model.
     */
    public static class SortClickHandler implements View.OnClickListener {
        private NotificationsViewModel viewModel;

        public NotificationListBinding.SortClickHandler bind(NotificationsViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onMarkSelectedClick(arg0);
        }
    }
}
