package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

/**
 * Immutable client error that holds a description string and an optional exception cause.
 * Equality, hashing and text form all go through one selector-based dispatcher. The constructor
 * rejects a null description and then a null cause, each with a NullPointerException, so every
 * built instance has both fields set. Each public accessor forwards a fixed selector to dispatch,
 * which picks a member by the selector's remainder against a seed-derived divisor. invoke routes a
 * caller's raw selector the same way.
 */
final class ClientErrorState extends InvalidPinFormatBase {
    private final Optional<Exception> cause;
    private final String message;

    ClientErrorState(String string, Optional<Exception> optional) {
        if (string == null) {
            // For a null description, the exception message is built by walking a code-point
            // sequence. Each character's index is shifted by a key, its position and an offset,
            // and each of these comes from a seed call XORed with a constant.
            short key = (short) (RandomSource.nextInt2() ^ 0x5f03);
            short offset = (short) (RandomSource.nextInt2() ^ 0x7885);
            int[] chars = new int[16];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                chars[length] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + length) + offset);
                length++;
            }
            throw new NullPointerException(new String(chars, 0, length));
        }
        this.message = string;
        // The cause is checked only after the message is stored, but the throw still aborts
        // construction, so no half-built instance is returned.
        if (optional == null) {
            throw new NullPointerException($SystemSettings.decode("", (short) (SeedOffset.get() ^ 0xf7a)));
        }
        this.cause = optional;
    }

    // Resolves a selector to the member it stands for.
    private Object dispatch(int i, Object... args) {
        int seed = SeedGenerator3.getSeed();
        // Cases are keyed on the remainder of the selector divided by the seed XOR a constant, not
        // on the raw selector. Any remainder without a case yields null.
        switch (i % (seed ^ 0xed2504f1)) {
            case 283:
                return this.cause;
            case 460:
                return this.message;
            case 547:
                boolean z = false;
                // Equality compares description and cause against any InvalidPinFormatBase through
                // its accessors, so instances of other subclasses with equal values also match.
                // Null and unrelated types give false.
                if (args[0] == this) {
                    return true;
                }
                if ((args[0] instanceof InvalidPinFormatBase)) {
                    MobileAuthenticationClientError mobileAuthenticationClientError = (InvalidPinFormatBase) args[0];
                    if (this.message.equals(mobileAuthenticationClientError.description()) && this.cause.equals(mobileAuthenticationClientError.cause())) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            case 1168:
                // Both fields are mixed with the multiplier 1000003, and 0xf4243 is the same
                // number, so objects equal under the equality case get equal hashes. The product
                // wraps on int overflow.
                return Integer.valueOf(((this.message.hashCode() ^ 0xf4243) * 1000003) ^ this.cause.hashCode());
            case 2190:
                StringBuilder append = new StringBuilder().append(ServiceProbe.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffffd9ed)));
                StringBuilder append2 = append.append(this.message).append(RuntimeUtils.decode("", (short) (RandomSource.nextInt2() ^ 0x575), (short) (RandomSource.nextInt2() ^ 0x663e))).append(this.cause);
                short key = (short) (EntropySource.randomInt() ^ 0x5374);
                short step = (short) (EntropySource.randomInt() ^ 0x51f9);
                int[] chars = new int[1];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    int index = mapper.toIndex(codePoint);
                    chars[length] = mapper.fromIndex((ScrambleTable.values[length % ScrambleTable.values.length] ^ key + key + length * step) + index);
                    length++;
                }
                return append2.append(new String(chars, 0, length)).toString();
            default:
                return null;
        }
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional) dispatch(227874, new Object[0]);
    }

    @Override
    public String description() {
        return (String) dispatch(50480, new Object[0]);
    }

    @Override
    public boolean equals(Object obj) {
        return ((Boolean) dispatch(128098, obj)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatch(168735, new Object[0])).intValue();
    }

    @Override
    public String toString() {
        return (String) dispatch(129741, new Object[0]);
    }


    public Object invoke(int i, Object... objArr) {
        return dispatch(i, objArr);
    }
}
