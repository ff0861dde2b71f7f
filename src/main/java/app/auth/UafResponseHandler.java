/*
 * Turns the result of a UAF operation into follow-up work. On an OK status it resets the
 * credential of each matching account scope, then either schedules a device information change or
 * hands the completion on. Its static methods send a mapped OperationError to the context's error
 * handler. Every wrapper passes a fixed key to dispatch or dispatchStatic, whose remainder against
 * a seed-derived modulus picks the case. The processing case calls back into dispatch for
 * per-account work and for the username lookup. Per-account errors return as FidoException and
 * become a PairTask.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.outofband.DeviceInformationChangeError;
import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.asm.AsmStatusCode;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;
import ch.nevis.mobile.sdk.uafclient.UafStatusCode;

import java.util.Objects;

import javax.inject.Inject;

/**
 * One instance per client scope; the five collaborators are injected and never reassigned.
 */
@MobileAuthenticationClientScoped
public class UafResponseHandler {

    /**
     * Decoded once at class initialization; both log calls below use it.
     */
    private static String logTag = CipherHelper.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffffc626), (short) (MersenneRandom.nextInt() ^ 0xffffc598));

    /**
     * Use in this class: uafClient resets credentials, accountResolver builds the AuthOperation
     * for an account, deviceInfoProvider supplies the stored device information list,
     * registrationRequester schedules changes, and errorListener receives every follow-up task or
     * completion.
     */
    private final CredentialManager uafClient;
    private final UserSessionResolver accountResolver;
    private final AuthSessionStore deviceInfoProvider;
    private final DeviceInformationService registrationRequester;
    private final ExecutorHook errorListener;

    @Inject
    UafResponseHandler(CredentialManager uafClient,
                       UserSessionResolver accountResolver,
                       AuthSessionStore deviceInfoProvider,
                       DeviceInformationService registrationRequester,
                       ExecutorHook errorListener) {
        this.uafClient = uafClient;
        this.accountResolver = accountResolver;
        this.deviceInfoProvider = deviceInfoProvider;
        this.registrationRequester = registrationRequester;
        this.errorListener = errorListener;
    }

    /**
     * This and the wrappers below only forward a fixed key and their arguments; the work lives in
     * the two dispatch switches.
     */
    public static void onOperationFailed(OperationContext operationCtx, FidoException ex) {
        dispatchStatic(15010, operationCtx, ex);
    }

    private void processAccount(EnrollmentStatus account, String username) throws FidoException {
        dispatch(110057, account, username);
    }

    public static void onDeviceInfoChanged(OperationContext operationCtx, DeviceInformationChangeError error) {
        dispatchStatic(82538, operationCtx, error);
    }

    /**
     * The private static wrappers are reached from dispatchStatic cases 3, 4 and 5, which re-enter
     * dispatchStatic with these keys.
     */
    private static void onAuthError(OperationContext operationCtx, FidoException error) {
        dispatchStatic(90047, operationCtx, error);
    }

    private void processForUsername(OperationContext operationCtx, String username) {
        dispatch(157572, operationCtx, username);
    }

    private static void reportStatusError(OperationContext operationCtx) {
        dispatchStatic(160074, operationCtx);
    }

    public static void reportCompletion(OperationContext operationCtx) {
        dispatchStatic(115049, operationCtx);
    }

    // Routes each instance entry point to its body by key
    private Object dispatch(int key, Object... args) {
        try {
            int caseId = key % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            boolean found = false;
            // Stays null in every case but 8, which stores whether the username was found;
            // hasUsername unboxes that value.
            Boolean result = null;
            switch (caseId) {
                case 1:
                    {
                        OperationContext operationCtx = (OperationContext) args[0];
                        String username = (String) args[1];
                        // Fails fast with NullPointerException before any processing, so this case
                        // always runs with a username filter.
                        Objects.requireNonNull(username);
                        processForUsername(operationCtx, username);
                        break;
                    }
                case 2:
                    {
                        // A null username means no filter: every scope is processed, and a device
                        // information change may be scheduled afterwards.
                        processForUsername((OperationContext) args[0], null);
                        break;
                    }
                case 8:
                    {
                        String username = (String) args[0];
                        // An empty session leaves found false; otherwise the first item whose
                        // username equals the argument ends the scan.
                        RedeemRequest dIlist = (RedeemRequest) deviceInfoProvider.getSession().orElse(null);
                        if (dIlist != null) {
                            for (AbstractUsernamePair di : dIlist.getItems()) {
                                if (((DeviceInformation.IdUsernamePair) di).username().equals(username)) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                        result = found;
                        break;
                    }
                case 9:
                    {
                        OperationContext operationCtx = (OperationContext) args[0];
                        String username = (String) args[1];
                        // Only when the callback's version equals the UAF OK code does processing
                        // happen; any other value goes to the trace-and-hand-off branch below.
                        if (operationCtx.getCallback().getVersion().intValue() == UafStatusCode.OK.code()) {
                            for (EnrollmentStatus authToSet : operationCtx.getScopes()) {
                                // With a filter, scopes whose policy endpoint prints differently
                                // are skipped; filter "u1" skips an endpoint that prints as "u2".
                                if (username != null && !authToSet.getPolicy().getEndpoint().toString().equals(username)) {
                                    continue;
                                }
                                try {
                                    // Each account is processed with the context's label, not the
                                    // filter; the first FidoException ends the loop, leaves later
                                    // scopes unprocessed and hands a PairTask with the context and
                                    // error to errorListener.
                                    processAccount(authToSet, operationCtx.getLabel());
                                } catch (FidoException ex) {
                                    errorListener.cancelTask(new PairTask(operationCtx, ex));
                                    return result;
                                }
                            }
                            String label = operationCtx.getLabel();
                            // Only an unfiltered run whose label is among the stored usernames
                            // schedules a change, with a DeviceInfoChangeHandler for the context;
                            // every other run hands the completion to errorListener.
                            if (username == null && hasUsername(label)) {
                                registrationRequester.scheduleChange(label, operationCtx.getHeaders(), operationCtx.getCompletion(), new DeviceInfoChangeHandler(operationCtx), operationCtx.getTimeouts());
                                return result;
                            }
                            errorListener.cancelTask(operationCtx.getCompletion());
                            return result;
                        }
                        // Non-OK branch: the message is logged at trace level with the callback
                        // appended, then a TaskRunnable for the context goes to errorListener.
                        String tag = logTag;
                        StringBuilder builder = new StringBuilder();
                        short offset = (short) (SeedGenerator3.getSeed() ^ 0x13f);
                        int[] chars = new int[43];
                        EncodedCharIterator reader = new EncodedCharIterator("");
                        int length = 0;
                        while (reader.hasNext()) {
                            int encoded = reader.next();
                            CharTransform transform = CharTransform.forCodePoint(encoded);
                            chars[length] = transform.encode(transform.decode(encoded) - (offset ^ length));
                            length++;
                        }
                        Logger.trace(tag, builder.append(new String(chars, 0, length)).append(operationCtx.getCallback()).toString());
                        errorListener.cancelTask(new TaskRunnable(operationCtx));
                        break;
                    }
                case 13:
                    {
                        EnrollmentStatus account = (EnrollmentStatus) args[0];
                        String username = (String) args[1];
                        // The account and username are first resolved into an AuthOperation, which
                        // the credential reset then uses.
                        AuthOperation authOp = accountResolver.resolveSession(account, username);
                        AsyncOperationResult call = uafClient.resetCredential(username, authOp);
                        AsmStatusCode asmStatusCode = call.getStatusCode();
                        // Any ASM status other than OK is logged with the endpoint, the username
                        // and the call, then mapped by FidoErrorMapper into the FidoException that
                        // case 9 catches.
                        if (asmStatusCode != AsmStatusCode.UAF_ASM_STATUS_OK) {
                            String tag = logTag;
                            StringBuilder builder = new StringBuilder();
                            short prefixOffset = (short) (ConstantsA.value() ^ 0x2385);
                            int[] prefixChars = new int[39];
                            EncodedCharIterator prefixReader = new EncodedCharIterator("");
                            int prefixLength = 0;
                            while (prefixReader.hasNext()) {
                                int encoded = prefixReader.next();
                                CharTransform transform = CharTransform.forCodePoint(encoded);
                                prefixChars[prefixLength] = transform.encode(transform.decode(encoded)
                                        - (KeyTable.key[prefixLength % KeyTable.key.length] ^ prefixOffset + prefixLength));
                                prefixLength++;
                            }
                            StringBuilder withAccount = builder.append(new String(prefixChars, 0, prefixLength))
                                    .append(account.getPolicy().getEndpoint());
                            short middleOffset = (short) (EntropySource.randomInt() ^ 0x2b57);
                            int[] middleChars = new int[16];
                            EncodedCharIterator middleReader = new EncodedCharIterator("");
                            int middleLength = 0;
                            while (middleReader.hasNext()) {
                                int encoded = middleReader.next();
                                CharTransform transform = CharTransform.forCodePoint(encoded);
                                middleChars[middleLength] = transform.encode(middleOffset + middleOffset + middleOffset + middleLength + transform.decode(encoded));
                                middleLength++;
                            }
                            StringBuilder withUsername = withAccount.append(new String(middleChars, 0, middleLength)).append(username);
                            short suffixOffset = (short) (RandomSource.nextInt2() ^ 0x10a7);
                            int[] suffixChars = new int[1];
                            EncodedCharIterator suffixReader = new EncodedCharIterator("");
                            int suffixLength = 0;
                            while (suffixReader.hasNext()) {
                                int encoded = suffixReader.next();
                                CharTransform transform = CharTransform.forCodePoint(encoded);
                                suffixChars[suffixLength] = transform.encode(transform.decode(encoded) - (suffixOffset + suffixLength));
                                suffixLength++;
                            }
                            Logger.info(tag, withUsername.append(new String(suffixChars, 0, suffixLength)).append(call).toString());
                            FidoErrorCode fidoErrorCode = FidoErrorMapper.toFidoErrorCode(asmStatusCode);
                            throw new FidoException(fidoErrorCode);
                        }
                        break;
                    }
                default:
                    return null;
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows unchanged, which lets the checked FidoException from case 13 reach
            // processAccount's caller.
            throw sneakyThrow(thrown);
        }
    }

    private static void onDeviceInfoChangeError(OperationContext operationCtx, DeviceInformationChangeError error) {
        dispatchStatic(55034, operationCtx, error);
    }

    static public Object dispatchStatic(int key, Object... args) {
        // Cases 3, 4 and 5 only re-enter through the private wrappers. Case 10 reports directly,
        // while 11 and 12 set consumer and operationError and share the accept call at the end.
        int caseId = key % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Consumer<OperationError> consumer;
        OperationError operationError;
        switch (caseId) {
            case 3:
                {
                    reportStatusError((OperationContext) args[0]);
                    return null;
                }
            case 4:
                {
                    onAuthError((OperationContext) args[0], (FidoException) args[1]);
                    return null;
                }
            case 5:
                {
                    onDeviceInfoChangeError((OperationContext) args[0], (DeviceInformationChangeError) args[1]);
                    return null;
                }
            case 10:
                {
                    OperationContext operationCtx = (OperationContext) args[0];
                    // The callback's version is read as a UAF status code, wrapped in
                    // UafStatusException and mapped to an OperationError for the context's error
                    // handler.
                    operationCtx.getErrorHandler().accept(ErrorMapper4.toOperationError(new UafStatusException(UafStatusCode.forCode(operationCtx.getCallback().getVersion()))));
                    return null;
                }
            case 11:
                {
                    OperationContext operationCtx = (OperationContext) args[0];
                    FidoException error = (FidoException) args[1];
                    consumer = operationCtx.getErrorHandler();
                    operationError = ErrorMapper4.toOperationError(error);
                    break;
                }
            case 12:
                {
                    OperationContext operationCtx = (OperationContext) args[0];
                    MobileAuthenticationClientError error = (DeviceInformationChangeError) args[1];
                    consumer = operationCtx.getErrorHandler();
                    // The change error's own code is dropped: its cause, or null when absent,
                    // becomes the cause of a FidoException with code UNKNOWN.
                    operationError = ErrorMapper4.toOperationError(new FidoException(FidoErrorCode.UNKNOWN,
                            (Throwable) error.cause().orElse(null)));
                    break;
                }
            default:
                // Unmatched keys return before the shared tail, so consumer and operationError are
                // read only after a case has assigned both.
                return null;
        }
        consumer.accept(operationError);
        return null;
    }

    private boolean hasUsername(String username) {
        return (Boolean) dispatch(217595, username);
    }

    public Object dispatchEntry(int key, Object... args) {
        return dispatch(key, args);
    }

    /**
     * handleStart passes only the context and handleStartFor also passes a username, each under
     * its own fixed key.
     */
    void handleStart(OperationContext operationCtx) {
        dispatch(125052, operationCtx);
    }

    void handleStartFor(OperationContext operationCtx, String username) {
        dispatch(197580, operationCtx, username);
    }

    /**
     * Same erased-cast rethrow as in the other classes: the throwable leaves unwrapped and the
     * return type is never produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
