/*
 * Builder for an EntryBundle from four required values: an issuer string, a list of scopes, a name
 * string and a list of TcDisplayInfo attributes. Each setter and the build step reach one private
 * method through a fixed call code. Setters throw a NullPointerException on null and otherwise
 * return the builder, so calls can chain in any order and a repeated setter replaces the earlier
 * value. Building succeeds only once all four fields hold values; otherwise it throws an
 * IllegalStateException that lists every missing field.
 */
package app.auth;

import java.util.List;

final class ClientConfigBuilder extends OptionsBuilder4 {
    /**
     * All four fields start null and are only ever set to non-null values, so a null here means
     * the matching setter has not run yet.
     */
    private List<String> scopes;
    private String name;
    private String issuer;
    private List<TcDisplayInfo> attributes;

    ClientConfigBuilder() {
    }

    // Selects the setter or build step from the call code; unknown codes yield null.
    private Object buildConfig(int i, Object... args) {
        // The remainder of the call code modulo a value from KeyProvider2.getSeed() picks the
        // branch. Remainders 1 through 5 are handled; any other remainder returns null, which the
        // public methods pass on to their callers.
        int i2 = i % (KeyProvider2.getSeed() ^ 0xed2504f1);
        if (i2 != 1) {
            if (i2 == 2) {
                // The nested checks pass the constructor exactly the values just tested, in the
                // order issuer, scopes, name, attributes.
                if (this.issuer != null) {
                    List<String> list = this.scopes;
                    if (list != null) {
                        String str = this.name;
                        if (str != null) {
                            List<TcDisplayInfo> list2 = this.attributes;
                            if (list2 != null) {
                                return new EntryBundle(this.issuer, list, str, list2);
                            }
                        }
                    }
                }
                // This point is reached when any field is still null. The missing-field labels are
                // appended in a fixed order (issuer, scopes, name, attributes), so with only
                // scopes and attributes unset the message holds the scopes label followed by the
                // attributes label.
                StringBuilder sb = new StringBuilder();
                if (this.issuer == null) {
                    short value = (short) (KeyProviderD.value() ^ 9053);
                    int[] iArr = new int[6];
                    CodePointIterator codePointIterator = new CodePointIterator("");
                    int i3 = 0;
                    while (codePointIterator.hasNext()) {
                        int nextChar = codePointIterator.nextChar();
                        CharCodec forCode = CharCodec.forCode(nextChar);
                        iArr[i3] = forCode.decodeChar((value ^ i3) + forCode.encodeChar(nextChar));
                        i3++;
                    }
                    sb.append(new String(iArr, 0, i3));
                }
                if (this.scopes == null) {
                    short key = (short) (ConstantPool.nextInt2() ^ 12258);
                    short step = (short) (ConstantPool.nextInt2() ^ 0x4f63);
                    int[] iArr = new int[7];
                    CodePointIterator codePointIterator = new CodePointIterator("");
                    int i3 = 0;
                    while (codePointIterator.hasNext()) {
                        int nextChar = codePointIterator.nextChar();
                        CharCodec forCode = CharCodec.forCode(nextChar);
                        iArr[i3] = forCode.decodeChar(forCode.encodeChar(nextChar) - ((i3 * step) ^ key));
                        i3++;
                    }
                    sb.append(new String(iArr, 0, i3));
                }
                if (this.name == null) {
                    sb.append(ErrorLabels.decodeString("", (short) (ConstantPool.nextInt2() ^ 20234)));
                }
                if (this.attributes == null) {
                    short random = (short) (ConfigValues.randomInt() ^ 26037);
                    int[] iArr2 = new int[12];
                    CodePointIterator codePointIterator2 = new CodePointIterator("");
                    int i4 = 0;
                    while (codePointIterator2.hasNext()) {
                        int nextChar2 = codePointIterator2.nextChar();
                        CharCodec forCode2 = CharCodec.forCode(nextChar2);
                        // This label mixes in KeyTable.keys and cycles through it with i4 %
                        // KeyTable.keys.length, so the index stays in bounds for any length.
                        iArr2[i4] = forCode2.decodeChar(forCode2.encodeChar(nextChar2) - (KeyTable.keys[i4 % KeyTable.keys.length] ^ (random + i4)));
                        i4++;
                    }
                    sb.append(new String(iArr2, 0, i4));
                }
                // The message is a decoded prefix followed by the collected labels. No field
                // changes before the throw, so the builder keeps its values and can be completed
                // and built again.
                throw new IllegalStateException(StringDecoderE.decodeString("", (short) (KeyProvider2.getSeed() ^ 0x2974)) + sb);
            } else if (i2 != 3) {
                if (i2 == 4) {
                    // The raw List cast does not check element types, so only a null argument is
                    // rejected here.
                    List scopes = (List) args[0];
                    if (scopes != null) {
                        this.scopes = scopes;
                    } else {
                        short key = (short) (ConfigValues.randomInt() ^ 12268);
                        int[] iArr4 = new int[11];
                        CodePointIterator codePointIterator4 = new CodePointIterator("");
                        int i6 = 0;
                        while (codePointIterator4.hasNext()) {
                            int nextChar4 = codePointIterator4.nextChar();
                            CharCodec forCode4 = CharCodec.forCode(nextChar4);
                            iArr4[i6] = forCode4.decodeChar((key + i6) + forCode4.encodeChar(nextChar4));
                            i6++;
                        }
                        throw new NullPointerException(new String(iArr4, 0, i6));
                    }
                } else if (i2 != 5) {
                    return null;
                } else {
                    // As with scopes, only null is rejected; the element type of the attributes
                    // list is not checked at this point.
                    List attributes = (List) args[0];
                    if (attributes != null) {
                        this.attributes = attributes;
                    } else {
                        throw new NullPointerException(MethodNameDecoder.decodeString("", (short) (KeySourceE.nextInt() ^ 0xffffb394), (short) (KeySourceE.nextInt() ^ 0xffff82bb)));
                    }
                }
            } else {
                // A null value is rejected before storage, so any earlier value for this field
                // stays in place.
                String name = (String) args[0];
                if (name != null) {
                    this.name = name;
                } else {
                    throw new NullPointerException(StringDecoderA.decodeString("", (short) (KeyProviderD.value() ^ 9722)));
                }
            }
        } else {
            // As with the other setters, a rejected null leaves any previously stored issuer
            // unchanged.
            String issuer = (String) args[0];
            if (issuer != null) {
                this.issuer = issuer;
            } else {
                short value2 = (short) (KeyProviderC.getSeedInt() ^ 0xffff9da1);
                short value3 = (short) (KeyProviderC.getSeedInt() ^ 0xffffd025);
                int[] iArr5 = new int[10];
                CodePointIterator codePointIterator5 = new CodePointIterator("");
                int i7 = 0;
                while (codePointIterator5.hasNext()) {
                    int nextChar5 = codePointIterator5.nextChar();
                    CharCodec forCode5 = CharCodec.forCode(nextChar5);
                    iArr5[i7] = forCode5.decodeChar((value2 ^ (i7 * value3)) + forCode5.encodeChar(nextChar5));
                    i7++;
                }
                throw new NullPointerException(new String(iArr5, 0, i7));
            }
        }
        // Every setter branch ends here and returns the same builder instance.
        return this;
    }

    @Override
    public OptionsBuilder4 setName(String name) {
        return (OptionsBuilder4) buildConfig(72530, name);
    }

    @Override
    public OptionsBuilder4 setScopes(List<String> scopes) {
        return (OptionsBuilder4) buildConfig(82537, scopes);
    }

    @Override
    public Object dispatch(int i, Object... args) {
        return buildConfig(i, args);
    }

    @Override
    public OptionsBuilder4 setLabel(String label) {
        return (OptionsBuilder4) buildConfig(22512, label);
    }

    @Override
    public OptionsBuilder4 setItems(List<TcDisplayInfo> items) {
        return (OptionsBuilder4) buildConfig(15011, items);
    }

    @Override
    public BaseOperation build() {
        return (BaseOperation) buildConfig(102543);
    }
}
