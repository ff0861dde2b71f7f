/*
 * Filter that accepts a value when CertificatePinChecker.allowsSubjectRule allows it for the
 * stored ClientStateBase; test and invoke both go through check.
 */
package app.auth;

public final class TokenVerifier implements Filter {
    public final ClientStateBase source;

    public TokenVerifier(ClientStateBase source) {
        this.source = source;
    }

    private Object check(int opcode, Object... values) {
        // Any other remainder returns null, and test would then fail with NullPointerException
        // when unboxing.
        if ((opcode % (0xed2504f1 ^ SeedGenerator3.getSeed())) != 0x97d) {
            return null;
        }

        Object tokenState = values[0];
        // A value that is not AuthenticatorMetadata fails here with ClassCastException.
        Object result = CertificatePinChecker.allowsSubjectRule(source, (AuthenticatorMetadata) tokenState);

        return result;
    }

    public Object invoke(int opcode, Object... values) {
        return check(opcode, values);
    }

    @Override
    public final boolean test(Object value) {
        return ((Boolean) check(107471, value)).booleanValue();
    }
}
