package app.auth;

import android.content.DialogInterface;
import android.hardware.biometrics.BiometricManager.Authenticators;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.biometrics.BiometricPrompt.AuthenticationCallback;
import android.os.CancellationSignal;

import ch.nevis.mobile.sdk.api.operation.userverification.BiometricPromptOptions;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodePromptOptions;

import java.security.Signature;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Starts Android biometric or device-credential prompts on behalf of an SDK user-verification flow
 * and forwards their outcome to an AuthCallbacks through AuthenticationCallbackAdapter. Public
 * entry points pass fixed mode numbers and arguments to dispatchPrompt, which reduces the mode
 * modulo a runtime value from KeyProvider2 and runs the matching case: one builds a biometric
 * prompt from BiometricPromptOptions, one builds a device-credential prompt, and two end the
 * session by clearing running. All prompts share one CancellationSignal, executor and signing
 * source. The running flag and the class-wide tag are read through dispatchStatic, which selects
 * its case the same way.
 */
public class BiometricAuthenticator implements ResultCallback {
    // 用于控制 Biometric 验证流程状态
    private volatile boolean running = true;
    private final SignatureCache signatureFactory;
    private final BiometricPromptProvider promptBuilderFactory;
    private final Executor executor;
    private final SdkVersionChecker capabilities;
    /**
     * Fetched once in the constructor, so every prompt started by this instance uses the same
     * signal, and cancelling it ends whichever prompt is active.
     */
    private final CancellationSignal cancellationSignal;

    /**
     * Filled by the static initializer below and returned by the dispatchStatic case that reads
     * tag.
     */
    private static String tag = "";

    public BiometricAuthenticator(
            SignatureCache signatureFactory,
            BiometricPromptProvider promptProvider,
            Executor executor,
            SdkVersionChecker deviceCapabilities
    ) {
        this.signatureFactory = Objects.requireNonNull(signatureFactory);
        this.promptBuilderFactory = Objects.requireNonNull(promptProvider);
        this.executor = Objects.requireNonNull(executor);
        this.capabilities = Objects.requireNonNull(deviceCapabilities);
        // Runs after the null checks, so a null provider fails in requireNonNull before
        // getCancellationSignal is called.
        this.cancellationSignal = promptProvider.getCancellationSignal();
    }

    /**
     * Handler for a prompt dialog button; it ignores the dialog and button index and reports the
     * fixed error code 10 with no message to the given callback.
     */
    static void onDialogClick(AuthenticationCallback authenticationCallback, DialogInterface dialogInterface, int i) {
        BiometricCallbacks.notifyError(authenticationCallback, 10, null);
    }

    /**
     * Same behaviour as onDialogClick, reporting error code 10 with a null message.
     */
    private static void notifyCancel2(AuthenticationCallback authenticationCallback, DialogInterface dialogInterface, int i) {
        BiometricCallbacks.notifyError(authenticationCallback, 10, null);
    }

    static {
        // Builds tag by taking each code point of a literal, moving it into the CharCodec's
        // encoded form, subtracting twice the key-derived shift plus its index, and converting
        // back; decoded holds at most 34 code points.
        short shift = (short) (KeySourceE.nextInt() ^ 0xffffb98a);
        int[] decoded = new int[34];
        CodePointIterator it = new CodePointIterator("");
        int n = 0;
        while (it.hasNext()) {
            int code = it.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            decoded[n] = codec.decodeChar(codec.encodeChar(code) - (shift + shift + n));
            n++;
        }
        tag = new String(decoded, 0, n);
    }


    /**
     * Reads the running flag of the given instance through dispatchStatic and unboxes it; a mode
     * that matches no case yields null and the unboxing throws NullPointerException.
     */
    static boolean isRunning(BiometricAuthenticator biometricAuthenticator) {
        return ((Boolean) dispatchStatic(55027, biometricAuthenticator)).booleanValue();
    }

    static String getTag() {
        return (String) dispatchStatic(52527);
    }

