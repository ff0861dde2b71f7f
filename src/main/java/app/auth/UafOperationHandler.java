/*
 * Abstract base for authenticator operations, with subclasses supplying every collaborator through
 * the abstract getters, which are called again on each use. createSession parses a server response
 * and passes it to getResponder().authenticate, along with the authenticator the registry finds
 * for the operation's status-code value. authenticate loads the user's enrolled record and checks
 * that the registry holds the authenticator. It then builds a challenge from the operation, flags
 * and record, checks the account name and transaction display, and builds the final request. The
 * only shared state is the static TAG used by every log call, and dispatch routes reduced integer
 * ids to these methods.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.asm.AsmStatusCode;

import java.util.function.IntBinaryOperator;

/**
   * Performs operations on the authenticator
   */
  public abstract class UafOperationHandler extends StatusCodeHandler {

    /**
     * Decodes an obfuscated string code point by code point; the transform maps
     * the position and the decoded code of each code point to its output code.
     */
    private static String decodeString(String raw, int capacity, IntBinaryOperator transform) {
      // The capacity must be at least the number of code points the reader yields, or the array
      // write throws.
      int[] codePoints = new int[capacity];
      EncodedStringReader reader = new EncodedStringReader(raw);
      int index = 0;
      while (reader.hasNext()) {
        int ch = reader.next();
        CharCodec codec = CharCodec.of(ch);
        // Each input point picks its own codec, which turns it into a code and also turns the
        // transformed code back, so the same codec shapes both sides of the step.
        codePoints[index] = codec.fromCode(transform.applyAsInt(index, codec.toCode(ch)));
        index++;
      }
      // Only the filled prefix up to index becomes the string, so a larger capacity adds no
      // trailing zeros.
      return new String(codePoints, 0, index);
    }

    /**
     * Set once during class initialisation and used as the tag for every Logger call in this
     * class.
     */
    private static final String TAG;

    static {
      // Both values are truncated to 16 bits before the lambda adds them, with the position, to
      // each code.
      short tagFirst = (short)(SeedGenerator.getSeedInt() ^ 0xfffff3eb);
      short tagSecond = (short)(SeedGenerator.getSeedInt() ^ 0xffff91d2);
      TAG = decodeString("", 28, (index, code) -> tagFirst + index + code + tagSecond);
    }

    /**
     * Protected, so only subclasses create instances.
     */
    protected UafOperationHandler() {}

    /**
     * This getter and the six below hold no cached value here, so a subclass may return a fresh or
     * a shared instance on each call.
     */
    protected abstract FlagDecoder getTransactionStore();

    protected abstract AuthRecordStore getRandomSource();

    protected abstract FacetFormatter getCryptoService();

    protected abstract EncryptedRequestBuilder getNetworkClient();

    protected abstract MessageFormatter getCredentialStore();

    protected abstract AuthenticatorSet getRegistry();

    protected abstract Session getResponder();

    @Override
    public AsyncOperationResult createSession(AuthOperation operation, String facetId, AuthResult response) {
      Logger.debug(TAG, PhraseDecoder.decode("", (short)(SeedGenerator3.getSeed() ^ 0xa35), (short)(SeedGenerator3.getSeed() ^ 0x1a8c)));
      // A missing response or an empty payload returns an error status before any parsing is
      // tried.
      if (response == null || response.getPayload().getValue().length == 0) {
        short emptyFirst = (short)(StateMixer.getSeedHash() ^ 0x7879);
        short emptySecond = (short)(StateMixer.getSeedHash() ^ 0x5ac8);
        Logger.debug(TAG, decodeString("", 18, (index, code) -> emptyFirst + index + code + emptySecond));
        return resolveStatus(AsmStatusCode.UAF_ASM_STATUS_ERROR);
      }

      short startFirst = (short)(SeedGenerator.getSeedInt() ^ 0xffffa43a);
      short startSecond = (short)(SeedGenerator.getSeedInt() ^ 0xffffb7fc);
      Logger.debug(TAG, decodeString("", 22, (index, code) ->
          (CipherKey.KEY[index % CipherKey.KEY.length] ^ (startFirst + startFirst + index * startSecond)) + code));
      AuthResponse serverResponse;
      // A parse failure is logged and turned into an error status instead of being thrown.
      try {
        serverResponse = AuthResponse.fromResponse(response);
      } catch (AuthClientException e) {
        Logger.logThrowable(TAG, e, ErrorCode.FAILURE.describe());
        return resolveStatus(AsmStatusCode.UAF_ASM_STATUS_ERROR);
      }

      short parsedFirst = (short)(StateMixer.getSeedHash() ^ 0x1899);
      short parsedSecond = (short)(StateMixer.getSeedHash() ^ 0x623d);
      Logger.debug(TAG, decodeString("", 35, (index, code) ->
          code - (CipherKey.KEY[index % CipherKey.KEY.length] ^ (index * parsedSecond + parsedFirst))));
      try {
        // Any exception here, including a failed Integer cast of the status-code value, is logged
        // and falls through to the error status below.
        return getResponder().authenticate(serverResponse, getRegistry().findAuthenticator((Integer) operation.getStatusCode().get()));
      } catch (Exception e) {
        Logger.logThrowable(TAG, e, ErrorCode.INTERNAL.describe());
      }

      // Reached only when the responder call threw.
      return resolveStatus(AsmStatusCode.UAF_ASM_STATUS_ERROR);
    }

    @Override
    public TlvNode authenticate(AuthOperation operation, String username, String accountName) throws AsmException {
      short startSeed = (short)(EntropySource.randomInt() ^ 0x10d8);
      Logger.debug(TAG, decodeString("", 30, (index, code) -> startSeed + index + code));
      try {
        // The record is loaded before checkSession runs, so a user with no enrolment gets
        // USER_NOT_ENROLLED even when the authenticator is also missing.
        int authenticatorId = (Integer) operation.getStatusCode().get();

        SdkConfig found = loadRecord(username, authenticatorId, accountName);
        checkSession(authenticatorId);
        BaseOperation baseOperation = (BaseOperation) operation.getNextStep().get();

        String baseOp = baseOperation.getDescription();
        // The registry maps the same status-code value to the level that selects the flags decoded
        // just below.
        int trustLevel = getRegistry().getAuthenticatorId((Integer) operation.getStatusCode().get());
        short trustFirst = (short)(StateMixer.getSeedHash() ^ 0xa0b);
        short trustSecond = (short)(StateMixer.getSeedHash() ^ 0x1d);
        Logger.debug(TAG, decodeString("", 19, (index, code) -> code - (trustFirst + index) - trustSecond) + trustLevel);
        FeatureFlags2 flags = getTransactionStore().decode(trustLevel);
        // transAuth is true only when flags exist and are empty.
        boolean transAuth = flags != null && flags.isEmpty();

        String config = getCredentialStore().formatMessage(found);

        String facetId = getRandomSource().refreshUserId();
        String challenge = getCryptoService().format(baseOp, transAuth, facetId, config, username);
        short challengeSeed = (short)(ConstantsA.getConstant() ^ 0x4188);
        Logger.debug(TAG, decodeString("", 23, (index, code) -> challengeSeed + challengeSeed + index + code) + challenge);

        // Stays null when the operation has no parameter names, and saveCredential then returns
        // without any checks.
        String description = null;
        if (!baseOperation.getParameterNames().isEmpty()) {
          description = (String) baseOperation.getParameterNames().get(0);
        }

        Logger.debug(TAG, StringCipher.decodeWithOffset("", (short)(StateMixer.getSeedHash() ^ 0x13ef)) + description);
        // The record's name is passed to saveCredential and later to the request builder.
        String oldConfig = found.getName();
        Logger.debug(TAG, StringCipher.decodeWithKey("", (short)(RuntimeUtils.getSeed() ^ 0x2616)) + oldConfig);
        // Both checks can throw before the request is built, so no request is made for a rejected
        // account or display.
        saveCredential(oldConfig, description, flags);
        finishTransaction(baseOperation, authenticatorId);
        Logger.debug(TAG, StringCipher.decodeWithPair("", (short)(SeedGenerator.getSeedInt() ^ 0xffff88af), (short)(SeedGenerator.getSeedInt() ^ 0xffff8722)));
        // The challenge goes in the builder's second argument and the record name in its third.
        return resolveRegistration(operation, challenge, oldConfig).getConfig();
      } catch (Exception caught) {
        // Any exception other than an OperationException, including AsmExceptions from the
        // helpers, is rethrown unchanged.
        if (!(caught instanceof OperationException)) {
          throw caught;
        }
        OperationException opex = (OperationException) caught;
        short failureSeed = (short)(EntropySource.randomInt() ^ 0x7191);
        Logger.logThrowable(TAG, opex, decodeString("", 27, (index, code) ->
            (CipherKey.KEY[index % CipherKey.KEY.length] ^ (failureSeed + failureSeed + index)) + code));
        // An OperationException is wrapped with its cause kept and reported as
        // AUTHENTICATOR_DISCONNECTED.
        throw new AsmException(AsmStatusCode.UAF_ASM_STATUS_AUTHENTICATOR_DISCONNECTED, ErrorCode.GENERIC, opex);
      }
    }

    /**
     * Each call returns a new builder instance.
     */
    public static ClientBuilder getFactory() {
      return new AuthorizationBuilderImpl();
    }

    /**
     * Routes a static method id to its implementation.
     */
    public static Object dispatchStatic(int id, Object... args) {
      // Only an id whose remainder under the seed-derived divisor is 14 returns the factory, and
      // every other id yields null.
      if (id % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 14) {
        return null;
      }
      return getFactory();
    }

    private SdkConfig loadRecord(String userName, int authenticatorId, String sessionId) throws AsmException {
      // The caller's account name is passed as the third lookup key, along with the user name and
      // authenticator id.
      Optional<SdkConfig> authenticatorOptional = getRandomSource().findRecord(userName, authenticatorId, sessionId);

      if (authenticatorOptional.isPresent())
        return authenticatorOptional.get();

      short missingSeed = (short)(StateMixer.getSeedHash() ^ 0x5abe);
      Logger.debug(TAG, decodeString("", 49, (index, code) -> missingSeed + missingSeed + missingSeed + index + code) + authenticatorId);
      // An absent record is logged with its id and reported as USER_NOT_ENROLLED.
      throw new AsmException(AsmStatusCode.UAF_ASM_STATUS_USER_NOT_ENROLLED, ErrorCode.GENERIC);
    }

    private void checkSession(int authenticatorId) throws AsmException {
      // Succeeds only when the registry holds the id, and otherwise reports the authenticator as
      // disconnected.
      if(!getRegistry().hasAuthenticator(authenticatorId)) {
        Logger.debug(TAG, TextDecoder.decode("", (short)(SeedGenerator.getSeedInt() ^ 0xffff98ce)));
        throw new AsmException(AsmStatusCode.UAF_ASM_STATUS_AUTHENTICATOR_DISCONNECTED, ErrorCode.GENERIC);
      }
    }

    private void finishTransaction(BaseOperation baseOperation, int authenticatorId) throws AsmException {
      // An operation without steps has no display content to check.
      if (baseOperation.getSteps().isEmpty())
        return;

      // The first step must be a TcDisplayInfo, or the cast throws.
      TcDisplayInfo tdiLocal = (TcDisplayInfo) baseOperation.getSteps().get(0);

      // Passes when the step is null or its display config equals the registry's optional entry
      // for the id, which becomes null when absent, and any other config is rejected as
      // unrenderable.
      if (tdiLocal == null || tdiLocal.getDisplayConfig().equals(getRegistry().findOptionalAuthenticator(authenticatorId).orElse(null)))
        return;

      Logger.debug(TAG, StringDecryptor.decodeWithShift("", (short)(EntropySource.randomInt() ^ 0x1cbf)) + tdiLocal);
      throw new AsmException(AsmStatusCode.UAF_ASM_STATUS_CANNOT_RENDER_TRANSACTION_CONTENT, ErrorCode.GENERIC);
    }

    private void saveCredential(String userName, String accountName, FeatureFlags2 transAuthFlags) throws AsmException {
      // A null or empty account name skips every check below.
      if (StringUtils.isNullOrEmpty(accountName))
        return;

      short accountFirst = (short)(EntropySource.randomInt() ^ 0x6f7);
      short accountSecond = (short)(EntropySource.randomInt() ^ 0x7d5a);
      Logger.debug(TAG, decodeString("", 19, (index, code) -> code - (index * accountSecond ^ accountFirst)));
      // With non-empty flags, a null user name is rejected, and otherwise the method only logs.
      if (transAuthFlags != null && !transAuthFlags.isEmpty()) {
        Logger.debug(TAG, MessageDecoder.decode("", (short)(ConstantsA.getConstant() ^ 0x6f9)));
        if (userName == null) {
          short userSeed = (short)(EntropySource.randomInt() ^ 0x19bc);
          Logger.debug(TAG, decodeString("", 18, (index, code) ->
              code - (CipherKey.KEY[index % CipherKey.KEY.length] ^ (userSeed + index))));
          throw new AsmException(AsmStatusCode.UAF_ASM_STATUS_ERROR, ErrorCode.GENERIC);
        }
      }
    }

    private TokenFields resolveRegistration(AuthOperation operation, String userName, String accountName) throws AsmException {
      try {
        // A builder failure is logged and rethrown as an AsmException with FAILURE and the
        // original cause.
        return getNetworkClient().buildRequest(operation, userName, accountName);
      } catch (AuthClientException2 cliex) {
        short requestFirst = (short)(EntropySource.randomInt() ^ 0x3a21);
        short requestSecond = (short)(EntropySource.randomInt() ^ 0x7365);
        Logger.logThrowable(TAG, cliex, decodeString("", 14, (index, code) -> (index * requestSecond ^ requestFirst) + code));
        throw new AsmException(AsmStatusCode.UAF_ASM_STATUS_ERROR, ErrorCode.FAILURE, cliex);
      }
    }

    /**
     * Routes a method id to its implementation; ids this class does not handle go to the superclass.
     */
    @Override
    public Object dispatch(int fm, Object... params) {
      try {
        // Java's % keeps the sign of fm, so a negative fm gives a non-positive remainder that
        // matches no positive case. The reduced id, not fm, is what the superclass receives.
        int methodId = fm % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (methodId) {
          case 13:
            // Arguments are cast by position, so a wrong type or too few params throws, and the
            // catch below rethrows it.
            return resolveRegistration((AuthOperation) params[0], (String) params[1], (String) params[2]);
          case 2404:
            return createSession((AuthOperation) params[0], (String) params[1], (AuthResult) params[2]);
          case 2456:
            return authenticate((AuthOperation) params[0], (String) params[1], (String) params[2]);
          case 15:
            checkSession((Integer) params[0]);
            return null;
          case 16:
            saveCredential((String) params[0], (String) params[1], (FeatureFlags2) params[2]);
            return null;
          case 17:
            return loadRecord((String) params[0], (Integer) params[1], (String) params[2]);
          case 18:
            finishTransaction((BaseOperation) params[0], (Integer) params[1]);
            return null;
          default:
            return super.dispatch(methodId, params);
        }
      } catch (Throwable thrown) {
        // sneakyThrow never returns, and the throw only satisfies the compiler's return rule.
        throw sneakyThrow(thrown);
      }
    }

    /**
     * Rethrows any throwable, checked or not, without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so checked throwables escape without being declared
      // or wrapped.
      throw (T) thrown;
    }
  }
