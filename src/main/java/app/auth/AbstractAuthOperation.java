package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;
import ch.nevis.mobile.sdk.api.localdata.UserEnrollment;
import ch.nevis.mobile.sdk.api.operation.RecoverableError;
import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import okio.ByteString;

/**
 * An abstract base class implementing the common Authentication use case for any
 * local authentication operation.
 *
 * @param <P> The type of the Authentication parameters
 * @param <S> The type of the subject, which is being authenticated
 * @see AbstractAuthFlow
 * @see AbstractCredentialStore
 */
public abstract class AbstractAuthOperation<P, S, E extends RecoverableError, C extends RecoverableError> implements HardwareSupport {
    private static String logTag;
    protected final AbstractCredentialStore store;
    protected final TaskRunner eventRegistry;
    protected AbstractAuthFlow<P, S, E, C> session;
    private final UrlResolver endpointResolver;
    private final CryptoHelper cipher;
    private final TimeoutProvider parameterSource;

    static {
        logTag = "";
        short offset = (short) (SeedGenerator.getSeedInt() ^ 0xffffc7e0);
        short shift = (short) (SeedGenerator.getSeedInt() ^ 0xffff93a1);
        int[] chars = new int[30];
        final CharCursor iterator = new CharCursor("");
        int count = 0;
        while (iterator.hasNext()) {
            int code = iterator.nextChar();
            final CharCodec decoder = CharCodec.forCode(code);
            chars[count] = decoder.decodeChar(decoder.encodeChar(code) - (offset + count) - shift);
            count++;
        }
        logTag = new String(chars, 0, count);
    }

    /**
     * Protected constructor.
     *
     * @param session            reference to the subject authentication flow
     * @param endpointResolver   endpoint resolver
     * @param store              reference to the subject credential store
     * @param cipher             reference to the subject cryptography helper
     * @param parameterSource    source of the key derivation parameter
     * @param eventRegistry Reference to an executor of asynchronous actions
     */
    protected AbstractAuthOperation(final AbstractAuthFlow<P, S, E, C> session,
                                    final UrlResolver endpointResolver,
                                    final AbstractCredentialStore store,
                                    final CryptoHelper cipher,
                                    final TimeoutProvider parameterSource,
                                    final TaskRunner eventRegistry) {
        this.session = Objects.requireNonNull(session);
        this.endpointResolver = Objects.requireNonNull(endpointResolver);
        this.store = Objects.requireNonNull(store);
        this.cipher = Objects.requireNonNull(cipher);
        this.parameterSource = Objects.requireNonNull(parameterSource);
        this.eventRegistry = Objects.requireNonNull(eventRegistry);
    }

    /**
     * Resolve the subject of an account. The stored state of the account is loaded into the
     * session, or the session is reset when there is none.
     *
     * @param subject the name of the account
     * @return the subject of the account
     */
    public S resolveSubject(final String subject) {
        final Optional<Token> password = store.findCredential(subject);
        if (password.isPresent()) session.restore(password.get());
        else session = session.withStep();
        return session.nextState(false);
    }

    public S getProtectionStatus(final String subject) {
        return resolveSubject(subject);
    }

    public S protectionStatusFor(final String subject) {
        return resolveSubject(subject);
    }

    /**
     * Is the user locked-out in long term?
     *
     * @param subject the subject (password,fingerprint scanner) to verify
     * @return true if locked out, false otherwise
     */
    public abstract boolean isLockedOut(final S subject);

    /**
     * Is the user temporary blocked.
     *
     * @param subject the subject to verify
     * @return true if blocked, false otherwise
     */
    public abstract boolean isTemporarilyBlocked(final S subject);

    /**
     * Determine the remaining time of the temporary block.
     *
     * @param subject the subject to verify
     * @return the remaining time
     */
    public abstract long getLockoutRemaining(final S subject);

