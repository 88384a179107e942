package app.di2;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.alphabet.UpSkillViewModelKeyModule;
import app.di.AnalyticsTrackingFactory;
import app.di.ApiServiceFactory;
import app.di.AppModule;
import app.di.ApplicationFactory;
import app.di.ContextFactory;
import app.network.SeekerApiService;
import app.otpverify.ReportJobViewModelKeyModule;
import app.resumes.ResumeBuilderResumesViewModelKeyModule;
import app.settings.SettingsViewModelKeyModule;

import appcontext.AppContextModule;
import appcontext.ApplicationProvision;

import collect.FixedMaps;
import collect.FixedSets;

import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.resumebuilder.ActivityResumeBuilderResumes;
import com.valnenia.seeker.views.resumebuilder.viewmodels.ResumeBuilderResumesViewModel;
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils;
import com.valnenia.seeker.views.view.common.WebViewActivity;
import com.valnenia.seeker.views.view.home.HomeActivity;
import com.valnenia.seeker.views.view.home.UpSkillFragment;
import com.valnenia.seeker.views.view.home.moredetails.modules.settings.SettingsActivity;
import com.valnenia.seeker.views.view.jobs.jobdetail.JobDetailActivity;
import com.valnenia.seeker.views.viewmodel.ReportJobViewModel;
import com.valnenia.seeker.views.viewmodel.home.UpSkillFragmentViewModel;
import com.valnenia.seeker.views.viewmodel.home.moredetails.MoreSectionViewModel;
import com.valnenia.seeker.views.viewmodel.home.moredetails.modules.settings.SettingsVM;

import componentbuilders.ActivityScopeBuilder;
import componentbuilders.FragmentScopeBuilder;
import componentbuilders.RetainedScopeBuilder;
import componentbuilders.ViewModelScopeBuilder;

import app.report.ReportJobFragment;
import di.MoreDetailsFragment;

import inject.InstanceProvider;

import java.util.Map;
import java.util.Set;

import more.MoreSectionViewModelKeyModule;

import providers.BuilderChecks;
import providers.MemoizingProviders;

import retained.RetainedLifecycle;

import viewmodelfactory.FactoryHolderCreator;
import viewmodelfactory.ViewModelFactories;

/**
 * Root of the dependency graph: one singleton component, with activity-retained, activity,
 * fragment and view-model components below it. Each child keeps references to its ancestors so it
 * can reach their bindings.
 */
public final class DaggerApplicationComponent  {
     /**
      * Each call returns a new builder, and each build gives a separate graph, so callers must
      * hold on to the component they build.
      */
     public static ApplicationComponentBuilder builder() {
          return new ApplicationComponentBuilder();
     }

     public static final class ApplicationComponentBuilder {
          private AppModule appModule;

          private AppContextModule applicationContextModule;

          private ApplicationComponentBuilder() {

          }

          public ApplicationComponentBuilder setApplicationContextModule(AppContextModule applicationContextModule) {
               this.applicationContextModule = BuilderChecks.b(applicationContextModule);
               return this;
          }

          /**
           * AppModule has no setter here, so it is always a fresh default instance.
           * AppContextModule has no default and goes through BuilderChecks.a before the component
           * is built.
           */
          public SingletonEntryPoints build()  {
               if (appModule == null) {
                    this.appModule = new AppModule();
               }
               BuilderChecks.a(applicationContextModule, AppContextModule.class);
               return new ApplicationComponentImpl(appModule, applicationContextModule);
          }
     }

     /**
      * One instance per RetainedScopeBuilder.a call. It keeps the singleton parent and hands
      * itself to every activity builder it creates.
      */
     private static final class ActivityRetainedCImpl extends ActivityRetainedEntryPoints {
          /**
           * Field initializers run before the constructor body, so this self-reference is already
           * set when initialize() passes it to the provider.
           */
          private final ActivityRetainedCImpl activityRetainedCImpl = this;
          private final ApplicationComponentImpl singletonCImpl;

          private InstanceProvider<RetainedLifecycle> componentManagerProvider;

