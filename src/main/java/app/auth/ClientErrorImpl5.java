/*
 * Immutable error value holding a description and an optional cause, with equality, hashing and
 * text form built from those two fields. Every public member goes through invoke, which takes the
 * remainder of a fixed seed by a divisor derived from SeedGenerator3 and picks the matching case.
 * The constructor either sets both fields or throws NullPointerException, whose message is
 * assembled character by character.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class ClientErrorImpl5 extends DeviceLockState {

    private final String description;
    private final Optional<Exception> cause;

    /**
     * A null description throws before the cause is examined; a non-null description with a null
     * cause throws the other message, so a built instance never holds null fields.
     */
    ClientErrorImpl5(String s, Optional<Exception> optional) {
        if (s != null) {
            description = s;
            if (optional != null) {
                cause = optional;
                return;
            }
            // Each message character is the codec value of the input character plus (shift XOR
            // position), and at most 10 characters fit in the array.
            short shift = (short) (StateMixer.getSeedHash() ^ 0x3be3);
            int[] chars = new int[10];
            CharStream reader = new CharStream("");
            int i = 0;
            while (reader.hasNext()) {
                int c = reader.nextChar();
                CharCodec codec = CharCodec.forChar(c);
                chars[i] = codec.fromValue((shift ^ i) + codec.toValue(c));
                i++;
            }
            throw new NullPointerException(new String(chars, 0, i));
        }
        short shift = (short) (KeyProviderD.value() ^ 0x1f93);
        short factor = (short) (KeyProviderD.value() ^ 0x6886);
        int[] chars = new int[16];
        CharStream reader = new CharStream("");
        int i = 0;
        while (reader.hasNext()) {
            int c = reader.nextChar();
            CharCodec codec = CharCodec.forChar(c);
            chars[i] = codec.fromValue(codec.toValue(c) - (i * factor ^ shift));
            i++;
        }
        throw new NullPointerException(new String(chars, 0, i));
    }

    /**
     * Remainder 283 gives the cause, 460 the description, 547 equality, 1168 the hash and 2190 the
     * text; any other remainder returns null, so the unboxing in equals and hashCode needs its
     * seed to hit a case.
     */
    private Object invoke(int methodSeed, Object... params) {
        int index = methodSeed % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (index) {
            case 283:
                return cause;
            case 460:
                return description;
            case 547:
                return isEqualTo(params[0]);
            case 1168:
                return computeHashCode();
            case 2190:
                return buildString();
        }
        return null;
    }

    /**
     * Concatenates a decoded prefix, the description, a decoded middle piece, the cause and a
     * decoded suffix; because + binds tighter than ^, the middle piece subtracts KEYS entry XOR
     * (shift + i) from each codec value.
     */
    private Object buildString() {
        StringBuilder finalString = new StringBuilder()
                .append(ErrorLabels.decodeString("", (short) (RandomSource.nextInt2() ^ 0x19e))).append(description);
        short shift = (short) (SeedGenerator2.getValue() ^ 0x2782);
        int[] chars = new int[8];
        CharStream reader = new CharStream("");
        int i = 0;
        while (reader.hasNext()) {
            int c = reader.nextChar();
            CharCodec codec = CharCodec.forChar(c);
            chars[i] = codec.fromValue(codec.toValue(c) - (KeyTable.KEYS[i % KeyTable.KEYS.length] ^ shift + i));
            i++;
        }
        return finalString.append(new String(chars, 0, i)).append(cause)
                .append(StringDecoderG.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x480f))).toString();
    }

    /**
     * Accepts any DeviceLockState, not only this class, and compares through its description() and
     * cause() accessors; this instance's fields are non-null after construction, so equals is
     * called on them directly.
     */
    private Object isEqualTo(Object obj) {
        boolean flag = obj == this;
        if (!flag) {
            if (obj instanceof DeviceLockState) {
                MobileAuthenticationClientError e = (DeviceLockState) obj;
                if (description.equals(e.description()) && cause.equals(e.cause()))
                    flag = true;
            }
        }
        return flag;
    }

    /**
     * Starting from 1, h becomes 1000003 XOR the description's hash, then that times 1000003 XOR
     * the cause's hash, so the field order affects the result.
     */
    private Object computeHashCode() {
        int h = 1;
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        h ^= cause.hashCode();
        return h;
    }

    public Object dispatch(int methodSeed, Object... params) {
        return invoke(methodSeed, params);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Optional<Exception> cause() {
        // The seed is chosen to land on the cause case; the unchecked cast relies on that case
        // returning the stored Optional.
        return (Optional<Exception>) invoke(135337);
    }

    @Override
    public String description() {
        return (String) invoke(200540);
    }

    @Override
    public boolean equals(Object obj) {
        return (Boolean) invoke(173116, obj);
    }

    @Override
    public int hashCode() {
        return (Integer) invoke(43685);
    }

    @Override
    public String toString() {
        return (String) invoke(132242);
    }
}