    private Object dispatchPrompt(int mode, Object... args) {
        try {
            // Remainders that match no case fall through to return null without doing anything.
            switch(mode % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
                case 1: {
                    BiometricPromptOptions options = (BiometricPromptOptions) args[0];
                    SessionContext session = (SessionContext) args[1];
                    AuthCallbacks callback = (AuthCallbacks) args[2];

                    // When the session reports support, no CryptoObject is made and weak or strong
                    // biometrics are accepted; otherwise the session is signed and the Signature
                    // is bound to the prompt, which limits it to strong biometrics.
                    boolean supported = session.isSupported();
                    BiometricPrompt.CryptoObject cryptoObject = null;
                    if (!supported) {
                        Signature signature = signatureFactory.sign(session);
                        cryptoObject = promptBuilderFactory.createCryptoObject(signature);
                    }
                    AuthenticationCallbackAdapter androidCallback = new AuthenticationCallbackAdapter(this, callback, cryptoObject);
                    BiometricPrompt.Builder builder = promptBuilderFactory.createBiometricPromptBuilder();

                    // Where allowed authenticator types are supported, flags are combined; for
                    // example a supported, enabled session gives BIOMETRIC_WEAK | BIOMETRIC_STRONG
                    // | DEVICE_CREDENTIAL and no cancel button.
                    if (capabilities.isAuthenticatorTypesSupported()) {
                        int flags = 0;
                        if (session.isSupported()) {
                            flags |= Authenticators.BIOMETRIC_WEAK | Authenticators.BIOMETRIC_STRONG;
                        } else {
                            flags |= Authenticators.BIOMETRIC_STRONG;
                        }

                        // Android requires a negative button unless device credential is allowed,
                        // so the cancel button is added only when DEVICE_CREDENTIAL is left out.
                        if (session.isEnabled()) {
                            flags |= Authenticators.DEVICE_CREDENTIAL;
                        } else {
                            BiometricNegativeButtonHelper.addNegativeButton(builder, options.cancelButtonText(), executor, new BiometricDialogClickListener(androidCallback));
                        }
                        BiometricPromptHelper.withAllowedAuthenticators(builder, flags);
                    } else {
                        // Without authenticator-type support the prompt always gets a cancel
                        // button wired to the same adapter.
                        String bt = options.cancelButtonText();
                        BiometricDialogHelper.withNegativeButton(builder, bt, executor, new BiometricDialogClickListener(androidCallback));
                    }
                    BiometricPromptTitle.setTitle(builder, options.title());
                    // The description is optional; when absent the builder keeps its default.
                    if (options.description().isPresent()) {
                        CharSequence d = (CharSequence) options.description().get();
                        BiometricPromptHelper2.setDescription(builder, d);
                    }

                    BiometricPrompt prompt;
                    // Chooses the authenticate call by the same session check: without or with the
                    // CryptoObject created above.
                    if (supported) {
                        prompt = BiometricPromptFactory2.build(builder);
                        BiometricAuthenticator3.authenticate(prompt, cancellationSignal, executor, androidCallback);
                    } else {
                        prompt = BiometricPromptFactory.build(builder);
                        BiometricPromptAuthenticator.authenticate(prompt, cryptoObject, cancellationSignal, executor, androidCallback);
                    }
                    return null;
                }
                // Device-credential-only prompt; no negative button is added because
                // DEVICE_CREDENTIAL is allowed, and the session is always signed and bound through
                // a CryptoObject.
                case 2: {
                    DevicePasscodePromptOptions options = (DevicePasscodePromptOptions) args[0];
                    SessionContext session = (SessionContext) args[1];
                    AuthCallbacks callback = (AuthCallbacks) args[2];

                    BiometricPrompt.Builder builder = promptBuilderFactory.createBiometricPromptBuilder();
                    // 设置允许使用设备凭证（系统锁屏密码、图案或 PIN 码）
                    BiometricAuthenticatorHelper.withAllowedAuthenticators(builder, Authenticators.DEVICE_CREDENTIAL);

                    BiometricPromptTitle.setTitle(builder, options.title());
                    if (options.description().isPresent()) {
                        BiometricPromptBuilders.setDescription(builder, (CharSequence) options.description().get());
                    }

                    Signature signature = signatureFactory.sign(session);
                    BiometricPrompt.CryptoObject cryptoObject = promptBuilderFactory.createCryptoObject(signature);
                    AuthenticationCallbackAdapter androidCallback = new AuthenticationCallbackAdapter(this, callback, cryptoObject);

                    BiometricPrompt prompt = BiometricPromptFactory3.buildPrompt(builder);

                    BiometricAuthHelper.authenticate(prompt, cryptoObject, cancellationSignal, executor, androidCallback);
                    return null;
                }
                // Stops and cancels the shared signal, which ends any prompt in progress.
                case 2383: {
                    this.running = false;
                    this.cancellationSignal.cancel();
                    return null;
                }
                // Marks the session stopped without touching the prompt.
                case 2445: {
                    this.running = false;
                    return null;
                }}
            return null;
        } catch (Throwable thrown) {
            // Rethrows anything, including the checked KeyProviderException from signing, without
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Static counterpart of dispatchPrompt: one case returns the given instance's running flag,
     * another returns tag, and others return null.
     */
    public static Object dispatchStatic(int mode, Object... args) {
        switch(mode % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 5:
                return ((BiometricAuthenticator) args[0]).running;
            case 6:
                return tag;
        }
        return null;
    }

    /**
     * Passes the biometric options, session and callback to dispatchPrompt; the case that reads
     * BiometricPromptOptions casts args in this order.
     */
    public void startListening(BiometricPromptOptions promptOptions, SessionContext symmetricSessionContext, AuthCallbacks callback) throws KeyProviderException {
        dispatchPrompt(57524, promptOptions, symmetricSessionContext, callback);
    }

    /**
     * Same route for device-passcode options; a KeyProviderException from signing reaches the
     * caller through sneakyThrow.
     */
    public void startListening(DevicePasscodePromptOptions promptOptions, SessionContext symmetricSessionContext, AuthCallbacks callback) throws KeyProviderException {
        dispatchPrompt(60026, promptOptions, symmetricSessionContext, callback);
    }

    @Override
    public void onComplete() {
        // Passes a fixed mode and no arguments to dispatchPrompt.
        dispatchPrompt(137437);
    }

    public Object dispatch(int mode, Object... args) {
        return dispatchPrompt(mode, args);
    }

    @Override
    public void onError() {
        // Passes a fixed mode and no arguments to dispatchPrompt.
        dispatchPrompt(37459);
    }

    /**
     * The unchecked cast lets a checked Throwable leave a method that does not declare it; the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
