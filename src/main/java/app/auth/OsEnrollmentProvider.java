/*
 * Abstract OS user enrollment with an isSupported check and a selector-based invoke. Its static
 * factory has one building branch, which returns an OptionsBuilder3 after calling
 * withFlagInternal(false). The defaultInstance method casts that result to AuthStep and gets null
 * for unmatched selectors.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.UserEnrollment;

public abstract class OsEnrollmentProvider implements UserEnrollment.OsUserEnrollment {

    protected OsEnrollmentProvider() {
    }

    public abstract Object invoke(int selector, Object... args);

    public static AuthStep defaultInstance() {
        return (AuthStep) OsEnrollmentProvider.createOsEnrollment(42522, new Object[0]);
    }

    abstract boolean isSupported();

    public static Object createOsEnrollment(int selector, Object... args) {
        Object result = null;
        switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 5: {
                final OptionsBuilder3 builder = new OptionsBuilder3();
                return builder.withFlagInternal(false);
            }
            default: {
                break;
            }
        }
        return result;
    }

}
