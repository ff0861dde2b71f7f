/*
 * A single check returning true or false that may throw OperationException3.
 */
package app.auth;

@FunctionalInterface
public interface BooleanCondition {
    boolean check() throws OperationException3;
}
