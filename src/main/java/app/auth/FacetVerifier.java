/*
 * Decides whether a calling origin may use the authentication client and reports the outcome
 * through a FingerprintCallbackListener: onMessage carries the accepted origin or facet, onResult
 * a FidoException with UNTRUSTED_FACET_ID. Each private helper passes a selector to dispatch or
 * dispatchStatic, which choose a branch by the selector's remainder modulo a seed-derived value.
 * addHeaders accepts an empty origin, or a non-https origin equal to the current one, at once.
 * Otherwise the origin must be https; it is accepted if its host matches an https current origin,
 * else a GET is sent to it through the shared HttpSession and the reply is left to
 * ResponseCallback2. A separate path reads a trusted-facets configuration and matches the origin
 * against its entries.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.Request;

@MobileAuthenticationClientScoped
public class FacetVerifier implements HeaderProvider {
  /**
   * Set once by the static initializer and used as the tag for every log call in this class;
   * getLogTag returns it through dispatchStatic.
   */
  private static String logTag;

  private final ConfigReader configReader;
  private final StringProvider session;
  private final TaskRunner taskRunner;
  /**
   * Created once per instance from the SessionAuthorizer; every origin-check GET request goes
   * through this session.
   */
  private final HttpSession httpClient;
  /**
   * When true, a trusted facet counts only if it equals the origin exactly; when false, a
   * non-equal facet is also tried as a whole-string pattern.
   */
  private final boolean lenient;

  // decodes the obfuscated log tag
  static {
    logTag = "";
    short seed = (short) (SeedGenerator3.getSeed() ^ 0x52b0);
    int[] codes = new int[19];
    CodePointReader reader = new CodePointReader("");
    int index = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      // Each code point is shifted down by three times the seed plus its position; the array has
      // room for 19 code points.
      codes[index] = codec.fromCode(codec.toCode(codePoint) - (seed + seed + seed + index));
      index++;
    }
    logTag = new String(codes, 0, index);
  }

  /**
   * This constructor is only for Dependency Injection purposes (to create an instance of the required object).
   *
   * @param configReader needed for reading the facet configuration file
   * @param session      provides the current origin
   */

  @Inject
  public FacetVerifier(final ConfigReader configReader, final StringProvider session, final SessionAuthorizer sessionAuthorizer,
                       final TaskRunner taskRunner) {
    // isSelfEqual returns true for any string it gets and throws on null, so an injected instance
    // that is built at all is always lenient.
    this(configReader, session, sessionAuthorizer, taskRunner,
        isSelfEqual(LookupStrings.decode("", (short) (MersenneRandom.nextInt() ^ 0xffffa1d9))));
  }

  /**
   * Package-visible so a caller can set the lenient flag directly instead of taking the injected
   * default.
   */
  FacetVerifier(final ConfigReader configReader, final StringProvider session, final SessionAuthorizer sessionAuthorizer,
                final TaskRunner taskRunner, final boolean lenient) {
    this.configReader = configReader;
    this.session = session;
    this.taskRunner = taskRunner;
    httpClient = sessionAuthorizer.createDefaultSession();
    this.lenient = lenient;
  }

  private static boolean isSelfEqual(final String value) {
    return value.equals(value);
  }

  /**
   * Final part of a request, which provides the result back to the callback.
   *
   * @param origin          The origin of the web view
   * @param url             the trusted facets configuration
   * @param resultCallback  FIDO result callback
   */

  static void isHttpsFlow(final FacetVerifier verifier, final String origin, final String url, final FingerprintCallbackListener resultCallback) {
    // Static route into deliverResult on the given verifier, through dispatchStatic.
    dispatchStatic(205083, verifier, origin, url, resultCallback);
  }

  private void deliverResult(final String origin, final String url, final FingerprintCallbackListener resultCallback) {
    // Runs the facet lookup and turns its outcome into a callback: the matched facet goes to
    // onMessage, a FidoException to onResult.
    dispatch(10013, origin, url, resultCallback);
  }

  static String getLogTag() {
    return (String) dispatchStatic(157565);
  }

  /**
   * Declares FidoException although dispatch has no throws clause; dispatch rethrows the checked
   * exception unchanged, so callers can still catch it.
   */
  private String loadTrustedFacets(final String origin, final String facetConfigURL) throws FidoException {
    return (String) dispatch(10010, origin, facetConfigURL);
  }

  private static boolean isHttps(final String url) {
    return (Boolean) dispatchStatic(215093, url);
  }

  private Optional<String> findMatchingFacet(final List<String> facets, final String origin) {
    // Returns the first trusted facet accepted for the origin, or an empty Optional.
    return (Optional) dispatch(65034, facets, origin);
  }

  @Override
  public void addHeaders(final FingerprintCallbackListener resultCallback, final String origin, final RequestHeaders requestHeaders) {
    // Entry point of the origin check; see the branch in dispatch that builds either an immediate
    // callback or a GET request.
    dispatch(27421, resultCallback, origin, requestHeaders);
  }

  @SuppressWarnings("all")
  public Object invoke(final int i, final Object... vs) {
    // Public route into dispatch with a raw selector, letting other classes reach the private
    // branches.
    return dispatch(i, vs);
  }

  @SuppressWarnings("all")
  private Object dispatch(final int i, final Object... vs) {
    try {
      // Only the remainder matters, so different selector values can reach the same branch;
      // remainders with no case return null.
      int selector = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
      switch (selector) {
        // Facet lookup: reads the trusted-facets configuration from facetConfigURL and returns the
        // first entry accepted for the origin.
        case 6: {
          String origin = (String) vs[0];
          String facetConfigURL = (String) vs[1];
          // A null or empty configuration URL skips reading and goes straight to the debug log and
          // UNTRUSTED_FACET_ID below.
          if (!StringUtils.isNullOrEmpty(facetConfigURL)) {
            AdapterFactory2 trustedFacetLists;
            try {
              trustedFacetLists = configReader.readOne(facetConfigURL, AdapterFactory2.class);
            } catch (IOException e) {
              Object[] errorMessage = {e};
              Logger.info(logTag,
                  FieldStrings.decodeString("", (short) (ConstantsA.getKey() ^ 0x117f), (short) (ConstantsA.getKey() ^ 0x3379)),
                  errorMessage);
              // A read failure becomes UNTRUSTED_FACET_ID; the IOException is logged but not
              // attached to the thrown exception.
              throw new FidoException(FidoErrorCode.UNTRUSTED_FACET_ID);
            }
            for (GsonModel facetsDescription : trustedFacetLists.getItems()) {
              // Only lists whose metadata equals ClientConfig.FACET_TYPE are searched; the first
              // list with a match wins, so list order decides between duplicates.
              if (facetsDescription.getMetadata().equals(ClientConfig.FACET_TYPE)) {
                Optional<String> matchingFacet = findMatchingFacet(facetsDescription.getItems(), origin);
                if (matchingFacet.isPresent()) {
                  Logger.debug(logTag,
                      LookupStrings.decodeWithOffsets("", (short) (KeyProviderE.getKey() ^ 0x4341), (short) (KeyProviderE.getKey() ^ 0x7e5b))
                          + facetsDescription);
                  return matchingFacet.get();
                }
              }
            }
            // No list matched: the message built here holds the origin and the whole configuration
            // object, and is both logged and carried by the exception.
            StringBuilder builder = new StringBuilder();
            short prefixKey = (short) (ConstantsA.getKey() ^ 0x1c3d);
            int[] prefixCodes = new int[39];
            CodePointReader prefixReader = new CodePointReader("");
            int prefixIndex = 0;
            while (prefixReader.hasNext()) {
              int codePoint = prefixReader.next();
              CharCodec codec = CharCodec.forCodePoint(codePoint);
              int code = codec.toCode(codePoint);
              prefixCodes[prefixIndex] = codec.fromCode(
                  (KeyTable.KEY[prefixIndex % KeyTable.KEY.length] ^ prefixKey + prefixKey + prefixIndex) + code);
              prefixIndex++;
            }
            StringBuilder messageBuilder = builder.append(new String(prefixCodes, 0, prefixIndex)).append(origin);
            short suffixKey = (short) (SeedGenerator2.getIntValue() ^ 0x6734);
            short suffixOffset = (short) (SeedGenerator2.getIntValue() ^ 0x41c4);
            int[] suffixCodes = new int[26];
            CodePointReader suffixReader = new CodePointReader("");
            int suffixIndex = 0;
            while (suffixReader.hasNext()) {
              int codePoint = suffixReader.next();
              CharCodec codec = CharCodec.forCodePoint(codePoint);
              suffixCodes[suffixIndex] = codec.fromCode(suffixKey + suffixIndex + codec.toCode(codePoint) - suffixOffset);
              suffixIndex++;
            }
            String errorMessage = messageBuilder.append(new String(suffixCodes, 0, suffixIndex)).append(trustedFacetLists).toString();
            Logger.info(logTag, errorMessage);
            throw new FidoException(errorMessage, FidoErrorCode.UNTRUSTED_FACET_ID);
          }
          // Reached only for a null or empty configuration URL.
          short key = (short) (SeedGenerator3.getSeed() ^ 0x62d);
          short factor = (short) (SeedGenerator3.getSeed() ^ 0x3ea3);
          int[] codes = new int[29];
          CodePointReader reader = new CodePointReader("");
          int index = 0;
          while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[index] = codec.fromCode(codec.toCode(codePoint) - (KeyTable.KEY[index % KeyTable.KEY.length] ^ index * factor + key));
            index++;
          }
          Logger.debug(logTag, new String(codes, 0, index));
          throw new FidoException(FidoErrorCode.UNTRUSTED_FACET_ID);
        }
        // Facet matching: each trusted facet is tried in list order and the first accepted one is
        // returned.
        case 8: {
          List<String> trustedFacets = (List<String>) vs[0];
          String origin = (String) vs[1];
          for (String trustedFacet : trustedFacets) {
            // An exact string match is accepted in both modes.
            if (!origin.equals(trustedFacet)) {
              // In lenient mode a non-equal facet is skipped without any pattern check.
              if (lenient) {
                continue;
              }
              String wildcard = ProbeHelper.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x40b8),
                  (short) (SeedGenerator2.getIntValue() ^ 0x1f72));
              short key = (short) (KeyProviderE.getKey() ^ 0x7d03);
              int[] codes = new int[2];
              CodePointReader reader = new CodePointReader("");
              int index = 0;
              while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes[index] = codec.fromCode((key ^ index) + codec.toCode(codePoint));
                index++;
              }
              // A string from ProbeHelper is replaced in the facet by the two code points built
              // above, and the result is compiled as a regular expression that must match the
              // whole origin; an invalid pattern throws PatternSyntaxException out of dispatch.
              if (!Pattern.compile(trustedFacet.replace(wildcard, new String(codes, 0, index))).matcher(origin).matches()) {
                continue;
              }
            }
            return Optional.of(trustedFacet);
          }
          // An empty list, or no accepted facet, yields an empty Optional.
          return Optional.empty();
        }
        // Result delivery: exactly one of onMessage or onResult is called, depending on whether
        // the lookup threw FidoException.
        case 9: {
          String origin = (String) vs[0];
          String url = (String) vs[1];
          FingerprintCallbackListener resultCallback = (FingerprintCallbackListener) vs[2];
          try {
            resultCallback.onMessage(loadTrustedFacets(origin, url));
          } catch (FidoException e) {
            resultCallback.onResult(e);
          }
          return null;
        }
        case 2411: {
          FingerprintCallbackListener resultCallback = (FingerprintCallbackListener) vs[0];
          String origin = (String) vs[1];
          RequestHeaders requestHeaders = (RequestHeaders) vs[2];
          // The task runner is told of this step before any origin checking starts.
          taskRunner.submit(FacetCheckStep.class);
          // The current origin from the session is the value reported back in every immediate
          // acceptance below.
          String currentOrigin = session.getText();
          // A null or empty origin is only logged; control falls through to the final onMessage
          // with the current origin.
          if (StringUtils.isNullOrEmpty(origin)) {
            StringBuilder builder = new StringBuilder();
            short key = (short) (SaltSource.getValue() ^ 0x6037);
            short factor = (short) (SaltSource.getValue() ^ 0x20b0);
            int[] codes = new int[22];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
              int codePoint = reader.next();
              CharCodec codec = CharCodec.forCodePoint(codePoint);
              codes[index] = codec.fromCode(codec.toCode(codePoint) - (index * factor ^ key));
              index++;
            }
            Logger.info(logTag, builder.append(new String(codes, 0, index)).append(origin).toString());
          } else {
            boolean isHttps = isHttps(origin);
            short prefixKey = (short) (KeyProviderE.getKey() ^ 0x54f7);
            int[] prefixCodes = new int[7];
            CodePointReader prefixReader = new CodePointReader("");
            int prefixIndex = 0;
            while (prefixReader.hasNext()) {
              int codePoint = prefixReader.next();
              CharCodec codec = CharCodec.forCodePoint(codePoint);
              prefixCodes[prefixIndex] = codec.fromCode(codec.toCode(codePoint) - (prefixKey ^ prefixIndex));
              prefixIndex++;
            }
            String prefix = new String(prefixCodes, 0, prefixIndex);
            // Entered when the origin is https or differs from the current origin; a non-https
            // origin equal to the current one skips the block and is accepted at the end.
            if (isHttps || !currentOrigin.equals(origin)) {
              // Here a non-https origin must also differ from the current one, and it is rejected
              // at once.
              if (!isHttps(origin)) {
                Logger.info(logTag, prefix + origin + MessageStrings.decode("", (short) (SeedGenerator2.getIntValue() ^ 0x75aa)));
                resultCallback.onResult(new FidoException(FidoErrorCode.UNTRUSTED_FACET_ID));
                return null;
              }
              try {
                URI originUri = new URI(origin);
                URI currentOriginUri = new URI(currentOrigin);
                if (isHttps(currentOrigin) && originUri.getHost().equals(currentOriginUri.getHost())) {
                  StringBuilder builder = new StringBuilder();
                  short key = (short) (MersenneRandom.nextInt() ^ 0xffffdf21);
                  int[] codes = new int[12];
                  CodePointReader reader = new CodePointReader("");
                  int index = 0;
                  while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    codes[index] = codec.fromCode(codec.toCode(codePoint) - (key + index));
                    index++;
                  }
                  String text = new String(codes, 0, index);
                  StringBuilder messageBuilder = builder.append(text).append(currentOrigin);
                  String suffix = ReflectionUtils.transformText("", (short) (ConstantsA.getKey() ^ 0xad));
                  Logger.debug(logTag, messageBuilder.append(suffix).toString());
                  resultCallback.onMessage(currentOrigin);
                  return null;
                }
              } catch (URISyntaxException e) {
                short key = (short) (SeedGenerator2.getIntValue() ^ 0xe1);
                short offset = (short) (SeedGenerator2.getIntValue() ^ 0x778a);
                int[] codes = new int[22];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                  int codePoint = reader.next();
                  CharCodec codec = CharCodec.forCodePoint(codePoint);
                  codes[index] = codec.fromCode(codec.toCode(codePoint) - (key + index) - offset);
                  index++;
                }
                Logger.debug(logTag, new String(codes, 0, index), e);
              }
              // ResponseCallback2 keeps this verifier, the current origin and the result callback,
              // so the outcome is reported from the HTTP response, not here.
              ResponseCallback2 versionCallback = new ResponseCallback2(this, currentOrigin, resultCallback);
              Request.Builder requestBuilder = new Request.Builder().url(origin);
              short nameKey = (short) (MersenneRandom.nextInt() ^ 0xffffe6a0);
              int[] nameCodes = new int[12];
              CodePointReader nameReader = new CodePointReader("");
              int nameIndex = 0;
              while (nameReader.hasNext()) {
                int codePoint = nameReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                nameCodes[nameIndex] = codec.fromCode(nameKey + nameKey + nameIndex + codec.toCode(codePoint));
                nameIndex++;
              }
              String headerName = new String(nameCodes, 0, nameIndex);
              short valueKey = (short) (EntropySource.randomInt() ^ 0x1574);
              int[] valueCodes = new int[34];
              CodePointReader valueReader = new CodePointReader("");
              int valueIndex = 0;
              while (valueReader.hasNext()) {
                int codePoint = valueReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                valueCodes[valueIndex] = codec.fromCode(codec.toCode(codePoint) - (valueKey + valueKey + valueKey + valueIndex));
                valueIndex++;
              }
              // The request is a GET to the origin with one extra header, and the caller's
              // RequestHeaders are applied by RequestHeadersFactory after that header is added.
              Request versionRequest = RequestHeadersFactory.applyTo(
                  requestBuilder.addHeader(headerName, new String(valueCodes, 0, valueIndex)).get().build(), requestHeaders);
              httpClient.sendRequest(versionRequest, versionCallback);
              // Returns before the final onMessage, so the callback is not called twice on this
              // path.
              return null;
            }
            // Reached only for a non-https origin equal to the current one, which is logged and
            // then accepted.
            StringBuilder builder = new StringBuilder().append(prefix).append(origin);
            short key = (short) (ConstantsA.getKey() ^ 0x2257);
            int[] codes = new int[41];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
              int codePoint = reader.next();
              CharCodec codec = CharCodec.forCodePoint(codePoint);
              codes[index] = codec.fromCode(codec.toCode(codePoint) - (KeyTable.KEY[index % KeyTable.KEY.length] ^ key + index));
              index++;
            }
            Logger.info(logTag, builder.append(new String(codes, 0, index)).toString());
          }
          // Shared acceptance for the empty-origin and same-origin cases.
          resultCallback.onMessage(currentOrigin);
          return null;
        }
        default:
          return null;
      }
    } catch (Throwable undeclared) {
      // Any throwable, checked or not, leaves unchanged through rethrow, so FidoException keeps
      // its type without a throws clause here.
      throw rethrow(undeclared);
    }
  }

  @SuppressWarnings("all")
  public static Object dispatchStatic(final int i, final Object... vs) {
    // Same seed-derived modulus as dispatch; remainders with no case return null.
    int selector = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
    boolean isHttps = false;
    Object result = null;
    switch (selector) {
      // Forwards to the instance method, letting static callers trigger deliverResult on a chosen
      // verifier.
      case 1:
        ((FacetVerifier) vs[0]).deliverResult((String) vs[1], (String) vs[2], (FingerprintCallbackListener) vs[3]);
        break;
      case 2:
        result = logTag;
        break;
      case 7: {
        String url = (String) vs[0];
        try {
          URI uri = new URI(url);
          String scheme = LabelMap.decode("", (short) (ConstantsA.getKey() ^ 0x186e), (short) (ConstantsA.getKey() ^ 0x657c));
          // The scheme is compared ignoring case against a string from LabelMap; a URI with no
          // scheme gives null, which equalsIgnoreCase treats as not equal.
          isHttps = scheme.equalsIgnoreCase(uri.getScheme());
        } catch (URISyntaxException e) {
          // a malformed URL is not treated as https
        }
        result = isHttps;
        break;
      }
      default:
        return null;
    }
    return result;
  }

  /**
   * The unchecked cast lets the compiler accept a throw of any Throwable; the RuntimeException
   * return type only lets callers write throw rethrow(...), and the method never returns normally.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
