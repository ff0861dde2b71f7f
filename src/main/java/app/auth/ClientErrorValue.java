package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

/**
 * Immutable client error that pairs a description with an optional exception cause and compares by
 * those two values with any PasswordChangeFailure. The constructor refuses a null description and
 * then a null cause with a NullPointerException whose text comes from a per-character shift loop.
 * The accessors, equals, hashCode and toString each forward a fixed selector to dispatch, which
 * chooses a case by the selector's remainder against a seed-derived divisor. invoke lets callers
 * route a raw selector the same way.
 */
final class ClientErrorValue extends PasswordChangeFailure {
    private final Optional<Exception> cause;
    private final String message;

    ClientErrorValue(String string, Optional<Exception> optional) {
        if (string == null) {
            short key = (short) (ConstantsA.getValue() ^ 0x3e86);
            int[] chars = new int[16];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Each character index is raised by the key plus its position before being mapped
                // back to a code point.
                chars[length] = mapper.fromIndex(key + length + mapper.toIndex(codePoint));
                length++;
            }
            throw new NullPointerException(new String(chars, 0, length));
        }
        this.message = string;
        if (optional == null) {
            short key = (short) (StateMixer.getSeedHash() ^ 0x62c2);
            int[] chars = new int[10];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Here the shift runs the other way: the key plus the position is subtracted from
                // each index.
                chars[length] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + length));
                length++;
            }
            throw new NullPointerException(new String(chars, 0, length));
        }
        this.cause = optional;
    }

    // Resolves a selector to the member it stands for.
    private Object dispatch(int i, Object... args) {
        int seed = SeedGenerator3.getSeed();
        switch (i % (seed ^ 0xed2504f1)) {
            case 283:
                return this.cause;
            case 460:
                return this.message;
            case 547:
                Object obj = args[0];
                // A same-reference comparison returns true at once. Anything that is not a
                // PasswordChangeFailure, null included, returns false without reading the fields.
                if (obj != this) {
                    if (obj instanceof PasswordChangeFailure) {
                        MobileAuthenticationClientError mobileAuthenticationClientError = (PasswordChangeFailure) obj;
                        return this.message.equals(mobileAuthenticationClientError.description()) && this.cause.equals(mobileAuthenticationClientError.cause());
                    }
                    return false;
                }
                return true;
            case 1168:
                // The int is autoboxed by the return. For message hash h and cause hash c, the
                // value is ((h ^ 1000003) * 1000003) ^ c with int wraparound, so equal objects
                // hash alike.
                return (((this.message.hashCode() ^ 0xf4243) * 1000003) ^ this.cause.hashCode());
            case 2190:
                short prefixKey = (short) (StateMixer.getSeedHash() ^ 0x5b44);
                short prefixStep = (short) (StateMixer.getSeedHash() ^ 0x6e92);
                int[] chars = new int[39];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    chars[length] = mapper.fromIndex(mapper.toIndex(codePoint) - (prefixKey + length) - prefixStep);
                    length++;
                }
                // The text form joins a computed prefix, the message, a computed separator, the
                // cause's own toString and a computed suffix.
                return new StringBuilder().append(new String(chars, 0, length)).append(this.message).append(KeyLoader.be("", (short) (ConstantsA.getValue() ^ 0x4f2a))).append(this.cause).append($SystemSettings.be("", (short) (EntropySource.randomInt() ^ 0x5dee))).toString();
            default:
                return null;
        }
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional) dispatch(47802, new Object[0]);
    }

    @Override
    public String description() {
        return (String) dispatch(153021, new Object[0]);
    }

    @Override
    public boolean equals(Object obj) {
        return ((Boolean) dispatch(168114, obj)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatch(156230, new Object[0])).intValue();
    }

    @Override
    public String toString() {
        return (String) dispatch(112234, new Object[0]);
    }

    public Object invoke(int selector, Object... args) {
        return dispatch(selector, args);
    }
}