    /**
     * Execute the lockout check prior to an attempt.
     *
     * @throws AuthenticatorException if the subject is blocked or locked out
     */
    protected void prepareAttempt(final S subject) throws AuthenticatorException {
        eventRegistry.submit(Launcher.class);
        if (isTemporarilyBlocked(subject)) {
            if (getLockoutRemaining(subject) > 0L) {
                Logger.trace(logTag,
                        LockoutTextDecoder.decode("",
                                (short) (SeedGenerator3.getSeed() ^ 0x7f6d),
                                (short) (SeedGenerator3.getSeed() ^ 0x30ea)));
                throw new AuthenticatorErrorException(AuthenticatorStatusCode.UAF_CMD_STATUS_ACCESS_DENIED,
                        subject, newAccessDeniedError());
            }
        } else if (isLockedOut(subject)) {
            short first = (short) (ConstantsA2.getValue() ^ 0x1bd9);
            short second = (short) (ConstantsA2.getValue() ^ 0x1833);
            int[] chars = new int[33];
            final CharCursor iterator = new CharCursor("");
            int count = 0;
            while (iterator.hasNext()) {
                int code = iterator.nextChar();
                final CharCodec decoder = CharCodec.forCode(code);
                chars[count] = decoder.decodeChar(decoder.encodeChar(code)
                        - (KeyTable.keys[count % KeyTable.keys.length] ^ count * second + first));
                count++;
            }
            Logger.trace(logTag, new String(chars, 0, count));
            throw new AuthenticatorException(AuthenticatorStatusCode.UAF_CMD_STATUS_USER_LOCKOUT);
        }
    }

    /**
     * Store the credential in the key store. The method is meant to be used in a local registration use case.
     *
     * @param subject  the username
     * @param magic the plain text password
     * @throws OperationException3 a fault in the key generation or persistence stack
     */
    protected void updateKey(final String subject, final char[] magic) throws KeyProviderException, WrappedException {
        final byte[] salt = cipher.getSaltBytes();
        final int value = parameterSource.getTimeoutMillis();
        final byte[] password = cipher.derivePbkdf2Key(new String(magic), salt, value);
        final StatusResult entry = StatusResult.createFactory()
                .withName(ByteString.of(password).base64())
                .withLabel(ByteString.of(salt).base64())
                .withCount(value)
                .withTitle(subject)
                .build();
        store.saveStatus(entry);
    }

    /**
     * Handle a failed verification: the attempt state is persisted and the lockout is evaluated.
     *
     * @param subject the authentication subject
     * @param entry   the attempt state to persist
     * @return a user lockout result if the subject is locked out
     * @throws AuthenticatorException if the state cannot be saved or the subject is not locked out
     */
    protected AuthenticatorResult2 authenticate(final S subject, final Token entry)
            throws AuthenticatorException {
        eventRegistry.submit(Launcher.class);
        try {
            store.saveToken(entry);
        } catch (KeyProviderException storeError) {
            throw new AuthenticatorException(AuthenticatorStatusCode.UAF_CMD_STATUS_KEY_DISAPPEARED_PERMANENTLY,
                    storeError);
        }
        if (!isLockedOut(subject)) {
            if (isTemporarilyBlocked(subject)) {
                throw new AuthenticatorErrorException(AuthenticatorStatusCode.UAF_CMD_STATUS_ACCESS_DENIED,
                        subject, newAccessDeniedError());
            }
            short first = (short) (ConstantsC.getValue() ^ 0x7ada);
            short second = (short) (ConstantsC.getValue() ^ 0x10bf);
            int[] chars = new int[37];
            final CharCursor iterator = new CharCursor("");
            int count = 0;
            while (iterator.hasNext()) {
                int code = iterator.nextChar();
                final CharCodec decoder = CharCodec.forCode(code);
                chars[count] = decoder.decodeChar(first + count + decoder.encodeChar(code) + second);
                count++;
            }
            throw new AuthenticatorException(AuthenticatorStatusCode.UAF_CMD_STATUS_ERR_UNKNOWN,
                    new String(chars, 0, count));
        }
        return OptionalStatusResult.ofStatus(AuthenticatorStatusCode.UAF_CMD_STATUS_USER_LOCKOUT);
    }

