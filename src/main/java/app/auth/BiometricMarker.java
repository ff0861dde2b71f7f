package app.auth;

/**
 * Marker-Interface.
 */
public interface BiometricMarker {
}
