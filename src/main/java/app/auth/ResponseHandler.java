/*
 * Handles the outcome of a device-information check request against one server. The constructor
 * captures the flow, the server, the result consumer, the request URI, the headers and the
 * session, and all three callbacks feed a single switch. One branch decrypts the response body
 * into settings, compares them with stored data to collect mismatches, and hands the consumer a
 * result carrying them. The other branches build a message containing the server host for an error
 * status or an I/O failure, log it, and hand the consumer an error result.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationCheckError;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationMismatch;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.io.IOException;
import java.net.URI;
import java.util.Set;

import okhttp3.Headers;

class ResponseHandler implements DownloadCallback {
  final DeviceCheckFlow client;
  final Server server;
  final Consumer consumer;
  final URI uri;
  final RequestHeaders requestHeaders;
  /**
   * Handed back to the flow's handler with the URI and headers when it is asked to resend the
   * request.
   */
  final HttpSession callback;

  ResponseHandler(DeviceCheckFlow deviceInformationChecker,
      Server server,
      Consumer consumer,
      URI uri,
      RequestHeaders requestHeaders,
      HttpSession callback) {
    this.client = deviceInformationChecker;
    this.server = server;
    this.consumer = consumer;
    this.uri = uri;
    this.requestHeaders = requestHeaders;
    this.callback = callback;
  }

  @Override
  public void onFailure(IOException iOException) {
    handle(170024, iOException);
  }

  /**
   * Each callback arrives here with its own code, reduced modulo the seed value XORed with a
   * constant. A remainder matching none of the three cases returns null without logging or calling
   * the consumer.
   */
  private Object handle(int code, Object... args) {
    switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 2394: {
        String body = (String) args[0];
        int statusCode = (int) args[1];
        Headers headers = (Headers) args[2];

        // Only the host part of the base URL goes into messages, so the scheme, port and path are
        // left out.
        String baseUrlStr = server.baseUrl().getHost();
        String message;
        DeviceInformationCheckError deviceInformationCheckError;
        // Outcomes are tested in order. An unauthorized status, judged from the status code and
        // headers, is checked first and yields the SkewCheckError result.
        if (OutOfBandRequester.isUnauthorized(statusCode, headers)) {
          StringBuilder sb = new StringBuilder();
          // decode the message text placed before the host
          short base = (short) (RandomSource.nextInt2() ^ 0x48cd);
          short step = (short) (RandomSource.nextInt2() ^ 0xfaa);
          int[] prefixChars = new int[83];
          CharReader prefixReader = new CharReader("");
          int prefixLength = 0;
          while (prefixReader.hasNext()) {
            int encoded = prefixReader.next();
            CharMapper mapper = CharMapper.of(encoded);
            // Because ^ binds looser than * and +, the key entry is XORed with the whole sum
            // prefixLength * step + base. For example, at position 2 with step 5 and base 1, the
            // XOR operand is 11.
            prefixChars[prefixLength] = mapper.fromCode(mapper.toCode(encoded)
                - (KeyTable.VALUES[prefixLength % KeyTable.VALUES.length] ^ prefixLength * step + base));
            prefixLength++;
          }
          StringBuilder withHost = sb.append(new String(prefixChars, 0, prefixLength)).append(baseUrlStr);
          // decode the message text placed after the host
          short first = (short) (EntropySource.randomInt() ^ 0x33d6);
          short second = (short) (EntropySource.randomInt() ^ 0xe21);
          int[] suffixChars = new int[28];
          CharReader suffixReader = new CharReader("");
          int suffixLength = 0;
          while (suffixReader.hasNext()) {
            int encoded = suffixReader.next();
            CharMapper mapper = CharMapper.of(encoded);
            // The shift here is added, not subtracted: first + position + second. With first 3 and
            // second 4 at position 2, the mapped code rises by 9.
            suffixChars[suffixLength] = mapper.fromCode(first + suffixLength + mapper.toCode(encoded) + second);
            suffixLength++;
          }
          message = withHost.append(new String(suffixChars, 0, suffixLength)).append(body).toString();
          deviceInformationCheckError = SkewCheckError.create(message, server);
        }
        else if (!DeviceCheckFlow.getHandler(client).requestWithHeaders(statusCode, uri, requestHeaders, callback)) {
          StringBuilder sb = new StringBuilder();
          // decode the message text placed before the host
          short base = (short) (NoiseSource.next() ^ 0xffffc11f);
          short step = (short) (NoiseSource.next() ^ 0xffff96b5);
          int[] prefixChars = new int[54];
          CharReader prefixReader = new CharReader("");
          int prefixLength = 0;
          while (prefixReader.hasNext()) {
            int encoded = prefixReader.next();
            CharMapper mapper = CharMapper.of(encoded);
            // The parentheses make (prefixLength * step) XOR base happen first, and that term is
            // then added to the mapped code.
            prefixChars[prefixLength] = mapper.fromCode((prefixLength * step ^ base) + mapper.toCode(encoded));
            prefixLength++;
          }
          message = sb.append(new String(prefixChars, 0, prefixLength))
              .append(baseUrlStr)
              .append(StringDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0x2a60)))
              .append(body)
              .toString();
          deviceInformationCheckError = BackendNotSupportedError2.create(message, server);
        }
        else {
          // decode the separator placed before the body
          short base = (short) (RandomSource.nextInt2() ^ 0x6b90);
          short step = (short) (RandomSource.nextInt2() ^ 0x2fe1);
          int[] separatorChars = new int[3];
          CharReader separatorReader = new CharReader("");
          int separatorLength = 0;
          while (separatorReader.hasNext()) {
            int encoded = separatorReader.next();
            CharMapper mapper = CharMapper.of(encoded);
            // Since * binds tighter than ^, the product separatorLength * step is XORed with base
            // and the result is subtracted.
            separatorChars[separatorLength] = mapper.fromCode(mapper.toCode(encoded) - (separatorLength * step ^ base));
            separatorLength++;
          }
          String bodySeparator = new String(separatorChars, 0, separatorLength);
          String statusSeparator = HookLauncher.decodeString("", (short) (RandomSource.nextInt2() ^ 0x21ec));
          // decode the message text placed before the host
          short shift = (short) (NoiseSource.next() ^ 0xfffffa27);
          int[] prefixChars = new int[48];
          CharReader prefixReader = new CharReader("");
          int prefixLength = 0;
          while (prefixReader.hasNext()) {
            int encoded = prefixReader.next();
            CharMapper mapper = CharMapper.of(encoded);
            prefixChars[prefixLength] = mapper.fromCode(mapper.toCode(encoded)
                - (KeyTable.VALUES[prefixLength % KeyTable.VALUES.length] ^ shift + prefixLength));
            prefixLength++;
          }
          String prefix = new String(prefixChars, 0, prefixLength);
          // A 403 gets the DeviceCheckForbidden result. Any other status reaching this branch gets
          // the generic server error with a null cause. Both messages are laid out as prefix,
          // host, status separator, code, body separator, body.
          if (statusCode == 403) {
            message = prefix + baseUrlStr + statusSeparator + statusCode + bodySeparator + body;
            deviceInformationCheckError = DeviceCheckForbidden.forServer(message, this.server);
          } else {
            message = prefix + baseUrlStr + statusSeparator + statusCode + bodySeparator + body;
            deviceInformationCheckError = ServerErrorBase.of(message, null, this.server);
          }
        }
        // Logged at info level once, whichever of the three errors was chosen, before the consumer
        // is called.
        Logger.info(DeviceCheckFlow.getTag(), message);
        this.consumer.accept(DeviceCheckFlow.errorToResult(client, deviceInformationCheckError));
        return null;
      }
      case 2401: {
        final String body = (String) args[0];
        final int statusCode = (int) args[1];
        final Headers headers = (Headers) args[2];

        try {
          // Decrypting the body into ServiceSettings2 may throw any of the three caught
          // exceptions. Other runtime exceptions are not caught here and propagate out of the
          // callback.
          final ServiceSettings2 deviceInformationCheckAttributes =
              DeviceCheckFlow.getJwtSigner(client).decryptPayload(body, ServiceSettings2.class);
          Logger.debug(DeviceCheckFlow.getTag(), ReflectionUtils.transformText("", (short) (StateMixer.getSeedHash() ^ 0x3c3b)), deviceInformationCheckAttributes);

          // Mismatches are computed for this handler's server. The resulting set goes into the
          // default result whatever its size, including when it is empty.
          final Set<DeviceInformationMismatch> mismatches =
              DeviceCheckFlow.getSessionStore(client).detectMismatches(deviceInformationCheckAttributes, this.server);
          this.consumer.accept(DeviceCheckResultBase.getDefault().withMismatches(mismatches).getBase());
          return null;
        } catch (OperationException2 | EnrollmentException | OperationException3 throwable) {
          StringBuilder sb2 = new StringBuilder();
          // decode the message text placed before the exception
          short base = (short) (SeedGenerator3.getSeed() ^ 0x1d3c);
          short offset = (short) (SeedGenerator3.getSeed() ^ 0x3e91);
          int[] prefixChars = new int[89];
          CharReader prefixReader = new CharReader("");
          int prefixLength = 0;
          while (prefixReader.hasNext()) {
            int encoded = prefixReader.next();
            CharMapper mapper = CharMapper.of(encoded);
            // Each mapped code is lowered by base + position + offset. For example, position 4
            // with base 10 and offset 3 subtracts 17.
            prefixChars[prefixLength] = mapper.fromCode(mapper.toCode(encoded) - (base + prefixLength) - offset);
            prefixLength++;
          }
          String errMsg = sb2
              .append(new String(prefixChars, 0, prefixLength))
              .append(throwable)
              .toString();
          Logger.logThrowable(DeviceCheckFlow.getTag(), throwable, errMsg);
          this.consumer.accept(DeviceCheckFlow.errorToResult(this.client, DeviceCheckError.create(errMsg, throwable)));
          return null;
        }
      }
      case 2457: {
        // Transport failure path: there is no status, body or headers, so the message carries only
        // the host and the exception text.
        final IOException iOException = (IOException) args[0];
        StringBuilder sb3 = new StringBuilder();
        // decode the message text placed before the host
        short shift = (short) (NoiseSource.next() ^ 0xffffa5d3);
        int[] prefixChars = new int[33];
        CharReader prefixReader = new CharReader("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
          int encoded = prefixReader.next();
          CharMapper mapper = CharMapper.of(encoded);
          // The shift is added three times plus the position. For example, shift 2 at position 1
          // adds 7 to the mapped code.
          prefixChars[prefixLength] = mapper.fromCode(shift + shift + shift + prefixLength + mapper.toCode(encoded));
          prefixLength++;
        }
        StringBuilder withHost = sb3
            .append(new String(prefixChars, 0, prefixLength))
            .append(
                this.server.baseUrl()
                    .getHost());
        // decode the message text placed before the exception
        short base = (short) (SeedProvider.value() ^ 0x6f7b);
        int[] suffixChars = new int[20];
        CharReader suffixReader = new CharReader("");
        int suffixLength = 0;
        while (suffixReader.hasNext()) {
          int encoded = suffixReader.next();
          CharMapper mapper = CharMapper.of(encoded);
          // Subtracts base + position. For example, base 5 at position 2 lowers the mapped code by
          // 7.
          suffixChars[suffixLength] = mapper.fromCode(mapper.toCode(encoded) - (base + suffixLength));
          suffixLength++;
        }
        String errMsg3 = withHost
            .append(new String(suffixChars, 0, suffixLength))
            .append(iOException)
            .toString();
        Logger.logThrowable(DeviceCheckFlow.getTag(), iOException,
            errMsg3);
        this.consumer.accept(
            DeviceCheckFlow.errorToResult(
                this.client,
                ServerErrorBase.of(errMsg3, iOException, this.server)
            )
        );
        return null;
      }
    }
    return null;
  }

  @Override
  public void onResponseReceived(String body, int statusCode, Headers headers) {
    handle(97432, body, statusCode, headers);
  }

  @Override
  public void onResponseRetry(String body, int statusCode, Headers headers) {
    handle(107443, body, statusCode, headers);
  }

  public Object invoke(int code, Object... args) {
    return handle(code, args);
  }
}
