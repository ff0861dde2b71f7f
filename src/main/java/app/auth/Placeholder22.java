/*
 * Declares an empty public class in app.auth that has no members.
 */
package app.auth;

public class Placeholder22 {

}
