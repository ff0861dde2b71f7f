/*
 * Carries the mutable state of one verification flow: a required owning context plus settings,
 * policy, a numeric code, a message and the current transaction challenge. Setting the challenge
 * also derives challengeId from the challenge's config extensions, logging each outcome under TAG.
 * As a result, getChallengeId reflects only the most recent setChallenge call. Every field except
 * the context starts as null or zero until its setter runs.
 */
package app.auth;

import java.util.Objects;

public class VerificationSession {
    private static String TAG = "";

    static {
        // Decoded once when the class loads and used as the log tag for every debug message in
        // extractId.
        TAG = DecodingHelper.decodeString("", (short)(StateMixer.getSeedHash() ^ 26776));
    }

    private ConfigAdapter settings;
    private final VerificationContext owner;

    private AuthenticatorSet4 policy;
    private int code;

    private String message;
    private TransactionResponse challenge;

    private String challengeId;

    /**
     * The context is mandatory: a null argument throws NullPointerException, and no setter
     * replaces it later.
     */
    public VerificationSession(final VerificationContext self) {
        Objects.requireNonNull(self);
        owner = self;
    }

    public void setMessage(final String text) {
        message = text;
    }

    public VerificationContext getContext() {
        return owner;
    }

    public void setSettings(final ConfigAdapter param) {
        settings = param;
    }

    public void setChallenge(final TransactionResponse item) {
        challenge = item;
        // challengeId is recomputed on every call, so passing null clears it along with the
        // challenge.
        challengeId = extractId(item);
    }

    /**
     * Returns the value of the extension whose label matches a fixed decoded name. It returns null
     * when the response, its config or a matching extension is missing, and each path logs a debug
     * line before returning.
     */
    private String extractId(final TransactionResponse source) {
        if (source == null) {
            // decode the log message in place
            final short seed = (short)(StateMixer.getSeedHash() ^ 0x176c);
            final int[] chars = new int[43];
            final CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasMore()) {
                final int point = cursor.nextCodePoint();
                final GlyphCodec codec = GlyphCodec.forCodePoint(point);
                chars[index] = codec.charFor(seed + index + codec.valueOf(point));
                index++;
            }
            Logger.debug(TAG, new String(chars, 0, index));
            return null;
        }
        final AppDescriptor config = source.getConfig();
        if (config == null) {
            Logger.debug(TAG, StringTools.decodeString("", (short)(SeedGenerator.getSeedInt() ^ 0xffffb81b), (short)(SeedGenerator.getSeedInt() ^ 0xffffcbca)));
            return null;
        }
        // A null or empty extension list skips the scan and falls through to the final log and
        // null result.
        if (config.getExtensions() != null && !config.getExtensions().isEmpty()) {
            final short seed = (short)(SeedProvider.getSeed() ^ 0x70c5);
            final int[] chars = new int[33];
            final CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasMore()) {
                final int point = cursor.nextCodePoint();
                final GlyphCodec codec = GlyphCodec.forCodePoint(point);
                chars[index] = codec.charFor(codec.valueOf(point) - (seed + seed + seed + index));
                index++;
            }
            Logger.debug(TAG, new String(chars, 0, index));
            for (final HeaderEntry entry : config.getExtensions()) {
                // The first entry with a matching label wins, and later entries with the same
                // label are never read.
                if (app.auth.StringDecryptor.decodeWithShift("", (short)(app.auth.SeedGenerator3.getSeed() ^ 22036)).equals(entry.getLabel())) {
                    // The matched entry's optional data is read with get() and cast to String, so
                    // that entry must carry string data.
                    final String value = (String) entry.optionalData().get();
                    final short first = (short)(SeedGenerator.getSeedInt() ^ 0xffffa8cd);
                    final short second = (short)(SeedGenerator.getSeedInt() ^ 0xffff813b);
                    final int[] prefix = new int[17];
                    final CharCursor prefixCursor = new CharCursor("");
                    int position = 0;
                    while (prefixCursor.hasMore()) {
                        final int point = prefixCursor.nextCodePoint();
                        final GlyphCodec codec = GlyphCodec.forCodePoint(point);
                        prefix[position] = codec.charFor(codec.valueOf(point) - (first + position) + second);
                        position++;
                    }
                    Logger.debug(TAG, new StringBuilder().append(new String(prefix, 0, position)).append(value).toString());
                    return value;
                }
            }
            // no matching entry: decode with the mask table
            final short mask = (short)(RandomSource.nextInt2() ^ 0x4aef);
            // Each character is the position's mask-table key XOR (mask + mask + position), added
            // to the source value. Java evaluates the additions before the XOR.
            final int[] missing = new int[20];
            final CharCursor missingCursor = new CharCursor("");
            int position = 0;
            while (missingCursor.hasMore()) {
                final int point = missingCursor.nextCodePoint();
                final GlyphCodec codec = GlyphCodec.forCodePoint(point);
                final int value = codec.valueOf(point);
                missing[position] = codec.charFor((MaskTable.KEYS[position % MaskTable.KEYS.length] ^ mask + mask + position) + value);
                position++;
            }
            Logger.debug(TAG, new String(missing, 0, position));
            return null;
        }
        Logger.debug(TAG, EncryptionLibExtra.decryptText("", (short)(RandomSource.nextInt2() ^ 0x65de)));
        return null;
    }

    public TransactionResponse getChallenge() {
        return challenge;
    }

    public String getMessage() {
        return message;
    }

    public AuthenticatorSet4 getPolicy() {
        return policy;
    }

    public void setPolicy(final AuthenticatorSet4 item) {
        policy = item;
    }

    public void setCode(final int item) {
        code = item;
    }

    public int getCode() {
        return code;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public String getLabel() {
        // Reads the app id straight from the challenge's config, so a challenge with a non-null
        // config must be set first. Otherwise this throws NullPointerException.
        return challenge.getConfig().getAppId();
    }

    public ConfigAdapter getSettings() {
        return settings;
    }
}
