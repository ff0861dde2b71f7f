/*
 * Mapper returning an AssertionScheme's assertion; any other input throws ClassCastException.
 */
package app.auth;

public final class ResultExtractor implements Mapper {
  @Override
  public final Object apply(Object response) {
    return ((AssertionScheme) response).getAssertion();
  }
}
