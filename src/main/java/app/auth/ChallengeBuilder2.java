/*
 * Collects what an authentication-style operation needs in a fluent builder whose setters return
 * the concrete builder type T: fingerprint, biometric and device-passcode user verifiers, an
 * authenticator selector, a result consumer and request headers. Every setter and helper routes
 * through dispatchBuild with a fixed id. The id modulo a value computed from
 * KeyProvider2.getSeed() selects a case, which null-checks and stores one field, checks required
 * fields, or fills missing verifiers. The branches that store a verifier also raise verifierSet.
 * The static requireExclusive rejects one combination of three boolean flags.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector;
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerifier;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Objects;

/**
 * Base builder holding user verifiers, an authenticator selector, a consumer and request headers.
 */
public abstract class ChallengeBuilder2<T, E> {
    protected FingerprintUserVerifier fingerprintVerifier;
    protected BiometricUserVerifier biometricVerifier;
    protected AuthenticatorSelector selector;
    /**
     * Starts as a fresh RequestHeaders.create(), so headers exist even if no setter runs. The
     * storing branch rejects a null replacement with requireNonNull.
     */
    protected RequestHeaders headers = RequestHeaders.create();
    protected DevicePasscodeUserVerifier devicePasscodeVerifier;
    protected Consumer<E> consumer;
    /**
     * Becomes true only in the branches that store a caller-supplied verifier. The default-filling
     * branch leaves it alone, so it separates explicit choices from defaults.
     */
    protected boolean verifierSet = false;
    /**
     * Used to cast this when a branch ends in break, so setters return the subclass type. It must
     * be the concrete builder's class, or the cast throws ClassCastException.
     */
    private final Class<T> resultType;

    protected ChallengeBuilder2(Class<T> resultType) {
        this.resultType = resultType;
    }

    /**
     * Forwards the three flags to dispatchCheck with a fixed id. It either throws
     * IllegalArgumentException or returns normally; the result is discarded.
     */
    protected static void requireExclusive(boolean first, boolean second, boolean third) {
        dispatchCheck(227619, first, second, third);
    }

    public static Object dispatchCheck(int id, Object... args) {
        // Only a remainder of 28 checks the flags; any other remainder returns null without
        // checking. A divisor of zero would make % throw ArithmeticException.
        switch (id % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 28:
                boolean a = (Boolean) args[0];
                boolean b = (Boolean) args[1];
                boolean c = (Boolean) args[2];
                // Rejects the first two flags being set while the third is not
                if (a && b && !c) {
                    // The exception message is decoded at throw time from two keys derived from
                    // ConfigValues.randomInt().
                    throw new IllegalArgumentException(MessageDecoder.decodeText("",
                            (short) (ConfigValues.randomInt() ^ 0x7f0c), (short) (ConfigValues.randomInt() ^ 0x54b4)));
                }
                break;
        }
        return null;
    }

