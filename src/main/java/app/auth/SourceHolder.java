package app.auth;

public class SourceHolder {
    public static String source = "";
}
