/*
 * Value object that carries a description and an optional cause and serves as an SDK client error
 * through PinChangeErrorFactory. The constructor rejects a null for either argument with a
 * NullPointerException whose message is rebuilt from encoded code points. description, cause,
 * equals, hashCode and toString each pass a fixed key to dispatch, whose remainder against a
 * seed-derived modulus selects the case; a key that matches no case yields null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class ClientErrorValue2 extends PinChangeErrorFactory {

    /**
     * Both fields are non-null once construction succeeds, because the constructor throws before
     * assigning either field when its argument is null.
     */
    private final String descriptionText;
    private final Optional<Exception> causeValue;

    ClientErrorValue2(String description, Optional<Exception> cause) {
        // The description is checked before the cause, so when both are null the description's
        // message is the one thrown.
        if (description != null) {
            descriptionText = description;
        } else {
            short offset = (short) (SeedGenerator3.getSeed() ^ 0x602c);
            int[] chars = new int[16];
            EncodedCharIterator reader = new EncodedCharIterator("");
            int length = 0;
            while (reader.hasNext()) {
                int encoded = reader.next();
                CharTransform transform = CharTransform.forCodePoint(encoded);
                int decoded = transform.decode(encoded);
                // Java binds + tighter than ^, so the shift is the KeyTable entry for this
                // position XOR (2 × offset + position), and that sum is added to the decoded
                // value.
                chars[length] = transform.encode((KeyTable.key[length % KeyTable.key.length] ^ offset + offset + length) + decoded);
                length++;
            }
            String message = new String(chars, 0, length);
            throw new NullPointerException(message);
        }
        if (cause != null) {
            this.causeValue = cause;
        } else {
            short offset = (short) (SeedGenerator.getSeedInt() ^ 0xfffff749);
            short offset2 = (short) (SeedGenerator.getSeedInt() ^ 0xffffafdf);
            int[] chars = new int[10];
            EncodedCharIterator reader = new EncodedCharIterator("");
            int length = 0;
            while (reader.hasNext()) {
                int encoded = reader.next();
                CharTransform transform = CharTransform.forCodePoint(encoded);
                chars[length] = transform.encode(transform.decode(encoded) - (offset + length) + offset2);
                length++;
            }
            String message = new String(chars, 0, length);
            throw new NullPointerException(message);
        }
    }

    private Object dispatch(int key, Object... args) {
        // Every case reads fields or args only and changes no state.
        int caseId = key % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object result;
        switch (caseId) {
            case 283:
                {
                    result = causeValue;
                    break;
                }
            case 460:
                {
                    result = descriptionText;
                    break;
                }
            case 547:
                {
                    // Identity returns true at once. Any PinChangeErrorFactory is compared through
                    // its description() and cause() accessors, so another implementation with
                    // equal values counts as equal. Any other object, including null, does not.
                    Object o = args[0];
                    boolean same = true;
                    if (o != this) {
                        if (o instanceof PinChangeErrorFactory) {
                            MobileAuthenticationClientError that = (PinChangeErrorFactory) o;
                            if (!descriptionText.equals(that.description()) || !causeValue.equals(that.cause())) {
                                same = false;
                            }
                        } else {
                            same = false;
                        }
                    }
                    result = same;
                    break;
                }
            case 1168:
                {
                    // Multiplication binds before ^, so this is ((descriptionHash ^ 1000003) ×
                    // 1000003) ^ causeHash with int overflow. Example: description hash 1 and
                    // cause hash 0 give 1000002 × 1000003 = 1000005000006, which wraps to
                    // -722379962.
                    result = (descriptionText.hashCode() ^ 1000003) * 1000003 ^ causeValue.hashCode();
                    break;
                }
            case 2190:
                {
                    // Output is a decoded prefix, the description, a decoded separator, the
                    // cause's own toString and a decoded suffix.
                    StringBuilder builder = new StringBuilder()
                            .append(MessageUtils.decodeString("",
                            (short) (MersenneRandom.nextInt() ^ 0xffffba82), (short) (MersenneRandom.nextInt() ^ 0xffff8d00))).append(descriptionText)
                            .append(FormatCodec.decodeString("", (short) (ConstantsA.value() ^ 0x60d2),
                            (short) (ConstantsA.value() ^ 0x298d))).append(causeValue);
                    short offset = (short) (ConstantsA.value() ^ 0x3381);
                    short step = (short) (ConstantsA.value() ^ 0xf75);
                    int[] chars = new int[1];
                    EncodedCharIterator reader = new EncodedCharIterator("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int encoded = reader.next();
                        CharTransform transform = CharTransform.forCodePoint(encoded);
                        chars[length] = transform.encode(transform.decode(encoded)
                                - (KeyTable.key[length % KeyTable.key.length] ^ length * step + offset));
                        length++;
                    }
                    result = builder.append(new String(chars, 0, length)).toString();
                    break;
                }
            default:
                return null;
        }
        return result;
    }

    @Override
    public String description() {
        return (String) dispatch(248059);
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional<Exception>) dispatch(225373);
    }

    @Override
    public String toString() {
        return (String) dispatch(242286);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatch(103709);
    }

    @Override
    public boolean equals(Object o) {
        // The compared object travels to dispatch as args[0].
        return (Boolean) dispatch(188122, o);
    }

    public Object dispatchEntry(int key, Object... args) {
        return dispatch(key, args);
    }
}
