/*
 * Dagger-style factory that produces a Set<BiometricDevice> from AuthModule.provideHandlers. get
 * and getSet go through dispatchInstance, which reads a value from eight providers, wraps the
 * ninth in a Lazy, and passes them all to provideSet. provideSet and create go through
 * dispatchStatic, which casts the positional arguments and calls either the constructor or
 * AuthModule.provideHandlers. The AuthenticatorProvider is passed as a Lazy, so it is only created
 * when the handlers first ask for it. Unmatched opcode remainders return null.
 */
package app.auth;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class ServiceSetFactory implements Factory {
  /**
   * The nine provider fields follow the same order as the constructor and provideSet parameters,
   * and dispatchStatic relies on that order when it casts args by position.
   */
  private final Provider<PinProtectionChecker> pinProtectionCheckerProvider;

  private final Provider<PasswordChangeErrorHelper> passwordChangeErrorHelperProvider;

  private final Provider<FingerprintAuthenticator2> fingerprintAuthenticator2Provider;

  private final Provider<BiometricAuthenticator2> biometricAuthenticator2Provider;

  private final Provider<OsAuthenticator> osAuthenticatorProvider;

  private final Provider<UserInteractionTimeout> userInteractionTimeoutProvider;

  /**
   * Unlike the other providers, this one is never called directly; dispatchInstance wraps it in
   * DoubleCheck.lazy, so it is queried only on first use of the Lazy.
   */
  private final Provider<AuthenticatorProvider> authenticatorProviderProvider;

  private final Provider<TaskRunner> taskRunnerProvider;

  private final Provider<ExecutorHook> executorHookProvider;

  public ServiceSetFactory(Provider<PinProtectionChecker> pinProtectionCheckerProvider,
      Provider<PasswordChangeErrorHelper> passwordChangeErrorHelperProvider,
      Provider<FingerprintAuthenticator2> fingerprintAuthenticator2Provider,
      Provider<BiometricAuthenticator2> biometricAuthenticator2Provider,
      Provider<OsAuthenticator> osAuthenticatorProvider, Provider<UserInteractionTimeout> userInteractionTimeoutProvider,
      Provider<AuthenticatorProvider> authenticatorProviderProvider, Provider<TaskRunner> taskRunnerProvider,
      Provider<ExecutorHook> executorHookProvider) {
    this.pinProtectionCheckerProvider = pinProtectionCheckerProvider;
    this.passwordChangeErrorHelperProvider = passwordChangeErrorHelperProvider;
    this.fingerprintAuthenticator2Provider = fingerprintAuthenticator2Provider;
    this.biometricAuthenticator2Provider = biometricAuthenticator2Provider;
    this.osAuthenticatorProvider = osAuthenticatorProvider;
    this.userInteractionTimeoutProvider = userInteractionTimeoutProvider;
    this.authenticatorProviderProvider = authenticatorProviderProvider;
    this.taskRunnerProvider = taskRunnerProvider;
    this.executorHookProvider = executorHookProvider;
  }

  @Override
  public Object get() {
    return dispatchInstance(190723);
  }

  public static ServiceSetFactory create(Provider<PinProtectionChecker> pinProtectionCheckerProvider,
      Provider<PasswordChangeErrorHelper> passwordChangeErrorHelperProvider,
      Provider<FingerprintAuthenticator2> fingerprintAuthenticator2Provider,
      Provider<BiometricAuthenticator2> biometricAuthenticator2Provider,
      Provider<OsAuthenticator> osAuthenticatorProvider, Provider<UserInteractionTimeout> userInteractionTimeoutProvider,
      Provider<AuthenticatorProvider> authenticatorProviderProvider, Provider<TaskRunner> taskRunnerProvider,
      Provider<ExecutorHook> executorHookProvider) {
    // Reaches case 3 of dispatchStatic, which expects exactly these nine providers in this order.
    return (ServiceSetFactory) dispatchStatic(187578, pinProtectionCheckerProvider, passwordChangeErrorHelperProvider, fingerprintAuthenticator2Provider, biometricAuthenticator2Provider, osAuthenticatorProvider, userInteractionTimeoutProvider, authenticatorProviderProvider, taskRunnerProvider, executorHookProvider);
  }

  public static Set<BiometricDevice> provideSet(PinProtectionChecker passwordProtectionAction,
      PasswordChangeErrorHelper passwordChangeErrorHandler,
      FingerprintAuthenticator2 fingerprintAuthenticationAction,
      BiometricAuthenticator2 biometricAuthenticationAction,
      OsAuthenticator osAuthenticationAction,
      UserInteractionTimeout userInteractionTimeoutAction, Lazy<AuthenticatorProvider> authenticatorProviderLazy,
      TaskRunner taskRunner, ExecutorHook executorHook) {
    // Reaches case 4 of dispatchStatic, which forwards the nine arguments to
    // AuthModule.provideHandlers in the same order.
    return (Set<BiometricDevice>) dispatchStatic(195082, passwordProtectionAction, passwordChangeErrorHandler, fingerprintAuthenticationAction, biometricAuthenticationAction, osAuthenticationAction, userInteractionTimeoutAction, authenticatorProviderLazy, taskRunner, executorHook);
  }

  public static Object dispatchStatic(final int opCode, Object... args) {
    switch (opCode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      // The providers are cast to raw Provider, so a provider of the wrong type is not detected
      // here but only when its value is used.
      case 3:
        final Provider firstProvider = (Provider) args[0];
        final Provider secondProvider = (Provider) args[1];
        final Provider thirdProvider = (Provider) args[2];
        final Provider fourthProvider = (Provider) args[3];
        final Provider fifthProvider = (Provider) args[4];
        final Provider sixthProvider = (Provider) args[5];
        final Provider seventhProvider = (Provider) args[6];
        final Provider eighthProvider = (Provider) args[7];
        final Provider ninthProvider = (Provider) args[8];
        return new ServiceSetFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider);
      case 4:
        final PinProtectionChecker passwordProtectionAction = (PinProtectionChecker) args[0];
        final PasswordChangeErrorHelper passwordChangeErrorHandler = (PasswordChangeErrorHelper) args[1];
        final FingerprintAuthenticator2 fingerprintAuthenticationAction = (FingerprintAuthenticator2) args[2];
        final BiometricAuthenticator2 biometricAuthenticationAction = (BiometricAuthenticator2) args[3];
        final OsAuthenticator osAuthenticationAction = (OsAuthenticator) args[4];
        final UserInteractionTimeout userInteractionTimeoutAction = (UserInteractionTimeout) args[5];
        final Lazy<AuthenticatorProvider> authenticatorProviderLazy = (Lazy<AuthenticatorProvider>) args[6];
        final TaskRunner taskRunner = (TaskRunner) args[7];
        final ExecutorHook executorHook = (ExecutorHook) args[8];
        // checkNotNullFromProvides throws NullPointerException if provideHandlers returns null, so
        // this case never hands out a null set.
        return (Set<BiometricDevice>) Preconditions.checkNotNullFromProvides(AuthModule.provideHandlers(passwordProtectionAction, passwordChangeErrorHandler, fingerprintAuthenticationAction, biometricAuthenticationAction, osAuthenticationAction, userInteractionTimeoutAction, authenticatorProviderLazy, taskRunner, executorHook));
      default:
        return null;
    }
  }

  public Set<BiometricDevice> getSet() {
    return (Set<BiometricDevice>) dispatchInstance(132554);
  }

  public Object invoke(final int opCode, Object... args) {
    return dispatchInstance(opCode, args);
  }

  private Object dispatchInstance(final int opCode, Object... args) {
    switch (opCode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      // Case 647 calls getSet, which re-enters this method with its own opcode, so its result
      // depends on which case that opcode reaches.
      case 647:
        return getSet();
      case 1:
        // Each call requests fresh values from the eight direct providers and builds a new Lazy,
        // so the Lazy reuses its value only within one produced set.
        return provideSet(pinProtectionCheckerProvider.get(), passwordChangeErrorHelperProvider.get(), fingerprintAuthenticator2Provider.get(), biometricAuthenticator2Provider.get(), osAuthenticatorProvider.get(), userInteractionTimeoutProvider.get(), DoubleCheck.lazy(authenticatorProviderProvider), taskRunnerProvider.get(), executorHookProvider.get());
      default:
        return null;
    }
  }
}
