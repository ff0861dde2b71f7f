/*
 * Parses strings of the form left#right into a pair of HexValue parts and joins them back into
 * that form. It also supplies a Gson adapter that stores the pair as one string. Public entry
 * points forward fixed opcodes to dispatch or dispatchStatic, which reduce the opcode by a
 * seed-derived modulus and switch on the remainder; unmatched remainders return null. Parsing
 * builds a ConfigPair, while formatting reads the subclass's getLeft and getRight values.
 */
package app.auth;

import ch.nevis.mobile.sdk.data.SerializedAsValueTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.Objects;

/**
 * Pair of two values parsed from a string of the form {@code left#right}.
 *
 * {@link #parse(String)} splits at the first '#' and throws an
 * {@link IllegalArgumentException} when the string contains no '#'.
 */
public abstract class CompositeKey implements ValueSupplier4 {

    /**
     * Only the first occurrence splits a key; any later '#' characters stay in the right part.
     */
    private static final char separator = '#';

    protected CompositeKey() {
    }

    public static CompositeKey parse(String value) {
        return (CompositeKey) dispatchStatic(182580, value);
    }

    public static TypeAdapter<CompositeKey> createTypeAdapter(Gson gson) {
        return (TypeAdapter<CompositeKey>) dispatchStatic(97547, gson);
    }

    private Object dispatch(int opcode, Object... a) {
        // The remainder of opcode modulo SeedGenerator3.getSeed() ^ 0xed2504f1 selects the branch;
        // toString, get and toKeyString all enter here with their own fixed opcodes.
        int b = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);

        switch (b) {
            case 2: {
                return toString();
            }
            case 2190: {
                // Each part's get() result is cast to String before joining, so a part whose value
                // is not a String throws ClassCastException; parts a1 and b2 give a1#b2.
                return (String) getLeft().get() + separator + (String) getRight().get();
            }
            case 2385: {
                return toKeyString();
            }
            default:
                return null;
        }
    }

    public static Object dispatchStatic(int opcode, Object... a) {
        int b = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);

        switch (b) {
            case 8: {
                Gson gson = (Gson) a[0];
                ValueConverter converter = new ValueConverter();
                TypeToken<String> token = TypeToken.get(String.class);
                // Values pass through ValueConverter with a String type token, so the key is
                // written and read as one JSON string rather than as an object.
                return new SerializedAsValueTypeAdapter<>(gson, converter, token);
            }
            case 7: {
                String value = (String) a[0];
                // A null input throws NullPointerException before any parsing.
                Objects.requireNonNull(value);
                int separatorIdx = value.indexOf(separator);
                // With no separator, the message joins computed text, the rejected input, more
                // computed text and the '#' character, and then IllegalArgumentException is
                // thrown.
                if (separatorIdx == -1) {
                    StringBuilder sb = new StringBuilder();
                    {
                        short key = (short) (ConstantsA.value() ^ 0x24B7);
                        short mod = (short) (ConstantsA.value() ^ 0x63FA);

                        int[] buf1 = new int[9];
                        CharCursor cur1 = new CharCursor("");
                        int idx1 = 0;
                        while (cur1.hasNext()) {
                            int c1 = cur1.nextChar();
                            CharCodec c1i = CharCodec.forCode(c1);
                            int base1 = c1i.encodeChar(c1);
                            // Addition and multiplication bind tighter than XOR, so the shift is
                            // keys[idx % length] ^ (2 * key + idx * mod), added to the code point.
                            int v1 = (KeyTable.keys[idx1 % KeyTable.keys.length] ^ key + key + idx1 * mod) + base1;
                            buf1[idx1] = c1i.decodeChar(v1);
                            idx1++;
                        }
                        sb.append(new String(buf1, 0, idx1));
                    }
                    sb.append(value);
                    {
                        short key = (short) (SeedGenerator3.getSeed() ^ 0x1315);
                        short mod = (short) (SeedGenerator3.getSeed() ^ 0x2DC2);

                        int[] buf2 = new int[28];
                        CharCursor cur2 = new CharCursor("");
                        int idx2 = 0;
                        while (cur2.hasNext()) {
                            int c2 = cur2.nextChar();
                            CharCodec c2i = CharCodec.forCode(c2);
                            int base2 = c2i.encodeChar(c2);
                            // Here the shift keys[idx % length] ^ (idx * mod + key) is subtracted;
                            // the buffer takes at most 28 code points.
                            int v2 = base2 - (KeyTable.keys[idx2 % KeyTable.keys.length] ^ idx2 * mod + key);
                            buf2[idx2] = c2i.decodeChar(v2);
                            idx2++;
                        }
                        sb.append(new String(buf2, 0, idx2));
                    }
                    sb.append(separator);
                    throw new IllegalArgumentException(sb.toString());
                }
                // For "ab#cd#ef" the parts are "ab" and "cd#ef"; an empty part, as in "#x", is
                // passed to HexValue.of as it is.
                HexValue left = HexValue.of(value.substring(0, separatorIdx));
                HexValue right = HexValue.of(value.substring(separatorIdx + 1));
                return new ConfigPair(left, right);
            }
            default:
                return null;
        }
    }

    @Override
    public String toString() {
        return (String) dispatch(144747);
    }

    @Override
    public Object get() {
        return dispatch(182457);
    }

    /**
     * The first (left) identifier component.
     *
     * @return the left component
     */
    public abstract HexValue getLeft();

    /**
     * The second (right) identifier component.
     *
     * @return the right component
     */
    public abstract HexValue getRight();

    public Object dispatchInstance(int opcode, Object... a) {
        // Public route into the private instance dispatch, with the caller's opcode passed on
        // unchanged.
        return dispatch(opcode, a);
    }

    /**
     * Returns the same text as {@link #toString()}.
     */
    public String toKeyString() {
        return (String) dispatch(107545);
    }
}
