package app.auth;

@FunctionalInterface
interface OperationHandler3 {

  /**
   * Handles the given request on the given device.
   *
   * @param device the device on which the request is executed.
   * @param request the request.
   * @return an AuthResult with the response.
   */
  AuthResult handle(BiometricDevice device, TlvNode request) throws AsmException3;
}
