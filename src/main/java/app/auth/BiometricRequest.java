/*
 * Abstract builder contract for a biometric prompt request. Each setter returns the builder for
 * chaining, getResult yields the built BiometricOptionsProvider, and dispatch takes an integer id
 * with variadic arguments.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.BiometricPromptOptions;

public abstract class BiometricRequest {

    public abstract BiometricRequest setOptions(BiometricPromptOptions biometricPromptOptions);

    public abstract BiometricRequest setVerification(SessionContext signatureProvider);

    public abstract BiometricOptionsProvider getResult();

    public abstract Object dispatch(int id, Object... args);

}
