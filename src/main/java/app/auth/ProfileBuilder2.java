/*
 * Builder for a Descriptor made from a list of CredentialSet and a list of AuthenticatorMetadata.
 * It can start empty or be seeded from an existing Descriptor's items and steps. The two setters
 * reject null, and build returns a PendingOperationList only when both lists are present.
 * Otherwise build throws an IllegalStateException that names each missing list after a generated
 * prefix.
 */
package app.auth;

import java.util.List;

class ProfileBuilder2 extends RequestBuilder8 {
    private List<CredentialSet> attributes;
    private List<AuthenticatorMetadata> tokens;

    ProfileBuilder2(Descriptor descriptor) {
        // The seeding constructor stores whatever the descriptor returns, so a null from either
        // getter makes build fail until a setter replaces it.
        attributes = descriptor.getItems();
        tokens = descriptor.getSteps();
    }

    @Override
    public RequestBuilder8 withClaims(List<AuthenticatorMetadata> tokens) {
        return (RequestBuilder8) dispatchInternal(170071, new Object[]{tokens});
    }

    ProfileBuilder2() {
    }

    @Override
    public RequestBuilder8 withScopes(List<CredentialSet> attributes) {
        return (RequestBuilder8) dispatchInternal(97540, new Object[]{attributes});
    }

    @Override
    public Descriptor build() {
        return (Descriptor) dispatchInternal(147561, new Object[0]);
    }

    // Routes a call to the setter or build step selected by the key.
    private Object dispatchInternal(int dispatchKey, Object... dispatchArgs) {
        switch (dispatchKey % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                // A null list throws a NullPointerException and leaves the field as it was.
                if (((List) dispatchArgs[0]) != null) {
                    attributes = (List) dispatchArgs[0];
                    return this;
                } else {
                    String siteDecoded = ServiceProbe.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffffaed0));
                    throw new NullPointerException(siteDecoded);
                }
            case 2:
                // For example, a builder made with the no-argument constructor that has received
                // only the attributes list reaches the error path, and its message contains only
                // the tokens part.
                if (attributes != null && tokens != null) {
                    return new PendingOperationList(attributes, tokens);
                }
                StringBuilder stringBuilder = new StringBuilder();
                if (attributes == null) {
                    stringBuilder.append(RuntimeUtils.decode("", (short) (StateMixer.getSeedHash() ^ 0x7dc6), (short) (StateMixer.getSeedHash() ^ 0x7976)));
                }
                if (tokens == null) {
                    short callSiteKey = (short) (StateMixer.getSeedHash() ^ 0x2652);
                    short stepKey = (short) (StateMixer.getSeedHash() ^ 0x46b3);
                    int[] codePoints = new int[11];
                    CharCursor cursor = new CharCursor("");
                    int total = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharCodec charCodec = CharCodec.forCode(code);
                        // Each code point is shifted by a KeyTable entry chosen by its position
                        // modulo the table length. That entry is XORed with twice one seed-derived
                        // value plus the position times another.
                        codePoints[total] = charCodec.decodeChar(charCodec.encodeChar(code) + (KeyTable.keys[total % KeyTable.keys.length] ^ (callSiteKey + callSiteKey + (total * stepKey))));
                        total++;
                    }
                    stringBuilder.append(new String(codePoints, 0, total));
                }
                short offset = (short) (SeedGenerator2.getIntValue() ^ 0x5c54);
                short factor = (short) (SeedGenerator2.getIntValue() ^ 0x7321);
                int[] prefix = new int[28];
                CharCursor prefixCursor = new CharCursor("");
                int count = 0;
                while (prefixCursor.hasNext()) {
                    int prefixCode = prefixCursor.nextChar();
                    CharCodec prefixCodec = CharCodec.forCode(prefixCode);
                    // The prefix uses the same table lookup but subtracts the mixed value, which
                    // is count times factor plus offset.
                    prefix[count] = prefixCodec.decodeChar(prefixCodec.encodeChar(prefixCode) - (KeyTable.keys[count % KeyTable.keys.length] ^ (count * factor + offset)));
                    count++;
                }
                String decoded = new String(prefix, 0, count);
                throw new IllegalStateException(decoded + stringBuilder.toString());
            case 3:
                if (((List) dispatchArgs[0]) != null) {
                    tokens = (List) dispatchArgs[0];
                    return this;
                } else {
                    String siteDecoded2 = SdkBootstrap.buildText("", (short) (SeedGenerator3.getSeed() ^ 0xc33), (short) (SeedGenerator3.getSeed() ^ 0xd15));
                    throw new NullPointerException(siteDecoded2);
                }
            default:
                return null;
        }
    }

    /**
     * Exposes the dispatcher under the name dispatch, where sibling classes use invoke.
     */
    public Object dispatch(int dispatchKey, Object... dispatchArgs) {
        return dispatchInternal(dispatchKey, dispatchArgs);
    }
}
