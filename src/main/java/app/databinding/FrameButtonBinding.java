/*
 * Abstract binding that exposes an action button, a FrameLayout container and an included layout
 * binding, plus a bindable job preference view model set through setViewModel. The constructor
 * keeps the given views in final fields and forwards the other arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.priretec.JobPreferenceViewModel;

public abstract class FrameButtonBinding extends ViewDataBinding {
	@NonNull
	public final Button actionButton;
	@NonNull
	public final FrameLayout frameContainer;
	/**
	 * Binding of an included layout; that layout's views are reached through this object.
	 */
	@NonNull
	public final AppBarBinding2 emptyState;

	@Bindable
	protected JobPreferenceViewModel viewModel;

	protected FrameButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, FrameLayout frameContainer, AppBarBinding2 emptyState) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionButton = actionButton;
		this.frameContainer = frameContainer;
		this.emptyState = emptyState;
	}

	public abstract void setViewModel(@Nullable JobPreferenceViewModel viewModel);
}
