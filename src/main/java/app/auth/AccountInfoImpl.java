/*
 * Holds an immutable account record (user id, Account, server URL and active flag) and answers
 * every accessor and Object method through the private route switch. route picks its case from the
 * opcode's remainder against a divisor derived from SeedGenerator3.getSeed(). equals and hashCode
 * compare by value across any AccountStore2. toString joins literal segments with the four field
 * values, and getStorage hands out a new AuthRequestBuilder6 bound to this record.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;

final class AccountInfoImpl extends AccountStore2 {
    private final String name;
    private final Account account;
    private final String serverUrl;
    private final boolean enabled;

    /**
     * Stores the arguments as given, without null checks; hashCode and equals later call methods
     * on name, account and serverUrl, so those three are expected to be non-null.
     */
    AccountInfoImpl(String name, Account account, String serverUrl, boolean enabled) {
        this.name = name;
        this.account = account;
        this.serverUrl = serverUrl;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object obj) {
        return (Boolean) route(13052, obj);
    }

    @Override
    public int hashCode() {
        return (Integer) route(103709);
    }

    @Override
    public String toString() {
        return (String) route(144747);
    }

    @Override
    public String getUserId() {
        return (String) route(202584);
    }

    @Override
    public Account getAccount() {
        return (Account) route(182574);
    }

    @Override
    public AuthenticatorInfoBuilder getStorage() {
        return (AuthenticatorInfoBuilder) route(47524);
    }

    @Override
    public String getServerUrl() {
        return (String) route(32517);
    }

    @Override
    public boolean isActive() {
        return (Boolean) route(235096);
    }

    /**
     * Each public method passes a fixed opcode, and the case taken is opcode %
     * (SeedGenerator3.getSeed() ^ 0xed2504f1); an unmatched remainder returns null, which the
     * boolean and int wrappers cannot unbox.
     */
    private Object route(int opcode, Object... operands) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3: // getUserId
                return name;
            case 2190: { // toString
                // each loop decodes one obfuscated literal between the field values
                StringBuilder builder = new StringBuilder();
                // Each segment is built code point by code point, shifting each value by a
                // per-segment key plus its index; the array sizes 25, 10, 8 and 21 bound how many
                // code points each segment may hold.
                short nameKey = (short) (EntropySource.randomInt() ^ 0x2fb6);
                int[] namePart = new int[25];
                CodePointIterator nameChars = new CodePointIterator("");
                int nameLength = 0;
                while (nameChars.hasNext()) {
                    int codePoint = nameChars.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // In this segment the shift adds three times nameKey plus the index, where the
                    // later segments add or subtract a single key.
                    namePart[nameLength] = codec.fromValue(nameKey + nameKey + nameKey + nameLength + codec.toValue(codePoint));
                    nameLength++;
                }
                StringBuilder withName = builder.append(new String(namePart, 0, nameLength)).append(name);
                short accountKey = (short) (MersenneRandom.nextInt() ^ 0xffff97bb);
                int[] accountPart = new int[10];
                CodePointIterator accountChars = new CodePointIterator("");
                int accountLength = 0;
                while (accountChars.hasNext()) {
                    int codePoint = accountChars.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    accountPart[accountLength] = codec.fromValue(codec.toValue(codePoint) - (accountKey + accountLength));
                    accountLength++;
                }
                StringBuilder withAccount = withName.append(new String(accountPart, 0, accountLength)).append(account);
                short serverKey = (short) (SeedGenerator3.getSeed() ^ 0x6380);
                int[] serverPart = new int[8];
                CodePointIterator serverChars = new CodePointIterator("");
                int serverLength = 0;
                while (serverChars.hasNext()) {
                    int codePoint = serverChars.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    serverPart[serverLength] = codec.fromValue(serverKey + serverLength + codec.toValue(codePoint));
                    serverLength++;
                }
                StringBuilder withServer = withAccount.append(new String(serverPart, 0, serverLength)).append(serverUrl);
                short enabledKey = (short) (StateMixer.getSeedHash() ^ 0xc8);
                short enabledOffset = (short) (StateMixer.getSeedHash() ^ 0x643e);
                int[] enabledPart = new int[21];
                CodePointIterator enabledChars = new CodePointIterator("");
                int enabledLength = 0;
                while (enabledChars.hasNext()) {
                    int codePoint = enabledChars.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    enabledPart[enabledLength] = codec.fromValue(codec.toValue(codePoint) - (enabledKey + enabledLength) - enabledOffset);
                    enabledLength++;
                }
                // The field values follow the segments in the order name, account, serverUrl,
                // enabled, and one last literal from CipherHelper2 closes the string.
                return withServer.append(new String(enabledPart, 0, enabledLength)).append(enabled)
                        .append(CipherHelper2.decodeText("", (short) (SeedGenerator2.getIntValue() ^ 0x5ad3))).toString();
            }
            case 4: // getServerUrl
                return serverUrl;
            case 1168: // hashCode
                // Folds each field in by XOR and then multiplication by 1000003, starting from
                // name.hashCode() ^ 0xf4243 (0xf4243 is 1000003 itself); enabled contributes 1231
                // when true and 1237 when false, as Boolean.hashCode does.
                return ((((name.hashCode() ^ 0xf4243) * 1000003 ^ account.hashCode()) * 1000003 ^ serverUrl.hashCode()) * 1000003 ^ (enabled ? 1231 : 1237));
            case 2: // isActive
                return enabled;
            case 1: // getAccount
                return account;
            case 5: // getStorage
                // Returns a fresh builder on every call, each holding a reference to this record.
                return new AuthRequestBuilder6(this);
            case 547: // equals
                Object otherObj = operands[0];
                // Compares through the AccountStore2 getters rather than the fields, so any other
                // AccountStore2 with the same four values is equal; a null operand fails
                // instanceof and gives false.
                return (otherObj == this) || ((otherObj instanceof AccountStore2) && (this.name.equals(((AccountStore2) otherObj).getUserId()) && this.account.equals(((AccountStore2) otherObj).getAccount()) && this.serverUrl.equals(((AccountStore2) otherObj).getServerUrl()) && this.enabled == ((AccountStore2) otherObj).isActive()));
        }
        return null;
    }

    @Override
    public Object dispatch(int opcode, Object... operands) {
        return route(opcode, operands);
    }
}
