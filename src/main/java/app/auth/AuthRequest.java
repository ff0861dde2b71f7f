/*
 * Holds an app descriptor, an optional name and a list of config entries. It supplies value-style
 * equals, hashCode and toString. Every accessor and Object override passes a fixed integer key to
 * the private dispatcher, and the dispatcher's remainder picks the branch. The constructor rejects
 * a null descriptor and a null list but accepts a null name. Equality reads the other side only
 * through the BaseOperationResult getters, so an instance of any other subclass with the same
 * three values counts as equal.
 */
package app.auth;

import java.util.List;

abstract class AuthRequest extends BaseOperationResult {

    private final AppDescriptor type;
    private final String name;
    private final List<ExtendedConfig> attributes;

    AuthRequest(AppDescriptor type, String name, List<ExtendedConfig> attributes) {
        // Both null checks run before any field is assigned, so a rejected call leaves no partly
        // built object; the exception message is assembled at runtime.
        if (type == null) {
            throw new NullPointerException(
                    StringTools.decodeString(
                            "",
                            (short) (SeedGenerator3.getSeed() ^ 0x4c98),
                            (short) (SeedGenerator3.getSeed() ^ 0x5a1)));
        }
        this.type = type;
        // The name is the only nullable field, which is why the equality and hash branches check
        // it for null.
        this.name = name;
        if (attributes == null) {
            throw new NullPointerException(
                    ReflectionUtils.transformText(
                            "", (short) (StateMixer.getSeedHash() ^ 0x2199)));
        }
        this.attributes = attributes;
    }

    // The operation is chosen by the key reduced modulo the runtime seed.
    private Object dispatch2(int i, Object... objArr) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return this.attributes;
            case 2:
                return this.name;
            case 3:
                // Each call returns a new TokenBuilder seeded with this instance, so nothing is
                // shared between calls.
                return new TokenBuilder(this);
            // Equality is true for the same reference. Otherwise the argument must be a
            // BaseOperationResult whose handle, label and items all match this instance; any other
            // argument, including null, gives false.
            case 547: {
                boolean z = true;
                Object obj = objArr[0];
                if (obj != this) {
                    if (obj instanceof BaseOperationResult) {
                        BaseOperationResult other = (BaseOperationResult) obj;
                        if (this.type.equals(other.getHandle())) {
                            String str = this.name;
                            // A null name matches only a null label; a non-null name needs
                            // String.equals with the other label.
                            if ((str == null ? other.getLabel() != null : !str.equals(other.getLabel()))
                                    || !this.attributes.equals(other.getItems())) {
                                z = false;
                            }
                        } else {
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                }
                return z;
            }
            case 1168: {
                // The hash folds the three fields with the multiplier 1000003, and a null name
                // contributes 0. For a type hash h with no name, the result is ((h ^ 0xf4243) *
                // 1000003 ^ 0) * 1000003 ^ attributes.hashCode(), with int overflow wrapping.
                int hashCode = (this.type.hashCode() ^ 0xf4243) * 1000003;
                String str = this.name;
                return (hashCode ^ (str != null ? str.hashCode() : 0)) * 1000003 ^ this.attributes.hashCode();
            }
            case 2190: {
                // The string form places runtime-built labels around the type, the name (null
                // prints as "null") and the attribute list, in that order.
                StringBuilder builder = new StringBuilder();
                short key = (short) (EntropySource.randomInt() ^ 0x7c98);
                int[] codePoints = new int[28];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    codePoints[index] = codec.decodeChar(key + key + index + codec.encodeChar(codePoint));
                    index++;
                }
                StringBuilder withType = builder.append(new String(codePoints, 0, index)).append(this.type);
                short key2 = (short) (MersenneRandom.nextInt() ^ 0x5a3);
                int[] codePoints2 = new int[11];
                CodePointIterator iterator2 = new CodePointIterator("");
                int index2 = 0;
                while (iterator2.hasNext()) {
                    int codePoint = iterator2.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    codePoints2[index2] = codec.decodeChar(codec.encodeChar(codePoint) - (key2 + key2 + key2 + index2));
                    index2++;
                }
                return withType.append(new String(codePoints2, 0, index2))
                        .append(this.name)
                        .append(StringDecryptor.decodeWithShift("", (short) (SeedGenerator3.getSeed() ^ 0xa5e)))
                        .append(this.attributes)
                        .append(
                                StringDecryptor.decodeWithOffsets(
                                        "",
                                        (short) (EntropySource.randomInt() ^ 0x6f38),
                                        (short) (EntropySource.randomInt() ^ 0x5ade)))
                        .toString();
            }
            case 2472:
                return this.type;
            // An unmatched remainder yields null, and the unboxing in equals and hashCode would
            // then throw NullPointerException.
            default:
                return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // The result is unboxed directly, so this call relies on its key reaching a branch that
        // returns a Boolean.
        return ((Boolean) dispatch2(68074, obj)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatch2(111212)).intValue();
    }

    @Override
    public String toString() {
        return (String) dispatch2(192266);
    }

    @Override
    public AppDescriptor getHandle() {
        return (AppDescriptor) dispatch2(69999);
    }

    @Override
    public String getLabel() {
        return (String) dispatch2(192579);
    }

    @Override
    public List<ExtendedConfig> getItems() {
        return (List) dispatch2(217588);
    }

    @Override
    public Object dispatch(int i, Object... objArr) {
        return dispatch2(i, objArr);
    }

    @Override
    public OperationBuilder6 getAmount() {
        return (OperationBuilder6) dispatch2(140059);
    }
}
