/*
 * Empty class with no members, usable only as a type.
 */
package app.auth;

public class Marker4 {
}
