/*
 * Declares a class with no members beyond a no-argument constructor.
 */
package app.auth;

public class EmptyHolderB {

    public EmptyHolderB() {
    }
}
