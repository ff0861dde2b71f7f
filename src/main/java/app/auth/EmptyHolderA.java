/*
 * Declares a stateless class with only a public no-argument constructor.
 */
package app.auth;

public class EmptyHolderA {
    public EmptyHolderA() {}
}
