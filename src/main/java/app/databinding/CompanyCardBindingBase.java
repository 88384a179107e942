/*
 * Abstract data-binding holder for a company card. The constructor hands the root and field count
 * to ViewDataBinding and stores eight child views in public final fields, so callers can reach
 * them without findViewById. The JobCardViewModel2 variable is kept in a protected @Bindable field
 * for the subclass's bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.home.JobCardViewModel2;

/**
 * Data-binding base class of CompanyCardBinding: it holds the views and variables that the generated subclass binds.
 */
public abstract class CompanyCardBindingBase extends ViewDataBinding {

    @NonNull public final AppCompatImageView ivCompanyLogo;
    @NonNull public final LinearLayout llCompanyDetails;
    @NonNull public final RelativeLayout parentRvSkill;
    @NonNull public final FrameLayout rightOverlay;
    @NonNull public final RecyclerView rvSkill;
    @NonNull public final LinearLayout salaryContainer;
    @NonNull public final AppCompatImageView skillIV;
    @NonNull public final View viewSeparator;

    @Bindable protected JobCardViewModel2 viewModel;

    protected CompanyCardBindingBase(Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatImageView ivCompanyLogo,
            LinearLayout llCompanyDetails,
            RelativeLayout parentRvSkill,
            FrameLayout rightOverlay,
            RecyclerView rvSkill,
            LinearLayout salaryContainer,
            AppCompatImageView skillIV,
            View viewSeparator) {
        // The super call must come first. The fields are assigned only after ViewDataBinding has
        // taken the root.
        super(bindingComponent, root, localFieldCount);
        this.ivCompanyLogo = ivCompanyLogo;
        this.llCompanyDetails = llCompanyDetails;
        this.parentRvSkill = parentRvSkill;
        this.rightOverlay = rightOverlay;
        this.rvSkill = rvSkill;
        this.salaryContainer = salaryContainer;
        this.skillIV = skillIV;
        this.viewSeparator = viewSeparator;
    }
}

