package app.auth;

public final class PageEnvelope {
}
