/*
 * Abstract OperationHandler whose resolveStatus turns an ASM status code into an
 * AsyncOperationResult. Through case 9 it starts from createEmpty(), sets the status from args[0]
 * and builds the result.
 */
package app.auth;

import ch.nevis.mobile.sdk.asm.AsmStatusCode;

abstract class StatusCodeHandler implements OperationHandler {

    private Object dispatchInternal(int callOrdinal, Object... args) {
        switch (callOrdinal % (Permutation.nextInt() ^ 0xed2504f1)) {
            case 9:
                // args[0] must be an AsmStatusCode, or the cast throws ClassCastException.
                return AsyncOperationResult.createEmpty().withStatus((AsmStatusCode) args[0]).build();
        }
        return null;
    }

    public Object dispatch(int callOrdinal, Object... args) {
        return dispatchInternal(callOrdinal, args);
    }

    protected AsyncOperationResult resolveStatus(AsmStatusCode status) {
        return (AsyncOperationResult) dispatchInternal(240105, status);
    }
}
