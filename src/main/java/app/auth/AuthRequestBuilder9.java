/*
 * Collects the parts of a session request and turns them into a SessionInfoValue. Every typed
 * method and invoke pass a fixed selector to one private dispatch, which picks a branch from the
 * selector's remainder against a runtime seed. Setter branches each store one value and return the
 * builder for chaining, and one branch checks the stored values and builds. Any remainder with no
 * branch here goes to UriBuilder2.invoke. All required values must be set before the build branch
 * runs, or it throws.
 */
package app.auth;

class AuthRequestBuilder9 extends UriBuilder2 {
    /**
     * Required by the build branch. Its setter branch rejects null, so it stays null only until it
     * is set.
     */
    private AuthenticatorVersion endpoint;
    private String sessionId;
    private String clientId;
    private String redirectUri;
    private long timestamp;
    /**
     * Optional: no branch checks it for null, so it may reach the built value as null.
     */
    private String nonce;
    /**
     * Bit 1 records that a timestamp was set, because a primitive long has no null to test. No
     * branch in this class sets any other bit.
     */
    private byte flags;

    // Routes each call by the remainder of its selector; unknown ones go to the superclass.
    private Object dispatch(int selector, Object... params) {
        // The divisor comes from the runtime seed, so each selector below reaches a case only
        // through that seed value.
        int cmd = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (cmd) {
            case 1:
                // Builds only when the timestamp bit is set and all three required references are
                // present. sessionId and nonce are passed on even when null.
                if (flags == 1 && clientId != null && (redirectUri != null) && endpoint != null) {
                    return new SessionInfoValue(clientId, redirectUri, timestamp, endpoint, nonce, sessionId);
                }
                // Otherwise it adds one fragment for each missing value, so the exception names
                // every gap at once rather than only the first.
                StringBuilder sb = new StringBuilder();
                if (clientId == null) {
                    sb.append(ServiceProbe.decodeString("",
                            (short) (SeedGenerator2.getIntValue() ^ 0x7d1)));
                }
                if (redirectUri == null) {
                    sb.append(RuntimeUtils.decode("", (short) (RandomSource.nextInt2() ^ 0x63e9), (short) (RandomSource.nextInt2() ^ 0x61ae)));
                }
                if ((1 & flags) == 0) {
                    sb.append(ClassProbe.decodeString("",
                            (short) (SeedGenerator3.getSeed() ^ 0x9b), (short) (SeedGenerator3.getSeed() ^ 0x5162)));
                }
                if (endpoint == null) {
                    sb.append(EnvironmentChecker.decodeString("",
                            (short) (SeedGenerator.getSeedInt() ^ 0xffff8bbf), (short) (SeedGenerator.getSeedInt() ^ 0xffffe981)));
                }
                // Reached on every failed build check: a fixed prefix followed by the collected
                // fragments.
                throw new IllegalStateException(SdkBootstrap.buildText("",
                        (short) (ConstantsA.value() ^ 0x20fa), (short) (ConstantsA.value() ^ 0x6243)) + sb);
            case 2:
                // Unboxing cast: a non-Long argument throws ClassCastException, and a null one
                // throws NullPointerException before any field changes.
                timestamp = (Long) params[0];
                // Marks the timestamp as present, so a timestamp of zero still counts as set.
                flags |= 1;
                return this;
            case 3:
                // No null check here, unlike the required fields.
                nonce = (String) params[0];
                return this;
            case 4:
                sessionId = (String) params[0];
                return this;
            case 6:
                AuthenticatorVersion endpointVal = (AuthenticatorVersion) params[0];
                if (endpointVal == null) {
                    // An explicit null fails at this call rather than later, when the build branch
                    // runs.
                    throw new NullPointerException(
                        ProbeHelper.decodeString("",
                                (short) (SeedGenerator3.getSeed() ^ 0x5e16), (short) (SeedGenerator3.getSeed() ^ 0x6ec9)));
                }
                endpoint = endpointVal;
                return this;
            case 7:
                String redirectUriVal = (String) params[0];
                if (redirectUriVal == null) {
                    throw new NullPointerException(HostsFileParser.decodeString("", (short) (StateMixer.getHash() ^ 0x5955)));
                }
                redirectUri = redirectUriVal;
                return this;
            case 8:
                String clientIdVal = (String) params[0];
                if (clientIdVal == null) {
                    throw new NullPointerException(
                        CipherHelper.decodeString("",
                                (short) (SeedGenerator2.getIntValue() ^ 0x5973), (short) (SeedGenerator2.getIntValue() ^ 0x2b83)));
                }
                clientId = clientIdVal;
                return this;
            default:
                // Passes the reduced remainder, not the original selector, to the superclass.
                return super.invoke(cmd, params);
        }
    }

    @Override
    public BaseSerializedItem baseUri() {
        return (BaseSerializedItem) dispatch(112546);
    }

    @Override
    public UriBuilder2 path(String path) {
        return (UriBuilder2) dispatch(140060, path);
    }

    @Override
    public UriBuilder2 query(String query) {
        return (UriBuilder2) dispatch(105049, query);
    }

    /**
     * Public entry with the same routing as the typed methods, for callers that only hold a
     * selector.
     */
    @Override
    public Object invoke(int selector, Object... params) {
        return dispatch(selector, params);
    }

    @Override
    public UriBuilder2 fragment(String fragment) {
        return (UriBuilder2) dispatch(172577, fragment);
    }

    @Override
    public UriBuilder2 setPort(long port) {
        return (UriBuilder2) dispatch(27513, port);
    }

    @Override
    public UriBuilder2 host(String host) {
        return (UriBuilder2) dispatch(220091, host);
    }

    @Override
    public UriBuilder2 scheme(AuthenticatorVersion scheme) {
        return (UriBuilder2) dispatch(132559, scheme);
    }
}
