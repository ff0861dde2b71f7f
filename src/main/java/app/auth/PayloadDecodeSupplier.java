package app.auth;

/**
 * Supplier implementation that performs decoding of an out-of-band payload.
 */
public final class PayloadDecodeSupplier implements ValueSupplier3 {

    public final OperationsImpl payload;

    public PayloadDecodeSupplier(OperationsImpl payload) {
        this.payload = payload;
    }

    /**
     * Retrieves the decoded payload.
     *
     * @return decoded payload from {@link OperationsImpl#outOfBandPayloadDecode()}.
     */
    @Override
    public final Object get() {
        // decoding happens when this supplier is invoked
        return payload.outOfBandPayloadDecode();
    }

    public Object dispatch(int i, Object... os) {
        if (i % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 647) {
            return null;
        }
        return payload.outOfBandPayloadDecode();
    }
}
