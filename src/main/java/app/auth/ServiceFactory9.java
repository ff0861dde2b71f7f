/*
 * Dagger factory that makes a KeyPairManager from a key-store holder, an SDK version checker and a
 * task runner. get asks each of the three providers for a value on every call and passes them to
 * the static create, which builds a new KeyPairManager; the static of builds the factory itself
 * from the providers. The work runs through two dispatch methods, one reading this instance's
 * providers and one static.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory9 implements Factory {
  private final Provider<KeyStoreHolder> keyStoreHolderProvider;
  private final Provider<SdkVersionChecker> sdkVersionCheckerProvider;
  private final Provider<TaskRunner> taskRunnerProvider;

  public ServiceFactory9(Provider<KeyStoreHolder> keyStoreHolderProvider, Provider<SdkVersionChecker> sdkVersionCheckerProvider, Provider<TaskRunner> taskRunnerProvider) {
    this.keyStoreHolderProvider = keyStoreHolderProvider;
    this.sdkVersionCheckerProvider = sdkVersionCheckerProvider;
    this.taskRunnerProvider = taskRunnerProvider;
  }

  public static KeyPairManager create(KeyStoreHolder holderA, SdkVersionChecker holderB, TaskRunner holderC) {
    return (KeyPairManager) dispatchStatic(20012, holderA, holderB, holderC);
  }

  public static ServiceFactory9 of(Provider<KeyStoreHolder> keyStoreHolderProvider, Provider<SdkVersionChecker> sdkVersionCheckerProvider, Provider<TaskRunner> taskRunnerProvider) {
    return (ServiceFactory9) dispatchStatic(117550, keyStoreHolderProvider, sdkVersionCheckerProvider, taskRunnerProvider);
  }

  private Object dispatch(int opcode, Object... args) {
    // Unmatched remainders return null, which get and createInstance hand back unchanged.
    switch(opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1:
        return create(keyStoreHolderProvider.get(), sdkVersionCheckerProvider.get(), taskRunnerProvider.get());
      // Case 647 calls createInstance, which reenters this method with another code.
      case 647:
        return createInstance();
    }
    return null;
  }

  public static Object dispatchStatic(int opcode, Object... args) {
    switch(opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      // The providers are cast as raw types, so their element types are not checked here.
      case 3:
        Provider providerA = (Provider)args[0];
        Provider providerB = (Provider)args[1];
        Provider providerC = (Provider)args[2];
        return new ServiceFactory9(providerA, providerB, providerC);
      case 4:
        KeyStoreHolder holderA = (KeyStoreHolder)args[0];
        SdkVersionChecker holderB = (SdkVersionChecker)args[1];
        TaskRunner holderC = (TaskRunner)args[2];
        return new KeyPairManager(holderA, holderB, holderC);
    }
    return null;
  }

  @Override
  public Object get() {
    return dispatch(170715);
  }

  public Object invoke(int opcode, Object... args) {
    return dispatch(opcode, args);
  }

  public KeyPairManager createInstance() {
    return (KeyPairManager) dispatch(195079);
  }

}
