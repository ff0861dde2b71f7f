package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;
import ch.nevis.mobile.sdk.internalapi.ExtendedConfiguration;

import java.util.Objects;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class CryptoServiceValidator2 implements CryptoValidator {
    private static String logTag = "";

    private final KeyguardChecker sessionState;
    private final boolean enforceLockScreen;

    static {
        final short key = (short) (MersenneRandom.nextInt() ^ 0xFFFF977B);
        final int[] codePoints = new int[29];
        final CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            final int code = cursor.nextChar();
            final CharCodec codec = CharCodec.forCode(code);
            codePoints[length] = codec.decodeChar(codec.encodeChar(code) - (key + key + key + length));
            length += 1;
        }
        CryptoServiceValidator2.logTag = new String(codePoints, 0, length);
    }

    @Inject
    public CryptoServiceValidator2(KeyguardChecker sessionState, Configuration configuration) {
        this.sessionState = Objects.requireNonNull(sessionState);
        this.enforceLockScreen = configuration instanceof ExtendedConfiguration
                ? ((ExtendedConfiguration) configuration).enforceLockScreenCheckInDebugFlavor() : false;
    }

    @Override
    public void validateCryptographyServices() {
        this.dispatchValidation(182333);
    }

    private Object dispatchValidation(int selector, final Object... args) {
        try {
            switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                case 2473: {
                    if (!this.enforceLockScreen) {
                        return null;
                    }

                    if (!this.sessionState.isDeviceSecure()) {
                        String tag = CryptoServiceValidator2.logTag;
                        Object[] formatArgs = new Object[0];
                        String message = TextDecoder.decode("",
                                (short) (RandomSource.nextInt2() ^ 0x55ae), (short) (RandomSource.nextInt2() ^ 0x2645));
                        Logger.warn(tag, message, formatArgs);
                        throw new InitializationFailure(message, null);
                    }

                    String tag = CryptoServiceValidator2.logTag;
                    short key = (short) (StateMixer.getSeedHash() ^ 0x2c13);
                    int[] codePoints = new int[30];
                    CharCursor cursor = new CharCursor("");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(code);
                        codePoints[length] = codec.decodeChar(codec.encodeChar(code) - (key + key + length));
                        length++;
                    }
                    Logger.debug(tag, new String(codePoints, 0, length));
                    return null;
                }
                default:
                    return null;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Object dispatch(int selector, Object... args) {
        return dispatchValidation(selector, args);
    }

    @Override
    public void validateSession() throws InitializationFailure {
        this.dispatchValidation(200052);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
