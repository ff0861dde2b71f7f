package app.auth;

/**
 * Runnable that holds a handler and two char arrays, and hands all three to
 * `PasswordChangeHandlerImpl.storePasswords` when run.
 */
public final class CharClearTask implements Runnable {
    public final PasswordChangeHandlerImpl owner;
    public final char[] password;
    public final char[] mask;

    public CharClearTask(PasswordChangeHandlerImpl owner, char[] pass, char[] magicPass) {
        this.owner = owner;
        this.password = pass;
        this.mask = magicPass;
    }

    /**
     * Only a reduced selector of 1968 does the store. Other selectors do nothing and return null,
     * so `run` acts only if its fixed selector reduces to that value.
     */
    private Object invokeInternal(int n, Object... args) {
        int n0 = n % (KeyProviderC.value() ^ 0xed2504f1);
        if (n0 != 1968) return null;

        PasswordChangeHandlerImpl.storePasswords(this.owner, this.password, this.mask);
        return null;
    }

    @Override
    public final void run() {
        invokeInternal(202048);
    }

    public Object dispatch(int n, Object... args) {
        return invokeInternal(n, args);
    }
}
