package app.auth;

/**
 * Single-method contract for supplying an AppDescriptor through getHandle.
 */
public interface ResultProvider2 {
    AppDescriptor getHandle();
}
