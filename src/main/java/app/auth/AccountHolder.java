/*
 * Collects a user name and an Account and, once both are present, turns them into an
 * AccountRecord2; a missing value makes that step throw IllegalStateException. The public methods
 * withAlias, withAccount, getTransport and dispatch each pass an integer code into dispatch65.
 * That method picks a case from the remainder of the code against a value derived from
 * SeedGenerator3.getSeed(), so the seed decides which case a given code reaches. Cases that store
 * a value return this, so calls can be chained. Codes that match no case return null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;

class AccountHolder extends SessionBuilder {

    /**
     * Starts null and is set only by case 3. Case 2 needs both this and account to be non-null
     * before it can build.
     */
    private String userName;
    private Account account;

    // Every builder call is routed through this dispatcher by operation code.
    private Object dispatch65(int code, Object[] args) {
        // Java's % takes the sign of the dividend, so a negative code gives a remainder of zero or
        // less and falls to default. A seed of zero would make the remainder throw
        // ArithmeticException.
        int seed = SeedGenerator3.getSeed() ^ 0xed2504f1;
        int op = code % seed;
        switch (op) {
            case 1: {
                Account value = (Account) args[0];
                // A null is rejected before the assignment, so an earlier account survives a
                // failed call.
                if (value == null) {
                    String msg = HostsFileParser.decodeString("", (short) (EntropySource.randomInt() ^ 0x7dce));
                    throw new NullPointerException(msg);
                }
                this.account = value;
                break;
            }
            case 2: {
                if (userName != null && account != null) {
                    // Returns the new record rather than this. The fields are not cleared, so a
                    // second build call makes another record from the same values.
                    return new AccountRecord2(this.userName, this.account);
                }
                // Adds one fragment for each missing field, so a single exception reports every
                // value that is still unset.
                StringBuilder sb = new StringBuilder();
                if (userName == null) {
                    String msg = CipherHelper.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x4e24), (short) (StateMixer.getSeedHash() ^ 0x1cc9));
                    sb.append(msg);
                }
                if (account == null) {
                    short z = (short) (EntropySource.randomInt() ^ 0x7220);
                    int[] points = new int[8];
                    CharCursor cursor = new CharCursor("");
                    int idx = 0;
                    while (cursor.hasNext()) {
                        int p = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(p);
                        points[idx] = codec.decodeChar(codec.encodeChar(p) - (z ^ idx));
                        idx++;
                    }
                    sb.append(new String(points, 0, idx));
                }
                String msg = ChecksumUtils.decodeString("", (short) (EntropySource.randomInt() ^ 0x4321));
                throw new IllegalStateException(new StringBuilder().append(msg).append(sb).toString());
            }
            case 3: {
                String value = (String) args[0];
                if (value == null) {
                    String msg = ReflectionChecks.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x1bfa));
                    throw new NullPointerException(msg);
                }
                this.userName = value;
                break;
            }
            default:
                return null;
        }
        // Only the setter cases break to this point.
        return this;
    }

    @Override
    public SessionBuilder withAlias(final String userName) {
        return (SessionBuilder) this.dispatch65(65029, new Object[]{userName});
    }

    @Override
    public AbstractUsernamePair getTransport() {
        return (AbstractUsernamePair) this.dispatch65(27513, new Object[]{});
    }

    @Override
    public Object dispatch(int code, Object... params) {
        return this.dispatch65(code, params);
    }

    @Override
    public SessionBuilder withAccount(Account account) {
        return (SessionBuilder) this.dispatch65(222590, new Object[]{account});
    }
}
