/*
 * Handles the three outcomes of a FIDO authentication HTTP request for its owning operation. A
 * transport failure or a retry response is logged and turned into an OperationException4 carrying
 * a connectivity or HTTP error. A received body is parsed into a UAF message, and its request is
 * sent on to processRequest. Every failure path ends the session through
 * FidoAuthenticationOperation.finishSession with the empty session provider, while a successful
 * parse hands control back to the operation instead.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.SessionProvider;
import ch.nevis.mobile.sdk.util.DefaultNetworkError;

import java.io.IOException;
import java.net.URI;

import okhttp3.Headers;

/**
 * Handles the server response of a FIDO authentication request.
 */
class RequestCallback implements DownloadCallback {
    final FidoAuthenticationOperation owner;
    /**
     * The request address, reused when the parsed UAF request is processed.
     */
    final URI uri;
    final SdkConfig3 listener;

    RequestCallback(final FidoAuthenticationOperation owner, final SdkConfig3 listener, final URI uri) {
        this.owner = owner;
        this.listener = listener;
        this.uri = uri;
    }

    @Override
    public void onFailure(final IOException ex) {
        // This text is both the logged message and the exception message, so the log and the error
        // reported to the listener match.
        final String returnText = CipherHelper2.decodeText("", (short)(ConstantsA.getConstant() ^ 0x36A5)) + ex;
        Logger.logThrowable(FidoAuthenticationOperation.getLogTag(), ex, new Object[]{returnText});
        // The connectivity error keeps the original IOException as its cause.
        FidoAuthenticationOperation.finishSession(this.owner, this.listener, new OperationException4(DefaultNetworkError.createConnectivityError(), returnText, ex), SessionProvider.EmptySessionProvider.instance());
    }

    @Override
    public void onResponseReceived(final String s, final int n, final Headers headers) {
        final UafMessage response;
        try {
            // If parsing fails, the session is finished here and the method returns, so
            // processRequest is only reached with a parsed response.
            response = FidoAuthenticationOperation.fetchResult(this.owner, s);
        }
        catch (final FidoException ex) {
            final String tag = FidoAuthenticationOperation.getLogTag();
            Logger.logThrowable(tag, ex, new Object[] { HookFinder.decodeMessage("", (short)(ProbeJitterNormal.getOffset() ^ 0x3C42)) + ex.getErrorCode() });
            FidoAuthenticationOperation.finishSession(this.owner, this.listener, ex, SessionProvider.EmptySessionProvider.instance());
            return;
        }
        try {
            // Takes the UAF request from the parsed message and passes it, with the original URI
            // and the same listener, to processRequest.
            FidoAuthenticationOperation.processRequest(this.owner, (String) response.uafRequest().get(), this.uri, this.listener);
        }
        catch (final FidoException ex) {
            final String tag = FidoAuthenticationOperation.getLogTag();
            // decodes an obfuscated string
            final short key = (short)(RandomSource.nextInt2() ^ 0x326C);
            final int[] chars = new int[35];
            final CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                final int codePoint = iterator.next();
                final CharTransform transform = CharTransform.of(codePoint);
                chars[index] = transform.fromValue(transform.toValue(codePoint) - (key + key + key + index));
                index++;
            }
            // The logged text ends with the FidoException's error code.
            Logger.logThrowable(tag, ex, new String(chars, 0, index) + ex.getErrorCode());
            // Ends the same way as a parse failure, passing the FidoException through unchanged.
            FidoAuthenticationOperation.finishSession(this.owner, this.listener, ex, SessionProvider.EmptySessionProvider.instance());
        }
    }

    @Override
    public void onResponseRetry(final String s, final int responseCode, final Headers headers) {
        // decodes an obfuscated string
        final short key = (short)(StateMixer.getSeedHash() ^ 0x5B79);
        final int[] prefix = new int[62];
        final CodePointIterator prefixIterator = new CodePointIterator("");
        int prefixLength = 0;
        while (prefixIterator.hasNext()) {
            final int codePoint = prefixIterator.next();
            final CharTransform transform = CharTransform.of(codePoint);
            prefix[prefixLength] = transform.fromValue(key + prefixLength + transform.toValue(codePoint));
            prefixLength++;
        }
        // decodes an obfuscated string
        final short shift = (short)(MersenneRandom.nextInt() ^ 0xFFFF8329);
        final short offset = (short)(MersenneRandom.nextInt() ^ 0xFFFF894F);
        final int[] separator = new int[3];
        final CodePointIterator separatorIterator = new CodePointIterator("");
        int separatorLength = 0;
        while (separatorIterator.hasNext()) {
            final int codePoint = separatorIterator.next();
            final CharTransform transform = CharTransform.of(codePoint);
            separator[separatorLength] = transform.fromValue(transform.toValue(codePoint) - (shift + separatorLength) - offset);
            separatorLength++;
        }
        // Joins the prefix, the HTTP status code, the separator and the body s. For example,
        // status 503 with body "busy" gives prefix + "503" + separator + "busy".
        final String message = new String(prefix, 0, prefixLength) + responseCode + new String(separator, 0, separatorLength) + s;
        // Logged at info level without a throwable, unlike the two paths above.
        Logger.info(FidoAuthenticationOperation.getLogTag(), message);
        // There is no underlying exception, so the cause is null and the error carries an HTTP
        // error built from the status code.
        FidoAuthenticationOperation.finishSession(this.owner, this.listener, new OperationException4(DefaultNetworkError.createHttpError(responseCode), message, null), SessionProvider.EmptySessionProvider.instance());
    }
}
