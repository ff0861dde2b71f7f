/*
 * Empty marker class with no fields or methods of its own.
 */
package app.auth;

public class EnvelopeMarker {
}
