/*
 * Declares abstract access to biometric prompt options and a fallback session context, plus a
 * static factory whose one building branch creates a BiometricOperationBuilder. The
 * defaultInstance method casts the factory result to BiometricRequest, so it gets null when the
 * selector misses that branch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.BiometricPromptOptions;

public abstract class BiometricOptionsProvider {

    public abstract BiometricPromptOptions getPromptOptions();

    public abstract SessionContext getFallback();

    public abstract Object invoke(int arg0, Object... args);

    protected BiometricOptionsProvider() {
    }

    public static BiometricRequest defaultInstance() {
        return (BiometricRequest) BiometricOptionsProvider.createInstance(45024, new Object[0]);
    }

    public static Object createInstance(int selector, Object... args) {
        switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 6: {
                return new BiometricOperationBuilder();
            }
            default: {
                return null;
            }
        }
    }

}
