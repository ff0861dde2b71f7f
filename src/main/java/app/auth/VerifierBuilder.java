/*
 * Abstract fluent builder: each with-method returns a builder for chaining, and build produces a
 * StatusResult from the values set.
 */
package app.auth;

public abstract class VerifierBuilder {
	public abstract VerifierBuilder withCount(int count);

	public abstract VerifierBuilder withName(String name);

	public abstract Object invoke(int id, Object... args);

	public abstract VerifierBuilder withTitle(String title);

	public abstract VerifierBuilder withLabel(String label);

	public abstract StatusResult build();
}
