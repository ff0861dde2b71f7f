/*
 * Creates DeviceInformationMismatchDetector instances from an AuthRecordStore and an
 * AuthSessionStore, and creates factories holding providers for both. Static creation and instance
 * provision each go through a dispatcher. The dispatcher reduces a fixed key modulo a seed-derived
 * value and returns null for unmatched remainders. get fetches a value from each provider on every
 * call.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory19 implements Factory {
  private final Provider<AuthSessionStore> auxProvider;

  private final Provider<AuthRecordStore> authRecordStoreProvider;

  /**
   * The record store provider comes first and the session store provider second, matching the
   * order in which dispatchFactory reads its array.
   */
  public ServiceFactory19(Provider<AuthRecordStore> authRecordStoreProvider, Provider<AuthSessionStore> storeProvider) {
    this.authRecordStoreProvider = authRecordStoreProvider;
    this.auxProvider = storeProvider;
  }

  public static ServiceFactory19 create(Provider<AuthRecordStore> authRecordStoreProvider, Provider<AuthSessionStore> authSessionStoreProvider) {
    return (ServiceFactory19)dispatchFactory(30015, new Object[]{authRecordStoreProvider, authSessionStoreProvider});
  }

    public static Object dispatchFactory(int code, Object... args) {
      switch (code % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
        case 3:
          // These are raw Provider casts. The arrays built by create and newInstance put the
          // record store first.
          Provider sessionConfigProvider = (Provider) args[0];
          Provider authSessionStoreProvider = (Provider) args[1];
          return new ServiceFactory19(sessionConfigProvider, authSessionStoreProvider);

        case 4:
          Object sessionConfig = args[0];
          Object authSessionStore = args[1];
          return new DeviceInformationMismatchDetector((AuthRecordStore) sessionConfig, (AuthSessionStore) authSessionStore);
      }

      return null;
    }

  public static DeviceInformationMismatchDetector newInstance(AuthRecordStore sessionConfig,
      AuthSessionStore authSessionStore) {
    return (DeviceInformationMismatchDetector)dispatchFactory(142561,new Object[]{sessionConfig,authSessionStore});
  }

  private Object provideInternal(int methodKey, Object... args) {
    Object result = null;
    switch (methodKey % (KeyProvider2.getSeed()  ^ 0xed2504f1)) {
      case 1:
        // Each provision calls get on both providers, so the detector receives whatever they
        // supply at that moment.
        result = newInstance(this.authRecordStoreProvider.get(), this.auxProvider.get());
        break;
      case 647:
        result = provideInstance();
        break;

      default:
        break;
    }
    return result;

  }

  @Override
  public Object get() {
    return provideInternal(165713);
  }

  public Object dispatch(int methodKey, Object... params) {
    return provideInternal(methodKey, params);
  }

  public DeviceInformationMismatchDetector provideInstance(){
    return (DeviceInformationMismatchDetector)provideInternal(17508);
  }
}
