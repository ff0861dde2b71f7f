/*
 * Mutable builder that collects a Server and an account name and turns them into a DispatchTarget.
 * The setters reject null immediately and may be called in any order or repeated, with the last
 * value winning. createHandler must come after both have been set; otherwise it throws an
 * IllegalStateException naming every missing field. dispatch maps remainders 1, 2 and 3 to
 * createHandler, withName and withServer.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;

/**
 * Builder implementation of {@link AuthorizationBuilder2}.
 */
final class ServerOperationFactory extends AuthorizationBuilder2 {

    private Server server;
    private String accountName;

    ServerOperationFactory() { }

    @Override
    AuthorizationBuilder2 withServer(Server server) {
        // Fails fast at the setter, so a null never reaches the stored field; the message text is
        // built by adding key + i to each code point's codec value.
        if (server == null) {
            // Decodes the null check message
            short key = (short) (KeyProvider.value() ^ 0x218);
            int[] chars = new int[11];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                chars[length] = codec.fromValue(key + length + codec.toValue(codePoint));
                length++;
            }
            throw new NullPointerException(new String(chars, 0, length));
        }
        this.server = server;
        return this;
    }

    @Override
    AuthorizationBuilder2 withName(String accountName) {
        if (accountName == null) {
            // Decodes the null check message
            short key = (short) (SaltProvider.value() ^ 0x33a9);
            int[] chars = new int[21];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                chars[length] = codec.fromValue(codec.toValue(codePoint) - (key + length));
                length++;
            }
            throw new NullPointerException(new String(chars, 0, length));
        }
        this.accountName = accountName;
        return this;
    }

    @Override
    MobileComponentBase createHandler() {
        // Detect which required builder fields are missing and report them all at once
        if (accountName == null || server == null) {
            StringBuilder missingFieldsMessage = new StringBuilder();
            if (accountName == null) {
                missingFieldsMessage.append(TextDecoder.decode(
                        "", (short) (MaskProvider.value() ^ 0x381a)));
            }
            if (server == null) {
                short key = (short) (ShiftProvider.value() ^ 0x2a35);
                int[] chars = new int[7];
                CodePointIterator iterator = new CodePointIterator("");
                int length = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                    chars[length] = codec.fromValue(codec.toValue(codePoint)
                            - (KeyTable.entries[length % KeyTable.entries.length] ^ key + length));
                    length++;
                }
                missingFieldsMessage.append(new String(chars, 0, length));
            }
            short key = (short) (KeyProvider.value() ^ 0x4f35);
            int[] chars = new int[28];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                // The prefix text adds 3 * key + i to each codec value and is placed before the
                // collected field names.
                chars[length] = codec.fromValue(key + key + key + length + codec.toValue(codePoint));
                length++;
            }
            throw new IllegalStateException(new String(chars, 0, length) + missingFieldsMessage);
        }
        // Reached only when both fields are set; a new DispatchTarget is created on each call, so
        // repeated calls give separate objects.
        return new DispatchTarget(accountName, server);
    }

    @Override
    public Object dispatch(int selector, Object... args) {
        switch (selector % (KeyProvider.value() ^ 0xed2504f1)) {
            case 1:
                return createHandler();
            case 2:
                return withName((String) args[0]);
            case 3:
                return withServer((Server) args[0]);
            default:
                return null;
        }
    }
}
