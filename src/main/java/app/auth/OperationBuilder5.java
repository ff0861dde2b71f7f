/*
 * Abstract fluent builder whose configuration methods each return a builder so calls can chain,
 * with build producing an OperationContext. The package-private constructor limits subclasses to
 * this package.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Set;

public abstract class OperationBuilder5 {

    OperationBuilder5() {
        // Do nothing here
    }

    abstract OperationBuilder5 withListener(BuilderSource listener);

    abstract OperationBuilder5 withUrl(String url);

    abstract OperationBuilder5 withHeaders(RequestHeaders headers);

    abstract OperationBuilder5 withScopes(Set<EnrollmentStatus> scopes);

    abstract OperationBuilder5 withOptions(HttpSession options);

    abstract OperationBuilder5 onError(Consumer<OperationError> errorConsumer);

    abstract OperationBuilder5 withCallback(Runnable callback);

    abstract OperationContext build();

    /**
     * Generic opcode entry point; each subclass defines which opcodes it answers.
     */
    public abstract Object invoke(int ix, Object... args);

}
