/*
 * Collects two string values and, once both are set, combines them into a SessionToken. Every
 * public entry point forwards a fixed selector to one private dispatcher. The dispatcher picks a
 * branch from the remainder of that selector against a divisor derived from the seed. The two
 * setter branches reject null with a NullPointerException and return the builder so calls can be
 * chained. The build branch throws an IllegalStateException naming each value still unset, so both
 * setters must run before it; each setter keeps the last value given.
 */
package app.auth;

class CredentialPairBuilder extends RequestBuilderBase {

    /**
     * Written only by dispatcher branch 3 and read by branch 1, where null means the value was
     * never supplied and is reported as missing.
     */
    private String firstPart;
    /**
     * Written only by dispatcher branch 2; like firstPart, it stays null until set and makes the
     * build branch fail.
     */
    private String secondPart;

    private Object dispatch22(int selector, Object... args) {
        // The divisor is SeedGenerator3.getSeed() XORed with a constant, so which branch a fixed
        // selector reaches is settled at run time; remainders other than 1, 2 and 3 fall through
        // to null.
        int branch = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);

        if (branch == 1) {
            // Both fields are tested first, so a complete builder skips all message building and
            // goes straight to the token.
            if (this.firstPart == null || this.secondPart == null) {
                // Gets one fragment per unset field, in field order, so with neither set the
                // message names both, first then second.
                StringBuilder missing = new StringBuilder();
                if (this.firstPart == null) {
                    missing.append(StringDecryptor.decodeWithKeys("", (short) (PrimarySeed.value() ^ 0x4635),
                            (short) (PrimarySeed.value() ^ 0x42fc)));
                }
                if (this.secondPart == null) {
                    missing.append(TextDecoder.decode("", (short) (EntropySource.randomInt() ^ 0x4fb6)));
                }
                StringBuilder message = new StringBuilder();
                short offset = (short) (SecondarySeed.value() ^ 0xffffd002);
                short base = (short) (SecondarySeed.value() ^ 0xffff99ce);
                // decode the obfuscated message text
                int[] chars = new int[28];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                    chars[i] = codec.fromIndex(offset + i + codec.toIndex(codePoint) - base);
                    i++;
                }
                // message is still empty here, so the final text is the decoded prefix followed by
                // the missing-field fragments.
                String text = message.append(new String(chars, 0, i)).append((Object) missing).toString();
                throw new IllegalStateException(text);
            }
            // Reached only with both fields non-null, and the builder is left unchanged, so
            // building again yields another token from the same values.
            return new SessionToken(this.firstPart, this.secondPart);
        }
        if (branch == 2) {
            // The cast runs before the null check, so a non-String argument fails with
            // ClassCastException rather than NullPointerException.
            String value = (String) args[0];
            if (value == null) {
                short offset = (short) (StateMixer.getSeedHash() ^ 0x454d);
                short step = (short) (StateMixer.getSeedHash() ^ 0x20c2);
                // decode the obfuscated message text
                int[] chars = new int[12];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                    int index = codec.toIndex(codePoint);
                    chars[i] = codec.fromIndex((MaskTable.mask[i % MaskTable.mask.length] ^ offset + offset + i * step) + index);
                    i++;
                }
                String text = new String(chars, 0, i);
                throw new NullPointerException(text);
            }
            this.secondPart = value;
            // Returning the builder itself lets a caller chain the second setter and the build
            // call.
            return this;
        }
        if (branch == 3) {
            String value = (String) args[0];
            if (value == null) {
                short offset = (short) (MersenneRandom.nextInt() ^ 0xffffea57);
                short step = (short) (MersenneRandom.nextInt() ^ 0xffffa2bc);
                // decode the obfuscated message text
                int[] chars = new int[7];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                    chars[i] = codec.fromIndex(codec.toIndex(codePoint) - (MaskTable.mask[i % MaskTable.mask.length] ^ i * step + offset));
                    i++;
                }
                String text = new String(chars, 0, i);
                throw new NullPointerException(text);
            }
            this.firstPart = value;
            return this;
        }
        return null;

    }

    @Override
    public JsonModel getRequest() {
        // The public overrides only pass fixed selectors; the casts succeed only if the seed sends
        // each selector to the branch that returns the matching type.
        return (JsonModel) dispatch22(182574);
    }

    @Override
    public Object dispatch(int selector, Object... args) {
        // Exposes the same dispatcher to callers with any selector and argument list.
        return dispatch22(selector, args);
    }

    @Override
    public RequestBuilderBase withUrl(String url) {
        return (RequestBuilderBase) dispatch22(115049, url);
    }

    
    @Override
    public RequestBuilderBase withMethod(String method) {
        return (RequestBuilderBase) dispatch22(60026, method);
    }
}
