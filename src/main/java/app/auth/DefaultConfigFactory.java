/*
 * Static factory whose create call returns a new AppComponentBuilder, typed as
 * ClientComponentBuilder, each time.
 */
package app.auth;

public final class DefaultConfigFactory {

  private DefaultConfigFactory() {
    // no instance
  }

  public static ClientComponentBuilder create() {
    return new AppComponentBuilder();
  }
}
