package app.auth;

public class SdkStorage {
}
