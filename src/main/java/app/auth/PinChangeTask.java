/*
 * A pending step of a PIN change. It hands the change context to the app's PinChanger, then
 * submits the new and confirmed PIN to the protection checker along with the pin policy and the
 * next callback. Each override routes through one dispatch whose code is reduced modulo a seed
 * value. Branch 1 starts the changer, branch 4 submits the secret, branch 5 computes a delay from
 * the protection status, and branch 6 reports whether the handler has finished. Branch 2 turns a
 * recoverable authenticator error into a fresh task with updated status, and any other remainder
 * goes to the superclass.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinAuthenticatorProtectionStatus;
import ch.nevis.mobile.sdk.api.operation.pin.PinChangeContext;
import ch.nevis.mobile.sdk.api.operation.pin.PinChangeRecoverableError;
import ch.nevis.mobile.sdk.api.operation.pin.PinChanger;

class PinChangeTask extends PendingOperation<PinChangeHandlerImpl, PinChangeContext> {

    public Object dispatch(int i, Object... os) {
        try {
            int i2 = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            Object obj;
            if (i2 != 1) {
                if (i2 == 2) {
                    AuthenticatorErrorException e = (AuthenticatorErrorException) os[0];
                    // The exception must carry a PIN-change recoverable error and a PIN protection
                    // status as its payload; any other types throw ClassCastException here.
                    PinChangeRecoverableError details = (PinChangeRecoverableError) e.getRecoverableError();
                    PinAuthenticatorProtectionStatus status = (PinAuthenticatorProtectionStatus) e.getPayload();
                    PinChangeContext newContext =
                            PinAuthenticatorOperation.newChangeContext(operationId, status, details);
                    // Starts a new task with the same operation id and the same changer, so the
                    // user is asked again with the updated context instead of the operation
                    // ending.
                    obj = PinAuthenticatorOperation.startPinChange(owner, operationId, pinChanger, newContext);
                } else if (i2 != 4) {
                    if (i2 != 5) {
                        if (i2 != 6) {
                            // The superclass receives the reduced remainder, not the original
                            // code.
                            return super.dispatch(i2, os);
                        }

                        obj = super.waiter.isFinished();
                    } else {
                        UserInteractionTimeout provider = PinAuthenticatorOperation.getContextProvider(owner);
                        obj = owner.computeDelayNanos(context.authenticatorProtectionStatus(), provider);
                    }
                } else {
                    PinProtectionChecker statusProvider = PinAuthenticatorOperation.getStatusProvider(owner);
                    // Both PINs are read with get() from the handler, so this branch relies on the
                    // handler already holding them.
                    obj = statusProvider.changeSecret(
                            operationId,
                            (char[]) super.waiter.getNewPin().get(),
                            (char[]) super.waiter.getConfirmPin().get(),
                            pinChanger.pinPolicy(),
                            super.next);
                }
            } else {
                PinChanger changer = pinChanger;
                changer.changePin(context, super.waiter);
                obj = null;
            }
            return obj;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Object invoke(int i, Object... os) {
        return dispatch(i, os);
    }

    final PinAuthenticatorOperation owner;
    final PinChanger pinChanger;

    PinChangeTask(
            PinAuthenticatorOperation owner,
            String operationId,
            PinChangeHandlerImpl waiter,
            PinChangeContext context,
            ExecutorHook executorHook,
            TaskRunner taskRunner,
            PinChanger pinChanger) {
        // The operation id, handler, context, executor hook and task runner are kept by
        // PendingOperation; this class stores only the owner and the changer.
        super(operationId, waiter, context, executorHook, taskRunner);

        this.owner = owner;
        this.pinChanger = pinChanger;
    }


    @Override
    protected AuthenticatorResult2 fetchResult() throws AuthenticatorException {
        return (AuthenticatorResult2) dispatch(75034);
    }

    @Override
    protected boolean isCancelled() {
        return (boolean) dispatch(37521);
    }

    @Override
    protected long getTimeout() {
        return (long) dispatch(47524);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected PendingOperation<PinChangeHandlerImpl, PinChangeContext> onFailure(AuthenticatorErrorException e) {
        return (PendingOperation<PinChangeHandlerImpl, PinChangeContext>) dispatch(72531, e);
    }

    @Override
    protected void onCancel() {
        dispatch(25011);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is unchecked at runtime, so the original throwable is thrown as it is.
        // The RuntimeException return type lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
