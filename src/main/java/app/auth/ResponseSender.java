/*
 * Reports FIDO UAF failures back to the server. onFidoErrorDetailed handles an authentication
 * session and onFidoErrorBasic a registration state. Each reuses a response stored on the session,
 * or builds one stub response, formats an error result with the injected ConfigReader, and hands
 * both to sendResponse. sendResponse POSTs them as JSON to the configured response path through
 * the supplied HttpSession. All logic runs inside dispatch, and the static tag labels every log
 * entry.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Request;
import okhttp3.RequestBody;

import okio.ByteString;

@MobileAuthenticationClientScoped
public class ResponseSender implements FidoErrorListener {
    /**
     * Built once in the static initializer and shared by the trace and error log calls.
     */
    private static final String tag;
    /**
     * Turns configs, results and envelopes into text; sendResponse sends its output as a JSON
     * body.
     */
    private final ConfigReader client;
    private final Configuration configuration;
    /**
     * Supplies the fallback text used when a value given to wrapValue is null.
     */
    private final StringProvider session;
    /**
     * Looked up only on the registration error path, to supply the device id.
     */
    private final AuthSessionStore resolver;

    static {
        // Decodes the tag by shifting each code point by a seed-derived base plus its index. The
        // result buffer holds at most 23 points.
        short nextInt2 = (short) (ConstantPool.nextInt2() ^ 22535);
        int[] iArr = new int[23];
        CodePointIterator codePointIterator = new CodePointIterator("");
        int i = 0;
        while (codePointIterator.hasNext()) {
            int nextChar = codePointIterator.nextChar();
            CharCodec forCode = CharCodec.forCode(nextChar);
            iArr[i] = forCode.decodeChar(nextInt2 + i + forCode.encodeChar(nextChar));
            i++;
        }
        tag = new String(iArr, 0, i);
    }

    @Inject
    public ResponseSender(ConfigReader client, Configuration configuration, StringProvider session, AuthSessionStore resolver) {
        this.client = client;
        this.configuration = configuration;
        this.session = session;
        this.resolver = resolver;
    }

    /**
     * Returns the item, or the session fallback text when it is null, as done by the single-String
     * case.
     */
    private String wrapValue(String item) {
        return (String) dispatch(57530, item);
    }

    static String getTag() {
        return (String) dispatchTag(212589, new Object[0]);
    }

    // The operation is chosen by the remainder of the selector.
    private Object dispatch(int i, Object... objArr) {
        Object buildAuthResponses;
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            // Builds the authentication response for a session that has no stored one. The header
            // takes default attestation, the facet type, and the challenge facet's app id and
            // name. The final data is the formatted AuthConfig encoded as UTF-8, then as
            // base64url, with an empty item list.
            case 1:
                VerificationSession session = (VerificationSession) objArr[0];
                TransactionResponse authChallengeData = session.getChallenge();
                // A challenge is required; without it there is nothing to bind the response to, so
                // IllegalStateException is thrown.
                if (authChallengeData != null) {
                    RequestBuilder11 builder = AppDescriptor.getDefault().setAttestation(ShortPair2.DEFAULT)
                            .setFacetId(AuthKey.DEFAULT.getType());
                    // A null challenge id is replaced by the session fallback text rather than
                    // being written as null.
                    String challengeId = wrapValue(session.getChallengeId());
                    builder.setAppId(authChallengeData.getFacet().getAppId()).setUsername(authChallengeData.getFacet().getName());
                    Status2 channelBinding = Status2.defaultFactory().defaultInstance();
                    AuthConfig authConfig = AuthConfig.getSettings().withLabel(authChallengeData.getFacet().getAppId()).withName(authChallengeData.getDisplayName()).withValue(challengeId).withOptions(channelBinding).getResult();
                    String encodeUtf8 = ByteString.encodeUtf8(this.client.format(authConfig)).base64Url();
                    buildAuthResponses = ConfigAdapter.getFactory().withRequest(builder.build()).withPayload(encodeUtf8).withItems(new ArrayList<>()).build();
                } else {
                    throw new IllegalStateException(MessageDecoder.decode("", (short) (ConfigValues.randomInt() ^ 29801)));
                }
                // Always a one-element list.
                return Collections.singletonList(buildAuthResponses);
            // Registration counterpart of the case above. It needs credentials and puts the
            // base64url data in the signature field, using the state's label as the wrapped value.
            case 2:
                PasswordEnrollmentState state = (PasswordEnrollmentState) objArr[0];
                DispatchBase credentials = state.getCredentials();
                if (credentials != null) {
                    RequestBuilder11 builder2 = AppDescriptor.getDefault().setAttestation(ShortPair2.DEFAULT)
                            .setFacetId(AuthKey.REGISTRATION.getType());
                    String username = wrapValue(state.getLabel());
                    builder2.setAppId(credentials.getFacet().getAppId()).setUsername(credentials.getFacet().getName());
                    String signature = ByteString.encodeUtf8(this.client.format(AuthConfig.getSettings().withLabel(credentials.getFacet().getAppId()).withName(credentials.getName()).withValue(username).withOptions(Status2.defaultFactory().defaultInstance()).getResult())).base64Url();
                    buildAuthResponses = BaseOperationResult.getDefault().withRequest(builder2.build()).withItems(new ArrayList<>()).withSignature(signature).build();
                    return Collections.singletonList(buildAuthResponses);
                }
                throw new IllegalStateException(LookupStrings.decodeWithKey("", (short) (KeyProviderE.getSeedHash() ^ 23027)));
            // The six arguments arrive in the order sendResponse passes them: results, formatted
            // status, target URI, headers, session and callback.
            case 3:
                List configs = (List) objArr[0];
                String body = (String) objArr[1];
                URI url = (URI) objArr[2];
                RequestHeaders headers = (RequestHeaders) objArr[3];
                HttpSession listener = (HttpSession) objArr[4];
                DownloadCallback downloadCallback = (DownloadCallback) objArr[5];
                // The results list is formatted to text before it is placed in the envelope beside
                // the already formatted status; the envelope is then formatted again for the body.
                AuthResponse2 build = AuthResponse2.createDefault().resolve(this.client.format(configs)).resolveAbsolute(body).getRoot();
                RequestBody create = RequestBody.Companion.create(this.client.format(build), MediaTypes.JSON);
                Request build2 = new Request.Builder().url(url.toString()).post(create).build();
                // The caller's headers are applied to the built POST before the HttpSession sends
                // it with the given callback.
                listener.sendRequest(RequestHeadersFactory.applyTo(build2, headers), downloadCallback);
                return null;
            case 7:
                Object authResponse = (String) objArr[0];
                if (authResponse == null) {
                    Logger.trace(tag, TypeDecoder.decodeText("", (short) (KeyProviderC.getSeedInt() ^ 0xffffb2a1), (short) (KeyProviderC.getSeedInt() ^ 0xffffa0a7)), new Object[0]);
                    authResponse = this.session.getText();
                }
                return authResponse;
            // Authentication error path. It reuses the session's stored config with its items
            // cleared, or builds a fresh response when none is stored. It then sends the formatted
            // error code to the base URI extended by authenticationResponsePath.
            case 2382:
                FidoErrorCode errorCode = (FidoErrorCode) objArr[0];
                URI url2 = (URI) objArr[1];
                RequestHeaders headers2 = (RequestHeaders) objArr[2];
                VerificationSession session2 = (VerificationSession) objArr[3];
                HttpSession listener2 = (HttpSession) objArr[4];
                DownloadCallback downloadCallback2 = (DownloadCallback) objArr[5];
                ConfigAdapter settings = session2.getSettings();
                List buildResponses = settings == null ? buildResponses(session2) : Collections.singletonList(settings.getConfig().withItems(Collections.emptyList()).build());
                sendResponse(buildResponses, this.client.format(DispatchResponse.builder().withFidoError(errorCode).build()), BaseAuthCloudConfiguration.appendPath(url2, this.configuration.authenticationResponsePath()), headers2, listener2, downloadCallback2);
                return null;
            // Registration error path: same reuse-or-build choice, plus the device id, sent to
            // registrationResponsePath.
            case 2480:
                FidoErrorCode errorCode2 = (FidoErrorCode) objArr[0];
                URI url3 = (URI) objArr[1];
                RequestHeaders headers3 = (RequestHeaders) objArr[2];
                PasswordEnrollmentState state2 = (PasswordEnrollmentState) objArr[3];
                HttpSession listener3 = (HttpSession) objArr[4];
                BaseOperationResult settings2 = state2.getSession();
                List authResponses;
                if (settings2 == null) {
                    authResponses = buildAuthResponses(state2);
                } else {
                    authResponses = Collections.singletonList(settings2.getAmount().withItems(Collections.emptyList()).build());
                }
                // Stays null if the lookup fails, so the error response is still sent, with a null
                // payload.
                String str = null;
                try {
                    str = this.resolver.getDeviceId();
                } catch (KeyProviderException e) {
                    // Decodes the log message by shifting each code point by twice the
                    // seed-derived value plus its index.
                    short seed = (short) (KeyProvider2.getSeed() ^ 26547);
                    int[] iArr = new int[39];
                    CodePointIterator codePointIterator = new CodePointIterator("");
                    int i2 = 0;
                    while (codePointIterator.hasNext()) {
                        int nextChar = codePointIterator.nextChar();
                        CharCodec forCode = CharCodec.forCode(nextChar);
                        iArr[i2] = forCode.decodeChar(forCode.encodeChar(nextChar) - (seed + seed + i2));
                        i2++;
                    }
                    Logger.logThrowable(tag, e, new String(iArr, 0, i2), e);
                }
                // This path receives no callback from its caller, so a new HttpResponseLogger
                // built on this sender handles the reply.
                sendResponse(authResponses, this.client.format(DispatchResponse.builder().withPayload(str).withErrorCode(errorCode2).build()), BaseAuthCloudConfiguration.appendPath(url3, this.configuration.registrationResponsePath()), headers3, listener3, new HttpResponseLogger(this));
                return null;
            default:
                return null;
        }
    }

    public static Object dispatchTag(int i, Object... objArr) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 4:
                return tag;
            default:
                return null;
        }
    }

    /**
     * Authentication stub list; used only when the session has no stored settings.
     */
    List<ConfigAdapter> buildResponses(VerificationSession session) {
        return (List) dispatch(155063, session);
    }

    /**
     * The argument order must match the indices the authentication error case reads from its
     * array.
     */
    @Override
    public void onFidoErrorDetailed(FidoErrorCode fidoErrorCode, URI uri, RequestHeaders requestHeaders, VerificationSession verificationSession, HttpSession requestListener, DownloadCallback downloadCallback) {
        dispatch(242478, fidoErrorCode, uri, requestHeaders, verificationSession, requestListener, downloadCallback);
    }

    public Object invoke(int selector, Object... args) {
        return dispatch(selector, args);
    }

    void sendResponse(List<? extends ResultProvider2> results, String status, URI url, RequestHeaders fidoRequestHeaders, HttpSession requestListener, DownloadCallback callback) {
        dispatch(17510, results, status, url, fidoRequestHeaders, requestListener, callback);
    }

    /**
     * Registration stub list; used only when the state holds no session result.
     */
    List<BaseOperationResult> buildAuthResponses(PasswordEnrollmentState state) {
        return (List) dispatch(62527, state);
    }

    /**
     * Five arguments only; the error case supplies its own logging callback.
     */
    @Override
    public void onFidoErrorBasic(FidoErrorCode fidoErrorCode, URI uri, RequestHeaders requestHeaders, PasswordEnrollmentState passwordEnrollmentState, HttpSession requestListener) {
        dispatch(202560, fidoErrorCode, uri, requestHeaders, passwordEnrollmentState, requestListener);
    }
}
