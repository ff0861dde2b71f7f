/*
 * Builds an account-info object from a description, an Account, a user name and an enabled flag,
 * either starting empty or copied from an existing AccountStore2. Each public setter and build()
 * passes a fixed selector to dispatchInternal, which reduces it modulo a seed-derived value and
 * picks a case by the remainder; setter cases return the builder so calls can be chained. The
 * build case succeeds only when flags equals 1 and description, account and userName are all
 * non-null. Otherwise it throws IllegalStateException naming every missing part. Null arguments to
 * the object setters are rejected with NullPointerException before any field changes.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;

final class AuthRequestBuilder6 extends AuthenticatorInfoBuilder {
    private String description;
    private Account account;
    private String userName;
    private boolean rememberMe;
    /**
     * Bit 0 records that the enabled value has been supplied. The copy constructor sets it and the
     * empty constructor leaves it at 0, so a builder started empty needs an explicit enabled call
     * before build can pass.
     */
    private byte flags;

    AuthRequestBuilder6() {
    }

    /**
     * Maps getUserId to description and getServerUrl to userName, and marks enabled as set, so
     * build can succeed at once if none of the copied values is null.
     */
    AuthRequestBuilder6(AccountStore2 device) {
        this.description = device.getUserId();
        this.account = device.getAccount();
        this.userName = device.getServerUrl();
        this.rememberMe = device.isActive();
        this.flags = 0b00000001;
    }

    private Object dispatchInternal(int n, Object... objArr) {
        Object obj;
        // The remainder, not the raw argument, chooses the case. An unmatched remainder returns
        // null from the default case, so a caller casting the result gets null rather than this
        // builder.
        int n2 = n % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (n2) {
            case 1:
                obj = (Account) objArr[0];
                if (obj == null) {
                    short key = (short) (SeedGenerator.getSeedInt() ^ 0x5ed6);
                    short offset = (short) (SeedGenerator.getSeedInt() ^ 0x1eab);
                    int[] chars = new int[12];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(code);
                        chars[index] = codec.decodeChar(codec.encodeChar(code) - (key + index) - offset);
                        index++;
                    }
                    throw new NullPointerException(new String(chars, 0, index));
                }
                this.account = (Account) obj;
                break;
            case 2:
                this.rememberMe = (boolean) (Boolean) objArr[0];
                // OR-ing keeps any other bits and only marks enabled as supplied; for example,
                // flags 0 becomes 1.
                this.flags = (byte) (this.flags | 1);
                break;
            case 3:
                obj = (String) objArr[0];
                if (obj == null) {
                    throw new NullPointerException(StringDecoderB.decodeWithKey("", (short) (ConstantsA.getValue() ^ 0x7a59)));
                }
                this.description = ((String) obj);
                break;
            case 4:
                // flags must be exactly 1, so any extra bit would make build fail even with bit 0
                // set.
                if (this.flags == 1 && this.description != null && this.account != null && this.userName != null) {
                    // The current values are captured here, so later setter calls change only the
                    // builder's fields and not the object already returned.
                    final String description = this.description;
                    final Account account = this.account;
                    final String userName = this.userName;
                    final boolean rememberMe = this.rememberMe;
                    return new AccountInfoImpl(description, account, userName, rememberMe);
                }
                // Each missing part appends its own piece, so one exception names all of them. For
                // example, a null account and a null userName add two pieces.
                final StringBuilder sb = new StringBuilder();
                if (this.description == null) {
                    sb.append(StringDecoderD.decodeWithMask("", (short) (SeedGenerator2.getIntValue() ^ 0xffffd03b)));
                }
                if (this.account == null) {
                    sb.append(StringDecoderD.decodeText("", (short) (StateMixer.getSeedHash() ^ 0x3642)));
                }
                if (this.userName == null) {
                    short key = (short) (ConstantsA.getValue() ^ 0xb1e);
                    short offset = (short) (ConstantsA.getValue() ^ 0x2133);
                    int[] chars = new int[6];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(code);
                        chars[index] = codec.decodeChar(codec.encodeChar(code) - (key + index) + offset);
                        index++;
                    }
                    sb.append(new String(chars, 0, index));
                }
                // This piece is added when enabled was never supplied, which happens only with the
                // empty constructor.
                if ((this.flags & 1) == 0) {
                    sb.append(MessageDecoder.decode("", (short) (StateMixer.getSeedHash() ^ 0xb81)));
                }
                throw new IllegalStateException(StringDecoderF.decodeWithMask("", (short) (SeedGenerator.getSeedInt() ^ 0x6734), (short) (SeedGenerator.getSeedInt() ^ 0x4413)) + sb);
            case 5:
                obj = (String) objArr[0];
                if (obj == null) {
                    short key = (short) (SeedGenerator2.getIntValue() ^ 0xffffba8a);
                    short step = (short) (SeedGenerator2.getIntValue() ^ 0xffffaf43);
                    int[] chars = new int[10];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(code);
                        int value = codec.encodeChar(code);
                        chars[index] = codec.decodeChar((KeyTable.keys[index % KeyTable.keys.length] ^ key + key + index * step) + value);
                        index++;
                    }
                    throw new NullPointerException(new String(chars, 0, index));
                }
                this.userName = ((String) obj);
                break;
            default:
                return null;
        }
        // Setter cases reach this line and return the builder itself. The build case either
        // returns earlier or throws.
        return this;
    }

    @Override
    public AccountStore2 build() {
        return (AccountStore2) dispatchInternal(80036);
    }

    @Override
    public Object dispatch(int n, Object... objArr) {
        return dispatchInternal(n, objArr);
    }

    @Override
    public AuthenticatorInfoBuilder setAccount(Account account) {
        return (AuthenticatorInfoBuilder) dispatchInternal(142558, account);
    }

    @Override
    public AuthenticatorInfoBuilder setUsername(String username) {
        return (AuthenticatorInfoBuilder) dispatchInternal(230095, username);
    }

    @Override
    public AuthenticatorInfoBuilder setEnabled(boolean enabled) {
        return (AuthenticatorInfoBuilder) dispatchInternal(95040, enabled);
    }

    @Override
    public AuthenticatorInfoBuilder setDisplayName(String displayName) {
        return (AuthenticatorInfoBuilder) dispatchInternal(77536, displayName);
    }
}
