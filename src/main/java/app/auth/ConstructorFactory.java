/*
 * Dagger factory for DefaultCallback in which get, provider, newInstance and create each pass a
 * fixed operation code to handle or staticHandle, and the remainder of that code, modulo a divisor
 * derived from SeedGenerator3's seed, picks the branch. Static branches build a new
 * DefaultCallback or return the instance from SharedInstanceHolder8. Instance branches forward to
 * newInstance or provider.
 */
package app.auth;

import dagger.internal.Factory;

public final class ConstructorFactory implements Factory<DefaultCallback> {
  @Override
  public DefaultCallback get() {
    return (DefaultCallback) handle(188222, new Object[]{});
  }

  public DefaultCallback provider() {
    return (DefaultCallback) handle(167568, new Object[]{});
  }

  public Object dispatch(int p, Object... args) {
    return handle(p, args);
  }

  public static DefaultCallback newInstance() {
    return (DefaultCallback) staticHandle(105046, new Object[]{});
  }

  public static ConstructorFactory create() {
    return (ConstructorFactory) staticHandle(57526, new Object[]{});
  }

  // Routes an operation code to the matching static operation.
  public static Object staticHandle(int p, Object... args) {
    // The divisor is recomputed on every call. A remainder matching neither case falls through to
    // null, so the caller's cast yields null instead of throwing.
    switch (p % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 3:
        return SharedInstanceHolder8.sharedInstance();
      case 4:
        return new DefaultCallback();
    }
    return null;
  }

  // Routes an operation code to the matching instance operation.
  private Object handle(int p, Object[] args) {
    // As in staticHandle, a remainder with no case returns null.
    switch (p % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1:
        return newInstance();
      case 647:
        return provider();
    }
    return null;
  }
}
