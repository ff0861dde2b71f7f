package app.auth;

import ch.nevis.mobile.sdk.api.localdata.RegistrationInfo;
import ch.nevis.mobile.sdk.api.localdata.UserEnrollment;

public abstract class AuthenticatorDataBuilder {

    public abstract AuthenticatorDataBuilder withUsername(String username);

    public abstract AuthenticatorDataBuilder withRegistrationInfo(RegistrationInfo registrationInfo);

    public abstract AuthenticatorDataBuilder setDeviceBound(boolean deviceBound);

    public abstract AuthenticatorDataBuilder setForceReauth(boolean reauth);

    public abstract AuthenticatorDataBuilder withUserEnrollment(UserEnrollment userEnrollment);

    public abstract AbstractAuthenticator2 build();

    public abstract Object invoke(int code, Object... args);
}
