/*
 * Immutable value for a server error response, holding two status codes, a device ID and a
 * dispatch target with its ID, any of which may be null. The getters carry Gson SerializedName
 * annotations naming the JSON keys. toBuilder wraps the instance in a MetadataBuilder, equals and
 * hashCode cover all five fields, and toString joins decoded labels with the field values.
 * dispatch maps selector remainders to these members and hands any other remainder to the
 * superclass.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

/**
 * Error response of the server.
 * <p>
 * This class helps to parse the response as json.
 */
abstract class ServerErrorResponse extends DispatchResponse {

    /**
     * A boxed Integer lets an absent code stay null rather than defaulting to 0.
     */
    private final Integer asmStatusCode;

    private final Integer clientErrorCode;

    private final String deviceId;

    private final DeviceRegistration dispatchTarget;

    private final String dispatchTargetId;

    /**
     * Constructor.
     *
     * @param asmStatusCode                      the ASM status code.
     * @param clientErrorCode                    the client error code.
     * @param dispatchTarget                     the dispatch target.
     * @param dispatchTargetId                   the identifier of the dispatch target.
     * @param deviceId                           the device identifier.
     */
    ServerErrorResponse(
            Integer asmStatusCode,
            Integer clientErrorCode,
            DeviceRegistration dispatchTarget,
            String dispatchTargetId,
            String deviceId) {
        this.asmStatusCode = asmStatusCode;
        this.clientErrorCode = clientErrorCode;
        this.dispatchTarget = dispatchTarget;
        this.dispatchTargetId = dispatchTargetId;
        this.deviceId = deviceId;
    }

    @Override
    public OperationError2 toBuilder() {
        // Creates a new MetadataBuilder from this response on every call.
        return new MetadataBuilder(this);
    }

    @Override
    @SerializedName("asmStatusCode")
    public Integer getAsmStatusCode() {
        return asmStatusCode;
    }

    @Override
    @SerializedName("clientErrorCode")
    public Integer getClientErrorCode() {
        return clientErrorCode;
    }

    @Override
    @SerializedName("deviceId")
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    @SerializedName("dispatchTarget")
    public DeviceRegistration getDispatchTarget() {
        return dispatchTarget;
    }

    @Override
    @SerializedName("dispatchTargetId")
    public String getDispatchTargetId() {
        return dispatchTargetId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Four label texts come from separate loops, each with its own shift rule; the array sizes
        // 42, 26, 25 and 1 cap the code points each label can hold. Here the shift for position i
        // is (i * step) ^ key, subtracted from the codec value.
        short key = (short) (KeyProvider.value() ^ 0x197);
        short step = (short) (KeyProvider.value() ^ 0x3605);
        int[] chars = new int[42];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            chars[length] = codec.fromValue(codec.toValue(codePoint) - (length * step ^ key));
            length++;
        }
        builder.append(new String(chars, 0, length)).append(asmStatusCode);

        short clientKey = (short) (SaltProvider.value() ^ 0x2c43);
        int[] clientChars = new int[26];
        CodePointIterator clientIterator = new CodePointIterator("");
        int clientLength = 0;
        while (clientIterator.hasNext()) {
            int codePoint = clientIterator.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // For this label the shift for position i is clientKey ^ i, subtracted from the codec
            // value.
            clientChars[clientLength] = codec.fromValue(codec.toValue(codePoint) - (clientKey ^ clientLength));
            clientLength++;
        }
        builder.append(new String(clientChars, 0, clientLength)).append(clientErrorCode);

        short targetKey = (short) (OffsetProvider.value() ^ 0x7de1);
        int[] targetChars = new int[25];
        CodePointIterator targetIterator = new CodePointIterator("");
        int targetLength = 0;
        while (targetIterator.hasNext()) {
            int codePoint = targetIterator.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Since + binds tighter than ^, the shift is KeyTable.entries[i % length] ^ (targetKey
            // + i).
            targetChars[targetLength] = codec.fromValue(codec.toValue(codePoint)
                    - (KeyTable.entries[targetLength % KeyTable.entries.length] ^ targetKey + targetLength));
            targetLength++;
        }
        // Field values are appended between the labels, and StringBuilder writes a null field as
        // "null".
        builder.append(new String(targetChars, 0, targetLength)).append(dispatchTarget)
                .append(ValueDecoder.decode("", (short) (MixProvider.value() ^ 0xfffff1cd)))
                .append(dispatchTargetId)
                .append(TailDecoder.decode("", (short) (OffsetProvider.value() ^ 0x6bf3)))
                .append(deviceId);

        short endKey = (short) (MixProvider.value() ^ 0xffff92d3);
        int[] endChars = new int[1];
        CodePointIterator endIterator = new CodePointIterator("");
        int endLength = 0;
        while (endIterator.hasNext()) {
            int codePoint = endIterator.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // The closing text adds endKey + i to each codec value.
            endChars[endLength] = codec.fromValue(endKey + endLength + codec.toValue(codePoint));
            endLength++;
        }
        return builder.append(new String(endChars, 0, endLength)).toString();
    }

    @Override
    public boolean equals(Object o) {
        // Compares against any DispatchResponse through its getters, so another implementation
        // with equal values counts as equal; each field check is null-safe, and two nulls count as
        // equal.
        return o == this || o instanceof DispatchResponse
                && (this.asmStatusCode == null ? ((DispatchResponse) o).getAsmStatusCode() == null
                : this.asmStatusCode.equals(((DispatchResponse) o).getAsmStatusCode()))
                && (this.clientErrorCode == null ? ((DispatchResponse) o).getClientErrorCode() == null
                : this.clientErrorCode.equals(((DispatchResponse) o).getClientErrorCode()))
                && (this.dispatchTarget == null ? ((DispatchResponse) o).getDispatchTarget() == null
                : this.dispatchTarget.equals(((DispatchResponse) o).getDispatchTarget()))
                && (this.dispatchTargetId == null ? ((DispatchResponse) o).getDispatchTargetId() == null
                : this.dispatchTargetId.equals(((DispatchResponse) o).getDispatchTargetId()))
                && (this.deviceId == null ? ((DispatchResponse) o).getDeviceId() == null
                : this.deviceId.equals(((DispatchResponse) o).getDeviceId()));

    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A null field contributes 0 before the next multiply; with all five fields null, the
        // result is 1 multiplied by 1000003 five times in int arithmetic, with overflow wrapping.
        h ^= (asmStatusCode == null) ? 0 : asmStatusCode.hashCode();
        h *= 1000003;
        h ^= (clientErrorCode == null) ? 0 : clientErrorCode.hashCode();
        h *= 1000003;
        h ^= (dispatchTarget == null) ? 0 : dispatchTarget.hashCode();
        h *= 1000003;
        h ^= (dispatchTargetId == null) ? 0 : dispatchTargetId.hashCode();
        h *= 1000003;
        h ^= (deviceId == null) ? 0 : deviceId.hashCode();
        return h;
    }

    public Object dispatch(int selector, Object... args) {
        int index = selector % (KeyProvider.value() ^ 0xed2504f1);
        switch (index) {
            case 6:
                return getAsmStatusCode();
            case 7:
                return getClientErrorCode();
            case 8:
                return getDeviceId();
            case 9:
                return getDispatchTarget();
            case 10:
                return getDispatchTargetId();
            case 11:
                return toBuilder();
            case 547:
                return equals(args[0]);
            case 1168:
                return hashCode();
            case 2190:
                return toString();
            default:
                // The fallback passes the already reduced index, not the original selector, to
                // DispatchResponse.dispatch.
                return super.dispatch(index, args);
        }
    }
}
