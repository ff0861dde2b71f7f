/*
 * Wraps one non-null Authenticator and bases authenticator(), equals, hashCode and toString on it.
 * Each public method passes a fixed call code to invoke, which picks a case by the remainder of
 * that code against a value from EnvironmentChecker. Any remainder with no case returns null. The
 * constructor throws NullPointerException for a null authenticator, so every case may use the
 * field without a check.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.operation.userverification.UserVerificationContext;

final class AuthenticatorContext extends DevicePasscodeContext {
    /**
     * Assigned only on the non-null path of the constructor, so it is never null once an instance
     * exists.
     */
    private final Authenticator authenticatorRef;

    // Runs the operation selected by the call code.
    private Object invoke(int i, Object... objArr) {
        // Dispatch depends on runtime state as well as the code. The public methods below get
        // their intended case only when the computed divisor matches. Otherwise they get null from
        // default.
        switch (i % (EnvironmentChecker.getState() ^ 0xed2504f1)) {
            case 201:
                return this.authenticatorRef;
            case 547: {
                // The same object is equal. Any other DevicePasscodeContext compares by its
                // authenticator(). Everything else is unequal, including null, because instanceof
                // is false for null.
                Object other = objArr[0];
                boolean z = true;
                if (other != this) {
                    if (other instanceof DevicePasscodeContext) {
                        UserVerificationContext context = (DevicePasscodeContext) other;
                        z = this.authenticatorRef.equals(context.authenticator());
                    } else {
                        z = false;
                    }
                }
                return z;
            }
            case 1168:
                // Equal contexts wrap equal authenticators and XOR the same constant, so their
                // hashes stay equal, which keeps hashCode consistent with equals.
                return this.authenticatorRef.hashCode() ^ 0xf4243;
            case 2190: {
                int i2 = 0;
                // The result is a decoded prefix, then the authenticator's own toString, then the
                // suffix built by the loop below.
                StringBuilder append = new StringBuilder().append(DecodingHelper.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x48cd))).append(this.authenticatorRef);
                short seedHash = (short) (MersenneRandom.nextInt() ^ 0xfffff5b5);
                int[] iArr = new int[1];
                CharCursor charCursor = new CharCursor("");
                while (charCursor.hasNext()) {
                    int next = charCursor.next();
                    CharCodec forCode = CharCodec.forCode(next);
                    // Each character's key is the short value plus its index.
                    iArr[i2] = forCode.decodeChar(seedHash + i2 + forCode.encodeChar(next));
                    i2++;
                }
                return append.append(new String(iArr, 0, i2)).toString();
            }
            default:
                return null;
        }
    }

    AuthenticatorContext(Authenticator authenticator) {
        // A null argument does not return here; it builds a message and throws.
        if (authenticator != null) {
            this.authenticatorRef = authenticator;
            return;
        }
        short hashCode = (short) (EnsureFalseFast.getPasswordLength() ^ 0xffffab3a);
        int[] iArr = new int[18];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int next = charCursor.next();
            CharCodec forCode = CharCodec.forCode(next);
            // Each character's key is three times the short value plus its index.
            iArr[i] = forCode.decodeChar((((hashCode + hashCode) + hashCode) + i) + forCode.encodeChar(next));
            i++;
        }
        throw new NullPointerException(new String(iArr, 0, i));
    }

    @Override
    public boolean equals(Object o) {
        // The Boolean from dispatch is unboxed by the caller's return type; a null result from an
        // unmatched case would throw NullPointerException.
        return (Boolean) invoke(43064, o);
    }

    @Override
    public Authenticator authenticator() {
        return (Authenticator) invoke(15207, new Object[0]);
    }

    @Override
    public int hashCode() {
        // The returned Integer is unboxed with intValue(), so a null result from dispatch throws
        // NullPointerException here.
        return ((Integer) invoke(133721, new Object[0])).intValue();
    }

    @Override
    public String toString() {
        return (String) invoke(117236, new Object[0]);
    }

    /**
     * Exposes the same dispatch to outside callers with any call code.
     */
    public Object call(int i, Object... objArr) {
        return invoke(i, objArr);
    }
}
