package app.auth;

public class RecordFormatException extends IllegalArgumentException {

    public RecordFormatException(String message) {
        super(message);
    }
}
