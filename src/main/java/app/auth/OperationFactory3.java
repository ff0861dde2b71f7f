/*
 * Supplies AuthenticationClientImpl instances to a Dagger graph. The constructor stores ten
 * providers. get() asks each provider for a value and passes the values in order to newInstance,
 * which calls the AuthenticationClientImpl constructor directly. create is a static way to build
 * the factory, and newInstance lets callers build a client from ready dependencies without
 * providers.
 */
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
  // Provider fields are queried on every get(), so the factory keeps no instance between calls;
  // any sharing comes from how the providers are scoped.
  private final Provider<CredentialManager> credentialManagerProvider;

  private final Provider<CryptoValidator> cryptoValidatorProvider;

  private final Provider<TaskRunner> taskRunnerProvider;

  private final Provider<Operations> operationsProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<JweJwsCodec> jweJwsCodecProvider;

  private final Provider<AuthEventDispatcher> authEventDispatcherProvider;

  private final Provider<SessionCloser> sessionCloserProvider;

  private final Provider<SdkOperations> sdkOperationsProvider;

  private final Provider<SessionAuthorizer> sessionAuthorizerProvider;

  public OperationFactory3(Provider<CredentialManager> credentialManagerProvider,
      Provider<CryptoValidator> cryptoValidatorProvider, Provider<TaskRunner> taskRunnerProvider,
      Provider<Operations> operationsProvider, Provider<LocalData> localDataProvider,
      Provider<JweJwsCodec> jweJwsCodecProvider, Provider<AuthEventDispatcher> authEventDispatcherProvider,
      Provider<SessionCloser> sessionCloserProvider, Provider<SdkOperations> sdkOperationsProvider,
      Provider<SessionAuthorizer> sessionAuthorizerProvider) {
    this.credentialManagerProvider = credentialManagerProvider;
    this.cryptoValidatorProvider = cryptoValidatorProvider;
    this.taskRunnerProvider = taskRunnerProvider;
    this.operationsProvider = operationsProvider;
    this.localDataProvider = localDataProvider;
    this.jweJwsCodecProvider = jweJwsCodecProvider;
    this.authEventDispatcherProvider = authEventDispatcherProvider;
    this.sessionCloserProvider = sessionCloserProvider;
    this.sdkOperationsProvider = sdkOperationsProvider;
    this.sessionAuthorizerProvider = sessionAuthorizerProvider;
  }

  @Override
  public AuthenticationClientImpl get() {
    return newInstance(credentialManagerProvider.get(), cryptoValidatorProvider.get(), taskRunnerProvider.get(), operationsProvider.get(), localDataProvider.get(), jweJwsCodecProvider.get(), authEventDispatcherProvider.get(), sessionCloserProvider.get(), sdkOperationsProvider.get(), sessionAuthorizerProvider.get());
  }

  // Parameters are matched by position, not by name: clientProvider is stored as
  // credentialManagerProvider, configProvider as cryptoValidatorProvider, and so on through
  // transportProvider, which is stored as sessionAuthorizerProvider.
  public static OperationFactory3 create(
      Provider<CredentialManager> clientProvider,
      Provider<CryptoValidator> configProvider, Provider<TaskRunner> keyStoreProvider,
      Provider<Operations> operationsProvider, Provider<LocalData> localDataProvider,
      Provider<JweJwsCodec> storageProvider, Provider<AuthEventDispatcher> signerProvider,
      Provider<SessionCloser> callbackProvider, Provider<SdkOperations> sessionProvider,
      Provider<SessionAuthorizer> transportProvider) {
    return new OperationFactory3(clientProvider, configProvider, keyStoreProvider, operationsProvider, localDataProvider, storageProvider, signerProvider, callbackProvider, sessionProvider, transportProvider);
  }

  // The same positional rule applies here: client is the CredentialManager, config the
  // CryptoValidator, keyStore the TaskRunner, storage the JweJwsCodec, signer the
  // AuthEventDispatcher, callback the SessionCloser, session the SdkOperations and transport the
  // SessionAuthorizer.
  public static AuthenticationClientImpl newInstance(CredentialManager client,
      CryptoValidator config, TaskRunner keyStore, Operations operations, LocalData localData,
      JweJwsCodec storage, AuthEventDispatcher signer, SessionCloser callback, SdkOperations session,
      SessionAuthorizer transport) {
    // No null check wraps this call, since a constructor cannot return null.
    return new AuthenticationClientImpl(client, config, keyStore, operations, localData, storage, signer, callback, session, transport);
  }
}
