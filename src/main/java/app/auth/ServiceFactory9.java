package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory9 implements Factory {
  private final Provider<KeyStoreHolder> providerA;
  private final Provider<SdkVersionChecker> providerB;
  private final Provider<TaskRunner> providerC;

  public ServiceFactory9(Provider<KeyStoreHolder> providerA, Provider<SdkVersionChecker> providerB, Provider<TaskRunner> providerC) {
    this.providerA = providerA;
    this.providerB = providerB;
    this.providerC = providerC;
  }

  public static KeyPairManager create(KeyStoreHolder holderA, SdkVersionChecker holderB, TaskRunner holderC) {
    return (KeyPairManager) dispatchStatic(20012, holderA, holderB, holderC);
  }

  public static ServiceFactory9 of(Provider<KeyStoreHolder> providerA, Provider<SdkVersionChecker> providerB, Provider<TaskRunner> providerC) {
    return (ServiceFactory9) dispatchStatic(117550, providerA, providerB, providerC);
  }

  private Object dispatch(int opcode, Object... args) {
    switch(opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1:
        return create(providerA.get(), providerB.get(), providerC.get());
      case 647:
        return createInstance();
    }
    return null;
  }

  public static Object dispatchStatic(int opcode, Object... args) {
    switch(opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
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
