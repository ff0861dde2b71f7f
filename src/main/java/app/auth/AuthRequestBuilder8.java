/*
 * Accumulates an application id, a user id and an optional facet id through fluent setters and
 * turns them into a ServiceCredentials via build(). withHost stores the application id and
 * withScheme the user id, and both reject null at once. withQuery stores the facet id and accepts
 * null. build() must come after both required setters; otherwise it throws instead of returning.
 * dispatch lets callers reach these members by an integer key.
 */
package app.auth;

class AuthRequestBuilder8 extends RequestBuilder16 {
    private String appId;
    private String userId;
    private String facetId;

    @Override
    public TargetConfig build() {
        // Both required ids are checked together so the thrown message can name every missing
        // field, appended in the order application id then user id.
        if (appId == null || userId == null) {
            StringBuilder missingFields = new StringBuilder();
            if (appId == null) {
                missingFields.append(ClassProbe.decodeString("", (short) (KeySourceE.nextInt() ^ 0xffff8750), (short) (KeySourceE.nextInt() ^ 0xfffffd8f)));
            }
            if (userId == null) {
                missingFields.append(EnvironmentChecker.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x2238), (short) (StateMixer.getSeedHash() ^ 0x6772)));
            }
            // Decode the embedded message prefix
            short base = (short) (StateMixer.getSeedHash() ^ 0x79fb);
            short offset = (short) (StateMixer.getSeedHash() ^ 0x4783);
            int[] codePoints = new int[28];
            CharIterator iterator = new CharIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int c = iterator.nextChar();
                CharCodec codec = CharCodec.of(c);
                // Each output code point adds its position to the input value, so the same input
                // character gives different results at different positions.
                codePoints[count] = codec.fromInt(base + count + codec.toInt(c) + offset);
                count++;
            }
            throw new IllegalStateException(new String(codePoints, 0, count) + missingFields);
        }
        // facetId may still be null here, since withQuery never checks it.
        return new ServiceCredentials(appId, userId, facetId);
    }

    @Override
    public RequestBuilder16 withHost(String appId) {
        if (appId == null) {
            throw new NullPointerException(StringUnmasker.unmask("", (short) (StateMixer.getSeedHash() ^ 0x3e49), (short) (StateMixer.getSeedHash() ^ 0xb6f)));
        }
        this.appId = appId;
        return this;
    }

    @Override
    public RequestBuilder16 withScheme(String userId) {
        if (userId == null) {
            throw new NullPointerException(HostsFileParser.decodeString("", (short) (KeyProviderC.getSeedInt() ^ 0xffff9fc1)));
        }
        this.userId = userId;
        return this;
    }

    @Override
    public RequestBuilder16 withQuery(String facetId) {
        this.facetId = facetId;
        return this;
    }

    // Routes an operation key to the matching member
    @Override
    public Object dispatch(int key, Object ... args) {
        // The key is reduced modulo a runtime value; Java's % keeps the sign of the dividend, so a
        // negative key yields a zero or negative index that matches no case.
        int index = key % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (index) {
            case 1: {
                return this.build();
            }
            case 2: {
                return this.withHost((String)args[0]);
            }
            case 3: {
                return this.withQuery((String)args[0]);
            }
            case 4: {
                return this.withScheme((String)args[0]);
            }
        }
        // The reduced index, not the original key, is passed on.
        return super.dispatch(index, args);
    }
}
