/*
 * Abstract record of an authentication policy entry, made of five flags, a token, an
 * Authenticator2 and an AuthConfig2, with a text form. parse splits the input with FIELD_PATTERN
 * and rebuilds an instance through the ConfigBuilder9 from builder(). serialize sums flag bits and
 * joins flags, token, authenticator id and policy name with a decoded separator. Both routes and
 * builder() itself go through discriminator switches whose seed-derived remainder picks the branch
 * or returns null.
 */
package app.auth;

import java.util.regex.Pattern;

public abstract class PolicyCodec {

    private static final String ENCODED_TEXT_A;

    private static final int FLAG_BIT_1 = 1;
    private static final int FLAG_BIT_16 = 1 << 4;
    private static final int FLAG_BIT_32 = 1 << 5;
    private static final int FLAG_BIT_64 = 1 << 6;
    private static final int FLAG_BIT_128 = 1 << 7;

    private static final Pattern FIELD_PATTERN;

    static {
        short key1 = (short) (RandomSource.nextInt2() ^ 0x6d2f);
        int[] chars1 = new int[3];
        CodePointIterator reader1 = new CodePointIterator("");
        int length1 = 0;
        while (reader1.hasNext()) {
            int codePoint = reader1.next();
            CharTable table = CharTable.forCodePoint(codePoint);
            chars1[length1] = table.fromIndex(key1 + length1 + table.toIndex(codePoint));
            length1++;
        }
        ENCODED_TEXT_A = new String(chars1, 0, length1);
        short key2 = (short) (SeedGenerator.getSeedInt() ^ 0xffff9f57);
        short step2 = (short) (SeedGenerator.getSeedInt() ^ 0xffff83e5);
        int[] chars2 = new int[3];
        CodePointIterator reader2 = new CodePointIterator("");
        int length2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            CharTable table = CharTable.forCodePoint(codePoint);
            chars2[length2] = table.fromIndex(table.toIndex(codePoint) - (key2 + length2) - step2);
            length2++;
        }
        // Flag 16 is Pattern.LITERAL, so the decoded text is split on as plain characters rather
        // than as a regular expression.
        FIELD_PATTERN = Pattern.compile(
            new String(chars2, 0, length2),
            16
        );
    }

    protected PolicyCodec() {
    }

    public static Object dispatchParse(int discriminator, Object... args) {
        switch (discriminator % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 15: {
                String text = (String) args[0];
                String[] parts = FIELD_PATTERN.split(text);
                // Needs at least four fields: fewer throw ArrayIndexOutOfBoundsException, and
                // non-numeric flags, authenticator or config fields throw NumberFormatException.
                int flags = Integer.parseInt(parts[0]);
                // Example: flags 129 sets bits 1 and 128, so remembered and primary become true
                // and the other three false.
                boolean remembered = (flags & FLAG_BIT_1) != 0;
                boolean locked = (flags & FLAG_BIT_16) != 0;
                boolean secondary = (flags & FLAG_BIT_32) != 0;
                boolean trusted = (flags & FLAG_BIT_64) != 0;
                boolean primary = (flags & FLAG_BIT_128) != 0;
                String token = parts[1];
                Authenticator2 authenticator = Authenticator2.of(Integer.parseInt(parts[2]));
                AuthConfig2 config = AuthConfig2.of(Integer.parseInt(parts[3]));

                // locked feeds setPersistent, secondary setVerified, trusted setSecure, remembered
                // setCached and primary setEnabled.
                return builder()
                    .setPersistent(locked)
                    .setVerified(secondary)
                    .setSecure(trusted)
                    .setCached(remembered)
                    .setEnabled(primary)
                    .setAuthenticator(authenticator)
                    .setConfig(config)
                    .setToken(token)
                    .build();
            }
            case 14:
                return new AuthResultBuilder();
            default:
                return null;
        }
    }

    public static ConfigBuilder9 builder() {
        return (ConfigBuilder9) dispatchParse(45032);
    }

    /**
     * Returns whatever the builder's build yields, cast to PolicyCodec.
     */
    public static PolicyCodec parse(String text) {
        return (PolicyCodec) dispatchParse(127566, text);
    }

    public abstract boolean isLocked();

    public abstract boolean isRemembered();

    private Object encode(int discriminator, Object... args) {
        switch (discriminator % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 8: {
                // The bits are distinct, so adding equals OR: primary and remembered alone give 1
                // + 128 = 129.
                int flags = 0;
                if (isPrimary()) {
                    flags += FLAG_BIT_1;
                }
                if (isSecondary()) {
                    flags += FLAG_BIT_16;
                }
                if (isLocked()) {
                    flags += FLAG_BIT_32;
                }
                if (isTrusted()) {
                    flags += FLAG_BIT_64;
                }
                if (isRemembered()) {
                    flags += FLAG_BIT_128;
                }
                String sep = TextDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0x37c3));
                // Output order is flags, token, authenticator id, policy name; a null from
                // getAuthenticator or getPolicy throws NullPointerException.
                return flags + sep + getToken() + sep + getAuthenticator().getId() + sep + getPolicy().getName();
            }
            default:
                return null;
        }
    }

    public Object dispatch(int discriminator, Object... args) {
        return encode(discriminator, args);
    }

    public abstract AuthConfig2 getPolicy();

    public abstract Authenticator2 getAuthenticator();

    public abstract String getToken();

    public abstract boolean isPrimary();

    public abstract boolean isSecondary();

    public abstract boolean isTrusted();

    public String serialize() {
        return (String) encode(75038);
    }
}
