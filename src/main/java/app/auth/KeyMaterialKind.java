package app.auth;

public enum KeyMaterialKind {
}
