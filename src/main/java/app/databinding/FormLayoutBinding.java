/*
 * Declares the typed view references and the search view model slot that a form-style layout
 * binding exposes to callers. A concrete subclass maps the layout, passes each view to the
 * protected constructor in a fixed parameter order, and implements setViewModel. This base only
 * stores the views and forwards the observable count to ViewDataBinding. Callers reach views
 * through the public final fields instead of searching the view hierarchy.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract because it holds no binding logic; dirty tracking and executeBindings are left to the
 * concrete subclass.
 */
public abstract class FormLayoutBinding extends ViewDataBinding {
    // Views
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    /**
     * Each field is final and assigned once in the constructor, so it refers to the same view for
     * the life of the binding; it is null only if the subclass passes null for it.
     */
    public final android.widget.Button buttonProceed;
    public final com.google.android.material.chip.ChipGroup chipRole;
    public final com.google.android.material.card.MaterialCardView recyclerujob;
    public final androidx.appcompat.widget.AppCompatEditText user;
    public final androidx.appcompat.widget.AppCompatEditText userPassword;
    public final androidx.appcompat.widget.AppCompatImageView userUseradd;
    public final androidx.appcompat.widget.AppCompatImageView userUserloc;
    public final androidx.appcompat.widget.AppCompatImageView userUsernuv;
    public final androidx.appcompat.widget.AppCompatImageView userUserstatus;
    public final com.google.android.material.card.MaterialCardView mCardAllErrorsViewsContent;
    public final android.widget.LinearLayout mLinearAllButtonsContent;
    public final android.widget.LinearLayout mLinearAllFormsTextEdit;
    public final com.google.android.material.card.MaterialCardView recyclerpoweredby;
    public final android.widget.RelativeLayout rlNameList;
    public final android.widget.RelativeLayout rlNotEmployeeClick;
    public final android.widget.RelativeLayout rlUpdateErrors;
    public final androidx.recyclerview.widget.RecyclerView rvBadgeList;
    public final androidx.recyclerview.widget.RecyclerView rvButtonsList;
    public final androidx.recyclerview.widget.RecyclerView rvCategoryList;
    public final androidx.recyclerview.widget.RecyclerView rvLinksList;
    public final android.widget.RelativeLayout toolbarContainer;
    public final androidx.appcompat.widget.Toolbar toolbarLayout;
    public final android.widget.TextView toolbarTitle;
    // variables
    protected app.advancedsearch.SearchViewModel mViewModel;

    /**
     * Parameters arrive in the same order as the fields. Swapping two of the same type, such as
     * two RecyclerViews, still compiles but binds each name to the wrong view, so a subclass must
     * keep this order.
     */
    protected FormLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , android.widget.Button buttonProceed
        , com.google.android.material.chip.ChipGroup chipRole
        , com.google.android.material.card.MaterialCardView recyclerujob
        , androidx.appcompat.widget.AppCompatEditText user
        , androidx.appcompat.widget.AppCompatEditText userPassword
        , androidx.appcompat.widget.AppCompatImageView userUseradd
        , androidx.appcompat.widget.AppCompatImageView userUserloc
        , androidx.appcompat.widget.AppCompatImageView userUsernuv
        , androidx.appcompat.widget.AppCompatImageView userUserstatus
        , com.google.android.material.card.MaterialCardView mCardAllErrorsViewsContent
        , android.widget.LinearLayout mLinearAllButtonsContent
        , android.widget.LinearLayout mLinearAllFormsTextEdit
        , com.google.android.material.card.MaterialCardView recyclerpoweredby
        , android.widget.RelativeLayout rlNameList
        , android.widget.RelativeLayout rlNotEmployeeClick
        , android.widget.RelativeLayout rlUpdateErrors
        , androidx.recyclerview.widget.RecyclerView rvBadgeList
        , androidx.recyclerview.widget.RecyclerView rvButtonsList
        , androidx.recyclerview.widget.RecyclerView rvCategoryList
        , androidx.recyclerview.widget.RecyclerView rvLinksList
        , android.widget.RelativeLayout toolbarContainer
        , androidx.appcompat.widget.Toolbar toolbarLayout
        , android.widget.TextView toolbarTitle
        ) {
        // localFieldCount sizes the parent's table of observable registrations, so it must cover
        // every local id the subclass passes to updateRegistration.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.buttonProceed = buttonProceed;
        this.chipRole = chipRole;
        this.recyclerujob = recyclerujob;
        this.user = user;
        this.userPassword = userPassword;
        this.userUseradd = userUseradd;
        this.userUserloc = userUserloc;
        this.userUsernuv = userUsernuv;
        this.userUserstatus = userUserstatus;
        this.mCardAllErrorsViewsContent = mCardAllErrorsViewsContent;
        this.mLinearAllButtonsContent = mLinearAllButtonsContent;
        this.mLinearAllFormsTextEdit = mLinearAllFormsTextEdit;
        this.recyclerpoweredby = recyclerpoweredby;
        this.rlNameList = rlNameList;
        this.rlNotEmployeeClick = rlNotEmployeeClick;
        this.rlUpdateErrors = rlUpdateErrors;
        this.rvBadgeList = rvBadgeList;
        this.rvButtonsList = rvButtonsList;
        this.rvCategoryList = rvCategoryList;
        this.rvLinksList = rvLinksList;
        this.toolbarContainer = toolbarContainer;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitle = toolbarTitle;
    }
    /**
     * Implemented by the subclass; the parameter type makes SearchViewModel the only model this
     * method accepts.
     */
    public abstract void setViewModel(app.advancedsearch.SearchViewModel ViewModel);
}
