package app.auth;

public final class MessageStore {
    public static String message;
}
