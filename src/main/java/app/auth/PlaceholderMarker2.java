/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package app.auth;

public class PlaceholderMarker2 {}
