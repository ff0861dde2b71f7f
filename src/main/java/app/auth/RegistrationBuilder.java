/*
 * Mutable builder that collects a UAF status code, a list of extensions and four optional strings,
 * then produces a UafResponseValue. Setters and build go through dispatch, which selects a case by
 * the remainder of the code modulo a seed-derived divisor and passes unmatched remainders to
 * ResultFactory2's invoke. The status code and the extensions are required: building without them
 * throws IllegalStateException naming whichever is missing, while the four strings may stay null.
 */
package app.auth;

import ch.nevis.mobile.sdk.uafclient.UafStatusCode;

import java.util.List;

class RegistrationBuilder
extends ResultFactory2 {
    private String appId;
    private String origin;
    /**
     * Required before building; stored as the reference the caller passed.
     */
    private List<Element> extensions;
    private String username;
    private UafStatusCode statusCode;
    private String item;

    // Runs the member selected by the remainder of the call code
    private Object dispatch(int code, Object ...args) {
        // This remainder, not the original code, is what reaches super.invoke when no case
        // matches.
        int index = code % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (index) {
            case 1: {
                List list = (List)args[0];
                if (list == null) {
                    String string = LookupStringDecoderB.get("", (short)(KeyProviderC.getSeedInt() ^ 0xffffbe52),
                            (short)(KeyProviderC.getSeedInt() ^ 0xffff9a17));
                    throw new NullPointerException(string);
                }
                this.extensions = list;
                // Each setter returns this so calls can be chained.
                return this;
            }
            case 2: {
                // Only the two required fields are checked; the four strings pass through even
                // when null.
                if (this.statusCode != null && this.extensions != null) {
                    return new UafResponseValue(this.statusCode, this.extensions, this.username, this.origin, this.appId, this.item);
                }
                // A label is appended for each missing field, so one exception names both when
                // both are absent.
                StringBuilder stringBuilder = new StringBuilder();
                if (this.statusCode == null) {
                    stringBuilder.append(ErrorLabels.get("", (short)(ConstantPool.nextInt2() ^ 0x2929)));
                }
                if (this.extensions == null) {
                    stringBuilder.append(ClassNameDecoder.get("", (short)(ConfigValues.randomInt() ^ 0x2ab5)));
                }
                throw new IllegalStateException(StringDecoderG.get("", (short)(KeyProviderE.getSeedHash() ^ 0x5927)) + stringBuilder);
            }
            case 4: {
                this.username = (String)args[0];
                return this;
            }
            case 5: {
                this.origin = (String)args[0];
                return this;
            }
            case 6: {
                this.item = (String)args[0];
                return this;
            }
            case 7: {
                this.appId = (String)args[0];
                return this;
            }
            case 11: {
                UafStatusCode uafStatusCode = (UafStatusCode)args[0];
                if (uafStatusCode == null) {
                    short key = (short)(KeyProviderB.getIntValue() ^ 0x6428);
                    int[] chars = new int[15];
                    CodePointIterator codePointIterator = new CodePointIterator("");
                    int count = 0;
                    while (codePointIterator.hasNext()) {
                        int codePoint = codePointIterator.nextChar();
                        CharCodec charCodec = CharCodec.forCode(codePoint);
                        // The message is built by lowering each code point by the key plus its
                        // index, into a buffer of at most 15 characters.
                        chars[count] = charCodec.decodeChar(charCodec.encodeChar(codePoint) - (key + count));
                        ++count;
                    }
                    String string = new String(chars, 0, count);
                    throw new NullPointerException(string);
                }
                this.statusCode = uafStatusCode;
                return this;
            }
        }
        // Unmatched remainders are handed to the parent's invoke, which may handle or reject them.
        return super.invoke(index, args);
    }

    @Override
    public ServerResponse build() {
        return (ServerResponse)this.dispatch(5004);
    }

    @Override
    public Object invoke(int code, Object ... args) {
        return this.dispatch(code, args);
    }

    @Override
    public ResultFactory2 withStatus(UafStatusCode uafStatusCode) {
        return (ResultFactory2)this.dispatch(227602, uafStatusCode);
    }

    @Override
    public ResultFactory2 withErrorText(String string) {
        return (ResultFactory2)this.dispatch(117554, string);
    }

    @Override
    public ResultFactory2 withTitle(String string) {
        return (ResultFactory2)this.dispatch(177575, string);
    }

    @Override
    public ResultFactory2 withNote(String string) {
        return (ResultFactory2)this.dispatch(210089, string);
    }

    @Override
    public ResultFactory2 withSummary(String string) {
        return (ResultFactory2)this.dispatch(247605, string);
    }

    @Override
    public ResultFactory2 withItems(List<Element> items) {
        return (ResultFactory2)this.dispatch(150061, items);
    }
}
