/*
 * Abstract base for a list screen binding. It stores an included toolbar binding, a floating
 * action button, a scroll view holding a RecyclerView, and separate empty and progress layouts,
 * all in public final fields. It also holds an EducationViewModel2 in mModel. The concrete binding
 * supplies the views through the constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import employment2.EducationViewModel2;

public abstract class ListScreenBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton mFab;
    @NonNull
    public final androidx.core.widget.NestedScrollView mScrollView;
    @NonNull
    public final android.widget.RelativeLayout mEmptyLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mContentLayout;
    @NonNull
    public final android.widget.RelativeLayout mProgressLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    @NonNull
    public final android.widget.TextView mTitleText;
    /**
     * This is a nested binding for an included layout, so that layout's own views are reached
     * through it rather than through this class.
     */
    @NonNull
    public final AutoCompleteFormBinding mIncludedToolbar;
    protected EducationViewModel2 mModel;

    /**
     * Arguments are matched to fields by name, not by position, so a subclass must pass the views
     * in this parameter order. Several of them share a type, so swapping two would still compile.
     */
    protected ListScreenBinding(Object bindingComponent, View root_, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout mLayout
        , AutoCompleteFormBinding mIncludedToolbar
        , com.google.android.material.floatingactionbutton.FloatingActionButton mFab
        , androidx.core.widget.NestedScrollView mScrollView
        , android.widget.RelativeLayout mEmptyLayout
        , androidx.constraintlayout.widget.ConstraintLayout mContentLayout
        , androidx.recyclerview.widget.RecyclerView mRecyclerView
        , android.widget.RelativeLayout mProgressLayout
        , android.widget.TextView mTitleText
        ) {
        // localFieldCount goes to ViewDataBinding as the number of observables the subclass may
        // register.
        super(bindingComponent, root_, localFieldCount);
        this.mLayout = mLayout;
        this.mIncludedToolbar = mIncludedToolbar;
        this.mFab = mFab;
        this.mScrollView = mScrollView;
        this.mEmptyLayout = mEmptyLayout;
        this.mContentLayout = mContentLayout;
        this.mRecyclerView = mRecyclerView;
        this.mProgressLayout = mProgressLayout;
        this.mTitleText = mTitleText;
    }
    /**
     * A null model is allowed, as the annotation marks.
     */
    public abstract void setViewModel(@Nullable EducationViewModel2 ViewModel);

}
