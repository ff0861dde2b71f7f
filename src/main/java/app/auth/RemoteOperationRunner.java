/*
 * Starts remote authenticator operations from an operation name, optional username, headers,
 * session and success/error callbacks. Public entry points and static launch bridges pack their
 * arguments into an array for dispatch or route. These select a case by the code modulo a value
 * from SeedGenerator3.getSeed(). Some cases hand a FingerprintAuthTask or AuthenticationTask to
 * the executor; others validate the session, filter enrolled statuses and build credential
 * entries. When entries exist, they send the request through requestSender with an
 * OperationCallback2; an empty selection logs and still delivers success. Errors reach onError,
 * mapped by ErrorMapper4. The seven injected collaborators are fixed after construction, and
 * logTag is computed once per class load.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class RemoteOperationRunner implements OperationLauncher {

  /**
   * Tag used by every SdkLogger call in this class; the static block below fills it before any
   * instance can exist.
   */
  private static String logTag = "";

  static {
    short rot = (short) (SeedGenerator2.getIntValue() ^ 0x535d);
    int[] chars = new int[28];
    CharCursor cursor = new CharCursor("");
    int idx = 0;
    while (cursor.hasNext()) {
      int raw = cursor.nextChar();
      CharCodec cipher = CharCodec.forCode(raw);
      // Each character is shifted up by twice rot plus its index and then mapped through its
      // CharCodec.
      chars[idx] = cipher.decodeChar(rot + rot + idx + cipher.encodeChar(raw));
      idx++;
    }
    logTag = new String(chars, 0, idx);
  }

  /**
   * Supplies the enrolled authenticator statuses that are filtered per operation by
   * selectRegisteredAccounts.
   */
  private final AuthenticatorProvider accountRepository;
  private final TaskExecutor2 executor;
  /**
   * Sends the built request; it receives onError directly and an OperationCallback2 holding all of
   * the operation's inputs.
   */
  private final DeregistrationOperation2 requestSender;
  /**
   * Starts an OperationContext, either generally or for a given instance id.
   */
  private final UafResponseHandler requestQueue;
  private final UrlResolver uriResolver;
  /**
   * Success and error runnables produced inside dispatch are handed to its cancelTask rather than
   * run inline.
   */
  private final ExecutorHook callbackDispatcher;
  /**
   * Checked before any account lookup; whether it throws FidoException or InitializationFailure
   * decides which error path runs.
   */
  private final CryptoValidator sessionValidator;


  @Inject
  public RemoteOperationRunner(AuthenticatorProvider accountRepository, TaskExecutor2 executor, DeregistrationOperation2 requestSender, UafResponseHandler requestQueue, UrlResolver uriResolver, ExecutorHook callbackDispatcher, CryptoValidator sessionValidator) {
    this.accountRepository = accountRepository;
    this.executor = executor;
    this.requestSender = requestSender;
    this.requestQueue = requestQueue;
    this.uriResolver = uriResolver;
    this.callbackDispatcher = callbackDispatcher;
    this.sessionValidator = sessionValidator;
  }

  @Override
  public void startOperation(final String operationName, final String username, final RequestHeaders headers, final Runnable onSuccess, final Consumer<OperationError> onError, final HttpSession httpSession) {
    // Arguments travel by position in the varargs array and the handling case reads them back in
    // the same order, so adding a parameter means changing both sides.
    this.dispatch(159955, operationName, username, headers, onSuccess, onError, httpSession);
  }

  @Override
  public void startRequest(final String operationName, final RequestHeaders headers, final Runnable onSuccess, final Consumer<OperationError> onError, HttpSession httpSession) {
    this.dispatch(234993, operationName, headers, onSuccess, onError, httpSession);
  }

  private void dispatchRequest(final String operationName, final String username, final RequestHeaders headers, final Runnable onSuccess, final Consumer<OperationError> onError, final HttpSession httpSession) {
    this.dispatch(90044, operationName, username, headers, onSuccess, onError, httpSession);
  }

  private void executeRequest(final String operationName, final String username, final RequestHeaders headers, final Runnable onSuccess, final Consumer<OperationError> onError, final HttpSession httpSession) {
    this.dispatch(230102, operationName, username, headers, onSuccess, onError, httpSession);
  }

  private void executeSimple(final String operationName, final RequestHeaders headers, final Runnable onSuccess, final Consumer<OperationError> onError, final HttpSession httpSession) {
    this.dispatch(97550, operationName, headers, onSuccess, onError, httpSession);
  }

  private void executeWithAccounts(final String operationName, final String username, final RequestHeaders headers, final Set<EnrollmentStatus> serviceKeys, final Runnable onSuccess, final Consumer<OperationError> onError, final HttpSession httpSession) {
    this.dispatch(172585, operationName, username, headers, serviceKeys, onSuccess, onError, httpSession);
  }

  private void dispatchWithAccount(final String operationName, final RequestHeaders headers, final Set serviceKeys, final Runnable onSuccess, final Consumer onError, final HttpSession httpSession, final String account, final BuilderSource uafRequestBase2) {
    this.dispatch(225104, operationName, headers, serviceKeys, onSuccess, onError, httpSession, account, uafRequestBase2);
  }

  /**
   * Public static bridges to private instance methods; the runner travels as the first element of
   * ctx and is cast back before the call.
   */
  public static void launchSimple(final RemoteOperationRunner runner, final String operationName, final RequestHeaders headers, final Runnable onSuccess, final Consumer onError, final HttpSession httpSession) {
    RemoteOperationRunner.route(12508, runner, operationName, headers, onSuccess, onError, httpSession);
  }

  public static void launchRequest(final RemoteOperationRunner runner, final String operationName, final String username, final RequestHeaders headers, final Runnable onSuccess, final Consumer onError, final HttpSession httpSession) {
    RemoteOperationRunner.route(235099, runner, operationName, username, headers, onSuccess, onError, httpSession);
  }

  public static void launchWithAccount(final RemoteOperationRunner runner, final String operationName, final RequestHeaders headers, final Set serviceKeys, final Runnable onSuccess, final Consumer onError, final HttpSession httpSession, final String account, final BuilderSource uafRequestBase2) {
    RemoteOperationRunner.route(5006, runner, operationName, headers, serviceKeys, onSuccess, onError, httpSession, account, uafRequestBase2);
  }

  /**
   * Keeps only the statuses whose source reports registration for forUser; the result is a new
   * HashSet, so input order is not kept.
   */
  private static Set<EnrollmentStatus> selectRegisteredAccounts(final String forUser, final Set<EnrollmentStatus> serviceKeys) {
    return (Set) RemoteOperationRunner.route(127566, forUser, serviceKeys);
  }

  /**
   * Collects the server URLs of the status's accounts whose username equals forUser, in source
   * order and without duplicates.
   */
  private static Set<String> collectAccountIds(final EnrollmentStatus status, final String forUser) {
    return (Set) RemoteOperationRunner.route(120057, status, forUser);
  }

  /**
   * Builds one credential entry per matching account of each status, as done in the static case
   * further down.
   */
  private static List<KeyedRecord> buildCredentialList(final Set<EnrollmentStatus> serviceKeys, final String instanceId, final String forUser) {
    return (List) RemoteOperationRunner.route(107560, serviceKeys, instanceId, forUser);
  }

  public static void reportSyncError(final Consumer onError, final FidoException error) {
    RemoteOperationRunner.route(85035, onError, error);
  }

  private static void notifyInitError(final Consumer onError, final InitializationFailure error) {
    RemoteOperationRunner.route(217600, onError, error);
  }

  public static void notifyInitFailure(final Consumer onError, final InitializationFailure error) {
    RemoteOperationRunner.route(92539, onError, error);
  }

  private static void deliverSyncError(final Consumer onError, final FidoException error) {
    RemoteOperationRunner.route(152573, onError, error);
  }

  // Instance operations, selected by the code modulo the runtime key.
  private Object dispatch(final int code, Object... _seed) {
    switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 8: {
        final String operationName = (String) _seed[0];
        final String username = (String) _seed[1];
        final RequestHeaders headers = (RequestHeaders) _seed[2];
        final Runnable onSuccess = (Runnable) _seed[3];
        final Consumer<OperationError> onError = (Consumer<OperationError>) _seed[4];
        final HttpSession httpSession = (HttpSession) _seed[5];

        try {
          // Validation runs before the repository is read, so a failed check reaches onError
          // without any account lookup.
          this.sessionValidator.validateSession();
          // The operation name is the id given to selectRegisteredAccounts, and so to each
          // source's isRegistered check.
          executeWithAccounts(operationName, username, headers, selectRegisteredAccounts(operationName, accountRepository.listAuthenticatorKeys()), onSuccess, onError, httpSession);
        } catch (FidoException e) {
          // A FidoException is not rethrown; it is wrapped with onError in a ConsumerTask and
          // handed to callbackDispatcher.
          this.callbackDispatcher.cancelTask(new ConsumerTask(onError, e));
        } catch (InitializationFailure e) {
          // Initialization failures are logged with their cause and then reported through an
          // ErrorNotifier, which calls notifyInitFailure when run.
          short rot = (short) (SeedGenerator2.getIntValue() ^ 0x4935);
          int[] chars = new int[42];
          CharCursor cursor = new CharCursor("");
          int idx = 0;
          while (cursor.hasNext()) {
            int raw = cursor.nextChar();
            CharCodec cipher = CharCodec.forCode(raw);
            // Each character is shifted down by three times rot plus its index.
            chars[idx] = cipher.decodeChar(cipher.encodeChar(raw) - (rot + rot + rot + idx));
            idx++;
          }
          SdkLogger.traceWithCause(logTag, e, new String(chars, 0, idx));
          this.callbackDispatcher.cancelTask(new ErrorNotifier(onError, e));
        }

        return null;
      }

      case 10: {
        final String operationName = (String) _seed[0];
        final String username = (String) _seed[1];
        final RequestHeaders headers = (RequestHeaders) _seed[2];
        final Runnable onSuccess = (Runnable) _seed[3];
        final Consumer onError = (Consumer) _seed[4];
        final HttpSession httpSession = (HttpSession) _seed[5];

        dispatchRequest(operationName, username, headers, onSuccess, onError, httpSession);
        return null;
      }

      case 11: {
        final String operationName = (String) _seed[0];
        final RequestHeaders headers = (RequestHeaders) _seed[1];
        final Runnable onSuccess = (Runnable) _seed[2];
        final Consumer onError = (Consumer) _seed[3];
        final HttpSession httpSession = (HttpSession) _seed[4];

        // Username is passed as null; where it reaches buildCredentialList, a null identifier
        // keeps every account instead of filtering.
        dispatchRequest(operationName, null, headers, onSuccess, onError, httpSession);
        return null;
      }

      case 14: {
        final String operationName = (String) _seed[0];
        final RequestHeaders headers = (RequestHeaders) _seed[1];
        final Set serviceKeys = (Set) _seed[2];
        final Runnable onSuccess = (Runnable) _seed[3];
        final Consumer onError = (Consumer) _seed[4];
        final HttpSession httpSession = (HttpSession) _seed[5];
        final String instanceId = (String) _seed[6];
        final BuilderSource request = (BuilderSource) _seed[7];

        // The context bundles the request builder, the operation name as its url, headers, scopes,
        // both callbacks and the session.
        final OperationContext context = OperationContext.defaultContext().withListener(request).withUrl(operationName).withHeaders(headers).withScopes(serviceKeys).withCallback(onSuccess).onError(onError).withOptions(httpSession).build();

        // instanceId chooses the start method: null starts the context generally, otherwise it is
        // started for that id.
        if (instanceId == null) {
          this.requestQueue.handleStart(context);
        } else {
          this.requestQueue.handleStartFor(context, instanceId);
        }
        return null;
      }

      case 16: {
        final String operationName = (String) _seed[0];
        final String username = (String) _seed[1];
        final RequestHeaders headers = (RequestHeaders) _seed[2];
        final Set serviceKeys = (Set) _seed[3];
        final Runnable onSuccess = (Runnable) _seed[4];
        final Consumer onError = (Consumer) _seed[5];
        final HttpSession httpSession = (HttpSession) _seed[6];

        // operationName serves as the id that account usernames are matched against, and username
        // as the policy filter.
        List<KeyedRecord> credentialList = buildCredentialList(serviceKeys, operationName, username);
        // With no entries nothing is sent: the reason is logged and onSuccess is still delivered,
        // so an empty selection completes without a request.
        if (credentialList.isEmpty()) {
          StringBuilder builder = new StringBuilder();
          short rot = (short) (KeySeed.getValue() ^ 0xffffad8c);
          int[] headChars = new int[37];
          CharCursor headCursor = new CharCursor("");
          int headIdx = 0;
          while (headCursor.hasNext()) {
            int raw = headCursor.nextChar();
            CharCodec cipher = CharCodec.forCode(raw);
            headChars[headIdx] = cipher.decodeChar(cipher.encodeChar(raw) - (rot + rot + headIdx));
            headIdx++;
          }
          // The log text interleaves fixed pieces with the operation name and username; a null
          // username appears as the text null, as StringBuilder.append does.
          StringBuilder withName = builder.append(new String(headChars, 0, headIdx)).append(operationName);
          short offset = (short) (OffsetSeed.getValue() ^ 0x2062);
          short shift = (short) (OffsetSeed.getValue() ^ 0x18cc);
          int[] middleChars = new int[10];
          CharCursor middleCursor = new CharCursor("");
          int middleIdx = 0;
          while (middleCursor.hasNext()) {
            int raw = middleCursor.nextChar();
            CharCodec cipher = CharCodec.forCode(raw);
            middleChars[middleIdx] = cipher.decodeChar(cipher.encodeChar(raw) - (offset + middleIdx) + shift);
            middleIdx++;
          }
          StringBuilder withUser = withName.append(new String(middleChars, 0, middleIdx)).append(username);
          short mask = (short) (MaskSeed.getValue() ^ 0xffffa55c);
          int[] tailChars = new int[17];
          CharCursor tailCursor = new CharCursor("");
          int tailIdx = 0;
          while (tailCursor.hasNext()) {
            int raw = tailCursor.nextChar();
            CharCodec cipher = CharCodec.forCode(raw);
            int value = cipher.encodeChar(raw);
            // Each tail character gets a cycled KeyTable entry XORed with twice mask plus the
            // index, added to its encoded value.
            tailChars[tailIdx] = cipher.decodeChar((KeyTable.table[tailIdx % KeyTable.table.length] ^ mask + mask + tailIdx) + value);
            tailIdx++;
          }
          SdkLogger.trace(logTag, withUser.append(new String(tailChars, 0, tailIdx)).toString());
          // onSuccess goes through the same dispatcher as the error paths, and the return skips
          // all request building.
          this.callbackDispatcher.cancelTask(onSuccess);
          return null;
        }

        RequestBuilder6 builder = AaidResponse.create();
        short base = (short) (EntropySource.randomInt() ^ 0x5b);
        short shift = (short) (EntropySource.randomInt() ^ 0x2dbf);
        int[] labelChars = new int[14];
        CharCursor cursor = new CharCursor("");
        int idx = 0;
        while (cursor.hasNext()) {
          int raw = cursor.nextChar();
          CharCodec cipher = CharCodec.forCode(raw);
          // Each label character is shifted by base plus its index minus shift before mapping
          // back.
          labelChars[idx] = cipher.decodeChar(base + idx + cipher.encodeChar(raw) - shift);
          idx++;
        }
        // The request carries the label, the operation name and every credential entry built
        // above, in list order.
        AaidResponse request = builder.withLabel(new String(labelChars, 0, idx)).withName(operationName).withEntries(credentialList).build();
        URI url = (URI) uriResolver.findUrlById(operationName).get();

        // OperationCallback2 is given the runner and every input of this operation, including the
        // username, for whatever it runs next.
        this.requestSender.deregister(request, url, headers, onError, new OperationCallback2(this, operationName, headers, serviceKeys, onSuccess, onError, httpSession, username), httpSession);
        return null;
      }

      case 2392: {
        final String operationName = (String) _seed[0];
        final String username = (String) _seed[1];
        final RequestHeaders headers = (RequestHeaders) _seed[2];
        final Runnable onSuccess = (Runnable) _seed[3];
        final Consumer onError = (Consumer) _seed[4];
        final HttpSession httpSession = (HttpSession) _seed[5];

        // Only schedules a FingerprintAuthTask holding the runner and all inputs, and returns
        // right after execute.
        this.executor.execute(new FingerprintAuthTask(this, operationName, username, headers, onSuccess, onError, httpSession));
        return null;
      }

      case 2400: {
        final String operationName = (String) _seed[0];
        final RequestHeaders headers = (RequestHeaders) _seed[1];
        final Runnable onSuccess = (Runnable) _seed[2];
        final Consumer onError = (Consumer) _seed[3];
        final HttpSession httpSession = (HttpSession) _seed[4];

        // Same as the task case above but without a username, using AuthenticationTask.
        this.executor.execute(new AuthenticationTask(this, operationName, headers, onSuccess, onError, httpSession));
        return null;
      }

      default:
        return null;
    }
  }

  // Static operations, selected by the code modulo the runtime key.
  public static Object route(final int code, Object... ctx) {
    switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1: {
        RemoteOperationRunner.deliverSyncError((Consumer) ctx[0], (FidoException) ctx[1]);
        return null;
      }

      case 2: {
        RemoteOperationRunner.notifyInitError((Consumer) ctx[0], (InitializationFailure) ctx[1]);
        return null;
      }

      case 3: {
        ((RemoteOperationRunner) ctx[0]).executeSimple((String) ctx[1], (RequestHeaders) ctx[2], (Runnable) ctx[3], (Consumer) ctx[4], (HttpSession) ctx[5]);
        return null;
      }

      case 4: {
        ((RemoteOperationRunner) ctx[0]).dispatchWithAccount((String) ctx[1], (RequestHeaders) ctx[2], (Set) ctx[3], (Runnable) ctx[4], (Consumer) ctx[5], (HttpSession) ctx[6], (String) ctx[7], (BuilderSource) ctx[8]);
        return null;
      }

      case 5: {
        ((RemoteOperationRunner) ctx[0]).executeRequest((String) ctx[1], (String) ctx[2], (RequestHeaders) ctx[3], (Runnable) ctx[4], (Consumer) ctx[5], (HttpSession) ctx[6]);
        return null;
      }

      case 9: {
        final EnrollmentStatus status = (EnrollmentStatus) ctx[0];
        final String accountIdentifier = (String) ctx[1];

        Set<String> accounts = new LinkedHashSet<>();
        // Only accounts whose stored username equals the identifier add their server URL; a null
        // identifier matches nothing here.
        for (AccountStore2 account : status.getSource().getAccounts()) {
          if (account.getAccount().username().equals(accountIdentifier)) {
            accounts.add(account.getServerUrl());
          }
        }
        return accounts;
      }

      case 12: {
        final Consumer onError = (Consumer) ctx[0];
        // Maps the FidoException with ErrorMapper4 and calls onError directly on the current
        // thread.
        onError.accept(ErrorMapper4.toOperationError((FidoException) ctx[1]));
        return null;
      }

      case 13: {
        final Consumer onError = (Consumer) ctx[0];
        final InitializationFailure error = (InitializationFailure) ctx[1];
        // The failure is first wrapped in an InitializationFailureException so the same mapper
        // used for FidoException can handle it.
        onError.accept(ErrorMapper4.toOperationError(new InitializationFailureException(error)));
        return null;
      }

      case 15: {
        final String instanceId = (String) ctx[0];
        final Set<EnrollmentStatus> accountRepository = (Set<EnrollmentStatus>) ctx[1];

        Set<EnrollmentStatus> filtered = new HashSet<>();
        for (EnrollmentStatus status : accountRepository) {
          // An empty input, or no status registered for the id, yields an empty set.
          if (status.getSource().isRegistered(instanceId)) {
            filtered.add(status);
          }
        }
        return filtered;
      }

      case 17: {
        final Set<EnrollmentStatus> serviceKeys = (Set<EnrollmentStatus>) ctx[0];
        final String instanceId = (String) ctx[1];
        final String accountIdentifier = (String) ctx[2];

        List<KeyedRecord> entries = new ArrayList<>();
        for (EnrollmentStatus status : serviceKeys) {
          // The policy endpoint text serves both as the filter value compared below and as each
          // entry's path.
          String policyId = status.getPolicy().getEndpoint().toString();
          Set<String> accounts = RemoteOperationRunner.collectAccountIds(status, instanceId);

          for (String account : accounts) {
            // Example: with accountIdentifier null and a status with two accounts whose usernames
            // equal instanceId, two entries result; with a non-null identifier, a status keeps all
            // or none of its accounts, depending on whether its endpoint text equals it.
            if (accountIdentifier == null || policyId.equals(accountIdentifier)) {
              // Each entry pairs the policy endpoint as path with one account server URL as host.
              entries.add(KeyedRecord.factory().withPath(status.getPolicy().getEndpoint().toString()).withHost(account).createSession());
            }
          }
        }
        return entries;
      }

      default:
        return null;
    }
  }

  /**
   * Lets code outside the class reach dispatch by code; an unmatched code runs nothing and returns
   * null.
   */
  public Object invoke(final int code, Object... args) {
    return dispatch(code, args);
  }

}
