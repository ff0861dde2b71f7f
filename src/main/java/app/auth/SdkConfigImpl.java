/*
 * Immutable value implementation of SdkConfig3 holding nine collaborators for SDK operations: a
 * verification session, account and authenticator selectors, a user-verifier factory, an
 * authorization-provider consumer, a session callback, an HTTP session, request headers and a
 * retry policy. Every accessor and the equals, hashCode and toString overrides route through one
 * private compute switch. There the remainder of a fixed discriminator by a seed-derived divisor
 * selects a field or one of the three object-method bodies. equals compares field by field against
 * another SdkConfig3's accessors and hashCode combines the same fields' hashes, so the two agree.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.RetryPolicy;
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelector;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector;
import ch.nevis.mobile.sdk.api.util.Consumer;

final class SdkConfigImpl extends SdkConfig3 {

    /**
     * Field names differ from the accessors: session backs authorizationSettings, options
     * operationSettings, callback authorizationConsumer, provider transportSettings and config
     * sessionSettings.
     */
    private final VerificationSession session;
    private final AccountSelector accountSelector;
    private final AuthenticatorSelector authenticatorSelector;
    private final UserVerifierFactory options;
    private final Consumer<AuthorizationProvider> callback;
    private final SessionCallback provider;
    private final HttpSession config;
    private final RequestHeaders headers;
    private final RetryPolicy retryPolicy;

    /**
     * Stores the arguments as given without null checks; hashCode and equals call methods on every
     * field, so a null argument surfaces later as NullPointerException.
     */
    SdkConfigImpl(
        VerificationSession session,
        AccountSelector accountSelector,
        AuthenticatorSelector authenticatorSelector,
        UserVerifierFactory operationConfiguration,
        Consumer<AuthorizationProvider> authorizationProviderCallback,
        SessionCallback transportConfiguration,
        HttpSession sessionConfiguration,
        RequestHeaders requestHeaders,
        RetryPolicy retryPolicy
    ) {
        this.session = session;
        this.accountSelector = accountSelector;
        this.authenticatorSelector = authenticatorSelector;
        this.options = operationConfiguration;
        this.callback = authorizationProviderCallback;
        this.provider = transportConfiguration;
        this.config = sessionConfiguration;
        this.headers = requestHeaders;
        this.retryPolicy = retryPolicy;
    }

    /**
     * Cases 1 to 9 each return one field, while 2190, 1168 and 547 hold the toString, hashCode and
     * equals bodies; any other remainder returns null, which equals and hashCode turn into
     * NullPointerException when unboxing.
     */
    private Object compute(int discriminator, Object... args) {
        switch (discriminator % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2:
                return session;
            case 1:
                return accountSelector;
            case 3:
                return authenticatorSelector;
            case 9:
                return options;
            case 6:
                return callback;
            case 4:
                return provider;
            case 5:
                return config;
            case 7:
                return headers;
            case 8:
                return retryPolicy;
            // Builds the text as a label followed by its field for all nine fields in declaration
            // order, then appends a trailing decoded piece.
            case 2190: {
                StringBuilder builder = new StringBuilder();
                // Each label is decoded by shifting every code point's CharTable index by a key
                // and step drawn from a generator, sometimes mixed with KeyTable.VALUES by
                // position; each chars array caps that label's length.
                short key1 = (short) (RandomSource.nextInt2() ^ 0x575a);
                short step1 = (short) (RandomSource.nextInt2() ^ 0x2604);
                int[] chars1 = new int[58];
                CodePointIterator reader1 = new CodePointIterator("");
                int length1 = 0;
                while (reader1.hasNext()) {
                    int codePoint = reader1.next();
                    CharTable table = CharTable.forCodePoint(codePoint);
                    int offset = table.toIndex(codePoint);
                    // By Java precedence this is VALUES ^ (key1 + key1 + length1 * step1), which
                    // is then added to the offset.
                    chars1[length1] = table.fromIndex((KeyTable.VALUES[length1 % KeyTable.VALUES.length] ^ key1 + key1 + length1 * step1) + offset);
                    length1++;
                }
                builder.append(new String(chars1, 0, length1)).append(session);
                short key2 = (short) (SaltGenerator.nextInt() ^ 0xc3);
                short step2 = (short) (SaltGenerator.nextInt() ^ 0x5cb4);
                int[] chars2 = new int[18];
                CodePointIterator reader2 = new CodePointIterator("");
                int length2 = 0;
                while (reader2.hasNext()) {
                    int codePoint = reader2.next();
                    CharTable table = CharTable.forCodePoint(codePoint);
                    // The subtracted amount is VALUES ^ (length2 * step2 + key2), again because +
                    // and * bind tighter than ^.
                    chars2[length2] = table.fromIndex(table.toIndex(codePoint) - (KeyTable.VALUES[length2 % KeyTable.VALUES.length] ^ length2 * step2 + key2));
                    length2++;
                }
                builder.append(new String(chars2, 0, length2)).append(accountSelector);
                short key3 = (short) (OffsetGenerator.nextInt() ^ 0x721f);
                short step3 = (short) (OffsetGenerator.nextInt() ^ 0x4de);
                int[] chars3 = new int[24];
                CodePointIterator reader3 = new CodePointIterator("");
                int length3 = 0;
                while (reader3.hasNext()) {
                    int codePoint = reader3.next();
                    CharTable table = CharTable.forCodePoint(codePoint);
                    chars3[length3] = table.fromIndex(key3 + length3 + table.toIndex(codePoint) + step3);
                    length3++;
                }
                builder.append(new String(chars3, 0, length3)).append(authenticatorSelector);
                short key4 = (short) (SeedGenerator.getSeedInt() ^ 0xffffd7ff);
                short step4 = (short) (SeedGenerator.getSeedInt() ^ 0xffffa98c);
                int[] chars4 = new int[16];
                CodePointIterator reader4 = new CodePointIterator("");
                int length4 = 0;
                while (reader4.hasNext()) {
                    int codePoint = reader4.next();
                    CharTable table = CharTable.forCodePoint(codePoint);
                    // (length4 * step4) ^ key4 is added, so the shift varies with each position.
                    chars4[length4] = table.fromIndex((length4 * step4 ^ key4) + table.toIndex(codePoint));
                    length4++;
                }
                builder.append(new String(chars4, 0, length4)).append(options);
                short key5 = (short) (MersenneRandom.nextInt() ^ 0xffffa222);
                int[] chars5 = new int[12];
                CodePointIterator reader5 = new CodePointIterator("");
                int length5 = 0;
                while (reader5.hasNext()) {
                    int codePoint = reader5.next();
                    CharTable table = CharTable.forCodePoint(codePoint);
                    // The shift is key5 XOR the position, added to the index.
                    chars5[length5] = table.fromIndex((key5 ^ length5) + table.toIndex(codePoint));
                    length5++;
                }
                // Callback and provider are separated by text from ActivationHandler.handle
                // instead of a locally decoded label.
                builder.append(new String(chars5, 0, length5)).append(callback)
                    .append(ActivationHandler.handle("",
                        (short) (MaskGenerator.nextInt() ^ 0x6461), (short) (MaskGenerator.nextInt() ^ 0x36ab)))
                    .append(provider);
                short key6 = (short) (SaltGenerator.nextInt() ^ 0x3e58);
                int[] chars6 = new int[17];
                CodePointIterator reader6 = new CodePointIterator("");
                int length6 = 0;
                while (reader6.hasNext()) {
                    int codePoint = reader6.next();
                    CharTable table = CharTable.forCodePoint(codePoint);
                    // Subtracts key6 XOR the position, the opposite direction to the fifth label's
                    // shift.
                    chars6[length6] = table.fromIndex(table.toIndex(codePoint) - (key6 ^ length6));
                    length6++;
                }
                return builder
                    .append(new String(chars6, 0, length6))
                    .append(config)
                    .append(EncryptionHelper.encodeData("", (short) (ShiftGenerator.nextInt() ^ 0x2659)))
                    .append(headers)
                    .append(EncoderHelper.encode("", (short) (MaskGenerator.nextInt() ^ 0x4245)))
                    .append(retryPolicy)
                    .append(HashOperator.compute("", (short) (RandomSource.nextInt2() ^ 0x7d02)))
                    .toString();
            }
            case 1168: {
                // Starts from 1000003 ^ session hash (0xf4243 is 1000003), then for each further
                // field multiplies by 1000003 and XORs its hash, with int overflow wrapping, so
                // field order matters. With every field hash 0, the result is 1000003 raised to
                // the ninth power modulo 2^32.
                return ((((((((session.hashCode() ^ 0xf4243) * 1000003 ^ accountSelector.hashCode()) * 1000003 ^ authenticatorSelector.hashCode()) * 1000003 ^ options.hashCode()) * 1000003 ^ callback.hashCode()) * 1000003 ^ provider.hashCode()) * 1000003 ^ config.hashCode()) * 1000003 ^ headers.hashCode()) * 1000003 ^ retryPolicy.hashCode();
            }
            case 547: {
                Object o = args[0];
                // The identity check skips comparing nine fields with themselves.
                if (o == this) {
                    return true;
                }
                // Accepts any SdkConfig3, reading the other object's accessors, so a different
                // implementation with equal components counts as equal.
                if (o instanceof SdkConfig3) {
                    SdkConfig3 that = (SdkConfig3) o;
                    return session.equals(that.authorizationSettings())
                            && accountSelector.equals(that.accountSelector())
                            && authenticatorSelector.equals(that.authenticatorSelector())
                            && options.equals(that.operationSettings())
                            && callback.equals(that.authorizationConsumer())
                            && provider.equals(that.transportSettings())
                            && config.equals(that.sessionSettings())
                            && headers.equals(that.requestHeaders())
                            && retryPolicy.equals(that.retryPolicy());
                }
                // Null and non-SdkConfig3 arguments are unequal.
                return false;
            }
            default:
                return null;
        }
    }

    /**
     * Unboxes compute's Boolean; a null from an unmatched remainder throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        return (Boolean) compute(8050, o);
    }

    @Override
    public int hashCode() {
        return (Integer) compute(108711);
    }

    @Override
    public String toString() {
        // Each field is printed through StringBuilder.append, which uses its toString.
        return (String) compute(139745);
    }

    @Override
    public Object dispatch(int discriminator, Object... args) {
        return compute(discriminator, args);
    }

    /**
     * Each accessor passes its own fixed discriminator to compute and casts the result; the
     * seed-derived remainder decides which field, if any, comes back.
     */
    @Override
    public RequestHeaders requestHeaders() {
        return (RequestHeaders) compute(142564);
    }

    @Override
    public AuthenticatorSelector authenticatorSelector() {
        return (AuthenticatorSelector) compute(90039);
    }

    @Override
    public AccountSelector accountSelector() {
        return (AccountSelector) compute(70029);
    }

    @Override
    public RetryPolicy retryPolicy() {
        return (RetryPolicy) compute(235102);
    }

    @Override
    public VerificationSession authorizationSettings() {
        return (VerificationSession) compute(90038);
    }

    @Override
    public HttpSession sessionSettings() {
        return (HttpSession) compute(175075);
    }

    @Override
    public Consumer<AuthorizationProvider> authorizationConsumer() {
        // Unchecked cast: the Consumer's type argument is not verified at runtime.
        return (Consumer<AuthorizationProvider>) compute(127557);
    }

    @Override
    public UserVerifierFactory operationSettings() {
        return (UserVerifierFactory) compute(147568);
    }

    @Override
    public SessionCallback transportSettings() {
        return (SessionCallback) compute(42521);
    }
}
