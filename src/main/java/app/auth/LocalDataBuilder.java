/*
 * Builder that collects an alias string and a Server, then produces an AccountData that is
 * returned as AccountBase. setAlias, setServer and build each pass a fixed code to dispatch, where
 * the remainder modulo a value built from SeedGenerator3's seed picks the case. The setter cases
 * store into the fields and return this for chaining, and each rejects null with a
 * NullPointerException whose message is decoded in place. The build case throws
 * IllegalStateException naming every missing field when either field is unset.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;

class LocalDataBuilder extends LocalDataBuilder2 {

    /**
     * Alias given to setAlias; null until set, and build requires it.
     */
    private String name;
    /**
     * Server given to setServer; null until set, and build also requires it.
     */
    private Server server;

    @Override
    public AccountBase build() { return (AccountBase) dispatch(145059); }

    @Override
    public LocalDataBuilder2 setAlias(final String name) { return (LocalDataBuilder2) dispatch(15009, name); }

    @Override
    public LocalDataBuilder2 setServer(final Server server) { return (LocalDataBuilder2) dispatch(155064, server); }

    private Object dispatch(int code, Object... args) {
        switch (code % (0xed2504f1 ^ SeedGenerator3.getSeed())) {


            case 3: {

                Object obj = args[0];

                // A null input throws before the field is touched, so an earlier value survives a
                // rejected call.
                if (obj == null) {
                    short key = (short) (SeedGenerator22.getSeed() ^ 0xc83);
                    int[] chars = new int[13];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        int index = mapper.toIndex(codePoint);
                        // Each index is offset using the KeyTable entry for this position, cycling
                        // through the table; since + binds tighter than ^, the entry is XORed with
                        // (key + key + count).
                        chars[count] = mapper.fromIndex((KeyTable.keys[count % KeyTable.keys.length] ^ key + key + count) + index);
                        count++;
                    }
                    throw new NullPointerException(new String(chars, 0, count));
                } else {
                    name = (String) obj;
                }
                return this;
            }


            case 2: {

                Object obj = args[0];

                if (obj == null) {
                    short key = (short) (SeedGenerator21.getSeed() ^ 0x58e6);
                    short step = (short) (SeedGenerator21.getSeed() ^ 0x21c3);
                    int[] chars = new int[11];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        chars[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + count) + step);
                        count++;
                    }
                    throw new NullPointerException(new String(chars, 0, count));
                } else {
                    server = (Server) obj;
                }
                return this;
            }


            case 1: {


                // Both fields are checked together so the message names every missing property,
                // not just the first one found.
                if (name == null || server == null) {
                    // collect the names of the missing properties
                    StringBuilder sb = new StringBuilder();
                    if (name == null) {
                        short key = (short) (SeedGenerator26.getSeed() ^ 0xffffd562);
                        int[] chars = new int[9];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            chars[count] = mapper.fromIndex(key + key + count + mapper.toIndex(codePoint));
                            count++;
                        }
                        sb.append(new String(chars, 0, count));
                    }
                    if (server == null) {
                        short key = (short) (SeedGenerator21.getSeed() ^ 0x6432);
                        int[] chars = new int[7];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            chars[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + key + key + count));
                            count++;
                        }
                        sb.append(new String(chars, 0, count));
                    }
                    // The message is a decoded prefix followed by the names appended above, with
                    // the alias part first.
                    throw new IllegalStateException(StringDecoder5.decode("", (short) (SeedGenerator21.getSeed() ^ 0x26f3)) + sb);
                } else {
                    // Each build call creates a new AccountData from the fields' current values.
                    return new AccountData(name, server);
                }
            }


            default:
        }
        return null;
    }

    @Override
    public Object invoke(int code, Object... args) { return dispatch(code, args); }
}
