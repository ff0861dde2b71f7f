/*
 * Immutable value for a dispatch request: signing target id, request id, creation time, operation,
 * key ids and target ids, with Gson serialized names on its getters. The constructor rejects null
 * in any object argument by throwing NullPointerException with a message produced by a decoding
 * routine. Getters, equals, hashCode and toString each pass a code to one dispatch switch. That
 * switch picks a case by the code's remainder modulo a seed-derived divisor, and the case either
 * returns one field or computes a result from all six.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

import java.util.Set;

abstract class DispatchRequestValue extends Envelope {

    /**
     * Every object field is checked for null before it is assigned, so none is null after
     * construction; the hash and equality cases rely on this when they call methods on the fields.
     */
    private final String signingDispatchTargetId;
    private final String requestId;
    private final long creationTime;
    private final AuthenticatorVersion operation;
    private final Set<String> keyIds;
    private final Set<String> dispatchTargetIds;

    /**
     * Constructor.
     *
     * @param signingDispatchTargetId The Signing Dispatcher ID.
     * @param requestId               The Request ID.
     * @param creationTime            The creation time in epoch milliseconds.
     * @param operation               The operation.
     * @param keyIds                  The key IDs.
     * @param dispatchTargetIds       The dispatch targets IDs.
     */
    DispatchRequestValue(final String signingDispatchTargetId,
                         final String requestId,
                         final long creationTime,
                         final AuthenticatorVersion operation,
                         final Set<String> keyIds,
                         final Set<String> dispatchTargetIds) {
        // Checks run in argument order, so the first null argument decides which message is
        // thrown.
        if (signingDispatchTargetId == null) {
            // Builds the message one code point at a time, shifting each down by a table entry
            // XORed with a seed-derived key plus the position. The buffer holds at most 28 code
            // points.
            final short key = (short) (RandomSource.nextInt2() ^ 0x7446);
            final int[] codePoints = new int[28];
            final CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                final int codePoint = reader.next();
                final CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[index] = codec.fromOrdinal(codec.toOrdinal(codePoint)
                        - (KeyTable.values[index % KeyTable.values.length] ^ (key + index)));
                index++;
            }
            throw new NullPointerException(new String(codePoints, 0, index));
        }
        this.signingDispatchTargetId = signingDispatchTargetId;
        if (requestId == null) {
            // Same scheme with a different key and an offset of key XOR position, into a buffer of
            // at most 14 code points.
            final short key = (short) (SeedGenerator3.getSeed() ^ 0x22a1);
            final int[] codePoints = new int[14];
            final CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                final int codePoint = reader.next();
                final CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[index] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (key ^ index));
                index++;
            }
            throw new NullPointerException(new String(codePoints, 0, index));
        }
        this.requestId = requestId;
        // The time is a primitive long, so it needs no null check and any value, including zero or
        // a negative one, is accepted.
        this.creationTime = creationTime;

        if (operation == null) {
            // The last three checks take their messages from decoder helpers given seed-derived
            // keys instead of from inline loops.
            throw new NullPointerException(PairDecoder.decode("",
                    (short) (ConstantsA.constant() ^ 0x1ad3),
                    (short) (ConstantsA.constant() ^ 0x513b)));
        }
        this.operation = operation;
        if (keyIds == null) {
            throw new NullPointerException(SlideDecoder.decode("",
                    (short) (MersenneRandom.nextInt() ^ 0xffff8703)));
        }
        this.keyIds = keyIds;
        if (dispatchTargetIds == null) {
            throw new NullPointerException(DualKeyDecoder.decode("",
                    (short) (MersenneRandom.nextInt() ^ 0xffffaf30),
                    (short) (MersenneRandom.nextInt() ^ 0xffffeafe)));
        }
        this.dispatchTargetIds = dispatchTargetIds;
    }


    private Object dispatch(
        final int _dispatchCase,
        final Object... _dispatchArgs
    ) {
        // Routes an encoded member id to its implementation.
        switch (_dispatchCase % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            // The six single-field cases each return their field unchanged. The time comes back
            // boxed as a Long, which the long getter unboxes.
            case 2389: {
                Object _result = 
                    signingDispatchTargetId;
                return _result;
            }
            case 2371: {
                Object _result = 
                    requestId;
                return _result;
            }
            case 410: {
                Object _result = 
                    creationTime;
                return _result;
            }
            case 2440: {
                Object _result = 
                    operation;
                return _result;
            }
            case 2: {
                Object _result = 
                    keyIds;
                return _result;
            }
            case 1: {
                Object _result = 
                    dispatchTargetIds;
                return _result;
            }
            case 2190: {
                // The text lists the fields in declaration order (signing id, request id, time,
                // operation, key ids, target ids), each after a decoded label, and ends with a
                // decoded suffix.
                final StringBuilder builder = new StringBuilder()
                    .append(StrideDecoder.decode("", (short) (ConstantsA.constant() ^ 0x6e97)))
                    .append(signingDispatchTargetId)
                    .append(DriftDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0x5b7a)))
                    .append(requestId)
                    .append(ShiftDecoder.decode("", (short) (SeedGenerator3.getSeed() ^ 0x79a6)))
                    .append(creationTime)
                    .append(TwinKeyDecoder.decode("",
                        (short) (EntropySource.randomInt() ^ 0x418f),
                        (short) (EntropySource.randomInt() ^ 0x5c43)))
                    .append(operation);

                // Each label code point is shifted up by twice the key plus its position, into a
                // buffer of at most 9 code points.
                final short keyIdsKey = (short) (EntropySource.randomInt() ^ 0x42bc);
                final int[] keyIdsLabel = new int[9];
                final CodePointReader keyIdsReader = new CodePointReader("");
                int keyIdsIndex = 0;
                while (keyIdsReader.hasNext()) {
                    final int codePoint = keyIdsReader.next();
                    final CharCodec codec = CharCodec.forCodePoint(codePoint);
                    keyIdsLabel[keyIdsIndex] = codec.fromOrdinal(
                        keyIdsKey + keyIdsKey + keyIdsIndex + codec.toOrdinal(codePoint));
                    keyIdsIndex++;
                }
                builder.append(new String(keyIdsLabel, 0, keyIdsIndex)).append(keyIds);

                final short targetsKey = (short) (MersenneRandom.nextInt() ^ 0xffff83c5);
                final int[] targetsLabel = new int[20];
                final CodePointReader targetsReader = new CodePointReader("");
                int targetsIndex = 0;
                while (targetsReader.hasNext()) {
                    final int codePoint = targetsReader.next();
                    final CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Each code point is shifted down by three times the key plus its position,
                    // into a buffer of at most 20 code points.
                    targetsLabel[targetsIndex] = codec.fromOrdinal(codec.toOrdinal(codePoint)
                        - (targetsKey + targetsKey + targetsKey + targetsIndex));
                    targetsIndex++;
                }
                builder.append(new String(targetsLabel, 0, targetsIndex)).append(dispatchTargetIds);

                final short suffixKey = (short) (ConstantsA.constant() ^ 0x820);
                final int[] suffix = new int[1];
                final CodePointReader suffixReader = new CodePointReader("");
                int suffixIndex = 0;
                while (suffixReader.hasNext()) {
                    final int codePoint = suffixReader.next();
                    final CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // The suffix buffer holds a single code point, shifted down by twice the key
                    // plus its position.
                    suffix[suffixIndex] = codec.fromOrdinal(codec.toOrdinal(codePoint)
                        - (suffixKey + suffixKey + suffixIndex));
                    suffixIndex++;
                }
                Object _result = 
                    builder.append(new String(suffix, 0, suffixIndex)).toString();
                return _result;
            }
            case 1168: {
                Object _result = 
                    (int)(((((((((((
                    signingDispatchTargetId.hashCode()
                    ^ 1000003)
                    * 1000003)
                    ^ requestId.hashCode())
                    * 1000003)
                    ^ (int) (creationTime
                    ^ (creationTime >>> 32)))
                    * 1000003)
                    ^ operation.hashCode())
                    * 1000003)
                    ^ keyIds.hashCode())
                    * 1000003)
                    ^ dispatchTargetIds.hashCode());
                return _result;
            }
            case 547: {
                Object _result = 
                    (((Object)_dispatchArgs[0])
                    == this)
                    || 
                    ((
                    ((Object)_dispatchArgs[0])
                    instanceof Envelope)
                    && signingDispatchTargetId.equals(
                    ((Envelope) ((Object)_dispatchArgs[0])).getSigningDispatchTargetId())
                    && requestId.equals(
                    ((Envelope) ((Object)_dispatchArgs[0])).getRequestId())
                    && creationTime
                    == ((Envelope) ((Object)_dispatchArgs[0])).creationTimeInEpochMillis()
                    && operation.equals(
                    ((Envelope) ((Object)_dispatchArgs[0])).getOperation())
                    && keyIds.equals(
                    ((Envelope) ((Object)_dispatchArgs[0])).getKeyIds())
                    && dispatchTargetIds.equals(
                    ((Envelope) ((Object)_dispatchArgs[0])).getDispatchTargetIds())) 
                    ;
                return _result;
            }
        }
        // An unmatched remainder gives null, which the getters that unbox to long or boolean
        // cannot accept.
        return null;
    }

    @Override
    @SerializedName(
        "signingDispatchTargetId"
    )
    public String getSigningDispatchTargetId() {
        return (String) dispatch(119936);
    }
    

    @Override
    @SerializedName(
        "requestId"
    )
    public String getRequestId() {
        return (String) dispatch(22379);
    }
    

    @Override
    @SerializedName(
        "creationTimeInEpochMillis"
    )
    public long creationTimeInEpochMillis() {
        return (long) dispatch(172979);
    }
    

    @Override
    @SerializedName(
        "operation"
    )
    public AuthenticatorVersion getOperation() {
        return (AuthenticatorVersion) dispatch(109983);
    }
    

    @Override
    @SerializedName(
        "keyIds"
    )
    public Set<String> getKeyIds() {
        return (Set<String>) dispatch(187577);
    }
    

    @Override
    @SerializedName(
        "dispatchTargetIds"
    )
    public Set<String> getDispatchTargetIds() {
        return (Set<String>) dispatch(100041);
    }
    

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(
        final Object o
    ) {
        return (boolean) dispatch(153108, o);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        return (int) dispatch(191244);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return (String) dispatch(169757);
    }

    @Override
    public Object invoke(
        int code,
        Object... args
    ) {
        return dispatch(code, args);
    }

}
