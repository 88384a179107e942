package com.valnenia.seeker.views.resumebuilder;

/**
 * Hilt injector interface for ActivityResumeBuilderResumes injection.
 */
public interface ActivityResumeBuilderResumesInjector {
    /**
     * Implemented by the generated component.
     */
    void inject(ActivityResumeBuilderResumes activity);
}
