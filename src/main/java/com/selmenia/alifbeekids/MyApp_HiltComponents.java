/*
 * Declares the Dagger component tree: SingletonC is the root, and nested builder modules attach
 * each subcomponent to a parent. SingletonC owns ActivityRetainedC and ServiceC. ActivityRetainedC
 * owns ActivityC and ViewModelC, ActivityC owns FragmentC and ViewC, and FragmentC owns
 * ViewWithFragmentC. Each builder module names its subcomponent and binds its Builder to the
 * matching Hilt builder interface, which component managers fetch through the entry points the
 * parent implements. Each view model adds a BindsModule to ViewModelC and a KeyModule to
 * ActivityRetainedC, so adding one means updating both lists.
 */
package com.selmenia.alifbeekids;

import com.selmenia.alifbeekids.di.ActivityEntryPoints;
import com.selmenia.alifbeekids.di.ActivityModule;
import com.selmenia.alifbeekids.di.AppEntryPoints;
import com.selmenia.alifbeekids.di.AppModule;
import com.selmenia.alifbeekids.di.CoroutineScopesModule;
import com.selmenia.alifbeekids.di.DataStoreModule;
import com.selmenia.alifbeekids.di.DispatchersModule;
import com.selmenia.alifbeekids.di.RepositoryModule;
import com.selmenia.alifbeekids.di.UtilsModule;
import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.IntroViewModel_HiltModules;
import com.selmenia.alifbeekids.ui.screens.intro.viewmodel.RestorePasswordViewModel_HiltModules;
import com.selmenia.alifbeekids.ui.screens.main.MainActivity_GeneratedInjector;
import com.selmenia.alifbeekids.ui.screens.main.viewmodel.AppViewModel_HiltModules;
import com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel.ReportViewModel_HiltModules;
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.AddChildViewModel_HiltModules;
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ChangePasswordViewModel_HiltModules;
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.CouponViewModel_HiltModules;
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.CustomizeCurriculumViewModel_HiltModules;
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.EditChildViewModel_HiltModules;
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ManageDownloadViewModel_HiltModules;
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.MoreByAlifBeeViewModel_HiltModules;
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.MusicSettingsViewModel_HiltModules;
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.ParentLockViewModel_HiltModules;
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PaymentViewModel_HiltModules;
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.PodcastViewModel_HiltModules;
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.SettingsViewModel_HiltModules;
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.TermsAndPrivacyViewModel_HiltModules;
import com.selmenia.alifbeekids.ui.screens.settings.viewmodel.WorkingSheetsViewModel_HiltModules;
import com.selmenia.alifbeekids.ui.screens.splash.viewmodel.PearsonSplashViewModel_HiltModules;
import com.selmenia.alifbeekids.ui.screens.splash.viewmodel.SplashViewModel_HiltModules;
import com.selmenia.alifbeekids.ui.screens.syllabus.viewmodel.SyllabusViewModel_HiltModules;
import com.selmenia.alifbeekids.ui.screens.testGames.viewmodel.TestGamesViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested declarations; the private constructor keeps it from
 * being instantiated.
 */
public final class MyApp_HiltComponents {
  private MyApp_HiltComponents() {
  }

