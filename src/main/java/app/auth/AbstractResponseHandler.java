/*
 * Abstract handler whose invoke passes selector and arguments unchanged to ErrorResultBuilder.
 */
package app.auth;

public abstract class AbstractResponseHandler extends ErrorResultBuilder<OperationErrorBase> {
    @Override
    public Object invoke(int n, Object... args) {
        return super.invoke(n, args);
    }
}
