package app.auth;

/**
 * Abstract builder for an operation chain that collects its parts and
 * resolves them into an {@link OperationRequestBase}.
 */
public abstract class OperationChain {

    /**
     * Hook that attaches the source part.
     *
     * @param instruction the source part
     * @return the resulting chain
     */
    abstract OperationChain chainFromSource(KeyMaterial instruction);

    /**
     * Hook that attaches the record part.
     *
     * @param descriptor the record part
     * @return the resulting chain
     */
    abstract OperationChain chainFromRecord(EncodedKey descriptor);

    /**
     * Hook that attaches the request part.
     *
     * @param request the request part
     * @return the resulting chain
     */
    abstract OperationChain chainFromRequest(SealedPayloadBase request);

    /**
     * Attaches the spec part.
     *
     * @param spec the spec part
     * @return the resulting chain
     */
    public abstract OperationChain chainFromSpec(TlvMessage spec);

    /**
     * Retrieves the collected request from this chain.
     *
     * @return the collected request
     */
    public abstract OperationRequestBase fetchPrimary();

    /**
     * Attaches the source part.
     *
     * @param instruction the source part
     * @return the resulting chain
     */
    public OperationChain withSource(final KeyMaterial instruction) {
        return chainFromSource(instruction);
    }

    /**
     * Attaches the record part.
     *
     * @param instruction the record part
     * @return the resulting chain
     */
    public OperationChain withRecord(final EncodedKey instruction) {
        return chainFromRecord(instruction);
    }

    /**
     * Attaches the request part.
     *
     * @param request the request part
     * @return the resulting chain
     */
    public OperationChain withRequest(final SealedPayloadBase request) {
        return chainFromRequest(request);
    }

    /**
     * Returns the collected request after checking that exactly one of its
     * optional parts is present.
     *
     * @return the collected request
     * @throws AuthClientException2 if not exactly one part is present
     */
    public OperationRequestBase resolve() throws AuthClientException2 {
        final OperationRequestBase config = fetchPrimary();

        int presence = 0;
        if (config.getOptionalPart().isPresent()) {
            presence++;
        }
        if (config.getOptionalExtension().isPresent()) {
            presence++;
        }
        if (config.getOptionalCore().isPresent()) {
            presence++;
        }

        // exactly one part must be present
        if (presence != 1) {
            Logger.info(OperationRequestBase.getLabel(), ErrorCode.category.toText());
            final StringBuilder message = new StringBuilder();
            final short key = (short) (StateMixer.getSeedHash() ^ 0x5E79);
            final int[] codes = new int[31];
            final CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                final int codePoint = iterator.next();
                final CharTransform transform = CharTransform.of(codePoint);
                codes[index] = transform.fromValue(key + key + index + transform.toValue(codePoint));
                index++;
            }
            final String text = message.append(new String(codes, 0, index)).append(presence)
                    .append(StringDecryptor.decodeWithKey("",
                            (short) (SeedGenerator2.getIntValue() ^ 0x27AF))).toString();
            throw new AuthClientException2(ErrorCode.defaultCode, text);
        }

        return config;
    }
}
