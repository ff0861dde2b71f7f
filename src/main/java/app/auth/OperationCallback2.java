/*
 * Captures the arguments of a pending remote operation and, once accept receives a BuilderSource,
 * hands them with it to RemoteOperationRunner.launchWithAccount. accept forwards its value to
 * dispatch, which launches only when the seed reduces to 111 and otherwise does nothing; both
 * paths return null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Set;

public final class OperationCallback2 implements Consumer {
  public final RemoteOperationRunner session;
  public final String url;
  public final RequestHeaders headers;
  public final Set scopes;
  public final Runnable onCancel;
  public final Consumer errorConsumer;
  public final HttpSession listener;
  public final String requestId;

  public final Object dispatch(int seed, Object... args) {
    int op = seed % (SeedGenerator3.getSeed() ^ 0xed2504f1);
    if (op != 111) return null;
    Object value = args[0];
    // The accepted value must be a BuilderSource; any other type throws ClassCastException here,
    // before anything is launched.
    BuilderSource uaf = (BuilderSource) value;
    RemoteOperationRunner.launchWithAccount(this.session, this.url, this.headers, this.scopes, this.onCancel, this.errorConsumer, this.listener, this.requestId, uaf);
    return null;
  }

  @Override
  public final void accept(Object value) {
    dispatch(180183, value);
  }

  public OperationCallback2(RemoteOperationRunner session, String url, RequestHeaders headers, Set scopes, Runnable onCancel, Consumer errorConsumer, HttpSession listener, String requestId) {
    this.session = session;
    this.url = url;
    this.headers = headers;
    this.scopes = scopes;
    this.onCancel = onCancel;
    this.errorConsumer = errorConsumer;
    this.listener = listener;
    this.requestId = requestId;
  }
}
