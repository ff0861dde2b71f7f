/*
 * Holds a set of enrolled accounts and serves enrolledAccounts, equals, hashCode and toString
 * through one private dispatch method. Each public method passes a fixed integer code. Dispatch
 * reduces that code modulo a seed-derived value and switches on the remainder. Any remainder it
 * does not handle goes to the superclass invoke, which invoke also exposes to callers that hold
 * only a code.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;
import ch.nevis.mobile.sdk.api.localdata.UserEnrollment;

import java.util.Set;

final class EnrolledAccounts extends AccountEnrollment {
    /**
     * Non-null after construction; this same set instance is returned, compared and hashed.
     */
    private final Set<Account> accounts;

    EnrolledAccounts(Set<Account> accounts) {
        // Rejecting null here lets equals, hashCode and toString use the set later without null
        // checks.
        if (accounts == null) {
            throw new NullPointerException(StringDecoderA.decodeString("",
                    (short) (KeyProviderE.getSeedHash() ^ 0x77d2)));
        }
        this.accounts = accounts;
    }

    // Routes a call to the member selected by the reduced selector code.
    private Object dispatch(int code, Object... args) {
        // Java's % keeps the sign of the dividend, so the positive codes passed below always give
        // a non-negative remainder.
        int selector = code % (KeyProvider2.getSeed() ^ 0xED2504F1);
        switch (selector) {
            case 542:
                return accounts;
            case 547: {
                Object other = args[0];
                if (other == this) {
                    return true;
                }
                // Any AccountEnrollment is equal when its enrolledAccounts set equals this one, so
                // equality rests on set contents, not on the concrete class.
                if (other instanceof AccountEnrollment) {
                    UserEnrollment.SdkUserEnrollment enrollment = (AccountEnrollment) other;
                    return accounts.equals(enrollment.enrolledAccounts());
                }
                return false;
            }
            case 1168:
                // Mixes a constant into the set's hash, so equal sets still give equal results;
                // for example, a set hashing to 0 yields 1000003.
                return accounts.hashCode() ^ 1000003;
            case 2190: {
                StringBuilder stringBuilder = new StringBuilder();
                short prefixKey = (short) (KeyProvider2.getSeed() ^ 0x7ef5);
                int[] prefixChars = new int[42];
                CodePointIterator prefixIterator = new CodePointIterator("");
                int prefixCount = 0;
                while (prefixIterator.hasNext()) {
                    int codePoint = prefixIterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    // Each character is rebuilt from its code point plus a key that grows by one
                    // per index, so the same input character decodes differently at each position.
                    prefixChars[prefixCount] = codec.decodeChar(prefixKey + prefixCount + codec.encodeChar(codePoint));
                    prefixCount++;
                }
                // The result is the decoded prefix, then the set's own string form, then the
                // decoded suffix.
                StringBuilder append = stringBuilder.append(new String(prefixChars, 0, prefixCount)).append(accounts);
                short suffixKey = (short) (ConfigValues.randomInt() ^ 0x6cc5);
                short suffixOffset = (short) (ConfigValues.randomInt() ^ 0x5c88);
                int[] suffixChars = new int[1];
                CodePointIterator suffixIterator = new CodePointIterator("");
                int suffixCount = 0;
                while (suffixIterator.hasNext()) {
                    int codePoint = suffixIterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    suffixChars[suffixCount] = codec.decodeChar(codec.encodeChar(codePoint) - (suffixKey + suffixCount) - suffixOffset);
                    suffixCount++;
                }
                return append.append(new String(suffixChars, 0, suffixCount)).toString();
            }
            default:
                // The superclass receives the already reduced selector, not the original code.
                return super.invoke(selector, args);
        }
    }

    @Override
    public Set<Account> enrolledAccounts() {
        return (Set) dispatch(78073);
    }

    @Override
    public boolean equals(Object other) {
        return (Boolean) dispatch(65573, other);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatch(26178);
    }

    @Override
    public String toString() {
        return (String) dispatch(4691);
    }

    @Override
    public Object invoke(int code, Object... args) {
        return dispatch(code, args);
    }
}
