/*
 * An immutable tree node that holds a FieldTag, a list of child nodes and a raw byte payload, all
 * three required to be non-null when it is built. The accessors, equals, hashCode and toString all
 * route through dispatchRecord with fixed selectors. Equality accepts any TlvNode with the same
 * tag, an equal children list and the same payload bytes. The list and array are stored and
 * returned as given, so anyone holding them shares the same contents.
 */
package app.auth;

import java.util.Arrays;
import java.util.List;

final class EnrollmentRecord extends TlvNode {

    private final List<TlvNode> children;
    private final byte[] payload;

    private final FieldTag tag;

    /**
     * Arguments are checked in order (type, children, value), and the first null found throws
     * NullPointerException with its own message.
     */
    EnrollmentRecord(FieldTag type, List<TlvNode> children, byte[] value) {
        if (type != null) {
            this.tag = type;
            if (children != null) {
                this.children = children;
                if (value != null) {
                    this.payload = value;
                    return;
                }
                // The message for a null value is built at runtime before the throw.
                short offset = (short) (ConfigValues.randomInt() ^ 0x7f5);
                int[] codePoints = new int[10];
                CodePointIterator iterator = new CodePointIterator("");
                int length = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    codePoints[length] = codec.decodeChar(offset + offset + length + codec.encodeChar(codePoint));
                    length++;
                }
                throw new NullPointerException(new String(codePoints, 0, length));
            }
            throw new NullPointerException(LookupStrings.decodeWithKey("", (short) (KeyProviderC.getKey() ^ 0xffffbaf5)));
        }
        throw new NullPointerException(LookupStrings.decodeWithShift("", (short) (KeySourceE.nextInt() ^ 50191)));
    }

    @Override
    public Object invoke(int i, Object... objArr) {
        return dispatchRecord(i, objArr);
    }

    private Object dispatchRecord(int i, Object... objArr) {
        int selector = i % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (selector) {
            case 3:
                return this.children;
            case 5:
                return this.tag;
            case 7:
                return this.payload;
            case 547:
                Object obj = objArr[0];
                // An identity comparison short-circuits before any field comparison.
                if (obj == this) {
                    return true;
                }
                if (obj instanceof TlvNode) {
                    TlvNode tlvNode = (TlvNode) obj;
                    // The children compare by List.equals, which means element by element in
                    // order.
                    if (!this.tag.equals(tlvNode.getType()) || !this.children.equals(tlvNode.getChildren())) {
                        return false;
                    }
                    // For another EnrollmentRecord the field is read directly, otherwise through
                    // getValue; Arrays.equals compares content, not array identity.
                    boolean equals = Arrays.equals(this.payload, tlvNode instanceof EnrollmentRecord ? ((EnrollmentRecord) tlvNode).payload : tlvNode.getValue());
                    return Boolean.valueOf(equals);
                }
                return false;
            case 1168:
                // Mixes the tag, children and payload hashes with the multiplier 1000003, so the
                // order of the fields changes the result and overflow wraps silently. For example,
                // an empty children list contributes 1, and an empty payload also contributes 1
                // through Arrays.hashCode.
                return Integer.valueOf(((((this.tag.hashCode() ^ 1000003) * 1000003) ^ this.children.hashCode()) * 1000003) ^ Arrays.hashCode(this.payload));
            case 2190:
                // Runtime-built labels are interleaved with the tag, the children list and the
                // payload rendered by Arrays.toString, then closed with a one-character suffix.
                StringBuilder sb = new StringBuilder();
                short offset = (short) (KeySourceE.nextInt() ^ 0xffffbff7);
                short shift = (short) (KeySourceE.nextInt() ^ 0xffffc294);
                int[] codePoints = new int[17];
                CodePointIterator iterator = new CodePointIterator("");
                int length = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    codePoints[length] = codec.decodeChar(codec.encodeChar(codePoint) - (offset + length) + shift);
                    length++;
                }
                sb.append(new String(codePoints, 0, length));
                sb.append(this.tag);
                sb.append(LookupStringDecoderB.decodeString("", (short) (KeyProviderE.getSeedHash() ^ 8244)));
                sb.append(this.children);
                sb.append(InvokeStrings.decode("", (short) (KeySourceE.nextInt() ^ 0xffffe7bd), (short) (KeySourceE.nextInt() ^ 52446)));
                sb.append(Arrays.toString(this.payload));
                short seedHash = (short) (KeyProviderE.getSeedHash() ^ 32409);
                short seedHash2 = (short) (KeyProviderE.getSeedHash() ^ 30736);
                int[] suffixPoints = new int[1];
                CodePointIterator suffixIterator = new CodePointIterator("");
                int suffixLength = 0;
                while (suffixIterator.hasNext()) {
                    int codePoint = suffixIterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    int encoded = codec.encodeChar(codePoint);
                    suffixPoints[suffixLength] = codec.decodeChar(((seedHash + seedHash) + (suffixLength * seedHash2) ^ KeyTable.keys[suffixLength % KeyTable.keys.length]) + encoded);
                    suffixLength++;
                }
                sb.append(new String(suffixPoints, 0, suffixLength));
                return sb.toString();
            default:
                // Unknown selectors go to TlvNode's invoke, already reduced.
                return super.invoke(selector, objArr);
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Uses the same three fields as hashCode, so equal records always hash alike.
        return ((Boolean) dispatchRecord(198126, obj)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatchRecord(151228, new Object[0])).intValue();
    }

    @Override
    public FieldTag getType() {
        return (FieldTag) dispatchRecord(182578, new Object[0]);
    }

    @Override
    public List<TlvNode> getChildren() {
        return (List) dispatchRecord(217590, new Object[0]);
    }

    @Override
    public byte[] getValue() {
        return (byte[]) dispatchRecord(185081, new Object[0]);
    }

    @Override
    public String toString() {
        return (String) dispatchRecord(2190, new Object[0]);
    }
}
