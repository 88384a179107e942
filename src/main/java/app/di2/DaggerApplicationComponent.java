/*
 * Builds and links the app's Hilt component tree: a builder makes the singleton
 * ApplicationComponentImpl, which gives out builders for retained components, which give out
 * activity builders, whose components give out fragment builders and view-model factories. Each
 * child holds references to every ancestor it was built under, so a view model created for a
 * fragment still reaches the singleton's providers. Bindings come from switching providers that
 * pick a constructor by an integer id; only the analytics helper and the retained lifecycle are
 * wrapped in DoubleCheck and built once per owning component, while view models and app-module
 * values are fetched on every call.
 */
package app.di2;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.di.AppModule;
import app.network.MSApiService;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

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

import app.report.ReportJobFragment;
import di.MoreDetailsFragment;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Holds only the static builder() and the nested component and builder classes; all state lives in
 * instances of those nested classes.
 */
public final class DaggerApplicationComponent  {
     /**
      * Returns a fresh builder each call, so each build yields an independent singleton graph with
      * its own analytics helper; Hilt_MSApplication calls it from the supplier it hands to its
      * component manager.
      */
     public static ApplicationComponentBuilder builder() {
          return new ApplicationComponentBuilder();
     }

     /**
      * Collects the two modules the singleton component needs; build may run more than once, and
      * each run returns a new ApplicationComponentImpl that shares the same module objects.
      */
     public static final class ApplicationComponentBuilder {
          /**
           * Null until build, which fills in a default on the first build and reuses it on later
           * ones.
           */
          private AppModule appModule;

          private ApplicationContextModule applicationContextModule;

          private ApplicationComponentBuilder() {

          }

          /**
           * Required; checkNotNull makes a null argument fail at once with NullPointerException
           * instead of at build, and a second call replaces the first module.
           */
          public ApplicationComponentBuilder setApplicationContextModule(ApplicationContextModule applicationContextModule) {
               this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
               return this;
          }

          /**
           * AppModule has no setter here, so it is always a fresh default instance.
           * ApplicationContextModule has no default and goes through Preconditions.checkBuilderRequirement before the component
           * is built.
           */
          public SingletonEntryPoints build()  {
               if (appModule == null) {
                    this.appModule = new AppModule();
               }
               // Fails here with IllegalStateException when setApplicationContextModule was
               // skipped; past this line both modules are non-null for the component.
               Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
               // The concrete component is returned as SingletonEntryPoints, which
               // Hilt_MSApplication later casts to ApplicationInjector.
               return new ApplicationComponentImpl(appModule, applicationContextModule);
          }
     }

     /**
      * One instance per ActivityRetainedComponentBuilder.build call. It keeps the singleton parent and hands
      * itself to every activity builder it creates.
      */
     private static final class ActivityRetainedCImpl extends ActivityRetainedEntryPoints {
          /**
           * Self reference handed to the switching provider and to activity builders so they all
           * point at this same retained component.
           */
          private final ActivityRetainedCImpl activityRetainedCImpl = this;
          /**
           * Parent singleton, passed down unchanged to every activity, fragment and view-model
           * component built under this one.
           */
          private final ApplicationComponentImpl singletonCImpl;

          /**
           * Assigned in initialize and wrapped in DoubleCheck, so the lifecycle is created on the
           * first request and the same object is returned for the life of this retained component.
           */
          private Provider<ActivityRetainedLifecycle> componentManagerProvider;

          private void initialize() {
               this.componentManagerProvider = DoubleCheck.provider(new ActivityRetainedSwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
          }

          @Override
          public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
               // Two calls on the same retained component return the same
               // ActivityRetainedLifecycle; a different retained component has its own.
               return (ActivityRetainedLifecycle) componentManagerProvider.get();
          }

          @Override
          public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
               // A new builder each call; every activity component built from it shares this
               // retained component and its lifecycle.
               return new ActivityComponentBuilder(singletonCImpl, activityRetainedCImpl);
          }

