/*
 * Builds a RedeemResult from a handle, an optional label and a list of items. The builder starts
 * empty or copied from an existing BaseOperationResult. Each fluent method forwards a fixed code
 * to dispatch, which picks its case by remainder against a seed-derived divisor. The handle and
 * item list must be set before getConfig, while the subject may stay null.
 */
package app.auth;

import java.util.List;

class TokenBuilder extends OperationBuilder6 {

    TokenBuilder() {
    }

    /**
     * Copies all three values without checks, so nulls in the source stay until getConfig
     * validates the handle and items.
     */
    TokenBuilder(final BaseOperationResult state) {
        token = state.getHandle();
        subject = state.getLabel();
        claims = state.getItems();
    }

    private AppDescriptor token;
    private String subject;
    private List<ExtendedConfig> claims;

    @Override
    public OperationBuilder6 withPolicy(final AppDescriptor identity) {
        return (OperationBuilder6) dispatch(105046, identity);
    }

    @Override
    public OperationBuilder6 withName(final String subject) {
        return (OperationBuilder6) dispatch(192580, subject);
    }

    @Override
    public OperationBuilder6 withItems(final List<ExtendedConfig> claims) {
        return (OperationBuilder6) dispatch(147560, claims);
    }

    @Override
    public BaseOperationResult getConfig() {
        return (BaseOperationResult) dispatch(190078);
    }

    @Override
    public Object dispatch(int code, Object... options) {
        return  switch (code % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1 -> {
                // A null list is rejected; otherwise the given list reference is stored as is.
                List<ExtendedConfig> list = (List<ExtendedConfig>) options[0];
                if (list == null) {
                    String str10 = RuntimeUtils.decode("", (short) (SeedGenerator2.getIntValue() ^ 0x2B1B), (short) (SeedGenerator2.getIntValue() ^ 0x6F7A));
                    throw new NullPointerException(str10);
                }
                claims = list;
                yield this;
            }
            case 2 -> {
                // Only token and claims are required; subject is passed through even when null.
                if (token == null || claims == null) {
                    // Collect the names of all missing parts
                    StringBuilder str11 = new StringBuilder();
                    // Fragments are appended in field order; with only claims missing, the message
                    // is the prefix followed by the claims fragment alone.
                    if ((token == null)) {
                        short key = (short) (SeedGenerator3.getSeed() ^ 0x1BE2);
                        short step = (short) (SeedGenerator3.getSeed() ^ 0x5FE1);
                        int[] chars = new int[7];
                        CharCursor cursor = new CharCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int c = cursor.next();
                            CharCodec codec = CharCodec.of(c);
                            int value = codec.codeOf(c);
                            // The shift at each position combines a KeyTable.KEYS entry, wrapped
                            // by index modulo the table length, with seed-derived key and step
                            // values.
                            chars[index] = codec.charOf((KeyTable.KEYS[index % KeyTable.KEYS.length] ^ key + key + index * step) + value);
                            index++;
                        }
                        str11.append(new String(chars, 0, index));
                    }
                    if ((claims == null)) {
                        short key = (short) (SeedSource.next() ^ 0xFFFFDB64);
                        short step = (short) (SeedSource.next() ^ 0xFFFFFA62);
                        int[] chars = new int[11];
                        CharCursor cursor = new CharCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int c = cursor.next();
                            CharCodec codec = CharCodec.of(c);
                            chars[index] = codec.charOf(codec.codeOf(c) - (KeyTable.KEYS[index % KeyTable.KEYS.length] ^ index * step + key));
                            index++;
                        }
                        str11.append(new String(chars, 0, index));
                    }

                    // The prefix is built separately and the fragments are appended after it, so
                    // the exception text always starts with that prefix.
                    StringBuilder sb = new StringBuilder();
                    short key = (short) (ConstantsA.value() ^ 0x7449);
                    short offset = (short) (ConstantsA.value() ^ 0x75D2);
                    int[] chars = new int[28];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.next();
                        CharCodec codec = CharCodec.of(c);
                        chars[index] = codec.charOf(key + index + codec.codeOf(c) + offset);
                        index++;
                    }
                    sb.append(new String(chars, 0, index));
                    throw new IllegalStateException(sb.append((Object) str11).toString());
                }
                // The fields are copied into locals and passed to RedeemResult in this order.
                AppDescriptor identity = token;
                String subject = this.subject;
                List<ExtendedConfig> claims = this.claims;
                yield new RedeemResult(identity, subject, claims);
            }
            case 3 -> {
                // No null check here, unlike the other setters, so passing null clears the
                // subject.
                subject = ((String) options[0]);
                yield this;
            }
            case 4 -> {
                AppDescriptor appDescriptor;
                // A null descriptor is rejected before assignment, so any earlier value stays in
                // place.
                if ((appDescriptor = (AppDescriptor) options[0]) == null) {
                    String str8 = ProbeHelper.decodeString("", (short) (ConstantsA.value() ^ 0x72D8), (short) (ConstantsA.value() ^ 0x19B3));
                    throw new NullPointerException(str8);
                }
                this.token = appDescriptor;
                yield this;
            }
            default -> {
                // Unmatched remainders yield null, not the builder.
                yield null;
            }
        };
    }
}
