/*
 * Holds one eagerly created ResultFactory5 and always returns that same instance.
 */
package app.auth;

final class InstanceHolder3 {

    private static final ResultFactory5 instance = new ResultFactory5();

    private InstanceHolder3() { }

    static ResultFactory5 instance() {
        return instance;
    }
}
