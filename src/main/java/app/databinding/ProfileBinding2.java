/*
 * Declares the button, frame, card and included header binding of a skill-add layout, plus the
 * SkillAddViewModel it is bound to. A concrete subclass locates these views, passes them to the
 * protected constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valnenia.seeker.views.viewmodel.home.profile.SkillAddViewModel;

abstract public class ProfileBinding2 extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final CardView cardView;

    @Bindable
    protected SkillAddViewModel viewModel;
    @NonNull
    public final AppBarBinding2 headerBinding;

    protected ProfileBinding2(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Button button,
            FrameLayout frameLayout,
            CardView cardView,
            AppBarBinding2 headerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.frameLayout = frameLayout;
        this.cardView = cardView;
        this.headerBinding = headerBinding;
    }

    public abstract void setViewModel( @Nullable SkillAddViewModel viewModel);
}
