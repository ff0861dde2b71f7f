package app.auth;

import ch.nevis.mobile.sdk.api.localdata.RegistrationInfo;
import ch.nevis.mobile.sdk.api.localdata.UserEnrollment;

public abstract class AuthOperationBuilder {

    public abstract AuthOperationBuilder withUsername(String username);

    public abstract AuthOperationBuilder withRegistrationInfo(RegistrationInfo registrationInfo);

    public abstract AuthOperationBuilder setDeviceBound(boolean deviceBound);

    public abstract AuthOperationBuilder setForceReauth(boolean reauth);

    public abstract AuthOperationBuilder withUserEnrollment(UserEnrollment userEnrollment);

    public abstract AbstractAuthenticator2 build();

    public abstract Object dispatch(int code, Object... args);
}
