/*
 * Consumer that passes each accepted object, cast to String, to ClientConfig.logMessage when its
 * seed-reduced tag has remainder 111. For any other remainder it does nothing and returns null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class LogConsumer implements Consumer {
  @Override
  public final void accept(Object o) {
    dispatch(75141, o);
  }

  public Object invoke(int tag, Object... args) {
    return dispatch(tag, args);
  }

  private Object dispatch(int tag, Object... args) {
    if (tag % (KeyProvider2.getSeed() ^ 0xed2504f1) != 111) {
      return null;
    }
    // An argument that is not a String throws ClassCastException at this cast.
    ClientConfig.logMessage(
      (String) args[0]
    );
    return null;
  }
}