    /**
     * Attempts to login the user with the provided username and password.
     *
     * @param subject  the username of the account
     * @param magic the password of the account
     * @param eventRegistry  future registry
     * @return the result of the authentication operation
     * @throws AuthenticatorException a {@link #prepareAttempt(Object)} related issue
     */
    public AuthenticatorResult2 authenticateByPassword(final String subject, final char[] magic,
                                                       final TaskRunner eventRegistry)
            throws AuthenticatorException {
        eventRegistry.submit(StartupManager.class);
        eventRegistry.submit(PasswordCheckTask.class);
        eventRegistry.submit(StartupTasks4.class);
        eventRegistry.submit(PasswordCheckFinishTask.class);
        prepareAttempt(session.nextState(false));
        try {
            return verifyKey(magic, store.findEntry(subject)) ? onSuccess(subject) :
                    authenticate(session.nextState(true), session.createToken(subject));
        } catch (WrappedException | IOException providerError) {
            Logger.logThrowable(logTag, providerError,
                    FailureTextDecoder.decode("",
                            (short) (ConstantsC.getValue() ^ 0x993)));
            throw new AuthenticatorException(AuthenticatorStatusCode.UAF_CMD_STATUS_KEY_DISAPPEARED_PERMANENTLY,
                    providerError);
        }
    }

    /**
     * Enroll a new secret. The secret is validated by {@link AbstractAuthFlow#tryOpen(char[], Object)}
     * and stored on success.
     *
     * @param account the username
     * @param magic  the secret (password, phone-passcode etc) to be set to the authenticator
     * @param value        the subject specific authentication parameter
     * @param eventRegistry      future registry
     * @return the result of the operation
     * @throws AuthenticatorException if the secret is rejected or the operation fails
     */
    public AuthenticatorResult2 enroll(final String account, final char[] magic, final P value,
                                       final TaskRunner eventRegistry) throws AuthenticatorException {
        try {
            Logger.debug(logTag,
                    LogTextDecoder.decode("",
                            (short) (ConstantsA2.getValue() ^ 0x67ca), (short) (ConstantsA2.getValue() ^ 0xe70)));
            eventRegistry.submit(ReflectiveStarter2.class);
            eventRegistry.submit(ReflectiveRunner4.class);
            eventRegistry.submit(StartupInitializer.class);
            eventRegistry.submit(Bootstrap.class);
            final Optional<?> entry = session.tryOpen(magic, value);
            if (entry.isPresent()) {
                Logger.trace(logTag,
                        DetailDecoder.decode("",
                                (short) (EntropySource.randomInt() ^ 0x7fb6),
                                (short) (EntropySource.randomInt() ^ 0x398c)) + entry.get());
                throw new AuthenticatorErrorException(AuthenticatorStatusCode.UAF_CMD_STATUS_ACCESS_DENIED,
                        resolveSubject(account), (RecoverableError) entry.get());
            }
            updateKey(account, magic);
            onSuccess(account);
            Logger.debug(logTag,
                    StatusTextDecoder.decode("",
                            (short) (RandomSource.nextInt2() ^ 0xffff9f09)));
            return OptionalStatusResult.getDefault();
        } catch (InterruptedException interruptedException1) {
            short key = (short) (ConstantsC.getValue() ^ 0x65c3);
            int[] chars = new int[26];
            final CharCursor iterator = new CharCursor("");
            int count = 0;
            while (iterator.hasNext()) {
                int code = iterator.nextChar();
                final CharCodec decoder = CharCodec.forCode(code);
                chars[count] = decoder.decodeChar(decoder.encodeChar(code)
                        - (KeyTable.keys[count % KeyTable.keys.length] ^ key + count));
                count++;
            }
            Logger.logThrowable(logTag, interruptedException1, new String(chars, 0, count));
            Thread.currentThread().interrupt();
            throw new AuthenticatorException(AuthenticatorStatusCode.UAF_CMD_STATUS_USER_CANCELLED,
                    interruptedException1);
        } catch (WrappedException | KeyProviderException authProviderError) {
            short key = (short) (SeedGenerator.getSeedInt() ^ 0xffff908a);
            int[] chars = new int[27];
            final CharCursor iterator = new CharCursor("");
            int count = 0;
            while (iterator.hasNext()) {
                int code = iterator.nextChar();
                final CharCodec decoder = CharCodec.forCode(code);
                chars[count] = decoder.decodeChar(decoder.encodeChar(code) - (key ^ count));
                count++;
            }
            Logger.logThrowable(logTag, authProviderError, new String(chars, 0, count));
            throw new AuthenticatorException(AuthenticatorStatusCode.UAF_CMD_STATUS_KEY_DISAPPEARED_PERMANENTLY,
                    authProviderError);
        }
    }

