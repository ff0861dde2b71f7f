package app.auth;

public enum ActionKey {
}
