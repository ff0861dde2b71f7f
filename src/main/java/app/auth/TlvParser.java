/*
 * Parses a byte array into an unmodifiable list of TLV nodes. Records sit back to back, each a
 * 2-byte tag, a 2-byte length and that many value bytes. parse reaches the static parseList
 * through dispatchMember, and every static helper goes through dispatch by call id. A header or
 * value that runs past the end fails with MALFORMED_DATA. Checked exceptions raised inside
 * dispatch escape through rethrow.
 */
package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class TlvParser {
    private final static int tagSize = 2;
    private final static int lengthSize = 2;

    @Inject
    public TlvParser() {
    }

    public static Object dispatch(int callId, Object... args) {
        try {
            switch (callId % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {

                case 3: {
                    final int remaining = (Integer) args[0];
                    // A record header needs 4 bytes, 2 for the tag and 2 for the length. With 3
                    // bytes left this throws, and the message ends with 3.
                    if (remaining < 4) {
                        throw new AuthClientException2(ErrorCode.MALFORMED_DATA,
                                StringDecoderB.transformText("", (short) (KeyProviderE.getSeedHash() ^ 0x5155)) + remaining);
                    }
                    return null;
                }

                case 4: {
                    final int remaining = (Integer) args[0];
                    final int length = (Integer) args[1];
                    // Example: with 5 bytes left after the header and a declared length of 6, this
                    // throws.
                    if (remaining < length) {
                        throw new AuthClientException2(ErrorCode.MALFORMED_DATA,
                                MethodNameDecoder.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0xffffa890), (short) (SeedGenerator2.getIntValue() ^ 0xffff9906)) +
                                        length +
                                        EnvironmentChecker.decodeText("", (short) (SeedGenerator2.getIntValue() ^ 0xffff864e)) +
                                        remaining);
                    }
                    return null;
                }

                case 5: {
                    final byte[] data = (byte[]) args[0];
                    List<TlvNode> nodes = new ArrayList<>();
                    // Each pass moves offset past one header and its value. For 11 bytes holding a
                    // record of length 3 and then one of length 0, offset goes 0, 7, 11. The
                    // second node gets an empty value. Empty input returns an empty list.
                    int offset = 0;
                    while (offset < data.length) {
                        checkMinimum(data.length - offset);
                        FieldTag tag = readTag(data, offset);
                        int length = readLength(data, offset);
                        int valueStart = offset + 4;
                        checkRange(data.length - valueStart, length);
                        int valueEnd = valueStart + length;
                        // copyOfRange gives each node its own value bytes, separate from the
                        // caller's array.
                        nodes.add(TlvNode.deserialize(tag, Arrays.copyOfRange(data, valueStart, valueEnd)));
                        offset = valueEnd;
                    }
                    return Collections.unmodifiableList(nodes);
                }

                case 6: {
                    final byte[] data = (byte[]) args[0];
                    final int offset = (Integer) args[1];
                    // The length comes from the two bytes at offset + 2 and offset + 3, converted
                    // by ByteUtils.unsignedBytesToInt.
                    return ByteUtils.unsignedBytesToInt(Arrays.copyOfRange(data, offset + 2, offset + 4));
                }

                case 7: {
                    final byte[] data = (byte[]) args[0];
                    final int offset = (Integer) args[1];
                    // The tag comes from the two bytes at offset and offset + 1.
                    return FieldTag.fromBytes(Arrays.copyOfRange(data, offset, offset + 2));
                }

                default: {
                    return null;
                }

            }
        } catch (Throwable undeclared) {
            // Every Throwable is rethrown as is, so AuthClientException2 reaches callers unwrapped
            // even though dispatch declares no checked exceptions.
            throw rethrow(undeclared);
        }
    }

    /**
     * The throws clause makes callers handle AuthClientException2, which arrives through rethrow
     * rather than a declared path.
     */
    static List<TlvNode> parseList(final byte[] data) throws AuthClientException2 {
        return (List) dispatch(32518, data);
    }

    private static FieldTag readTag(final byte[] data, final int offset) throws AuthClientException2 {
        return (FieldTag) dispatch(177578, data, offset);
    }

    private static int readLength(final byte[] data, final int offset) {
        return (Integer) dispatch(195084, data, offset);
    }

    private static void checkMinimum(final int remaining) throws AuthClientException2 {
        dispatch(122552, remaining);
    }

    private static void checkRange(final int remaining, final int length) throws AuthClientException2 {
        dispatch(127555, remaining, length);
    }

    public List<TlvNode> parse(final byte[] data) throws AuthClientException2 {
        return (List) dispatchMember(120049, data);
    }

    private Object dispatchMember(int callId, Object... args) {
        try {
            // Only remainder 1 parses. Any other call id returns null without reading args.
            if (callId % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1) {
                return null;
            }
            return parseList((byte[]) args[0]);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public Object invoke(int callId, Object... args) { return dispatchMember(callId, args); }

    // Throws checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original Throwable itself is thrown. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
