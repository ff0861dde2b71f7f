/*
 * Holds final references to a set of accounts, a set of authenticators, optional transaction
 * confirmation bytes and a KeyValue-to-Boolean mapper, and rejects null for each one in the
 * constructor. Every public accessor, along with equals, hashCode and toString, passes a fixed
 * code to the private handle method. handle reduces that code by a seed-dependent divisor and
 * returns the field or computed result for the matching remainder. Remainders that match no branch
 * go on to the superclass invoke, and the public invoke exposes the same routing to callers that
 * hold only a code.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;
import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.Set;

/**
 * Value carrier for one account selection, built once and read through the AccountSelection3
 * accessors.
 */
final class AccountSelectionOperation extends AccountSelection3 {

    private final Set<Account> accounts;

    private final Set<Authenticator> authenticators;

    private final Optional<byte[]> confirmationData;

    private final Mapper<KeyValue, Boolean> filter;

    /**
     * Checks the arguments in declaration order and assigns each field only after its own check
     * passes, so a null argument throws before any later argument is looked at.
     */
    AccountSelectionOperation(final Set<Account> accounts, final Set<Authenticator> authenticators, final Optional<byte[]> confirmationData, final Mapper<KeyValue, Boolean> filter) {
        if (accounts == null) {
            // Key and offset come from the runtime seed, so the exception text is assembled when
            // the exception is thrown rather than held as a literal.
            final short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffdaa8);
            final short offset = (short) (SeedGenerator.getSeedInt() ^ 0xffff84e9);
            // The buffer size caps the message length; the loop writes one slot per iterated
            // character.
            final int[] chars = new int[13];
            final CharIterator iterator = new CharIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                final int next = iterator.next();
                final CharCodec codec = CharCodec.forChar(next);
                // Each character is decoded to a number, shifted by the key, its position and the
                // offset, then re-encoded by the same codec chosen for that character.
                chars[length] = codec.encode(key + length + codec.decode(next) + offset);
                length++;
            }
            throw new NullPointerException(new String(chars, 0, length));
        } else {
            this.accounts = accounts;
            if (authenticators == null) {
                // The message for a null authenticator set comes from a shared decoder fed two
                // seed-derived shorts.
                throw new NullPointerException(ClassNames.decodeString(""
                        , (short) (ConstantPool.nextInt2() ^ 0x4c0b), (short) (ConstantPool.nextInt2() ^ 0x1bcd)));
            } else {
                this.authenticators = authenticators;
                if (confirmationData == null) {
                    final short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffb32d);
                    final short offset = (short) (SeedGenerator.getSeedInt() ^ 0xffff91df);
                    final int[] chars = new int[29];
                    final CharIterator iterator = new CharIterator("");
                    int length = 0;
                    while (iterator.hasNext()) {
                        final int next = iterator.next();
                        final CharCodec codec = CharCodec.forChar(next);
                        chars[length] = codec.encode(key + length + codec.decode(next) - offset);
                        length++;
                    }
                    throw new NullPointerException(new String(chars, 0, length));
                } else {
                    this.confirmationData = confirmationData;
                    if (filter == null) {
                        // Unlike the earlier checks, this message also mixes in KeyTable entries,
                        // cycling through them with length % values.length.
                        final short key = (short) (KeyProviderE.getSeedHash() ^ 0x1ad6);
                        final short step = (short) (KeyProviderE.getSeedHash() ^ 0x4b14);
                        final int[] chars = new int[32];
                        final CharIterator iterator = new CharIterator("");
                        int length = 0;
                        while (iterator.hasNext()) {
                            final int next = iterator.next();
                            final CharCodec codec = CharCodec.forChar(next);
                            final int value = codec.decode(next);
                            // Because + binds tighter than ^, the table entry is XORed with key +
                            // key + length * step as a whole, and the decoded value is added
                            // afterwards.
                            chars[length] = codec.encode((KeyTable.values[length % KeyTable.values.length] ^ key + key + length * step) + value);
                            length++;
                        }
                        throw new NullPointerException(new String(chars, 0, length));
                    } else {
                        this.filter = filter;
                    }
                }
            }
        }
    }

    // Routes an operation code to the matching accessor or Object method.
    private Object handle(final int code, final Object... args) {
        // Java's % keeps the sign of the dividend, so the positive codes used by the accessors
        // give a non-negative remainder whatever the sign of the divisor; a negative code passed
        // through invoke gives a negative remainder, which matches no branch here.
        final int r = code % (0xed2504f1 ^ KeyProvider.getSeed());
        if (r == 1) {
            return this.filter;
        }
        if (r == 117) {
            return this.accounts;
        }
        if (r == 209) {
            return this.authenticators;
        }
        if (r == 547) {
            // Starts out true, so comparing the object with itself returns true without reading
            // any fields.
            boolean equal = true;
            final Object o = args[0];
            if (o != this) {
                if (o instanceof AccountSelection3) {
                    final AccountSelection3 other = (AccountSelection3) o;
                    // Reads the other object through its accessors rather than its fields, so any
                    // AccountSelection3 can compare equal; calling equals on these fields cannot
                    // throw a NullPointerException because the constructor rejects null.
                    if (!accounts.equals(other.accounts()) || !authenticators.equals(other.authenticators())
                            || !confirmationData.equals(other.transactionConfirmationData())
                            || !filter.equals(other.policyEvaluator())) {
                        equal = false;
                    }
                } else {
                    equal = false;
                }
            }
            return equal;
        }
        if (r == 1168) {
            // Seeds the hash with accounts XOR 0xf4243, then for each later field multiplies by
            // 1000003 and XORs in that field's hash, wrapping on int overflow; the field order
            // matches the order equals uses.
            return (((accounts.hashCode() ^ 0xf4243) * 1000003 ^ authenticators.hashCode()) * 1000003 ^ confirmationData.hashCode())
                    * 1000003 ^ filter.hashCode();
        }
        if (r == 2190) {
            // The labels between the values are decoded at call time, so the output order is
            // accounts, authenticators, confirmation data, then the filter.
            final StringBuilder builder = new StringBuilder()
                    .append(TextDecoder.decode(""
                    , (short) (ConstantPool.nextInt2() ^ 0x3cc), (short) (ConstantPool.nextInt2() ^ 0x3af2))).append(accounts)
                    .append(SymbolDecoder.decode(""
                    , (short) (KeyProvider.getSeed() ^ 0x20b5))).append(authenticators);
            final short key = (short) (SeedSource.getSeed() ^ 0xffffc2e1);
            final short step = (short) (SeedSource.getSeed() ^ 0xffffa191);
            final int[] chars = new int[30];
            final CharIterator iterator = new CharIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                final int next = iterator.next();
                final CharCodec codec = CharCodec.forChar(next);
                // Each character is shifted back by (position * step) XOR key; the parentheses
                // make the XOR happen before the subtraction.
                chars[length] = codec.encode(codec.decode(next) - (length * step ^ key));
                length++;
            }
            return builder.append(new String(chars, 0, length)).append(confirmationData)
                    .append(NameDecoder.decode(""
                    , (short) (KeyProviderB.getIntValue() ^ 0x6e1e))).append(filter)
                    .append(ClassNameDecoder.decodeString("", (short) (ConfigValues.randomInt() ^ 0x32d))).toString();
        }
        if (r == 2200) {
            return this.confirmationData;
        }
        // Codes this class does not handle are passed on with the already-reduced remainder, not
        // the original code.
        return super.invoke(r, args);
    }

    @Override
    public final Set<Account> accounts() {
        // The raw Set cast is unchecked; the result is the accounts field when the code reduces to
        // that branch.
        return (Set)handle(95155, new Object[0]);
    }

    @Override
    public final Set<Authenticator> authenticators() {
        return (Set)handle(172778, new Object[0]);
    }

    @Override
    public final boolean equals(final Object o) {
        // Unboxes the Boolean produced by the comparison branch.
        return (boolean)handle(30559, o);
    }

    @Override
    public final int hashCode() {
        return (int)handle(13673, new Object[0]);
    }

    @Override
    public final String toString() {
        return (String)handle(29701, new Object[0]);
    }

    @Override
    public final Optional<byte[]> transactionConfirmationData() {
        return (Optional)handle(207282, new Object[0]);
    }

    @Override
    public final Object invoke(final int code, Object... args) {
        // Gives callers that know only a code the same routing the typed accessors use.
        return handle(code, args);
    }

    @Override
    final Mapper<KeyValue, Boolean> policyEvaluator() {
        // Package-private, so only callers inside app.auth reach the filter through this accessor.
        return (Mapper)handle(70029, new Object[0]);
    }
}