          private void initialize() {
               // Id 0 is the only case ActivityRetainedSwitchingProvider handles; any other id
               // throws AssertionError on get.
               this.componentManagerProvider = MemoizingProviders.a(new ActivityRetainedSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
          }

          @Override
          public RetainedLifecycle b() {
               return (RetainedLifecycle) componentManagerProvider.get();
          }

          @Override
          public ActivityScopeBuilder a() {
               // Every call gives a new activity builder, and they all share this retained
               // component.
               return new ActivityComponentBuilder(singletonCImpl, activityRetainedCImpl);
          }

          /**
           * singletonCImpl must be assigned before initialize(), because the provider captures the
           * field's value when it is created and would otherwise hold null.
           */
          private ActivityRetainedCImpl(ApplicationComponentImpl singletonCImpl) {
               this.singletonCImpl = singletonCImpl;
               initialize();
          }

          /**
           * One provider class serves several bindings by switching on id. The ids handed out in
           * initialize() must match the cases in get.
           */
          private static final class ActivityRetainedSwitchingProvider<T> implements InstanceProvider<T> {
               private final ApplicationComponentImpl singletonCImpl;

               private final ActivityRetainedCImpl activityRetainedCImpl;

               private final int id;

               ActivityRetainedSwitchingProvider(ApplicationComponentImpl singletonCImpl,
                                                 ActivityRetainedCImpl activityRetainedCImpl, int id) {
                    this.singletonCImpl = singletonCImpl;
                    this.activityRetainedCImpl = activityRetainedCImpl;
                    this.id = id;
               }

               @SuppressWarnings("unchecked")
               @Override
               public T get() {
                    switch (id) {
                         case 0:
                              return (T) dagger.hilt.android.internal.managers.c_2.a();

                         default:
                              throw new AssertionError(id);
                    }
               }
          }
     }

     /**
      * Activity component. The inject methods are empty, so no members are set on these
      * activities. They exist to satisfy the injector interfaces in ActivityEntryPoints.
      */
     private static final class ActivityCImpl extends ActivityEntryPoints {
          private final ActivityCImpl activityCImpl = this;

          private final ApplicationComponentImpl singletonCImpl;

          private final ActivityRetainedCImpl activityRetainedCImpl;

          private ActivityCImpl(ApplicationComponentImpl singletonCImpl,
                                ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
               this.singletonCImpl = singletonCImpl;
               this.activityRetainedCImpl = activityRetainedCImpl;


          }

          @Override
          public void inject(HomeActivity homeActivity) {
          }

          @Override
          public void inject(JobDetailActivity jobDetailActivity) {
          }

          @Override
          public void inject(ActivityResumeBuilderResumes activityResumeResumes) {
          }

          @Override
          public void inject(SettingsActivity settingsActivity) {
          }

          @Override
          public void inject(WebViewActivity webViewActivity) {
          }

          @Override
          public FragmentScopeBuilder g() {
               // A new fragment builder on each call, sharing this activity's singleton and
               // retained parents.
               return new FragmentComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
          }

          @Override
          public ViewModelFactories.FactoryHolder a() {
               // Each call makes a new ViewModelComponentBuilder. View-model components hang off
               // the retained component, not off this activity.
               return FactoryHolderCreator.a(getKeys(), new ViewModelComponentBuilder(singletonCImpl, activityRetainedCImpl));
          }

          public Set<String> getKeys() {
               // Five key modules, one for each view model that ViewModelCImpl.a maps by name.
               // Adding a view model takes an entry in both places.
               return FixedSets.A(MoreSectionViewModelKeyModule.provide(), ReportJobViewModelKeyModule.provide(),
                         ResumeBuilderResumesViewModelKeyModule.provide(), SettingsViewModelKeyModule.provide(),
                         UpSkillViewModelKeyModule.provide());
          }
     }

     /**
      * Fragment component. Its inject methods are empty in the same way as the activity ones.
      */
     private static final class FragmentCImpl extends FragmentEntryPoints {
          private final FragmentCImpl fragmentCImpl = this;

          private final ApplicationComponentImpl singletonCImpl;

