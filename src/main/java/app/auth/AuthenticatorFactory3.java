/*
 * Supplies OperationHandler instances to a Dagger graph by delegating to
 * AuthenticationModule.provideRecoveryHandler. The constructor only stores eight providers. Each
 * get() call asks every provider for a value and passes the values by position to newInstance,
 * which builds the handler through the module and rejects a null result. create is a static way to
 * build the same factory, and newInstance can be called directly when the dependencies are already
 * at hand, skipping the providers.
 */
package app.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AuthenticatorFactory3 implements Factory<OperationHandler> {
  // Each provider field is read on every get(), so whether a dependency is shared or fresh depends
  // on how that provider is scoped, not on this class.
  private final Provider<AuthRecordStore> authRecordStoreProvider;

  private final Provider<Base64Codec> base64CodecProvider;

  private final Provider<NetworkModule> networkModuleProvider;

  private final Provider<AsmAuthenticator> asmAuthenticatorProvider;

  private final Provider<FlagDecoder> flagDecoderProvider;

  private final Provider<FacetFormatter> facetFormatterProvider;

  private final Provider<AuthenticatorSet> authenticatorsProvider;

  private final Provider<MessageFormatter> messageFormatterProvider;

  public AuthenticatorFactory3(Provider<AuthRecordStore> authRecordStoreProvider,
      Provider<Base64Codec> base64CodecProvider, Provider<NetworkModule> networkModuleProvider,
      Provider<AsmAuthenticator> asmAuthenticatorProvider, Provider<FlagDecoder> flagDecoderProvider,
      Provider<FacetFormatter> facetFormatterProvider, Provider<AuthenticatorSet> authenticatorsProvider,
      Provider<MessageFormatter> messageFormatterProvider) {
    this.authRecordStoreProvider = authRecordStoreProvider;
    this.base64CodecProvider = base64CodecProvider;
    this.networkModuleProvider = networkModuleProvider;
    this.asmAuthenticatorProvider = asmAuthenticatorProvider;
    this.flagDecoderProvider = flagDecoderProvider;
    this.facetFormatterProvider = facetFormatterProvider;
    this.authenticatorsProvider = authenticatorsProvider;
    this.messageFormatterProvider = messageFormatterProvider;
  }

  @Override
  public OperationHandler get() {
    // Fetches each dependency anew on every call, so one get() reuses nothing from an earlier call
    // unless the provider itself caches.
    return newInstance(authRecordStoreProvider.get(), base64CodecProvider.get(), networkModuleProvider.get(), asmAuthenticatorProvider.get(), flagDecoderProvider.get(), facetFormatterProvider.get(), authenticatorsProvider.get(), messageFormatterProvider.get());
  }

  public static AuthenticatorFactory3 create(
      Provider<AuthRecordStore> authRecordStoreProvider,
      Provider<Base64Codec> base64CodecProvider, Provider<NetworkModule> networkModuleProvider,
      Provider<AsmAuthenticator> asmAuthenticatorProvider, Provider<FlagDecoder> flagDecoderProvider,
      Provider<FacetFormatter> facetFormatterProvider, Provider<AuthenticatorSet> authenticatorsProvider,
      Provider<MessageFormatter> messageFormatterProvider) {
    return new AuthenticatorFactory3(authRecordStoreProvider, base64CodecProvider, networkModuleProvider, asmAuthenticatorProvider, flagDecoderProvider, facetFormatterProvider, authenticatorsProvider, messageFormatterProvider);
  }

  public static OperationHandler newInstance(AuthRecordStore authRecordStore, Base64Codec base64Codec,
      NetworkModule networkModule, AsmAuthenticator asmAuthenticator, FlagDecoder flagDecoder,
      FacetFormatter facetFormatter, AuthenticatorSet authenticators, MessageFormatter messageFormatter) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of newInstance never receive a null handler.
    return Preconditions.checkNotNullFromProvides(AuthenticationModule.provideRecoveryHandler(authRecordStore, base64Codec, networkModule, asmAuthenticator, flagDecoder, facetFormatter, authenticators, messageFormatter));
  }
}
