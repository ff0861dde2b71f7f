package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory8
  implements Factory {
    private final Provider<ConfigReader> configReaderProvider;
    private final Provider<TaskRunner> taskRunnerProvider;

    public ProviderFactory8(Provider<ConfigReader> provider, Provider<TaskRunner> cManager) {
        configReaderProvider = provider;
        taskRunnerProvider = cManager;
    }

  public static OutOfBandRedeemer2 newInstance(ConfigReader config, TaskRunner manager) {
    OutOfBandRedeemer2 redeemer
      = (OutOfBandRedeemer2) staticDispatch(80036, config, manager);
    return redeemer;
  }

  public static ProviderFactory8 create(Provider<ConfigReader> configReaderProvider, Provider<TaskRunner> taskRunnerProvider) {
    ProviderFactory8 factory
      = (ProviderFactory8) staticDispatch(240099, configReaderProvider, taskRunnerProvider);
    return factory;
  }

  private Object dispatch570(int idx, Object... args) {
    int caseId = idx % (DispatchSeed.value() ^ 0xed2504f1);
    OutOfBandRedeemer2 redeemer;
    if (caseId != 1) {
      if (caseId != 647) {
        return null;
      }
      redeemer = createInstance();
    } else {
      redeemer = newInstance(configReaderProvider.get(), taskRunnerProvider.get());
    }
    return redeemer;
  }

  public static Object staticDispatch(int idx, Object... args) {
    int caseId = idx % (DispatchSeed.value() ^ 0xed2504f1);
    Object result;
    if (caseId != 3) {
      if (caseId != 4) {
        return null;
      }
      ConfigReader configReader = (ConfigReader) args[0];
      TaskRunner storage = (TaskRunner) args[1];
      result = new OutOfBandRedeemer2(configReader, storage);
    } else {
      Provider provider = (Provider) args[0];
      Provider provider1 = (Provider) args[1];
      result = new ProviderFactory8(provider, provider1);
    }
    return result;
  }

  @Override public Object get() {
    return dispatch570(128198);
  }

  public Object dispatch(int idx, Object... args) {
    return dispatch570(idx, args);
  }

  public OutOfBandRedeemer2 createInstance() {
    OutOfBandRedeemer2 redeemer
      = (OutOfBandRedeemer2) dispatch570(222590);
    return redeemer;
  }
}
