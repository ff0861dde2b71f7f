package app.auth;

public final class FieldValidator {

    static int length;

    private FieldValidator() {
    }

    public static void validateField(String value) {
        if (value == null || value.isEmpty()) {
            return;
        }
        length = value.length();
    }
}
