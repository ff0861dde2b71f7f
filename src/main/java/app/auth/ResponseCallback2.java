/*
 * Bridges a download callback into FacetVerifier's facet check. Each callback method packs its
 * arguments into a keyed dispatcher. An IOException is logged and becomes an UNTRUSTED_FACET_ID
 * OperationException4 for the listener. Of the two branches that take a message, status code and
 * headers, one reports an HTTP error the same way and the other passes the message on to
 * FacetVerifier.isHttpsFlow with the stored owner, url and listener.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.util.DefaultNetworkError;

import java.io.IOException;

import okhttp3.Headers;

/**
 * DownloadCallback that hands a received response to the facet verifier and reports
 * HTTP and connectivity failures to the listener.
 */
class ResponseCallback2 implements DownloadCallback {
  /**
   * Receives the OperationException4 built in each error branch.
   */
  final FingerprintCallbackListener listener;
  /**
   * FacetVerifier instance handed back to isHttpsFlow together with url and listener.
   */
  final FacetVerifier owner;
  final String url;

  ResponseCallback2(FacetVerifier owner, String url, FingerprintCallbackListener listener) {
    this.owner = owner;
    this.url = url;
    this.listener = listener;
  }

  private Object dispatchCallback(int key, Object... args) {
    switch (key % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      // HTTP error branch: the status code, such as 404, is appended after the decoded prefix and
      // also becomes a network HTTP error, while the message text ends the log line.
      case 2394: {
        String msg = (String) args[0];
        int code = (Integer) args[1];
        Headers headers = (Headers) args[2];
        final StringBuilder stringBuilder = new StringBuilder();
        short base = (short) (SeedGenerator.getSeedInt() ^ 0xffffe3d5);
        int[] codes = new int[51];
        CodePointScanner scanner = new CodePointScanner("");
        int count = 0;
        while (scanner.hasNext()) {
          int codePoint = scanner.nextCodePoint();
          GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
          codes[count] = codec.fromOrdinal(base + base + count + codec.toOrdinal(codePoint));
          count++;
        }
        String str2 = stringBuilder.append(new String(codes, 0, count)).append(code)
                .append(StringDecryptor.decodeWithKey("", (short) (EntropySource.randomInt() ^ 0x46bb)))
                .append(msg).toString();
        Logger.info(FacetVerifier.getLogTag(),
               str2);
        // The text that was logged also becomes the exception message, and no cause is attached
        // because this branch has no Throwable.
        this.listener.onResult(new OperationException4(FidoErrorCode.UNTRUSTED_FACET_ID,
                                                        DefaultNetworkError.createHttpError(code),
                                                        str2,
                                                        null));
        return null;
      }
      case 2401: {
        String msg2 = ((String) args[0]);
        int i2 = ((Integer) args[1]).intValue();
        Headers headers = (Headers) args[2];
        // This branch reports nothing to the listener itself; the status code and headers go
        // unused, and isHttpsFlow receives only the message text.
        FacetVerifier.isHttpsFlow(this.owner,
                          this.url,
                          msg2,
                          this.listener);
        return null;
      }
      // Connectivity branch: the IOException's string form is appended to the decoded prefix.
      case 2457: {
        IOException ex = (IOException) args[0];
        final StringBuilder stringBuilder2 = new StringBuilder();
        short base = (short) (SeedGenerator3.getSeed() ^ 0x7e93);
        int[] codes = new int[38];
        CodePointScanner scanner = new CodePointScanner("");
        int count = 0;
        while (scanner.hasNext()) {
          int codePoint = scanner.nextCodePoint();
          GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
          codes[count] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (base + base + count));
          count++;
        }
        final Object[] objArray = new Object[1];
        final String msg3 = stringBuilder2.append(new String(codes, 0, count)).append(ex).toString();
        objArray[0] = msg3;
        // The exception is passed to the logger and then again as the cause of the result sent to
        // the listener.
        Logger.logThrowable(FacetVerifier.getLogTag(),
                            ex,
                            objArray);
        this.listener.onResult(new OperationException4(FidoErrorCode.UNTRUSTED_FACET_ID,
                                                        DefaultNetworkError.createConnectivityError(),
                                                        msg3,
                                                        ex));
        return null;
      }
    }
    // A remainder that matches no case returns null without notifying the listener.
    return null;
  }

  @Override
  public void onResponseReceived(String response, int statusCode, Headers headers) {
    dispatchCallback(84927,
                     response,
                     statusCode,
                     headers);
  }

  public Object dispatch(int key, Object... args) {
    return dispatchCallback(key,
                            args);
  }

  @Override
  public void onFailure(IOException e) {
    dispatchCallback(230048,
                     e);
  }

  @Override
  public void onResponseRetry(String msg, int code, Headers headers) {
    dispatchCallback(169968,
                     msg,
                     code,
                     headers);
  }
}
