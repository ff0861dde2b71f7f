/*
 * Declares an empty class that has no fields or methods.
 */
package app.auth;

public class UnusedMarker {}
