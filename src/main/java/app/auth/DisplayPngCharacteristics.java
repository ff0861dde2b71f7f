/*
 * Immutable value holding a Timeout kind, a version name and optional PNG characteristics, with a
 * Gson @SerializedName annotation on the characteristics getter. The constructor rejects a null
 * kind or name but accepts null characteristics. The getters and the equals, hashCode and toString
 * overrides pass fixed codes to dispatchOperation, which reduces each code modulo a value derived
 * from SeedGenerator3.getSeed(); a remainder without a case yields null. dispatch exposes that
 * switch publicly.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

abstract class DisplayPngCharacteristics extends TcDisplayInfo {

    private final Timeout kind;
    private final String name;
    private final ResourceDescriptor characteristics;

    DisplayPngCharacteristics(final Timeout kind, final String name, final ResourceDescriptor tcDisplayPNGCharacteristics) {
        // The checks run kind first, so when both arguments are null only the kind failure is
        // reported. Each field is assigned only after its check passes.
        if (kind == null) {
            short seed = (short) (ConfigValues.value() ^ 0x64c9);
            short offset = (short) (ConfigValues.value() ^ 0x5457);
            int[] codes = new int[16];
            CharIterator iterator = new CharIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int ch = iterator.next();
                CharCodec codec = CharCodec.forChar(ch);
                // Each code is lowered by seed plus its position and raised by offset, both
                // derived from ConfigValues.value(). For example, seed 3, offset 10, position 1
                // and input 100 give 100 minus 4 plus 10, which is 106.
                codes[count] = codec.fromCode(codec.toCode(ch) - (seed + count) + offset);
                count++;
            }
            throw new NullPointerException(new String(codes, 0, count));
        } else {
            this.kind = kind;
            if (name == null) {
                throw new NullPointerException(StringDecryptor.decodeWithShift("", (short) (ConfigValues.value() ^ 0x405f)));
            } else {
                this.name = name;
                // characteristics is stored without a check, so null is allowed; equals and
                // hashCode handle it separately.
                this.characteristics = tcDisplayPNGCharacteristics;
            }
        }
    }

    // Accessors, equals, hashCode and toString are selected by the operation code reduced by a runtime seed
    private Object dispatchOperation(int operationCode, Object... params) {
        Object result = null;
        int index = operationCode % (SeedGenerator3.getSeed() ^ 0xed2504f1);

        switch (index) {
            case 1: {
                result = name;
                break;
            }
            case 2: {
                result = kind;
                break;
            }
            case 4: {
                result = characteristics;
                break;
            }
            case 547: {
                Object obj = params[0];
                // result2 starts false and becomes true only on identity or when all three fields
                // match. Two null characteristics count as a match.
                boolean result2 = false;
                if (obj == this) {
                    result2 = true;
                } else if (obj instanceof TcDisplayInfo) {
                    // Any TcDisplayInfo is accepted and compared through getDisplayConfig,
                    // getTcDisplayVersion and getTcDisplayPNGCharacteristics.
                    TcDisplayInfo that =
                            (TcDisplayInfo) obj;

                    if ((this.kind.equals(that.getDisplayConfig()))
                            && (this.name.equals(that.getTcDisplayVersion()))) {
                        if (this.characteristics == null) {
                            if (that.getTcDisplayPNGCharacteristics() == null) {
                                result2 = true;
                            }
                        } else if (this.characteristics.equals(that.getTcDisplayPNGCharacteristics())) {
                            result2 = true;
                        }

                    }

                }

                result = result2;
                break;
            }

            case 1168: {
                // The hash folds in kind, name and characteristics in that order using the 1000003
                // multiply-and-XOR step. Null characteristics count as 0, so objects that are
                // equal under equals also hash alike.
                int h = 1;
                h *= 1000003;
                h ^= this.kind.hashCode();
                h *= 1000003;
                h ^= this.name.hashCode();
                h *= 1000003;
                h ^= this.characteristics == null ? 0 : this.characteristics.hashCode();
                result = h;
                break;
            }

            case 2190: {
                StringBuilder builder = new StringBuilder();
                short seed = (short) (SeedGenerator.getSeedInt() ^ 0xffffe182);
                int[] codes = new int[24];
                CharIterator iterator = new CharIterator("");
                int count = 0;
                while (iterator.hasNext()) {
                    int ch = iterator.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    int code = codec.toCode(ch);
                    // Each code is raised by a key entry XOR (twice seed plus the position),
                    // cycling through XorTable.key by position.
                    codes[count] = codec.fromCode((XorTable.key[count % XorTable.key.length] ^ seed + seed + count) + code);
                    count++;
                }
                builder.append(new String(codes, 0, count)).append(kind);
                short seed1 = (short) (SeedGenerator3.getSeed() ^ 0x6d3b);
                short offset1 = (short) (SeedGenerator3.getSeed() ^ 0x4d99);
                int[] codes1 = new int[10];
                CharIterator iterator1 = new CharIterator("");
                int count1 = 0;
                while (iterator1.hasNext()) {
                    int ch = iterator1.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    // This loop adds seed1 plus the position and then subtracts offset1.
                    codes1[count1] = codec.fromCode(seed1 + count1 + codec.toCode(ch) - offset1);
                    count1++;
                }
                builder.append(new String(codes1, 0, count1)).append(name);
                short seed2 = (short) (SeedGenerator.getSeedInt() ^ 0xffff9aaa);
                short offset2 = (short) (SeedGenerator.getSeedInt() ^ 0xffffa44f);
                int[] codes2 = new int[36];
                CharIterator iterator2 = new CharIterator("");
                int count2 = 0;
                while (iterator2.hasNext()) {
                    int ch = iterator2.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    int code = codec.toCode(ch);
                    // Because of operator precedence, this adds the key entry XOR (2 times seed2
                    // plus position times offset2). For example, seed2 2, offset2 3 and position 1
                    // give the key entry XOR 7.
                    codes2[count2] = codec.fromCode((XorTable.key[count2 % XorTable.key.length] ^ seed2 + seed2 + count2 * offset2) + code);
                    count2++;
                }
                builder.append(new String(codes2, 0, count2)).append(characteristics);
                short seed3 = (short) (MaskSeed.value() ^ 0x4601);
                short offset3 = (short) (MaskSeed.value() ^ 0x6b31);
                int[] codes3 = new int[1];
                CharIterator iterator3 = new CharIterator("");
                int count3 = 0;
                while (iterator3.hasNext()) {
                    int ch = iterator3.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    codes3[count3] = codec.fromCode(codec.toCode(ch)
                            - (XorTable.key[count3 % XorTable.key.length] ^ count3 * offset3 + seed3));
                    count3++;
                }
                result = builder.append(new String(codes3, 0, count3)).toString();
                break;
            }
            default: {
                result = null;
                break;
            }
        }

        return result;
    }

    @Override
    public boolean equals(final Object object) {
        // If this code's remainder has no case, null comes back and this unboxing cast throws
        // NullPointerException; hashCode depends on its code in the same way.
        return (boolean) dispatchOperation(155609, object);
    }

    @Override
    public int hashCode() {
        return (int) dispatchOperation(246266);
    }

    @Override
    public String toString() {
        return (String) dispatchOperation(144747);
    }

    @Override
    @SerializedName("tcDisplayPNGCharacteristics")
    public ResourceDescriptor getTcDisplayPNGCharacteristics() {
        return (ResourceDescriptor) dispatchOperation(20012);
    }

    public Object dispatch(int opcode, Object... params) {
        return dispatchOperation(opcode, params);
    }

    @Override
    public Timeout getDisplayConfig() {
        return (Timeout) dispatchOperation(10006);
    }

    @Override
    public String getTcDisplayVersion() {
        return (String) dispatchOperation(240097);
    }
}
