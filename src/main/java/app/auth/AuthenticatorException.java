/*
 * Checked exception that carries an AuthenticatorStatusCode, plus optional detail text and an
 * optional cause. Each constructor builds the Throwable message from the status code's code and
 * description: it uses statusMessage, or statusMessageWithDetail when detail is given.
 * Objects.requireNonNull rejects a null detail or cause wherever one is passed. A null status code
 * already fails inside the message helpers, because they call statusCode.code() before the field
 * check runs.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import java.util.Objects;

public class AuthenticatorException extends Exception {
    private static final long serialVersionUID = -7756778492502393553L;

    /**
     * Non-null in every instance; equals compares it together with the stored cause.
     */
    private final AuthenticatorStatusCode statusCode;
    /**
     * Held next to Throwable's own cause because equals compares this field, while hashCode reads
     * getCause() instead; null for the constructors without a cause.
     */
    private final Throwable cause;
    /**
     * Null unless a constructor taking detail was used; getDetail exposes it as an Optional.
     */
    private final String detail;

    public Object dispatch(int opCode, Object... args) {
        return null;
    }

    public AuthenticatorException(final AuthenticatorStatusCode statusCode) {
        super(statusMessage(statusCode));
        this.statusCode = Objects.requireNonNull(statusCode);
        cause = null;
        detail = null;
    }

    public AuthenticatorException(final AuthenticatorStatusCode statusCode,
                                  final String detail) {
        super(statusMessageWithDetail(statusCode, detail));
        this.statusCode = Objects.requireNonNull(statusCode);
        this.detail = Objects.requireNonNull(detail);
        cause = null;
    }

    public AuthenticatorException(final AuthenticatorStatusCode statusCode,
                                  final String detail,
                                  final Throwable cause) {
        super(statusMessageWithDetail(statusCode, detail), cause);
        this.statusCode = Objects.requireNonNull(statusCode);
        this.cause = Objects.requireNonNull(cause);
        this.detail = Objects.requireNonNull(detail);
    }

    public AuthenticatorException(final AuthenticatorStatusCode statusCode,
                                  final Throwable cause) {
        super(statusMessage(statusCode), cause);
        this.statusCode = Objects.requireNonNull(statusCode);
        this.cause = Objects.requireNonNull(cause);
        detail = null;
    }

    public AuthenticatorStatusCode getStatusCode() {
        return statusCode;
    }

    /**
     * Wraps the possibly null field, so callers get an empty Optional from the status-only and
     * cause-only constructors.
     */
    public Optional<String> getDetail() {
        return Optional.ofNullable(detail);
    }

    /**
     * The result always starts with statusMessage's output, then has the decoded text produced by
     * the loop, and ends with the detail.
     */
    private static String statusMessageWithDetail(final AuthenticatorStatusCode statusCode, final String detail) {
        StringBuilder builder = new StringBuilder().append(statusMessage(statusCode));
        short key = (short) (KeySeedAlpha.value() ^ 0xffffd4df);
        short step = (short) (KeySeedAlpha.value() ^ 0xffffec36);
        // Decodes the encoded text placed between the status message and the detail.
        int[] codePoints = new int[25];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        // Each code point's index in its GlyphCodec is lowered by index * step XOR key, so the
        // shift changes with position; the buffer holds at most 25 code points.
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            codePoints[index] = codec.fromIndex(codec.toIndex(codePoint) - (index * step ^ key));
            index++;
        }
        return builder.append(new String(codePoints, 0, index)).append(detail).toString();
    }

    /**
     * Builds, in order: the decoded prefix, the status code's code, decoded separator text, and
     * the status code's description.
     */
    private static String statusMessage(final AuthenticatorStatusCode statusCode) {
        StringBuilder builder = new StringBuilder();
        short key = (short) (KeySeedBeta.value() ^ 0x6528);
        short step = (short) (KeySeedBeta.value() ^ 0x2ebe);
        // Decodes the encoded prefix of the status message.
        int[] codePoints = new int[12];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Here the position-dependent value is added to the codec index, the opposite sign
            // from statusMessageWithDetail; the buffer holds 12 code points.
            codePoints[index] = codec.fromIndex((index * step ^ key) + codec.toIndex(codePoint));
            index++;
        }
        return builder.append(new String(codePoints, 0, index)).append(statusCode.code())
                .append(StringDecoderAlpha.decode("", (short) (KeySeedGamma.value() ^ 0x28d9)))
                .append(statusCode.description()).toString();
    }

    /**
     * Only the status code and the stored cause take part; detail is not compared.
     */
    @Override
    public boolean equals(final Object other) {
        if (other == this) return true;
        else if (other instanceof AuthenticatorException) {
            final AuthenticatorException castOther = (AuthenticatorException) other;
            return Objects.equals(statusCode, castOther.getStatusCode())
                    && Objects.equals(cause, castOther.cause);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mixes statusCode, Throwable.getCause() and detail.
        return Objects.hash(statusCode, getCause(), detail);
    }
}
