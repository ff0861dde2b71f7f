/*
 * Implements the biometric verifier callbacks by sending both methods through dispatchVerifier.
 * For its two recognised codes, that method throws IllegalStateException with a rebuilt message,
 * and for any other reduced code it returns null. The public dispatch exposes the same switch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerificationContext;
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerificationHandler;
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerifier;

public class BiometricVerifierImpl implements BiometricUserVerifier {
    private Object dispatchVerifier(int op, Object... args) {
        // The op code is reduced with the same SeedGenerator3-derived modulus used by the other
        // dispatchers.
        int code = op % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (code != 1683) {
            if (code != 2278) {
                return null;
            }
            // Casting the arguments throws ClassCastException if the caller passes other types,
            // and ArrayIndexOutOfBoundsException if fewer than two arguments are given.
            BiometricUserVerificationContext context = (BiometricUserVerificationContext) args[0];
            BiometricUserVerificationHandler handler = (BiometricUserVerificationHandler) args[1];
            // Message text is rebuilt from masked code points.
            short key = (short) (EntropySource.randomInt() ^ 0x682a);
            int[] chars = new int[93];
            CodePointIterator reader = new CodePointIterator("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharTransform transform = CharTransform.of(codePoint);
                chars[count] = transform.fromValue(transform.toValue(codePoint)
                        - (KeyTable1.table[count % KeyTable1.table.length] ^ key + count));
                count++;
            }
            throw new IllegalStateException(new String(chars, 0, count));
        }
        short key = (short) (SeedGenerator3.getSeed() ^ 0x48b0);
        int[] chars = new int[93];
        CodePointIterator reader = new CodePointIterator("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharTransform transform = CharTransform.of(codePoint);
            // In this branch the key is XORed with the position and subtracted, with no table
            // lookup.
            chars[count] = transform.fromValue(transform.toValue(codePoint) - (key ^ count));
            count++;
        }
        throw new IllegalStateException(new String(chars, 0, count));
    }

    @Override
    public void verifyBiometric(BiometricUserVerificationContext biometricUserVerificationContext, BiometricUserVerificationHandler biometricUserVerificationHandler) {
        dispatchVerifier(69805, biometricUserVerificationContext, biometricUserVerificationHandler);
    }

    @Override
    public void onValidCredentialsProvided() {
        dispatchVerifier(74212);
    }

    public Object dispatch(int op, Object... args) {
        return dispatchVerifier(op, args);
    }
}
