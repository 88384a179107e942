package app.di2;

import app.util.functional.ComponentMarker;

import com.valnenia.seeker.views.resumebuilder.ActivityResumeBuilderResumesInjector;
import com.valnenia.seeker.views.view.common.WebViewActivityInjector;
import com.valnenia.seeker.views.view.home.HomeActivityInjector;
import com.valnenia.seeker.views.view.home.moredetails.modules.settings.SettingsActivityInjector;
import com.valnenia.seeker.views.view.jobs.jobdetail.JobDetailActivityInjector;

import components.ActivityScopeComponent;

import viewmodelfactory.ViewModelFactories;

/**
 * Base of the activity component. Each activity that gets injected needs its injector interface
 * listed here and an inject override in ActivityCImpl.
 */
public abstract class ActivityEntryPoints implements ActivityResumeBuilderResumesInjector, WebViewActivityInjector,
        HomeActivityInjector, SettingsActivityInjector, JobDetailActivityInjector,
        ActivityScopeComponent, ViewModelFactories.ActivityFactoryEntryPoint,
        dagger.hilt.android.internal.managers.f_2.a_2, ComponentMarker {

}
