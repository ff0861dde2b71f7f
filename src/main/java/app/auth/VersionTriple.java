package app.auth;

import java.util.regex.Pattern;

/**
 * Three position version value.
 * The value is parsed from its String form and created to return the String
 * form.
 */
public class VersionTriple {
    public final long major;
    public final long minor;
    public final long patch;

    /**
     * Creates an instance with the supplied values
     *
     * @param major the major value
     * @param minor the minor level value
     * @param patch the final level value
     */
    public VersionTriple(long major, long minor, long patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    /**
     * Constructs instance with the members specified by the parsing of the incoming version value.
     *
     * @param versionStr version string
     *                   Missing or unparsable parts are set to 0.
     */
    public VersionTriple(String versionStr) {
        String[] parts = versionStr.split(Pattern.quote(CipherHelper2.decodeText(" ", (short) (PerpetualBase2.getIntFromBytes() ^ 0xefe44eec ^ SeedGenerator3.getSeed()))));
        long newMajor = 0L;
        long newMinor = 0L;
        long newPatch = 0L;
        if (parts.length >= 1) {
            try {
                newMajor = Long.parseLong(parts[0]);
            } catch (final NumberFormatException e) {
                // Ignored
            }
        }
        if (parts.length >= 2) {
            try {
                newMinor = Long.parseLong(parts[1]);
            } catch (final NumberFormatException e) {
                // Ignored
            }
        }

        if (parts.length >= 3) {
            try {
                newPatch = Long.parseLong(parts[2]);
            } catch (final NumberFormatException e) {
                // Ignored
            }
        }

        major = newMajor;
        minor = newMinor;
        patch = newPatch;
    }

    @Override
    public String toString() {
        String separator = StringDecryptor2.decodeText("", (short) (ShortKeyCodec.getData() ^ 0x1ff6));
        return major + separator + minor + separator + patch;
    }
}
