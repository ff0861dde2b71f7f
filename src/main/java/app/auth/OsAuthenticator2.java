package app.auth;

import ch.nevis.mobile.sdk.api.localdata.UserEnrollment;
import ch.nevis.mobile.sdk.api.operation.userverification.OsAuthenticationListenHandler;

public interface OsAuthenticator2<T> {

    boolean isSupportedByOs();

    boolean isSupportedByHardware();

    UserEnrollment.OsUserEnrollment userEnrollment();

    OsAuthenticationListenHandler listen(T options, AuthCallbacks callbacks) throws OperationException3, AuthenticatorException;
}
