package ch.nevis.mobile.sdk.api.operation.userverification;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;

public interface UserVerificationContext {

    Authenticator authenticator();
}
