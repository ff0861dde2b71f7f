/*
 * Declares a fluent builder for an operation. The callback, facet id, origin and policy setters
 * return the builder, build yields a DispatchBase, and subclasses supply a selector-based
 * dispatch.
 */
package app.auth;

public abstract class OperationBuilder11 {

    public abstract OperationBuilder11 setCallback(AppDescriptor callback);

    public abstract OperationBuilder11 setFacetId(String clientSecret);

    public abstract DispatchBase build();

    public abstract OperationBuilder11 setOrigin(String origin);

    public abstract OperationBuilder11 setPolicy(Descriptor policy);

    public abstract Object dispatch(int selector, Object... args);
}
