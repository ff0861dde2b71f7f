/*
 * Builds AuthHeaderInterceptor2 objects from a Provider of DeviceInfo2, as a Dagger factory. Every
 * entry point forwards a fixed constant to a switch dispatcher, which picks a branch by the
 * constant's remainder against a divisor derived from SeedGenerator3.getSeed(). The instance
 * dispatcher can call back into getHelper or newHelper, and unmatched remainders return null.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelperFactory3 implements Factory {
  private final Provider<DeviceInfo2> provider;

  public HelperFactory3(Provider<DeviceInfo2> provider) {
    this.provider = provider;
  }

  public AuthHeaderInterceptor2 getHelper() {
    return (AuthHeaderInterceptor2) dispatchInternal(222590);
  }

  public static HelperFactory3 create(Provider<DeviceInfo2> provider) {
    return (HelperFactory3) dispatchStatic(192580, provider);
  }

  public static AuthHeaderInterceptor2 newHelper(DeviceInfo2 deviceInfo) {
    return (AuthHeaderInterceptor2) dispatchStatic(25014, deviceInfo);
  }

  public static Object dispatchStatic(int seed, Object... args) {
    // args[0] is cast to a raw Provider, so its type parameter is not checked when the factory is
    // built.
    switch (seed % (0xed2504f1 ^ SeedGenerator3.getSeed())) {
      case 3:
        return new HelperFactory3((Provider) args[0]);
      case 4:
        return new AuthHeaderInterceptor2((DeviceInfo2) args[0]);
      default:
        return null;
    }
  }

  private Object dispatchInternal(int seed, Object... args) {
    switch (seed % (0xed2504f1 ^ SeedGenerator3.getSeed())) {
      case 1:
        // A fresh DeviceInfo2 is taken from the provider on each call before the interceptor is
        // constructed.
        return newHelper(provider.get());
      case 647:
        return getHelper();
      default:
        return null;
    }
  }

  @Override
  public Object get() {
    // get returns Object because Factory is implemented raw, so callers must cast the result
    // themselves.
    return dispatchInternal(5649);
  }

  public Object dispatch(int seed, Object... args) {
    return dispatchInternal(seed, args);
  }
}
