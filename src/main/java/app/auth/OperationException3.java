package app.auth;

public class OperationException3 extends Exception {

    private final ErrorCode errorCode;

    public OperationException3(ErrorCode errorCode, Throwable cause) {
        super(errorCode.describe(), cause);
        this.errorCode = errorCode;
    }

    public OperationException3(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public OperationException3(ErrorCode errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
