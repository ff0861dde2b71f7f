/*
 * Boolean condition whose check result comes entirely from the static JweJwsCodec.checkReady
 * applied to the stored source; dispatch remainder 2388 returns the same value, boxed.
 */
package app.auth;

public final class VerificationCheck implements BooleanCondition {
    public final JweJwsCodec source;

    public VerificationCheck(final JweJwsCodec source) {
        this.source = source;
    }

    @Override
    public final boolean check() {
        return JweJwsCodec.checkReady(source);
    }

    public Object dispatch(int selector, Object... args) {
        if (selector % (KeyProvider.value() ^ 0xed2504f1) != 2388) {
            return null;
        }
        return check();
    }
}
