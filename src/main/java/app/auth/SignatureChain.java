package app.auth;

import java.security.Signature;

/**
 * Intermediate step to build a SessionContext.
 */
public abstract class SignatureChain {

    /**
     * Applies the given signature.
     *
     * @param s the signature
     * @return the signature chain
     */
    public SignatureChain signedWith(Signature s) {
        return (SignatureChain) sigChain(112550, s);
    }

    private Object sigChain(int id, Object... args) {
        if (id % (KeyProvider2.getSeed() ^ 0xed2504f1) == 5) {
            return applySignature((Signature) args[0]);
        }
        return null;
    }

    public Object dispatch(int id, Object... args) {
        return sigChain(id, args);
    }

    /**
     * @param f flag
     * @return the signature chain
     */
    public abstract SignatureChain withOtherFlag(boolean f);

    /**
     * @param f flag
     * @return the signature chain
     */
    public abstract SignatureChain withFlag(boolean f);

    /**
     * Obtains the session context.
     *
     * @return the result
     */
    public abstract SessionContext getResult();

    protected abstract SignatureChain applySignature(Signature signature);
}
