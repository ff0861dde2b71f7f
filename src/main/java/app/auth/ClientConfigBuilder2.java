/*
 * Builder that collects an app id, a key id (stored in clientId) and a Server, then builds a
 * MissingAuthenticatorInfo from them. Each setter rejects null with NullPointerException and
 * returns this for chaining. build throws IllegalStateException if any field is unset. Every
 * overridden method goes through handle, where the code's remainder against the seed-derived
 * divisor picks the branch; codes with no branch return null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;

final class ClientConfigBuilder2 extends AuthenticatorBuilder {
    private String appId;
    private String clientId;
    private Server server;

    private Object handle(int a, Object... p) {
        switch (a % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1: {
                // The key id is kept in the clientId field.
                String keyId = (String) p[0];
                if (keyId == null)
                    throw new NullPointerException(new StringBuilder().append(StringDecryptor.decodeWithKey("", (short) (MersenneRandom.nextInt() ^ 0x80C0))).toString());
                clientId = keyId;
                return this;
            }
            case 2: {
                // Setters may be called in any order and repeated to overwrite. build checks only
                // whether each field is present when it is called.
                if (appId == null || clientId == null || server == null) {
                    // Collects one fragment per missing field, in the order app id, client id,
                    // server, and appends them after a common prefix in the exception message.
                    StringBuilder str = new StringBuilder();
                    if (appId == null)
                        str.append(StringDecryptor.decodeWithShift("", (short) (ConstantsA.getValue() ^ 0x7329)));

                    if (clientId == null)
                        str.append(StringDecryptor.decodeWithOffsets("", (short) (StateMixer.getSeedHash() ^ 0x6960), (short) (StateMixer.getSeedHash() ^ 0x2655)));

                    if (server == null) {
                        // decode the embedded text
                        short key = (short) (SeedGenerator3.getSeed() ^ 0x310a);
                        // Holds up to 7 code points. The loop writes one output code point for
                        // each input code point.
                        int[] codePoints = new int[7];
                        CodePointReader reader = new CodePointReader("");
                        int index = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.nextCodePoint();
                            CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
                            int value = mapper.toValue(codePoint);
                            // Java binds + tighter than ^, so the offset is table[i] ^ (2*key +
                            // index), added to the mapped value before mapping back.
                            codePoints[index] = mapper.fromValue((KeyTable.table[index % KeyTable.table.length] ^ key + key + index) + value);
                            index++;
                        }
                        str.append(new String(codePoints, 0, index));
                    }
                    throw new IllegalStateException(RuntimeUtils.decode("", (short) (ConstantsA.getValue() ^ 0x4d24), (short) (ConstantsA.getValue() ^ 0x6742)) + str);
                }

                // Reached only when all three fields are set. build casts the result to
                // AuthenticatorBase.
                return new MissingAuthenticatorInfo(appId, clientId, server);
            }
            case 3: {
                String newAppId = (String) p[0];
                if (newAppId == null) {
                    // decode the embedded text
                    short key = (short) (SeedGenerator3.getSeed() ^ 0x125d);
                    short step = (short) (SeedGenerator3.getSeed() ^ 0x1836);
                    int[] codePoints = new int[10];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.nextCodePoint();
                        CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
                        int value = mapper.toValue(codePoint);
                        // Same scheme as above, but the index is scaled by step: table[i] ^ (2*key
                        // + index*step).
                        codePoints[index] = mapper.fromValue((KeyTable.table[index % KeyTable.table.length] ^ key + key + index * step) + value);
                        index++;
                    }
                    throw new NullPointerException(new String(codePoints, 0, index));
                }
                appId = newAppId;
                return this;
            }
            case 4: {
                Server newServer = (Server) p[0];
                if (newServer == null) {
                    // decode the embedded text
                    short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffde16);
                    short step = (short) (SeedGenerator.getSeedInt() ^ 0xffff9081);
                    int[] codePoints = new int[11];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.nextCodePoint();
                        CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
                        // Here the offset table[i] ^ (index*step + key) is subtracted rather than
                        // added.
                        codePoints[index] = mapper.fromValue(mapper.toValue(codePoint) - (KeyTable.table[index % KeyTable.table.length] ^ index * step + key));
                        index++;
                    }
                    throw new NullPointerException(new String(codePoints, 0, index));
                }
                server = newServer;
                return this;
            }
            default:
                return null;
        }
    }

    @Override
    AuthenticatorBuilder setServer(Server server) {
        // A code that misses every branch yields null, and that null passes the cast unchanged.
        return (AuthenticatorBuilder) handle(212589, server);
    }

    @Override
    public Object dispatch(int a, Object... p) {
        return handle(a, p);
    }

    @Override
    AuthenticatorBase build() {
        return (AuthenticatorBase) handle(47521);
    }

    @Override
    AuthenticatorBuilder setKeyId(String keyId) {
        return (AuthenticatorBuilder) handle(227594, keyId);
    }

    @Override
    AuthenticatorBuilder setAppId(String appId) {
        return (AuthenticatorBuilder) handle(12506, appId);
    }
}
