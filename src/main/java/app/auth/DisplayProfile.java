/*
 * Holds a display profile made of a type, a label and two lists, all required to be non-null and
 * kept in final fields. The getters, equals, hashCode and toString each call handle with a fixed
 * code; handle reduces it by a seed-derived modulus and either returns a field or computes a
 * value-style result. Any code it does not match gives null. Equality is checked against any
 * ExtendedConfig through its getters, so another implementation holding equal values compares
 * equal. The getters carry Gson SerializedName annotations naming the two lists' JSON keys.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class DisplayProfile extends ExtendedConfig {
    private final AuthContext type;
    private final String name;
    private final List<ResourceDescriptor> characteristics;
    private final List<DataResponse> extensions;

    /**
     * Checks the arguments in order and throws NullPointerException with a seed-decoded message at
     * the first null one, so no partly filled object is ever returned.
     */
    DisplayProfile(AuthContext type, String str, List<ResourceDescriptor> list, List<DataResponse> list2) {
        if (type == null) {
            throw new NullPointerException(StringTools.decryptMixed("", (short) (DecodeSeed.getSeed() ^ 0xffffe7a9),
                    (short) (DecodeSeed.getSeed() ^ 0xffffe8e0)));
        }
        this.type = type;
        if (str == null) {
            throw new NullPointerException(ReflectionChecks.decryptText("", (short) (TextSeed.getSeed() ^ 0x3eb9)));
        }
        this.name = str;
        if (list == null) {
            // Decodes the exception message character by character
            short key = (short) (CharSeed.getSeed() ^ 0x57f2);
            int[] codes = new int[30];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int ch = iterator.next();
                CharMapper mapper = CharMapper.of(ch);
                codes[index] = mapper.fromValue(mapper.toValue(ch) - (key + index));
                index++;
            }
            throw new NullPointerException(new String(codes, 0, index));
        }
        this.characteristics = list;
        if (list2 == null) {
            throw new NullPointerException(CipherHelper3.processText("", (short) (CharSeed.getSeed() ^ 0x7415)));
        }
        this.extensions = list2;
    }

    // Selects the member to run by its code
    private Object handle(int i, Object... objArr) {
        Object obj;
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            // Produces text in the order prefix, type, separator, name, separator,
            // characteristics, separator, extensions, suffix, and each literal piece is decoded
            // with its own seed-derived key.
            case 2190:
                StringBuilder builder = new StringBuilder().append(
                        MainThreadDispatcher2.convertData("", (short) (LabelSeed.getSeed() ^ 0x62b3))
                ).append(this.type);
                short key = (short) (CharSeed.getSeed() ^ 0x65c3);
                int[] codes = new int[12];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int ch = iterator.next();
                    CharMapper mapper = CharMapper.of(ch);
                    codes[index] = mapper.fromValue(mapper.toValue(ch) - (key + key + key + index));
                    index++;
                }
                obj = builder.append(new String(codes, 0, index)).append(this.name).append(
                        FormatUtils.decodeText("", (short) (MessageSeed.getSeed() ^ 0xffffefd0))
                ).append(this.characteristics).append(
                        FormatUtils.processString("", (short) (MessageSeed.getSeed() ^ 0xffffd4e6),
                                (short) (MessageSeed.getSeed() ^ 0xffffe718))
                ).append(this.extensions).append(
                        CharHelper3.transformContent("", (short) (LabelSeed.getSeed() ^ 0x6bf0))
                ).toString();
                break;
            case 1168:
                // Folds the four field hashes with the multiply-by-1000003 and xor scheme, where
                // int overflow simply wraps. It uses exactly the fields that equals compares, so
                // equal objects get equal hashes.
                obj = Integer.valueOf((((this.type.hashCode() ^ 1000003) * 1000003 ^ this.name.hashCode())
                        * 1000003 ^ this.characteristics.hashCode()) * 1000003 ^ this.extensions.hashCode());
                break;
            case 547:
                // The same reference is equal at once. Otherwise other must be an ExtendedConfig
                // whose four getters match these fields, and null fails the instanceof test and
                // yields false.
                Object other = objArr[0];
                obj = Boolean.valueOf(other == this ||
                        ((other instanceof ExtendedConfig) &&
                                this.type.equals(((ExtendedConfig) other).getType()) &&
                                this.name.equals(((ExtendedConfig) other).getLabel()) &&
                                this.characteristics.equals(((ExtendedConfig) other).getTcDisplayPNGCharacteristics()) &&
                                this.extensions.equals(((ExtendedConfig) other).getExts())));
                break;
            // Cases 1 to 4 are the plain field reads behind the four getters.
            case 2:
                obj = this.type;
                break;
            case 3:
                obj = this.characteristics;
                break;
            case 4:
                obj = this.extensions;
                break;
            case 1:
                obj = this.name;
                break;
            default:
                // Unmatched codes give null here instead of being passed to a parent dispatch.
                return null;
        }
        return obj;
    }

    @Override
    public boolean equals(Object obj) {
        return (boolean) handle(193124, obj);
    }

    @Override
    public int hashCode() {
        return (int) handle(18675);
    }

    @Override
    public String toString() {
        return (String) handle(74719);
    }

    @Override
    public Object dispatch(int i, Object... objArr) {
        return handle(i, objArr);
    }

    @Override
    public String getLabel() {
        return (String) handle(110045);
    }

    @Override
    public AuthContext getType() {
        return (AuthContext) handle(97541);
    }

    @Override
    @SerializedName("tcDisplayPNGCharacteristics")
    public List<ResourceDescriptor> getTcDisplayPNGCharacteristics() {
        return (List) handle(5005);
    }

    @Override
    @SerializedName("exts")
    public List<DataResponse> getExts() {
        return (List) handle(175074);
    }
}
