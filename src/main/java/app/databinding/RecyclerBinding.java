/*
 * Abstract binding that exposes a RecyclerView and an included layout binding, with a language
 * list model that subclasses store through setViewModel. The constructor keeps both views and
 * forwards the component, root and slot count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.language.settings.LanguageListModel;

public abstract class RecyclerBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final AppBarBinding2 emptyState;

	@Bindable
	protected LanguageListModel viewModel;

	protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, AppBarBinding2 emptyState) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
		this.emptyState = emptyState;
	}

	public abstract void setViewModel(@Nullable LanguageListModel viewModel);
}
