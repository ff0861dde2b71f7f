/*
 * Abstract builder that takes a name and builds a JsonModel2.
 */
package app.auth;

public abstract class ResultBuilder {
    public abstract JsonModel2 build();

    public abstract ResultBuilder withName(String name);
    public abstract Object dispatch(int opcode, Object... args);
}
