/*
 * Converts an exception into an AuthResult after logging it under a tag that the static
 * initializer builds once. fromException passes the exception, a description and an optional
 * mapper to dispatchPrivate. If a mapper is given it decides the result. Otherwise the status code
 * is taken from an AuthenticatorException, or defaults to unknown, and is packed as a status TLV.
 */
package app.auth;

import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

public class ErrorMapper2
{
    private static String logTag;

    static
    {
        // The tag is set to empty first and replaced after the loop, so it is not null once the
        // class is initialized. Its length is limited by the 29-slot buffer.
        logTag = "";
        short firstKey = (short) (KeyProviderF.getValue() ^ 0x272c);
        short secondKey = (short) (KeyProviderF.getValue() ^ 0x4ae6);
        int[] codePoints = new int[29];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextChar();
            CharCodec codec = CharCodec.forCode(codePoint);
            codePoints[count] = codec.decodeChar(firstKey + count + codec.encodeChar(codePoint) + secondKey);
            count++;
        }
        logTag = new String(codePoints, 0, count);
    }

    public ErrorMapper2()
    {
    }

    private Object dispatchPrivate(int eventType, Object... data) {
        if(eventType % (KeyProvider2.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }

        Exception error = (Exception) data[0];
        // The description becomes the only format argument passed to the logger.
        Object[] logArgs = {(String) data[1]};
        Mapper errorMapper = (Mapper) data[2];
        String tag = ErrorMapper2.logTag;
        Logger.logThrowable(tag, error, logArgs);
        AuthResult result;
        // With no mapper, any exception that is not an AuthenticatorException is reported as
        // UAF_CMD_STATUS_ERR_UNKNOWN.
        if(errorMapper == null) {
            Logger.info(tag, StringDecoderF.decodeString("", (short)(KeyProviderE.getSeedHash() ^ 0xff4), (short)(KeyProviderE.getSeedHash() ^ 0x4cd5)), new Object[0]);
            AuthenticatorStatusCode statusCode = AuthenticatorStatusCode.UAF_CMD_STATUS_ERR_UNKNOWN;
            if(error instanceof AuthenticatorException) {
                statusCode = ((AuthenticatorException) error).getStatusCode();
            }

            try {
                // The status code's integer value is turned into bytes and stored under
                // STATUS_TAG, next to the status itself.
                result = AuthResult.fromStatus(statusCode, TlvNode.deserialize(FieldTag.STATUS_TAG, ByteUtils.intToBytes(statusCode.code())));
            }
            catch(AuthClientException2 e) {
                // A deserialization failure is rethrown unchecked, so callers see an
                // IllegalStateException and not an AuthClientException2.
                throw new IllegalStateException(e);
            }
        }
        else {
            result = (AuthResult) errorMapper.apply(error);
        }
        return result;
    }

    public AuthResult fromException(Exception x, String desc, Mapper<Exception, AuthResult> errorMapper) {
        return (AuthResult) this.dispatchPrivate(10005, x, desc, errorMapper);
    }

    public Object dispatch(int intValue, Object... args)
    {
        return this.dispatchPrivate(intValue, args);
    }
}
