package app.auth;

import ch.nevis.mobile.sdk.operation.outofband.OutOfBandErrorCode;

import java.util.Objects;

public class OutOfBandException extends Exception {

    private final OutOfBandErrorCode errorCode;

    public OutOfBandException(OutOfBandErrorCode errorCode) {
        super(errorCode.toString());
        this.errorCode = Objects.requireNonNull(errorCode);
    }

    public OutOfBandException(OutOfBandErrorCode errorCode, Throwable cause) {
        super(errorCode.toString(), cause);
        this.errorCode = Objects.requireNonNull(errorCode);
    }

    public OutOfBandException(String message, OutOfBandErrorCode errorCode, Throwable cause) {
        super(message, cause);
        this.errorCode = Objects.requireNonNull(errorCode);
    }

    public OutOfBandErrorCode getErrorCode() {
        return errorCode;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        OutOfBandException that = (OutOfBandException) other;
        return errorCode == that.errorCode && Objects.equals(getCause(), that.getCause());
    }

    @Override
    public int hashCode() {
        return Objects.hash(errorCode, getCause());
    }

    public Object dispatch(int code, Object... args) {
        return null;
    }
}
