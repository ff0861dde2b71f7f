package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.BiometricPromptOptions;

public final class BiometricPromptTask implements Runnable {

    public final BiometricPromptOptions options;
    public final BiometricVerificationHandler owner;

    public BiometricPromptTask(BiometricVerificationHandler owner, BiometricPromptOptions options) {
        this.owner = owner;
        this.options = options;
    }

    @Override
    public final void run() {
        handle(194545);
    }

    private Object handle(int code, Object... args) {
        switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1968: {
                BiometricVerificationHandler.startPromptFor(owner, options);
                return null;
            }
            default: return null;
        }
    }

    public Object dispatch(int code, Object... args) {
        return handle(code, args);
    }

}
