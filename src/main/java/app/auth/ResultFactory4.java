/*
 * Dagger factory whose instance and static methods all go through two switches on a code reduced
 * modulo the seed value XORed with a constant. The static switch returns either a shared instance
 * or a new AuthenticationClient, and any unmatched remainder yields null.
 */
package app.auth;

import dagger.internal.Factory;

public final class ResultFactory4 implements Factory {
  @Override
  public Object get() {
    return dispatch(3148);
  }

  public static AuthenticationClient getResult() {
    return (AuthenticationClient) dispatchCreate(92541);
  }

  public static ResultFactory4 create() {
    return (ResultFactory4) dispatchCreate(157566);
  }

  public AuthenticationClient createResult() {
    return (AuthenticationClient) dispatch(150061);
  }

  private Object dispatch(int code, Object... args) {
    switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 647: return createResult();
      case 1: return getResult();
    }
    return null;
  }

  public Object invoke(int code, Object... args) {
    return dispatch(code, args);
  }

  public static Object dispatchCreate(int code, Object... args) {
    switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      // Returns the holder's shared instance, while case 4 allocates a fresh client on every call.
      case 3: return SharedInstanceHolder16.getInstance();
      case 4: return new AuthenticationClient();
    }
    return null;
  }

}
