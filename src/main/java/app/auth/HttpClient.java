/*
 * Brings this device's records on its servers into line with local data and removes a user's
 * authenticators, sending signed JWT bodies as PATCH requests to a per-device URL.
 * syncDeviceInformation and the two removal entry points hand their work to the executor, while
 * prepareRequest runs on the caller's thread and moves every server in the stored session to a
 * freshly generated device id, rolling back already updated servers if one fails. Sync runs
 * attribute updates, then deletions, then local deregistrations, and gathers every failure into
 * one result set. The sync and device-id paths block on a CountDownLatch handed to their request
 * callback, while authenticator deletion returns at once and leaves completion to AuthCallback.
 * Caller callbacks are posted through callbackDispatcher, and dispatchStatic, dispatchInstance and
 * the static access, run and report helpers give other code routes to the private members.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.localdata.Account;
import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationMismatch;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationSyncError;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationSyncResult;
import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.asm.AsmStatusCode;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import com.nimbusds.jose.JOSEException;

import java.net.URI;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

@MobileAuthenticationClientScoped
public class HttpClient implements SdkOperations {
  /**
   * Tag passed to every Logger call in this class. It is set once in the static initializer and
   * handed out through accessLogTag and dispatchStatic.
   */
  private static String logTag;
  /**
   * Filled once in the static initializer. Its buffer holds 22 code points, so the reader's input
   * must not yield more than that.
   */
  private static final String STATIC_TEXT;
  /**
   * Gives listAuthenticatorKeys, the set of enrolled authenticators that sync, removal and
   * device-id rotation each read once per call.
   */
  private final AuthenticatorProvider userRepository;
  private final Configuration sdkConfiguration;
  /**
   * Runs the sync and removal work off the caller's thread, which is where the blocking latch
   * waits in sendDeviceUpdate happen.
   */
  private final TaskExecutor2 executor;
  private final UrlResolver urlResolver;
  /**
   * Every caller-supplied callback that this file's code invokes is posted here with scheduleTask,
   * not called directly on the worker thread.
   */
  private final ExecutorHook callbackDispatcher;
  /**
   * validateSession runs before sync and before removal. An InitializationFailure from it becomes
   * an error for the caller instead of escaping.
   */
  private final CryptoValidator sessionPreparer;
  private final CredentialManager authenticatorClient;
  private final UserSessionResolver assertionBuilder;
  private final JweJwsCodec jwtSerializer;
  /**
   * Holds the device id, the stored RedeemRequest session of dispatch-target pairs, the device
   * registration state and the stored username.
   */
  private final AuthSessionStore localDataStore;
  /**
   * Its isUnauthorized check and checkRetry result choose which error type createRequestError and
   * createSyncError build.
   */
  private final OutOfBandRequester responseChecker;
  /**
   * Is told of a DeviceInformationChange at the start of every authenticator deletion, before any
   * lookup.
   */
  private final TaskRunner taskRunner;

  static {
    logTag = "";
    logTag = StringCipher.decode("",
        (short) (SaltProvider.getSeed() ^ 0x1a65), (short) (SaltProvider.getSeed() ^ 0x32ff));
    // The key comes from MaskProvider's seed. Each output code point is computed from the input
    // code point, twice the key and its position, so the text is fixed for a given seed.
    short key = (short) (MaskProvider.getSeed() ^ 0x7139);
    int[] codePoints = new int[22];
    CodePointReader reader = new CodePointReader("");
    int index = 0;
    while (reader.hasNext()) {
      int codePoint = reader.nextCodePoint();
      GlyphMapper mapper = GlyphMapper.of(codePoint);
      codePoints[index] = mapper.toCodePoint(key + key + index + mapper.toValue(codePoint));
      index++;
    }
    // Only the first index entries form the string, so the unused rest of the buffer never shows
    // up in it.
    STATIC_TEXT = new String(codePoints, 0, index);
  }

  /**
   * Only stores the injected collaborators. Nothing is checked here, so a null collaborator fails
   * only when a method that uses it runs.
   */
  @Inject
  public HttpClient(AuthenticatorProvider userRepository, Configuration sdkConfiguration, TaskExecutor2 executor, UrlResolver urlResolver, ExecutorHook callbackDispatcher, CryptoValidator sessionPreparer, CredentialManager authenticatorClient, UserSessionResolver assertionBuilder, JweJwsCodec jwtSerializer, AuthSessionStore localDataStore, OutOfBandRequester responseChecker, TaskRunner taskRunner) {
    this.userRepository = userRepository;
    this.sdkConfiguration = sdkConfiguration;
    this.executor = executor;
    this.urlResolver = urlResolver;
    this.callbackDispatcher = callbackDispatcher;
    this.sessionPreparer = sessionPreparer;
    this.authenticatorClient = authenticatorClient;
    this.assertionBuilder = assertionBuilder;
    this.jwtSerializer = jwtSerializer;
    this.localDataStore = localDataStore;
    this.responseChecker = responseChecker;
    this.taskRunner = taskRunner;
  }

  /**
   * Static bridge to the private assertionBuilder for code outside the instance. dispatchStatic
   * also returns this field for one of its ids.
   */
  static UserSessionResolver accessAssertionBuilder(HttpClient client) {
    return client.assertionBuilder;
  }

  /**
   * Turns sync mismatches into one DeletionRequestBuilder per server, kept in the LinkedHashMap in
   * the order servers first appear. For example, if dispatch target d1 and key k1 are both missing
   * on the device for server A, the result is {A: deletedDispatchTargets {d1},
   * deletedAuthenticators {k1}}. Server-missing key ids are only gathered in the loop, and the
   * orphan step after it uses them.
   */
  static Map<Server, DeletionRequestBuilder> groupDeletionsByServer(Collection<DeviceInformationMismatch> mismatches, Set<EnrollmentStatus> authenticators, RedeemRequest info) {
    Map<Server, DeletionRequestBuilder> result = new LinkedHashMap<>();
    Set<String> missingKeyIds = new HashSet<>();
    for (DeviceInformationMismatch mismatch : mismatches) {
      // The mismatch's own server and dispatchTargetId go into that server's dispatch-target
      // deletions.
      if (mismatch instanceof DeviceInformationMismatch.MissingDeviceInformationInMobileDevice) {
        DeviceInformationMismatch.MissingDeviceInformationInMobileDevice device = (DeviceInformationMismatch.MissingDeviceInformationInMobileDevice) mismatch;
        addDispatchTargetDeletion(result, device.server(), device.dispatchTargetId());
        continue;
      }
      // The key id and server are taken from the mismatch inside addAuthenticatorDeletion.
      if (mismatch instanceof DeviceInformationMismatch.MissingAuthenticatorInMobileDevice) {
        addAuthenticatorDeletion(result, (DeviceInformationMismatch.MissingAuthenticatorInMobileDevice) mismatch);
        continue;
      }
      // These key ids cause no deletion directly. They only decide below which accounts have lost
      // every key on the server.
      if (mismatch instanceof DeviceInformationMismatch.MissingAuthenticatorInServer) {
        missingKeyIds.add(((DeviceInformationMismatch.MissingAuthenticatorInServer) mismatch).keyId());
      }
    }
    // The check skips the keyIdsByAccount scan when nothing is missing on the server, since no
    // account can then be orphaned.
    if (!missingKeyIds.isEmpty()) {
      addOrphanedDispatchTargets(result, missingKeyIds, authenticators, info);
    }
    return result;
  }

  /**
   * Public wrapper over buildAttributesPayload, used by the payload lambda in
   * sendAttributeUpdates.
   */
  public static JwtPayload toAttributesPayload(DeviceAttributesUpdateBuilder builder, String dispatchTargetId) {
    return buildAttributesPayload(builder, dispatchTargetId);
  }

  /**
   * Servers are compared by baseUrl equality, so pairs whose accounts name equal base URLs share
   * ids. The LinkedHashSet keeps the session's item order and drops repeated ids, and
   * sendDeviceUpdate sends with the first entry.
   */
  private Collection<String> dispatchTargetIdsFor(Server server, RedeemRequest info) {
    Set<String> result = new LinkedHashSet<>();
    for (AbstractUsernamePair pair : info.getItems()) {
      if (pair.account().server().baseUrl().equals(server.baseUrl())) {
        result.add(pair.id());
      }
    }
    return result;
  }

  /**
   * Completes the per-server builder taken from the map entry with this dispatch target id, a
   * fresh random UUID request id and the current time in milliseconds, then builds it. Each call
   * works on the same builder object from the entry.
   */
  private static JwtPayload buildDeletionPayload(Map.Entry entry, String dispatchTargetId) {
    return ((DeletionRequestBuilder) entry.getValue()).dispatchTargetId(dispatchTargetId)
        .requestId(UUID.randomUUID().toString())
        .timestamp(System.currentTimeMillis()).dispatchTargetId(dispatchTargetId).build();
  }

  /**
   * onError gets the converted OperationError on the callbackDispatcher, not on the thread that
   * hit the exception.
   */
  private void dispatchOperationError(Consumer<OperationError> onError, AuthClientException exception) {
    callbackDispatcher.scheduleTask(() -> reportDispatchedClientException(onError, exception));
  }

  /**
   * Static route used from outside the instance to reach the private filtered removal.
   * startOperationWithValues calls it from its executor lambda.
   */
  public static void runFilteredRemovalTask(HttpClient client, String userAccountName, String aaid, RequestHeaders optionalHeaders, Runnable onSuccess,
      Consumer onError, HttpSession session) {
    client.removeFilteredAuthenticators(userAccountName, aaid, optionalHeaders, onSuccess, onError, session);
  }

  /**
   * Starts a new DeviceAttributesUpdate builder when the server has none yet. A name mismatch and
   * a token mismatch for the same server therefore end up in one update.
   */
  private static DeviceAttributesUpdateBuilder applyDeviceName(DeviceAttributesUpdateBuilder builder, DeviceInformationMismatch.DeviceNameMismatch mismatch) {
    String name = mismatch.nameInMobileDevice();
    return (builder == null ? DeviceAttributesUpdate.builder() : builder).name(name);
  }

  // Routes a numeric member id to the matching static member.
  public static Object dispatchStatic(int id, Object... args) {
    // The id is reduced modulo a value derived from SeedGenerator3's seed, and the remainder picks
    // the member. Arguments are cast by position, so a wrong count or type fails with
    // ArrayIndexOutOfBoundsException or ClassCastException. Several remainders lead to the same
    // member.
    switch (id % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1:
        acceptClientException((Consumer) args[0], (AuthClientException) args[1]);
        return null;
      case 2:
        return buildAttributesPayload((DeviceAttributesUpdateBuilder) args[0], (String) args[1]);
      case 3:
        acceptValidationException((Consumer) args[0], (InitializationFailure) args[1]);
        return null;
      case 4:
        acceptSyncResult((Consumer) args[0], (Set) args[1]);
        return null;
      case 5:
        ((HttpClient) args[0]).runSync((Collection) args[1], (RequestHeaders) args[2], (Consumer) args[3], (HttpSession) args[4]);
        return null;
      case 6:
        acceptRepositoryException((Consumer) args[0], (FidoException) args[1]);
        return null;
      case 7:
        acceptEmptySyncResult((Consumer) args[0]);
        return null;
      case 8:
        acceptDispatchedClientException((Consumer) args[0], (AuthClientException) args[1]);
        return null;
      case 9:
        ((HttpClient) args[0]).removeUserAuthenticators((String) args[1], (RequestHeaders) args[2], (Runnable) args[3], (Consumer) args[4],
            (HttpSession) args[5]);
        return null;
      case 10:
        return buildDeletionPayload((Map.Entry) args[0], (String) args[1]);
      case 11:
        ((HttpClient) args[0]).removeFilteredAuthenticators((String) args[1], (String) args[2], (RequestHeaders) args[3], (Runnable) args[4],
            (Consumer) args[5], (HttpSession) args[6]);
        return null;
      case 12:
        return ((HttpClient) args[0]).assertionBuilder;
      case 13:
        return ((HttpClient) args[0]).authenticatorClient;
      case 14:
        return ((HttpClient) args[0]).localDataStore;
      case 15:
        return ((HttpClient) args[0]).responseChecker;
      case 16:
        return ((HttpClient) args[0]).urlResolver;
      case 17:
        return ((HttpClient) args[0]).createSyncError((String) args[1], (Integer) args[2], (Headers) args[3], (Server) args[4], (URI) args[5],
            (HttpSession) args[6], (RequestHeaders) args[7]);
      case 18:
        ((HttpClient) args[0]).dispatchOperationError((Consumer) args[1], (AuthClientException) args[2]);
        return null;
      case 19:
        ((HttpClient) args[0]).dispatchCallback((Runnable) args[1]);
        return null;
      case 20:
        return ((HttpClient) args[0]).createRequestError((URI) args[1], (String) args[2], (Integer) args[3], (Headers) args[4], (AuthenticatorVersion) args[5],
            (RequestHeaders) args[6], (HttpSession) args[7]);
      case 21:
        ((HttpClient) args[0]).sendDeviceUpdate((Server) args[1], (Collection) args[2], (Transformer) args[3], (RequestHeaders) args[4],
            (HttpSession) args[5], (Consumer) args[6]);
        return null;
      case 22:
        return logTag;
      case 25:
        return prefixMessage((String) args[0]);
      case 37:
        return keyIdsByAccount((Set) args[0]);
      case 38:
        return groupDeletionsByServer((Collection) args[0], (Set) args[1], (RedeemRequest) args[2]);
      case 39:
        return groupAttributeUpdatesByServer((Collection) args[0]);
      case 45:
        return buildDeletionPayload((Map.Entry) args[0], (String) args[1]);
      case 46:
        acceptRepositoryException((Consumer) args[0], (FidoException) args[1]);
        return null;
      case 47:
        acceptValidationException((Consumer) args[0], (InitializationFailure) args[1]);
        return null;
      case 48:
        acceptClientException((Consumer) args[0], (AuthClientException) args[1]);
        return null;
      case 49:
        acceptSyncResult((Consumer) args[0], (Set) args[1]);
        return null;
      case 50:
        acceptDispatchedClientException((Consumer) args[0], (AuthClientException) args[1]);
        return null;
      case 51:
        acceptEmptySyncResult((Consumer) args[0]);
        return null;
      case 52:
        return buildAttributesPayload((DeviceAttributesUpdateBuilder) args[0], (String) args[1]);
      case 64:
        return applyDeviceName((DeviceAttributesUpdateBuilder) args[0], (DeviceInformationMismatch.DeviceNameMismatch) args[1]);
      case 65:
        return applyFcmToken((DeviceAttributesUpdateBuilder) args[0], (DeviceInformationMismatch.FcmRegistrationTokenMismatch) args[1]);
      case 66:
        addDispatchTargetDeletion((Map) args[0], (Server) args[1], (String) args[2]);
        return null;
      case 67:
        addAuthenticatorDeletion((Map) args[0], (DeviceInformationMismatch.MissingAuthenticatorInMobileDevice) args[1]);
        return null;
      case 68:
        addOrphanedDispatchTargets((Map) args[0], (Set) args[1], (Set) args[2], (RedeemRequest) args[3]);
        return null;
      // A remainder with no case returns null and does nothing, so an unknown id passes without
      // any error.
      default:
        return null;
    }
  }

  /**
   * Converts with OperationErrors.fromAuthClientException and calls the consumer on the current
   * thread. Callers that need the dispatcher thread schedule this themselves.
   */
  private static void acceptClientException(Consumer consumer, AuthClientException exception) {
    consumer.accept(OperationErrors.fromAuthClientException(exception));
  }

  /**
   * Each call stamps a new random UUID request id and the current time in milliseconds. Two
   * payloads built from the same builder therefore carry different request ids.
   */
  private static JwtPayload buildAttributesPayload(DeviceAttributesUpdateBuilder builder, String dispatchTargetId) {
    return builder.requestId(UUID.randomUUID().toString())
        .timestamp(System.currentTimeMillis()).dispatchTargetId(dispatchTargetId).build();
  }

  /**
   * Public route to the private validation-error conversion, used by the scheduled lambda in
   * removeAuthenticators.
   */
  public static void reportValidationException(Consumer consumer, InitializationFailure exception) {
    acceptValidationException(consumer, exception);
  }

  /**
   * A null aaid makes filterByAaid keep every authenticator. All of the user's keys are then
   * deleted, and by the size check in sendAuthenticatorDeletion the dispatch target is deleted
   * too.
   */
  private void removeUserAuthenticators(String userAccountName, RequestHeaders optionalHeaders, Runnable onSuccess, Consumer onError, HttpSession session) {
    removeAuthenticators(userAccountName, null, optionalHeaders, onSuccess, onError, session);
  }

  /**
   * Sends one signed update to one server and reports any failure to onError rather than throwing.
   * The call blocks until the request callback releases the latch, so it must not run on a thread
   * that the callback itself needs. In this file it is reached only from executor work.
   */
  private void sendDeviceUpdate(Server server, Collection<String> dispatchTargetIds, Transformer<String, JwtPayload> payloadFactory,
      RequestHeaders optionalHeaders, HttpSession session, Consumer<DeviceInformationSyncError> onError) {
    // With no dispatch target for this server in the session there is nothing to address the
    // update to. The server's base URL is appended to the message, which is then logged and
    // reported as a SyncError2.
    if (dispatchTargetIds.isEmpty()) {
      StringBuilder builder = new StringBuilder();
      short key = (short) (SeedGenerator3.getSeed() ^ 0x4d63);
      int[] codePoints = new int[55];
      CodePointReader reader = new CodePointReader("");
      int index = 0;
      while (reader.hasNext()) {
        int codePoint = reader.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.of(codePoint);
        codePoints[index] = mapper.toCodePoint(mapper.toValue(codePoint) - (key + index));
        index++;
      }
      String message = builder.append(new String(codePoints, 0, index)).append(server.baseUrl()).toString();
      Logger.debug(logTag, message);
      onError.accept(SyncError2.error(message));
      return;
    }
    // Only the first id is used to build the payload. The full collection and payloadFactory also
    // go to SyncCallback.
    String dispatchTargetId = dispatchTargetIds.iterator().next();
    JwtPayload payload = payloadFactory.apply(dispatchTargetId);
    String jwt;
    // A signing failure reports the exception through SyncError2.errorWith, with the exception
    // text appended to the message, and sends nothing.
    try {
      jwt = jwtSerializer.sign(payload).serialize();
    } catch (JOSEException | KeyProviderException e) {
      Logger.error(logTag, e, GlyphDecoder.decode("", (short) (NonceProvider.getSeed() ^ 0x1775)), e);
      StringBuilder builder = new StringBuilder();
      short key = (short) (PadProvider.getSeed() ^ 0x2ab);
      int[] codePoints = new int[37];
      CodePointReader reader = new CodePointReader("");
      int index = 0;
      while (reader.hasNext()) {
        int codePoint = reader.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.of(codePoint);
        codePoints[index] = mapper.toCodePoint(mapper.toValue(codePoint) - (key + key + key + index));
        index++;
      }
      onError.accept(SyncError2.errorWith(builder.append(new String(codePoints, 0, index)).append(e).toString(), e));
      return;
    }
    // The target is the server base URL with the device resource path and the current stored
    // device id. currentDeviceUrl throws IllegalStateException if the id cannot be read, and that
    // exception is not caught here.
    URI uri = currentDeviceUrl(server.baseUrl());
    RequestBody body = RequestBody.Companion.create(jwt, MediaTypes.JWT);
    Request.Builder requestBuilder = new Request.Builder().url(uri.toString());
    String contentType = String.valueOf(MediaTypes.JWT);
    // Adds a header whose value is the JWT media type, makes the request a PATCH with the JWT
    // body, then lets RequestHeadersFactory apply the caller's optional headers.
    Request request = RequestHeadersFactory.applyTo(requestBuilder.addHeader(SymbolDecoder.decode("",
        (short) (XorKeyProvider.getSeed() ^ 0xffffac4e)), contentType).patch(body).build(), optionalHeaders);
    // The latch and the reference are shared with SyncCallback. The callback can store a
    // DeviceInformationSyncError in the reference, and this thread reads it after the wait ends.
    CountDownLatch latch = new CountDownLatch(1);
    AtomicReference reference = new AtomicReference<>();
    session.sendRequest(request, new SyncCallback(this, latch, dispatchTargetIds, dispatchTargetId, server, uri, session,
        optionalHeaders, reference, payloadFactory));
    try {
      latch.await();
    } catch (InterruptedException e) {
      StringBuilder builder = new StringBuilder();
      short first = (short) (XorKeyProvider.getSeed() ^ 0xffffd127);
      short second = (short) (XorKeyProvider.getSeed() ^ 0xffffa4c4);
      int[] codePoints = new int[60];
      CodePointReader reader = new CodePointReader("");
      int index = 0;
      while (reader.hasNext()) {
        int codePoint = reader.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.of(codePoint);
        codePoints[index] = mapper.toCodePoint(mapper.toValue(codePoint) - (first + index) - second);
        index++;
      }
      Object[] args = new Object[1];
      String message = builder.append(new String(codePoints, 0, index)).append(e).toString();
      args[0] = message;
      Logger.warn(logTag, e, args);
      // Restores the thread's interrupt flag that await cleared, so code further up can still see
      // the interruption.
      Thread.currentThread().interrupt();
      reference.set(SyncNetworkError.create(message, e, server));
    }
    // An empty reference after the wait means no error was recorded, so onError is not called.
    if (reference.get() == null) {
      return;
    }
    onError.accept((DeviceInformationSyncError) reference.get());
  }

  /**
   * Converts a FidoException through OperationErrors.from and passes it to the consumer on the
   * current thread.
   */
  private static void acceptRepositoryException(Consumer consumer, FidoException exception) {
    consumer.accept(OperationErrors.from(exception));
  }

  /**
   * Builds, logs at trace level and returns an error for a failed HTTP response without throwing
   * it. There are three outcomes: an isUnauthorized response gives DeviceRejectedException, a
   * false checkRetry gives NetworkException, and a true checkRetry gives RequestException with the
   * status code in its text.
   */
  private AuthClientException createRequestError(URI uri, String message, int statusCode, Headers headers, AuthenticatorVersion requestKind,
      RequestHeaders optionalHeaders, HttpSession session) {
    // checkRetry receives this device URL built from uri, not uri itself. Building it reads the
    // stored device id and can throw IllegalStateException.
    URI deviceUri = currentDeviceUrl(uri);
    String text;
    AuthClientException error;
    // The unauthorized case is tested first, so checkRetry is never consulted for it.
    if (OutOfBandRequester.isUnauthorized(statusCode, headers)) {
      text = prefixMessage(message);
      error = new DeviceRejectedException(text);
    } else if (!responseChecker.checkRetry(requestKind, statusCode, deviceUri, optionalHeaders, session)) {
      StringBuilder builder = new StringBuilder();
      short key = (short) (OffsetProvider.getSeed() ^ 0xffffba0e);
      int[] codePoints = new int[66];
      CodePointReader reader = new CodePointReader("");
      int index = 0;
      while (reader.hasNext()) {
        int codePoint = reader.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.of(codePoint);
        codePoints[index] = mapper.toCodePoint(mapper.toValue(codePoint)
            - (KeyTable.KEYS[index % KeyTable.KEYS.length] ^ key + index));
        index++;
      }
      text = builder.append(new String(codePoints, 0, index)).append(message).toString();
      error = new NetworkException(text);
    } else {
      StringBuilder builder = new StringBuilder();
      short key = (short) (ShiftProvider.getSeed() ^ 0x7e8d);
      int[] codePoints = new int[54];
      CodePointReader reader = new CodePointReader("");
      int index = 0;
      while (reader.hasNext()) {
        int codePoint = reader.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.of(codePoint);
        codePoints[index] = mapper.toCodePoint(key + key + key + index + mapper.toValue(codePoint));
        index++;
      }
      StringBuilder prefixed = builder.append(new String(codePoints, 0, index)).append(statusCode);
      short suffixKey = (short) (OffsetProvider.getSeed() ^ 0xffffd228);
      int[] suffixCodePoints = new int[10];
      CodePointReader suffixReader = new CodePointReader("");
      int suffixIndex = 0;
      while (suffixReader.hasNext()) {
        int codePoint = suffixReader.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.of(codePoint);
        suffixCodePoints[suffixIndex] = mapper.toCodePoint(mapper.toValue(codePoint) - (suffixKey + suffixIndex));
        suffixIndex++;
      }
      text = prefixed.append(new String(suffixCodePoints, 0, suffixIndex)).append(message).toString();
      error = new RequestException(text);
    }
    Logger.trace(logTag, text);
    return error;
  }

  /**
   * Public wrapper over buildDeletionPayload, used by the payload lambda in sendDeletions.
   */
  public static JwtPayload toDeletionPayload(Map.Entry entry, String dispatchTargetId) {
    return buildDeletionPayload(entry, dispatchTargetId);
  }

  /**
   * Deletes a user's authenticators on the server, optionally only those with a given aaid.
   * Signing failure is thrown as SigningException. A sent request leaves onSuccess to
   * AuthCallback. When no dispatch target exists or there is nothing to delete, it only logs and
   * posts onSuccess.
   */
  private void sendAuthenticatorDeletion(String userAccountName, String aaid, RequestHeaders optionalHeaders, Set<EnrollmentStatus> authenticators,
      Runnable onSuccess, Consumer<OperationError> onError, HttpSession session) throws AuthClientException {
    // The DeviceInformationChange submission happens before the session lookup, so it is made even
    // when no request is sent.
    taskRunner.submit(DeviceInformationChange.class);
    Optional<RedeemRequest> info = localDataStore.getSession();
    String dispatchTargetId = null;
    // Takes the id of the first session pair whose username equals the account name. A missing
    // session leaves the id null.
    if (info.isPresent()) {
      for (AbstractUsernamePair pair : info.get().getItems()) {
        if (pair.username().equals(userAccountName)) {
          dispatchTargetId = pair.id();
          break;
        }
      }
    }
    // One format string serves both log paths below, filled with a reason text and the account
    // name.
    String format = MessageDecoder.decode("",
        (short) (SeedGenerator3.getSeed() ^ 0x7229), (short) (SeedGenerator3.getSeed() ^ 0x58d4));
    // Without a dispatch target for the user nothing is sent, yet execution still reaches the
    // onSuccess post at the end of the method.
    if (dispatchTargetId == null) {
      Logger.info(logTag, String.format(format, PhraseDecoder.decode("",
          (short) (PadProvider.getSeed() ^ 0x17af), (short) (PadProvider.getSeed() ^ 0x55b2)), userAccountName));
    } else {
      // Key ids come from the authenticators that pass the aaid filter and are registered under
      // this account name.
      Set<EnrollmentStatus> filtered = filterByAaid(authenticators, aaid);
      Set<AuthenticatorKey> keys = authenticatorKeysFor(filtered, userAccountName);
      Set<String> keyIds = new HashSet<>();
      for (AuthenticatorKey key : keys) {
        keyIds.add(key.keyId());
      }
      DeletionRequestBuilder deletionBuilder = DeletionRequest.builder().dispatchTargetId(dispatchTargetId).deletedAuthenticators(keyIds);
      // Equal sizes mean the filter dropped nothing, so the dispatch target itself is deleted too.
      // For example, with authenticators A and B and aaid A, 1 differs from 2 and only A's keys
      // go. With a null aaid, 2 equals 2 and the dispatch target goes as well. With no
      // authenticators, 0 equals 0, so the dispatch target alone is deleted.
      if (authenticators.size() == filtered.size()) {
        deletionBuilder.deletedDispatchTargets(Collections.singleton(dispatchTargetId));
      }
      DeletionRequest request = deletionBuilder.build();
      // The request goes out only when it deletes at least one key or the dispatch target.
      if (!request.deletedAuthenticators().isEmpty() || !request.deletedDispatchTargets().isEmpty()) {
        String jwt;
        try {
          jwt = jwtSerializer.sign(request).serialize();
        } catch (JOSEException | KeyProviderException e) {
          String tag = logTag;
          short first = (short) (XorKeyProvider.getSeed() ^ 0xffffe62e);
          short second = (short) (XorKeyProvider.getSeed() ^ 0xffffe1c2);
          int[] codePoints = new int[58];
          CodePointReader reader = new CodePointReader("");
          int index = 0;
          while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codePoints[index] = mapper.toCodePoint((index * second ^ first) + mapper.toValue(codePoint));
            index++;
          }
          Logger.error(tag, e, new String(codePoints, 0, index), e);
          String message = WordDecoder.decode("", (short) (PadProvider.getSeed() ^ 0x5f7f)) + e;
          throw new SigningException(message, e);
        }
        // The base URL comes from urlResolver, looked up by account name, and the current stored
        // device id is appended through currentDeviceUrl.
        URI uri = currentDeviceUrl(urlResolver.findUrlById(userAccountName).get());
        RequestBody body = RequestBody.Companion.create(jwt, MediaTypes.JWT);
        Request.Builder requestBuilder = new Request.Builder().url(uri.toString());
        String contentType = String.valueOf(MediaTypes.JWT);
        short first = (short) (ShiftProvider.getSeed() ^ 0x177b);
        short second = (short) (ShiftProvider.getSeed() ^ 0x406d);
        int[] codePoints = new int[12];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
          int codePoint = reader.nextCodePoint();
          GlyphMapper mapper = GlyphMapper.of(codePoint);
          codePoints[index] = mapper.toCodePoint(first + index + mapper.toValue(codePoint) + second);
          index++;
        }
        // The send does not wait. AuthCallback receives onSuccess, onError and both authenticator
        // sets, and the return skips the onSuccess post below, leaving completion to the callback.
        session.sendRequest(RequestHeadersFactory.applyTo(requestBuilder.addHeader(new String(codePoints, 0, index), contentType).patch(body).build(),
            optionalHeaders), createDeletionCallback(userAccountName, onSuccess, onError, authenticators, filtered, optionalHeaders, session));
        return;
      }
      // Reached when the filtered keys are empty and the dispatch target is kept. It logs through
      // the shared format, then falls through to the onSuccess post.
      String tag = logTag;
      short first = (short) (OffsetProvider.getSeed() ^ 0xfffffc15);
      short second = (short) (OffsetProvider.getSeed() ^ 0xffffd6ae);
      int[] codePoints = new int[62];
      CodePointReader reader = new CodePointReader("");
      int index = 0;
      while (reader.hasNext()) {
        int codePoint = reader.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.of(codePoint);
        codePoints[index] = mapper.toCodePoint(mapper.toValue(codePoint)
            - (KeyTable.KEYS[index % KeyTable.KEYS.length] ^ index * second + first));
        index++;
      }
      Logger.info(tag, String.format(format, new String(codePoints, 0, index), userAccountName));
    }
    // Posted through the dispatcher, so onSuccess never runs on the executor thread.
    dispatchCallback(onSuccess);
  }

  /**
   * Adds a fixed prefix to the response message. Both unauthorized branches use it.
   */
  private static String prefixMessage(String message) {
    return TextDecoder.decodeWithKey("", (short) (SaltProvider.getSeed() ^ 0x620b)) + message;
  }

  /**
   * Maps a failed sync response to a DeviceInformationSyncError that names the server.
   * Unauthorized gives ServerSyncError, a false checkRetry gives NetworkSyncError, and a true one
   * gives SyncNetworkError with the host and status code in its text. Unlike createRequestError,
   * it passes uri to checkRetry unchanged.
   */
  private DeviceInformationSyncError createSyncError(String message, int statusCode, Headers headers, Server server, URI uri, HttpSession session,
      RequestHeaders optionalHeaders) {
    String host = server.baseUrl().getHost();
    if (OutOfBandRequester.isUnauthorized(statusCode, headers)) {
      return ServerSyncError.create(prefixMessage(message), server);
    }
    // The request kind is always AuthenticatorVersion.SYNC here, whatever payload was sent.
    boolean serverError = responseChecker.checkRetry(AuthenticatorVersion.SYNC, statusCode, uri, optionalHeaders, session);
    String separator = TokenDecoder.decode("",
        (short) (PadProvider.getSeed() ^ 0xcf9), (short) (PadProvider.getSeed() ^ 0x72ee));
    // When checkRetry returns false, the message is built as prefix, host, separator and response
    // message, without the status code.
    if (!serverError) {
      return NetworkSyncError.create(WordDecoder.decode("",
          (short) (XorKeyProvider.getSeed() ^ 0xffffc869)) + host + separator + message, server);
    }
    // When checkRetry returns true, the text is prefix, host, a fixed infix, status code,
    // separator and message. The SyncNetworkError is created with a null cause.
    StringBuilder builder = new StringBuilder();
    short first = (short) (NonceProvider.getSeed() ^ 0x5f46);
    short second = (short) (NonceProvider.getSeed() ^ 0x2fc4);
    int[] codePoints = new int[45];
    CodePointReader reader = new CodePointReader("");
    int index = 0;
    while (reader.hasNext()) {
      int codePoint = reader.nextCodePoint();
      GlyphMapper mapper = GlyphMapper.of(codePoint);
      codePoints[index] = mapper.toCodePoint(mapper.toValue(codePoint) - (index * second ^ first));
      index++;
    }
    return SyncNetworkError.create(builder.append(new String(codePoints, 0, index)).append(host)
        .append(CharDecoder.decode("", (short) (XorKeyProvider.getSeed() ^ 0xffff8d28))).append(statusCode).append(separator)
        .append(message).toString(), null, server);
  }

  /**
   * Static bridge to the private createSyncError for code outside the instance, such as a sync
   * callback holding this client.
   */
  static DeviceInformationSyncError accessCreateSyncError(HttpClient client, String message, int statusCode, Headers headers, Server server, URI uri,
      HttpSession session, RequestHeaders optionalHeaders) {
    return client.createSyncError(message, statusCode, headers, server, uri, session, optionalHeaders);
  }

  /**
   * Keeps the authenticators whose source reports isRegistered for this account name, in a HashSet
   * with no order.
   */
  private Set<EnrollmentStatus> authenticatorsRegisteredFor(String userAccountName, Set<EnrollmentStatus> authenticators) {
    Set<EnrollmentStatus> result = new HashSet<>();
    for (EnrollmentStatus authenticator : authenticators) {
      if (authenticator.getSource().isRegistered(userAccountName)) {
        result.add(authenticator);
      }
    }
    return result;
  }

  /**
   * Undoes a partial device-id change. Each server in sentUpdates already knows the device by
   * newDeviceId, so a copy of its update carrying oldDeviceId is sent to the URL for newDeviceId.
   * For example, if servers A and B are updated in order and B fails, only A is in the map, and A
   * gets the old id back.
   */
  private void rollbackDeviceId(String newDeviceId, String oldDeviceId, Map<Server, DeviceIdUpdate> sentUpdates, HttpSession session,
      RequestHeaders optionalHeaders) {
    for (Map.Entry<Server, DeviceIdUpdate> entry : sentUpdates.entrySet()) {
      DeviceIdUpdate value = entry.getValue();
      DeviceIdUpdate rollback = DeviceIdUpdate.builder().deviceId(oldDeviceId).dispatchTargetId(value.dispatchTargetId())
          .dispatchTargetIds(value.dispatchTargetIds()).authenticators(value.authenticators())
          .build();
      try {
        // A rollback failure is only logged with the rollback update, and the loop goes on to the
        // remaining servers. The caller then throws its original error.
        sendServerUpdate(newDeviceId, rollback, entry.getKey(), session, optionalHeaders);
      } catch (AuthClientException e) {
        String tag = logTag;
        short key = (short) (XorKeyProvider.getSeed() ^ 0xffffcd50);
        int[] codePoints = new int[25];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
          int codePoint = reader.nextCodePoint();
          GlyphMapper mapper = GlyphMapper.of(codePoint);
          int value2 = mapper.toValue(codePoint);
          codePoints[index] = mapper.toCodePoint((KeyTable.KEYS[index % KeyTable.KEYS.length] ^ key + key + index) + value2);
          index++;
        }
        Logger.error(tag, e, new String(codePoints, 0, index), rollback);
      }
    }
  }

  /**
   * Builds the device URL from the stored device id. If the id cannot be read, it logs and throws
   * IllegalStateException, an unchecked exception, so callers that catch only AuthClientException
   * do not stop it.
   */
  private URI currentDeviceUrl(URI uri) {
    try {
      return deviceUrl(uri, localDataStore.getDeviceId());
    } catch (KeyProviderException e) {
      String tag = logTag;
      short first = (short) (SaltProvider.getSeed() ^ 0xaaa);
      short second = (short) (SaltProvider.getSeed() ^ 0x7a4b);
      int[] codePoints = new int[63];
      CodePointReader reader = new CodePointReader("");
      int index = 0;
      while (reader.hasNext()) {
        int codePoint = reader.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.of(codePoint);
        codePoints[index] = mapper.toCodePoint(first + index + mapper.toValue(codePoint) + second);
        index++;
      }
      Object[] args = new Object[2];
      String message = new String(codePoints, 0, index);
      args[0] = message;
      args[1] = e;
      Logger.error(tag, e, args);
      throw new IllegalStateException(message + e, e);
    }
  }

  /**
   * The callback holds both the full authenticator set and the filtered set, along with the
   * account name and the callbacks, so it can finish the removal when the response arrives.
   */
  private DownloadCallback createDeletionCallback(String userAccountName, Runnable onSuccess, Consumer<OperationError> onError,
      Set<EnrollmentStatus> authenticators, Set<EnrollmentStatus> filtered, RequestHeaders optionalHeaders, HttpSession session) {
    return new AuthCallback(this, filtered, userAccountName, authenticators, onSuccess, onError, optionalHeaders, session);
  }

  /**
   * Private target of runSyncTask and of dispatchStatic. It forwards to syncMismatches unchanged.
   */
  private void runSync(Collection mismatches, RequestHeaders optionalHeaders, Consumer onStatus, HttpSession session) {
    syncMismatches(mismatches, optionalHeaders, onStatus, session);
  }

  /**
   * Public route used by the notifyEmptySync lambda to deliver a result with no errors.
   */
  public static void reportEmptySyncResult(Consumer consumer) {
    acceptEmptySyncResult(consumer);
  }

  /**
   * Marks an account as orphaned when every key id it holds is missing on the server, then deletes
   * its dispatch targets on that account's server. For example, if account U holds k1 and k2 and
   * the missing set is {k1, k2, k3}, containsAll is true and U's dispatch targets are queued. With
   * a missing set of {k1}, nothing happens.
   */
  private static void addOrphanedDispatchTargets(Map<Server, DeletionRequestBuilder> serverToDeletions, Set<String> keyIds,
      Set<EnrollmentStatus> authenticators, RedeemRequest info) {
    for (Map.Entry<Account, Set<String>> entry : keyIdsByAccount(authenticators).entrySet()) {
      Account account = entry.getKey();
      if (keyIds.containsAll(entry.getValue())) {
        for (AbstractUsernamePair pair : info.getItems()) {
          // Pairs are matched by Account equality, so every session pair for that account adds a
          // deletion.
          if (pair.account().equals(account)) {
            addDispatchTargetDeletion(serverToDeletions, account.server(), pair.id());
          }
        }
      }
    }
  }

  /**
   * Runs on the executor and never throws. Every failure is converted and posted to onError
   * through callbackDispatcher, and success is reported from sendAuthenticatorDeletion or its
   * callback.
   */
  private void removeAuthenticators(String userAccountName, String aaid, RequestHeaders optionalHeaders, Runnable onSuccess,
      Consumer<OperationError> onError, HttpSession session) {
    try {
      // Validation runs first. If it fails, listAuthenticatorKeys is never called and nothing is
      // sent.
      sessionPreparer.validateSession();
      sendAuthenticatorDeletion(userAccountName, aaid, optionalHeaders, authenticatorsRegisteredFor(userAccountName, userRepository.listAuthenticatorKeys()),
          onSuccess, onError, session);
    } catch (FidoException e) {
      // Each catch schedules its conversion as a lambda rather than calling onError directly, so
      // the callback runs on the dispatcher.
      callbackDispatcher.scheduleTask(() -> reportRepositoryException(onError, e));
    } catch (InitializationFailure e) {
      String tag = logTag;
      short key = (short) (MaskProvider.getSeed() ^ 0x2513);
      int[] codePoints = new int[42];
      CodePointReader reader = new CodePointReader("");
      int index = 0;
      while (reader.hasNext()) {
        int codePoint = reader.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.of(codePoint);
        codePoints[index] = mapper.toCodePoint(mapper.toValue(codePoint) - (key + key + index));
        index++;
      }
      Logger.warn(tag, e, new String(codePoints, 0, index));
      callbackDispatcher.scheduleTask(() -> reportValidationException(onError, e));
    } catch (AuthClientException e) {
      callbackDispatcher.scheduleTask(() -> reportClientException(onError, e));
    }
  }

  /**
   * Static bridge to the private sendDeviceUpdate. It blocks the calling thread in the same way.
   */
  static void accessSendDeviceUpdate(HttpClient client, Server server, Collection dispatchTargetIds, Transformer payloadFactory,
      RequestHeaders optionalHeaders, HttpSession session, Consumer onError) {
    client.sendDeviceUpdate(server, dispatchTargetIds, payloadFactory, optionalHeaders, session, onError);
  }

  /**
   * Converts in the same way as acceptClientException. It is the target of the public
   * reportDispatchedClientException.
   */
  private static void acceptDispatchedClientException(Consumer consumer, AuthClientException exception) {
    consumer.accept(OperationErrors.fromAuthClientException(exception));
  }

  /**
   * An empty error set makes a result that reports no failures.
   */
  private static void acceptEmptySyncResult(Consumer consumer) {
    consumer.accept(DeviceSyncResultBase.of(Collections.emptySet()));
  }

  /**
   * The set is passed to DeviceSyncResultBase.of as collected, with insertion order kept by the
   * LinkedHashSet from syncMismatches.
   */
  private static void acceptSyncResult(Consumer consumer, Set errors) {
    consumer.accept(DeviceSyncResultBase.of(errors));
  }

  /**
   * Static bridge that posts a Runnable through callbackDispatcher.
   */
  static void accessDispatchCallback(HttpClient client, Runnable runnable) {
    client.dispatchCallback(runnable);
  }

  /**
   * Runs on the executor and always ends by scheduling exactly one result for onStatus. Errors
   * from the individual steps are collected through errors::add instead of ending the sync, so a
   * failed attribute update does not stop the deletions.
   */
  private void syncMismatches(Collection<DeviceInformationMismatch> mismatches, RequestHeaders optionalHeaders,
      Consumer<DeviceInformationSyncResult> onStatus, HttpSession session) {
    // The insertion-ordered set gathers errors from every step, and a repeated equal error is kept
    // only once.
    Set errors = new LinkedHashSet<>();
    try {
      sessionPreparer.validateSession();
      // With no stored session there are no dispatch targets, so a single SyncError2 is recorded
      // and no request is made.
      RedeemRequest info = localDataStore.getSession().orElse(null);
      if (info != null) {
        Set<EnrollmentStatus> authenticators = userRepository.listAuthenticatorKeys();
        // Order matters: attribute updates, then server-side deletions, then local deregistration.
        // All three use the same authenticator snapshot taken just above, so local removals do not
        // change what the deletion step sees.
        sendAttributeUpdates(mismatches, info, optionalHeaders, session, errors::add);
        sendDeletions(mismatches, authenticators, info, optionalHeaders, session, errors::add);
        removeLocalAuthenticators(mismatches, authenticators, errors::add);
      } else {
        String message = TextDecoder.decodeWithTwoKeys("",
            (short) (OffsetProvider.getSeed() ^ 0xffffcdd5), (short) (OffsetProvider.getSeed() ^ 0xffffd2ad));
        errors.add(SyncError2.error(message));
      }
    } catch (InitializationFailure e) {
      Object[] args = new Object[1];
      String message = MessageDecoder.decode("",
          (short) (NonceProvider.getSeed() ^ 0x1612), (short) (NonceProvider.getSeed() ^ 0x6c5b)) + e;
      args[0] = message;
      Logger.warn(logTag, e, args);
      errors.add(DeviceInfoSyncFailure.create(message, e));
    } catch (FidoException e) {
      Object[] args = new Object[1];
      String message = LabelDecoder.decode("", (short) (MaskProvider.getSeed() ^ 0x37c)) + e;
      args[0] = message;
      Logger.error(logTag, e, args);
      errors.add(SyncError2.errorWith(message, e));
    }
    // The result is scheduled after the catches, so onStatus gets it whether the steps succeeded,
    // partly failed or threw.
    callbackDispatcher.scheduleTask(() -> reportSyncResult(onStatus, errors));
  }

  public static void reportSyncResult(Consumer consumer, Set errors) {
    acceptSyncResult(consumer, errors);
  }

  /**
   * Thin wrapper so code outside the instance can post through the private callbackDispatcher.
   */
  private void dispatchCallback(Runnable runnable) {
    callbackDispatcher.scheduleTask(runnable);
  }

  /**
   * Appends the configured device resource path to uri, applies withTrailingSlash, then appends
   * deviceId. The device id is therefore always the last segment.
   */
  private URI deviceUrl(URI uri, String deviceId) {
    return UriTools.append(UriTools.withTrailingSlash(UriTools.append(uri, sdkConfiguration.deviceResourcePath())), deviceId);
  }

  /**
   * Private target of runFilteredRemovalTask. It passes aaid through to the shared removal.
   */
  private void removeFilteredAuthenticators(String userAccountName, String aaid, RequestHeaders optionalHeaders, Runnable onSuccess, Consumer onError,
      HttpSession session) {
    removeAuthenticators(userAccountName, aaid, optionalHeaders, onSuccess, onError, session);
  }

  // Routes a numeric member id to the matching instance member.
  private Object dispatchInstance(int id, Object... args) {
    try {
      // Uses the same modulus as dispatchStatic, so a given id reaches the same remainder in both
      // tables, but the instance table has its own cases.
      switch (id % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
        case 26:
          return createDeletionCallback((String) args[0], (Runnable) args[1], (Consumer) args[2], (Set) args[3], (Set) args[4],
              (RequestHeaders) args[5], (HttpSession) args[6]);
        case 27:
          sendDeletions((Collection) args[0], (Set) args[1], (RedeemRequest) args[2], (RequestHeaders) args[3], (HttpSession) args[4],
              (Consumer) args[5]);
          return null;
        case 28:
          removeAuthenticators((String) args[0], (String) args[1], (RequestHeaders) args[2], (Runnable) args[3], (Consumer) args[4],
              (HttpSession) args[5]);
          return null;
        case 29:
          syncMismatches((Collection) args[0], (RequestHeaders) args[1], (Consumer) args[2], (HttpSession) args[3]);
          return null;
        case 30:
          sendUpdate((String) args[0], (RedeemRequest) args[1], (Set) args[2], (HttpSession) args[3], (RequestHeaders) args[4]);
          return null;
        case 31:
          return filterByAaid((Set) args[0], (String) args[1]);
        case 32:
          return currentDeviceUrl((URI) args[0]);
        case 33:
          return deviceUrl((URI) args[0], (String) args[1]);
        case 34:
          return dispatchTargetIdsFor((Server) args[0], (RedeemRequest) args[1]);
        case 35:
          return createSyncError((String) args[0], (Integer) args[1], (Headers) args[2], (Server) args[3], (URI) args[4],
              (HttpSession) args[5], (RequestHeaders) args[6]);
        case 36:
          return keyIdsFor((EnrollmentStatus) args[0], (String) args[1]);
        case 40:
          dispatchOperationError((Consumer) args[0], (AuthClientException) args[1]);
          return null;
        case 41:
          dispatchCallback((Runnable) args[0]);
          return null;
        case 42:
          notifyEmptySync((Consumer) args[0]);
          return null;
        case 43:
          removeUserAuthenticators((String) args[0], (RequestHeaders) args[1], (Runnable) args[2], (Consumer) args[3], (HttpSession) args[4]);
          return null;
        case 44:
          removeFilteredAuthenticators((String) args[0], (String) args[1], (RequestHeaders) args[2], (Runnable) args[3], (Consumer) args[4],
              (HttpSession) args[5]);
          return null;
        case 53:
          runSync((Collection) args[0], (RequestHeaders) args[1], (Consumer) args[2], (HttpSession) args[3]);
          return null;
        case 54:
          return createRequestError((URI) args[0], (String) args[1], (Integer) args[2], (Headers) args[3], (AuthenticatorVersion) args[4],
              (RequestHeaders) args[5], (HttpSession) args[6]);
        case 55:
          sendAttributeUpdates((Collection) args[0], (RedeemRequest) args[1], (RequestHeaders) args[2], (HttpSession) args[3],
              (Consumer) args[4]);
          return null;
        case 56:
          return authenticatorsRegisteredFor((String) args[0], (Set) args[1]);
        case 57:
          removeLocalAuthenticators((Collection) args[0], (Set) args[1], (Consumer) args[2]);
          return null;
        case 58:
          deregisterLocally((String) args[0], (Set) args[1], (Consumer) args[2]);
          return null;
        case 59:
          rollbackDeviceId((String) args[0], (String) args[1], (Map) args[2], (HttpSession) args[3], (RequestHeaders) args[4]);
          return null;
        case 60:
          sendAuthenticatorDeletion((String) args[0], (String) args[1], (RequestHeaders) args[2], (Set) args[3], (Runnable) args[4],
              (Consumer) args[5], (HttpSession) args[6]);
          return null;
        case 61:
          sendServerUpdate((String) args[0], (DeviceIdUpdate) args[1], (Server) args[2], (HttpSession) args[3], (RequestHeaders) args[4]);
          return null;
        case 62:
          return authenticatorKeysFor((Set) args[0], (String) args[1]);
        case 63:
          sendDeviceUpdate((Server) args[0], (Collection) args[1], (Transformer) args[2], (RequestHeaders) args[3], (HttpSession) args[4],
              (Consumer) args[5]);
          return null;
        case 2377:
          syncDeviceInformation((Collection) args[0], (RequestHeaders) args[1], (Consumer) args[2], (HttpSession) args[3]);
          return null;
        case 2386:
          startOperation((String) args[0], (RequestHeaders) args[1], (Runnable) args[2], (Consumer) args[3], (HttpSession) args[4]);
          return null;
        case 2439:
          prepareRequest((RequestHeaders) args[0], (HttpSession) args[1]);
          return null;
        case 2442:
          startOperationWithValues((String) args[0], (String) args[1], (RequestHeaders) args[2], (Runnable) args[3], (Consumer) args[4],
              (HttpSession) args[5]);
          return null;
        default:
          return null;
      }
    } catch (Throwable thrown) {
      // rethrow lets checked exceptions such as AuthClientException leave callInstance unchanged,
      // without being wrapped or declared.
      throw rethrow(thrown);
    }
  }

  /**
   * Static route used by the startOperation lambda to reach the private removal without an aaid
   * filter.
   */
  public static void runUserRemovalTask(HttpClient client, String userAccountName, RequestHeaders optionalHeaders, Runnable onSuccess, Consumer onError,
      HttpSession session) {
    client.removeUserAuthenticators(userAccountName, optionalHeaders, onSuccess, onError, session);
  }

  /**
   * Static bridge to the private responseChecker.
   */
  static OutOfBandRequester accessResponseChecker(HttpClient client) {
    return client.responseChecker;
  }

  /**
   * Deregisters the credential with this key id through the authenticator client. Only the first
   * authenticator whose account store matches is handled, and the method returns after that
   * attempt whatever its outcome. If no store matches, it only logs.
   */
  private void deregisterLocally(String keyId, Set<EnrollmentStatus> authenticators, Consumer<DeviceInformationSyncError> onError) {
    for (EnrollmentStatus authenticator : authenticators) {
      AccountStore2 match = null;
      for (AccountStore2 registered : authenticator.getSource().accountStores()) {
        // Key ids are compared with getServerUrl values, ignoring case, which is the same value
        // that keyIdsFor and keyIdsByAccount collect as key ids.
        if (registered.getServerUrl().equalsIgnoreCase(keyId)) {
          match = registered;
          break;
        }
      }
      if (match == null) {
        continue;
      }
      String username = match.getAccount().username();
      // The operation is resolved for the matched account's username, and resetCredential is asked
      // to clear it.
      AuthOperation request = assertionBuilder.resolveSession(authenticator, username);
      AsyncOperationResult response = authenticatorClient.resetCredential(username, request);
      // Only UAF_ASM_STATUS_OK counts as success. Any other status is logged and reported below as
      // a SyncError2 with the key id and status code in its text.
      if (response.getStatusCode() == AsmStatusCode.UAF_ASM_STATUS_OK) {
        Logger.info(logTag, GlyphDecoder.decode("", (short) (ShiftProvider.getSeed() ^ 0x4f1)), keyId);
        return;
      }
      StringBuilder builder = new StringBuilder();
      short key = (short) (ShiftProvider.getSeed() ^ 0x5d70);
      int[] codePoints = new int[45];
      CodePointReader reader = new CodePointReader("");
      int index = 0;
      while (reader.hasNext()) {
        int codePoint = reader.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.of(codePoint);
        codePoints[index] = mapper.toCodePoint(mapper.toValue(codePoint) - (key + key + key + index));
        index++;
      }
      StringBuilder prefixed = builder.append(new String(codePoints, 0, index)).append(keyId);
      short suffixKey = (short) (MaskProvider.getSeed() ^ 0x793a);
      int[] suffixCodePoints = new int[19];
      CodePointReader suffixReader = new CodePointReader("");
      int suffixIndex = 0;
      while (suffixReader.hasNext()) {
        int codePoint = suffixReader.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.of(codePoint);
        suffixCodePoints[suffixIndex] = mapper.toCodePoint(mapper.toValue(codePoint) - (suffixKey + suffixKey + suffixIndex));
        suffixIndex++;
      }
      String message = prefixed.append(new String(suffixCodePoints, 0, suffixIndex)).append(response.getStatusCode()).toString();
      Logger.info(logTag, message);
      onError.accept(SyncError2.error(message));
      return;
    }
    // Reached only when no authenticator holds the key id. That case is logged at info level and
    // is not counted as a sync error.
    Logger.info(logTag, TextDecoder.decodeWithTwoKeys("",
        (short) (MaskProvider.getSeed() ^ 0xe38), (short) (MaskProvider.getSeed() ^ 0x4bc1)), keyId);
  }

  /**
   * Like applyDeviceName, it reuses or starts the server's builder. When the device has no FCM
   * token, a fixed text built by the loop below is sent in its place.
   */
  private static DeviceAttributesUpdateBuilder applyFcmToken(DeviceAttributesUpdateBuilder builder,
      DeviceInformationMismatch.FcmRegistrationTokenMismatch mismatch) {
    Optional<String> token = mismatch.fcmRegistrationTokenInMobileDevice();
    short key = (short) (OffsetProvider.getSeed() ^ 0xffff85b8);
    int[] codePoints = new int[13];
    CodePointReader reader = new CodePointReader("");
    int index = 0;
    while (reader.hasNext()) {
      int codePoint = reader.nextCodePoint();
      GlyphMapper mapper = GlyphMapper.of(codePoint);
      codePoints[index] = mapper.toCodePoint(mapper.toValue(codePoint) - (key + key + index));
      index++;
    }
    String value = token.orElse(new String(codePoints, 0, index));
    return (builder == null ? DeviceAttributesUpdate.builder() : builder).fcmRegistrationToken(value);
  }

  /**
   * Wraps the InitializationFailure in WrappedValidationException before conversion, so the
   * consumer receives the same OperationErrors.from path used for FidoException.
   */
  private static void acceptValidationException(Consumer consumer, InitializationFailure exception) {
    consumer.accept(OperationErrors.from(new WrappedValidationException(exception)));
  }

  static AuthSessionStore accessLocalDataStore(HttpClient client) {
    return client.localDataStore;
  }

  static String accessLogTag() {
    return logTag;
  }

  /**
   * Sends one DeviceIdUpdate to the URL for the given deviceId and blocks until RequestCallback3
   * releases the latch. Any failure, whether signing, interruption or one stored by the callback,
   * is thrown as an exception.
   */
  private void sendServerUpdate(String deviceId, DeviceIdUpdate update, Server server, HttpSession session, RequestHeaders optionalHeaders)
      throws AuthClientException {
    String jwt;
    try {
      jwt = jwtSerializer.sign(update).serialize();
    } catch (JOSEException | KeyProviderException e) {
      String tag = logTag;
      short key = (short) (MaskProvider.getSeed() ^ 0x5b94);
      int[] codePoints = new int[75];
      CodePointReader reader = new CodePointReader("");
      int index = 0;
      while (reader.hasNext()) {
        int codePoint = reader.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.of(codePoint);
        codePoints[index] = mapper.toCodePoint(mapper.toValue(codePoint)
            - (KeyTable.KEYS[index % KeyTable.KEYS.length] ^ key + index));
        index++;
      }
      Logger.error(tag, e, new String(codePoints, 0, index), e);
      StringBuilder builder = new StringBuilder();
      short suffixKey = (short) (SaltProvider.getSeed() ^ 0x230e);
      int[] suffixCodePoints = new int[47];
      CodePointReader suffixReader = new CodePointReader("");
      int suffixIndex = 0;
      while (suffixReader.hasNext()) {
        int codePoint = suffixReader.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.of(codePoint);
        suffixCodePoints[suffixIndex] = mapper.toCodePoint(suffixKey + suffixKey + suffixKey + suffixIndex + mapper.toValue(codePoint));
        suffixIndex++;
      }
      String message = builder.append(new String(suffixCodePoints, 0, suffixIndex)).append(e).toString();
      throw new AuthClientException(message, e);
    }
    // The URL uses the deviceId argument, not the stored id. This lets sendUpdate address the old
    // id and rollbackDeviceId address the new one.
    URI uri = deviceUrl(server.baseUrl(), deviceId);
    RequestBody body = RequestBody.Companion.create(jwt, MediaTypes.JWT);
    Request.Builder requestBuilder = new Request.Builder().url(uri.toString());
    String contentType = String.valueOf(MediaTypes.JWT);
    short first = (short) (XorKeyProvider.getSeed() ^ 0xffffc97a);
    short second = (short) (XorKeyProvider.getSeed() ^ 0xffff90b2);
    int[] codePoints = new int[12];
    CodePointReader reader = new CodePointReader("");
    int index = 0;
    while (reader.hasNext()) {
      int codePoint = reader.nextCodePoint();
      GlyphMapper mapper = GlyphMapper.of(codePoint);
      codePoints[index] = mapper.toCodePoint(mapper.toValue(codePoint) - (index * second ^ first));
      index++;
    }
    Request request = RequestHeadersFactory.applyTo(requestBuilder.addHeader(new String(codePoints, 0, index), contentType).patch(body).build(),
        optionalHeaders);
    // The reference is shared with RequestCallback3 so a failure recorded on the callback's side
    // can be rethrown here after the wait.
    CountDownLatch latch = new CountDownLatch(1);
    AtomicReference reference = new AtomicReference<>();
    session.sendRequest(request, new RequestCallback3(this, latch, uri, optionalHeaders, session, reference, server));
    try {
      latch.await();
    } catch (InterruptedException e) {
      StringBuilder builder = new StringBuilder();
      short key = (short) (PadProvider.getSeed() ^ 0x3da3);
      int[] messageCodePoints = new int[60];
      CodePointReader messageReader = new CodePointReader("");
      int messageIndex = 0;
      while (messageReader.hasNext()) {
        int codePoint = messageReader.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.of(codePoint);
        messageCodePoints[messageIndex] = mapper.toCodePoint(mapper.toValue(codePoint) - (key ^ messageIndex));
        messageIndex++;
      }
      Object[] args = new Object[1];
      String message = builder.append(new String(messageCodePoints, 0, messageIndex)).append(e).toString();
      args[0] = message;
      Logger.warn(logTag, e, args);
      Thread.currentThread().interrupt();
      // Interruption restores the thread's interrupt flag and is turned into a
      // ServerErrorException, which the check below then throws.
      reference.set(new ServerErrorException(message, e));
    }
    // The stored failure is cast to AuthClientException and thrown, so it reaches sendUpdate's
    // catch and triggers a rollback.
    if (reference.get() != null) {
      throw (AuthClientException) reference.get();
    }
  }

  /**
   * Moves every server in the session from deviceId to a freshly generated id, in the order
   * servers first appear, and only then stores the new id locally. A failing server makes the
   * already updated servers roll back before the error is rethrown. A failure to store the id
   * locally comes after all servers have changed and triggers no rollback.
   */
  private void sendUpdate(String deviceId, RedeemRequest info, Set<EnrollmentStatus> authenticators, HttpSession session,
      RequestHeaders optionalHeaders) throws AuthClientException {
    Map dispatchTargetsByServer = new LinkedHashMap<>();
    Map keysByServer = new LinkedHashMap<>();
    Map<Server, DeviceIdUpdate> sentUpdates = new LinkedHashMap<>();
    // The new id is generated before any request and is saved locally only after every server
    // accepts it.
    String newDeviceId = localDataStore.generateDeviceId();
    // Groups the session's dispatch target ids by their account's server, keeping first-seen order
    // for both servers and ids.
    for (AbstractUsernamePair pair : info.getItems()) {
      Server server = pair.account().server();
      Set ids = (Set) dispatchTargetsByServer.get(server);
      if (ids == null) {
        ids = new LinkedHashSet<>();
        dispatchTargetsByServer.put(server, ids);
      }
      ids.add(pair.id());
    }
    // Groups an AuthenticatorKey for each account store by server. The aaid is the authenticator's
    // policy endpoint and the key id is the store's getServerUrl.
    for (EnrollmentStatus authenticator : authenticators) {
      for (AccountStore2 registered : authenticator.getSource().accountStores()) {
        Server server = registered.getAccount().server();
        Set keys = (Set) keysByServer.get(server);
        if (keys == null) {
          keys = new LinkedHashSet<>();
          keysByServer.put(server, keys);
        }
        keys.add(AuthenticatorKey.builder().aaid(authenticator.getPolicy().getEndpoint().toString())
            .keyId(registered.getServerUrl()).build());
      }
    }
    // Only servers that have dispatch targets get an update. Keys grouped under a server with no
    // dispatch target are never sent.
    for (Map.Entry entry : (Set<Map.Entry>) dispatchTargetsByServer.entrySet()) {
      Server server = (Server) entry.getKey();
      Set keys = (Set) keysByServer.get(server);
      // A server with dispatch targets but no keys still receives the update, with an empty
      // authenticator set.
      if (keys == null) {
        keys = Collections.emptySet();
      }
      Set ids = (Set) entry.getValue();
      // The first id of the non-empty set, in session order, becomes the update's own dispatch
      // target id.
      String firstId = (String) ids.iterator().next();
      DeviceIdUpdate update = DeviceIdUpdate.builder().dispatchTargetId(firstId).deviceId(newDeviceId).dispatchTargetIds(ids)
          .authenticators(keys).build();
      try {
        sendServerUpdate(deviceId, update, server, session, optionalHeaders);
        // A server is recorded only after its send succeeds, so a rollback never reaches the
        // server that failed.
        sentUpdates.put(server, update);
      } catch (AuthClientException e) {
        rollbackDeviceId(newDeviceId, deviceId, sentUpdates, session, optionalHeaders);
        throw e;
      }
    }
    try {
      localDataStore.registerDevice(newDeviceId);
      Logger.info(logTag, PhraseDecoder.decode("",
          (short) (PadProvider.getSeed() ^ 0x624c), (short) (PadProvider.getSeed() ^ 0x4a27)), newDeviceId);
    } catch (KeyProviderException e) {
      Object[] args = new Object[1];
      String message = LiteralDecoder.decode("",
          (short) (ShiftProvider.getSeed() ^ 0x1ccb), (short) (ShiftProvider.getSeed() ^ 0x2dc1)) + e;
      args[0] = message;
      Logger.error(logTag, e, args);
      throw new AuthClientException(message, e);
    }
  }

  /**
   * Collects the getServerUrl value of each of the authenticator's account stores whose username
   * equals the given name.
   */
  private Set<String> keyIdsFor(EnrollmentStatus authenticator, String userAccountName) {
    Set<String> result = new LinkedHashSet<>();
    for (AccountStore2 registered : authenticator.getSource().accountStores()) {
      if (registered.getAccount().username().equals(userAccountName)) {
        result.add(registered.getServerUrl());
      }
    }
    return result;
  }

  /**
   * Maps each account to the getServerUrl values of every account store for it, across all
   * authenticators. addOrphanedDispatchTargets and removeLocalAuthenticators use it to test
   * whether all of an account's keys are missing.
   */
  private static Map<Account, Set<String>> keyIdsByAccount(Set<EnrollmentStatus> authenticators) {
    Map<Account, Set<String>> result = new HashMap<>();
    for (EnrollmentStatus authenticator : authenticators) {
      for (AccountStore2 registered : authenticator.getSource().accountStores()) {
        Account account = registered.getAccount();
        Set<String> keyIds = result.get(account);
        if (keyIds == null) {
          keyIds = new LinkedHashSet<>();
          result.put(account, keyIds);
        }
        keyIds.add(registered.getServerUrl());
      }
    }
    return result;
  }

  public static void reportRepositoryException(Consumer consumer, FidoException exception) {
    acceptRepositoryException(consumer, exception);
  }

  /**
   * Adds a dispatch target to the server's deletion builder, creating the builder on first use,
   * and puts the builder back into the map.
   */
  private static void addDispatchTargetDeletion(Map<Server, DeletionRequestBuilder> serverToDeletions, Server server, String dispatchTargetId) {
    DeletionRequestBuilder existing = serverToDeletions.get(server);
    DeletionRequestBuilder builder;
    if (existing == null) {
      builder = DeletionRequest.builder().deletedDispatchTargets(Collections.singleton(dispatchTargetId));
    } else {
      // The current set is read by building the existing builder. buildDeletionPayload sets
      // dispatchTargetId again before the payload that is sent is built.
      Set<String> current = existing.dispatchTargetId(TextDecoder.decodeWithTwoKeys("",
          (short) (XorKeyProvider.getSeed() ^ 0xffffd72d),
          (short) (XorKeyProvider.getSeed() ^ 0xffffff4f))).build().deletedDispatchTargets();
      // The first set is made with Collections.singleton, which cannot be changed, so the values
      // are copied into a LinkedHashSet before adding.
      Set<String> updated = new LinkedHashSet<>(current);
      updated.add(dispatchTargetId);
      builder = existing.deletedDispatchTargets(updated);
    }
    serverToDeletions.put(server, builder);
  }

  /**
   * Merges each FcmRegistrationTokenMismatch and DeviceNameMismatch into one attribute builder per
   * server, with servers in first-seen order. Other mismatch types are ignored here, and a later
   * mismatch of the same kind for a server is applied to the same builder after the earlier one.
   */
  static Map<Server, DeviceAttributesUpdateBuilder> groupAttributeUpdatesByServer(Collection<DeviceInformationMismatch> mismatches) {
    Map<Server, DeviceAttributesUpdateBuilder> result = new LinkedHashMap<>();
    for (DeviceInformationMismatch mismatch : mismatches) {
      if (mismatch instanceof DeviceInformationMismatch.FcmRegistrationTokenMismatch) {
        DeviceInformationMismatch.FcmRegistrationTokenMismatch tokenMismatch = (DeviceInformationMismatch.FcmRegistrationTokenMismatch) mismatch;
        Server server = tokenMismatch.server();
        result.put(server, applyFcmToken(result.get(server), tokenMismatch));
        continue;
      }
      if (mismatch instanceof DeviceInformationMismatch.DeviceNameMismatch) {
        DeviceInformationMismatch.DeviceNameMismatch nameMismatch = (DeviceInformationMismatch.DeviceNameMismatch) mismatch;
        DeviceAttributesUpdateBuilder builder = applyDeviceName(result.get(nameMismatch.server()), nameMismatch);
        result.put(nameMismatch.server(), builder);
      }
    }
    return result;
  }

  /**
   * Sends one signed deletion per server from groupDeletionsByServer. Each send blocks until
   * answered, and a server with no session dispatch target is recorded as an error.
   */
  private void sendDeletions(Collection<DeviceInformationMismatch> mismatches, Set<EnrollmentStatus> authenticators, RedeemRequest info,
      RequestHeaders optionalHeaders, HttpSession session, Consumer<DeviceInformationSyncError> onError) {
    for (Map.Entry<Server, DeletionRequestBuilder> entry : groupDeletionsByServer(mismatches, authenticators, info).entrySet()) {
      Server server = entry.getKey();
      sendDeviceUpdate(server, dispatchTargetIdsFor(server, info), dispatchTargetId -> toDeletionPayload(entry, dispatchTargetId),
          optionalHeaders, session, onError);
    }
  }

  /**
   * Builds one AuthenticatorKey per pair of authenticator and key id registered under the name,
   * with the aaid taken from the policy endpoint.
   */
  private Set<AuthenticatorKey> authenticatorKeysFor(Set<EnrollmentStatus> authenticators, String userAccountName) {
    Set<AuthenticatorKey> result = new LinkedHashSet<>();
    for (EnrollmentStatus authenticator : authenticators) {
      for (String keyId : keyIdsFor(authenticator, userAccountName)) {
        result.add(AuthenticatorKey.builder()
            .aaid(authenticator.getPolicy().getEndpoint().toString())
            .keyId(keyId).build());
      }
    }
    return result;
  }

  /**
   * Sends one attribute update per server, one after another, each blocking in sendDeviceUpdate. A
   * failure for one server is recorded and the loop continues.
   */
  private void sendAttributeUpdates(Collection<DeviceInformationMismatch> mismatches, RedeemRequest info, RequestHeaders optionalHeaders,
      HttpSession session, Consumer<DeviceInformationSyncError> onError) {
    for (Map.Entry<Server, DeviceAttributesUpdateBuilder> entry : groupAttributeUpdatesByServer(mismatches).entrySet()) {
      Server server = entry.getKey();
      DeviceAttributesUpdateBuilder builder = entry.getValue();
      sendDeviceUpdate(server, dispatchTargetIdsFor(server, info), dispatchTargetId -> toAttributesPayload(builder, dispatchTargetId),
          optionalHeaders, session, onError);
    }
  }

  public static void reportClientException(Consumer consumer, AuthClientException exception) {
    acceptClientException(consumer, exception);
  }

  static CredentialManager accessAuthenticatorClient(HttpClient client) {
    return client.authenticatorClient;
  }

  static AuthClientException accessCreateRequestError(HttpClient client, URI uri, String message, int statusCode, Headers headers,
      AuthenticatorVersion requestKind, RequestHeaders optionalHeaders, HttpSession session) {
    return client.createRequestError(uri, message, statusCode, headers, requestKind, optionalHeaders, session);
  }

  /**
   * A null aaid keeps every authenticator. Otherwise only those whose policy endpoint string
   * equals aaid exactly are kept.
   */
  private Set<EnrollmentStatus> filterByAaid(Set<EnrollmentStatus> authenticators, String aaid) {
    Set<EnrollmentStatus> result = new HashSet<>();
    for (EnrollmentStatus authenticator : authenticators) {
      String candidate = authenticator.getPolicy().getEndpoint().toString();
      if (aaid != null && !candidate.equals(aaid)) {
        continue;
      }
      result.add(authenticator);
    }
    return result;
  }

  /**
   * Deregisters locally each key id that the server lacks, then stores the username of every
   * account whose keys are all in that set. The account check uses the authenticator snapshot
   * taken before deregistration.
   */
  private void removeLocalAuthenticators(Collection<DeviceInformationMismatch> mismatches, Set<EnrollmentStatus> authenticators,
      Consumer<DeviceInformationSyncError> onError) {
    Set<String> keyIds = new HashSet<>();
    for (DeviceInformationMismatch mismatch : mismatches) {
      if (mismatch instanceof DeviceInformationMismatch.MissingAuthenticatorInServer) {
        keyIds.add(((DeviceInformationMismatch.MissingAuthenticatorInServer) mismatch).keyId());
      }
    }
    if (!keyIds.isEmpty()) {
      for (String keyId : keyIds) {
        deregisterLocally(keyId, authenticators, onError);
      }
      for (Map.Entry<Account, Set<String>> entry : keyIdsByAccount(authenticators).entrySet()) {
        // containsAll also holds for an account with an empty key set, but keyIdsByAccount adds a
        // key id each time it creates an account's entry, so no entry is empty.
        if (keyIds.containsAll(entry.getValue())) {
          Account account = entry.getKey();
          try {
            localDataStore.setUsername(account.username());
          } catch (KeyProviderException e) {
            StringBuilder builder = new StringBuilder();
            short key = (short) (MaskProvider.getSeed() ^ 0x402b);
            int[] codePoints = new int[56];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
              int codePoint = reader.nextCodePoint();
              GlyphMapper mapper = GlyphMapper.of(codePoint);
              codePoints[index] = mapper.toCodePoint(key + index + mapper.toValue(codePoint));
              index++;
            }
            StringBuilder prefixed = builder.append(new String(codePoints, 0, index)).append(account.username());
            short first = (short) (ShiftProvider.getSeed() ^ 0x79b3);
            short second = (short) (ShiftProvider.getSeed() ^ 0x6921);
            int[] suffixCodePoints = new int[33];
            CodePointReader suffixReader = new CodePointReader("");
            int suffixIndex = 0;
            while (suffixReader.hasNext()) {
              int codePoint = suffixReader.nextCodePoint();
              GlyphMapper mapper = GlyphMapper.of(codePoint);
              suffixCodePoints[suffixIndex] = mapper.toCodePoint(mapper.toValue(codePoint) - (first + suffixIndex) - second);
              suffixIndex++;
            }
            Object[] args = new Object[1];
            String message = prefixed.append(new String(suffixCodePoints, 0, suffixIndex)).append(e).toString();
            args[0] = message;
            Logger.error(logTag, e, args);
            onError.accept(SyncError2.errorWith(message, e));
          }
        }
      }
    }
  }

  public static void reportDispatchedClientException(Consumer consumer, AuthClientException exception) {
    acceptDispatchedClientException(consumer, exception);
  }

  public static void runSyncTask(HttpClient client, Collection mismatches, RequestHeaders optionalHeaders, Consumer onStatus,
      HttpSession session) {
    client.runSync(mismatches, optionalHeaders, onStatus, session);
  }

  /**
   * Adds the mismatch's key id to its server's authenticator deletions, creating the builder on
   * first use. It copies the set before adding, for the same reason as addDispatchTargetDeletion.
   */
  private static void addAuthenticatorDeletion(Map<Server, DeletionRequestBuilder> serverToDeletions,
      DeviceInformationMismatch.MissingAuthenticatorInMobileDevice mobileDevice) {
    Server server = mobileDevice.server();
    DeletionRequestBuilder existing = serverToDeletions.get(server);
    DeletionRequestBuilder builder;
    if (existing == null) {
      builder = DeletionRequest.builder().deletedAuthenticators(Collections.singleton(mobileDevice.keyId()));
    } else {
      short key = (short) (ShiftProvider.getSeed() ^ 0x4747);
      int[] codePoints = new int[5];
      CodePointReader reader = new CodePointReader("");
      int index = 0;
      while (reader.hasNext()) {
        int codePoint = reader.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.of(codePoint);
        int value = mapper.toValue(codePoint);
        codePoints[index] = mapper.toCodePoint((KeyTable.KEYS[index % KeyTable.KEYS.length] ^ key + key + index) + value);
        index++;
      }
      // As in addDispatchTargetDeletion, buildDeletionPayload later resets the dispatch target id
      // on this builder.
      Set<String> current = existing.dispatchTargetId(new String(codePoints, 0, index)).build().deletedAuthenticators();
      Set<String> updated = new LinkedHashSet<>(current);
      updated.add(mobileDevice.keyId());
      builder = existing.deletedAuthenticators(updated);
    }
    serverToDeletions.put(server, builder);
  }

  static void accessDispatchOperationError(HttpClient client, Consumer consumer, AuthClientException exception) {
    client.dispatchOperationError(consumer, exception);
  }

  /**
   * Posts a result with no errors through the dispatcher without touching the network.
   */
  private void notifyEmptySync(Consumer<DeviceInformationSyncResult> onStatus) {
    callbackDispatcher.scheduleTask(() -> reportEmptySyncResult(onStatus));
  }

  static UrlResolver accessUrlResolver(HttpClient client) {
    return client.urlResolver;
  }

  /**
   * An empty collection is answered straight away with an empty result and no executor task.
   * Otherwise the whole sync runs on the executor, and this method returns before any request is
   * made.
   */
  @Override
  public void syncDeviceInformation(Collection<DeviceInformationMismatch> mismatches, RequestHeaders optionalHeaders,
      Consumer<DeviceInformationSyncResult> onStatus, HttpSession session) {
    if (mismatches.isEmpty()) {
      String tag = logTag;
      Object[] objArr = new Object[0];
      Logger.debug(tag, WordDecoder.decode("", (short) (ShiftProvider.getSeed() ^ 0x3a1e)), objArr);
      notifyEmptySync(onStatus);
    } else {
      executor.execute(() -> runSyncTask(this, mismatches, optionalHeaders, onStatus, session));
    }
  }

  /**
   * Returns at once. Removal of all of the user's authenticators runs on the executor, and
   * onStarted or onError is posted later through callbackDispatcher.
   */
  @Override
  public void startOperation(String userAccountName, RequestHeaders optionalHeaders, Runnable onStarted, Consumer<OperationError> onError,
      HttpSession session) {
    executor.execute(() -> runUserRemovalTask(this, userAccountName, optionalHeaders, onStarted, onError, session));
  }

  /**
   * Public route into dispatchInstance. Checked exceptions from the chosen member are thrown
   * unchanged.
   */
  public Object callInstance(int id, Object... args) {
    return dispatchInstance(id, args);
  }

  /**
   * Runs on the caller's thread and may block on network requests in sendUpdate. It rotates the
   * device id only when a session exists and the current id is registered. Otherwise it logs and
   * returns normally.
   */
  @Override
  public void prepareRequest(RequestHeaders optionalHeaders, HttpSession session) throws AuthClientException {
    String deviceId;
    RedeemRequest info;
    try {
      deviceId = localDataStore.getDeviceId();
      Optional<RedeemRequest> storedInfo = localDataStore.getSession();
      info = storedInfo.orElse(null);
    } catch (KeyProviderException e) {
      StringBuilder builder = new StringBuilder();
      short first = (short) (SeedGenerator3.getSeed() ^ 0x57af);
      short second = (short) (SeedGenerator3.getSeed() ^ 0xe34);
      int[] codePoints = new int[28];
      CodePointReader reader = new CodePointReader("");
      int index = 0;
      while (reader.hasNext()) {
        int codePoint = reader.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.of(codePoint);
        codePoints[index] = mapper.toCodePoint((index * second ^ first) + mapper.toValue(codePoint));
        index++;
      }
      Object[] args = new Object[1];
      String message = builder.append(new String(codePoints, 0, index)).append(e).toString();
      args[0] = message;
      Logger.error(logTag, e, args);
      throw new AuthClientException(message, e);
    }
    // No stored session means there are no servers to update, so this is treated as nothing to do,
    // not as an error.
    if (info == null) {
      String tag = logTag;
      short first = (short) (ShiftProvider.getSeed() ^ 0x1b19);
      short second = (short) (ShiftProvider.getSeed() ^ 0xd1e);
      int[] codePoints = new int[60];
      CodePointReader reader = new CodePointReader("");
      int index = 0;
      while (reader.hasNext()) {
        int codePoint = reader.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.of(codePoint);
        codePoints[index] = mapper.toCodePoint(first + index + mapper.toValue(codePoint) - second);
        index++;
      }
      Logger.debug(tag, new String(codePoints, 0, index));
      return;
    }
    // An unregistered device id is only logged. No update is sent and no exception is raised.
    if (!localDataStore.isDeviceRegistered(deviceId)) {
      Logger.debug(logTag, PhraseDecoder.decode("",
          (short) (OffsetProvider.getSeed() ^ 0xffffcb03), (short) (OffsetProvider.getSeed() ^ 0xffffa572)));
    } else {
      Set<EnrollmentStatus> authenticators;
      try {
        authenticators = userRepository.listAuthenticatorKeys();
      } catch (FidoException e) {
        StringBuilder builder = new StringBuilder();
        short first = (short) (ShiftProvider.getSeed() ^ 0x5a5c);
        short second = (short) (ShiftProvider.getSeed() ^ 0x5889);
        int[] codePoints = new int[38];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
          int codePoint = reader.nextCodePoint();
          GlyphMapper mapper = GlyphMapper.of(codePoint);
          codePoints[index] = mapper.toCodePoint(first + index + mapper.toValue(codePoint) + second);
          index++;
        }
        Object[] args = new Object[1];
        String message = builder.append(new String(codePoints, 0, index)).append(e).toString();
        args[0] = message;
        Logger.error(logTag, e, args);
        throw new AuthClientException(message, e);
      }
      Logger.debug(logTag, LiteralDecoder.decode("",
          (short) (ShiftProvider.getSeed() ^ 0x770a), (short) (ShiftProvider.getSeed() ^ 0x7d3b)));
      // Errors from sendUpdate, including those after a rollback, reach the caller as
      // AuthClientException.
      sendUpdate(deviceId, info, authenticators, session, optionalHeaders);
    }
  }

  /**
   * Like startOperation, but only authenticators whose policy endpoint equals aaid are removed.
   * The dispatch target is also deleted when that filter keeps all of the user's authenticators.
   */
  @Override
  public void startOperationWithValues(String userAccountName, String aaid, RequestHeaders optionalHeaders, Runnable done,
      Consumer<OperationError> onError, HttpSession session) {
    executor.execute(() -> runFilteredRemovalTask(this, userAccountName, aaid, optionalHeaders, done, onError, session));
  }

  /**
   * The unchecked cast to T is erased at runtime, so the original Throwable is thrown as it is.
   * The declared RuntimeException return type lets callers write throw rethrow(...), and the
   * method never actually returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
