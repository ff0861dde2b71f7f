/*
 * An immutable FIDO operation error holding a description, an error code and an optional
 * exception. Every accessor, equals, hashCode and toString routes through dispatch15, which
 * reduces its code against SeedGenerator3's seed and hands unmatched selectors to the superclass's
 * invoke. Equality is checked against any BaseOperationError, not only this class.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

final class FidoErrorImpl extends BaseOperationError {
    private final String description;
    private final FidoErrorCode errorCode;
    private final Exception exception;


    /**
     * Nothing is checked here; a null description or errorCode makes equals and hashCode throw
     * NullPointerException later.
     */
    FidoErrorImpl(String description, FidoErrorCode errorCode, Exception exception) {
        this.description = description;
        this.exception = exception;
        this.errorCode= errorCode;
    }

    @Override
    public String description() {
        return (String) dispatch15(190536);
    }

    @Override
    public FidoErrorCode errorCode() {
        return (FidoErrorCode) dispatch15(28062);
    }

    @Override
    Exception createException() {
        return (Exception) dispatch15(90037);
    }

    @Override
    public boolean equals(Object obj) {
        return (Boolean) dispatch15(48066, obj);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatch15(151228);
    }

    @Override
    public String toString() {
        return (String) dispatch15(107232);
    }

    @Override
    public Object invoke(int code, Object... args) {
        return dispatch15(code, args);
    }

    private Object dispatch15(int code, Object... args){
        Object result;
        int selector = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch(selector){
            case 1:
                result = exception;
            break;
            case 460:
                result = description;
            break;
            case 551:
                result = errorCode;
                break;
            // Builds toString by alternating decoded text pieces with description, errorCode and
            // exception. Each piece comes from a CharCursor whose characters are shifted through
            // the codec that forCode picks, and the int buffer's size caps how many characters the
            // piece may hold.
            case 2190:
                StringBuilder dvalue = new StringBuilder();
                dvalue.append(DecodingHelper.decodeString("",
                        (short)(SeedProvider.getSeed() ^ 0x4fcf), (short)(SeedProvider.getSeed() ^ 0x45f2)));
                dvalue.append(description);
                short key = (short)(SeedGenerator2.getSeedInt() ^ 0xffffd185);
                int[] charArray7 = new int[12];
                CharCursor cursor7 = new CharCursor("");
                int i = 0;
                while (cursor7.hasNext()) {
                    int cp = cursor7.nextChar();
                    CharCodec codec = CharCodec.forCode(cp);
                    // The shift is key XOR the position, so the first character is offset by key
                    // itself.
                    charArray7[i] = codec.decodeChar(codec.encodeChar(cp) - (key ^ i));
                    i += 1;
                }
                dvalue.append(new String(charArray7, 0, i));
                dvalue.append(errorCode);
                short key1 = (short)(EntropySource.randomInt() ^ 0x6e84);
                int[] charArray8 = new int[16];
                CharCursor cursor8 = new CharCursor("");
                int j = 0;
                while (cursor8.hasNext()) {
                    int cp = cursor8.nextChar();
                    CharCodec codec = CharCodec.forCode(cp);
                    charArray8[j] = codec.decodeChar(codec.encodeChar(cp)
                            - (KeyTable.entries[j % KeyTable.entries.length] ^ key1 + j));
                    j += 1;
                }
                dvalue.append(new String(charArray8, 0, j));
                dvalue.append(exception);
                short key3 = (short)(KeyProviderB.getIntValue() ^ 0x270a);
                int[] charArray9 = new int[1];
                CharCursor cursor9 = new CharCursor("");
                int k = 0;
                while (cursor9.hasNext()) {
                    int cp = cursor9.nextChar();
                    CharCodec codec = CharCodec.forCode(cp);
                    // This piece adds three times key3 plus the position to the encoded character.
                    charArray9[k] = codec.decodeChar(key3 + key3 + key3 + k + codec.encodeChar(cp));
                    k += 1;
                }
                dvalue.append(new String(charArray9, 0, k));
                result = dvalue.toString();
            break;

            case 547:
                if(args[0] == this) {

                    result = true;
                }
                else {
                    if (args[0] instanceof BaseOperationError) {
                        BaseOperationError other = (BaseOperationError) args[0];

                        // The exception comparison is null-aware: two null exceptions match, and a
                        // non-null one uses its own equals.
                        result = description.equals(other.description()) &&
                                errorCode.equals(other.errorCode()) && (exception == null ? other.createException() == null : exception.equals(other.createException()));
                    } else result = false;
                }
                break;
            case 1168:
                Exception temp = exception;
                // Mixes the description and error code hashes with the multiplier 1000003; int
                // overflow wraps silently, and a null exception contributes 0.
                int hash = ((description.hashCode() ^ 0xf4243) * 1000003 ^ errorCode.hashCode()) * 1000003;
                result = hash ^ (temp != null ? temp.hashCode() : 0);
                break;
            default:
                // Passes the reduced selector, not the raw code, to the superclass.
                result = super.invoke(selector, args);
        }
        return result;
    }

}
