package com.valnenia.seeker.views.view.home.moredetails.modules.settings;

/**
 * Hilt injector interface for SettingsActivity injection.
 */
public interface SettingsActivityInjector {
    /**
     * Implemented by the generated component; HiltSettingsActivity casts its component to this
     * type.
     */
    void inject(SettingsActivity settingsActivity);
}
