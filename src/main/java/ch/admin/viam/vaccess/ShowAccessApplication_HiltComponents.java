/*
 * Declares the dependency-injection component tree that Hilt uses for this Android app: a
 * singleton root, under it an activity-retained component, and under that the activity, fragment,
 * view, view-with-fragment and ViewModel components, plus a service component under the root. A
 * parent reaches a child only through a small builder module that names the child as a
 * subcomponent and binds the child's Builder to Hilt's generic builder type, so Hilt's component
 * managers can create children without knowing these concrete classes. A child sees every binding
 * of its ancestors plus its own modules, never those of siblings. Components are created in
 * lifecycle order: the root with the application, then retained, activity, fragment and view
 * components as those objects appear.
 */
package ch.admin.viam.vaccess;

import ch.admin.viam.vaccess.base.BaseActivity_GeneratedInjector;
import ch.admin.viam.vaccess.dependencyinjection.modules.AppModule;
import ch.admin.viam.vaccess.dependencyinjection.modules.AppModuleBindings;
import ch.admin.viam.vaccess.dependencyinjection.modules.AppWebViewModule;
import ch.admin.viam.vaccess.dependencyinjection.modules.PermissionsModule;
import ch.admin.viam.vaccess.dependencyinjection.modules.ReleaseModule;
import ch.admin.viam.vaccess.dependencyinjection.modules.SdkModule;
import ch.admin.viam.vaccess.services.ShowaccessFirebaseMessagingService_GeneratedInjector;
import ch.admin.viam.vaccess.ui.authentication.AccountSelectionFragment_GeneratedInjector;
import ch.admin.viam.vaccess.ui.authentication.AccountSelectionViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.authentication.InBandAuthenticationActivityViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.authentication.InBandAuthenticationActivity_GeneratedInjector;
import ch.admin.viam.vaccess.ui.authentication.TransactionConfirmationFragment_GeneratedInjector;
import ch.admin.viam.vaccess.ui.authentication.TransactionConfirmationViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.base.AuthenticatorSelectionFragment_GeneratedInjector;
import ch.admin.viam.vaccess.ui.base.AuthenticatorSelectionViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.base.BiometricVerificationFragment_GeneratedInjector;
import ch.admin.viam.vaccess.ui.base.BiometricVerificationViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.base.EmptyFragment_GeneratedInjector;
import ch.admin.viam.vaccess.ui.base.FingerprintVerificationViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.base.NumberMatchingFragment_GeneratedInjector;
import ch.admin.viam.vaccess.ui.base.NumberMatchingViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.base.OperationResultFragment_GeneratedInjector;
import ch.admin.viam.vaccess.ui.base.OperationResultViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.base.PasswordVerificationFragment_GeneratedInjector;
import ch.admin.viam.vaccess.ui.base.PasswordVerificationViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.base.PinVerificationFragment_GeneratedInjector;
import ch.admin.viam.vaccess.ui.base.PinVerificationViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.base.SetPasswordFragment_GeneratedInjector;
import ch.admin.viam.vaccess.ui.base.SetPasswordViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.base.SetPinFragment_GeneratedInjector;
import ch.admin.viam.vaccess.ui.base.SetPinViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.loading.LoadingDialogFragment_GeneratedInjector;
import ch.admin.viam.vaccess.ui.mainactivity.MainActivityViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.mainactivity.MainActivity_GeneratedInjector;
import ch.admin.viam.vaccess.ui.mainactivity.fragments.account.UpdateAccountDescriptionViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.mainactivity.fragments.home.HomeFragmentViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.mainactivity.fragments.home.HomeFragment_GeneratedInjector;
import ch.admin.viam.vaccess.ui.mainactivity.fragments.permissions.PermissionFragment_GeneratedInjector;
import ch.admin.viam.vaccess.ui.mainactivity.fragments.qrcode.QrCodeFragmentViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.mainactivity.fragments.qrcode.QrCodeFragment_GeneratedInjector;
import ch.admin.viam.vaccess.ui.settings.AccountFragment_GeneratedInjector;
import ch.admin.viam.vaccess.ui.settings.AccountViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.settings.AdvancedSettingsFragment_GeneratedInjector;
import ch.admin.viam.vaccess.ui.settings.AdvancedSettingsViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.settings.ConfirmationFragment_GeneratedInjector;
import ch.admin.viam.vaccess.ui.settings.DeviceInformationFragment_GeneratedInjector;
import ch.admin.viam.vaccess.ui.settings.DeviceInformationViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.settings.SettingsActivityViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.settings.SettingsActivity_GeneratedInjector;
import ch.admin.viam.vaccess.ui.settings.SettingsFragment_GeneratedInjector;
import ch.admin.viam.vaccess.ui.settings.SettingsViewModel_HiltModules;
import ch.admin.viam.vaccess.ui.settings.WebViewFragment_GeneratedInjector;
import ch.admin.viam.vaccess.ui.startup.StartupActivity_GeneratedInjector;
import ch.admin.viam.vaccess.ui.update.UpdateActivity_GeneratedInjector;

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
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the nested component and module types; nothing in it carries state.
 */
