/*
 * Collects an attestation, facet id, app id, username and challenge list, then builds a
 * RegistrationPayload from them. Every public method passes a fixed selector and its arguments
 * into the private route method. The branch that route runs is the remainder of that selector
 * divided by a seed-derived value. Storing branches return the builder for chaining. The building
 * branch requires attestation, facet id and challenges, while app id and username may stay null.
 */
package app.auth;

import java.util.List;

class AuthRequestBuilder4
extends RequestBuilder11 {
    /**
     * Required for building. The branch that stores it rejects a null list with
     * NullPointerException.
     */
    private List<HeaderEntry> challenges;
    private ShortPair2 attestation;
    /**
     * The username and appId branches store their argument without a null check, so these fields
     * can reach the payload as null.
     */
    private String username;
    private String appId;
    private String facetId;

    /**
     * Storing branches read objectArray2[0], assign it and break to return this. The building
     * branch returns a payload or throws. Any remainder without a case returns null, which the
     * public methods' casts pass through unchanged.
     */
    private Object route(int n, Object ... objectArray2) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1: {
                this.appId = (String)objectArray2[0];
                break;
            }
            case 2: {
                // All three required fields must be non-null for a payload to be returned. appId
                // and username are passed through even when null.
                if (this.attestation != null && this.facetId != null && this.challenges != null) {
                    return new RegistrationPayload(this.attestation, this.facetId, this.appId, this.username, this.challenges);
                }
                // One message fragment is appended for each missing required field, so a single
                // exception reports all of them. For example, a missing attestation and missing
                // challenges append two fragments.
                StringBuilder stringBuilder = new StringBuilder();
                if (this.attestation == null) {
                    short s3 = (short)(SeedGenerator3.getSeed() ^ 0x6BFB);
                    int[] nArray = new int[8];
                    CodePointIterator iterator = new CodePointIterator("");
                    int n7 = 0;
                    while (iterator.hasNext()) {
                        int c = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(c);
                        // Each code point is shifted back by three times the key plus its position
                        // before it is turned back into a character.
                        nArray[n7] = codec.decodeChar(codec.encodeChar(c) - (s3 + s3 + s3 + n7));
                        n7++;
                    }
                    stringBuilder.append(new String(nArray, 0, n7));
                }
                if (this.facetId == null) {
                    short s5 = (short)(MersenneRandom.nextInt() ^ 0xFFFF8F99);
                    int[] nArray = new int[10];
                    CodePointIterator iterator = new CodePointIterator("");
                    int n9 = 0;
                    while (iterator.hasNext()) {
                        int c = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(c);
                        nArray[n9] = codec.decodeChar(codec.encodeChar(c) - (s5 + s5 + n9));
                        n9++;
                    }
                    stringBuilder.append(new String(nArray, 0, n9));
                }
                if (this.challenges == null) {
                    stringBuilder.append(LookupStrings.decodeWithOffsets("", (short)(MersenneRandom.nextInt() ^ 0xFFFF9BEC), (short)(MersenneRandom.nextInt() ^ 0xFFFFA923)));
                }
                // The exception text is a decoded prefix followed by the fragments gathered above.
                throw new IllegalStateException(ErrorStrings.decode("", (short)(MersenneRandom.nextInt() ^ 0xFFFFCC21)) + stringBuilder);
            }
            case 3: {
                // The cast is unchecked, so a list holding another element type is not detected
                // here.
                List<HeaderEntry> challenges = (List<HeaderEntry>)objectArray2[0];
                if (challenges != null) {
                    this.challenges = challenges;
                    break;
                }
                throw new NullPointerException(TranslationCache.decodeWithMaskAndOffsets("", (short)(StateMixer.getSeedHash() ^ 0x9DE), (short)(StateMixer.getSeedHash() ^ 0x175C)));
            }
            case 4: {
                String string2 = (String)objectArray2[0];
                if (string2 != null) {
                    this.facetId = string2;
                    break;
                }
                throw new NullPointerException(RuntimeUtils.decode("", (short)(SeedGenerator3.getSeed() ^ 0x3DF), (short)(SeedGenerator3.getSeed() ^ 0x67EC)));
            }
            case 5: {
                this.username = (String)objectArray2[0];
                break;
            }
            case 6: {
                ShortPair2 shortPair22 = (ShortPair2)objectArray2[0];
                if (shortPair22 != null) {
                    this.attestation = shortPair22;
                    break;
                }
                throw new NullPointerException(FallbackKeyProvider.decodeWithMaskOffsets("", (short)(EntropySource.randomInt() ^ 0x5EBC), (short)(EntropySource.randomInt() ^ 0x1EEC)));
            }
            default: {
                return null;
            }
        }
        // Storing branches break to this point so that chained calls keep working on the same
        // builder.
        return this;
    }

    @Override
    public RequestBuilder11 setUsername(String string) {
        return (RequestBuilder11)this.route(27516, string);
    }

    @Override
    public RequestBuilder11 setChallenges(List<HeaderEntry> list) {
        return (RequestBuilder11)this.route(57526, list);
    }

    @Override
    public RequestBuilder11 setAttestation(ShortPair2 shortPair2) {
        return (RequestBuilder11)this.route(217593, shortPair2);
    }

    /**
     * Exposes route unchanged, so a caller holding a raw selector reaches the same branches as the
     * named methods.
     */
    @Override
    public Object dispatch(int n, Object ... objectArray) {
        return this.route(n, objectArray);
    }

    @Override
    public RequestBuilder11 setFacetId(String string) {
        return (RequestBuilder11)this.route(60028, string);
    }

    @Override
    public RequestBuilder11 setAppId(String string) {
        return (RequestBuilder11)this.route(230093, string);
    }

    @Override
    public AppDescriptor build() {
        // Passes an empty argument array because the building branch reads only fields.
        return (AppDescriptor)this.route(220090, new Object[0]);
    }

    /**
     * Returns value unchanged and ignores key.
     */
    public static String decodeString(String value, short key) {
        return value;
    }
}
