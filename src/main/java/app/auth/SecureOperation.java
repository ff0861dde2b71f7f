/*
 * Holds four final references (a RequirementSet, a TimeoutProvider2, a NumericMetrics and an
 * AbstractTimeouts) and builds equality, hashing and text from all four. Each public or overridden
 * member passes a fixed id to invoke. There a DispatchSeed-derived selector returns one field,
 * compares, hashes or formats, and any selector not handled is passed on to
 * OptionalProvider.dispatch.
 */
package app.auth;

final class SecureOperation extends OptionalProvider {

    /**
     * Must be non-null, because equals and hashCode call methods on it without a null check; the
     * other three fields may be null.
     */
    private final RequirementSet principal;
    private final TimeoutProvider2 scope;
    private final NumericMetrics context;
    private final AbstractTimeouts token;

    SecureOperation(RequirementSet requirementSet, TimeoutProvider2 timeoutProvider2, NumericMetrics step, AbstractTimeouts fallback) {
        this.principal = requirementSet;
        this.scope = timeoutProvider2;
        this.context = step;
        this.token = fallback;
    }

    // All members go through here; the selector is derived from the id at runtime.
    private Object invoke(int id, Object... args) {
        int selector = id % (DispatchSeed.get() ^ 0xed2504f1);
        Object result;
        // Selectors 3, 4, 5 and 7 return context, scope, token and principal respectively.
        if (selector != 3) {
            if (selector != 4) {
                if (selector != 5) {
                    if (selector != 7) {
                        // Starts at 0 and serves both as the equals result flag and as the hash
                        // contribution of a null token.
                        int flag = 0;
                        if (selector != 547) {
                            if (selector != 1168) {
                                if (selector != 2190) {
                                    // Selectors not handled here fall through to the superclass
                                    // dispatch rather than returning null.
                                    return super.dispatch(selector, args);
                                }
                                // The text interleaves decoded labels with principal, scope,
                                // context and token. Each is appended with
                                // StringBuilder.append(Object), which writes a null field as the
                                // text null.
                                StringBuilder builder = new StringBuilder()
                                        .append(LabelCodec.decode("",
                                        (short) (MaskSeed.get() ^ 0x1ab4))).append(principal)
                                        .append(PartCodec.decode("",
                                        (short) (StringSeed.get() ^ 0x2ccb), (short) (StringSeed.get() ^ 0x7520)))
                                        .append(this.scope)
                                        .append(NameCodec.decode("",
                                        (short) (DispatchSeed.get() ^ 0x759f), (short) (DispatchSeed.get() ^ 0x20f)))
                                        .append(this.context);
                                short base = (short) (DispatchSeed.get() ^ 0xda8);
                                short step = (short) (DispatchSeed.get() ^ 0xf85);
                                int[] codePoints = new int[36];
                                CodePointReader codes = new CodePointReader("");
                                int count = 0;
                                while (codes.hasNext()) {
                                    int codePoint = codes.next();
                                    CharMapper mapper = CharMapper.of(codePoint);
                                    codePoints[count] = mapper.encode(mapper.decode(codePoint)
                                            - (KeyTable.values[count % KeyTable.values.length] ^ count * step + base));
                                    count++;
                                }
                                result = builder.append(new String(codePoints, 0, count)).append(token)
                                        .append(FieldCodec.decode("", (short) (SaltSeed.get() ^ 0xffff8ebd),
                                        (short) (SaltSeed.get() ^ 0xffff8b8d))).toString();
                            } else {
                                // 0xf4243 equals 1000003, so for each field the hash is XORed with
                                // the field's hash and then multiplied by 1000003, with int
                                // overflow wrapping silently.
                                int principalHash = (principal.hashCode() ^ 0xf4243) * 1000003;
                                TimeoutProvider2 scope = this.scope;
                                // A null field contributes 0; for example a null scope leaves
                                // principalHash unchanged before the multiply.
                                int scopeHash = (principalHash ^ (scope == null ? 0 : scope.hashCode())) * 1000003;
                                NumericMetrics context = this.context;
                                int contextHash = (scopeHash ^ (context == null ? 0 : context.hashCode())) * 1000003;
                                AbstractTimeouts token = this.token;
                                // The last field is XORed in with no final multiply; flag is still
                                // 0 here, so a null token contributes 0.
                                result = contextHash ^ (token != null ? token.hashCode() : flag);
                            }
                        } else {
                            Object other = args[0];
                            // The same reference is equal at once. Otherwise other must be an
                            // OptionalProvider, so a SecureOperation can equal any
                            // OptionalProvider subclass whose four accessors return equal values.
                            if (other != this) {
                                if (other instanceof OptionalProvider) {
                                    OptionalProvider optionalProvider = (OptionalProvider) other;
                                    if (principal.equals(optionalProvider.getConfig())) {
                                        TimeoutProvider2 scope = this.scope;
                                        // Nullable fields are equal when both sides are null, and
                                        // otherwise by equals on this side's value.
                                        if (scope == null ? optionalProvider.createHandler() == null : scope.equals(optionalProvider.createHandler())) {
                                            NumericMetrics context = this.context;
                                            if (context == null ? optionalProvider.createStep() == null : context.equals(optionalProvider.createStep())) {
                                                AbstractTimeouts token = this.token;
                                                AbstractTimeouts otherToken = optionalProvider.createFallback();
                                                if (token == null ? otherToken == null : token.equals(otherToken)) {
                                                    flag = 1;
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                flag = 1;
                            }
                            // Boxed to Boolean so equals can unbox the Object result.
                            result = flag != 0;
                        }
                    } else {
                        result = principal;
                    }
                } else {
                    result = token;
                }
            } else {
                result = this.scope;
            }
        } else {
            result = this.context;
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        return (Boolean) invoke(83080, obj);
    }

    @Override
    public int hashCode() {
        return (Integer) invoke(233761);
    }

    @Override
    public String toString() {
        return (String) invoke(2190);
    }

    @Override
    NumericMetrics createStep() {
        return (NumericMetrics) invoke(222592);
    }

    @Override
    public Object dispatch(int id, Object... args) {
        // Overrides the superclass dispatch so outside calls reach this class's branches first,
        // with unhandled selectors forwarded upward.
        return invoke(id, args);
    }

    @Override
    TimeoutProvider2 createHandler() {
        return (TimeoutProvider2) invoke(40020);
    }

    @Override
    public RequirementSet getConfig() {
        return (RequirementSet) invoke(165073);
    }

    @Override
    AbstractTimeouts createFallback() {
        return (AbstractTimeouts) invoke(245103);
    }
}
