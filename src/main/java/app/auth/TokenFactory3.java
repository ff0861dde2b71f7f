/*
 * Dagger factory that supplies ResetHandler instances. Its static and instance methods route fixed
 * ids through switches keyed by the id modulo a divisor derived from SeedGenerator3's seed. An id
 * that matches no case returns null.
 */
package app.auth;

import dagger.internal.Factory;

public final class TokenFactory3 implements Factory<ResetHandler> {
  public static TokenFactory3 create() {
    return (TokenFactory3) dispatch(
            145061
    );
  }

  public static ResetHandler provideSession() {
    return (ResetHandler) dispatch(
            62529
    );
  }

  @Override
  public ResetHandler get() {
    return (ResetHandler) dispatchPrivate(
            215733
    );
  }

  public ResetHandler createSession() {
    return (ResetHandler) dispatchPrivate(
            175071
    );
  }

  private Object dispatchPrivate(int code, Object... legacyArgs) {
    Object r;
    // Remainder 1 forwards to the static provideSession, and remainder 647 to createSession.
    switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1:
        r = provideSession();
        break;

      case 647:
        r = createSession();
        break;

      default:
        return null;
        
    }
    return r;
  }

  public static Object dispatch(int code, Object... legacyArgs) {
    Object r;
    // Remainder 3 returns the shared instance from InstanceHolder16, and remainder 4 creates a
    // fresh ResetHandler.
    switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 3:
        r = InstanceHolder16.getInstance();
        break;

      case 4:
        r = new ResetHandler();
        break;

      default:
        return null;
        
    }
    return r;
  }

  public Object invoke(int code, Object... args) {
    return dispatchPrivate(
            code, 
            args);
  }
}
