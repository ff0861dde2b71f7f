/*
 * Dagger Factory for Base64Codec that routes its public methods through two keyed dispatchers,
 * where the remainder of each fixed key modulo a SeedGenerator3-derived value picks the branch.
 * Static branches return the DefaultOptionsHolder instance or a new Base64Codec. Instance branches
 * call back into getHelper or createHelper.
 */
package app.auth;

import dagger.internal.Factory;

public final class HelperFactory implements Factory<Base64Codec> {
  public static Object dispatchStatic(int key, Object... args) {
    switch (key % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 3:
        return DefaultOptionsHolder.getInstance();
      case 4:
        return new Base64Codec();
    }
    return null;
  }

  private Object dispatchInstance(int key, Object... args) {
    switch (key % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1:
        return getHelper();
      case 647:
        return createHelper();
    }
    return null;
  }

  @Override
  public Base64Codec get() {
    return (Base64Codec) dispatchInstance(647);
  }

  public Object dispatch(int key, Object... args) {
    return dispatchInstance(key,
                            args);
  }

  public Base64Codec createHelper() {
    return (Base64Codec) dispatchInstance(220089);
  }

  public static Base64Codec getHelper() {
    return (Base64Codec) dispatchStatic(62529);
  }

  public static HelperFactory create() {
    return (HelperFactory) dispatchStatic(202584);
  }
}
