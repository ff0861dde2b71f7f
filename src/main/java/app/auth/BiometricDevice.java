/*
 * Declares what a biometric authenticator must offer: its enrollment and key store, availability
 * and enrollment checks, hardware and OS support, version bounds, key length and validity period,
 * and signing data under a session context.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.UserEnrollment;

public interface BiometricDevice {
   UserEnrollment userEnrollment();

   ClientStateBase getKeyStore();

   boolean isAvailableFor(AuthenticatorId authenticatorId);

   boolean isEnrolled();

   long getTimestamp();

   AuthenticatorResult2 signData(String name, byte[] data, UserVerifierFactory input, SessionContext context)
      throws AuthenticatorException,
      OperationException3;

   boolean isSupportedByHardware();

   boolean isSupportedByOs();

   int getMinVersion();

   int getMaxVersion();

   int getKeyLength();

   long getValidityPeriod();
}
