/*
 * Captures a registration operation, its selection flow and a downstream consumer. On accept it
 * hands all three, with the received OperationError, to
 * RegistrationOperation.failWithNetworkErrorStatic.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.util.Consumer;

/**
 * Forwards an {@link OperationError} to {@link AuthenticatorResult2} together with the captured flow and consumer.
 */
public final class ErrorConsumer2 implements Consumer {

    public final RegistrationOperation operation;
    public final AuthenticatorSelectionFlow context;
    public final Consumer delegate;

    public ErrorConsumer2(RegistrationOperation operation, AuthenticatorSelectionFlow context, Consumer delegate) {
        this.operation = operation;
        this.context = context;
        this.delegate = delegate;
    }

    private Object handleError(int code, Object... args) {
        // Other keys do nothing and return null.
        if (code % (KeyProvider2.getSeed() ^ 0xed2504f1) != 111) {
            return null;
        }
        // The argument must be an OperationError, or the cast throws ClassCastException.
        Object operationError = args[0];
        RegistrationOperation.failWithNetworkErrorStatic(operation, context, delegate, (OperationError) operationError);
    return null;
  }

  @Override
  public final void accept(Object operationError) {
    handleError(192688, operationError);
  }

        /**
         * Lets callers reach the same handler with any key and argument array.
         */
        public Object dispatch(int methodId, Object... params) {
          return handleError(methodId, params);
        }
    }
