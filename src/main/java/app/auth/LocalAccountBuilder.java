/*
 * A mutable builder that collects a username, an Account and a tenant, then produces a
 * DeviceMismatchInfo returned as a MissingAuthenticatorBase. withName, withAccount, withId and
 * build each call dispatchBuild with a fixed selector. The selector is reduced modulo a value
 * derived from KeyProvider2.getSeed(). The setter cases reject null with NullPointerException and
 * return this for chaining; they may be called in any order or repeated, and the last value wins.
 * The build case requires all three values. If any is missing, it throws IllegalStateException,
 * and the message names every missing piece.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;

final class LocalAccountBuilder extends AccountBuilder {
    /**
     * Each of these fields stays null until its setter succeeds; build relies on that null to
     * detect what is missing.
     */
    private String username;
    private String tenant;
    private Account account;


    @Override
    public Object dispatch(int i, Object... args) {
        return dispatchBuild(i, args);
    }

    /**
     * Each case reads its own arguments: the setter cases take one value from args[0], and the
     * build case takes none.
     */
    private Object dispatchBuild(int i, Object... args) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {


            case 1: {
                String tenant = (String) args[0];

                // A null tenant throws before the assignment, so any previously set tenant is
                // kept.
                if (tenant == null) {
                    {
                        short key = (short) (StateMixer.getSeedHash() ^ 0x1d6a);
                        int[] codes = new int[9];
                        CodeCursor cursor = new CodeCursor("");
                        int count = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.next();
                            GlyphCodec codec = GlyphCodec.of(codePoint);
                            codes[count] = codec.toChar(codec.toValue(codePoint) - (key + key + key + count));
                            count++;
                        }

                        String buildResult = new String(codes, 0, count);

                        throw new NullPointerException(buildResult);
                    }
                }
                this.tenant = tenant;
                return this;
            }
            case 2: {
                Account account = (Account) args[0];

                // Same rule for the account: a rejected null leaves the earlier value in place.
                if (account == null) {
                    {
                        short key = (short) (SeedGenerator2.getIntValue() ^ 0x507c);
                        int[] codes = new int[12];
                        CodeCursor cursor = new CodeCursor("");
                        int count = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.next();
                            GlyphCodec codec = GlyphCodec.of(codePoint);
                            codes[count] = codec.toChar(codec.toValue(codePoint) - (key + key + count));
                            count++;
                        }

                        String buildResult = new String(codes, 0, count);

                        throw new NullPointerException(buildResult);
                    }
                }
                this.account = account;
                return this;
            }
            case 3: {
                // All three fields are checked together, so a single exception reports every
                // missing value instead of only the first.
                if (username == null || account == null || tenant == null) {
                    {
                        final StringBuilder sb = new StringBuilder();
                        // Missing parts append their message fragments in a fixed order: username,
                        // then account, then tenant. For example, if only the account is missing,
                        // the message is the prefix followed by the account fragment alone.
                        if (username == null) {
                            short key = (short) (SeedSource.get() ^ 0xffffca0d);
                            short offset = (short) (SeedSource.get() ^ 0xffffe519);
                            int[] codes = new int[6];
                            CodeCursor cursor = new CodeCursor("");
                            int count = 0;
                            while (cursor.hasNext()) {
                                int codePoint = cursor.next();
                                GlyphCodec codec = GlyphCodec.of(codePoint);
                                codes[count] = codec.toChar(codec.toValue(codePoint) - (key + count) + offset);
                                count++;
                            }
                            sb.append(new String(codes, 0, count));
                        }
                        if (account == null) {
                            short key = (short) (SeedSource.get() ^ 0xffffcb06);
                            int[] codes = new int[8];
                            CodeCursor cursor = new CodeCursor("");
                            int count = 0;
                            while (cursor.hasNext()) {
                                int codePoint = cursor.next();
                                GlyphCodec codec = GlyphCodec.of(codePoint);
                                int value = codec.toValue(codePoint);
                                codes[count] = codec.toChar(
                                        (KeyTable.VALUES[count % KeyTable.VALUES.length] ^ key + key + count) + value);
                                count++;
                            }
                            sb.append(new String(codes, 0, count));
                        }
                        if (tenant == null) {
                            short key = (short) (KeyProvider2.getSeed() ^ 0x70c9);
                            short offset = (short) (KeyProvider2.getSeed() ^ 0x6e5c);
                            int[] codes = new int[5];
                            CodeCursor cursor = new CodeCursor("");
                            int count = 0;
                            while (cursor.hasNext()) {
                                int codePoint = cursor.next();
                                GlyphCodec codec = GlyphCodec.of(codePoint);
                                codes[count] = codec.toChar(key + count + codec.toValue(codePoint) - offset);
                                count++;
                            }
                            sb.append(new String(codes, 0, count));
                        }
                        // The prefix from LabelDecoder goes in front of the collected fragments in
                        // the exception message.
                        String digest = LabelDecoder.decodeString("", ((short) (EntropySource.randomInt() ^ 0x3c9e)), ((short) (EntropySource.randomInt() ^ 0x7289)));


                        String buildResult = digest + sb;

                        throw new IllegalStateException(buildResult);
                    }
                }
                // The current field values are read into locals and passed to the new object.
                // Setting fields on this builder afterwards does not change the references already
                // handed to it.
                String username = this.username;
                Account account = this.account;
                String tenant = this.tenant;
                {
                    return new DeviceMismatchInfo(username, account, tenant);
                }
            }


            case 4: {
                String username = (String) args[0];

                if (username == null) {
                    {
                        String buildResult = ExceptionMessageHelper.decodeString("", ((short) (StateMixer.getSeedHash() ^ 0xf06)), ((short) (StateMixer.getSeedHash() ^ 0x7ac0)));

                        throw new NullPointerException(buildResult);
                    }
                }
                this.username = username;
                return this;
            }
        }
        return null;
    }

    /**
     * Package-private; a new builder starts with all three fields null.
     */
    LocalAccountBuilder() {
    }

    @Override
    AccountBuilder withName(String username) {
        return (AccountBuilder) this.dispatchBuild(150061, username);
    }

    @Override
    AccountBuilder withAccount(Account acc) {
        return (AccountBuilder) this.dispatchBuild(147561, acc);
    }

    @Override
    AccountBuilder withId(String tenant) {
        return (AccountBuilder) this.dispatchBuild(100044, tenant);
    }

    @Override
    MissingAuthenticatorBase build() {
        return (MissingAuthenticatorBase) this.dispatchBuild(145061);
    }
}
