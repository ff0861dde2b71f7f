/*
 * Builds OkHttp media types once, in the static initializer, from strings decoded at class load.
 * Five text fields come from inline character loops or helper decoders keyed by seed values, three
 * media types are parsed from further decoded strings, and six public constants alias or parse
 * those. Static fields initialize in textual order, so the constants below the block see the
 * values it assigns.
 */
package app.auth;

import okhttp3.MediaType;

public class MediaTypes {

    public static final String TEXT_A;
    public static final String TEXT_B;
    public static final String TEXT_C;
    public static final String TEXT_D;
    public static final String TEXT_E;

    public static final MediaType MEDIA_TYPE_A;
    public static final MediaType MEDIA_TYPE_B;
    public static final MediaType MEDIA_TYPE_C;


    static {
        // Each character adds KEYS entry XOR (2 * shiftA + a) to its codec value, since + binds
        // before ^; input longer than 34 characters would throw ArrayIndexOutOfBoundsException.
        short shiftA = (short) (RandomSource.nextInt2() ^ 0x903);
        int[] charsA = new int[34];
        CharStream readerA = new CharStream("");
        int a = 0;
        while (readerA.hasNext()) {
            int c = readerA.nextChar();
            CharCodec codec = CharCodec.forChar(c);
            int value = codec.toValue(c);
            charsA[a] = codec.fromValue((KeyTable.KEYS[a % KeyTable.KEYS.length] ^ shiftA + shiftA + a) + value);
            a++;
        }
        TEXT_A = new String(charsA, 0, a);
        TEXT_B = TextDecoder.decodeString("", (short) (SeedSource.value() ^ 0x5485), (short) (SeedSource.value() ^ 0x4a82));
        // Same pattern with the position scaled: KEYS entry XOR (2 * shiftC + b * factorC), with
        // room for 12 characters.
        short shiftC = (short) (SeedGenerator.getSeedInt() ^ 0xffffe493);
        short factorC = (short) (SeedGenerator.getSeedInt() ^ 0xffffd0b2);
        int[] charsC = new int[12];
        CharStream readerC = new CharStream("");
        int b = 0;
        while (readerC.hasNext()) {
            int c = readerC.nextChar();
            CharCodec codec = CharCodec.forChar(c);
            int value = codec.toValue(c);
            charsC[b] = codec.fromValue((KeyTable.KEYS[b % KeyTable.KEYS.length] ^ shiftC + shiftC + b * factorC) + value);
            b++;
        }
        TEXT_C = new String(charsC, 0, b);
        TEXT_D = LabelDecoder.decodeString("", (short) (SeedGenerator2.getValue() ^ 0x1b74), (short) (SeedGenerator2.getValue() ^ 0x7bec));
        // No key table here: shiftE, the position and offsetE are simply added to each codec
        // value, up to 16 characters.
        short shiftE = (short) (KeyProviderD.value() ^ 0x2cee);
        short offsetE = (short) (KeyProviderD.value() ^ 0x1863);
        int[] charsE = new int[16];
        CharStream readerE = new CharStream("");
        int e = 0;
        while (readerE.hasNext()) {
            int c = readerE.nextChar();
            CharCodec codec = CharCodec.forChar(c);
            charsE[e] = codec.fromValue(shiftE + e + codec.toValue(c) + offsetE);
            e++;
        }
        TEXT_E = new String(charsE, 0, e);
        // MediaType.parse returns null for a string that is not a well-formed media type, so this
        // and the other parsed constants can be null.
        MEDIA_TYPE_A = MediaType.parse(StringDecoderF.decodeString("",
                (short) (SeedGenerator.getSeedInt() ^ 0xffff8e4d), (short) (SeedGenerator.getSeedInt() ^ 0xffffcb9e)));
        // Adds shiftB XOR position to each codec value, with room for 30 characters.
        short shiftB = (short) (MersenneRandom.nextInt() ^ 0xffffc713);
        int[] charsB = new int[30];
        CharStream readerB = new CharStream("");
        int m = 0;
        while (readerB.hasNext()) {
            int c = readerB.nextChar();
            CharCodec codec = CharCodec.forChar(c);
            charsB[m] = codec.fromValue((shiftB ^ m) + codec.toValue(c));
            m++;
        }
        MEDIA_TYPE_B = MediaType.parse(new String(charsB, 0, m));
        MEDIA_TYPE_C = MediaType.parse(CipherHelper.decodeString("",
                (short) (MersenneRandom.nextInt() ^ 0xffffc4a7), (short) (MersenneRandom.nextInt() ^ 0xffffebd8)));
    }

    /**
     * These read fields the static block assigns, which is why they are declared after it.
     */
    public static final MediaType JSON = MEDIA_TYPE_A;
    public static final MediaType PLAIN_TEXT = MEDIA_TYPE_B;
    public static final MediaType FORM = MEDIA_TYPE_C;
    /**
     * These three parse the decoded text fields instead of reusing the media types built in the
     * block.
     */
    public static final MediaType JWT = MediaType.parse(TEXT_A);
    public static final MediaType UAF_REQUEST = MediaType.parse(TEXT_B);
    public static final MediaType UAF_RESPONSE = MediaType.parse(TEXT_C);

    private MediaTypes() {
    }
}
