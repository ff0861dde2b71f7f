/*
 * Declares an empty public class with no declared members.
 */
package app.auth;

public class DeviceLockHelper {}
