package app.auth;

public interface StepHandler {
    void onSuccess() throws ConfigurationException;

    void onCancel() throws ConfigurationException;

    void onError(String message) throws ConfigurationException;
}
