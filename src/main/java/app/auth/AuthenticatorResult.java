/*
 * Holds an immutable authenticator status code, an optional message and an optional Signature, and
 * computes equality, hashing and text in one switch driven by integer keys. Each public accessor
 * and override passes a fixed integer key to compute. compute reduces that key modulo a value
 * derived from SeedGenerator3.getSeed() and picks a case; a key that matches no case goes to the
 * parent's dispatch. Equality checks any OptionalStatusResult through its getters, so a result of
 * another subclass can compare equal to this one.
 */
package app.auth;

import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import java.security.Signature;

final class AuthenticatorResult extends OptionalStatusResult {
    private final AuthenticatorStatusCode statusCode;
    private final String message;
    private final Signature signature;

    /**
     * A null status code is rejected here, so every later case can call statusCode.equals and
     * statusCode.hashCode without a null check, while message and signature may be null. The
     * exception text is built one character at a time from a CharCursor into a 15-slot buffer,
     * each code shifted by its index and a short derived from MersenneRandom, so the cursor must
     * yield at most 15 characters.
     */
    AuthenticatorResult(AuthenticatorStatusCode statusCode, String str, Signature signature) {
        if (statusCode == null) {
            short random = (short) (MersenneRandom.nextInt() ^ 57353);
            int[] decodingKey = new int[15];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            while (charCursor.hasNext()) {
                int codeAt = charCursor.nextChar();
                CharCodec forCode = CharCodec.forCode(codeAt);
                decodingKey[i] = forCode.decodeChar(forCode.encodeChar(codeAt) - (i ^ random));
                i++;
            }
            throw new NullPointerException(new String(decodingKey, 0, i));
        }
        this.statusCode = statusCode;
        this.message = str;
        this.signature = signature;
    }

    /**
     * A key means something only after reduction: any key congruent to a case label modulo the
     * seed-derived divisor reaches that case. Each override casts the result to a single type.
     * equals therefore relies on reaching case 547, the only local case that returns a Boolean,
     * and hashCode relies on case 1168, the only one that returns an Integer.
     */
    private Object compute(int method, Object... args) {
        // The call key is reduced by a runtime seed before it selects the operation.
        int reduced = method % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (reduced) {
                case 1: {
                    return this.message;
                }
                case 2: {
                    return this.signature;
                }
                case 547: {
                    Object obj = args[0];
                    if (obj == this) {
                        return true;
                    }
                    if (!(obj instanceof OptionalStatusResult)) {
                        return false;
                    }
                    OptionalStatusResult optionalStatusResult = (OptionalStatusResult) obj;
                    if (!this.statusCode.equals(optionalStatusResult.getStatusCode())) {
                        return false;
                    }
                    String str = this.message;
                    if (str == null) {
                        if (optionalStatusResult.getMessage() != null) {
                            return false;
                        }
                    } else if (!str.equals(optionalStatusResult.getMessage())) {
                        return false;
                    }
                    Signature signature2 = this.signature;
                    // The other side's signature comes through getSignature2, and null on both
                    // sides counts as equal, just as with the message above.
                    Signature signature3 = optionalStatusResult.getSignature2();
                    if (signature2 == null) {
                        if (signature3 != null) {
                            return false;
                        }
                    } else if (!signature2.equals(signature3)) {
                        return false;
                    }
                    return true;
                }
                case 1168: {
                    int i;
                    // Follows the multiply-by-1000003-and-xor pattern, where a null message or
                    // signature adds 0. With both null the result is ((statusHash ^ 1000003) *
                    // 1000003) * 1000003, and it wraps on int overflow.
                    int hashCode = (this.statusCode.hashCode() ^ 1000003) * 1000003;
                    String str = this.message;
                    int i2 = 0;
                    if (str == null) {
                        i = 0;
                    } else {
                        i = str.hashCode();
                    }
                    int i3 = (hashCode ^ i) * 1000003;
                    Signature signature = this.signature;
                    if (signature != null) {
                        i2 = signature.hashCode();
                    }
                    return i3 ^ i2;
                }
                case 2190: {
                    StringBuilder sb = new StringBuilder();
                    // The text is built in a fixed order: a prefix, the status code, a built
                    // piece, the message, a piece from TextDecoder, the signature and a closing
                    // built piece. StringBuilder prints a null message or signature as null.
                    sb.append(StringDecoder.decode("", (short) (SeedGenerator.getSeedInt() ^ 0x77ca)))
                            .append(this.statusCode);
                    short seedInt = (short) (SeedGenerator2.getSeedInt() ^ 0xffff97c2);
                    int[] decodingKey = new int[25];
                    CharCursor charCursor = new CharCursor("");
                    int i = 0;
                    while (charCursor.hasNext()) {
                        int codeAt = charCursor.nextChar();
                        CharCodec forCode = CharCodec.forCode(codeAt);
                        decodingKey[i] = forCode.decodeChar(seedInt + seedInt + seedInt + i + forCode.encodeChar(codeAt));
                        i++;
                    }
                    sb.append(new String(decodingKey, 0, i)).append(this.message)
                            .append(TextDecoder.decode("", (short) (MersenneRandom.nextInt() ^ 0xffffd9ee)))
                            .append(this.signature);
                    short seedInt2 = (short) (SeedGenerator2.getSeedInt() ^ 0xfffffd8c);
                    int[] decodingKey2 = new int[1];
                    CharCursor charCursor2 = new CharCursor("");
                    int i2 = 0;
                    while (charCursor2.hasNext()) {
                        int codeAt2 = charCursor2.nextChar();
                        CharCodec forCode2 = CharCodec.forCode(codeAt2);
                        decodingKey2[i2] = forCode2.decodeChar(seedInt2 + i2 + forCode2.encodeChar(codeAt2));
                        i2++;
                    }
                    sb.append(new String(decodingKey2, 0, i2));
                    return sb.toString();
                }
                case 2402: {
                    return this.statusCode;
                }
                default: {
                    // This calls the parent's dispatch rather than this class's override, so a key
                    // that matches no case cannot loop back into compute.
                    return super.dispatch(reduced, args);
                }
        }
    }


    @Override
    public boolean equals(Object obj) {
        return (Boolean) compute(90583, obj);
    }

    @Override
    public int hashCode() {
        return (Integer) compute(56190, new Object[0]);
    }

    @Override
    public String toString() {
        return (String) compute(32202, new Object[0]);
    }

    @Override
    public AuthenticatorStatusCode getStatusCode() {
        return (AuthenticatorStatusCode) compute(112446, new Object[0]);
    }

    @Override
    public Object dispatch(int method, Object... args) {
        // Callers that hold only the parent type enter here, and this path shares compute with the
        // typed accessors below.
        return compute(method, args);
    }

    @Override
    String getMessage() {
        return (String) compute(47520, new Object[0]);
    }

    @Override
    Signature getSignature2() {
        return (Signature) compute(117549, new Object[0]);
    }
}