    /**
     * Change the secret of an account. The old secret is verified first, the new one is validated by
     * {@link AbstractAuthFlow#tryFinish(char[], Object)} and must differ from the old one.
     *
     * @param account the username
     * @param oldSubject  the current secret (password, phone-passcode etc)
     * @param freshSecret the new secret (password, phone-passcode etc) to be set to the authenticator
     * @param value        the subject specific authentication parameter
     * @param eventRegistry      future registry
     * @return the result of the operation
     * @throws AuthenticatorException if the secret is rejected or the operation fails
     */
    public AuthenticatorResult2 changeSecret(final String account, final char[] oldSubject,
                                             final char[] freshSecret, final P value,
                                             final TaskRunner eventRegistry) throws AuthenticatorException {
        Logger.debug(logTag,
                MessageDecoder.decode("",
                        (short) (RandomSource.nextInt2() ^ 0xffffd63e)), new Object[0]);
        try {
            final StatusResult password = store.findEntry(account);
            prepareAttempt(session.nextState(false));
            if (!verifyKey(oldSubject, password)) {
                Logger.debug(logTag,
                        TextDecoder.decode("",
                                (short) (EntropySource.randomInt() ^ 0xdf0),
                                (short) (EntropySource.randomInt() ^ 0x66e)));
                return authenticate(session.nextState(true), session.createToken(account));
            }
            onSuccess(account);
            final Optional<?> subject = session.tryFinish(freshSecret, value);
            if (subject.isPresent()) {
                Logger.trace(logTag,
                        TextDecoder.decode("",
                                (short) (EntropySource.randomInt() ^ 0x7333)) + subject.get());
                throw new AuthenticatorErrorException(AuthenticatorStatusCode.UAF_CMD_STATUS_ACCESS_DENIED,
                        resolveSubject(account), (RecoverableError) subject.get());
            }
            if (!Arrays.equals(oldSubject, freshSecret)) {
                eventRegistry.submit(StartupTasks3.class);
                eventRegistry.submit(StaticInitInvoker.class);
                eventRegistry.submit(SecretChangeTask.class);
                eventRegistry.submit(SecretChangeFinishTask.class);
                updateKey(account, freshSecret);
                return OptionalStatusResult.getDefault();
            }
            // the new secret equals the old one
            short key = (short) (SeedGenerator3.getSeed() ^ 0x7c29);
            int[] chars = new int[56];
            final CharCursor iterator = new CharCursor("");
            int count = 0;
            while (iterator.hasNext()) {
                int code = iterator.nextChar();
                final CharCodec decoder = CharCodec.forCode(code);
                chars[count] = decoder.decodeChar(decoder.encodeChar(code) - (key + key + key + count));
                count++;
            }
            Logger.debug(logTag, new String(chars, 0, count));
            throw new AuthenticatorErrorException(AuthenticatorStatusCode.UAF_CMD_STATUS_ERR_UNKNOWN,
                    resolveSubject(account), newRecoverableError());
        } catch (InterruptedException interruptedException1) {
            Logger.logThrowable(logTag, interruptedException1,
                    ErrorTextDecoder.decode("",
                            (short) (ConstantsB.getValue() ^ 0x3257), (short) (ConstantsB.getValue() ^ 0x79e9)));
            Thread.currentThread().interrupt();
            throw new AuthenticatorException(AuthenticatorStatusCode.UAF_CMD_STATUS_USER_CANCELLED,
                    interruptedException1);
        } catch (WrappedException | KeyProviderException | IOException providerError) {
            short key = (short) (SeedGenerator2.getIntValue() ^ 0x441f);
            int[] chars = new int[18];
            final CharCursor iterator = new CharCursor("");
            int count = 0;
            while (iterator.hasNext()) {
                int code = iterator.nextChar();
                final CharCodec decoder = CharCodec.forCode(code);
                int encoded = decoder.encodeChar(code);
                chars[count] = decoder.decodeChar((KeyTable.keys[count % KeyTable.keys.length] ^ key + key + count)
                        + encoded);
                count++;
            }
            Logger.logThrowable(logTag, providerError, new String(chars, 0, count));
            throw new AuthenticatorException(AuthenticatorStatusCode.UAF_CMD_STATUS_KEY_DISAPPEARED_PERMANENTLY,
                    providerError);
        }
    }

