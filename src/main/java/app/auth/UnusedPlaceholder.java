package app.auth;

public class UnusedPlaceholder {
}
