/*
 * Dagger factory that builds a BiometricAuthenticator2 from a SignatureCache,
 * BiometricPromptProvider, ExecutorHook and SdkVersionChecker. get() resolves all four providers
 * and passes the results to newInstance, which calls the constructor, so every call produces a new
 * authenticator with no caching.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistryFactory implements Factory<BiometricAuthenticator2> {
  private final Provider<SignatureCache> signatureCacheProvider;

  private final Provider<BiometricPromptProvider> biometricPromptProviderProvider;

  private final Provider<ExecutorHook> executorHookProvider;

  private final Provider<SdkVersionChecker> sdkVersionCheckerProvider;

  public RegistryFactory(Provider<SignatureCache> signatureCacheProvider,
      Provider<BiometricPromptProvider> biometricPromptProviderProvider, Provider<ExecutorHook> executorHookProvider,
      Provider<SdkVersionChecker> sdkVersionCheckerProvider) {
    this.signatureCacheProvider = signatureCacheProvider;
    this.biometricPromptProviderProvider = biometricPromptProviderProvider;
    this.executorHookProvider = executorHookProvider;
    this.sdkVersionCheckerProvider = sdkVersionCheckerProvider;
  }

  @Override
  public BiometricAuthenticator2 get() {
    return getInstance();
  }

  public static RegistryFactory newFactory(Provider<SignatureCache> signatureCacheProvider,
      Provider<BiometricPromptProvider> biometricPromptProviderProvider, Provider<ExecutorHook> executorHookProvider,
      Provider<SdkVersionChecker> sdkVersionCheckerProvider) {
    return new RegistryFactory(signatureCacheProvider, biometricPromptProviderProvider, executorHookProvider, sdkVersionCheckerProvider);
  }

  /**
   * Arguments go to the constructor in this exact order, so a change to the constructor's
   * parameter order must be matched here and in getInstance.
   */
  public static BiometricAuthenticator2 newInstance(SignatureCache first, BiometricPromptProvider second,
      ExecutorHook third, SdkVersionChecker fourth) {
    return new BiometricAuthenticator2(first, second, third, fourth);
  }

  public BiometricAuthenticator2 getInstance() {
    // Each provider is queried afresh on every call, so the authenticator gets whatever instances
    // they return at that moment.
    return newInstance(signatureCacheProvider.get(), biometricPromptProviderProvider.get(), executorHookProvider.get(), sdkVersionCheckerProvider.get());
  }
}
