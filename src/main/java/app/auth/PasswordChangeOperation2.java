/*
 * Binds a login, a PasswordChanger and a ModuleSource into an OperationHandler3, so that handle
 * can later run ModuleSource.changePassword with the device and operation state given at call
 * time. handle goes through dispatch, whose seed-reduced selector picks the one working branch;
 * other remainders return null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordChanger;

public final class PasswordChangeOperation2 implements OperationHandler3 {
    public final ModuleSource modules;
    public final String login;
    public final PasswordChanger passwordChanger;

    public PasswordChangeOperation2(ModuleSource modules, String login, PasswordChanger passwordChanger) {
        this.modules = modules;
        this.login = login;
        this.passwordChanger = passwordChanger;
    }

    public Object dispatch(int selector, Object... args) {
        switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            default:
                return null;
            case 2465:
                // Arguments arrive in the order handle passes them: device first, then the
                // operation state.
                return ModuleSource.changePassword(this.modules, this.login, this.passwordChanger, (BiometricDevice) args[0], (TlvNode) args[1]);
        }
    }

    @Override
    public final AuthResult handle(BiometricDevice devicePinValue, TlvNode operationState) {
        return (AuthResult) dispatch(87499, devicePinValue, operationState);
    }
}
