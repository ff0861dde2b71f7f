/*
 * Constructs UpdateService from three dependencies: an AppUpdateManager from the Play app-update
 * library, a HandlerFactory and a ScheduledExecutorService. Each one is held as a Provider and
 * resolved only when get() runs, in field order, then passed to the constructor via newInstance.
 * create offers the same wiring as the constructor, and newInstance lets callers supply ready
 * objects without providers.
 */
package ch.admin.viam.vaccess.services;

import ch.admin.viam.vaccess.fidosdk.factories.HandlerFactory;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class UpdateService_Factory implements Factory<UpdateService> {
  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<HandlerFactory> handlerFactoryProvider;

  private final Provider<ScheduledExecutorService> executorServiceProvider;

  public UpdateService_Factory(Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<HandlerFactory> handlerFactoryProvider,
      Provider<ScheduledExecutorService> executorServiceProvider) {
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.handlerFactoryProvider = handlerFactoryProvider;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public UpdateService get() {
    // Nothing is cached here, so every call builds a new UpdateService. Whether the executor or
    // the update manager is shared between those services depends on how the Providers are scoped.
    return newInstance(appUpdateManagerProvider.get(), handlerFactoryProvider.get(), executorServiceProvider.get());
  }

  public static UpdateService_Factory create(Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<HandlerFactory> handlerFactoryProvider,
      Provider<ScheduledExecutorService> executorServiceProvider) {
    return new UpdateService_Factory(appUpdateManagerProvider, handlerFactoryProvider, executorServiceProvider);
  }

  public static UpdateService newInstance(AppUpdateManager appUpdateManager,
      HandlerFactory handlerFactory, ScheduledExecutorService executorService) {
    return new UpdateService(appUpdateManager, handlerFactory, executorService);
  }
}
