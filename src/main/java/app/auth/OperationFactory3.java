package app.auth;

import ch.nevis.mobile.sdk.api.localdata.LocalData;
import ch.nevis.mobile.sdk.api.operation.Operations;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class OperationFactory3 implements Factory<AuthenticationClientImpl> {
  private final Provider<CredentialManager> clientProvider;

  private final Provider<CryptoValidator> configProvider;

  private final Provider<TaskRunner> keyStoreProvider;

  private final Provider<Operations> operationsProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<JweJwsCodec> storageProvider;

  private final Provider<AuthEventDispatcher> signerProvider;

  private final Provider<SessionCloser> callbackProvider;

  private final Provider<SdkOperations> sessionProvider;

  private final Provider<SessionAuthorizer> transportProvider;

  public OperationFactory3(Provider<CredentialManager> clientProvider,
      Provider<CryptoValidator> configProvider, Provider<TaskRunner> keyStoreProvider,
      Provider<Operations> operationsProvider, Provider<LocalData> localDataProvider,
      Provider<JweJwsCodec> storageProvider, Provider<AuthEventDispatcher> signerProvider,
      Provider<SessionCloser> callbackProvider, Provider<SdkOperations> sessionProvider,
      Provider<SessionAuthorizer> transportProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
    this.keyStoreProvider = keyStoreProvider;
    this.operationsProvider = operationsProvider;
    this.localDataProvider = localDataProvider;
    this.storageProvider = storageProvider;
    this.signerProvider = signerProvider;
    this.callbackProvider = callbackProvider;
    this.sessionProvider = sessionProvider;
    this.transportProvider = transportProvider;
  }

  @Override
  public AuthenticationClientImpl get() {
    return newInstance(clientProvider.get(), configProvider.get(), keyStoreProvider.get(), operationsProvider.get(), localDataProvider.get(), storageProvider.get(), signerProvider.get(), callbackProvider.get(), sessionProvider.get(), transportProvider.get());
  }

  public static OperationFactory3 create(
      Provider<CredentialManager> clientProvider,
      Provider<CryptoValidator> configProvider, Provider<TaskRunner> keyStoreProvider,
      Provider<Operations> operationsProvider, Provider<LocalData> localDataProvider,
      Provider<JweJwsCodec> storageProvider, Provider<AuthEventDispatcher> signerProvider,
      Provider<SessionCloser> callbackProvider, Provider<SdkOperations> sessionProvider,
      Provider<SessionAuthorizer> transportProvider) {
    return new OperationFactory3(clientProvider, configProvider, keyStoreProvider, operationsProvider, localDataProvider, storageProvider, signerProvider, callbackProvider, sessionProvider, transportProvider);
  }

  public static AuthenticationClientImpl newInstance(CredentialManager client,
      CryptoValidator config, TaskRunner keyStore, Operations operations, LocalData localData,
      JweJwsCodec storage, AuthEventDispatcher signer, SessionCloser callback, SdkOperations session,
      SessionAuthorizer transport) {
    return new AuthenticationClientImpl(client, config, keyStore, operations, localData, storage, signer, callback, session, transport);
  }
}
