/*
 * Builder that collects a list of names and a ShortPair2 and turns them into a
 * ServerConfigTypeAdapterFactory. Both setters and the build step go through one private method
 * selected by call code. Setters reject null at once with a NullPointerException and return the
 * builder for chaining, while the build step checks that both values were supplied. Setters can
 * run in any order and be repeated, and the last value wins.
 */
package app.auth;

import java.util.List;

class ChallengeBuilder extends AuthRequestBuilder7 {
    /**
     * Both fields stay null until their setters run, and the build step fails while either is
     * still null.
     */
    private List<String> names;
    private ShortPair2 policy;

    ChallengeBuilder() {
    }

    // Selects the setter or build step from the call code; unknown codes yield null.
    private Object buildChallenge(int i, Object... args) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                // Every missing value is reported at once: a label for each null field goes into
                // sb, and the IllegalStateException message is a decoded prefix followed by those
                // labels. With neither value set, both labels appear.
                if (this.policy == null || this.names == null) {
                    StringBuilder sb = new StringBuilder();
                    if (this.policy == null) {
                        sb.append(LookupStringDecoderF.decodeString("", (short) (KeySourceE.nextInt() ^ 0xffff8318)));
                    }
                    if (this.names == null) {
                        short value = (short) (KeyProviderB.getIntValue() ^ 0x2628);
                        short value2 = (short) (KeyProviderB.getIntValue() ^ 22522);
                        int[] iArr = new int[4];
                        CodePointIterator codePointIterator = new CodePointIterator("");
                        int i2 = 0;
                        while (codePointIterator.hasNext()) {
                            int nextChar = codePointIterator.nextChar();
                            CharCodec forCode = CharCodec.forCode(nextChar);
                            iArr[i2] = forCode.decodeChar(forCode.encodeChar(nextChar) - ((value2 * i2) ^ value));
                            i2++;
                        }
                        sb.append(new String(iArr, 0, i2));
                    }
                    short value3 = (short) (KeyProviderD.value() ^ 18713);
                    int[] iArr2 = new int[28];
                    CodePointIterator codePointIterator2 = new CodePointIterator("");
                    int i3 = 0;
                    while (codePointIterator2.hasNext()) {
                        int nextChar2 = codePointIterator2.nextChar();
                        CharCodec forCode2 = CharCodec.forCode(nextChar2);
                        iArr2[i3] = forCode2.decodeChar(forCode2.encodeChar(nextChar2) - (value3 ^ i3));
                        i3++;
                    }
                    throw new IllegalStateException(new String(iArr2, 0, i3) + sb);
                }
                // Both stored references go to the factory constructor exactly as the setters
                // received them.
                return new ServerConfigTypeAdapterFactory(this.policy, this.names);
            case 2:
                // The cast is unchecked, so a non-List argument fails here with a
                // ClassCastException before the null check.
                List<String> list = (List) args[0];
                if (list != null) {
                    this.names = list;
                } else {
                    throw new NullPointerException(ClassNameDecoder.decodeString("", (short) (KeySourceE.nextInt() ^ 53033)));
                }
                // Both setter branches break out to the final return this, which hands the same
                // builder back for chaining.
                break;
            case 3:
                ShortPair2 clientConfig = (ShortPair2) args[0];
                if (clientConfig != null) {
                    this.policy = clientConfig;
                } else {
                    short value4 = (short) (KeyProviderD.value() ^ 22703);
                    int[] iArr3 = new int[12];
                    CodePointIterator codePointIterator3 = new CodePointIterator("");
                    int i4 = 0;
                    while (codePointIterator3.hasNext()) {
                        int nextChar3 = codePointIterator3.nextChar();
                        CharCodec forCode3 = CharCodec.forCode(nextChar3);
                        iArr3[i4] = forCode3.decodeChar(((value4 + value4) + value4 + i4) + forCode3.encodeChar(nextChar3));
                        i4++;
                    }
                    throw new NullPointerException(new String(iArr3, 0, i4));
                }
                break;
            default:
                return null;
        }
        return this;
    }

    @Override
    public AuthRequestBuilder7 withAttributes(List<String> list) {
        return (AuthRequestBuilder7) buildChallenge(110046, list);
    }

    @Override
    public Object dispatch(int i, Object... args) {
        return buildChallenge(i, args);
    }

    @Override
    public GsonModel createRequest() {
        return (GsonModel) buildChallenge(35015);
    }

    @Override
    public AuthRequestBuilder7 withCallback(ShortPair2 clientConfig) {
        return (AuthRequestBuilder7) buildChallenge(82536, clientConfig);
    }
}
