package app.auth;

final public class EmptyMarker2 {
}
