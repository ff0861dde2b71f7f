/*
 * Implements TokenExpiredError as an immutable value made of a description and an optional cause.
 * Null is rejected for either at construction, so later calls can dereference both. Each accessor,
 * equals, hashCode and toString passes an opcode to evaluate, whose switch picks its case from the
 * opcode's remainder against a seed-derived divisor and returns null when none matches. equals and
 * hashCode work by value, and toString wraps the two fields in literal segments.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

final class AuthErrorImpl4 extends TokenExpiredError {
    private final String description;
    private final Optional<Exception> cause;

    /**
     * Each check throws NullPointerException with a message from a helper decoder; description is
     * stored before cause is checked, but a throw discards the object either way.
     */
    AuthErrorImpl4(String description, Optional<Exception> cause) {
        if (description == null) {
            throw new NullPointerException(HookLauncher.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x4a4)));
        }
        this.description = description;

        if (cause == null) {
            throw new NullPointerException(CipherHelper.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffffaa40), (short) (SeedGenerator.getSeedInt() ^ 0xfffff31d)));
        }
        this.cause = cause;
    }

    @Override
    public String description() {
        return (String) evaluate(138015);
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional<Exception>) evaluate(140339);
    }

    @Override
    public boolean equals(Object obj) {
        return (Boolean) evaluate(30559, obj);
    }

    @Override
    public int hashCode() {
        return (Integer) evaluate(81200);
    }

    @Override
    public String toString() {
        return (String) evaluate(34703);
    }

    private Object evaluate(int opcode, Object... operands) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2190: { // toString
                StringBuilder builder = new StringBuilder();
                // decode the obfuscated literal in front of the description
                short prefixKey = (short) (RandomSource.nextInt2() ^ 0x1970);
                int[] prefix = new int[32];
                CodePointIterator prefixChars = new CodePointIterator("");
                int prefixLength = 0;
                while (prefixChars.hasNext()) {
                    int codePoint = prefixChars.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Because + binds tighter than ^, each code point is reduced by
                    // DecodeKey.values[i % length] ^ (prefixKey + i); the table is cycled, so
                    // index 5 with a 4-entry table uses entry 1.
                    prefix[prefixLength] = codec.fromValue(codec.toValue(codePoint) - (DecodeKey.values[prefixLength % DecodeKey.values.length] ^ prefixKey + prefixLength));
                    prefixLength++;
                }
                StringBuilder withCause = builder.append(new String(prefix, 0, prefixLength)).append(description)
                        .append(Utils.decode("", (short) (EntropySource.randomInt() ^ 0x5a5a))).append(cause);
                // decode the obfuscated closing literal
                short suffixKey = (short) (SeedGenerator.getSeedInt() ^ 0xffff8efd);
                // The one-slot array allows at most one closing code point.
                int[] suffix = new int[1];
                CodePointIterator suffixChars = new CodePointIterator("");
                int suffixLength = 0;
                while (suffixChars.hasNext()) {
                    int codePoint = suffixChars.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    suffix[suffixLength] = codec.fromValue(codec.toValue(codePoint) - (suffixKey + suffixLength));
                    suffixLength++;
                }
                return withCause.append(new String(suffix, 0, suffixLength)).toString();
            }
            case 1168: // hashCode
                // 0xf4243 equals 1000003, so this is the same XOR-and-multiply fold, applied to
                // description and then cause.
                return (description.hashCode() ^ 0xf4243) * 1000003 ^ cause.hashCode();
            case 460: // description
                return description;
            case 283: // cause
                return cause;
            case 547: // equals
                Object otherObj = operands[0];
                // Compares through the TokenExpiredError accessors, so any implementation with an
                // equal description and cause matches; Optional equality decides the cause
                // comparison.
                return (otherObj == this) || ((otherObj instanceof TokenExpiredError) && (this.description.equals(((TokenExpiredError) otherObj).description()) && this.cause.equals(((TokenExpiredError) otherObj).cause())));
        }
        return null;
    }

    public Object invoke(int opcode, Object... operands) {
        return evaluate(opcode, operands);
    }
}