    private Object dispatchBuild(int id, Object... args) {
        // Branches that end in break reach the final cast and return this for chaining. The
        // checking and default-filling branches, and default, return null instead.
        switch (id % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 6:
                AuthenticatorSelector tmpSelector = (AuthenticatorSelector) args[0];
                Objects.requireNonNull(tmpSelector);
                AuthenticatorSelector tmpSelectorC = (AuthenticatorSelector) tmpSelector;
                selector = tmpSelector;
                break;
            case 7:
                BiometricUserVerifier biometricUserVerifier = (BiometricUserVerifier) args[0];
                Objects.requireNonNull(biometricUserVerifier);
                BiometricUserVerifier tmpVerifierC = (BiometricUserVerifier) biometricUserVerifier;
                biometricVerifier = biometricUserVerifier;
                // Records that a verifier was supplied explicitly rather than filled in later.
                verifierSet = true;
                break;
            case 8:
                // The selector is checked before the consumer. When both are missing, the
                // selector's NullPointerException is the one thrown.
                Objects.requireNonNull(selector, StringDecoderF.decodeText("",
                        (short) (KeyProviderB.getIntValue() ^ 0x1433),
                        (short) (KeyProviderB.getIntValue() ^ 0x4d70)));
                Consumer<E> currentConsumer = consumer;
                short key = (short) (ConfigValues.randomInt() ^ 0x52ae);
                int[] chars = new int[18];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars[count] = codec.fromValue((key ^ count) + codec.toValue(codePoint));
                    count++;
                }
                // Throws NullPointerException with the decoded message when no consumer has been
                // stored.
                Objects.requireNonNull(currentConsumer, new String(chars, 0, count));
                return null;
            case 9:
                DevicePasscodeUserVerifier userVerifier = (DevicePasscodeUserVerifier) args[0];
                Objects.requireNonNull(userVerifier);
                DevicePasscodeUserVerifier tmpVerifier = (DevicePasscodeUserVerifier) userVerifier;
                devicePasscodeVerifier = userVerifier;
                verifierSet = true;
                break;
            case 10:
                FingerprintUserVerifier fingerprintUserVerifier = (FingerprintUserVerifier) args[0];
                Objects.requireNonNull(fingerprintUserVerifier);
                FingerprintUserVerifier tmpVerifierF = (FingerprintUserVerifier) fingerprintUserVerifier;
                fingerprintVerifier = fingerprintUserVerifier;
                verifierSet = true;
                break;
            case 11:
                // Replaces only verifiers that are still null, so ones set through setters are
                // kept.
                if (fingerprintVerifier == null) fingerprintVerifier = new FingerprintVerifier();
                if (biometricVerifier == null) biometricVerifier = new BiometricVerifierImpl();
                if (devicePasscodeVerifier == null) devicePasscodeVerifier = new DevicePasscodeVerifierImpl();
                return null;
            case 12:
                Consumer<E> eConsumer = (Consumer) args[0];
                Objects.requireNonNull(eConsumer);
                Consumer<E> tmpConsumer = (Consumer<E>) eConsumer;
                consumer = eConsumer;
                break;
            case 13:
                RequestHeaders tmpHeaders = (RequestHeaders) args[0];
                Objects.requireNonNull(tmpHeaders);
                RequestHeaders tmpHeadersB = (RequestHeaders) tmpHeaders;
                headers = tmpHeaders;
                break;
            default:
                return null;
        }
        return resultType.cast(this);
    }

    /**
     * Forwards a fixed id to dispatchBuild and ignores the return value.
     */
    protected void applyDefaults() {
        dispatchBuild(55030);
    }

    /**
     * Lets any caller reach dispatchBuild with an arbitrary id, bypassing the typed setters.
     */
    public Object invoke(int id, Object... args) {
        return dispatchBuild(id, args);
    }

    /**
     * Unchecked cast of the dispatcher's result. If the chosen branch returns null, the caller
     * gets null instead of the builder.
     */
    public T setBiometricVerifier(BiometricUserVerifier biometricUserVerifier) {
        return (T) dispatchBuild(57530, biometricUserVerifier);
    }

    public T setSelector(AuthenticatorSelector authenticatorSelector) {
        return (T) dispatchBuild(215092, authenticatorSelector);
    }

    public T setFingerprintVerifier(FingerprintUserVerifier fingerprintUserVerifier) {
        return (T) dispatchBuild(77541, fingerprintUserVerifier);
    }

    public T setHeaders(RequestHeaders requestHeaders) {
        return (T) dispatchBuild(192590, requestHeaders);
    }

    public T setConsumer(Consumer<E> consumer) {
        return (T) dispatchBuild(2513, consumer);
    }

    protected void validateConsumer() {
        dispatchBuild(197590);
    }

    public T setDevicePasscodeVerifier(DevicePasscodeUserVerifier userVerifier) {
        return (T) dispatchBuild(232602, userVerifier);
    }
}
