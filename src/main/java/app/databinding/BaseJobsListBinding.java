/*
 * Abstract binding base that holds a job RecyclerView and an empty-state TextView, each set once
 * in the constructor, plus a protected ExpertSpeaksViewModel field that subclasses can fill; no
 * setter for it is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ExpertSpeaksViewModel;

public abstract class BaseJobsListBinding extends ViewDataBinding {
    public final RecyclerView rvJobs;

    public final TextView tvEmpty;

    protected ExpertSpeaksViewModel mAdapterHolder;

    protected BaseJobsListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvJobs, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvJobs = rvJobs;
        this.tvEmpty = tvEmpty;
    }

}
