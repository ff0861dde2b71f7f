/*
 * Receives the outcome of an HTTP exchange that belongs to an authentication operation. The
 * callback captures the operation, a FidoException, the target URI and a configuration object when
 * it is constructed. The single-argument failure branch logs the IOException with a trace and then
 * finishes the session. Of the two response branches, one logs the status code and body and then
 * finishes the session. The other hands the captured state to handleFailure and returns without
 * finishing the session. Finishing always passes the shared empty session provider.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.SessionProvider;

import java.io.IOException;
import java.net.URI;

import okhttp3.Headers;

class ResponseCallback4 implements DownloadCallback {
    final FidoAuthenticationOperation client;
    final FidoException session;
    final URI uri;
    final SdkConfig3 listener;

    /**
     * Fields hold, in order, the operation, the FidoException, the URI and the SdkConfig3 they are
     * named after only loosely; the names do not follow the types.
     */
    ResponseCallback4(FidoAuthenticationOperation fidoAuthenticationOperation, FidoException fidoException, URI uri, SdkConfig3 sdkConfig3) {
        this.client = fidoAuthenticationOperation;
        this.session = fidoException;
        this.uri = uri;
        this.listener = sdkConfig3;
    }

    @Override
    public void onResponseReceived(String responseContent, int responseCode, Headers headers) {
        dispatch(129945, responseContent, Integer.valueOf(responseCode), headers);
    }

    @Override
    public void onResponseRetry(String responseContent, int responseCode, Headers headers) {
        dispatch(152461, responseContent, Integer.valueOf(responseCode), headers);
    }

    @Override
    public void onFailure(IOException iOException) {
        dispatch(137511, iOException);
    }

    public Object invoke(int i, Object... objArr) {
        return dispatch(i, objArr);
    }

    // Selects the member to run from the call key reduced by a runtime modulus.
    private Object dispatch(int i, Object... objArr) {
        int seed = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (seed != 2394) {
            if (seed == 2401) {
                String str = (String) objArr[0];
                ((Integer) objArr[1]).intValue();
                Headers headers = (Headers) objArr[2];
                // This branch returns straight after the hand-off, so the finishSession call at
                // the end is not reached from here.
                FidoAuthenticationOperation.handleFailure(this.client, this.session, this.uri, this.listener);
                return null;
            }
            if (seed != 2457) {
                return null;
            }
            IOException iOException = (IOException) objArr[0];
            StringBuilder stringBuilder = new StringBuilder();
            short key = (short) (RandomSource.nextInt2() ^ 0x4221);
            short key2 = (short) (RandomSource.nextInt2() ^ 0x31d5);
            int[] codePoints = new int[57];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                codePoints[count] = codec.toCodePoint(key + count + codec.toValue(codePoint) - key2);
                count++;
            }
            // The logged message is a decoded prefix followed by the exception's string form, and
            // the exception is also passed separately as the cause.
            Object[] objArr2 = {stringBuilder.append(new String(codePoints, 0, count)).append(iOException).toString()};
            Logger.traceWithCause(FidoAuthenticationOperation.getLogTag(), iOException, objArr2);
        } else {
            String str = (String) objArr[0];
            int intValue = ((Integer) objArr[1]).intValue();
            Headers headers = (Headers) objArr[2];
            // The message is a decoded prefix, the status code, a short decoded separator of at
            // most three code points, and then the response body.
            StringBuilder stringBuilder = new StringBuilder()
                    .append(PairMaskDecoder.decode("",
                    (short) (ConstantsA.getValue() ^ 0x6f66), (short) (ConstantsA.getValue() ^ 0x86e))).append(intValue);
            short key = (short) (RandomSource.nextInt2() ^ 0xb4e);
            int[] codePoints = new int[3];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                codePoints[count] = codec.toCodePoint((KeyTable.keys[count % KeyTable.keys.length] ^ key + key + count) + value);
                count++;
            }
            String message = stringBuilder.append(new String(codePoints, 0, count)).append(str).toString();
            Logger.info(FidoAuthenticationOperation.getLogTag(), message);
        }
        // Both logging branches end here, closing the session with the shared empty session
        // provider so that no session is passed on.
        FidoAuthenticationOperation.finishSession(this.client, this.listener, this.session, SessionProvider.EmptySessionProvider.instance());
        return null;
    }
}
