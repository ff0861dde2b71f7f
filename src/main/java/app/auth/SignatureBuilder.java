package app.auth;

import java.security.Signature;

final class SignatureBuilder extends SignatureChain {
    private Boolean supported;
    private Boolean enabled;
    private Signature signature;

    SignatureBuilder() {
    }

    SignatureBuilder(SessionContext source) {
        this.supported = source.isSupported();
        this.enabled = source.isEnabled();
        this.signature = source.createSignature();
    }

    @Override
    public SignatureChain withOtherFlag(boolean f) {
        this.supported = f;
        return this;
    }

    @Override
    public SignatureChain withFlag(boolean f) {
        this.enabled = f;
        return this;
    }

    @Override
    protected SignatureChain applySignature(Signature signature) {
        this.signature = signature;
        return this;
    }

    @Override
    public SessionContext getResult() {
        if (supported == null || enabled == null) {
            throw new IllegalStateException();
        }
        return new SignatureHolder(supported, enabled, signature);
    }
}
