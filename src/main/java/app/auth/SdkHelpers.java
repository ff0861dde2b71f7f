/*
 * An empty final class with no members and no behaviour.
 */
package app.auth;

public final class SdkHelpers {}
