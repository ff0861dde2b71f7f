/*
 * Adapts AuthenticatorProcessor.toFailure to the Mapper interface by casting the incoming object
 * to Exception.
 */
package app.auth;

public final class ErrorMappingAdapter implements Mapper {
    public final AuthenticatorProcessor translator;

    public ErrorMappingAdapter(AuthenticatorProcessor translator) {
        this.translator = translator;
    }

    @Override
    public final Object apply(Object error) {
        // A non-Exception argument throws ClassCastException here.
        return translator.toFailure((Exception) error);
    }
}
