/*
 * Operation handler that binds a username and a password enroller, so that a later call with a
 * device and a TLV node runs the password enrollment in ModuleSource.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller;

public final class PasswordEnrollmentOperation2 implements OperationHandler3 {
    public final ModuleSource owner;
    public final String username;
    public final PasswordEnroller enroller;

    public PasswordEnrollmentOperation2(ModuleSource owner, String username, PasswordEnroller enroller) {
        this.owner = owner;
        this.username = username;
        this.enroller = enroller;
    }

    /**
     * Only remainder 2465 reaches the enrollment, and args must hold the device and then the node,
     * in that order. Other selectors return null, which handle casts to a null AuthResult.
     */
    private Object dispatch(int selector, Object... args) {
        if (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2465) {
            return null;
        }
        BiometricDevice device = (BiometricDevice) args[0];
        TlvNode node = (TlvNode) args[1];
        return ModuleSource.enrollPassword(owner, username, enroller, device, node);
    }

    public Object invoke(int selector, Object... args) {
        return dispatch(selector, args);
    }

    @Override
    public final AuthResult handle(BiometricDevice device, TlvNode node) {
        return (AuthResult) dispatch(37479, device, node);
    }
}
