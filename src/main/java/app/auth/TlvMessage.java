/*
 * Models a message as one header byte array plus one or more payload byte arrays, with conversion
 * to and from a MESSAGE TLV node. parse requires the MESSAGE type and a HEADER child, collects
 * PAYLOAD children in order and fails with MISSING_DATA when there are none. fromParts wraps the
 * pieces in ByteChunksPayload. getConfig rebuilds a node from a subclass's getHeader and
 * getPayloads.
 */
package app.auth;

import java.util.ArrayList;
import java.util.List;

public abstract class TlvMessage implements ConfigProvider {

    private static String TAG =
            StringDecryptor.decodeWithShift("", (short) (SeedGenerator.getSeedInt() ^ (int) 0xffff91cb));

    protected TlvMessage() {
    }

    public static TlvMessage fromParts(final byte[] header, final List<byte[]> payload) {
        return new ByteChunksPayload(header, payload);
    }

    public static TlvMessage parse(final TlvNode root) throws AuthClientException2 {
        root.checkType(FieldTag.MESSAGE);
        final byte[] header = root.getRequiredChild(FieldTag.HEADER).getValue();
        final List<byte[]> payloads = new ArrayList<>();
        for (final TlvNode child : root.getChildren()) {
            // Children of other types are skipped. Several PAYLOAD children are all kept, in their
            // original order.
            if (child.getType() == FieldTag.PAYLOAD) payloads.add(child.getValue());
        }
        if (payloads.isEmpty()) {
            final short offset = (short) (ConstantsA.getConstant() ^ (int) 0x4354);
            final short shift = (short) (ConstantsA.getConstant() ^ (int) 0x474c);
            final int[] codePoints = new int[82];
            final CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                final int codePoint = reader.nextCodePoint();
                final CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codePoints[length] = mapper.fromValue(mapper.toValue(codePoint) - (offset + length) + shift);
                length++;
            }
            final String message = new String(codePoints, 0, length);
            // The same message is logged and also carried by the exception.
            Logger.info(TAG, message);
            throw new AuthClientException2(ErrorCode.MISSING_DATA, message);
        }

        return fromParts(header, payloads);
    }

    abstract List<byte[]> getPayloads();

    public abstract byte[] getHeader();

    @Override
    public TlvNode getConfig() {
        final List<TlvNode> nodes = new ArrayList<>();
        try {
            // The header node goes first, followed by one PAYLOAD node for each stored payload.
            nodes.add(TlvNode.deserialize(FieldTag.HEADER, this.getHeader()));
            for (final byte[] payload : this.getPayloads()) {
                nodes.add(TlvNode.deserialize(FieldTag.PAYLOAD, payload));
            }
            return TlvNode.ofChildren(FieldTag.MESSAGE, nodes);
        } catch (final AuthClientException2 e) {
            // Wrapped as an unchecked exception, so callers of getConfig need not handle
            // AuthClientException2.
            throw new IllegalStateException(e);
        }
    }
}
