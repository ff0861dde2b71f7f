/*
 * Abstract UAF message value holding a required status code, an optional operation and an optional
 * request string. Its accessors, equals, hashCode and toString all run through one seed-keyed
 * dispatch. A reduced code that matches none of its cases goes to the parent's invoke, so the
 * parent answers ids this class does not handle. Equality and hashing cover the same three fields.
 */
package app.auth;

import ch.nevis.mobile.sdk.uafclient.UafStatusCode;

import com.google.gson.annotations.SerializedName;

abstract class UafResponse2
extends UafMessage {
    private final UafStatusCode statusCode;
    private final AuthKey operation;
    private final String request;

    // Routes each accessor through an operation code reduced by the runtime seed.
    private Object dispatch(int id, Object ... args) {
        int code = id % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        boolean equal = true;
        switch (code) {
            default: {
                // The already-reduced code, not the original id, is what the parent's invoke
                // receives.
                return super.invoke(code, args);
            }
            case 2190: {
                // Each field is appended after a label obtained from a helper call, and one
                // further label is assembled below from code points.
                StringBuilder builder = new StringBuilder().append(DecodingHelper.decodeString("", (short)(-29633 ^ SeedGenerator.getSeedInt()))).append((Object)this.statusCode).append(ReflectionUtils.transformText("", (short)(5484 ^ SeedGenerator2.getIntValue()))).append((Object)this.operation);
                short first = (short)(-21548 ^ MersenneRandom.nextInt());
                short second = (short)(-811 ^ MersenneRandom.nextInt());
                int[] codePoints = new int[21];
                CodePointIterator iterator = new CodePointIterator("");
                int count = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    codePoints[count] = codec.encode(codec.decode(codePoint) - (first + count) - second);
                    count++;
                }
                return builder.append(new String(codePoints, 0, count)).append(this.request).append(CipherHelper2.decodeText("", (short)(-29236 ^ MersenneRandom.nextInt()))).toString();
            }
            case 1168: {
                // Combines status, operation and request with the multiplier 1000003; 0xF4243 is
                // the same number in hex. A null operation or request contributes 0. statusCode
                // needs no null check because the constructor rejects null.
                return ((this.statusCode.hashCode() ^ 0xF4243) * 1000003 ^ (this.operation == null ? 0 : this.operation.hashCode())) * 1000003 ^ (this.request == null ? 0 : this.request.hashCode());
            }
            case 547: {
                Object other = args[0];
                if (other != this) {
                    // Any UafMessage can compare equal, judged through its getters, so a different
                    // subclass holding the same three values is equal.
                    if (!(other instanceof UafMessage)) {
                        equal = false;
                    } else {
                        UafMessage uafMessage = (UafMessage)other;
                        // A null operation or request matches only null on the other side, while
                        // non-null values are compared with equals.
                        if (!this.statusCode.equals((Object)uafMessage.getStatusCode()) || !(this.operation == null ? uafMessage.getOp() == null : this.operation.equals((Object)uafMessage.getOp())) || (this.request == null ? uafMessage.getUafRequest() != null : !this.request.equals(uafMessage.getUafRequest()))) {
                            equal = false;
                        }
                    }
                }
                return equal;
            }
            case 4: {
                return this.statusCode;
            }
            case 2: {
                return this.request;
            }
            // Case 1 falls through to returning the operation.
            case 1: 
        }
        return this.operation;
    }

    @Override
    @SerializedName(value="op")
    public AuthKey getOp() {
        return (AuthKey)this.dispatch(20009, new Object[0]);
    }

    @Override
    @SerializedName(value="uafRequest")
    public String getUafRequest() {
        return (String)this.dispatch(95040, new Object[0]);
    }

    UafResponse2(UafStatusCode uafStatusCode, AuthKey uafOperation, String request) {
        // Rejecting a null status code here lets equals and hashCode call its methods without a
        // guard; operation and request may be null.
        if (uafStatusCode == null) {
            throw new NullPointerException(ReflectionChecks.decodeString("", (short)(6219 ^ SeedGenerator2.getIntValue())));
        }
        this.statusCode = uafStatusCode;
        this.operation = uafOperation;
        this.request = request;
    }

    @Override
    public Object invoke(int id, Object ... args) {
        return this.dispatch(id, args);
    }

    public boolean equals(Object object) {
        return (Boolean)this.dispatch(28058, object);
    }

    public int hashCode() {
        return (Integer)this.dispatch(193745, new Object[0]);
    }

    @Override
    public UafStatusCode getStatusCode() {
        return (UafStatusCode)this.dispatch(65030, new Object[0]);
    }

    @Override
    public String toString() {
        return (String)this.dispatch(164755, new Object[0]);
    }
}
