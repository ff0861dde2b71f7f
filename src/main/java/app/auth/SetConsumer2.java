/*
 * A Consumer that forwards each accepted value to ConfigState.notifyNames, together with the
 * ConfigState given at construction. accept routes its argument through dispatchAccept, which
 * casts it to Set. A non-Set therefore fails with ClassCastException when that branch runs.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Set;

public final class SetConsumer2 implements Consumer {
  public final ConfigState results;

  public SetConsumer2(ConfigState results) {
    this.results = results;
  }

  private Object dispatchAccept(int i, Object... objArr) {
    switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
      case 111:
        ConfigState.notifyNames(this.results, (Set) objArr[0]);
        return null;
      default:
        return null;
    }

  }

  @Override
  public final void accept(Object obj) {
    dispatchAccept(75141, obj);
  }

  /**
   * Exposes dispatchAccept by code to other classes.
   */
  public Object dispatch(int i, Object... objArr) {
    return dispatchAccept(i, objArr);
  }
}
