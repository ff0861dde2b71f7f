/*
 * Error result builder for OperationNotSupported that forwards dispatch to its parent and leaves
 * getError to subclasses.
 */
package app.auth;

public abstract class TypedHandlerBase extends ErrorResultBuilder<OperationNotSupported> {

  @Override
  public Object dispatch(int methodId, Object... params) {
    return super.dispatch(methodId, params);
  }

  public abstract ch.nevis.mobile.sdk.api.MobileAuthenticationClientError getError();
}
