/*
 * Dagger Factory for ReflectiveLauncher whose public methods each pass a fixed key to one of two
 * dispatchers, and the remainder of that key modulo a value computed from SeedGenerator3 picks the
 * branch. Instance branches call back into getConfig or createConfig, while static branches either
 * fetch SharedHolder2's instance or construct a new ReflectiveLauncher.
 */
package app.auth;

import dagger.internal.Factory;

public final class ConfigFactory2 implements Factory<ReflectiveLauncher> {
  // Both dispatchers pick their branch from the remainder of the key.
  public static Object dispatchStatic(int key, Object... args) {
    switch (key % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 3:
        return SharedHolder2.getInstance();
      case 4:
        return new ReflectiveLauncher();
    }
    // Any remainder without a case yields null, which the casting callers then return unchanged.
    return null;
  }

  private Object dispatchInstance(int key, Object... args) {
    switch (key % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1:
        return getConfig();
      case 647:
        return createConfig();
    }
    return null;
  }

  @Override
  public ReflectiveLauncher get() {
    return (ReflectiveLauncher) dispatchInstance(78178);
  }

  public Object dispatch(int key, Object... args) {
    return dispatchInstance(key, args);
  }

  public ReflectiveLauncher createConfig() {
    return (ReflectiveLauncher) dispatchInstance(102542);
  }

  public static ConfigFactory2 getInstance() {
    return (ConfigFactory2) dispatchStatic(115049);
  }

  public static ReflectiveLauncher getConfig() {
    return (ReflectiveLauncher) dispatchStatic(22513);
  }
}
