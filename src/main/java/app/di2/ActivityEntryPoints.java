/*
 * Declares the activity-level component base that ActivityCImpl in DaggerApplicationComponent
 * extends, joining five activity injector interfaces with the Hilt entry points that build
 * fragment components and view-model factories.
 */
package app.di2;

import com.valnenia.seeker.views.resumebuilder.ActivityResumeBuilderResumesInjector;
import com.valnenia.seeker.views.view.common.WebViewActivityInjector;
import com.valnenia.seeker.views.view.home.HomeActivityInjector;
import com.valnenia.seeker.views.view.home.moredetails.modules.settings.SettingsActivityInjector;
import com.valnenia.seeker.views.view.jobs.jobdetail.JobDetailActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Abstract with no body; because ActivityCImpl is concrete, every abstract method gathered here is
 * implemented there.
 */
public abstract class ActivityEntryPoints implements ActivityResumeBuilderResumesInjector, WebViewActivityInjector,
        HomeActivityInjector, SettingsActivityInjector, JobDetailActivityInjector,
        ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {

}
