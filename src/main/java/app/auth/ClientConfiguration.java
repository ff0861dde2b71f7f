package app.auth;

public class ClientConfiguration {
}
