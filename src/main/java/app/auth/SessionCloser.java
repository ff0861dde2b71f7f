/*
 * Tears down local authentication state. It revokes accounts for each listed authenticator key,
 * flushes device information, clears all credentials and deletes the stored key store, in that
 * order. One instance per mobile authentication client scope receives the five collaborators. The
 * static block builds the log tag used when revocation fails.
 */
package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Provider;

@MobileAuthenticationClientScoped
public class SessionCloser {
    /**
     * The static initialiser sets this once, before any instance exists.
     */
    private static String logTag = "";
    private final KeyStoreManager keyStoreManager;
    private final AccountRevoker accountRevoker;
    /**
     * Held as a Provider, so the DeviceInformationService is looked up at close time rather than
     * at construction.
     */
    private final Provider<DeviceInformationService> deviceInformationServiceProvider;
    private final AuthenticatorProvider authenticatorProvider;
    private final CredentialManager credentialManager;

    static {
        short seed = (short) (MersenneRandom.nextInt() ^ 0xffffa053);
        int[] codePoints = new int[33];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codePoints[count] = codec.fromOffset(codec.toOffset(codePoint) - (seed ^ count));
            count++;
        }
        logTag = new String(codePoints, 0, count);
    }

    @Inject
    public SessionCloser(CredentialManager credentialManager, Provider<DeviceInformationService> deviceInformationServiceProvider, AuthenticatorProvider authenticatorProvider, AccountRevoker accountRevoker, KeyStoreManager keyStoreManager) {
        this.credentialManager = credentialManager;
        this.deviceInformationServiceProvider = deviceInformationServiceProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.accountRevoker = accountRevoker;
        this.keyStoreManager = keyStoreManager;
    }

    /**
     * A failure in revocation or in credential clearing is recorded and cleanup continues. flush
     * and deleteStoredKeyStore are not guarded, so an exception from either propagates at once and
     * skips every later step.
     */
    public void close() throws IOException {
        // the first failure is kept and rethrown once all cleanup steps have run
        Exception failure = null;
        try {
            // A FidoException from any revokeAll call ends the whole loop, so keys after the
            // failing one are not revoked in this call.
            for (EnrollmentStatus enrollmentStatus : this.authenticatorProvider.listAuthenticatorKeys()) {
                this.accountRevoker.revokeAll(enrollmentStatus);
            }
        } catch (FidoException e) {
            failure = e;
            short seed = (short) (MaskSeed.value() ^ 0x6668);
            int[] codePoints = new int[42];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                codePoints[count] = codec.fromOffset(codec.toOffset(codePoint)
                        - (KeyTable.values[count % KeyTable.values.length] ^ seed + count));
                count++;
            }
            // The failure is logged with a decoded message followed by the exception text, and
            // close carries on.
            Logger.logThrowable(logTag, e, new StringBuilder().append(new String(codePoints, 0, count)).append(e).toString());
        }
        this.deviceInformationServiceProvider.get().flush();
        try {
            this.credentialManager.clearAll();
        } catch (AsmException3 exception) {
            // This assignment overwrites any revocation failure, so when both steps fail the
            // credential-clearing exception is the one that gets wrapped.
            failure = exception;
        }
        this.keyStoreManager.deleteStoredKeyStore();
        // The recorded exception is wrapped only after key store deletion, so the caller sees the
        // failure even though the remaining steps ran.
        if (failure != null) {
            throw new IOException(failure);
        }
    }
}
