/*
 * Holds a screen's submit button and the binding of its included app bar, with a nullable
 * LoadingViewModel that subclasses set through setData and callers read with getData. Both views
 * are fixed at construction, after ViewDataBinding receives the component, root and observed-field
 * count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.nationality.LoadingViewModel;

/**
 * Base binding for activity_update_skill: the submit button and the included toolbar; subclasses
 * apply the LoadingViewModel in setData.
 */
public abstract class ToolbarBaseBinding2 extends ViewDataBinding {

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final AppBarBinding2 toolbar;

    @Nullable
    protected LoadingViewModel data;

    protected ToolbarBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSubmit,
            AppBarBinding2 toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.toolbar = toolbar;
    }

    public abstract void setData(@Nullable LoadingViewModel data);

    @Nullable
    public LoadingViewModel getData() {
        return data;
    }
}
