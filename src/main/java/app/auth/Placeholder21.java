/*
 * Final class with only a public no-argument constructor and no state or behaviour.
 */
package app.auth;

public final class Placeholder21 {
  public Placeholder21() {
  }
}
