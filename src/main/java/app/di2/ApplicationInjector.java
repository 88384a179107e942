package app.di2;

import com.valnenia.seeker.views.MSApplication;

/**
 * The singleton component implements this. Hilt_MSApplication.inject reaches it by casting generatedComponent().
 */
public interface ApplicationInjector {
    void inject(MSApplication msApplication);
}
