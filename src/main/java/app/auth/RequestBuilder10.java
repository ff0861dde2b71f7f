/*
 * Builder that collects four required values (url, method, body and a ChannelBindingData) through
 * chained setters and turns them into an EnrollmentRecord2. Each public method sends a fixed code
 * into dispatchInternal, which picks a case from the remainder of that code modulo a value derived
 * from SeedGenerator3.getSeed(). Setters reject null with NullPointerException and return this for
 * chaining. The build case needs all four fields and otherwise throws IllegalStateException naming
 * what is missing. Setters may be called in any order, and building leaves the fields in place, so
 * the same builder can be built again.
 */
package app.auth;

class RequestBuilder10 extends ChainableBuilder {
    /**
     * All four fields stay null until their setter runs, and the build case tests each of them.
     */
    private String body;
    private ChannelBindingData headers;
    private String url;
    private String method;

    /**
     * Cases 1, 3, 4 and 5 each store one field after a null check and return this; case 2 builds;
     * any other remainder yields null, which the public callers cast and return unchanged.
     */
    private Object dispatchInternal(int code, Object... args) {
        Object result;
        switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 4:
                // A wrong argument type fails here with ClassCastException before the null check.
                ChannelBindingData newHeaders = (ChannelBindingData) args[0];
                if (newHeaders == null) {
                    throw new NullPointerException(RuntimeUtils.decode("", (short) (RandomSource.nextInt2() ^ 8747), (short) (RandomSource.nextInt2() ^ 30121)));
                }

                this.headers = newHeaders;
                result = this;
                break;
            case 1:
                String newUrl = (String) args[0];
                if (newUrl == null) {
                    throw new NullPointerException(ReflectionUtils.transformText("", (short) (SeedGenerator.getSeedInt() ^ 51698)));
                }

                this.url = newUrl;
                result = this;
                break;
            case 3:
                String newMethod = (String) args[0];
                if (newMethod == null) {
                    // The null-argument message is built at run time from a key mixed with
                    // KeyTable.values, indexed by position modulo the table length.
                    short methodKey = (short) (MersenneRandom.nextInt() ^ 65177);
                    int[] methodChars = new int[14];
                    CharCursor methodCursor = new CharCursor("");
                    int methodLength = 0;
                    while (methodCursor.hasNext()) {
                        int methodCode = methodCursor.nextChar();
                        CharCodec methodCodec = CharCodec.forCode(methodCode);
                        int methodEncoded = methodCodec.encodeChar(methodCode);
                        methodChars[methodLength] = methodCodec.decodeChar((KeyTable.values[methodLength % KeyTable.values.length] ^ (methodKey + methodKey + methodLength)) + methodEncoded);
                        ++methodLength;
                    }
                    String methodMessage = new String(methodChars, 0, methodLength);
                    throw new NullPointerException(methodMessage);
                }

                this.method = newMethod;
                result = this;
                break;
            case 5:
                String newBody = (String) args[0];
                if (newBody == null) {
                    throw new NullPointerException(ClassProbe.decodeString("", (short) (EntropySource.randomInt() ^ 17097), (short) (EntropySource.randomInt() ^ 7483)));
                }

                this.body = newBody;
                result = this;
                break;
            case 2:
                // The record takes the values in the order url, method, body, headers.
                if (this.url != null && this.method != null && this.body != null && this.headers != null) {
                    result = new EnrollmentRecord2(this.url, this.method, this.body, this.headers);
                    break;
                }

                // One fragment is appended per absent field, in the fixed order url, method, body,
                // headers. For example, a builder with only url set gets three fragments: method,
                // body and headers.
                StringBuilder missing = new StringBuilder();
                if (this.url == null) {
                    missing.append(StringTools.decodeString("", (short) (RandomSource.nextInt2() ^ 10624), (short) (RandomSource.nextInt2() ^ 27239)));
                }

                if (this.method == null) {
                    missing.append(CipherHelper2.decodeText("", (short) (RandomSource.nextInt2() ^ 16491)));
                }

                if (this.body == null) {
                    short bodyKey = (short) (SeedGenerator3.getSeed() ^ 7952);
                    int[] bodyChars = new int[8];
                    CharCursor bodyCursor = new CharCursor("");
                    int bodyLength = 0;
                    while (bodyCursor.hasNext()) {
                        int bodyCode = bodyCursor.nextChar();
                        CharCodec bodyCodec = CharCodec.forCode(bodyCode);
                        bodyChars[bodyLength] = bodyCodec.decodeChar(bodyCodec.encodeChar(bodyCode) - (bodyKey + bodyKey + bodyKey + bodyLength));
                        ++bodyLength;
                    }
                    missing.append(new String(bodyChars, 0, bodyLength));
                }

                if (this.headers == null) {
                    short headersKey = (short) (SeedGenerator.getSeedInt() ^ 47916);
                    int[] headersChars = new int[15];
                    CharCursor headersCursor = new CharCursor("");
                    int headersLength = 0;
                    while (headersCursor.hasNext()) {
                        int headersCode = headersCursor.nextChar();
                        CharCodec headersCodec = CharCodec.forCode(headersCode);
                        headersChars[headersLength] = headersCodec.decodeChar(headersCodec.encodeChar(headersCode) - (headersKey + headersKey + headersLength));
                        ++headersLength;
                    }
                    missing.append(new String(headersChars, 0, headersLength));
                }

                // A run-time-built prefix is placed in front of the list of missing parts to form
                // the exception message.
                StringBuilder messageBuilder = new StringBuilder();
                short messageKey = (short) (SeedGenerator.getSeedInt() ^ 35681);
                short messageOffset = (short) (SeedGenerator.getSeedInt() ^ 36409);
                int[] messageChars = new int[28];
                CharCursor messageCursor = new CharCursor("");
                int messageLength = 0;
                while (messageCursor.hasNext()) {
                    int messageCode = messageCursor.nextChar();
                    CharCodec messageCodec = CharCodec.forCode(messageCode);
                    messageChars[messageLength] = messageCodec.decodeChar(messageCodec.encodeChar(messageCode) - (messageKey + messageLength) + messageOffset);
                    ++messageLength;
                }

                String message = messageBuilder.append(new String(messageChars, 0, messageLength)).append((Object) missing).toString();
                // The throw ends this case, so no break is needed after it.
                throw new IllegalStateException(message);
            default:
                result = null;
        }

        return result;
    }

    /**
     * Which field this sets depends on the case its code lands in inside dispatchInternal, not on
     * the method or parameter name.
     */
    @Override
    public ChainableBuilder withLabel(final String value) {
        return (ChainableBuilder) this.dispatchInternal(240097, value);
    }

    @Override
    public ChainableBuilder withOptions(final ChannelBindingData value) {
        return (ChainableBuilder) this.dispatchInternal(47523, value);
    }

    @Override
    public ChainableBuilder withValue(final String value) {
        return (ChainableBuilder) this.dispatchInternal(132556, value);
    }

    @Override
    public ChainableBuilder withName(final String value) {
        return (ChainableBuilder) this.dispatchInternal(245103, value);
    }

    /**
     * If the code falls outside the build case, null comes back, and the cast lets it through as a
     * null result.
     */
    @Override
    public AuthConfig getResult() {
        return (AuthConfig) this.dispatchInternal(77533, new Object[0]);
    }

    /**
     * Gives outside callers the same routing as the typed methods, including the null result for
     * unmatched codes.
     */
    @Override
    public Object dispatch(int code, Object... args) {
        return this.dispatchInternal(code, args);
    }
}
