/*
 * Dagger factory that builds an OutOfBandProcessor from eight dependencies. The constructor, or
 * the static create, only stores the eight providers and does not call them. Each get() asks every
 * provider for its value and passes the results to the static provide, which passes them unchanged
 * to the OutOfBandProcessor constructor. Callers that already hold the instances can call provide
 * directly and skip the providers.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentFactory3 implements Factory<OutOfBandProcessor> {
  private final Provider<Configuration> configProvider;
  private final Provider<TaskExecutor2> taskExecutorProvider;
  private final Provider<ExecutorHook> executorHookProvider;
  private final Provider<CryptoValidator> cryptoValidatorProvider;
  private final Provider<JweJwsCodec> jweJwsCodecProvider;
  private final Provider<AuthSessionStore> authSessionStoreProvider;
  private final Provider<OutOfBandRequester> requesterProvider;
  private final Provider<SessionAuthorizer> authorizerProvider;

  public ComponentFactory3(
      Provider<Configuration> configProvider,
      Provider<TaskExecutor2> taskExecutorProvider,
      Provider<ExecutorHook> executorHookProvider,
      Provider<CryptoValidator> cryptoValidatorProvider,
      Provider<JweJwsCodec> jweJwsCodecProvider,
      Provider<AuthSessionStore> authSessionStoreProvider,
      Provider<OutOfBandRequester> requesterProvider,
      Provider<SessionAuthorizer> authorizerProvider) {
    this.configProvider = configProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.executorHookProvider = executorHookProvider;
    this.cryptoValidatorProvider = cryptoValidatorProvider;
    this.jweJwsCodecProvider = jweJwsCodecProvider;
    this.authSessionStoreProvider = authSessionStoreProvider;
    this.requesterProvider = requesterProvider;
    this.authorizerProvider = authorizerProvider;
  }

  @Override
  public OutOfBandProcessor get() {
    // Every get() builds a new OutOfBandProcessor and calls all eight providers again. Each
    // provider's scoping decides whether the dependencies are shared between processors or created
    // fresh.
    return provide(
        configProvider.get(),
        taskExecutorProvider.get(),
        executorHookProvider.get(),
        cryptoValidatorProvider.get(),
        jweJwsCodecProvider.get(),
        authSessionStoreProvider.get(),
        requesterProvider.get(),
        authorizerProvider.get());
  }

  /**
   * Equivalent to the constructor. No provider is invoked here; that happens only in get().
   */
  public static ComponentFactory3 create(
      Provider<Configuration> configProvider,
      Provider<TaskExecutor2> taskExecutorProvider,
      Provider<ExecutorHook> executorHookProvider,
      Provider<CryptoValidator> cryptoValidatorProvider,
      Provider<JweJwsCodec> jweJwsCodecProvider,
      Provider<AuthSessionStore> authSessionStoreProvider,
      Provider<OutOfBandRequester> requesterProvider,
      Provider<SessionAuthorizer> authorizerProvider) {
    return new ComponentFactory3(
        configProvider, taskExecutorProvider, executorHookProvider, cryptoValidatorProvider, jweJwsCodecProvider, authSessionStoreProvider, requesterProvider, authorizerProvider);
  }

  /**
   * Static, so it can be called without a factory instance. Its arguments reach the
   * OutOfBandProcessor constructor in the same order they are declared here.
   */
  public static OutOfBandProcessor provide(
      Configuration config,
      TaskExecutor2 taskRunner,
      ExecutorHook sessionInfo,
      CryptoValidator client,
      JweJwsCodec crypto,
      AuthSessionStore storageManager,
      OutOfBandRequester requester,
      SessionAuthorizer sessionAuthorizer) {
    return new OutOfBandProcessor(config, taskRunner, sessionInfo, client, crypto, storageManager, requester, sessionAuthorizer);
  }
}
