/*
 * Holds a ShortPair2 config and a label list, and the constructor requires both to be non-null.
 * Equality, hashing, text form and both getters all go through one private dispatcher. That
 * dispatcher picks its branch from the remainder of an opcode, so these methods depend on
 * KeyProvider2 giving the expected divisor. Equality accepts any GsonModel and compares it by
 * getMetadata and getItems, the same two values that feed the hash.
 */
package app.auth;

import java.util.List;

abstract class DeviceInfoHolder extends GsonModel {

    private final ShortPair2 config;
    private final List<String> labels;

    DeviceInfoHolder(ShortPair2 config, List<String> labels) {
        // A null config is rejected before any field is set, and the exception message is
        // assembled by the loop below.
        if (config == null) {
            short base = (short) (MaskSource.key() ^ 0x74f0);
            short step = (short) (MaskSource.key() ^ 0x79fe);
            int[] out = new int[12];
            CodePointIterator iterator = new CodePointIterator("");
            // pos counts the code points written, so only the filled part of out becomes the
            // message text.
            int pos = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                int encoded = codec.encodeChar(codePoint);
                // Each output code point is the codec-encoded input plus a key table entry mixed
                // with the two key-derived shorts and the position, then decoded back by the same
                // codec.
                out[pos] = codec.decodeChar((KeyTable.entries[pos % KeyTable.entries.length] ^ base + base + pos * step) + encoded);
                pos++;
            }
            throw new NullPointerException(new String(out, 0, pos));
        }
        this.config = config;
        // Labels get the same kind of null check, made only after config has been stored.
        if (labels == null) {
            short base = (short) (ConfigValues.randomInt() ^ 0x1790);
            short offset = (short) (ConfigValues.randomInt() ^ 0x75c);
            int[] out = new int[8];
            CodePointIterator iterator = new CodePointIterator("");
            int pos = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                out[pos] = codec.decodeChar(base + pos + codec.encodeChar(codePoint) - offset);
                pos++;
            }
            throw new NullPointerException(new String(out, 0, pos));
        }
        this.labels = labels;
    }

    // Selects the member to run from the remainder of the opcode.
    private Object handleCall(int opcode, Object... args) {
        // The remainder selects the branch. Any remainder without a case falls through to default
        // and yields null.
        int key = opcode % (KeyProvider2.getSeed() ^ 0xed2504f1);
        Object result = null;
        switch (key) {
        case 1168:
            // Mixes both fields in turn. With a config hash of 5, the first step gives 1000003 ^ 5
            // = 1000006. That value is then multiplied by 1000003, wrapping in int arithmetic,
            // before the labels' hash is XORed in.
            int hash = 1;
            hash = (hash * 1000003) ^ config.hashCode();
            hash = (hash * 1000003) ^ labels.hashCode();
            result = hash;
            break;

        case 2190:
            // The text form is a decoded prefix, then config, a decoded separator, labels and a
            // decoded suffix, in that order.
            StringBuilder sb = new StringBuilder();
            sb.append(ClassNames.decodeString("", (short) (SaltSource.key() ^ 0xffffcb61), (short) (SaltSource.key() ^ 0xffffec35)));
            sb.append(config);
            short base = (short) (MaskSource.key() ^ 0x3ec3);
            short offset = (short) (MaskSource.key() ^ 0x5019);
            int[] out = new int[6];
            CodePointIterator iterator = new CodePointIterator("");
            int pos = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                out[pos] = codec.decodeChar(base + pos + codec.encodeChar(codePoint) + offset);
                pos++;
            }
            sb.append(new String(out, 0, pos));
            sb.append(labels);
            sb.append(StringDecoderF.decodeString("\r", (short) (ConfigValues.randomInt() ^ 0x4d4), (short) (ConfigValues.randomInt() ^ 0x1d76)));
            result = sb.toString();
            break;

        case 2:
            result = config;
            break;

        case 547:
            Object other = args[0];
            boolean equal = true;
            if (other == this) {
                equal = true;
            } else {
                // Any GsonModel, not only this class, compares equal when its metadata and items
                // match.
                if (other instanceof GsonModel) {
                    GsonModel item = (GsonModel) other;
                    // config and labels cannot be null here, because the constructor refused null
                    // for both.
                    if (config.equals(item.getMetadata())
                            && labels.equals(item.getItems())) {
                        equal = true;
                    } else {
                        equal = false;
                    }
                } else {
                    equal = false;
                }
            }
            result = equal;
            break;

        case 1:
            result = labels;
            break;

        default:
            break;
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        return (Boolean) handleCall(175617, obj);
    }

    @Override
    public int hashCode() {
        return (int) handleCall(36182);
    }

    @Override
    public String toString() {
        return (String) handleCall(219777);
    }

    @Override
    public List<String> getItems() {
        return (List<String>) handleCall(112546);
    }

    @Override
    public Object invoke(int opcode, Object... args) {
        return handleCall(opcode, args);
    }

    @Override
    public ShortPair2 getMetadata() {
        return (ShortPair2) handleCall(52523);
    }

}
