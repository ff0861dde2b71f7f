/*
 * Stores a FIDO error's description, FidoErrorCode and optional Exception cause as a
 * UserAlreadyRegisteredError, with value-based equals and hashCode and a composed toString. Each
 * accessor passes a fixed id to dispatchImpl, which reduces it modulo a seed-derived value and
 * switches on the remainder; remainders it does not handle go to the superclass invoke. Equals and
 * hashCode dereference description and errorCode, so only cause may be null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

/**
 * Holds the description, error code and optional cause of a FIDO error.
 */
final class FidoErrorDetails extends UserAlreadyRegisteredError {
    private final String description;
    private final FidoErrorCode errorCode;
    private final Exception cause;

    /**
     * Constructor
     *
     * @param description error description
     * @param errorCode   error code
     * @param cause       underlying cause or NULL
     */
    FidoErrorDetails(final String description, final FidoErrorCode errorCode, final Exception cause) {
        this.description = description;
        this.errorCode = errorCode;
        this.cause = cause;
    }

    private Object dispatchImpl(int id, Object... params) {
        int reducedId = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (reducedId) {
            case 1:
                return cause;
            case 460:
                return description;
            case 547: {
                Object obj = params[0];
                if (obj == this) {
                    return true;
                }
                // Any UserAlreadyRegisteredError can be equal, compared through its description(),
                // errorCode() and createException() accessors; a null cause matches only a null
                // createException() result.
                if (obj instanceof UserAlreadyRegisteredError) {
                    final UserAlreadyRegisteredError that = (UserAlreadyRegisteredError) obj;
                    return this.description.equals(that.description())
                            && this.errorCode.equals(that.errorCode())
                            && ((this.cause == null)
                            ? (that.createException() == null)
                            : this.cause.equals(that.createException()));
                }
                return false;
            }
            case 551:
                return errorCode;
            case 1168: {
                // Multiply-then-XOR chain per field with int wrapping: a description hash of 0
                // leaves 1000003, which the next multiply wraps to -721379959 before the error
                // code hash is XORed in; a null cause contributes 0, so the final XOR changes
                // nothing.
                int h = 1;
                h *= 1000003;
                h ^= description.hashCode();
                h *= 1000003;
                h ^= errorCode.hashCode();
                h *= 1000003;
                h ^= (cause == null) ? 0 : cause.hashCode();
                return h;
            }
            case 2190: {
                // The pieces returned by the three decode calls surround description, errorCode
                // and cause; cause is appended as text, so a null cause shows as null instead of
                // failing.
                StringBuilder builder = new StringBuilder()
                        .append(KeyGeneratorParameters.decode("",
                                (short) (SeedGenerator3.getSeed() ^ 0x59a7), (short) (SeedGenerator3.getSeed() ^ 0x60ac)))
                        .append(description)
                        .append(Placeholder11.decode("", (short) (StringUtility.getKey() ^ 0xffffa3de),
                                (short) (StringUtility.getKey() ^ 0xffffb064)))
                        .append(errorCode)
                        .append(VersionComparator.decode("", (short) (StringUtility.getKey() ^ 0xffffcfdd)))
                        .append(cause);
                short key = (short) (ShortKeyCodec.getData() ^ 0x56ff);
                short step = (short) (ShortKeyCodec.getData() ^ 0x5633);
                int[] chars = new int[1];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.forChar(codePoint);
                    // Since * binds tighter than ^, each code point loses (length * step) ^ key;
                    // chars holds a single code point.
                    chars[length] = codec.encode(codec.decode(codePoint) - (length * step ^ key));
                    length++;
                }
                return builder.append(new String(chars, 0, length)).toString();
            }
            default:
                // The superclass receives the already reduced id, not the original one.
                return super.invoke(reducedId, params);
        }
    }

    @Override
    public String description() {
        return (String) dispatchImpl(55482);
    }

    @Override
    public FidoErrorCode errorCode() {
        return (FidoErrorCode) dispatchImpl(125601);
    }

    @Override
    Exception createException() {
        return (Exception) dispatchImpl(35015);
    }

    @Override
    public String toString() {
        return (String) dispatchImpl(187264);
    }

    @Override
    public boolean equals(Object obj) {
        return (Boolean) dispatchImpl(93084, obj);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatchImpl(151228);
    }

    @Override
    public Object dispatch(int id, Object... params) {
        return dispatchImpl(id, params);
    }
}