          private final ActivityRetainedCImpl activityRetainedCImpl;

          private final ActivityCImpl activityCImpl;

          private FragmentCImpl(ApplicationComponentImpl singletonCImpl,
                                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                                Fragment fragmentParam) {
               this.singletonCImpl = singletonCImpl;
               this.activityRetainedCImpl = activityRetainedCImpl;
               this.activityCImpl = activityCImpl;


          }

          @Override
          public void inject(UpSkillFragment upSkillFragment) {
          }

          @Override
          public void inject(ReportJobFragment reportJobFragment) {
          }

          @Override
          public void inject(MoreDetailsFragment moreDetailsFragment) {
          }

          @Override
          public ViewModelFactories.FactoryHolder a() {
               // Fragments reuse their activity's factory holder and have no view-model keys of
               // their own.
               return activityCImpl.a();
          }
     }

     /**
      * The providers here are not wrapped, and their get uses new. So every get builds a separate
      * view-model instance.
      */
     private static final class ViewModelCImpl extends ViewModelEntryPoints {
          private final ViewModelCImpl viewModelCImpl = this;

          private final ApplicationComponentImpl singletonCImpl;

          private final ActivityRetainedCImpl activityRetainedCImpl;

          private InstanceProvider<MoreSectionViewModel> moreSectionViewModelProvider;

          private InstanceProvider<ReportJobViewModel> reportJobViewModelProvider;

          private InstanceProvider<ResumeBuilderResumesViewModel> resumeBuilderResumesViewModelProvider;

          private InstanceProvider<SettingsVM> settingsViewModelProvider;

          private InstanceProvider<UpSkillFragmentViewModel> upSkillFragmentViewModelProvider;

          /**
           * Ids 0 to 4 must line up with the cases in ViewModelSwitchingProvider.get; a mismatch
           * gives the wrong view model or an AssertionError.
           */
          private void initialize(SavedStateHandle savedStateHandleParam) {
               this.moreSectionViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
               this.reportJobViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
               this.resumeBuilderResumesViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
               this.settingsViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
               this.upSkillFragmentViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
          }

          @Override
          public Map<String, InstanceProvider<ViewModel>> a() {
               // Keys are fully qualified class names. Each string must name the class its
               // provider builds, so a renamed or moved view model needs its key updated. The raw
               // casts let the typed providers fit the ViewModel-typed map.
               return FixedMaps.l("com.valnenia.seeker.views.viewmodel.home.moredetails.MoreSectionViewModel", ((InstanceProvider) moreSectionViewModelProvider), "com.valnenia.seeker.views.viewmodel.ReportJobViewModel", ((InstanceProvider) reportJobViewModelProvider), "com.valnenia.seeker.views.resumebuilder.viewmodels.ResumeBuilderResumesViewModel", ((InstanceProvider) resumeBuilderResumesViewModelProvider), "com.valnenia.seeker.views.viewmodel.home.moredetails.modules.settings.SettingsVM", ((InstanceProvider) settingsViewModelProvider), "com.valnenia.seeker.views.viewmodel.home.UpSkillFragmentViewModel", ((InstanceProvider) upSkillFragmentViewModelProvider));
          }

          private ViewModelCImpl(ApplicationComponentImpl singletonCImpl,
                                 ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
               this.singletonCImpl = singletonCImpl;
               this.activityRetainedCImpl = activityRetainedCImpl;

               // Both parent fields must be set before initialize(), since every provider copies
               // them at construction.
               initialize(savedStateHandleParam);

          }

          private static final class ViewModelSwitchingProvider<T> implements InstanceProvider<T> {
               private final ApplicationComponentImpl singletonCImpl;

               private final ActivityRetainedCImpl activityRetainedCImpl;

               private final ViewModelCImpl viewModelCImpl;

               private final int id;

               ViewModelSwitchingProvider(ApplicationComponentImpl singletonCImpl,
                                          ActivityRetainedCImpl activityRetainedCImpl,
                                          ViewModelCImpl viewModelCImpl, int id) {
                    this.singletonCImpl = singletonCImpl;
                    this.activityRetainedCImpl = activityRetainedCImpl;
                    this.viewModelCImpl = viewModelCImpl;
                    this.id = id;
               }

