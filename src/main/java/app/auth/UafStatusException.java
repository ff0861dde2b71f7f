/*
 * Represents a UAF client status as a FidoException: the constructor derives both the message and
 * the FIDO error code from the status and keeps the status itself. mapStatusCode holds the
 * status-to-code table, reached through toFidoErrorCode. equals compares cause and status, and
 * invoke reaches members by integer key.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.uafclient.UafStatusCode;

import java.util.Objects;

public class UafStatusException extends FidoException {

    private final UafStatusCode status;

    public UafStatusException(UafStatusCode status) {
        // buildMessage runs first among the super arguments, so a null status fails with
        // NullPointerException from requireNonNull before the mapping switch sees it.
        super(buildMessage(status), toFidoErrorCode(status));
        this.status = status;
    }

    private static String buildMessage(UafStatusCode status) {
        StringBuilder message = new StringBuilder()
                .append(HostsFileParser.decodeString("", (short) (KeyProviderC.getSeedInt() ^ 0xffffbaf6)))
                .append(toFidoErrorCode(Objects.requireNonNull(status)));
        // Decode the embedded separator text
        short key = (short) (KeyProviderB.getIntValue() ^ 0x4987);
        short step = (short) (KeyProviderB.getIntValue() ^ 0x2f46);
        int[] codePoints = new int[62];
        CharIterator iterator = new CharIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int c = iterator.nextChar();
            CharCodec codec = CharCodec.of(c);
            // Since * binds tighter than ^, position i subtracts (i * step) ^ key.
            codePoints[count] = codec.fromInt(codec.toInt(c) - (count * step ^ key));
            count++;
        }
        // The message is the prefix, the mapped error code, the separator text and the status, in
        // that order.
        return message.append(new String(codePoints, 0, count)).append(status).toString();
    }

    public static Object mapStatusCode(int key, Object ... args) {
        switch (key % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 8: {
                UafStatusCode uafStatusCode = (UafStatusCode)args[0];
                // For example REQUEST_TIMEOUT maps to USER_NOT_RESPONSIVE and UNKNOWN_AAID to
                // NO_SUITABLE_AUTHENTICATOR; any status not listed falls to UNKNOWN.
                return switch (uafStatusCode) {
                    case OK, ACCEPTED -> FidoErrorCode.NO_ERROR;
                    case REQUEST_TIMEOUT -> FidoErrorCode.USER_NOT_RESPONSIVE;
                    case FORBIDDEN, UNAUTHORIZED -> FidoErrorCode.AUTHENTICATOR_ACCESS_DENIED;
                    case NOT_FOUND, UNKNOWN_AAID, REVOKED_AUTHENTICATOR, UNACCEPTABLE_AUTHENTICATOR -> FidoErrorCode.NO_SUITABLE_AUTHENTICATOR;
                    default -> FidoErrorCode.UNKNOWN;
                };
            }
        }
        // Indices other than 8 return null, so a caller casting the result gets null back.
        return null;
    }

    private static FidoErrorCode toFidoErrorCode(UafStatusCode status) {
        // The fixed key must reduce to 8 under the runtime modulus for the table to be used.
        return (FidoErrorCode)UafStatusException.mapStatusCode(82541, status);
    }

    @Override
    public boolean equals(Object obj) {
        boolean result;
        if (this != obj) {
            if (obj instanceof UafStatusException) {
                UafStatusException other = (UafStatusException)obj;
                // Message and error code are left out of equality, while hashCode does include
                // getErrorCode().
                result = Objects.equals(this.getCause(), other.getCause()) && Objects.equals(this.status, other.getStatus());
            } else {
                result = false;
            }
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.getErrorCode(), this.status, this.getCause());
    }

    public UafStatusCode getStatus() {
        return this.status;
    }

    // Routes an operation key to the matching member
    @Override
    public Object invoke(int key, Object ... args) {
        // Unmatched indices go to the superclass with the already reduced index.
        int index = key % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (index) {
            case 547: {
                return this.equals(args[0]);
            }
            case 2: {
                return this.getStatus();
            }
            case 1168: {
                return this.hashCode();
            }
        }
        return super.invoke(index, args);
    }
}
