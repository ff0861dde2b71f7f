/*
 * Collects the nine inputs an authorization operation needs through chained with... calls and
 * turns them into an OperationInstance on build(). Every public method forwards a fixed id and its
 * argument to the private dispatch, which takes the id modulo a divisor derived from
 * SeedGenerator3.getSeed() and picks a case from the remainder. Setter cases reject null with a
 * NullPointerException and return the builder. The build case needs all nine fields set, otherwise
 * it throws an IllegalStateException naming each missing one. All state sits in plain,
 * unsynchronized fields.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.RetryPolicy;
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelector;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector;
import ch.nevis.mobile.sdk.api.util.Consumer;

final class OperationBuilder2 extends AuthOperationBuilder {

    /**
     * Each field stays null until its setter case accepts a non-null value, and the build case
     * checks all nine.
     */
    private VerificationSession config;
    /**
     * Set only by the case that casts the argument to Consumer<AuthorizationProvider>.
     */
    private Consumer<AuthorizationProvider> authorizationConsumer;
    private SessionCallback callback;
    private AccountSelector accountSelector;
    private AuthenticatorSelector authenticatorSelector;
    /**
     * Named tokenStore but typed UserVerifierFactory; withSettings is the method that passes an
     * argument of that type.
     */
    private UserVerifierFactory tokenStore;
    /**
     * Named policyStore but typed HttpSession; withListener is the method that passes an argument
     * of that type.
     */
    private HttpSession policyStore;
    private RequestHeaders requestHeaders;
    private RetryPolicy retryPolicy;

    @Override
    public AuthOperationBuilder withProvider(VerificationSession config) {
        // A null session ends in a NullPointerException and leaves the field as it was; otherwise
        // the builder itself comes back for chaining.
        return (AuthOperationBuilder) dispatch(207585, config);
    }

    @Override
    public AuthOperationBuilder withResultConsumer(Consumer<AuthorizationProvider> auth) {
        // The cast in the storing case is unchecked at runtime, because generic types are erased,
        // so only the raw Consumer type is verified.
        return (AuthOperationBuilder) dispatch(2508, auth);
    }

    @Override
    public AuthOperationBuilder withConfig(SessionCallback callback) {
        // A SessionCallback can only be stored by the callback case, which rejects null.
        return (AuthOperationBuilder) dispatch(205087, callback);
    }

    @Override
    public AuthOperationBuilder withAccountSelector(AccountSelector selector) {
        // Account and authenticator selectors each have their own case, and both reject null.
        return (AuthOperationBuilder) dispatch(240097, selector);
    }

    @Override
    public AuthOperationBuilder withAuthenticatorSelector(AuthenticatorSelector selector) {
        return (AuthOperationBuilder) dispatch(15009, selector);
    }

    @Override
    public AuthOperationBuilder withSettings(UserVerifierFactory store) {
        // The UserVerifierFactory argument ends up in tokenStore.
        return (AuthOperationBuilder) dispatch(25020, store);
    }

    @Override
    public AuthOperationBuilder withListener(HttpSession listener) {
        // The HttpSession argument ends up in policyStore.
        return (AuthOperationBuilder) dispatch(70034, listener);
    }

    @Override
    public AuthOperationBuilder withHeaders(RequestHeaders requestHeaders) {
        // Headers are required by the build case, so this call cannot be skipped.
        return (AuthOperationBuilder) dispatch(165074, requestHeaders);
    }

    @Override
    public AuthOperationBuilder withRetryPolicy(RetryPolicy metadataStore) {
        // The RetryPolicy argument is stored in retryPolicy despite the parameter name.
        return (AuthOperationBuilder) dispatch(72538, metadataStore);
    }

    @Override
    public Object invoke(int switchId, Object... param) {
        // Public route into the same switch, so a caller holding an id can reach any case
        // directly; remainders without a case give null.
        return dispatch(switchId, param);
    }

    @Override
    public SdkConfig3 build() {
        // If dispatch finds no case, it gives null and build() returns null instead of throwing.
        return (SdkConfig3) dispatch(127555);
    }

    // Every setter and build() is routed here by id; build() lists all values that are still missing.
    private Object dispatch(int switchId, final Object... param) {
        // Only the remainder matters, so any two ids with equal remainders reach the same case.
        switch (switchId % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1: {
                AccountSelector accountSelector = (AccountSelector) param[0];
                // The field changes only on non-null input; the exception text comes from
                // ProbeHelper.decodeString with keys derived from ConstantsA.value().
                if (accountSelector != null) {
                    this.accountSelector = accountSelector;
                } else {
                    String id = ProbeHelper.decodeString("", (short) (ConstantsA.value() ^ 0x6399), (short) (ConstantsA.value() ^ 0x4741));
                    throw new NullPointerException(id);
                }
                break;
            }
            case 2: {
                VerificationSession config = (VerificationSession) param[0];
                if (config != null) {
                    this.config = config;
                } else {
                    // The message is built inline: each code point of the input is mapped through
                    // CharMapper, shifted by a KeyTable entry and by key and step values from
                    // SeedGenerator2, and written into an int array of code points.
                    short key = (short) (SeedGenerator2.getIntValue() ^ 0x2170);
                    short step = (short) (SeedGenerator2.getIntValue() ^ 0x3b9a);
                    int[] decoded = new int[31];
                    CodePointIterator iterator = new CodePointIterator("");
                    int length = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.next();
                        CharMapper mapper = CharMapper.forChar(codePoint);
                        int value = mapper.toValue(codePoint);
                        // Since + binds tighter than ^, this is table entry ^ (2*key +
                        // length*step); the table index wraps, so with a table of 4 entries
                        // position 5 uses entry 1.
                        decoded[length] = mapper.fromValue((KeyTable.values[length % KeyTable.values.length] ^ key + key + length * step) + value);
                        length++;
                    }
                    // Only the filled part of the array, up to length, becomes the message.
                    String id = new String(decoded, 0, length);
                    throw new NullPointerException(id);
                }
                break;
            }
            case 3: {
                AuthenticatorSelector authenticatorSelector = (AuthenticatorSelector) param[0];
                if (authenticatorSelector != null) {
                    this.authenticatorSelector = authenticatorSelector;
                } else {
                    // Same pattern as the other setters: store if non-null, otherwise throw with a
                    // message decoded by EnvironmentChecker.
                    String id = EnvironmentChecker.decodeString("", (short) (BufferPool.getMagic() ^ 0xFFFFDFD2), (short) (BufferPool.getMagic() ^ 0xFFFF85D4));
                    throw new NullPointerException(id);
                }
                break;
            }
            case 4: {
                // Every one of the nine fields must be non-null; the null checks below run in the
                // same order to build the message.
                if (this.config != null && this.accountSelector != null && this.authenticatorSelector != null && this.tokenStore != null && this.authorizationConsumer != null && this.callback != null && this.policyStore != null && this.requestHeaders != null && this.retryPolicy != null) {
                    // Arguments go in constructor order: config, account selector, authenticator
                    // selector, tokenStore, consumer, callback, policyStore, headers, retry
                    // policy. Java passes references by value, so a later setter call changes only
                    // the builder's field, not what this instance received, though it does affect
                    // the next build.
                    return new OperationInstance(config, accountSelector, authenticatorSelector, tokenStore, authorizationConsumer, callback, policyStore, requestHeaders, retryPolicy);
                } else {
                    // Each missing field appends its own decoded piece in check order; for
                    // example, with only config and retryPolicy missing, the message is the header
                    // text, then the config piece, then the retryPolicy piece.
                    final StringBuilder stringBuilder = new StringBuilder();
                    if (this.config == null) {
                        short key = (short) (AuthServices.getRandomValue() ^ 0x3ea3);
                        short offset = (short) (AuthServices.getRandomValue() ^ 0x7bde);
                        int[] decoded = new int[27];
                        CodePointIterator iterator = new CodePointIterator("");
                        int length = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.next();
                            CharMapper mapper = CharMapper.forChar(codePoint);
                            // Each code point is shifted by key + position + offset before
                            // CharMapper maps it back.
                            decoded[length] = mapper.fromValue(key + length + mapper.toValue(codePoint) + offset);
                            length++;
                        }
                        stringBuilder.append(new String(decoded, 0, length));
                    }
                    if (this.accountSelector == null) {
                        stringBuilder.append(TextDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0x28CB), (short) (RandomSource.nextInt2() ^ 0x3899)));
                    }
                    if (this.authenticatorSelector == null) {
                        short key = (short) (MaskSource.mask() ^ 0xFFFFDF5F);
                        int[] decoded = new int[22];
                        CodePointIterator iterator = new CodePointIterator("");
                        int length = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.next();
                            CharMapper mapper = CharMapper.forChar(codePoint);
                            // Here the shift is key ^ position, added to the mapped value.
                            decoded[length] = mapper.fromValue((key ^ length) + mapper.toValue(codePoint));
                            length++;
                        }
                        stringBuilder.append(new String(decoded, 0, length));
                    }
                    if (this.tokenStore == null) {
                        short key = (short) (SeedGenerator3.getSeed() ^ 0x679e);
                        short step = (short) (SeedGenerator3.getSeed() ^ 0x35fd);
                        int[] decoded = new int[14];
                        CodePointIterator iterator = new CodePointIterator("");
                        int length = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.next();
                            CharMapper mapper = CharMapper.forChar(codePoint);
                            // Since * binds tighter than ^, the subtracted amount is (length*step)
                            // ^ key.
                            decoded[length] = mapper.fromValue(mapper.toValue(codePoint) - (length * step ^ key));
                            length++;
                        }
                        stringBuilder.append(new String(decoded, 0, length));
                    }
                    if (this.authorizationConsumer == null) {
                        short key = (short) (SeedGenerator3.getSeed() ^ 0x682a);
                        int[] decoded = new int[10];
                        CodePointIterator iterator = new CodePointIterator("");
                        int length = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.next();
                            CharMapper mapper = CharMapper.forChar(codePoint);
                            // The subtracted amount is key ^ position, so it changes with each
                            // character.
                            decoded[length] = mapper.fromValue(mapper.toValue(codePoint) - (key ^ length));
                            length++;
                        }
                        stringBuilder.append(new String(decoded, 0, length));
                    }
                    if (callback == null) {
                        short key = (short) (RandomSource.nextInt2() ^ 0x7c89);
                        int[] decoded = new int[13];
                        CodePointIterator iterator = new CodePointIterator("");
                        int length = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.next();
                            CharMapper mapper = CharMapper.forChar(codePoint);
                            // Since + binds tighter than ^, the subtracted amount is table entry ^
                            // (key + length).
                            decoded[length] = mapper.fromValue(mapper.toValue(codePoint) - (KeyTable.values[length % KeyTable.values.length] ^ key + length));
                            length++;
                        }
                        stringBuilder.append(new String(decoded, 0, length));
                    }
                    if (this.policyStore == null) {
                        short key = (short) (EntropySource.randomInt() ^ 0x2b69);
                        int[] decoded = new int[15];
                        CodePointIterator iterator = new CodePointIterator("");
                        int length = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.next();
                            CharMapper mapper = CharMapper.forChar(codePoint);
                            // The shift is three times the key plus the position.
                            decoded[length] = mapper.fromValue(key + key + key + length + mapper.toValue(codePoint));
                            length++;
                        }
                        stringBuilder.append(new String(decoded, 0, length));
                    }
                    if (this.requestHeaders == null) {
                        short key = (short) (SeedGenerator2.getIntValue() ^ 0x3c57);
                        int[] decoded = new int[15];
                        CodePointIterator iterator = new CodePointIterator("");
                        int length = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.next();
                            CharMapper mapper = CharMapper.forChar(codePoint);
                            // The subtracted amount is key + position.
                            decoded[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + length));
                            length++;
                        }
                        stringBuilder.append(new String(decoded, 0, length));
                    }
                    if (this.retryPolicy == null) {
                        stringBuilder.append(MessageDecoder.decode("", (short) (AuthServices.getRandomValue() ^ 0xb50)));
                    }
                    // The header text is decoded after the pieces but placed in front of them in
                    // the message.
                    short key = (short) (ConstantsA.value() ^ 0x4703);
                    short offset = (short) (ConstantsA.value() ^ 0x1c8);
                    int[] decoded = new int[28];
                    CodePointIterator iterator = new CodePointIterator("");
                    int length = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.next();
                        CharMapper mapper = CharMapper.forChar(codePoint);
                        decoded[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + length) - offset);
                        length++;
                    }
                    // The exception is always thrown here when any field is missing, so no partly
                    // filled OperationInstance is ever built.
                    throw new IllegalStateException(new StringBuilder().append(new String(decoded, 0, length)).append(stringBuilder).toString());
                }
            }
            // Case 4 above always returns or throws, so nothing falls through into this case.
            case 5: {
                SessionCallback callback = (SessionCallback) param[0];
                if (callback != null) {
                    this.callback = callback;
                } else {
                    // The callback field changes only on non-null input; otherwise CipherHelper2
                    // supplies the message.
                    throw new NullPointerException(CipherHelper2.decodeText("", (short) (EntropySource.randomInt() ^ 0x75bb)));
                }
                break;
            }
            case 6: {
                HttpSession policyStore = (HttpSession) param[0];
                if (policyStore != null) {
                    this.policyStore = policyStore;
                } else {
                    String id = StringDecryptor.decodeWithKey("", (short) (SeedGenerator3.getSeed() ^ 0x6271));
                    throw new NullPointerException(id);
                }
                break;
            }
            case 7: {
                // The generic cast is unchecked; a wrong Consumer type would fail only later, when
                // it is used.
                Consumer<AuthorizationProvider> authorizationConsumer = (Consumer<AuthorizationProvider>) param[0];
                if (authorizationConsumer != null) {
                    this.authorizationConsumer = authorizationConsumer;
                } else {
                    throw new NullPointerException(StringDecryptor.decodeWithShift("", (short) (EntropySource.randomInt() ^ 0x6311)));
                }
                break;
            }
            case 8: {
                RequestHeaders requestHeaders = (RequestHeaders) param[0];
                if (requestHeaders != null) {
                    this.requestHeaders = requestHeaders;
                } else {
                    // StringDecryptor.decodeWithOffsets takes two keys derived from
                    // RandomSource.nextInt2().
                    String id = StringDecryptor.decodeWithOffsets("", (short) (RandomSource.nextInt2() ^ 0x780F), (short) (RandomSource.nextInt2() ^ 0x6F47));
                    throw new NullPointerException(id);
                }
                break;
            }
            case 9: {
                RetryPolicy retryPolicy = (RetryPolicy) param[0];
                if (retryPolicy != null) {
                    this.retryPolicy = retryPolicy;
                } else {
                    // Single key from SeedGenerator3, used below as table entry ^ (2*key +
                    // position).
                    short key = (short) (SeedGenerator3.getSeed() ^ 0x6dc1);
                    int[] decoded = new int[46];
                    CodePointIterator iterator = new CodePointIterator("");
                    int length = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.next();
                        CharMapper mapper = CharMapper.forChar(codePoint);
                        int value = mapper.toValue(codePoint);
                        decoded[length] = mapper.fromValue((KeyTable.values[length % KeyTable.values.length] ^ key + key + length) + value);
                        length++;
                    }
                    String id = new String(decoded, 0, length);
                    throw new NullPointerException(id);
                }
                break;
            }
            case 10: {
                UserVerifierFactory tokenStore = (UserVerifierFactory) param[0];
                if (tokenStore != null) {
                    this.tokenStore = tokenStore;
                } else {
                    // Only non-null UserVerifierFactory values reach tokenStore.
                    String id = ProbeHelper.decodeString("", (short) (AuthServices.getRandomValue() ^ 0x50e), (short) (AuthServices.getRandomValue() ^ 0x5b3f));
                    throw new NullPointerException(id);
                }
                break;
            }
            default:
                // Every public setter casts and returns this null, so an unmatched id gives the
                // caller null instead of the builder.
                return null;
        }
        // Setter cases break to here so the builder is returned for chaining.
        return this;
    }
}
