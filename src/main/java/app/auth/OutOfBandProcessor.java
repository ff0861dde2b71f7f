/*
 * Fetches pending out-of-band operations for the accounts held in the stored session and passes
 * one result to a caller's consumer. A fetch starts with a check that validates the session and
 * reads the device id. When the session has items, it groups the accounts by server and starts
 * each group in turn. A latch sized to the number of groups then blocks until it has been counted
 * down that many times. Within a group, accounts are tried one after another, moving on only after
 * a network error. Every internal step is reached through dispatch or dispatchStatic, which pick a
 * case by the token's remainder modulo a seed-derived value, so tokens and seed must agree for the
 * intended case to run.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperationsError;
import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperationsResult;
import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import com.nimbusds.jose.JOSEException;

import java.net.URI;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import okhttp3.Request;

@MobileAuthenticationClientScoped
public class OutOfBandProcessor implements PendingOperationsFetcher {
  private final Configuration configuration;
  /**
   * Runs the task built in case 2373, so the fetch is not run on the calling thread.
   */
  private final TaskExecutor2 executor;
  /**
   * Several paths end by handing this hook, through cancelTask, a task that wraps the receiver,
   * instead of calling the receiver directly.
   */
  private final ExecutorHook dispatcher;
  /**
   * Only its validateSession call is used, and it must succeed before the device id or session is
   * read.
   */
  private final CryptoValidator sessionManager;
  private final JweJwsCodec jwtFactory;
  /**
   * Supplies the device id, the stored session whose items list the accounts, and the registration
   * check that decides whether a fetch starts.
   */
  private final AuthSessionStore pendingSource;
  /**
   * Supplies the default HttpSession that carries every request of a fetch started from case 16.
   */
  private final SessionAuthorizer requestFactory;
  private final OutOfBandRequester httpClient;
  /**
   * Set once by the static block and used as the tag for every log call in this class; case 10 of
   * dispatchStatic also returns it.
   */
  private static String logTag = "";
  // Decodes the log tag.
  static {
    // The key mixes a seed hash into a fixed constant, and each character is shifted by a table
    // entry combined with the key and its position, so the text depends on the seed at class load.
    short key = (short) (StateMixer.getSeedHash() ^ 0x597c);
    // The buffer holds at most 33 characters, and longer input would throw
    // ArrayIndexOutOfBoundsException at the write below.
    int[] buffer = new int[33];
    CharCursor cursor = new CharCursor(
        "");
    int length = 0;
    while (cursor.hasNext()) {
      int code = cursor.nextChar();
      CharCodec codec = CharCodec.forCode(code);
      buffer[length] = codec.decodeChar(codec.encodeChar(code) - (KeyTable.table[length % KeyTable.table.length] ^ (key + length)));
      ++length;
    }
    logTag = new String(buffer, 0, length);
  }

  /**
   * All eight collaborators are stored as given, and none is checked for null here.
   */
  @Inject
  public OutOfBandProcessor(Configuration configuration, TaskExecutor2 executor, ExecutorHook dispatcher,
      CryptoValidator sessionManager, JweJwsCodec jwtFactory, AuthSessionStore pendingSource,
      OutOfBandRequester httpClient, SessionAuthorizer requestFactory) {
    this.configuration = configuration;
    this.executor = executor;
    this.dispatcher = dispatcher;
    this.sessionManager = sessionManager;
    this.jwtFactory = jwtFactory;
    this.pendingSource = pendingSource;
    this.httpClient = httpClient;
    this.requestFactory = requestFactory;
  }

  /**
   * Forwards one account's endpoint, server, headers, session, account id and result consumer to
   * the request-building step under a fixed token.
   */
  private void fetchPendingFrom(URI uri, Server server, RequestHeaders headers, HttpSession httpSession,
      String account, Consumer<PendingOutOfBandOperationsResult> callback) {
    dispatch(215104, uri, server, headers, httpSession, account, callback);
  }

  // Routes a token to its operation by the remainder of the token.
  private Object dispatch(int token, Object ... args) {
    // Java's % keeps the dividend's sign, so a positive token gives a nonnegative remainder
    // whatever the seed's sign, and a derived value of zero would throw ArithmeticException. When
    // the divisor's magnitude exceeds a small token, the token itself is the remainder:
    // fetchPending passes 16 and so lands on case 16.
    final int MAGIC_1 = (0xed2504f1 ^ SeedGenerator3.getSeed());
    int op = token % MAGIC_1;
    // Tokens whose remainder matches no case fall to default, do nothing and return null.
    switch (op) {
      // Builds the HTTP response callback for one account's request, keeping this processor, the
      // consumer and the request context together.
      case 14: {
        URI uri = (URI) args[0];
        Server server = (Server) args[1];
        RequestHeaders headers = (RequestHeaders) args[2];
        HttpSession httpSession = (HttpSession) args[3];
        Consumer<PendingOutOfBandOperationsResult> callback = (Consumer<PendingOutOfBandOperationsResult>) args[4];
        return new OutOfBandCallback(this, callback, uri, server, headers, httpSession);
      }
      // This is the entry check for a fetch. Validation and the device id lookup must both succeed
      // first, and a failure ends the call after an error is reported to the receiver.
      case 16: {
        RequestHeaders headers = (RequestHeaders) args[0];
        Consumer<PendingOutOfBandOperationsResult> receiver = (Consumer<PendingOutOfBandOperationsResult>) args[1];
        String deviceId;
        try {
          sessionManager.validateSession();
          deviceId = pendingSource.getDeviceId();
        } catch (InitializationFailure ex) {
          PendingOutOfBandOperationsError error = DeviceLockError.create(ex.getMessage(), ex);
          reportError(receiver, error);
          return null;
        } catch (OperationException3 ex) {
          StringBuilder builder = new StringBuilder();
          short key = (short) (MessageKeySource.seed() ^ 0x70bf);
          // The decoded prefix may be at most 63 characters.
          int[] buffer = new int[63];
          CharCursor cursor = new CharCursor("");
          int length = 0;
          while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            buffer[length] = codec.decodeChar(key + length + codec.encodeChar(code));
            ++length;
          }
          PendingOutOfBandOperationsError error = PendingOperationError.of(
              builder.append(new String(buffer, 0, length)).append(ex).toString(), ex);
          reportError(receiver, error);
          return null;
        }
        // A missing session and a session with no items are treated alike: a notice is logged and
        // the receiver is handed to the dispatcher, with no request sent.
        Optional<RedeemRequest> sessionData = pendingSource.getSession();
        RedeemRequest session = sessionData.orElse(null);
        if (session == null || session.getItems().isEmpty()) {
          short key = (short) (NoticeKeySource.seed() ^ 0x68da);
          int[] buffer = new int[75];
          CharCursor cursor = new CharCursor("");
          int length = 0;
          while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            buffer[length] = codec.decodeChar(codec.encodeChar(code) - (key + length));
            ++length;
          }
          String message = new String(buffer, 0, length);
          Logger.info(logTag, message, new Object[0]);
          dispatcher.cancelTask(new ConsumerRunnable14(receiver));
          return null;
        }
        // A fetch starts only when the registration check returns false for the device id.
        if (!pendingSource.isDeviceRegistered(deviceId)) {
          fetchOperations(deviceId, session, headers, receiver, requestFactory.createDefaultSession());
          return null;
        }
        // Otherwise a notice is logged and the receiver is handed to the dispatcher in a different
        // runnable, again without any request.
        short key = (short) (SeedGenerator3.getSeed() ^ 0x3e5e);
        int[] buffer = new int[114];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
          int code = cursor.nextChar();
          CharCodec codec = CharCodec.forCode(code);
          buffer[length] = codec.decodeChar(key + key + key + length + codec.encodeChar(code));
          ++length;
        }
        String message = new String(buffer, 0, length);
        Logger.info(logTag, message, new Object[0]);
        dispatcher.cancelTask(new ConsumerRunnable3(receiver));
        return null;
      }
      // Takes the next account from the iterator, so the iterator must have one left. The device
      // endpoint is built as the server's base URL plus the configured device resource path, then
      // the cloud suffix, then the username as the last segment.
      case 17: {
        String username = (String) args[0];
        Iterator<AbstractUsernamePair> serversIt = (Iterator<AbstractUsernamePair>) args[1];
        RequestHeaders headers = (RequestHeaders) args[2];
        HttpSession httpSession = (HttpSession) args[3];
        Consumer<PendingOutOfBandOperationsResult> callback = (Consumer<PendingOutOfBandOperationsResult>) args[4];
        AbstractUsernamePair serverProvisioning = serversIt.next();
        Server server = serverProvisioning.getAccount().server();
        URI deviceUrlPrefix = BaseAuthCloudConfiguration.appendPath(server.baseUrl(), configuration.deviceResourcePath());
        URI deviceBaseUri = BaseAuthCloudConfiguration.appendPath(BaseAuthCloudConfiguration.getCloudUriWithSuffix(deviceUrlPrefix), username);
        String account = serverProvisioning.id();
        // The result consumer keeps the same iterator, so a later retry resumes with the account
        // after this one.
        fetchPendingFrom(deviceBaseUri, server, headers, httpSession, account,
            new OutOfBandResultConsumer(this, callback, serversIt, username, headers, httpSession));
        return null;
      }
      // Sends one signed GET for an account. The JWT names the account through request metadata
      // and is serialized before it goes into a header.
      case 18: {
        URI uri = (URI) args[0];
        Server server = (Server) args[1];
        RequestHeaders headers = (RequestHeaders) args[2];
        HttpSession httpSession = (HttpSession) args[3];
        String account = (String) args[4];
        Consumer<PendingOutOfBandOperationsResult> callback = (Consumer<PendingOutOfBandOperationsResult>) args[5];
        RequestMetadata metadata = RequestMetadata.builder()
            .withName(account)
            .build();
        String jwt;
        try {
          jwt = jwtFactory.sign(metadata).serialize();
        } catch (JOSEException | OperationException3 ex) {
          String message = LookupStrings.decodeWithKey("" , (short) (0x3e9 ^ RandomSource.nextInt2())) + ex;
          Logger.logThrowable(logTag, ex, new Object[]{message});
          callback.accept(errorResult(PendingOperationError.of(message, ex)));
          return null;
        }
        Request.Builder builder = new Request.Builder()
                .url(uri.toString());
        // The header name below is decoded from two seed-derived values, and the buffer holds up
        // to 16 characters.
        short key = (short) (RandomSource.nextInt2() ^ 0x3ba1);
        short shift = (short) (RandomSource.nextInt2() ^ 0x6435);
        int[] buffer = new int[16];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
          int code = cursor.nextChar();
          CharCodec codec = CharCodec.forCode(code);
          buffer[length] = codec.decodeChar(codec.encodeChar(code) - (key + length) - shift);
          ++length;
        }
        // The first header carries the signed token, and the second carries the form media type as
        // its value.
        Request.Builder signedBuilder = builder.addHeader(new String(buffer, 0, length), jwt);
        String formType = String.valueOf(MediaTypes.FORM);
        Request request = signedBuilder
                .addHeader(
                    EnvironmentChecker.decodeText("", (short) (RandomSource.nextInt2() ^ 0x4171)),
                    formType)
                .get()
                .build();
        // The caller's headers are applied to the built request before sending, and the response
        // goes to the callback built by createCallback from this same account context.
        httpSession.sendRequest(RequestHeadersFactory.applyTo(request, headers),
            createCallback(uri, server, headers, httpSession, callback));
        return null;
      }
      // Wraps the receiver and error in a notifier and passes it to the dispatcher, so the error
      // does not reach the receiver on this thread.
      case 19: {
        Consumer<PendingOutOfBandOperationsResult> receiver = (Consumer<PendingOutOfBandOperationsResult>) args[0];
        PendingOutOfBandOperationsError error = (PendingOutOfBandOperationsError) args[1];
        PendingOperationsNotifier task = new PendingOperationsNotifier(receiver, error);
        dispatcher.cancelTask(task);
        return null;
      }
      // Decides what to do with one account's result. A result with no errors is delivered as it
      // is.
      case 22: {
        Consumer<PendingOutOfBandOperationsResult> receiver = (Consumer<PendingOutOfBandOperationsResult>) args[0];
        Iterator<AbstractUsernamePair> serversIt = (Iterator<AbstractUsernamePair>) args[1];
        String username = (String) args[2];
        RequestHeaders headers = (RequestHeaders) args[3];
        HttpSession httpSession = (HttpSession) args[4];
        PendingOutOfBandOperationsResult result = (PendingOutOfBandOperationsResult) args[5];
        if (result.errors().isEmpty()) {
          receiver.accept(result);
        } else {
          // Only the first error in iteration order is looked at. A network error with accounts
          // left on the same server moves on to the next account. Any other error, or a network
          // error on the last account, goes through errorResult to the receiver. For example, with
          // accounts A and B on one server, a network error from A leads to a request for B, and
          // if B also fails, B's first error is delivered.
          PendingOutOfBandOperationsError error = result.errors().iterator().next();
          if (serversIt.hasNext() && error instanceof PendingOutOfBandOperationsError.NetworkError) {
            fetchForServers(username, serversIt, headers, httpSession, receiver);
          } else {
            receiver.accept(errorResult(error));
          }
        }
        return null;
      }
      case 23: {
        RequestHeaders headers = (RequestHeaders) args[0];
        Consumer<PendingOutOfBandOperationsResult> callback = (Consumer<PendingOutOfBandOperationsResult>) args[1];
        fetchPending(headers, callback);
        return null;
      }
      // Fetches for every account in the session, grouped by server. The LinkedHashMap keeps
      // servers in the order of their first account, but each group is a HashSet, so which account
      // of a server is tried first is not fixed.
      case 27: {
        String username = (String) args[0];
        RedeemRequest session = (RedeemRequest) args[1];
        RequestHeaders headers = (RequestHeaders) args[2];
        Consumer<PendingOutOfBandOperationsResult> receiver = (Consumer<PendingOutOfBandOperationsResult>) args[3];
        HttpSession httpSession = (HttpSession) args[4];
        Map<Server, Set<AbstractUsernamePair>> serversMap = new LinkedHashMap<>();
        for (AbstractUsernamePair pair : session.getItems()) {
          Server server = pair.getAccount().server();
          Set<AbstractUsernamePair> participation = serversMap.get(server);
          if (participation == null) {
            participation = new HashSet<>();
            serversMap.put(server, participation);
          }
          participation.add(pair);
        }
        // Operations go into a TreeSet, so they come out in natural order and any two that compare
        // equal collapse to one. Errors keep arrival order in a LinkedHashSet and lose duplicates.
        Set operations = new TreeSet<>();
        Set errors = new LinkedHashSet<>();
        // The latch has one count per server group, and every group's consumer shares these sets
        // and this latch. For example, two servers need two countdowns before await returns.
        CountDownLatch latch = new CountDownLatch(serversMap.size());
        for (Map.Entry<Server, Set<AbstractUsernamePair>> entry : serversMap.entrySet()) {
          fetchForServers(username, entry.getValue().iterator(), headers, httpSession,
              new PendingOperationsConsumer2(operations, errors, latch));
        }
        try {
          latch.await();
        } catch (InterruptedException ex) {
          String message = LookupStrings.decodeWithShift("", (short) (0xffffe2c3 ^ MersenneRandom.nextInt())) + ex;
          Logger.traceWithCause(logTag, ex, new Object[]{message});
          Thread.currentThread().interrupt();

          reportError(receiver, NetworkErrorBase.create(message, ex, serversMap.entrySet().iterator().next().getKey()));
          return null;
        }
        // Once every group has counted down, the collected operations and errors go to the
        // receiver through the dispatcher.
        ConsumerNotifier task = new ConsumerNotifier(receiver, operations, errors);
        dispatcher.cancelTask(task);
        return null;
      }
      // Moves the fetch onto the executor as a task holding this processor, the headers and the
      // receiver, so the calling thread does not block in the latch wait.
      case 2373: {
        RequestHeaders headers = (RequestHeaders) args[0];
        Consumer<PendingOutOfBandOperationsResult> receiver = (Consumer<PendingOutOfBandOperationsResult>) args[1];
        executor.execute(new HeaderDispatchTask(this, headers, receiver));
        return null;
      }
      default: {
        return null;
      }
    }
  }

  private static void notifyDone(Consumer consumer) {
    dispatchStatic(220109, consumer);
  }

  private void fetchPending(
      RequestHeaders headers, Consumer<PendingOutOfBandOperationsResult> callback) {
    dispatch(16, headers, callback);
  }

  private HttpResponseCallback createCallback(URI uri, Server server, RequestHeaders headers, HttpSession httpSession,
      Consumer<PendingOutOfBandOperationsResult> result) {
    HttpResponseCallback callback =
             (HttpResponseCallback) dispatch(195092, uri, server, headers, httpSession, result);
    return callback;
  }

  private void fetchForServers(String account, Iterator<AbstractUsernamePair> serversIt, RequestHeaders headers,
      HttpSession httpSession, Consumer<PendingOutOfBandOperationsResult> callback) {
    dispatch(12522, account, serversIt, headers, httpSession, callback);
  }

  private void reportError(Consumer<PendingOutOfBandOperationsResult> consumer,
      PendingOutOfBandOperationsError error) {
    dispatch(215105, consumer, error);
  }

  private void fetchOperations(String deviceId, RedeemRequest session, RequestHeaders headers,
      Consumer<PendingOutOfBandOperationsResult> consumer, HttpSession httpSession) {
    dispatch(215113, deviceId, session, headers, consumer, httpSession);
  }

  /**
   * Gives other classes access to the private dispatch. The token decides which step runs, and an
   * unmatched token returns null.
   */
  public Object dispatchCall(int token, Object ... args) {
    return this.dispatch(token, args);
  }

  /**
   * Entry point from PendingOperationsFetcher. It passes only a token, the headers and the
   * callback, so the step it reaches depends on the seed-derived divisor.
   */
  @Override
  public void fetchPendingOperations(RequestHeaders headers, Consumer<PendingOutOfBandOperationsResult> callback) {
    dispatch(179944, headers, callback);
  }

  public static void startFetch(OutOfBandProcessor outOfBandProcessor, RequestHeaders headers, Consumer callback) {
    dispatchStatic(167572, outOfBandProcessor, headers, callback);
  }

  public static void deliverError(Consumer callback, PendingOutOfBandOperationsError error) {
    dispatchStatic(80034, callback, error);
  }

  public static void continueFetch(OutOfBandProcessor processor, Consumer callback, Iterator accounts, String deviceId, RequestHeaders headers, HttpSession httpSession, PendingOutOfBandOperationsResult result) {
    dispatchStatic(72532, processor, callback, accounts, deviceId, headers, httpSession, result);
  }

  public static void deliverNothing(Consumer callback) {
    dispatchStatic(235095, callback);
  }

  private void deliverPartial(Consumer callback, Iterator iterator, String userID, RequestHeaders requestHeaders, HttpSession httpSession, PendingOutOfBandOperationsResult result) {
    dispatch(157585, callback, iterator, userID, requestHeaders, httpSession, result);
  }

  /**
   * Passes one group's result, with the shared sets and latch of a fan-out, to dispatchStatic.
   */
  public static void accumulateResult(Set operations, Set errors, CountDownLatch latch, PendingOutOfBandOperationsResult result) {
    dispatchStatic(55026, operations, errors, latch, result);
  }

  public static void deliverCollected(Consumer receiver, Set operations, Set errors) {
    dispatchStatic(77537, receiver, operations, errors);
  }

  /**
   * These accessors return private state through dispatchStatic. The cast fails with
   * ClassCastException if the token selects a case that returns another type, and yields null on
   * an unmatched token.
   */
  static JweJwsCodec getJwtFactory(OutOfBandProcessor outOfBandProcessor) {
    return (JweJwsCodec) dispatchStatic(97548, outOfBandProcessor);
  }

  static OutOfBandRequester getHttpClient(OutOfBandProcessor outOfBandProcessor) {
    return (OutOfBandRequester) dispatchStatic(97547, outOfBandProcessor);
  }

  static String getLogTag() {
    return (String) dispatchStatic(102551);
  }

  static PendingOutOfBandOperationsResult toResult(PendingOutOfBandOperationsError error) {
    return (PendingOutOfBandOperationsResult) dispatchStatic(95049, error);
  }

  private static void collectResult(Set operations, Set errors, CountDownLatch latch, PendingOutOfBandOperationsResult result) {
    dispatchStatic(105067, operations, errors, latch, result);
  }

  private static void deliverResults(Consumer callback, Set operations, Set errors) {
    dispatchStatic(27537, callback, operations, errors);
  }

  private static void notifyError(Consumer callback, PendingOutOfBandOperationsError error) {
    dispatchStatic(67551, callback, error);
  }

  private static PendingOutOfBandOperationsResult errorResult(PendingOutOfBandOperationsError error) {
    return (PendingOutOfBandOperationsResult) dispatchStatic(200095, error);
  }

  private static void deliverFailure(Consumer callback) {
    dispatchStatic(122569, callback);
  }

  public static void deliverEmptyResult(Consumer consumer) {
    dispatchStatic(150067, consumer);
  }

  private void sendRequest(RequestHeaders headers, Consumer callback) {
    dispatch(67550, headers, callback);
  }

  /**
   * Static counterpart of dispatch with the same divisor, so equal remainders reach the
   * same-numbered case in whichever switch is used. Instance work is reached by passing the
   * processor as the first argument.
   */
  public static Object dispatchStatic(int token, Object ... args) {
    final int MAGIC_3 = (0xed2504f1 ^ SeedGenerator3.getSeed());
    int op = token % MAGIC_3;
    switch (op) {
      // Cases 1, 2, 4, 6 and 7 only forward to another private static wrapper, which dispatches
      // again under its own token.
      case 1: {
        Consumer receiver = (Consumer) args[0];
        deliverFailure(receiver);
        return null;
      }
      case 2: {
        Consumer consumer = (Consumer) args[0];
        PendingOutOfBandOperationsError error = (PendingOutOfBandOperationsError) args[1];
        notifyError(consumer, error);
        return null;
      }
      // Calls deliverPartial on the given processor, keeping the remaining-account iterator
      // together with the collected result.
      case 3: {
        OutOfBandProcessor processor = (OutOfBandProcessor) args[0];
        Consumer receiver = (Consumer) args[1];
        Iterator remainingServers = (Iterator) args[2];
        String deviceId = (String) args[3];
        RequestHeaders headers = (RequestHeaders) args[4];
        HttpSession httpSession = (HttpSession) args[5];
        PendingOutOfBandOperationsResult collected = (PendingOutOfBandOperationsResult) args[6];
        processor.deliverPartial(receiver, remainingServers, deviceId,
            headers, httpSession, collected);
        return null;
      }
      case 4: {
        Set operations = (Set) args[0];
        Set errors = (Set) args[1];
        CountDownLatch latch = (CountDownLatch) args[2];
        PendingOutOfBandOperationsResult result = (PendingOutOfBandOperationsResult) args[3];
        collectResult(operations, errors, latch, result);
        return null;
      }
      case 5: {
        OutOfBandProcessor processor = (OutOfBandProcessor) args[0];
        RequestHeaders headers = (RequestHeaders) args[1];
        Consumer receiver = (Consumer) args[2];
        processor.sendRequest(headers, receiver);
        return null;
      }
      case 6: {
        Consumer consumer = (Consumer) args[0];
        Set operations = (Set) args[1];
        Set errors = (Set) args[2];
        deliverResults(consumer, operations, errors);
        return null;
      }
      case 7: {
        Consumer consumer = (Consumer) args[0];
        notifyDone(consumer);
        return null;
      }
      // Cases 8 to 10 return private state to callers outside the instance.
      case 8: {
        OutOfBandProcessor processor = (OutOfBandProcessor) args[0];
        return processor.httpClient;
      }
      case 9: {
        OutOfBandProcessor processor = (OutOfBandProcessor) args[0];
        return processor.jwtFactory;
      }
      case 10: {
        return logTag;
      }
      case 11: {
        PendingOutOfBandOperationsError error = (PendingOutOfBandOperationsError) args[0];
        return errorResult(error);
      }
      // Builds a result from EmptyPendingOperations.empty() whose error set holds just the given
      // error.
      case 15: {
        PendingOutOfBandOperationsError error = (PendingOutOfBandOperationsError) args[0];
        return EmptyPendingOperations.empty()
            .withErrors(Collections.singleton(error))
            .getStatus();
      }
      // Cases 20 and 21 both pass the result of EmptyPendingOperations.empty() unchanged to the
      // consumer on the calling thread.
      case 20: {
        Consumer consumer = (Consumer) args[0];
        PendingOutOfBandOperationsResult result = EmptyPendingOperations.empty().getStatus();
        consumer.accept(result);
        return null;
      }
      case 21: {
        Consumer consumer = (Consumer) args[0];
        PendingOutOfBandOperationsResult result = EmptyPendingOperations.empty().getStatus();
        consumer.accept(result);
        return null;
      }
      // Converts the error through errorResult and passes it to the callback on the calling
      // thread.
      case 24: {
        Consumer callback = (Consumer) args[0];
        PendingOutOfBandOperationsError error = (PendingOutOfBandOperationsError) args[1];
        callback.accept(errorResult(error));
        return null;
      }
      // Merges one group's operations and errors into the shared sets, then counts the latch down.
      // The countdown comes last because actions before countDown happen-before a successful
      // return from await, so the waiting thread sees this group's items.
      case 25: {
        Set operations = (Set) args[0];
        Set errors = (Set) args[1];
        CountDownLatch latch = (CountDownLatch) args[2];
        PendingOutOfBandOperationsResult result = (PendingOutOfBandOperationsResult) args[3];
        operations.addAll(result.operations());
        errors.addAll(result.errors());
        latch.countDown();
        return null;
      }
      // Builds the final result from the collected operations and errors and hands it to the
      // consumer.
      case 26: {
        Consumer consumer = (Consumer) args[0];
        Set operations = (Set) args[1];
        Set errors = (Set) args[2];
        PendingOutOfBandOperationsResult result = EmptyPendingOperations.empty()
            .withOperations(operations)
            .withErrors(errors)
            .getStatus();
        consumer.accept(result);
        return null;
      }
      default: {
        return null;
      }
    }
  }
}
