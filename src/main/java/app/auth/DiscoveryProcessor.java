package app.auth;

public class DiscoveryProcessor {
}
