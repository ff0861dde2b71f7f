/*
 * Abstract fluent builder. Each with method returns the builder so calls chain, and build ends the
 * chain and yields a BuilderSource.
 */
package app.auth;

public abstract class BuilderBase {

  public abstract BuilderSource build();

  public abstract BuilderBase withAaid(String aaid);

  public abstract BuilderBase withVersion(String version);

  public abstract BuilderBase withCode(Integer number);

  public abstract Object invoke(int selector, Object... args);
}
