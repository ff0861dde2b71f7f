/*
 * Base type for a tag-length-value tree, where each node has a FieldTag type, a raw value and
 * child nodes. deserialize builds a node from bytes: constructed tags are parsed into children by
 * TlvParser, and primitive tags copy the bytes. ofChildren joins the children's encodings into the
 * parent's value, so encoding is recursive. Instance and static methods pass a code to dispatch or
 * dispatchStatic, which reduce it modulo a derived value to pick a case, and exceptions are
 * rethrown without wrapping.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.bouncycastle.util.Arrays;

public abstract class TlvNode {
    /**
     * Decoded once by the static initializer and used as the log tag in checkType and
     * getRequiredChild.
     */
    private static String logTag = "";

    static {
        short seed = (short) (SeedGenerator3.getSeed() ^ 0x6f59);

        int keyOffset = 0;
        // The decoded tag can hold at most 12 characters.
        int[] charCodes = new int[12];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        // decode the embedded string character by character
        while (charCursor.hasNext()) {
            int c = charCursor.nextChar();
            CharCodec charCodec = CharCodec.forCode(c);
            c = charCodec.encodeChar(c);
            // Each character is shifted by seed XOR its position, with keyOffset counting up from
            // 0.
            c += seed ^ keyOffset++;
            c = charCodec.decodeChar(c);

            charCodes[i++] = c;
        }
        logTag = new String(charCodes, 0, i);
    }


    protected TlvNode() {
    }

    public static TlvNode deserialize(final FieldTag fieldTag, final byte[] d)
            throws AuthClientException2 {

        return (TlvNode) TlvNode.dispatchStatic(42529/* deserialize */, fieldTag, d);
    }

    public static TlvNode ofChildren(final FieldTag field, final List<TlvNode> value) {
        return (TlvNode) TlvNode.dispatchStatic(197590/* ofChildren */, field, value);
    }

    public void checkType(final FieldTag type) throws AuthClientException2 {
        this.dispatch(37516/* checkType */, type);
    }

    public abstract FieldTag getType();

    public Object invoke(int method, Object... args) {
        return dispatch(method, args);
    }

    private Object dispatch(int method, Object... args) {
        try {
            method = method % (SeedGenerator3.getSeed() ^ 0xed2504f1);

            switch (method) {
                case 1: {
                    // checkType
                    final FieldTag type = (FieldTag) args[0];
                    // A null type throws NullPointerException before any comparison.
                    Objects.requireNonNull(type);

                    // Compared with !=, so the two tags must be the same object.
                    if (type != this.getType()) {
                        // Logs the mismatch, then throws with a message made of a decoded prefix,
                        // the expected type, decoded middle text and the actual type.
                        Logger.info(logTag, ErrorCode.TYPE_MISMATCH.describe());
                        final String prefix = SdkBootstrap.decodeText("", (short) (ConstantsA.value() ^ 0x7329));
                        short seed = (short) (RandomSource.nextInt2() ^ 0x5743);
                        int[] charCodes = new int[23];
                        CharCursor charCursor = new CharCursor("");
                        int i = 0;
                        while (charCursor.hasNext()) {
                            int c = charCursor.nextChar();
                            CharCodec charCodec = CharCodec.forCode(c);
                            c = charCodec.encodeChar(c);
                            // Precedence makes this subtract the KeyTable entry at i, cycling
                            // through the table, XORed with (seed + i).
                            c -= KeyTable.table[i % KeyTable.table.length] ^ seed + i;
                            c = charCodec.decodeChar(c);

                            charCodes[i++] = c;
                        }
                        throw new AuthClientException2(
                                ErrorCode.TYPE_MISMATCH,
                                prefix + type + new String(charCodes, 0, i) + this.getType());
                    }
                    return null;
                }
                case 2: {
                    // findChild
                    final FieldTag type = (FieldTag) args[0];
                    Objects.requireNonNull(type);

                    // Returns the first child with the given type, so later children of the same
                    // type are never reached.
                    for (final TlvNode child : this.getChildren()) {
                        if (type.equals(child.getType())) {
                            return Optional.of(child);
                        }
                    }
                    return Optional.empty();
                }
                case 4: {
                    // getRequiredChild
                    final FieldTag type = (FieldTag) args[0];
                    Objects.requireNonNull(type);

                    // Reuses findChild. A missing child is logged and raised as NOT_FOUND, with
                    // the type appended to the message.
                    final Optional<TlvNode> childOpt = this.findChild(type);
                    if (childOpt.isPresent()) {
                        return childOpt.get();
                    } else {
                        final String msg = MessageText.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x7bea)) + type;
                        Logger.info(logTag, msg);
                        throw new AuthClientException2(ErrorCode.NOT_FOUND, msg);
                    }
                }
                case 6: {
                    // getEncoded
                    return Arrays.concatenate(
                            ByteUtils.intToBytes(this.getType().getNumber()),
                            ByteUtils.intToBytes(this.getValue().length),
                            this.getValue());
                }
            }
            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Optional<TlvNode> findChild(final FieldTag type) {
        return (Optional) this.dispatch(235096/* findChild */, type);
    }

    public abstract byte[] getValue();

    public abstract List<TlvNode> getChildren();

    public TlvNode getRequiredChild(final FieldTag type) throws AuthClientException2 {
        return (TlvNode) this.dispatch(50024/* getRequiredChild */, type);
    }

    public byte[] getEncoded() {
        return (byte[]) this.dispatch(92543/* getEncoded */);
    }

    /**
     * getBytes and getPayload simply return getEncoded and getValue.
     */
    public byte[] getBytes() {
        return getEncoded();
    }

    public byte[] getPayload() {
        return getValue();
    }

    public static Object dispatchStatic(int method, Object... args) {
        try {
            method = method % (SeedGenerator3.getSeed() ^ 0xed2504f1);

            switch (method) {
                case 11: {
                    // ofChildren
                    final FieldTag field = (FieldTag) args[0];
                    final List<TlvNode> value = (List<TlvNode>) args[1];
                    Objects.requireNonNull(field);
                    Objects.requireNonNull(value);

                    // An empty child list is rejected with an IllegalArgumentException carrying a
                    // decoded message.
                    if (value.isEmpty()) {
                        short seed = (short) (SeedGenerator.getSeedInt() ^ 0xffffedd4);
                        int keyOffset = 0;
                        short step = (short) (SeedGenerator.getSeedInt() ^ 0xffff9175);
                        int[] charCodes = new int[24];
                        CharCursor charCursor = new CharCursor("");
                        int i = 0;
                        while (charCursor.hasNext()) {
                            int c = charCursor.nextChar();
                            CharCodec charCodec = CharCodec.forCode(c);
                            c = charCodec.encodeChar(c);
                            // Precedence makes this subtract (seed XOR (keyOffset * step)), with
                            // keyOffset rising by one per character.
                            c -= seed ^ keyOffset++ * step;
                            c = charCodec.decodeChar(c);

                            charCodes[i++] = c;
                        }
                        String decoded = new String(charCodes, 0, i);

                        throw new IllegalArgumentException(decoded);
                    }
                    // A read-only view, so it still reflects later changes the caller makes to its
                    // own list.
                    final List<TlvNode> valueCopy = Collections.unmodifiableList(value);
                    final List<Byte> buffer = new ArrayList<>();
                    // Appends each child's full encoding in list order, and the result becomes the
                    // parent's value.
                    for (final TlvNode e : valueCopy) {
                        final byte[] elemData = e.getEncoded();
                        for (final byte b : elemData) {
                            buffer.add(b);
                        }
                    }
                    // Unboxes the collected bytes into a plain array.
                    final byte[] encoded = new byte[buffer.size()];
                    for (int i = 0; i < encoded.length; i++) {
                        encoded[i] = buffer.get(i);
                    }
                    return new EnrollmentRecord(field, valueCopy, encoded);
                }
                case 12: {
                    // deserialize
                    final FieldTag field = (FieldTag) args[0];
                    final byte[] bytes = (byte[]) args[1];
                    // Constructed tags are parsed into children and rebuilt through ofChildren, so
                    // input with no children throws IllegalArgumentException. Primitive tags keep
                    // the bytes with an empty child list.
                    if (field.isConstructed()) {
                        final List<TlvNode> children = TlvParser.parseList(bytes);
                        return ofChildren(field, children);
                    } else {
                        // Cloned so that later changes to the caller's array do not alter the
                        // node.
                        final byte[] valueCopy = bytes.clone();
                        return new EnrollmentRecord(field, Collections.emptyList(), valueCopy);
                    }
                }
            }
            return null;
        } catch (Throwable t) {
            // Lets a checked AuthClientException2 thrown inside a case reach callers of
            // deserialize unwrapped.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