          /**
           * Private, and called in this code only from ActivityRetainedComponentBuilder.build.
           */
          private ActivityRetainedCImpl(ApplicationComponentImpl singletonCImpl) {
               this.singletonCImpl = singletonCImpl;
               // Runs after singletonCImpl is stored because the provider made in initialize
               // captures it; doing it in the constructor means the provider exists before anyone
               // can call getActivityRetainedLifecycle.
               initialize();
          }

          /**
           * Resolves a binding by integer id rather than one provider class per binding; id 0, the
           * retained lifecycle, is the only id this component uses.
           */
          private static final class ActivityRetainedSwitchingProvider<T> implements Provider<T> {
               private final ApplicationComponentImpl singletonCImpl;

               private final ActivityRetainedCImpl activityRetainedCImpl;

               /**
                * Selects the switch branch in get and is fixed at construction.
                */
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
                              // Delegates to the lifecycle module's factory; the DoubleCheck
                              // wrapper around this provider is what limits this to one call per
                              // retained component.
                              return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

                         default:
                              // An id with no case throws AssertionError carrying the id, so a
                              // mismatch between initialize and this switch shows up at the first
                              // get.
                              throw new AssertionError(id);
                    }
               }
          }
     }

     /**
      * One activity component per ActivityComponentBuilder.build; it keeps its singleton and
      * retained parents so fragment builders and view-model factories made from it stay in the
      * same graph.
      */
     private static final class ActivityCImpl extends ActivityEntryPoints {
          /**
           * Self reference passed to fragment builders so each fragment component can reach its
           * activity's factory.
           */
          private final ActivityCImpl activityCImpl = this;

          private final ApplicationComponentImpl singletonCImpl;

          private final ActivityRetainedCImpl activityRetainedCImpl;

          /**
           * Called only from ActivityComponentBuilder.build, with an activity already checked
           * non-null.
           */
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
          public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
               // A new builder per call, carrying all three ancestors so the built FragmentCImpl
               // can send view-model lookups back to this activity.
               return new FragmentComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
          }

          @Override
          public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
               // Pairs the key set with a fresh ViewModelComponentBuilder on each call; each build
               // of that builder makes a new ViewModelCImpl under this activity's retained parent,
               // so the view models share only the singleton's analytics helper.
               return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getKeys(), new ViewModelComponentBuilder(singletonCImpl, activityRetainedCImpl));
          }

          public Set<String> getKeys() {
               // Five keys, one for each view model that ViewModelCImpl.getHiltViewModelMap maps by
               // name. Adding a view model takes an entry in both places.
               return ImmutableSet.of("com.valnenia.seeker.views.viewmodel.home.moredetails.MoreSectionViewModel", "com.valnenia.seeker.views.viewmodel.ReportJobViewModel",
                         "com.valnenia.seeker.views.resumebuilder.viewmodels.ResumeBuilderResumesViewModel", "com.valnenia.seeker.views.viewmodel.home.moredetails.modules.settings.SettingsVM",
                         "com.valnenia.seeker.views.viewmodel.home.UpSkillFragmentViewModel");
          }
     }

     /**
      * One per FragmentComponentBuilder.build; holds the activity component it was built under so
      * view-model requests go through the activity.
      */
     private static final class FragmentCImpl extends FragmentEntryPoints {
          private final FragmentCImpl fragmentCImpl = this;

          private final ApplicationComponentImpl singletonCImpl;

          private final ActivityRetainedCImpl activityRetainedCImpl;

          /**
           * Parent activity component, used by getHiltInternalFactoryFactory.
           */
          private final ActivityCImpl activityCImpl;

          /**
           * Called only by FragmentComponentBuilder.build after the fragment has passed its
           * non-null check.
           */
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
          public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
               // Fragments get the activity's factory rather than their own, so a fragment and its
               // activity see the same key set and retained parent; each call still makes a new
               // factory because the activity method does.
               return activityCImpl.getHiltInternalFactoryFactory();
          }
     }

     /**
      * View-model component made by each ViewModelComponentBuilder.build; its five providers are
      * plain switching providers without DoubleCheck, so every get constructs a new view model.
      */
     private static final class ViewModelCImpl extends ViewModelEntryPoints {
          private final ViewModelCImpl viewModelCImpl = this;

          private final ApplicationComponentImpl singletonCImpl;

          private final ActivityRetainedCImpl activityRetainedCImpl;

          /**
           * Backs id 0 of the switch; the other four providers follow in the same order as the
           * getKeys list.
           */
          private Provider<MoreSectionViewModel> moreSectionViewModelProvider;

          private Provider<ReportJobViewModel> reportJobViewModelProvider;

          private Provider<ResumeBuilderResumesViewModel> resumeBuilderResumesViewModelProvider;

          private Provider<SettingsVM> settingsViewModelProvider;

          private Provider<UpSkillFragmentViewModel> upSkillFragmentViewModelProvider;

          /**
           * Ids 0 to 4 given here must match the case labels in ViewModelSwitchingProvider.get and
           * the class names in getHiltViewModelMap; a wrong id builds the wrong view model under a
           * key or throws AssertionError.
           */
          private void initialize(SavedStateHandle savedStateHandleParam) {
               this.moreSectionViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
               this.reportJobViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
               this.resumeBuilderResumesViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
               this.settingsViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
               this.upSkillFragmentViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
          }

          @Override
          public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
               // Keys are fully qualified class names, the same five strings as
               // ActivityCImpl.getKeys, and the raw Provider casts let each typed provider sit in
               // a Provider<ViewModel> map. ImmutableMap.of throws IllegalArgumentException on a
               // repeated key, so an entry with an existing name fails on the first call. Example:
               // a lookup for SettingsVM's class name returns settingsViewModelProvider, whose id
               // 3 selects the SettingsVM case and builds new SettingsVM(shared analytics helper,
               // application context).
               return ImmutableMap.<String, Provider<ViewModel>>of("com.valnenia.seeker.views.viewmodel.home.moredetails.MoreSectionViewModel", ((Provider) moreSectionViewModelProvider), "com.valnenia.seeker.views.viewmodel.ReportJobViewModel", ((Provider) reportJobViewModelProvider), "com.valnenia.seeker.views.resumebuilder.viewmodels.ResumeBuilderResumesViewModel", ((Provider) resumeBuilderResumesViewModelProvider), "com.valnenia.seeker.views.viewmodel.home.moredetails.modules.settings.SettingsVM", ((Provider) settingsViewModelProvider), "com.valnenia.seeker.views.viewmodel.home.UpSkillFragmentViewModel", ((Provider) upSkillFragmentViewModelProvider));
          }

          @Override
          public Map<String, Object> getHiltViewModelAssistedMap() {
               // Empty, so a lookup for any class name in the assisted map finds nothing.
               return Collections.emptyMap();
          }

          /**
           * Called only by ViewModelComponentBuilder.build, which has already checked that the
           * handle is non-null.
           */
          private ViewModelCImpl(ApplicationComponentImpl singletonCImpl,
                                 ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
               this.singletonCImpl = singletonCImpl;
               this.activityRetainedCImpl = activityRetainedCImpl;

               // Runs after both parents are stored, since each provider captures them, and before
               // Hilt can call getHiltViewModelMap.
               initialize(savedStateHandleParam);

          }

          /**
           * Keeps all three component references so any case can read singleton bindings.
           */
          private static final class ViewModelSwitchingProvider<T> implements Provider<T> {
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
                    switch (id) {
                         case 0: // com.valnenia.seeker.views.viewmodel.home.moredetails.MoreSectionViewModel
                              // analyticsTrackingUtilsProvider is DoubleCheck-wrapped in the
                              // singleton, so this view model and cases 3 and 4 receive the same
                              // AnalyticsTrackingUtils; the context is fetched again from
                              // appModule on each get.
                              return (T) new MoreSectionViewModel((AnalyticsTrackingUtils) singletonCImpl.analyticsTrackingUtilsProvider.get(), singletonCImpl.provideApplicationContext());

                         case 1: // com.valnenia.seeker.views.viewmodel.ReportJobViewModel
                              // provideAppHelper calls provideApplication itself, so building this
                              // view model asks appModule for the application twice: once inside
                              // the helper and once for the second argument.
                              return (T) new ReportJobViewModel(singletonCImpl.provideAppHelper(), singletonCImpl.provideApplication());

                         case 2: // com.valnenia.seeker.views.resumebuilder.viewmodels.ResumeBuilderResumesViewModel
                              // Same two dependencies as case 1, obtained the same uncached way.
                              return (T) new ResumeBuilderResumesViewModel(singletonCImpl.provideAppHelper(), singletonCImpl.provideApplication());

                         case 3: // com.valnenia.seeker.views.viewmodel.home.moredetails.modules.settings.SettingsVM
                              return (T) new SettingsVM((AnalyticsTrackingUtils) singletonCImpl.analyticsTrackingUtilsProvider.get(), singletonCImpl.provideApplicationContext());

                         case 4: // com.valnenia.seeker.views.viewmodel.home.UpSkillFragmentViewModel
                              return (T) new UpSkillFragmentViewModel((AnalyticsTrackingUtils) singletonCImpl.analyticsTrackingUtilsProvider.get(), singletonCImpl.provideApplicationContext());

                         default:
                              // Reached only if initialize hands out an id outside 0 to 4.
                              throw new AssertionError(id);
                    }
               }
          }
     }

     /**
      * fragment must be given before build makes the component; build runs
      * Preconditions.checkBuilderRequirement on the stored fragment first.
      */
     private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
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
          public FragmentComponentBuilder fragment(Fragment fragment) {
               // Rejects null at once with NullPointerException; calling again replaces the stored
               // fragment.
               this.fragment = Preconditions.checkNotNull(fragment);
               return this;
          }

          @Override
          public FragmentEntryPoints build() {
               Preconditions.checkBuilderRequirement(fragment, Fragment.class);
               // Each build returns a new FragmentCImpl and the builder keeps its fragment, so
               // building twice yields two components for the same fragment.
               return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
          }
     }

     /**
      * Singleton component: one per ApplicationComponentBuilder.build, the owner of the only
      * DoubleCheck-scoped application binding and the root that every other component points back
      * to.
      */
     private static final class ApplicationComponentImpl extends SingletonEntryPoints {
          private final AppModule appModule;

          /**
           * Self reference given to the switching provider and to retained builders.
           */
          private final ApplicationComponentImpl applicationComponentImpl = this;

          private final ApplicationContextModule applicationContextModule;

          /**
           * Created in initialize; DoubleCheck makes the first get call provideAppSession, and
           * later gets return that same object, which every view model receives.
           */
          private Provider<AnalyticsTrackingUtils> analyticsTrackingUtilsProvider;

          private void initialize(AppModule appModuleParam, ApplicationContextModule applicationContextModuleParam) {
               this.analyticsTrackingUtilsProvider = DoubleCheck.provider(new ApplicationSwitchingProvider<AnalyticsTrackingUtils>(applicationComponentImpl, 0));

          }

          /**
           * Not cached: each call goes back to appModule with the context taken from
           * applicationContextModule.
           */
          private MSApplication provideApplication() {
               return appModule.provideApplication(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          }

          /**
           * Recomputed on every call, like provideApplication.
           */
          private Context provideApplicationContext() {
               return appModule.provideContext(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          }

          private MSApiService provideAppHelper() {
               // Chains two uncached appModule calls: the application first, then provideComponent
               // on it.
               return appModule.provideComponent(provideApplication());
          }

          @Override
          public void inject(MSApplication msApplication) {
          }

          @Override
          public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
               // A new builder per call; each retained component built from it has this singleton
               // as its parent.
               return new ActivityRetainedComponentBuilder(applicationComponentImpl);
          }

          @Override
          public Set<Boolean> getDisableFragmentGetContextFix() {
               // Contributes no values to the FragmentGetContextFix flag set.
               return ImmutableSet.of();
          }

          private ApplicationComponentImpl(AppModule appModuleParam,
                                           ApplicationContextModule applicationContextModuleParam) {
               // Both modules are stored before initialize, so the switching provider, which reads
               // them through applicationComponentImpl when get runs, finds them set.
               this.appModule = appModuleParam;
               this.applicationContextModule = applicationContextModuleParam;
               initialize(appModuleParam, applicationContextModuleParam);
          }

          /**
           * Switching provider for singleton bindings; only id 0 exists, and the DoubleCheck
           * wrapper in initialize caches its result.
           */
          private static final class ApplicationSwitchingProvider<T> implements Provider<T> {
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
                              // Reads both module fields through the component reference at call
                              // time and passes the context from applicationContextModule to
                              // provideAppSession.
                              return (T) applicationComponentImpl.appModule.provideAppSession(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.applicationContextModule));

                         default:
                              // Any other id throws AssertionError with the id.
                              throw new AssertionError(id);
                    }
               }
          }
     }

     /**
      * Each build() call creates a new retained component under the same singleton.
      */
     private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
          private final ApplicationComponentImpl singletonCImpl;

          private SavedStateHandleHolder savedStateHandleHolder;

          private ActivityRetainedComponentBuilder(ApplicationComponentImpl singletonCImpl) {
               this.singletonCImpl = singletonCImpl;
          }

          @Override
          public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
               this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
               return this;
          }

          @Override
          public ActivityRetainedEntryPoints build() {
               return new ActivityRetainedCImpl(singletonCImpl);
          }
     }

     /**
      * activity must be given before build; the activity is checked with
      * Preconditions.checkBuilderRequirement, then passed to ActivityCImpl.
      */
     private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
          private final ApplicationComponentImpl singletonCImpl;

          /**
           * Every activity component built by this builder shares this retained parent.
           */
          private final ActivityRetainedCImpl activityRetainedCImpl;

          private Activity activity;

          private ActivityComponentBuilder(ApplicationComponentImpl singletonCImpl,
                                           ActivityRetainedCImpl activityRetainedCImpl) {
               this.singletonCImpl = singletonCImpl;
               this.activityRetainedCImpl = activityRetainedCImpl;
          }

          @Override
          public ActivityComponentBuilder activity(Activity activity) {
               // Null is rejected at once; a later call replaces the activity.
               this.activity = Preconditions.checkNotNull(activity);
               return this;
          }

          @Override
          public ActivityEntryPoints build() {
               Preconditions.checkBuilderRequirement(activity, Activity.class);
               // Each build returns a separate ActivityCImpl.
               return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
          }
     }

     /**
      * savedStateHandle must be given before build makes the view-model component.
      */
     private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
          private final ApplicationComponentImpl singletonCImpl;

          private final ActivityRetainedCImpl activityRetainedCImpl;

          private SavedStateHandle savedStateHandle;

          private ViewModelLifecycle viewModelLifecycle;

          private ViewModelComponentBuilder(ApplicationComponentImpl singletonCImpl,
                                            ActivityRetainedCImpl activityRetainedCImpl) {
               this.singletonCImpl = singletonCImpl;
               this.activityRetainedCImpl = activityRetainedCImpl;
          }

          @Override
          public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
               this.savedStateHandle = Preconditions.checkNotNull(handle);
               return this;
          }

          @Override
          public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
               // Rejects null, but build does not require this setter; only savedStateHandle is
               // checked there.
               this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
               return this;
          }

          @Override
          public ViewModelEntryPoints build() {
               // The stored handle goes to ViewModelCImpl; each build makes a new component with
               // fresh providers, so view models from separate builds share only singleton-scoped
               // objects.
               Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
               return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
          }
     }
}