               @SuppressWarnings("unchecked")
               @Override
               public T get() {
                    // MoreSection, Settings and UpSkill get the analytics binding plus the
                    // application context. ReportJob and ResumeBuilderResumes get a
                    // SeekerApiService from provideAppHelper, which is built on each call, plus
                    // the application.
                    switch (id) {
                         case 0: // com.valnenia.seeker.views.viewmodel.home.moredetails.MoreSectionViewModel
                              return (T) new MoreSectionViewModel((AnalyticsTrackingUtils) singletonCImpl.analyticsTrackingUtilsProvider.get(), singletonCImpl.provideApplicationContext());

                         case 1: // com.valnenia.seeker.views.viewmodel.ReportJobViewModel
                              return (T) new ReportJobViewModel(singletonCImpl.provideAppHelper(), singletonCImpl.provideApplication());

                         case 2: // com.valnenia.seeker.views.resumebuilder.viewmodels.ResumeBuilderResumesViewModel
                              return (T) new ResumeBuilderResumesViewModel(singletonCImpl.provideAppHelper(), singletonCImpl.provideApplication());

                         case 3: // com.valnenia.seeker.views.viewmodel.home.moredetails.modules.settings.SettingsVM
                              return (T) new SettingsVM((AnalyticsTrackingUtils) singletonCImpl.analyticsTrackingUtilsProvider.get(), singletonCImpl.provideApplicationContext());

                         case 4: // com.valnenia.seeker.views.viewmodel.home.UpSkillFragmentViewModel
                              return (T) new UpSkillFragmentViewModel((AnalyticsTrackingUtils) singletonCImpl.analyticsTrackingUtilsProvider.get(), singletonCImpl.provideApplicationContext());

                         default:
                              throw new AssertionError(id);
                    }
               }
          }
     }

     /**
      * b must be given a fragment before a builds the component; a runs BuilderChecks.a on the
      * stored fragment first.
      */
     private static final class FragmentComponentBuilder implements FragmentScopeBuilder {
          private final ApplicationComponentImpl singletonCImpl;

          private final ActivityRetainedCImpl activityRetainedCImpl;

          private final ActivityCImpl activityCImpl;

          private Fragment fragment;

          private FragmentComponentBuilder(ApplicationComponentImpl singletonCImpl,
                                           ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
               this.singletonCImpl = singletonCImpl;
               this.activityRetainedCImpl = activityRetainedCImpl;
               this.activityCImpl = activityCImpl;
          }

          @Override
          public FragmentComponentBuilder b(Fragment fragment) {
               this.fragment = BuilderChecks.b(fragment);
               return this;
          }

          @Override
          public FragmentEntryPoints a() {
               BuilderChecks.a(fragment, Fragment.class);
               return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
          }
     }

     /**
      * Singleton component. Only AnalyticsTrackingUtils goes through a provider field;
      * application, context and SeekerApiService are produced again by their provide methods on
      * every request.
      */
     private static final class ApplicationComponentImpl extends SingletonEntryPoints {
          private final AppModule appModule;

          private final ApplicationComponentImpl applicationComponentImpl = this;

          private final AppContextModule applicationContextModule;

          private InstanceProvider<AnalyticsTrackingUtils> analyticsTrackingUtilsProvider;

          private void initialize(AppModule appModuleParam, AppContextModule applicationContextModuleParam) {
               this.analyticsTrackingUtilsProvider = MemoizingProviders.a(new ApplicationSwitchingProvider<>(applicationComponentImpl, 0));

          }

          private MSApplication provideApplication() {
               return ApplicationFactory.provide(appModule, ApplicationProvision.a(applicationContextModule));
          }

          private Context provideApplicationContext() {
               return ContextFactory.provide(appModule, ApplicationProvision.a(applicationContextModule));
          }

          private SeekerApiService provideAppHelper() {
               // The service is built from a fresh provideApplication() call, not from stored
               // state.
               return ApiServiceFactory.provide(appModule, provideApplication());
          }

