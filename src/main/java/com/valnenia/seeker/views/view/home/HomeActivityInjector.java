package com.valnenia.seeker.views.view.home;

/**
 * Hilt injector interface for HomeActivity injection.
 */
public interface HomeActivityInjector {
    /**
     * Implemented by the generated component; HiltHomeActivity casts its component to this type.
     */
    void inject(HomeActivity homeActivity);
}
