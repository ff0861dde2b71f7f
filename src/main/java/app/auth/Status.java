package app.auth;

public final class Status {
    public static int counter;
}