          @Override
          public void inject(MSApplication msApplication) {
          }

          @Override
          public RetainedScopeBuilder c() {
               return new ActivityRetainedComponentBuilder(applicationComponentImpl);
          }

          @Override
          public Set<Boolean> a() {
               return FixedSets.w();
          }

          /**
           * Fields are assigned before initialize(). ApplicationSwitchingProvider reads appModule
           * and applicationContextModule through this component when get runs.
           */
          private ApplicationComponentImpl(AppModule appModuleParam,
                                           AppContextModule applicationContextModuleParam) {
               this.appModule = appModuleParam;
               this.applicationContextModule = applicationContextModuleParam;
               initialize(appModuleParam, applicationContextModuleParam);
          }

          private static final class ApplicationSwitchingProvider<T> implements InstanceProvider<T> {
               private final ApplicationComponentImpl applicationComponentImpl;

               private final int id;

               ApplicationSwitchingProvider(ApplicationComponentImpl applicationComponentImpl, int id) {
                    this.applicationComponentImpl = applicationComponentImpl;
                    this.id = id;
               }

               @SuppressWarnings("unchecked")
               @Override
               public T get() {
                    switch (id) {
                         case 0: // com.valnenia.seeker.views.utils.AnalyticsTrackingUtils
                              // This is the only binding routed through a switching provider at
                              // application level; any other id throws AssertionError.
                              return (T) AnalyticsTrackingFactory.provide(applicationComponentImpl.appModule, ApplicationProvision.a(applicationComponentImpl.applicationContextModule));

                         default:
                              throw new AssertionError(id);
                    }
               }
          }
     }

     /**
      * Each a() call creates a new retained component under the same singleton.
      */
     private static final class ActivityRetainedComponentBuilder implements RetainedScopeBuilder {
          private final ApplicationComponentImpl singletonCImpl;

          private ActivityRetainedComponentBuilder(ApplicationComponentImpl singletonCImpl) {
               this.singletonCImpl = singletonCImpl;
          }

          @Override
          public ActivityRetainedEntryPoints a() {
               return new ActivityRetainedCImpl(singletonCImpl);
          }
     }

     /**
      * b must be given an activity before a; the activity is checked with BuilderChecks.a, then
      * passed to ActivityCImpl.
      */
     private static final class ActivityComponentBuilder implements ActivityScopeBuilder {
          private final ApplicationComponentImpl singletonCImpl;

          private final ActivityRetainedCImpl activityRetainedCImpl;

          private Activity activity;

          private ActivityComponentBuilder(ApplicationComponentImpl singletonCImpl,
                                           ActivityRetainedCImpl activityRetainedCImpl) {
               this.singletonCImpl = singletonCImpl;
               this.activityRetainedCImpl = activityRetainedCImpl;
          }

          @Override
          public ActivityComponentBuilder b(Activity activity) {
               this.activity = BuilderChecks.b(activity);
               return this;
          }

          @Override
          public ActivityEntryPoints a() {
               BuilderChecks.a(activity, Activity.class);
               return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
          }
     }

     /**
      * b must receive the SavedStateHandle before a builds the view-model component.
      */
     private static final class ViewModelComponentBuilder implements ViewModelScopeBuilder {
          private final ApplicationComponentImpl singletonCImpl;

          private final ActivityRetainedCImpl activityRetainedCImpl;

          private SavedStateHandle savedStateHandle;

          private ViewModelComponentBuilder(ApplicationComponentImpl singletonCImpl,
                                            ActivityRetainedCImpl activityRetainedCImpl) {
               this.singletonCImpl = singletonCImpl;
               this.activityRetainedCImpl = activityRetainedCImpl;
          }

          @Override
          public ViewModelComponentBuilder b(SavedStateHandle handle) {
               this.savedStateHandle = BuilderChecks.b(handle);
               return this;
          }

          @Override
          public ViewModelEntryPoints a() {
               BuilderChecks.a(savedStateHandle, SavedStateHandle.class);
               return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
          }
     }
}
