package app.auth;

/**
 * A supplier of information.
 */
@FunctionalInterface
public interface StringProvider {

    /**
     * Retrieves the text.
     *
     * @return text.
     */
    public String getText();
}
