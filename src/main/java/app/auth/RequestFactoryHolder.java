package app.auth;

final class RequestFactoryHolder {
    private static final RequestFactory INSTANCE = new RequestFactory();

    private RequestFactoryHolder() {
    }

    static RequestFactory getInstance() {
        return INSTANCE;
    }
}
