/*
 * Immutable AccountSelection that holds an account, its authenticator set, optional transaction
 * data and a lookup of user verification results. The constructor rejects each null argument in
 * turn, throwing a NullPointerException whose message is built at runtime, so a fully built
 * instance never holds null. equals, hashCode and toString are value-based over all four fields.
 * invoke repeats the accessors and these three methods behind integer indices.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;
import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Set;

final class OsAuthenticationRequest extends AccountSelection {

    private final Account account;
    private final Set<Authenticator> authenticatorSet;
    private final Optional<byte[]> transactionData;
    /**
     * Exposed only through the package-visible resultLookup, and compared in equals like the other
     * fields.
     */
    private final Mapper<String, Optional<Boolean>> userVerificationResults;

    OsAuthenticationRequest(Account account, Set<Authenticator> authenticatorSet, Optional<byte[]> transactionData, Mapper<String, Optional<Boolean>> userVerificationResults) {
        // Checked first, so when several arguments are null it is the account that gets reported.
        if (account == null) {
            throw new NullPointerException(TextDecoder.decode("", (short) (EntropySource.randomInt() ^ 0x8c7)));
        }
        this.account = account;
        if (authenticatorSet == null) {
            // Decodes the message for a missing authenticator set
            short key = (short) (StateMixer.getSeedHash() ^ 0x2afa);
            // Sized for at most 19 characters; the loop fills one slot per character read and
            // length marks how many are used.
            int[] codes = new int[19];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharMapper mapper = CharMapper.of(ch);
                // Each character is shifted back by the key XORed with its position, so the offset
                // changes from one position to the next.
                codes[length] = mapper.fromIndex(mapper.toIndex(ch) - (key ^ length));
                length++;
            }
            throw new NullPointerException(new String(codes, 0, length));
        }
        this.authenticatorSet = authenticatorSet;
        if (transactionData == null) {
            throw new NullPointerException(CipherHelper.decodeString("", (short) (EntropySource.randomInt() ^ 0x4f34), (short) (EntropySource.randomInt() ^ 0x7344)));
        }
        this.transactionData = transactionData;
        if (userVerificationResults == null) {
            // Decodes the message for missing verification results
            short key = (short) (KeySeed.get() ^ 0x27a2);
            int[] codes = new int[29];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharMapper mapper = CharMapper.of(ch);
                // Here the position-keyed offset is added, whereas the authenticator-set message
                // above subtracts it.
                codes[length] = mapper.fromIndex((key ^ length) + mapper.toIndex(ch));
                length++;
            }
            throw new NullPointerException(new String(codes, 0, length));
        }
        this.userVerificationResults = userVerificationResults;
    }

    @Override
    public Account account() {
        return this.account;
    }

    @Override
    public Set<Authenticator> authenticators() {
        return this.authenticatorSet;
    }

    @Override
    public Optional<byte[]> transactionConfirmationData() {
        return this.transactionData;
    }

    @Override
    Mapper<String, Optional<Boolean>> resultLookup() {
        return this.userVerificationResults;
    }

    @Override
    public String toString() {
        // Labels are produced at runtime and interleaved with the toString output of each field,
        // in constructor order.
        StringBuilder builder = new StringBuilder()
                .append(LabelDecoder.decode("", (short) (StateMixer.getSeedHash() ^ 0xae2))).append(this.account)
                .append(Base45.decode("", (short) (EntropySource.randomInt() ^ 0x788b))).append(this.authenticatorSet)
                .append(SecureHasher.decode("", (short) (SeedGenerator.getSeedInt() ^ 0xffffcbf1))).append(this.transactionData)
                .append(DualKeyDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0x5e5c), (short) (RandomSource.nextInt2() ^ 0x1ea8)))
                .append(this.userVerificationResults);
        // A closing suffix of at most one character is built with an offset of twice the key plus
        // the position.
        short key = (short) (StateMixer.getSeedHash() ^ 0x6822);
        int[] codes = new int[1];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharMapper mapper = CharMapper.of(ch);
            codes[length] = mapper.fromIndex(key + key + length + mapper.toIndex(ch));
            length++;
        }
        return builder.append(new String(codes, 0, length)).toString();
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj != this) {
            // Any AccountSelection, not only this class, compares equal when its four accessors
            // return equal values.
            if (obj instanceof AccountSelection) {
                AccountSelection accountSelection = (AccountSelection) obj;
                if (!this.account.equals(accountSelection.account()) || !this.authenticatorSet.equals(accountSelection.authenticators()) || !this.transactionData.equals(
                        accountSelection.transactionConfirmationData()) || !this.userVerificationResults.equals(accountSelection.resultLookup())) {
                    z = false;
                }
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Each step XORs in a field's hash and multiplies by 1000003 in int arithmetic. With an
        // account hash of 0 the first term is 1000003, and the next multiplication overflows and
        // wraps silently.
        return (((this.account.hashCode() ^ 1000003) * 1000003 ^ this.authenticatorSet.hashCode()) * 1000003 ^ this.transactionData.hashCode()) * 1000003 ^ this.userVerificationResults.hashCode();
    }

    public Object invoke(final int i, final Object... array) {
        // After the runtime modulus, 2200, 1, 115 and 209 return fields, 547 mirrors equals, 2190
        // mirrors toString and 1168 mirrors hashCode; any other index returns null.
        switch (i % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 2200:
                return this.transactionData;
            case 547:
                Object obj = array[0];
                // Same identity shortcut as equals, with the compared object taken from array[0].
                if (obj == this) {
                    return true;
                }
                if (obj instanceof AccountSelection) {
                    final AccountSelection accountSelection = (AccountSelection)obj;
                    if (this.account.equals(accountSelection.account()) && this.authenticatorSet.equals(accountSelection.authenticators()) && this.transactionData.equals(accountSelection.transactionConfirmationData()) && this.userVerificationResults.equals(accountSelection.resultLookup())) {
                        return true;
                    }
                }
                return false;
            case 1:
                return this.userVerificationResults;
            case 115:
                return this.account;
            case 2190:
                final StringBuilder sb = new StringBuilder();
                sb.append(LabelDecoder.decode("", (short) (StateMixer.getSeedHash() ^ 0xae2)));
                sb.append(this.account);
                sb.append(Base45.decode("", (short) (EntropySource.randomInt() ^ 0x788b)));
                sb.append(this.authenticatorSet);
                sb.append(SecureHasher.decode("", (short) (SeedGenerator.getSeedInt() ^ 0xffffcbf1)));
                sb.append(this.transactionData);
                sb.append(DualKeyDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0x5e5c), (short) (RandomSource.nextInt2() ^ 0x1ea8)));
                sb.append(this.userVerificationResults);
                short key = (short) (StateMixer.getSeedHash() ^ 0x6822);
                int[] codes = new int[1];
                CharCursor cursor = new CharCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharMapper mapper = CharMapper.of(ch);
                    codes[length] = mapper.fromIndex(key + key + length + mapper.toIndex(ch));
                    length++;
                }
                sb.append(new String(codes, 0, length));
                return sb.toString();
            case 209:
                return this.authenticatorSet;
            case 1168:
                // Boxed to Integer; the formula matches hashCode exactly, so both paths give the
                // same value.
                return (((this.account.hashCode() ^ 1000003) * 1000003 ^ this.authenticatorSet.hashCode()) * 1000003 ^ this.transactionData.hashCode()) * 1000003 ^ this.userVerificationResults.hashCode();
            default:
                return null;
        }
    }
}
