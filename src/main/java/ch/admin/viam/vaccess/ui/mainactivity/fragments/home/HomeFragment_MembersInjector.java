/*
 * Fills four fields of a HomeFragment from providers: the list adapter factory, the Android API
 * helpers, a permission handler factory and a push notification permission check policy. The
 * constructor and create only store the providers. injectMembers then calls get on each provider
 * in a fixed order and writes each result through a static inject method for that field. Each
 * static method can be called alone to set one field without touching the others. The fields are
 * assigned directly, so they must be accessible from this package, and they are written after the
 * fragment is constructed.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.home;

import android.Manifest;

import ch.admin.viam.vaccess.dependencyinjection.qualifiers.PermissionHandling;
import ch.admin.viam.vaccess.services.permissions.PermissionHandlerFactory;
import ch.admin.viam.vaccess.util.AndroidApiUtils;
import ch.admin.viam.vaccess.util.PushNotificationPermissionCheckPolicy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeListAdapterFactory> homeListAdapterFactoryProvider;

  private final Provider<AndroidApiUtils> androidApiUtilsProvider;

  private final Provider<PermissionHandlerFactory> permissionHandlerFactoryProvider;

  private final Provider<PushNotificationPermissionCheckPolicy> pushNotificationPermissionCheckPolicyProvider;

  public HomeFragment_MembersInjector(
      Provider<HomeListAdapterFactory> homeListAdapterFactoryProvider,
      Provider<AndroidApiUtils> androidApiUtilsProvider,
      Provider<PermissionHandlerFactory> permissionHandlerFactoryProvider,
      Provider<PushNotificationPermissionCheckPolicy> pushNotificationPermissionCheckPolicyProvider) {
    this.homeListAdapterFactoryProvider = homeListAdapterFactoryProvider;
    this.androidApiUtilsProvider = androidApiUtilsProvider;
    this.permissionHandlerFactoryProvider = permissionHandlerFactoryProvider;
    this.pushNotificationPermissionCheckPolicyProvider = pushNotificationPermissionCheckPolicyProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomeListAdapterFactory> homeListAdapterFactoryProvider,
      Provider<AndroidApiUtils> androidApiUtilsProvider,
      Provider<PermissionHandlerFactory> permissionHandlerFactoryProvider,
      Provider<PushNotificationPermissionCheckPolicy> pushNotificationPermissionCheckPolicyProvider) {
    return new HomeFragment_MembersInjector(homeListAdapterFactoryProvider, androidApiUtilsProvider, permissionHandlerFactoryProvider, pushNotificationPermissionCheckPolicyProvider);
  }

  /**
   * Asks each provider again on every call, so injecting twice can set different objects if a
   * provider returns new ones.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    injectHomeListAdapterFactory(instance, homeListAdapterFactoryProvider.get());
    injectAndroidApiUtils(instance, androidApiUtilsProvider.get());
    injectPermissionHandlerFactory(instance, permissionHandlerFactoryProvider.get());
    injectPushNotificationPermissionCheckPolicy(instance, pushNotificationPermissionCheckPolicyProvider.get());
  }

  public static void injectHomeListAdapterFactory(HomeFragment instance,
      HomeListAdapterFactory homeListAdapterFactory) {
    // Plain field write with no null check, so a null from the provider is stored as is.
    instance.homeListAdapterFactory = homeListAdapterFactory;
  }

  public static void injectAndroidApiUtils(HomeFragment instance, AndroidApiUtils androidApiUtils) {
    instance.androidApiUtils = androidApiUtils;
  }

  /**
   * The qualifier names the POST_NOTIFICATIONS permission, which selects the
   * PermissionHandlerFactory binding meant for this field.
   */
  @PermissionHandling(Manifest.permission.POST_NOTIFICATIONS)
  public static void injectPermissionHandlerFactory(HomeFragment instance,
      PermissionHandlerFactory permissionHandlerFactory) {
    instance.permissionHandlerFactory = permissionHandlerFactory;
  }

  /**
   * Like the other inject methods, this overwrites any value the fragment already holds.
   */
  public static void injectPushNotificationPermissionCheckPolicy(HomeFragment instance,
      PushNotificationPermissionCheckPolicy pushNotificationPermissionCheckPolicy) {
    instance.pushNotificationPermissionCheckPolicy = pushNotificationPermissionCheckPolicy;
  }
}
