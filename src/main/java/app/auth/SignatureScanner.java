package app.auth;

public final class SignatureScanner {

    private SignatureScanner() {
    }

    public static void performScan() {
    }
}
