package com.valnenia.seeker.views.view.jobs.jobdetail;

/**
 * Hilt injector interface for JobDetailActivity injection.
 */
public interface JobDetailActivityInjector {
    /**
     * Implemented by the generated component; HiltJobDetailActivity casts its component to this
     * type.
     */
    void inject(JobDetailActivity jobDetailActivity);
}
