/*
 * Runnable that, when run, cancels the stored PasswordChangeHandlerImpl through its static
 * cancelHandler method.
 */
package app.auth;

public final class RunnableTask2 implements Runnable {
    public final PasswordChangeHandlerImpl handler;

    public RunnableTask2(PasswordChangeHandlerImpl passwordChangeHandlerImpl) {
        this.handler = passwordChangeHandlerImpl;
    }

    private Object run(int op,Object... args) {

        // Other reduced op codes do nothing and return null.
        switch (op % (DispatchSeed.value() ^ 0xed2504f1)) {
            case 1968:
                PasswordChangeHandlerImpl.cancelHandler(this.handler);
                break;
        }

        return null;
    }

    @Override
    public final void run() {
        run(109511);
    }

    public Object invoke(int op, Object... args) {
        return run(op, args);
    }

}
