/*
 * Builds PasswordUserVerification state from an authenticator, its protection status and an
 * optional error, either from scratch or seeded from an existing state. Setters return this so
 * calls chain, and getState checks the two required values before it creates the result. Callers
 * that go through invoke reach the same methods by opcode, and unmatched opcodes are handed to the
 * superclass.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.operation.password.PasswordAuthenticatorProtectionStatus;
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerificationError;

final class PasswordVerificationBuilder extends PasswordVerificationError {

    /**
     * Required by getState; null until it is set or copied from a state.
     */
    private Authenticator authenticator;
    private PasswordAuthenticatorProtectionStatus protectionStatus;
    private PasswordUserVerificationError verificationError;

    PasswordVerificationBuilder() {
        // Do nothing here
    }

    /**
     * Copies all three values from an existing state so one of them can be replaced and a new
     * state built.
     */
    PasswordVerificationBuilder(PasswordUserVerificationBase state) {
        this.authenticator = state.authenticator();
        this.protectionStatus = state.authenticatorProtectionStatus();
        this.verificationError = state.currentError();
    }

    @Override
    public PasswordVerificationError setAuthenticator(Authenticator authenticator) {
        // Null is rejected at once with a NullPointerException whose message is assembled code
        // point by code point; the field is left unchanged.
        if (authenticator == null) {
            short key = (short) (StateMixer.getSeedHash() ^ 0x732e);
            int[] codePoints = new int[18];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextCodePoint();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                codePoints[index] = codec.fromValue((key ^ index) + codec.toValue(codePoint));
                index++;
            }
            throw new NullPointerException(new String(codePoints, 0, index));
        }
        this.authenticator = authenticator;
        return this;
    }

    @Override
    public PasswordVerificationError setProtectionStatus(PasswordAuthenticatorProtectionStatus protectionStatus) {
        // Same null rule as the authenticator setter, with the message produced by CipherHelper
        // instead.
        if (protectionStatus == null) {
            throw new NullPointerException(CipherHelper.decodeString("", (short) (SeedGenerator3.getSeed() ^ 23052), (short) (SeedGenerator3.getSeed() ^ 22373)));
        }
        this.protectionStatus = protectionStatus;
        return this;
    }

    @Override
    public PasswordVerificationError setError(PasswordUserVerificationError error) {
        // Null is accepted here and clears any earlier error, since the error is optional in the
        // built state.
        this.verificationError = error;
        return this;
    }

    @Override
    public PasswordUserVerificationBase getState() {
        // Both required values are checked together so the exception can name every missing one,
        // not just the first.
        if (authenticator == null || protectionStatus == null) {
            StringBuilder errorMessage = new StringBuilder();

            if (authenticator == null) {
                errorMessage.append(HookLauncher.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffffddb3)));
            }

            if (protectionStatus == null) {
                short key = (short) (SeedGenerator2.getIntValue() ^ 8114);
                int[] codePoints = new int[30];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextCodePoint();
                    GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                    codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (KeyTable.KEY[index % KeyTable.KEY.length] ^ key + index));
                    index++;
                }
                errorMessage.append(new String(codePoints, 0, index));
            }

            // The fixed prefix is built last but placed in front of the collected details in the
            // thrown message.
            short prefixKey = (short) (ConstantsA.getConstant() ^ 12173);
            int[] prefixCodePoints = new int[28];
            CodePointIterator prefixIterator = new CodePointIterator("");
            int prefixIndex = 0;
            while (prefixIterator.hasNext()) {
                int codePoint = prefixIterator.nextCodePoint();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                prefixCodePoints[prefixIndex] = codec.fromValue(prefixKey + prefixKey + prefixKey + prefixIndex + codec.toValue(codePoint));
                prefixIndex++;
            }

            throw new IllegalStateException(new String(prefixCodePoints, 0, prefixIndex) + errorMessage);
        }

        // The error may still be null at this point.
        return new PasswordUserVerification(authenticator, protectionStatus, verificationError);
    }

    @Override
    public Object invoke(int opcode, Object... params) {
        // Remainders 1 to 4 map to the setters and getState; setters read params[0], so calling
        // one with no argument throws ArrayIndexOutOfBoundsException.
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return setAuthenticator((Authenticator) params[0]);
            case 2:
                return setProtectionStatus((PasswordAuthenticatorProtectionStatus) params[0]);
            case 3:
                return getState();
            case 4:
                return setError((PasswordUserVerificationError) params[0]);
        }
        // Remainders outside 1 to 4 fall back to the superclass's invoke.
        return super.invoke(opcode, params);
    }
}