public final class ShowAccessApplication_HiltComponents {
  /**
   * Private so the holder is never instantiated; only its nested types are referenced.
   */
  private ShowAccessApplication_HiltComponents() {
  }

  /**
   * Parent of both ActivityC and ViewModelC, through the two builder modules in its list, and
   * scoped with ActivityRetainedScoped so one instance and its scoped objects outlive an
   * activity's configuration change. The KeyModule of each ViewModel sits here, one level above
   * ViewModelC, so the keys of the injectable ViewModels are known to activity-level factories
   * before any ViewModel component exists. Every ViewModel listed here also has a BindsModule in
   * ViewModelC; a new ViewModel needs an entry in both lists.
   */
  @Subcomponent(
      modules = {
          AccountSelectionViewModel_HiltModules.KeyModule.class,
          AccountViewModel_HiltModules.KeyModule.class,
          AdvancedSettingsViewModel_HiltModules.KeyModule.class,
          AuthenticatorSelectionViewModel_HiltModules.KeyModule.class,
          BiometricVerificationViewModel_HiltModules.KeyModule.class,
          DeviceInformationViewModel_HiltModules.KeyModule.class,
          FingerprintVerificationViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeFragmentViewModel_HiltModules.KeyModule.class,
          InBandAuthenticationActivityViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          NumberMatchingViewModel_HiltModules.KeyModule.class,
          OperationResultViewModel_HiltModules.KeyModule.class,
          PasswordVerificationViewModel_HiltModules.KeyModule.class,
          PinVerificationViewModel_HiltModules.KeyModule.class,
          QrCodeFragmentViewModel_HiltModules.KeyModule.class,
          SetPasswordViewModel_HiltModules.KeyModule.class,
          SetPinViewModel_HiltModules.KeyModule.class,
          SettingsActivityViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          TransactionConfirmationViewModel_HiltModules.KeyModule.class,
          UpdateAccountDescriptionViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Exposed to Hilt as ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule, which
    // the root component installs; the root's entry point hands that builder to Hilt's
    // retained-component manager.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One instance per activity, built from ActivityRetainedC. It implements the injector of each
   * injectable activity, including the shared base activity, so Hilt can fill their injected
   * fields. PermissionsModule is installed here, so its bindings reach activities, their fragments
   * and their views, but not ViewModels, because ViewModelC is a sibling under ActivityRetainedC
   * rather than a child of this component. The builder modules for FragmentC and ViewC make those
   * two its children.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          PermissionsModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements BaseActivity_GeneratedInjector,
      InBandAuthenticationActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      StartupActivity_GeneratedInjector,
      UpdateActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Hilt's activity builder takes the activity instance before build, which binds that activity
    // inside this component.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * One instance per fragment, built from ActivityC, so fragments see activity, retained and
   * singleton bindings as well. AppWebViewModule is installed only here, so its bindings reach
   * fragments and views inside fragments, and no activity or ViewModel. Each injectable fragment
   * needs its injector interface in this list; without it Hilt has no injection method for that
   * fragment.
   */
  @Subcomponent(
      modules = {
          AppWebViewModule.class,
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements AccountSelectionFragment_GeneratedInjector,
      TransactionConfirmationFragment_GeneratedInjector,
      AuthenticatorSelectionFragment_GeneratedInjector,
      BiometricVerificationFragment_GeneratedInjector,
      EmptyFragment_GeneratedInjector,
      NumberMatchingFragment_GeneratedInjector,
      OperationResultFragment_GeneratedInjector,
      PasswordVerificationFragment_GeneratedInjector,
      PinVerificationFragment_GeneratedInjector,
      SetPasswordFragment_GeneratedInjector,
      SetPinFragment_GeneratedInjector,
      LoadingDialogFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      PermissionFragment_GeneratedInjector,
      QrCodeFragment_GeneratedInjector,
      AccountFragment_GeneratedInjector,
      AdvancedSettingsFragment_GeneratedInjector,
      ConfirmationFragment_GeneratedInjector,
      DeviceInformationFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      WebViewFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Hilt's fragment builder takes the fragment instance, which binds that fragment inside this
    // component.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Built from ActivityC through ViewCBuilderModule for views attached straight to an activity; it
   * installs no modules, so such views only get bindings of the activity and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Hilt's view builder takes the view instance before build, which binds that view inside this
     * component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Built from FragmentC through ViewWithFragmentCBuilderModule, so a view hosted in a fragment
   * also sees fragment-level bindings such as those from AppWebViewModule.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Exposed as ViewWithFragmentComponentBuilder, the type the fragment entry point asks for when
     * a view in a fragment is injected.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Built from ActivityRetainedC when a ViewModel is created, so it sees retained and singleton
   * bindings but none from ActivityC or FragmentC. Each BindsModule maps one ViewModel class to
   * its provider, and the ViewModelFactoriesEntryPoint returns that map to HiltViewModelFactory,
   * which looks up the requested class in it. A ViewModel whose BindsModule is absent from this
   * list has no entry in that map.
   */
  @Subcomponent(
      modules = {
          AccountSelectionViewModel_HiltModules.BindsModule.class,
          AccountViewModel_HiltModules.BindsModule.class,
          AdvancedSettingsViewModel_HiltModules.BindsModule.class,
          AuthenticatorSelectionViewModel_HiltModules.BindsModule.class,
          BiometricVerificationViewModel_HiltModules.BindsModule.class,
          DeviceInformationViewModel_HiltModules.BindsModule.class,
          FingerprintVerificationViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeFragmentViewModel_HiltModules.BindsModule.class,
          InBandAuthenticationActivityViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          NumberMatchingViewModel_HiltModules.BindsModule.class,
          OperationResultViewModel_HiltModules.BindsModule.class,
          PasswordVerificationViewModel_HiltModules.BindsModule.class,
          PinVerificationViewModel_HiltModules.BindsModule.class,
          QrCodeFragmentViewModel_HiltModules.BindsModule.class,
          SetPasswordViewModel_HiltModules.BindsModule.class,
          SetPinViewModel_HiltModules.BindsModule.class,
          SettingsActivityViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          TransactionConfirmationViewModel_HiltModules.BindsModule.class,
          UpdateAccountDescriptionViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Hilt's ViewModel builder takes the SavedStateHandle and lifecycle inputs for the ViewModel
    // being created before build.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Built from SingletonC for the messaging service; with no modules of its own the service only
   * gets singleton bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ShowaccessFirebaseMessagingService_GeneratedInjector,
      ServiceComponent, GeneratedComponent {
    /**
     * Exposed as ServiceComponentBuilder, the type the root's service entry point returns to
     * Hilt's service-component manager.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root of the tree, created once with the application and scoped Singleton, so objects scoped
   * that way in its modules are shared by every component below. Only this component installs the
   * builder modules for ActivityRetainedC and ServiceC, so every other component descends from it.
   * Its entry points let Hilt fetch those two builders and the fragment-context setting from the
   * application object.
   */
  @Component(
      modules = {
          AppModule.class,
          AppModuleBindings.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ReleaseModule.class,
          SdkModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements ShowAccessApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Lists ActivityRetainedC as a child of whichever component installs this module, which here is
   * the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Aliases the concrete Builder to Hilt's generic type with no new object, so requests for the
     * generic builder resolve to this subcomponent.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, making ActivityC its child.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Lets the retained component's ActivityComponentBuilderEntryPoint return this Builder under
     * the generic type Hilt's activity manager expects.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by ActivityC, making FragmentC its child.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Binds the fragment Builder to the generic fragment builder type the activity's entry point
     * hands out.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, making ViewC its child.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps the generic view builder, requested through the activity's
     * ViewComponentBuilderEntryPoint, to this Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so ViewModel components hang below the retained component and
   * not below an activity.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Lets HiltViewModelFactory obtain this Builder as the generic ViewModel builder type.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by FragmentC, making ViewWithFragmentC its child.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Maps the generic builder type to this component's Builder for views hosted in a fragment.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by the root, making ServiceC its child.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Aliases the service Builder to the generic service builder type that the root's entry point
     * returns.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
