/*
 * Handles the HTTP outcome of one device deletion in a chain of deletions. Each callback forwards
 * its arguments to dispatch, which reduces the tag by a seed-derived modulus and switches on the
 * remainder. Logging branches either start the next deletion with the next AbstractUsernamePair
 * from the iterator or call finish. The error branches report a ClientException to consumer
 * through signalErrorTo and stop the chain. The same handler is passed to every deleteDeviceWith
 * call, so one iterator carries the progress of the whole chain.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.Headers;

class ResponseHandler2 implements DownloadCallback {
  final DeviceInformationService2 client;
  /**
   * Holds the accounts still to delete. Each continuing branch advances it exactly once, so this
   * one iterator drives every step.
   */
  final Iterator remaining;
  final RequestHeaders headers;
  final HttpSession listener;
  final Consumer consumer;
  /**
   * When the chain ends, its item list decides whether the session store is cleared or
   * overwritten.
   */
  final RedeemRequest request;
  /**
   * Runs through runDeferred only after the store update has succeeded.
   */
  final Runnable onDone;

  /**
   * Forwards the url and code under a tag of their own, so they reach a branch chosen by the
   * seed-reduced remainder.
   */
  private void handleError(String url, int code) {
    dispatch(80034, url, code);
  }

  private void finish() {
    dispatch(155065);
  }

  private Object dispatch(int tag, Object... args) {
    // A remainder that matches no case does nothing and returns null.
    switch (tag % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
      case 2: {
        String url;
        Integer code;
        url = (String) args[0];
        code = (Integer) args[1];
        // This branch logs the status and url at debug level, then continues the chain instead of
        // failing it.
        String sessionTag = DeviceInformationService2.getSessionTag();
        // decode the obfuscated text
        short shift = (short) (KeyProviderD.getSeed() ^ 0x74c4);
        int[] codes = new int[3];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
          int codePoint = reader.next();
          GlyphCodec codec = GlyphCodec.of(codePoint);
          codes[index] = codec.fromIndex(shift + index + codec.toIndex(codePoint));
          index++;
        }
        // The format arguments are the code, a built text of up to three characters, and the url.
        Object[] logArgs = {code, new String(codes, 0, index), url};
        Logger.debug(sessionTag, StringDecoderG.buildText(
          "",
          (short) (KeySourceE.nextInt() ^ 0xffffe49b),
          (short) (KeySourceE.nextInt() ^ 0xffffb9df)
        ), logArgs);
        // Starts the next deletion while accounts remain; once the iterator is empty, finish ends
        // the chain.
        if (remaining.hasNext()) {
          DeviceInformationService2.deleteDeviceWith(
            client,
            (AbstractUsernamePair) remaining.next(),
            headers,
            this,
            listener
          );
        } else {
          finish();
        }
        break;
      }
      case 2394: {
        String url;
        int code;
        Headers responseHeaders;
        url = (String) args[0];
        code = (Integer) args[1];
        responseHeaders = (Headers) args[2];
        // A 404 is not reported as an error; it is handed to handleError, and the chain continues.
        if (code == 404) {
          handleError(url, code);
          break;
        }
        // Any other status builds a message from a text, the code, a short text and the url. The
        // message is logged at info level and sent to consumer, which stops the chain.
        StringBuilder message = new StringBuilder()
          .append(EnvironmentChecker.decodeText(
                "",
                (short) (KeyProviderD.getSeed() ^ 0x639b)
          )).append(code);
        // decode the obfuscated text
        short shift = (short) (KeyProviderD.getSeed() ^ 0x2a79);
        int[] codes = new int[3];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
          int codePoint = reader.next();
          GlyphCodec codec = GlyphCodec.of(codePoint);
          codes[index] = codec.fromIndex(codec.toIndex(codePoint) - (shift + shift + shift + index));
          index++;
        }
        String text = message.append(new String(codes, 0, index)).append(url).toString();
        Logger.info(DeviceInformationService2.getSessionTag(), text);
        // The iterator is not advanced here, so accounts still queued are left undeleted after
        // this error.
        DeviceInformationService2.signalErrorTo(client, consumer, new ClientException(text, null));
        break;
      }
      case 2401: {
        String url;
        int code;
        Headers responseHeaders;
        url = (String) args[0];
        code = (Integer) args[1];
        responseHeaders = (Headers) args[2];
        // This branch logs a fixed text with no arguments and then continues the chain in the same
        // way as the first logging branch.
        String sessionTag = DeviceInformationService2.getSessionTag();
        Object[] logArgs = new Object[0];
        // decode the obfuscated text
        short offset = (short) (KeyProvider2.getSeed() ^ 0x62b7);
        short shift = (short) (KeyProvider2.getSeed() ^ 0x18e3);
        int[] codes = new int[37];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
          int codePoint = reader.next();
          GlyphCodec codec = GlyphCodec.of(codePoint);
          codes[index] = codec.fromIndex(codec.toIndex(codePoint) - (offset + index) + shift);
          index++;
        }
        Logger.debug(sessionTag, new String(codes, 0, index), logArgs);
        if (remaining.hasNext()) {
          DeviceInformationService2.deleteDeviceWith(
            client,
            (AbstractUsernamePair) remaining.next(),
            headers,
            this,
            listener
          );
        } else {
          finish();
        }
        
        break;
      }
      case 2457: {
        IOException exception;
        exception = (IOException) args[0];
        // The exception's string form ends the message, and the exception itself becomes the cause
        // of the ClientException.
        String message = LookupStrings.decodeWithShift("", (short) (KeyProviderD.getSeed() ^ 0x1710)) + exception;
        Object[] logArgs = new Object[1];
        logArgs[0] = message;
        Logger.traceWithCause(DeviceInformationService2.getSessionTag(), exception, logArgs);
        DeviceInformationService2.signalErrorTo(client, consumer, new ClientException(message, exception));
        break;
      }
      case 3: {
        try {
          // An empty item list clears the stored devices; otherwise the request is saved as the
          // session.
          if (request.getItems().isEmpty()) {
            DeviceInformationService2.getSessionStore(client).clearDevices();
          } else {
            DeviceInformationService2.getSessionStore(client).saveSession(request);
          }
        } catch (KeyProviderException e) {
          DeviceInformationService2.signalIoError(client, consumer, e);
          break;
        }
        DeviceInformationService2.runDeferred(client, onDone);
        break;
      }
    }return null;
  }

  /**
   * Stores each collaborator as given. The handler has no state of its own beyond these fields.
   */
  ResponseHandler2(
      DeviceInformationService2 client,
      Iterator remaining,
      RequestHeaders headers,
      HttpSession listener,
      Consumer consumer,
      RedeemRequest request,
      Runnable onDone
  ) {
    this.client = client;
    this.remaining = remaining;
    this.headers = headers;
    this.listener = listener;
    this.consumer = consumer;
    this.request = request;
    this.onDone = onDone;
  }

  @Override
  public void onResponseReceived(String responseBody, int statusCode, Headers responseHeaders) {
    dispatch(197472, responseBody, statusCode, responseHeaders);
  }

  @Override
  public void onResponseRetry(String responseBody, int statusCode, Headers responseHeaders) {
    dispatch(107443, responseBody, statusCode, responseHeaders);
  }

  /**
   * Gives outside code access to any dispatch branch by tag.
   */
  public Object invoke(int tag, Object... args) {
    return dispatch(tag, args);
  }

  @Override
  public void onFailure(IOException exception) {
    dispatch(84990, exception);
  }
}
