package app.auth;

/**
 * Builder for operation state that can be passed to operation creation.
 */
public abstract class SessionBuilder3 {

    /**
     * Sets the aaid associated with this operation.
     * @param aaid AAID.
     * @return self.
     */
    public abstract SessionBuilder3 setAaid(String aaid);

    /**
     * Sets the parameters related to the operation.
     * @param authKey Given parameters.
     * @return self.
     */
    public abstract SessionBuilder3 setOptions(AuthKey authKey);

    /**
     * Sets the name.
     * @param name Name.
     * @return self.
     */
    public abstract SessionBuilder3 setName(String name);

    /**
     * Creates the object using the given parameters.
     * @return Built object.
     */
    public abstract PayloadAdapter build();
}
