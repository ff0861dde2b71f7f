/*
 * Base for UAF authentication responses, holding a required UAF response string and an optional
 * context. Its dispatch handles the getters, equality, hashing, string form and the creation of a
 * SessionRequestBuilder2, and sends every other reduced code to the superclass's dispatch.
 * Equality and hashing treat a null context as a valid value.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

abstract class UafResponseImpl extends AuthResponse2 {

    private final String uafResponse;
    private final String context;

    /**
     * uafResponse must be non-null, while context may be null; equals, hashCode and toString all
     * allow for a null context.
     */
    UafResponseImpl(final String uafResponse,
                    final String context) {
        if (uafResponse == null) {
            throw new NullPointerException(ArgumentDecoder.decode("", (short) (CharSeed.getSeed() ^ 0x4da9),
                    (short) (CharSeed.getSeed() ^ 0x49de)));
        }
        this.uafResponse = uafResponse;
        this.context = context;
    }

    // Operation codes are reduced modulo a runtime key; unknown codes go to the superclass.
    public Object dispatch(int op, Object... args) {
        Object result = null;
        // The reduced index, not the raw code, is what the default branch hands to super.dispatch,
        // so the superclass receives the already-reduced value.
        int index = op % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (index) {
            case 2:

                result = this.context;
                break;
            case 3:

                // Creates a new builder on every call, each seeded from this response.
                result = new SessionRequestBuilder2(this);
                break;
            case 4:

                result = this.uafResponse;
                break;
            // Compares with any AuthResponse2 through its getters, so instances of different
            // subclasses are equal when their UAF response and context match.
            case 547:{
                boolean eq = false;

                Object other = args[0];
                if (other == this) {
                    eq = true;
                } else if (other instanceof AuthResponse2) {
                    AuthResponse2 that = (AuthResponse2) other;
                    eq = uafResponse.equals(that.getUafResponse())
                            && (context == null ? that.getContext() == null : context.equals(that.getContext()));
                }
                result = eq;
                break;
            }
            case (1168):
                // A null context contributes 0. For example, with uafResponse hash h and no
                // context, the result is (1000003 ^ h) * 1000003.
                result = (1000003 ^ uafResponse.hashCode()) * 1000003 ^ (context != null ? context.hashCode() : 0);
                break;
            case 2190:

                StringBuilder sb = new StringBuilder();
                sb.append(HeadingDecoder.decode("", (short) (SeedGenerator3.getSeed() ^ 0x39ee),
                        (short) (SeedGenerator3.getSeed() ^ 0x4518)));
                sb.append(uafResponse);
                sb.append(WordDecoder.decode("", (short) (XorSeed.getSeed() ^ 0x62ce)));
                // StringBuilder.append writes a null context as the text "null".
                sb.append(context);
                sb.append(PairedKeyDecoder.decode("", (short) (SeedGenerator3.getSeed() ^ 0x47d8),
                        (short) (SeedGenerator3.getSeed() ^ 0x35fd)));
                result = sb.toString();
                break;
            default:
                result = super.dispatch(index, args);
        }
        return result;
    }


    @Override
    @SerializedName("uafResponse")
    public String getUafResponse() {
        return (String) dispatch(42521);
    }

    @Override
    @SerializedName("context")
    public String getContext() {
        return (String) dispatch(7505);
    }

    @Override
    public AbstractResolver getDetails() {
        return (AbstractResolver) dispatch(30015);
    }

    @Override
    public boolean equals(Object other) {
        return (boolean) dispatch(108090, other);
    }

    @Override
    public int hashCode() {
        return (int) dispatch(68695);
    }

    @Override
    public String toString() {
        return (String) dispatch(64715);
    }

        /**
         * Because dispatch is public and falls back to the superclass, invoke can reach both this
         * class's cases and the inherited ones.
         */
        public Object invoke(int opcode, Object... args) {
        return dispatch(opcode, args);
    }
}
