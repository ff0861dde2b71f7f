/*
 * Builder for AuthOperation values; it can start empty or copy type, items, count and result from
 * an existing operation. Setters for scope, entries, policy and limit all go through one selector
 * dispatch. Scope and entries reject null with NullPointerException, while limit and policy accept
 * null. The build branch throws IllegalStateException naming each required field still unset,
 * otherwise it returns a RedeemResultSnapshot of the four values.
 */
package app.auth;

import java.util.List;

final class ValidatedRequestBuilder extends ProviderRequest {

    private ProviderKey scope;
    private List<HeaderEntry> entries;
    private Integer limit;
    private BiometricMarker policy;

    ValidatedRequestBuilder() {
    }

    /**
     * Fills all four fields from op, so build succeeds whenever op's type and items are not null.
     */
    ValidatedRequestBuilder(AuthOperation op) {
        this.scope = op.getType();
        this.entries = op.getItems();
        this.limit = op.getCount();
        this.policy = op.getResult();
    }

    private Object dispatch(int selector, Object... args) {
        int operation = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (operation) {
            default: {
                // The default branch is written first, but the explicit cases below still match
                // first; it forwards the reduced remainder.
                return super.invoke(operation, args);
            }
            case 3: {
                List<HeaderEntry> entries = (List<HeaderEntry>) args[0];
                // The null check comes before the assignment, so a rejected call leaves the
                // earlier entries unchanged.
                if (entries == null) {
                    short key = (short) (StateMixer.getSeedHash() ^ 3793);
                    int[] codePoints = new int[15];
                    CharCursor cursor = new CharCursor("");
                    int idx = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(c);
                        codePoints[idx] = codec.decodeChar(key + key + key + idx + codec.encodeChar(c));
                        idx++;
                    }
                    throw new NullPointerException(new String(codePoints, 0, idx));
                }
                this.entries = entries;
                return this;
            }
            case 4: {
                BiometricMarker policy = (BiometricMarker) args[0];
                this.policy = policy;
                return this;
            }
            case 5: {
                // A null limit is stored as it is; build treats limit as optional.
                this.limit = (Integer) args[0];
                return this;
            }
            case 7: {
                ProviderKey scope = (ProviderKey) args[0];
                // Like entries, scope is checked before assignment, so a failed call keeps the
                // previous scope.
                if (scope == null) {
                    short key = (short) (SeedGenerator3.getSeed() ^ 19037);
                    int[] codePoints = new int[16];
                    CharCursor cursor = new CharCursor("");
                    int idx = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(c);
                        codePoints[idx] = codec.decodeChar(codec.encodeChar(c) - (key + idx));
                        idx++;
                    }
                    throw new NullPointerException(new String(codePoints, 0, idx));
                }
                this.scope = scope;
                return this;
            }
            case 2: {
                // Only scope and entries are required. Example: a builder copied from an operation
                // with items but no type reports just the scope text.
                if (this.scope == null || this.entries == null) {
                    StringBuilder missingFields = new StringBuilder();
                    if (this.scope == null) {
                        missingFields.append(CipherHelper.decodeString("", (short) (SaltSource.value() ^ 8330), (short) (SaltSource.value() ^ 1757)));
                    }
                    if (this.entries == null) {
                        short key = (short) (SeedGenerator3.getSeed() ^ 2178);
                        int[] codePoints = new int[11];
                        CharCursor cursor1 = new CharCursor("");
                        int idx1 = 0;
                        while (cursor1.hasNext()) {
                            int c = cursor1.nextChar();
                            CharCodec codec = CharCodec.forCode(c);
                            codePoints[idx1] = codec.decodeChar(codec.encodeChar(c) - (key ^ idx1));
                            idx1++;
                        }
                        missingFields.append(new String(codePoints, 0, idx1));
                    }
                    throw new IllegalStateException(ChecksumUtils.decodeString("", (short) (EntropySource.randomInt() ^ 7398)) + missingFields);
                }
                // Limit and policy are passed through unchecked and may be null.
                return new RedeemResultSnapshot(this.scope, this.entries, this.limit, this.policy);
            }
        }
    }

    @Override
    ProviderRequest forKeyInternal(BiometricMarker policy) {
        return (ProviderRequest) dispatch(110048, new Object[]{policy});
    }

    @Override
    public ProviderRequest withEntries(List<HeaderEntry> entries) {
        return (ProviderRequest) dispatch(190079, new Object[]{entries});
    }

    @Override
    public AuthOperation build() {
        return (AuthOperation) dispatch(127553, new Object[0]);
    }

    @Override
    public Object invoke(int arg0, Object... args) {
        return dispatch(arg0, args);
    }

    @Override
    ProviderRequest forIdInternal(Integer limit) {
        return (ProviderRequest) dispatch(187580, new Object[]{limit});
    }

    @Override
    public ProviderRequest withOptions(ProviderKey scope) {
        return (ProviderRequest) dispatch(105049, new Object[]{scope});
    }
}
