/*
 * Dagger factory that assembles a RedeemTaskFactory from an EnrollmentOperationFactory, an
 * ExecutorHook, an Executor and the SDK's LocalData. createFactory only stores the four providers.
 * Each get() pulls one value from each provider, in constructor order, and hands them to the
 * static create. create builds a new RedeemTaskFactory on every call.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.LocalData;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class LocalDataTaskFactory implements Factory<RedeemTaskFactory> {
  /**
   * sessionProvider yields the EnrollmentOperationFactory and configProvider yields the
   * ExecutorHook; when wiring these, go by the generic types.
   */
  private final Provider<EnrollmentOperationFactory> sessionProvider;
  private final Provider<ExecutorHook> configProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<LocalData> localDataProvider;

  public LocalDataTaskFactory(
      Provider<EnrollmentOperationFactory> sessionProvider,
      Provider<ExecutorHook> configProvider,
      Provider<Executor> executorProvider,
      Provider<LocalData> localDataProvider) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.executorProvider = executorProvider;
    this.localDataProvider = localDataProvider;
  }

  @Override
  public RedeemTaskFactory get() {
    return create(
        sessionProvider.get(), configProvider.get(), executorProvider.get(), localDataProvider.get());
  }

  public static LocalDataTaskFactory createFactory(
      Provider<EnrollmentOperationFactory> sessionProvider,
      Provider<ExecutorHook> configProvider,
      Provider<Executor> executorProvider,
      Provider<LocalData> localDataProvider) {
    return new LocalDataTaskFactory(
        sessionProvider, configProvider, executorProvider, localDataProvider);
  }

  /**
   * Static, so callers with ready instances can build a RedeemTaskFactory without providers. The
   * arguments go straight to the constructor in the same order.
   */
  public static RedeemTaskFactory create(
      EnrollmentOperationFactory operationFactory,
      ExecutorHook executorHook,
      Executor executor,
      LocalData localData) {
    return new RedeemTaskFactory(operationFactory, executorHook, executor, localData);
  }
}
