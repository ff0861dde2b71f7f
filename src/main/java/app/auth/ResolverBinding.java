/*
 * Captures a ModuleSource, a UserVerifierFactory and a name. handle forwards them, together with
 * the device and TLV node it receives, to the static ModuleSource.enrollCredential.
 */
package app.auth;

public final class ResolverBinding implements OperationHandler3 {
    public final ModuleSource factory;
    public final UserVerifierFactory config;
    public final String name;

    public ResolverBinding(final ModuleSource factory, final UserVerifierFactory config, final String name) {
        this.factory = factory;
        this.config = config;
        this.name = name;
    }

    @Override
    public final AuthResult handle(final BiometricDevice result, final TlvNode callbackHandler) {
        // The captured fields go first, in constructor order, followed by the call's own
        // arguments; nothing is null-checked here.
        return ModuleSource.enrollCredential(this.factory, this.config, this.name, result, callbackHandler);
    }
}