  /**
   * The lowest level of the tree, holding bindings for views that belong to a fragment; it has no
   * modules and no children, and its scoped bindings live as long as one instance of it.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Extending the Hilt builder type is what lets ViewWithFragmentCBuilderModule bind this
     * builder to that type.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Component for each fragment; through ViewWithFragmentCBuilderModule, ViewWithFragmentC becomes
   * its child. The view manager reaches that child's builder through the builder entry point
   * implemented here, and the fragment factory entry point supplies default view model factories.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * FragmentCBuilderModule binds this builder to FragmentComponentBuilder, and ActivityC
     * installs that module.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC through ViewCBuilderModule, for view-scoped bindings; it declares no
   * modules or children of its own.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewCBuilderModule binds this builder to ViewComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AddChildViewModel_HiltModules.BindsModule.class,
          AppViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          CouponViewModel_HiltModules.BindsModule.class,
          CustomizeCurriculumViewModel_HiltModules.BindsModule.class,
          EditChildViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          IntroViewModel_HiltModules.BindsModule.class,
          ManageDownloadViewModel_HiltModules.BindsModule.class,
          MoreByAlifBeeViewModel_HiltModules.BindsModule.class,
          MusicSettingsViewModel_HiltModules.BindsModule.class,
          ParentLockViewModel_HiltModules.BindsModule.class,
          PaymentViewModel_HiltModules.BindsModule.class,
          PearsonSplashViewModel_HiltModules.BindsModule.class,
          PodcastViewModel_HiltModules.BindsModule.class,
          ReportViewModel_HiltModules.BindsModule.class,
          RestorePasswordViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          SyllabusViewModel_HiltModules.BindsModule.class,
          TermsAndPrivacyViewModel_HiltModules.BindsModule.class,
          TestGamesViewModel_HiltModules.BindsModule.class,
          WorkingSheetsViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelCBuilderModule binds this builder to ViewModelComponentBuilder, and
    // ActivityRetainedC installs that module.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component for each activity. MainActivity receives its fields through the injector interface
   * implemented here, and FragmentCBuilderModule and ViewCBuilderModule make FragmentC and ViewC
   * its children, whose builders the fragment and view managers fetch through the two builder
   * entry points.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityEntryPoints, MainActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // ActivityCBuilderModule binds this builder to ActivityComponentBuilder; the activity
    // component manager obtains it through the entry point on ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * This component outlives an activity's configuration changes, so it holds the view model keys
   * (hilt-android 2.48.1 hands each ViewModelC its SavedStateHandle through the builder). It is
   * also the parent of both ActivityC and ViewModelC.
   */
  @Subcomponent(
      modules = {
          ActivityModule.class,
          AddChildViewModel_HiltModules.KeyModule.class,
          AppViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          CouponViewModel_HiltModules.KeyModule.class,
          CustomizeCurriculumViewModel_HiltModules.KeyModule.class,
          EditChildViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          IntroViewModel_HiltModules.KeyModule.class,
          ManageDownloadViewModel_HiltModules.KeyModule.class,
          MoreByAlifBeeViewModel_HiltModules.KeyModule.class,
          MusicSettingsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ParentLockViewModel_HiltModules.KeyModule.class,
          PaymentViewModel_HiltModules.KeyModule.class,
          PearsonSplashViewModel_HiltModules.KeyModule.class,
          PodcastViewModel_HiltModules.KeyModule.class,
          ReportViewModel_HiltModules.KeyModule.class,
          RestorePasswordViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          SyllabusViewModel_HiltModules.KeyModule.class,
          TermsAndPrivacyViewModel_HiltModules.KeyModule.class,
          TestGamesViewModel_HiltModules.KeyModule.class,
          WorkingSheetsViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedCBuilderModule in SingletonC binds this builder to
    // ActivityRetainedComponentBuilder, and SingletonC exposes it through its retained-component
    // builder entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component for each service and a direct child of SingletonC through ServiceCBuilderModule; it
   * declares no modules or children.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder; the service component manager gets it through the builder
     * entry point on SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          CoroutineScopesModule.class,
          DataStoreModule.class,
          DispatchersModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          RepositoryModule.class,
          UtilsModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApp_GeneratedInjector, AppEntryPoints,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Listing the subcomponent here makes ViewWithFragmentC a child of whichever component installs
   * this module, which is FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract static interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each activity component can build fragment components.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract static interface FragmentCBuilderModule {
    /**
     * Alias from FragmentComponentBuilder to FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC beside FragmentCBuilderModule.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract static interface ViewCBuilderModule {
    /**
     * Alias from ViewComponentBuilder to ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so a view model component is built from the retained
   * component, not from ActivityC.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract static interface ViewModelCBuilderModule {
    /**
     * Alias from ViewModelComponentBuilder to ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, whose builder entry point exposes the resulting
   * ActivityComponentBuilder.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract static interface ActivityCBuilderModule {
    /**
     * Alias from ActivityComponentBuilder to ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a child of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract static interface ActivityRetainedCBuilderModule {
    /**
     * Alias from ActivityRetainedComponentBuilder to ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC alongside ActivityRetainedCBuilderModule.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract static interface ServiceCBuilderModule {
    /**
     * Alias from ServiceComponentBuilder to ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
