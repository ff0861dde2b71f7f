/*
 * Dagger factory that builds a DeviceCheckFlow from nine injected dependencies. Each dependency
 * arrives as a Provider, and get() resolves all nine and hands the values to the static provide
 * method, which calls the DeviceCheckFlow constructor. The static create and provide methods let
 * component code either obtain a factory instance or build the flow directly from values it has
 * already resolved.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationClientFactory2 implements Factory<DeviceCheckFlow> {
  /**
   * Each provider is kept unresolved, so a value is fetched only when get() runs, not when the
   * factory is constructed.
   */
  private final Provider<Configuration> configurationProvider;

  private final Provider<TaskExecutor2> ioExecutorProvider;

  private final Provider<ExecutorHook> operationRunnerProvider;

  private final Provider<CryptoValidator> cryptoServicesProvider;

  private final Provider<JweJwsCodec> jweJwsCodecProvider;

  private final Provider<AuthSessionStore> storeProvider;

  private final Provider<OutOfBandRequester> outOfBandRequesterProvider;

  private final Provider<DeviceInformationMismatchDetector> deviceInformationMismatchDetectorProvider;

  private final Provider<SessionAuthorizer> sessionAuthorizerProvider;

  public AuthenticationClientFactory2(Provider<Configuration> configurationProvider,
      Provider<TaskExecutor2> ioExecutorProvider,
      Provider<ExecutorHook> operationRunnerProvider,
      Provider<CryptoValidator> cryptoServicesProvider, Provider<JweJwsCodec> jweJwsCodecProvider,
      Provider<AuthSessionStore> storeProvider,
      Provider<OutOfBandRequester> outOfBandRequesterProvider,
      Provider<DeviceInformationMismatchDetector> deviceInformationMismatchDetectorProvider,
      Provider<SessionAuthorizer> sessionAuthorizerProvider) {
    this.configurationProvider = configurationProvider;
    this.ioExecutorProvider = ioExecutorProvider;
    this.operationRunnerProvider = operationRunnerProvider;
    this.cryptoServicesProvider = cryptoServicesProvider;
    this.jweJwsCodecProvider = jweJwsCodecProvider;
    this.storeProvider = storeProvider;
    this.outOfBandRequesterProvider = outOfBandRequesterProvider;
    this.deviceInformationMismatchDetectorProvider = deviceInformationMismatchDetectorProvider;
    this.sessionAuthorizerProvider = sessionAuthorizerProvider;
  }

  @Override
  public DeviceCheckFlow get() {
    return provideClient();
  }

  /**
   * Calls get() on every provider on each invocation, in constructor order, so a new
   * DeviceCheckFlow is built every time; whether the dependencies themselves are shared depends on
   * each provider's own scope.
   */
  public DeviceCheckFlow provideClient() {
    return provide(configurationProvider.get(), ioExecutorProvider.get(), operationRunnerProvider.get(), cryptoServicesProvider.get(), jweJwsCodecProvider.get(), storeProvider.get(), outOfBandRequesterProvider.get(), deviceInformationMismatchDetectorProvider.get(), sessionAuthorizerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the nine providers in the same order.
   */
  public static AuthenticationClientFactory2 create(
      Provider<Configuration> configurationProvider,
      Provider<TaskExecutor2> ioExecutorProvider,
      Provider<ExecutorHook> operationRunnerProvider,
      Provider<CryptoValidator> cryptoServicesProvider, Provider<JweJwsCodec> jweJwsCodecProvider,
      Provider<AuthSessionStore> storeProvider,
      Provider<OutOfBandRequester> outOfBandRequesterProvider,
      Provider<DeviceInformationMismatchDetector> deviceInformationMismatchDetectorProvider,
      Provider<SessionAuthorizer> sessionAuthorizerProvider) {
    return new AuthenticationClientFactory2(configurationProvider, ioExecutorProvider, operationRunnerProvider, cryptoServicesProvider, jweJwsCodecProvider, storeProvider, outOfBandRequesterProvider, deviceInformationMismatchDetectorProvider, sessionAuthorizerProvider);
  }

  /**
   * The detector parameter is typed Object and cast back to DeviceInformationMismatchDetector, so
   * passing any other type fails with ClassCastException here rather than at compile time.
   */
  public static DeviceCheckFlow provide(Configuration configuration, TaskExecutor2 ioExecutor,
      ExecutorHook operationRunner, CryptoValidator cryptoServices, JweJwsCodec jweJwsCodec,
      AuthSessionStore store, OutOfBandRequester outOfBandRequester,
      Object deviceInformationMismatchDetector,
      SessionAuthorizer sessionAuthorizer) {
    return new DeviceCheckFlow(configuration, ioExecutor, operationRunner, cryptoServices, jweJwsCodec, store, outOfBandRequester, (DeviceInformationMismatchDetector) deviceInformationMismatchDetector, sessionAuthorizer);
  }
}
