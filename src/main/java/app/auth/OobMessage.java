/*
 * Holds a message made of a version, one marker and two coded parts, and converts it to and from a
 * byte TLV node. Serializing writes version, marker, header code and trailer code into one byte
 * array; decoding checks the value length, reads the same fields back in that order and rebuilds
 * the message through the builder returned by factory. Every public entry point goes through a
 * dispatcher that picks its action from the command number modulo a seed-derived value, and
 * checked exceptions from the static dispatcher are rethrown unchecked.
 */
package app.auth;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class OobMessage implements ConfigProvider {

    /**
     * Log tag used by dispatchStatic, filled once by the static initializer below.
     */
    private static String TAG = "";

    protected OobMessage() {
    }
    static {
        TAG = CipherHelper.decodeString("", (short) (4090 ^ SeedGenerator3.getSeed()), (short) (11051 ^ SeedGenerator3.getSeed()));
    }

    /**
     * Decode compares the TLV value length against this constant and rejects any other length.
     */
    static final int FORMAT_VERSION = 7;

    public abstract AuthConfig2 getHeader();

    public abstract Authenticator2 getTrailer();

    public abstract int getVersion();

    private Object dispatchSerialize(int command, Object... arguments)
    {
        // Any remainder other than 2494 yields null, so getConfig returns null unless its command
        // reduces to that value.
        if (command % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2494) {
            return null;
        }
        // Field order here must match the read order in dispatchStatic: version, marker, header
        // code, trailer code.
        try (ByteArrayOutputStream stream = new ByteArrayOutputStream()) {
            stream.write(ByteUtils.intToBytes(getVersion()));
            stream.write(MarkerHolder.INSTANCE.getMarker());
            stream.write(ByteUtils.intToBytes(getHeader().getCode()));
            stream.write(ByteUtils.intToBytes(getTrailer().getCode()));
            return TlvNode.deserialize(FieldTag.BYTES, stream.toByteArray());
        } catch (IOException | AuthClientException2 exception) {
            throw new IllegalStateException(exception);
        }
    }

    @Override
    public TlvNode getConfig() {
        return (TlvNode) dispatchSerialize(152554);
    }
    public Object dispatch(int command, Object... arguments)
    {

        return dispatchSerialize(command, arguments);
    }
    public static PayloadBuilder4 factory() {
        return (PayloadBuilder4) dispatchStatic(5008);
    }

    public static OobMessage decode(TlvNode tlv) throws AuthClientException2 {
        return (OobMessage) dispatchStatic(240103, tlv);
    }

    public static Object dispatchStatic(int command, Object... arguments) {
        try {
            switch (command % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                case 7:
                    TlvNode tlv = (TlvNode) arguments[0];
                    tlv.checkType(FieldTag.BYTES);
                    int length = tlv.getValue().length;
                    // A length mismatch is logged and reported as INVALID_LENGTH before any field
                    // is read.
                    if (length != FORMAT_VERSION) {
                        final StringBuilder errorDetail = new StringBuilder()
                                .append(ChecksumUtils.decodeString("", (short) (16768 ^ SeedGenerator3.getSeed())))
                                .append(length);
                        // decode the obfuscated text one character at a time
                        short key = (short) (32620 ^ ConstantsA.getKey());
                        int[] codePoints = new int[2];
                        CharCursor cursor = new CharCursor("");
                        int count = 0;
                        while (cursor.hasNext()) {
                            int current = cursor.nextChar();
                            CharShifter shifter = CharShifter.of(current);
                            // Each character is shifted by three times the key plus its position
                            // before being added to the error detail.
                            codePoints[count] = shifter.fromCode(key + key + key + count + shifter.toCode(current));
                            count++;
                        }
                        errorDetail.append(new String(codePoints, 0, count));
                        Logger.info(TAG, errorDetail.toString());
                        throw new AuthClientException2(ErrorCode.INVALID_LENGTH, errorDetail.toString());
                    }
                    try (SizedDataInputStream dis = new SizedDataInputStream(tlv.getValue())) {
                        int requestId = ByteUtils.readInt(dis);
                        dis.readUnsignedByte(); // The read object is never used, still have to read
                        int config = ByteUtils.readInt(dis);
                        int auth = ByteUtils.readInt(dis);
                        // The integer read first becomes the builder's retry count, and the two
                        // codes map back to their types through fromCode.
                        return factory().
                                withRetryCount(requestId).
                                withListener(Authenticator2.fromCode(auth)).
                                withHeaders(AuthConfig2.fromCode(config)).
                                build();
                    } catch (IOException | IllegalArgumentException cause) {
                        // Stream errors and any IllegalArgumentException, for example from
                        // fromCode, become PARSE_FAILED with the cause message appended.
                        final String msg = HookLauncher.decodeString("", (short) (10503 ^ SeedGenerator2.getIntValue())) + cause.getMessage();
                        Logger.logThrowable(TAG, cause, msg);
                        throw new AuthClientException2(ErrorCode.PARSE_FAILED, msg, cause);
                    }
                case 6:
                    return new VerificationBuilder();
            }
            return null;
        } catch (Throwable thrown) {
            // An AuthClientException2 raised above passes through unchanged, which is why decode
            // can declare it while this method declares nothing.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
