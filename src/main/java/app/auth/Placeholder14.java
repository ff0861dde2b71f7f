/*
 * Empty class with no members.
 */
package app.auth;

public class Placeholder14 {

}
