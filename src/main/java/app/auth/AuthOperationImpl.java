/*
 * Adapts ModuleSource.handleAuthentication to the OperationHandler3 interface, supplying the
 * store, client and config captured at construction. handle() passes its authenticator and TLV
 * node through a code-checked dispatcher and casts the result to AuthResult.
 */
package app.auth;

public final class AuthOperationImpl implements OperationHandler3 {
    public final ModuleSource store;
    public final AuthOperation client;
    public final UserVerifierFactory config;

    public AuthOperationImpl(ModuleSource store, AuthOperation client, UserVerifierFactory config) {
        this.store = store;
        this.client = client;
        this.config = config;
    }

    // Selects the operation from the call code; unmatched codes yield null.
    private Object doAuthenticate(int code, Object... args) {
        // A remainder other than 2465 returns null, so handle() then yields a null AuthResult.
        if (code % (SecurityTypeVerifier.getKey() ^ 0xed2504f1) != 2465) {
            return null;
        }
        BiometricDevice device = (BiometricDevice)args[0];
        TlvNode tlv = (TlvNode)args[1];
        return ModuleSource.handleAuthentication(this.store, this.client, this.config, device, tlv);
    }

    /**
     * Arguments must be a BiometricDevice followed by a TlvNode, or the casts fail.
     */
    public Object dispatchCall(int code, Object ... args) {
        return this.doAuthenticate(code, args);
    }

    @Override
    public final AuthResult handle(BiometricDevice authenticator, TlvNode auth) {
        return (AuthResult)this.doAuthenticate(190040, authenticator, auth);
    }
}
