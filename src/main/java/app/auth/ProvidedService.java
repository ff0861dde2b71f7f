package app.auth;

import javax.inject.Inject;

public class ProvidedService {

    @Inject
    public ProvidedService() {
    }
}
