/*
 * Abstract unlocked-status type with a static dispatcher: the selector, reduced modulo a
 * seed-derived divisor, yields defaultInstance() on case 1, a new ValueObject2 on case 3, and null
 * otherwise; both instance() and defaultInstance() re-enter it with fixed selectors.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordAuthenticatorProtectionStatus;

public abstract class UnlockedStatus2 implements PasswordAuthenticatorProtectionStatus.Unlocked {

  protected UnlockedStatus2() {}

  public static Object dispatchStatic(int token, Object... args) {
    switch (token % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1: return defaultInstance();
      case 3: return new ValueObject2();
      default: return null;
    }
  }

  static UnlockedStatus2 instance() {
    return (UnlockedStatus2) dispatchStatic(15007);
  }

  private static UnlockedStatus2 defaultInstance() {
    return (UnlockedStatus2) dispatchStatic(215089);
  }
}
