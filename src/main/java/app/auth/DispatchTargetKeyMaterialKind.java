package app.auth;

public enum DispatchTargetKeyMaterialKind {
}
