/*
 * Holds four string constants, each computed once in the static initializer. Two are assembled
 * from text by helper routines and two come from the DEFAULT and FALLBACK entries of AuthConfig2.
 * The private constructor stops instantiation from outside the class.
 */
package app.auth;

public class ProtocolConstants {

    public static final String LABEL;
    public static final String TITLE;
    public static final String PRIMARY_ID;
    public static final String SECONDARY_ID;

    static {
        LABEL = StringTable.decode("", (short) (SeedGenerator3.getSeed() ^ 13969), (short) (SeedGenerator3.getSeed() ^ 27816));
        short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffb408);
        int[] codePoints = new int[9];
        CharCursor cursor = new CharCursor("");
        int idx = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            int encoded = codec.encodeChar(c);
            // Each character mixes a rotating entry of KeyTable.keys with a key and its position,
            // so the result depends on the seed read when the class loads.
            codePoints[idx] = codec.decodeChar((KeyTable.keys[idx % KeyTable.keys.length] ^ key + key + idx) + encoded);
            idx++;
        }
        TITLE = new String(codePoints, 0, idx);
        PRIMARY_ID = AuthConfig2.DEFAULT.create();
        SECONDARY_ID = AuthConfig2.FALLBACK.create();
    }

    private ProtocolConstants() {
    }
}
