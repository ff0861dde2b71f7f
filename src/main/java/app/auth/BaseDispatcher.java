/*
 * Error-result builder for DeviceLockErrorBase whose dispatch passes unchanged to the superclass;
 * subclasses supply toClientError.
 */
package app.auth;

public abstract class BaseDispatcher extends ErrorResultBuilder<DeviceLockErrorBase> {
    @Override
    public Object dispatch(int dispatchKey, Object... dispatchArgs) {
        return super.dispatch(dispatchKey, dispatchArgs);
    }

    public abstract ch.nevis.mobile.sdk.api.MobileAuthenticationClientError toClientError();
}
