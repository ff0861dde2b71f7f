/*
 * Holds build metadata and text constants for the auth package. The numeric and boolean values are
 * compile-time literals, while every string is computed once, in the static initializer, when the
 * class is first initialized. Most strings are rebuilt character by character: a short key is
 * derived from a seed provider XORed with a literal, and each character is mapped through its
 * CharCodec, shifted by a formula of the key and its position, and mapped back. Two strings are
 * produced by helper decoders instead.
 */
package app.auth;

public final class AuthConstants {
    public static final String buildUuid;
    public static final long buildNumber = 1674L;

    public static final String buildVersion;
    public static final boolean debugEnabled = false;
    public static final String creatorId;
    public static final String textPrimary;
    public static final int maxRetries = 99;
    public static final String textSecondary;
    public static final String textTertiary;
    public static final String textQuaternary;

    static {
        // The cast to short keeps only the low 16 bits of the XOR. The shift also adds count1, so
        // identical input characters at different positions produce different outputs.
        short key1 = (short) (KeyProviderD.getSeed() ^ 0x709);
        // The array is only an upper bound: new String(chars1, 0, count1) uses just the filled
        // prefix, and more input characters than the array length would throw
        // ArrayIndexOutOfBoundsException.
        int[] chars1 = new int[5];
        CodePointIterator iter1 = new CodePointIterator("");
        int count1 = 0;
        while (iter1.hasNext()) {
            int ch1 = iter1.nextChar();
            CharCodec codec1 = CharCodec.forCode(ch1);
            chars1[count1] = codec1.decodeChar(key1 + key1 + count1 + codec1.encodeChar(ch1));
            count1++;
        }
        buildUuid = new String(chars1, 0, count1);

        // This key comes from MersenneRandom.nextInt(), so the decoded text depends on the value
        // that call returns at this point.
        short key2 = (short) (MersenneRandom.nextInt() ^ 0xffffb990);
        int[] chars2 = new int[19];
        CodePointIterator iter2 = new CodePointIterator("");
        int count2 = 0;
        while (iter2.hasNext()) {
            int ch2 = iter2.nextChar();
            CharCodec codec2 = CharCodec.forCode(ch2);
            chars2[count2] = codec2.decodeChar(codec2.encodeChar(ch2) - (key2 + key2 + key2 + count2));
            count2++;
        }
        buildVersion = new String(chars2, 0, count2);

        short key3 = (short) (MersenneRandom.nextInt() ^ 0xffffc144);
        int[] chars3 = new int[30];
        CodePointIterator iter3 = new CodePointIterator("");
        int count3 = 0;
        while (iter3.hasNext()) {
            int ch3 = iter3.nextChar();
            CharCodec codec3 = CharCodec.forCode(ch3);
            chars3[count3] = codec3.decodeChar(codec3.encodeChar(ch3) - (key3 + key3 + count3));
            count3++;
        }
        creatorId = new String(chars3, 0, count3);

        // Here the shift is encodeChar minus (key4 + position) plus mod4. For example, the
        // character at position 2 is shifted by mod4 - key4 - 2.
        short key4 = (short) (KeyProviderC.getSeedInt() ^ 0x212efa44 ^ KeyProviderE.getSeed());
        short mod4 = (short) (KeyProviderE.getSeed() ^ 0x62c3);
        int[] chars4 = new int[34];
        CodePointIterator iter4 = new CodePointIterator("");
        int count4 = 0;
        while (iter4.hasNext()) {
            int ch4 = iter4.nextChar();
            CharCodec codec4 = CharCodec.forCode(ch4);
            chars4[count4] = codec4.decodeChar(codec4.encodeChar(ch4) - (key4 + count4) + mod4);
            count4++;
        }
        textPrimary = new String(chars4, 0, count4);

        // The key XORs two calls to KeyProviderB.getIntValue(). If both calls return the same
        // value, they cancel and the key is only the literal's low 16 bits.
        textSecondary = ConstantStrings.decode("",
                (short) (KeyProviderB.getIntValue() ^ 0x31f15f07 ^ KeyProviderB.getIntValue()));

        short key5 = (short) (MersenneRandom.nextInt() ^ 0xce6e85cd ^ KeyProvider2.getSeed());
        short mod5 = (short) (KeyProvider2.getSeed() ^ 0x1cd3);
        int[] chars5 = new int[34];
        CodePointIterator iter5 = new CodePointIterator("");
        int count5 = 0;
        while (iter5.hasNext()) {
            int ch5 = iter5.nextChar();
            CharCodec codec5 = CharCodec.forCode(ch5);
            chars5[count5] = codec5.decodeChar(key5 + count5 + codec5.encodeChar(ch5) - mod5);
            count5++;
        }
        textTertiary = new String(chars5, 0, count5);

        // FieldStrings.decodeString receives two keys derived from the same seed with different
        // literals.
        textQuaternary = FieldStrings.decodeString("", (short) (KeyProviderE.getSeed() ^ 0x4d8),
                (short) (KeyProviderE.getSeed() ^ 0x3b63));
    }
}
