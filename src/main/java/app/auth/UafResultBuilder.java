/*
 * Collects a UAF status, an optional AuthKey payload and optional text, and builds a
 * StatusException from them. Storing branches assign their argument and return this. Status
 * rejects null. Building without a status throws IllegalStateException. Remainders this switch
 * does not handle are delegated to the superclass dispatch.
 */
package app.auth;

import ch.nevis.mobile.sdk.uafclient.UafStatusCode;

class UafResultBuilder
extends UafResponseBuilder {
    private AuthKey payload;
    private String text;
    private UafStatusCode status;

    private Object route(int n, Object ... objectArray2) {
        int index = n % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        switch (index) {
            case 1: {
                // Only status is required. Payload and text are passed on even if they were never
                // set.
                if (this.status == null) throw new IllegalStateException(LookupStrings.decodeWithKey("", (short)(SeedGenerator3.getSeed() ^ 0x46FF)) + LookupStrings.decodeWithShift("", (short)(RandomSource.nextInt2() ^ 0x11CF)));
                return new StatusException(this.status, this.payload, this.text);
            }
            case 2: {
                this.payload = (AuthKey)objectArray2[0];
                return this;
            }
            case 3: {
                this.text = (String)objectArray2[0];
                return this;
            }
            case 5: {
                // A null status is rejected when set, so the error surfaces at the call that
                // supplied it rather than at build time.
                UafStatusCode uafStatusCode = (UafStatusCode)objectArray2[0];
                if (uafStatusCode != null) {
                    this.status = uafStatusCode;
                    return this;
                }
                throw new NullPointerException(LookupStrings.decodeWithOffsets("", (short)(ConstantsA.getInt() ^ 0x1901), (short)(ConstantsA.getInt() ^ 0x415B)));
            }
        }
        // Forwards the reduced index, not n, to the superclass.
        return super.dispatch(index, objectArray2);
    }

    @Override
    public UafResponseBuilder withPayload(AuthKey uafOperation) {
        return (UafResponseBuilder)this.route(15008, uafOperation);
    }

    @Override
    public UafResponseBuilder withText(String string) {
        return (UafResponseBuilder)this.route(160067, string);
    }

    @Override
    public UafResponseBuilder withStatus(UafStatusCode uafStatusCode) {
        return (UafResponseBuilder)this.route(190081, uafStatusCode);
    }

    @Override
    public Object dispatch(int n, Object ... objectArray) {
        return this.route(n, objectArray);
    }

    @Override
    public UafMessage getResult() {
        return (UafMessage)this.route(175071, new Object[0]);
    }
}
