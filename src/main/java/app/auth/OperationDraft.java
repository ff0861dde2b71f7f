/*
 * Abstract fluent builder that takes a title and a description, then builds a RequestPayload. It
 * also exposes an opcode-driven dispatch entry.
 */
package app.auth;

public abstract class OperationDraft {

    public abstract OperationDraft withTitle(final String title);

    public abstract OperationDraft withDescription(final String description);

    public abstract RequestPayload build();

    public abstract Object dispatch(int opcode, Object... args);
}
