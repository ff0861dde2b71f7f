/*
 * Builder that gathers an app name, a URI and an optional scheme, then builds a ConnectionInfo
 * that is returned as OutOfBandData. Each with method and build send a fixed code to dispatch61,
 * which reduces it modulo a value built from SeedGenerator3's seed. Unmatched remainders go to
 * EndpointBuilder's dispatch, carrying the reduced value rather than the original code. The public
 * dispatch override also routes through dispatch61, so calls to dispatch made through an
 * EndpointBuilder reference reach these cases first.
 */
package app.auth;

import java.net.URI;

class ServiceEndpointBuilder extends EndpointBuilder {

    /**
     * Required by build; a null value is rejected when set.
     */
    private String appName;
    /**
     * Required by build; a null value is rejected when set.
     */
    private URI uri;
    /**
     * Optional: it may stay null, and null is accepted.
     */
    private String scheme;

    @Override
    public EndpointBuilder withHost(final String host) {
        return (EndpointBuilder) dispatch61(75033, host);
    }

    @Override
    public EndpointBuilder withPath(final String name) {
        return (EndpointBuilder) dispatch61(187580, name);
    }

    @Override
    public EndpointBuilder withUri(final URI uri) {
        return (EndpointBuilder) dispatch61(242601, uri);
    }

    @Override
    public OutOfBandData build() {
        return (OutOfBandData) dispatch61(172570);
    }

    @Override
    public Object dispatch(int code, Object... args) { return dispatch61(code, args); }

    private Object dispatch61(int code, Object... args) {
        int key = code % (0xed2504f1 ^ SeedGenerator3.getSeed());
        switch (key) {


            case 4: {

                Object obj = args[0];

                // A null input throws before assignment, so an earlier URI is kept.
                if (obj == null) {
                    throw new NullPointerException(StringDecoder5.decodeWithKeys("",
                            (short) (SeedGenerator22.getSeed() ^ 0x1541), (short) (SeedGenerator22.getSeed() ^ 0x5753)));
                } else {
                    uri = (URI) obj;
                }
                return this;
            }


            case 3: {
                // Unlike the other setters this one has no null check, so passing null clears an
                // earlier scheme.
                scheme = (String) args[0];
                return this;
            }


            case 5: {

                Object obj = args[0];

                if (obj == null) {
                    throw new NullPointerException(StringDecoder7.decode("", (short) (SeedGenerator21.getSeed() ^ 0x17bd)));
                } else {
                    appName = (String) obj;
                }
                return this;
            }


            case 1: {


                // Both required fields are checked together so the message names each one that is
                // missing.
                if (appName == null || uri == null) {
                    // collect the names of the missing properties
                    StringBuilder sb = new StringBuilder();
                    if (appName == null) sb.append(StringDecoder8.decode("", (short) (SeedGenerator27.getSeed() ^ 0x7abd)));
                    if (uri == null) {
                        short seed = (short) (SeedGenerator26.getSeed() ^ 0xffffa9f5);
                        int[] chars = new int[10];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            chars[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (seed + seed + seed + count));
                            count++;
                        }
                        sb.append(new String(chars, 0, count));
                    }
                    // The prefix is decoded after the missing names are collected, and it is
                    // placed before them in the message.
                    short seed = (short) (SeedGenerator24.getSeed() ^ 0x6aca);
                    int[] chars = new int[28];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        // Shifts each index back by twice the seed plus position, whereas the loop
                        // above uses three times the seed.
                        chars[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (seed + seed + count));
                        count++;
                    }
                    throw new IllegalStateException(new String(chars, 0, count) + sb);
                } else {
                    // scheme is passed exactly as stored, possibly null.
                    return new ConnectionInfo(appName, uri, scheme);
                }
            }


            default: {
                // Forwards the reduced remainder, not the original code, to the parent.
                return super.dispatch(key, args);
            }
        }
    }
}
