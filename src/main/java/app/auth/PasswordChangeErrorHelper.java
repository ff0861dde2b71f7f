/*
 * Builds password-change recoverable errors and inspects a password authenticator protection
 * status. Every public and overriding method routes through one private switch keyed by an int
 * code. That code is reduced modulo SeedGenerator3.getSeed() XORed with a constant, so the branch
 * a caller reaches depends on the runtime seed value. Results come back as Object and each caller
 * casts them to its declared type. Remainders not handled here go to the superclass invoke, which
 * also received the constructor arguments unchanged.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RecoverableError;
import ch.nevis.mobile.sdk.api.operation.password.PasswordAuthenticatorProtectionStatus;
import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeRecoverableError;

public class PasswordChangeErrorHelper extends AbstractAuthOperation {
  public PasswordChangeErrorHelper(
      PasswordPolicyOperation assertionOperation,
      UrlResolver authenticatorServiceUrl,
      TaggedOperationError timeout,
      CryptoHelper cryptoHelper,
      TimeoutProvider lockoutChecker,
      TaskRunner timeProvider) {
    super(assertionOperation, authenticatorServiceUrl, timeout, cryptoHelper, lockoutChecker, timeProvider);
  }

  /**
   * Cases 3 and 13 both give a cool-down time, 4 and 15 a last-attempt check, and 5 and 16 a
   * locked-out check. The low-numbered cases read the status directly, while the higher ones call
   * the public methods, which dispatch again with their own codes.
   */
  private Object dispatch(int code, Object... args) {
    int branch = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
    switch (branch) {
      case 1:
        return InvalidPasswordError2.create();
      case 2:
        return PasswordReuseError.create();
      case 3: {
        final PasswordAuthenticatorProtectionStatus status =
            (PasswordAuthenticatorProtectionStatus) args[0];
        // Stays zero for any status that is not LastAttemptFailed, including LockedOut or null. A
        // zero therefore does not tell a caller which status it was.
        long aLong = 0L;
        if (status instanceof PasswordAuthenticatorProtectionStatus.LastAttemptFailed) {
          aLong = ((PasswordAuthenticatorProtectionStatus.LastAttemptFailed) status).coolDownTimeInSeconds();
        }
        return aLong;
      }
      case 4:
        // instanceof is false for a null status, so this and the LockedOut check return false
        // rather than throwing.
        return ((PasswordAuthenticatorProtectionStatus) args[0]) instanceof PasswordAuthenticatorProtectionStatus.LastAttemptFailed;
      case 5:
        return ((PasswordAuthenticatorProtectionStatus) args[0]) instanceof PasswordAuthenticatorProtectionStatus.LockedOut;
      case 9:
        return createPasswordChangeError();
      case 10:
        return createPasswordChangeErrorFallback();
      case 13:
        return this.getCoolDownTimeInSeconds((PasswordAuthenticatorProtectionStatus) args[0]);
      case 15:
        return this.isLastAttemptFailed((PasswordAuthenticatorProtectionStatus) args[0]);
      case 16:
        return this.isStatusLockedOut((PasswordAuthenticatorProtectionStatus) args[0]);
    }
    // Passes the already reduced branch rather than the original code, so the superclass switch
    // works on the remainder.
    return super.invoke(branch, args);
  }

  protected PasswordChangeRecoverableError createPasswordChangeError() {
    return (PasswordChangeRecoverableError) dispatch(155063);
  }

  @Override
  protected RecoverableError newRecoverableError() {
    return (RecoverableError) dispatch(10014);
  }

  @Override
  protected RecoverableError newAccessDeniedError() {
    return (RecoverableError) dispatch(192586);
  }

  /**
   * Exposes the same switch with a raw code; the reduction happens inside dispatch, not here.
   */
  @Override
  public Object invoke(int dispatchCode, Object... args) {
    return dispatch(dispatchCode, args);
  }

  protected PasswordChangeRecoverableError createPasswordChangeErrorFallback() {
    return (PasswordChangeRecoverableError) dispatch(125052);
  }

  public long getCoolDownTimeInSeconds(
      final PasswordAuthenticatorProtectionStatus status) {
    return (Long) dispatch(137558, status);
  }

  public boolean isLastAttemptFailed(
      final PasswordAuthenticatorProtectionStatus status) {
    // Unlike its siblings, this passes the small literal 4 as the code, which still goes through
    // the modulo reduction before selecting a case.
    return (Boolean) dispatch(4, status);
  }

  public boolean isStatusLockedOut(
      final PasswordAuthenticatorProtectionStatus status) {
    return (Boolean) dispatch(150065, status);
  }

  @Override
  public boolean isTemporarilyBlocked(Object authenticatorService) {
    return (Boolean) dispatch(207598, authenticatorService);
  }

  @Override
  public boolean isLockedOut(Object authenticatorService) {
    return (Boolean) dispatch(132569, authenticatorService);
  }

  @Override
  public long getLockoutRemaining(Object authenticatorService) {
    return (Long) dispatch(82546, authenticatorService);
  }
}
