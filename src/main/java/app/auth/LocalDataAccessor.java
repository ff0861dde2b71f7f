package app.auth;

public class LocalDataAccessor {
}
