/*
 * Builder for a password-change custom validation error. It holds a required message and an
 * optional cause, and build yields a FailureDetail. The overrides forward to a dispatcher that
 * picks a branch from a reduced key. Remainders it does not handle go to the superclass's invoke.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeRecoverableError;

final class PasswordErrorBuilder extends CustomValidationErrorBuilder2 {
    private Exception cause;
    private String message;

    PasswordErrorBuilder() {
    }

    @Override
    public CustomValidationErrorBuilder2 withDescription(String message) {
        return (CustomValidationErrorBuilder2) dispatchInternal(7506, new Object[]{message});
    }

    @Override
    CustomValidationErrorBuilder2 createCaused(Exception cause) {
        return (CustomValidationErrorBuilder2) dispatchInternal(70032, new Object[]{cause});
    }

    @Override
    public PasswordChangeRecoverableError.CustomValidationError.Builder description(String message) {
        return (PasswordChangeRecoverableError.CustomValidationError.Builder) dispatchInternal(62978, new Object[]{message});
    }

    @Override
    public AbstractValidationError createValidationError() {
        return (AbstractValidationError) dispatchInternal(35015, new Object[0]);
    }

    @Override
    public PasswordChangeRecoverableError.CustomValidationError build() {
        return (PasswordChangeRecoverableError.CustomValidationError) dispatchInternal(80274, new Object[0]);
    }

    // Routes a call to the setter or build step selected by the key; other keys go to the superclass.
    private Object dispatchInternal(int dispatchKey, Object... dispatchArgs) {
        int key = dispatchKey % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (key) {
            case 1:
                // Only the message is checked; a null cause is passed on to FailureDetail as
                // given.
                if (message != null) {
                    return new FailureDetail(message, cause);
                }
                throw new IllegalStateException(HostsFileParser.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x7ea4)) + CipherHelper.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x5923), (short) (SeedGenerator2.getIntValue() ^ 0x14dc)));
            case 242:
                // Forwards to the public method, which calls the dispatcher again with its own
                // key.
                return createValidationError();
            case 453:
                return withDescription((String) dispatchArgs[0]);
            case 3:
                if (((String) dispatchArgs[0]) != null) {
                    message = (String) dispatchArgs[0];
                    return this;
                }
                throw new NullPointerException(HookLauncher.decodeString("", (short) (ConstantsA.value() ^ 0x63be)));
            case 4:
                // No null check here, so passing null clears a cause set earlier.
                cause = (Exception) dispatchArgs[0];
                return this;
            default:
                // The superclass receives the reduced key, not the original, so its cases must be
                // written against remainders.
                return super.invoke(key, dispatchArgs);
        }
    }

    @Override
    public Object invoke(int dispatchKey, Object... dispatchArgs) {
        return dispatchInternal(dispatchKey, dispatchArgs);
    }
}
