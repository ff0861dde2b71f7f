package app.auth;

public final class NoticeKeySource {
    public static int seed() {
        return 0;
    }
}
