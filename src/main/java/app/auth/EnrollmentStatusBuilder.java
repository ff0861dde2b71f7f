package app.auth;

import ch.nevis.mobile.sdk.api.localdata.UserEnrollment;

public abstract class EnrollmentStatusBuilder {

    protected EnrollmentStatusBuilder() {
    }

    public abstract EnrollmentStatus build();

    public abstract EnrollmentStatusBuilder setAuthenticator(AbstractRegistrationInfo authenticatorEntry);

    public abstract EnrollmentStatusBuilder setCode(int code);

    public abstract EnrollmentStatusBuilder setEnabled(boolean enabled);

    public abstract EnrollmentStatusBuilder setEnrollment(UserEnrollment userEnrollment);

    public abstract EnrollmentStatusBuilder setPending(boolean pending);

    public abstract EnrollmentStatusBuilder setPolicy(ClientStateBase policy);

    public abstract EnrollmentStatusBuilder setReady(boolean ready);

    public abstract Object dispatch(int code, Object... args);
}
