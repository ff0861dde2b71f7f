package app.auth;

import dagger.internal.Factory;

/**
 * Dagger factory for BiometricDevice. Static and instance entry points pass fixed modes to two
 * dispatchers that reduce them modulo a runtime value: the static one either returns
 * SharedInstance.getInstance() or constructs a new BiometricDevice, and the instance one routes
 * get and createInstance to newInstance or createInstance; unmatched remainders return null.
 */
public final class ProviderFactory15 implements Factory {
  
  private Object dispatchInstance(int mode, Object... args) {
    switch(mode % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
      case 1: {
        return newInstance();
      }
      case 647: {
        return createInstance();
      }}
    return null;
  }

  public static ProviderFactory15 instance() {
    return (ProviderFactory15)dispatchStatic(187578);
  }

  public static BiometricDevice newInstance() {
    return (BiometricDevice)dispatchStatic(137559);
  }

  /**
   * The constructing case makes a new BiometricDevice on each call, while the other returns
   * whatever SharedInstance.getInstance yields.
   */
  public static Object dispatchStatic(int mode, Object... args) {
    switch(mode % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
      case 3: {
        return SharedInstance.getInstance();
      }
      case 4: {
        return new BiometricDevice();
      }}
    return null;
  }

  @Override
  public Object get() {
    // get passes a fixed mode to dispatchInstance and returns its result as an Object.
    return dispatchInstance(83180);
  }

  public Object dispatch(int mode, Object... args) {
    return dispatchInstance(mode, args);
  }

  public BiometricDevice createInstance() {
    return (BiometricDevice)dispatchInstance(87536);
  }
}
