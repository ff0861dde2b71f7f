/*
 * Maps a value by calling unwrap on it, so the value must be an UnwrappableResult. apply routes
 * through a dispatcher that returns null for unmatched keys.
 */
package app.auth;

public final class ResultUnwrapper implements Mapper {

  private Object unwrapResult(int methodId, Object... params) {
    if (methodId % (KeyProvider2.getSeed() ^ 0xed2504f1) != 2489) {
      return null;
    }
    Object source = params[0];
    return ((UnwrappableResult) source).unwrap();
  }

  public Object dispatch(int i, Object... args) {
    return unwrapResult(i, args);
  }

  @Override
  public final Object apply(Object source) {
    return unwrapResult(4990, source);
  }
}
