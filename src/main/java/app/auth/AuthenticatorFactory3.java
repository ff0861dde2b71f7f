package app.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AuthenticatorFactory3 implements Factory<OperationHandler> {
  private final Provider<AuthRecordStore> stateProvider;

  private final Provider<Base64Codec> handlerProvider;

  private final Provider<NetworkModule> keyProvider;

  private final Provider<AsmAuthenticator> policyProvider;

  private final Provider<FlagDecoder> channelProvider;

  private final Provider<FacetFormatter> contextProvider;

  private final Provider<AuthenticatorSet> validatorProvider;

  private final Provider<MessageFormatter> timerProvider;

  public AuthenticatorFactory3(Provider<AuthRecordStore> stateProvider,
      Provider<Base64Codec> handlerProvider, Provider<NetworkModule> keyProvider,
      Provider<AsmAuthenticator> policyProvider, Provider<FlagDecoder> channelProvider,
      Provider<FacetFormatter> contextProvider, Provider<AuthenticatorSet> validatorProvider,
      Provider<MessageFormatter> timerProvider) {
    this.stateProvider = stateProvider;
    this.handlerProvider = handlerProvider;
    this.keyProvider = keyProvider;
    this.policyProvider = policyProvider;
    this.channelProvider = channelProvider;
    this.contextProvider = contextProvider;
    this.validatorProvider = validatorProvider;
    this.timerProvider = timerProvider;
  }

  @Override
  public OperationHandler get() {
    return newInstance(stateProvider.get(), handlerProvider.get(), keyProvider.get(), policyProvider.get(), channelProvider.get(), contextProvider.get(), validatorProvider.get(), timerProvider.get());
  }

  public static AuthenticatorFactory3 create(
      Provider<AuthRecordStore> stateProvider,
      Provider<Base64Codec> handlerProvider, Provider<NetworkModule> keyProvider,
      Provider<AsmAuthenticator> policyProvider, Provider<FlagDecoder> channelProvider,
      Provider<FacetFormatter> contextProvider, Provider<AuthenticatorSet> validatorProvider,
      Provider<MessageFormatter> timerProvider) {
    return new AuthenticatorFactory3(stateProvider, handlerProvider, keyProvider, policyProvider, channelProvider, contextProvider, validatorProvider, timerProvider);
  }

  public static OperationHandler newInstance(AuthRecordStore state, Base64Codec handler,
      NetworkModule key, AsmAuthenticator policy, FlagDecoder channel,
      FacetFormatter context, AuthenticatorSet validator, MessageFormatter timer) {
    return Preconditions.checkNotNullFromProvides(AuthenticationModule.provideRecoveryHandler(state, handler, key, policy, channel, context, validator, timer));
  }
}
