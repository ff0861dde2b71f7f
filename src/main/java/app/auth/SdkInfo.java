/*
 * Final class with no members and no behaviour of its own.
 */
package app.auth;

public final class SdkInfo {
}
