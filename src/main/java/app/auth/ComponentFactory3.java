package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentFactory3 implements Factory<OutOfBandProcessor> {
  private final Provider<Configuration> configProvider;
  private final Provider<TaskExecutor2> storeProvider;
  private final Provider<ExecutorHook> sessionProvider;
  private final Provider<CryptoValidator> clientProvider;
  private final Provider<JweJwsCodec> cryptoProvider;
  private final Provider<AuthSessionStore> storageProvider;
  private final Provider<OutOfBandRequester> requesterProvider;
  private final Provider<SessionAuthorizer> authorizerProvider;

  public ComponentFactory3(
      Provider<Configuration> configProvider,
      Provider<TaskExecutor2> storeProvider,
      Provider<ExecutorHook> sessionProvider,
      Provider<CryptoValidator> clientProvider,
      Provider<JweJwsCodec> cryptoProvider,
      Provider<AuthSessionStore> storageProvider,
      Provider<OutOfBandRequester> requesterProvider,
      Provider<SessionAuthorizer> authorizerProvider) {
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
    this.cryptoProvider = cryptoProvider;
    this.storageProvider = storageProvider;
    this.requesterProvider = requesterProvider;
    this.authorizerProvider = authorizerProvider;
  }

  @Override
  public OutOfBandProcessor get() {
    return provide(
        configProvider.get(),
        storeProvider.get(),
        sessionProvider.get(),
        clientProvider.get(),
        cryptoProvider.get(),
        storageProvider.get(),
        requesterProvider.get(),
        authorizerProvider.get());
  }

  public static ComponentFactory3 create(
      Provider<Configuration> configProvider,
      Provider<TaskExecutor2> storeProvider,
      Provider<ExecutorHook> sessionProvider,
      Provider<CryptoValidator> clientProvider,
      Provider<JweJwsCodec> cryptoProvider,
      Provider<AuthSessionStore> storageProvider,
      Provider<OutOfBandRequester> requesterProvider,
      Provider<SessionAuthorizer> authorizerProvider) {
    return new ComponentFactory3(
        configProvider, storeProvider, sessionProvider, clientProvider, cryptoProvider, storageProvider, requesterProvider, authorizerProvider);
  }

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
