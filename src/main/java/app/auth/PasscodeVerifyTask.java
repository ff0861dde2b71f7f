/*
 * Runnable that defers a device-passcode verification. It captures the verifier, authenticator and
 * handler at construction and, when run, passes all three to
 * DevicePasscodeVerificationOperation.verifyPasscode. The fields are public and final, so the
 * captured values can be read but never replaced.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerifier;

public final class PasscodeVerifyTask implements Runnable {
  public final DevicePasscodeUserVerifier verifier;
  public final Authenticator authenticator;
  public final DevicePasscodeVerificationHandler callback;

  public PasscodeVerifyTask(DevicePasscodeUserVerifier verifier, Authenticator authenticator, DevicePasscodeVerificationHandler callback) {
    this.verifier = verifier;
    this.authenticator = authenticator;
    this.callback = callback;
  }

  @Override
  public final void run() {
    DevicePasscodeVerificationOperation.verifyPasscode(verifier, authenticator, callback);
  }

}