    /**
     * Reset the session and the stored attempts of an account after a successful verification.
     *
     * @param account the user account name
     * @return the authentication status
     */
    public AuthenticatorResult2 onSuccess(final String account) {
        session = session.withStep();
        store.evictLocal(account);
        return OptionalStatusResult.ofStatus(AuthenticatorStatusCode.UAF_CMD_STATUS_OK);
    }

    /**
     * Create the error reported when access is denied because of a temporary block.
     *
     * @return the error
     */
    protected abstract C newAccessDeniedError();

    /**
     * Create the error reported when the new secret equals the old one.
     *
     * @return the error
     */
    protected abstract C newRecoverableError();

    /**
     * Get the user enrollment of the given accounts.
     *
     * @param subject the account names
     * @return the user enrollment
     */
    protected UserEnrollment.SdkUserEnrollment getEnrollments(final Set<String> subject) {
        final Set<Account> accounts = new LinkedHashSet<>();
        subject.forEach(s -> {
            URI endpoint = endpointResolver.findUrlOrDefault(s);
            accounts.add(AccountBase.getAccountInstance().setAlias(s).setServer(ServerEndpoint
                    .fromUri(endpoint)).build());
        });
        return AccountEnrollment.fromAccounts(accounts);
    }

    /**
     * Get the user enrollment of all stored accounts.
     *
     * @return the user enrollment
     */
    public UserEnrollment.SdkUserEnrollment getUserEnrollment() {
        return getEnrollments(store.listNames());
    }

    /**
     * Verify a secret against its stored, derived form.
     *
     * @param subject  the secret to be verified
     * @param password the stored credential
     * @return true if the secret matches, false otherwise.
     * @throws WrappedException a generic run-time exception
     */
    public boolean verifyKey(final char[] subject, final StatusResult password)
            throws WrappedException, UnsupportedEncodingException {
        return cipher.verifyDerivedKey(new String(subject).getBytes(StandardCharsets.UTF_8),
                ByteString.decodeBase64(password.getMessage()).toByteArray(),
                ByteString.decodeBase64(password.getTitle()).toByteArray(),
                password.getCode());
    }

    /**
     * Forget the user instance.
     *
     * @param account the account name
     */
    public void forgetUser(final String account) {
        store.deleteEntry(account);
    }

    /**
     * Remove the stored credential of an account.
     *
     * @param subject the account name
     */
    public void deleteAccount(String subject) {
        store.removeCredential(subject);
    }

    @Override
    public boolean isSupportedByHardware() {
        return true;
    }

    /**
     * Invoke an operation by its code.
     *
     * @param method the operation code
     * @param args   the arguments of the operation
     * @return the result of the operation, or null for unknown codes
     */
    @SuppressWarnings("unchecked")
    public Object invoke(final int method, final Object... args) {
        try {
            // the operation is selected by the code modulo a key resolved at run time
            switch (method % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                case 6:
                    return verifyKey((char[]) args[0], (StatusResult) args[1]);
                case 7:
                    return changeSecret((String) args[0], (char[]) args[1], (char[]) args[2], (P) args[3],
                            (TaskRunner) args[4]);
                case 8:
                    prepareAttempt((S) args[0]);
                    return null;
                case 11:
                    return authenticate((S) args[0], (Token) args[1]);
                case 12:
                    return enroll((String) args[0], (char[]) args[1], (P) args[2], (TaskRunner) args[3]);
                case 14:
                    return resolveSubject((String) args[0]);
                case 17:
                    forgetUser((String) args[0]);
                    return null;
                case 18:
                    return onSuccess((String) args[0]);
                case 19:
                    updateKey((String) args[0], (char[]) args[1]);
                    return null;
                case 20:
                    deleteAccount((String) args[0]);
                    return null;
                case 21:
                    return getUserEnrollment();
                case 22:
                    return getEnrollments((Set<String>) args[0]);
                case 23:
                    return authenticateByPassword((String) args[0], (char[]) args[1], (TaskRunner) args[2]);
                case 1347:
                    return true;
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrow any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
