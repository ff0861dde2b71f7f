/*
 * Wraps an SDK error consumer in a session callback object. Both public factories hand a selector
 * and the consumer to create, which picks the handler class from the selector's remainder against
 * a seed-derived modulus; the result is cast to SessionCallback.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.AuthenticationError;
import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Objects;

public class ConsumerAdapters {

  private ConsumerAdapters() {
  }

  public static SessionCallback ofOperationError(final Consumer<OperationError> onError) {
    return (SessionCallback) create(60027, onError);
  }

  public static SessionCallback ofAuthenticationError(final Consumer<AuthenticationError> onError) {
    return (SessionCallback) create(162567, onError);
  }

  @SuppressWarnings("all")
  public static Object create(final int i, final Object... vs) {
    // The modulus is recomputed from SeedGenerator3 on each call. Remainder 3 builds a
    // SessionCallbackHandler, 2 builds a SessionResultHandler, and any other remainder returns
    // null, which the factories pass on as a null SessionCallback.
    switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 3:
        Consumer onErrorHandler = (Consumer) vs[0];
        // A null consumer fails here with NullPointerException before any handler is built.
        Objects.requireNonNull(onErrorHandler);
        Consumer handlerConsumer = onErrorHandler;
        return new SessionCallbackHandler(onErrorHandler);
      case 2:
        Consumer onError = (Consumer) vs[0];
        Objects.requireNonNull(onError);
        Consumer consumer = onError;
        return new SessionResultHandler(onError);
    }
    return null;
  }
}
