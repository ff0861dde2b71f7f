/*
 * Abstract handler binding ErrorResultBuilder to ClockSkewErrorBase; its dispatch forwards
 * unchanged.
 */
package app.auth;

public abstract class BaseRequestHandler extends ErrorResultBuilder<ClockSkewErrorBase> {

  @Override
  public Object dispatch(int nonce, Object... args) {
    return super.dispatch(nonce, args);
  }
}
