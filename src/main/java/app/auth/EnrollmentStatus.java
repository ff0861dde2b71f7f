/*
 * Abstract read-only view of an enrollment: three status flags, a code, the policy as
 * ClientStateBase, the SDK UserEnrollment, its registration source, and toBuilder for modified
 * copies. The static instance method gets a builder through dispatchStatic, whose seed-derived
 * remainder either creates an EnrollmentRequestBuilder or returns null, before the cast to
 * EnrollmentStatusBuilder.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.UserEnrollment;

public abstract class EnrollmentStatus {

    protected EnrollmentStatus() {
    }

    public static Object dispatchStatic(int discriminator, Object... args) {
        switch (discriminator % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 10:
                return new EnrollmentRequestBuilder();
            default:
                return null;
        }
    }

    public static EnrollmentStatusBuilder instance() {
        return (EnrollmentStatusBuilder) dispatchStatic(70038);
    }

    public abstract boolean isPending();

    public abstract boolean isActive();

    public abstract Object dispatch(int discriminator, Object... args);

    public abstract boolean isReady();

    public abstract EnrollmentStatusBuilder toBuilder();

    public abstract int getCode();

    public abstract ClientStateBase getPolicy();

    public abstract UserEnrollment getEnrollment();

    public abstract AbstractRegistrationInfo getSource();
}
