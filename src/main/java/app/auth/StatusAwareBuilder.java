/*
 * Builder for AsmStatusResult, in which the status code and extension list are required and the
 * attestation and authenticator keys are optional. Each public method calls handle with a fixed
 * code, and handle reduces it modulo a seed-derived divisor. By remainder, handle sets one field
 * and returns this, builds the result, or passes the reduced key to the ResultVisitor superclass.
 * A null required input is rejected at once with NullPointerException. Building without both
 * required fields throws IllegalStateException listing the missing ones.
 */
package app.auth;

import ch.nevis.mobile.sdk.asm.AsmStatusCode;

import java.util.List;

final class StatusAwareBuilder extends ResultVisitor {

    /**
     * Required before build. It is only assigned after the non-null check, so it is null only
     * while never set.
     */
    private AsmStatusCode statusCode;
    /**
     * Required before build. The given list is stored by reference.
     */
    private List<HeaderEntry> exts;
    /**
     * Optional. It may stay null and is passed to the result as is.
     */
    private ClientMarker attestation;
    private AuthenticatorResult2 authenticatorKeys;

    // The call key selects which field is set or whether the result is built.
    private Object handle(int i, Object... os) {
        // Remainder 2 builds, 3 sets exts, 4 sets authenticatorKeys, 5 sets attestation and 7 sets
        // statusCode. Anything else goes to the superclass.
        int key = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object o;
        if (key != 2) {
            if (key != 3) {
                if (key != 4) {
                    if (key != 5) {
                        if (key != 7) {
                            return super.dispatch(key, os);
                        }
                        AsmStatusCode code = (AsmStatusCode) os[0];
                        if (code == null) {
                            // The exception message is decoded char by char, each char shifted by
                            // a key derived from EntropySource.randomInt() XORed with its index.
                            short messageKey = (short) (EntropySource.randomInt() ^ 0x3cc1);
                            int[] messageChars = new int[15];
                            CharCursor cursor = new CharCursor("");
                            int index = 0;
                            while (cursor.hasNext()) {
                                int ch = cursor.nextChar();
                                CharCodec codec = CharCodec.forChar(ch);
                                messageChars[index] = codec.fromValue((messageKey ^ index) + codec.toValue(ch));
                                index++;
                            }
                            String message = new String(messageChars, 0, index);
                            throw new NullPointerException(message);
                        }
                        this.statusCode = code;
                    } else {
                        this.attestation = (ClientMarker) os[0];
                    }
                } else {
                    authenticatorKeys = (AuthenticatorResult2) os[0];
                }
            } else {
                List list = (List) os[0];
                // The extension list gets the same early null rejection, while an empty list is
                // accepted.
                if (list == null) {
                    short messageKey = (short) (StateMixer.getSeedHash() ^ 0x4fc9);
                    short messageStep = (short) (StateMixer.getSeedHash() ^ 0x2748);
                    int[] messageChars = new int[15];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        CharCodec codec = CharCodec.forChar(ch);
                        messageChars[index] = codec.fromValue((index * messageStep ^ messageKey) + codec.toValue(ch));
                        index++;
                    }
                    String message = new String(messageChars, 0, index);
                    throw new NullPointerException(message);
                }
                exts = list;
            }
            o = this;
        } else {
            // Both required fields are checked together so that one exception names every missing
            // field. For example, with neither set, both names are appended after the decoded
            // prefix.
            if (statusCode == null || exts == null) {
                StringBuilder missing = new StringBuilder();
                if (statusCode == null) {
                    short fieldKey = (short) (StateMixer.getSeedHash() ^ 0x43c);
                    short fieldStep = (short) (StateMixer.getSeedHash() ^ 0x3c);
                    int[] fieldChars = new int[11];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        CharCodec codec = CharCodec.forChar(ch);
                        int value = codec.toValue(ch);
                        // Each char's shift mixes a KeyTable entry, chosen by index modulo table
                        // length, with the doubled key and an index-scaled step.
                        fieldChars[index] = codec.fromValue((KeyTable.keys[index % KeyTable.keys.length] ^ fieldKey + fieldKey + index * fieldStep) + value);
                        index++;
                    }
                    missing.append(new String(fieldChars, 0, index));
                }
                if (exts == null) {
                    // The name for the missing extension list comes from MessageDecoder, using two
                    // seed-derived shorts.
                    missing.append(MessageDecoder.decode("", (short) (SeedGenerator.getSeedInt() ^ 0xffffe68d),
                            (short) (SeedGenerator.getSeedInt() ^ 0xffff9d04)));
                }
                StringBuilder messageBuilder = new StringBuilder();
                short messageKey = (short) (SaltSource.getSalt() ^ 0x53ea);
                short messageOffset = (short) (SaltSource.getSalt() ^ 0x7788);
                int[] messageChars = new int[28];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextChar();
                    CharCodec codec = CharCodec.forChar(ch);
                    messageChars[index] = codec.fromValue(messageKey + index + codec.toValue(ch) + messageOffset);
                    index++;
                }
                // The final message is the decoded prefix followed by the accumulated
                // missing-field names.
                String message = messageBuilder.append(new String(messageChars, 0, index)).append((Object) missing).toString();
                throw new IllegalStateException(message);
            }
            // Unset optional fields reach the result as null.
            o = new AsmStatusResult(statusCode, exts, attestation, authenticatorKeys);
        }
        return o;
    }

    @Override
    public ResultVisitor withStatus(AsmStatusCode statusCode) {
        return (ResultVisitor) handle(217594, statusCode);
    }

    @Override
    public ResultVisitor withItems(List<HeaderEntry> exts) {
        return (ResultVisitor) handle(45021, exts);
    }

    @Override
    ResultVisitor applyError(ClientMarker aaid) {
        return (ResultVisitor) handle(160069, aaid);
    }

    @Override
    ResultVisitor withRequest(AuthenticatorResult2 authenticatorKeys) {
        return (ResultVisitor) handle(222593, authenticatorKeys);
    }

    @Override
    public AsyncOperationResult result() {
        return (AsyncOperationResult) handle(67529);
    }

    @Override
    public Object dispatch(int i, Object... os) {
        return handle(i, os);
    }
}
