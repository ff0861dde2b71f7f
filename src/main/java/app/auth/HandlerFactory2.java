/*
 * Dagger factory that builds an AuthenticationOperationExecutor from a ProviderA, a Base64Codec,
 * an ErrorMapper2 and a TaskRunner. get() goes through provideHandler(), which reads each provider
 * once per call and hands the values to the static newHandler. The field names do not match the
 * types they hold, so the generic types are the real guide to what each provider supplies.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandlerFactory2 implements Factory {
  private final Provider<ProviderA> sessionProvider;

  private final Provider<Base64Codec> storeProvider;

  private final Provider<ErrorMapper2> clientProvider;

  private final Provider<TaskRunner> settingsProvider;

  public HandlerFactory2(
      Provider<ProviderA> sessionProvider,
      Provider<Base64Codec> storeProvider,
      Provider<ErrorMapper2> clientProvider,
      Provider<TaskRunner> settingsProvider) {
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object get() {
    return provideHandler();
  }

  public AuthenticationOperationExecutor provideHandler() {
    // Arguments are read in constructor order (ProviderA, Base64Codec, ErrorMapper2, TaskRunner),
    // so a new executor is built on every call.
    return newHandler(sessionProvider.get(), storeProvider.get(), clientProvider.get(), settingsProvider.get());
  }

  public static HandlerFactory2 create(
      Provider<ProviderA> sessionProvider,
      Provider<Base64Codec> storeProvider,
      Provider<ErrorMapper2> clientProvider,
      Provider<TaskRunner> settingsProvider) {
    return new HandlerFactory2(sessionProvider, storeProvider, clientProvider, settingsProvider);
  }

  public static AuthenticationOperationExecutor newHandler(
      ProviderA session,
      Base64Codec store,
      ErrorMapper2 client,
      TaskRunner settings) {
    // The parameter order must match the AuthenticationOperationExecutor constructor, since two of
    // the types could be swapped only by reordering here.
    return new AuthenticationOperationExecutor(session, store, client, settings);
  }
}
