package com.valnenia.seeker.views.view.home;

/**
 * Hilt injector interface for UpSkillFragment injection.
 */
public interface HomeFragmentInjector {
    /**
     * Implemented by the generated component; HiltHomeFragment casts its component to this type.
     */
    void inject(UpSkillFragment upSkillFragment);
}
