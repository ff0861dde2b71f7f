/*
 * Passes every dispatch call unchanged to the ErrorResultBuilder base, typed for
 * BaseOperationError.
 */
package app.auth;

abstract class AbstractSyncOperation extends ErrorResultBuilder<BaseOperationError> {

    @Override
    public Object dispatch(int opcode, Object... args) {
        return super.dispatch(opcode, args);
    }
}
