package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistryFactory implements Factory<BiometricAuthenticator2> {
  private final Provider<SignatureCache> firstProvider;

  private final Provider<BiometricPromptProvider> secondProvider;

  private final Provider<ExecutorHook> thirdProvider;

  private final Provider<SdkVersionChecker> fourthProvider;

  public RegistryFactory(Provider<SignatureCache> firstProvider,
      Provider<BiometricPromptProvider> secondProvider, Provider<ExecutorHook> thirdProvider,
      Provider<SdkVersionChecker> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public BiometricAuthenticator2 get() {
    return getInstance();
  }

  public static RegistryFactory newFactory(Provider<SignatureCache> firstProvider,
      Provider<BiometricPromptProvider> secondProvider, Provider<ExecutorHook> thirdProvider,
      Provider<SdkVersionChecker> fourthProvider) {
    return new RegistryFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static BiometricAuthenticator2 newInstance(SignatureCache first, BiometricPromptProvider second,
      ExecutorHook third, SdkVersionChecker fourth) {
    return new BiometricAuthenticator2(first, second, third, fourth);
  }

  public BiometricAuthenticator2 getInstance() {
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
