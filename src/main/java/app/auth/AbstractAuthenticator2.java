/*
 * Abstract Authenticator whose static members both run through one integer-keyed switch. getApi
 * and fromConfig each pass a fixed id to dispatchStatic. That method reduces the id modulo
 * (SeedGenerator3.getSeed() XOR 0xed2504f1) to pick a branch: one branch creates a
 * DeviceInfoBuilder2, and the other copies an EnrollmentStatus into that builder and builds the
 * result.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;

public abstract class AbstractAuthenticator2 implements Authenticator {
    public static AuthenticatorDataBuilder getApi() {
        return (AuthenticatorDataBuilder) dispatchStatic(3);
    }

    public static Object dispatchStatic(int id, Object... args) {
        // Any remainder that matches no case returns null, so callers that cast the result get
        // null rather than an exception.
        switch (id % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                return new DeviceInfoBuilder2();
            case 4:
                EnrollmentStatus enrollmentStatus = (EnrollmentStatus) args[0];
                // Fields map in this order: source to registration info, isActive to device-bound,
                // isReady to force-reauth, enrollment to user enrollment, and the policy
                // endpoint's string form to username. A null policy or endpoint throws
                // NullPointerException here.
                return AbstractAuthenticator2.getApi().withRegistrationInfo(enrollmentStatus.getSource()).setDeviceBound(enrollmentStatus.isActive()).setForceReauth(enrollmentStatus.isReady()).withUserEnrollment(enrollmentStatus.getEnrollment()).withUsername(enrollmentStatus.getPolicy().getEndpoint().toString()).build();
            default:
                return null;
        }
    }

    public abstract Object dispatch(int id, Object... args);

    public static AbstractAuthenticator2 fromConfig(EnrollmentStatus enrollmentStatus) {
        return (AbstractAuthenticator2) dispatchStatic(130056, enrollmentStatus);
    }

    public abstract AuthenticatorDataBuilder getSession();

    protected AbstractAuthenticator2() {
    }
}
