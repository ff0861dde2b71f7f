package app.auth;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Provider;

@MobileAuthenticationClientScoped
public class SessionCloser {
    private static String logTag = "";
    private final KeyStoreManager cleaner;
    private final AccountRevoker eventDispatcher;
    private final Provider<DeviceInformationService> tokenProvider;
    private final AuthenticatorProvider tokenRepository;
    private final CredentialManager session;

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
    public SessionCloser(CredentialManager session, Provider<DeviceInformationService> tokenProvider, AuthenticatorProvider tokenRepository, AccountRevoker eventDispatcher, KeyStoreManager cleaner) {
        this.session = session;
        this.tokenProvider = tokenProvider;
        this.tokenRepository = tokenRepository;
        this.eventDispatcher = eventDispatcher;
        this.cleaner = cleaner;
    }

    public void close() throws IOException {
        // the first failure is kept and rethrown once all cleanup steps have run
        Exception failure = null;
        try {
            for (EnrollmentStatus enrollmentStatus : this.tokenRepository.listAuthenticatorKeys()) {
                this.eventDispatcher.revokeAll(enrollmentStatus);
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
            Logger.logThrowable(logTag, e, new StringBuilder().append(new String(codePoints, 0, count)).append(e).toString());
        }
        this.tokenProvider.get().flush();
        try {
            this.session.clearAll();
        } catch (AsmException3 exception) {
            failure = exception;
        }
        this.cleaner.deleteStoredKeyStore();
        if (failure != null) {
            throw new IOException(failure);
        }
    }
}
