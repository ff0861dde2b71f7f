/*
 * Handles the outcome of one FIDO server download, with three outcomes: a response to validate, an
 * HTTP error status, or an I/O failure. Each callback forwards its arguments to one dispatcher,
 * whose cases share the handler, enrollment state, result, device information and parameters
 * stored by the constructor. On success it checks that the key named in the session still exists.
 * It then either completes the tracker or continues with a new UAF request. Every failure path
 * releases the operation before reporting the error to the error handler in the parameters.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.util.DefaultNetworkError;

import java.io.IOException;

import okhttp3.Headers;

import okio.ByteString;

class AuthResponseCallback implements DownloadCallback {

    /**
     * The case is picked by the opcode's remainder against a value derived from a runtime seed, so
     * which case an entry opcode reaches is fixed only at run time; a remainder that matches no
     * case falls to default and does nothing.
     */
    private Object dispatch(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            // This case takes a URL string, a status code and headers, and only the string is
            // used, as the source the server response is fetched from.
            case 2401:
                String str = (String) args[0];
                int theInt = (Integer) args[1];
                Headers headers = (Headers) args[2];
                try {
                    ServerResponse response = FidoOperationHandler.fetchServerResponse(client, str);
                    // The key id is the Base64-decoded label of the first session item, so the
                    // session must hold at least one item.
                    byte[] keyId = ByteString.decodeBase64(operation.getSession().getItems()
                            .get(0).getLabel()).toByteArray();
                    Optional<byte[]> matchingKey = FidoOperationHandler.resolveKeys(client).parseSignedData(keyId);
                    // An empty key array is handled the same as an absent key: both end the
                    // operation with a permanent key-loss failure.
                    if (!matchingKey.isPresent() || matchingKey.get().length == 0) {
                        throw FidoOperationHandler.newFailure(FidoErrorCode.KEY_DISAPPEARED_PERMANENTLY, session);
                    } else {
                        // Keys are marked checked only once a matching key has been found.
                        FidoOperationHandler.markKeysChecked(client);
                        // Without device information there is nothing to continue with, so the
                        // tracker is completed right away with the caller's callback.
                        if (deviceInformation == null) {
                            FidoOperationHandler.getTracker(client).complete(params.getCallback());
                            return null;
                        }
                        // A new UAF request in the response means another authenticator round,
                        // started before the tracker is completed.
                        if (response.getNewUafRequestOptional().isPresent()) {
                            FidoOperationHandler.continueWithAuthenticator(client, response, params.getCredentials(), deviceInformation, operation, session);
                            FidoOperationHandler.getTracker(client).complete(params.getCallback());
                            return null;
                        }
                        // A found key with neither device information missing nor a new UAF
                        // request is logged and ends with an UNKNOWN failure.
                        Logger.warn(FidoOperationHandler.getLogTag(), "" + CipherHelper.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x68aa), (short) (StateMixer.getSeedHash() ^ 0x05e1)));
                        throw FidoOperationHandler.newFailure(FidoErrorCode.UNKNOWN, session);
                    }
                } catch (FidoException thrown) {
                    // The error code is logged with the throwable, then the operation is released
                    // before the failure is reported, so the handler sees an already released
                    // operation.
                    Logger.logThrowable(FidoOperationHandler.getLogTag(), thrown, "" + HookLauncher.decodeString("", (short) (RandomSource.nextInt2() ^ 0x0435)), thrown.getErrorCode());
                    FidoOperationHandler.releaseOperation(client, operation);
                    FidoOperationHandler.reportFailure(client, params.getErrorHandler(), thrown);
                    return null;
                }
            // An I/O failure becomes a connectivity error whose message ends with the exception
            // text, with the exception kept as the cause.
            case 2457:
                IOException iOException = (IOException) args[0];
                String format = "" + HostsFileParser.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x744d)) + iOException;
                Logger.traceWithCause(FidoOperationHandler.getLogTag(), iOException, format);
                FidoOperationHandler.releaseOperation(client, operation);
                FidoOperationHandler.reportFailure(client, params.getErrorHandler(), new OperationException4(DefaultNetworkError.createConnectivityError(), format, iOException));
                return null;
            // An HTTP error status builds a message from fixed text, the status code, more text
            // and the URL, and reports it as an HTTP error carrying that status code and no cause.
            case 2394:
                String url = (String) args[0];
                int statusCode = (Integer) args[1];
                Headers headers2 = (Headers) args[2];
                short key1 = (short) (ConstantsA.getConstant() ^ 0x1a0b);
                short key2 = (short) (ConstantsA.getConstant() ^ 0x0e62);
                int[] chars = new int[64];
                StringCursor cursor = new StringCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int c = cursor.next();
                    CharCodec codec = CharCodec.forChar(c);
                    // Each output character is the input's code shifted by key1 + key2 plus its
                    // position in the text.
                    chars[count] = codec.fromCode(key1 + count + codec.toCode(c) + key2);
                    count++;
                }
                String message = new String(chars, 0, count) + statusCode + ProbeHelper.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffffdee7), (short) (SeedGenerator.getSeedInt() ^ 0xffff9f1a)) + url;
                Logger.info(FidoOperationHandler.getLogTag(), message);
                FidoOperationHandler.releaseOperation(client, operation);
                FidoOperationHandler.reportFailure(client, params.getErrorHandler(), new OperationException4(DefaultNetworkError.createHttpError(statusCode), message, null));
                return null;
            default:
                return null;
        }
    }

    /**
     * All five fields are final and set only by the constructor; the dispatch cases read them when
     * a callback arrives.
     */
    final FidoOperationHandler client;
    final DeviceInformation deviceInformation;
    final PasswordEnrollmentState operation;
    final OperationParams params;
    final AuthenticatorResult2 session;

    AuthResponseCallback(FidoOperationHandler fidoOperationHandler, PasswordEnrollmentState passwordEnrollmentState, AuthenticatorResult2 authenticatorResult2, DeviceInformation deviceInformation, OperationParams operationParams) {
        this.client = fidoOperationHandler;
        this.operation = passwordEnrollmentState;
        this.session = authenticatorResult2;
        this.deviceInformation = deviceInformation;
        this.params = operationParams;
    }

    /**
     * Each callback override passes its arguments unchanged with a fixed opcode of its own.
     */
    @Override
    public void onResponseReceived(String url, int statusCode, Headers headers) {
        dispatch(9897, url, statusCode, headers);
    }

    @Override
    public void onResponseRetry(String url, int statusCode, Headers headers) {
        dispatch(229992, url, statusCode, headers);
    }

    /**
     * Lets other code reach any dispatcher case by passing an opcode directly.
     */
    public Object invoke(int opcode, Object... args) {
        return dispatch(opcode, args);
    }

    @Override
    public void onFailure(IOException e) {
        dispatch(177527, e);
    }
}
