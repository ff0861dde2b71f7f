/*
 * Runs one round of a password change as a pending operation, submitting the two passwords the
 * waiter collected to the service's status repository. On a recoverable failure it starts a fresh
 * round whose context carries the returned protection status and error. The wait before that round
 * is derived from the current protection status.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordAuthenticatorProtectionStatus;
import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeContext;
import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeRecoverableError;
import ch.nevis.mobile.sdk.api.operation.password.PasswordChanger;

import lombok.SneakyThrows;

class PasswordChangeOperation
    extends PendingOperation<PasswordChangeHandlerImpl, PasswordChangeContext> {
  final PasswordAuthenticator service;

  final PasswordChanger changer;

  PasswordChangeOperation(
      final PasswordAuthenticator service,
      final String operationId,
      final PasswordChangeHandlerImpl handler,
      final PasswordChangeContext context,
      final ExecutorHook runner,
      final TaskRunner store,
      final PasswordChanger changer) {
    super(operationId, handler, context, runner, store);
    this.service = service;
    this.changer = changer;
  }

  @Override
  protected AuthenticatorResult2 fetchResult() throws AuthenticatorException {
    // Both passwords are read from the waiter as char arrays in the order collected; the changer's
    // policy and the inherited next step are passed along for the repository to apply.
    return PasswordAuthenticator.accessStatusRepository(service)
        .changeSecret(
            operationId,
            (char[]) waiter.getFirstPassword().get(),
            (char[]) waiter.getSecondPassword().get(),
            changer.passwordPolicy(),
            super.next);
  }

  @Override
  protected boolean isCancelled() {
    return waiter.isCancelled();
  }

  @Override
  protected long getTimeout() {
    // The delay is in nanoseconds and depends on the protection status of the context this round
    // was created with.
    return service.computeDelayNanos(
        context.authenticatorProtectionStatus(), PasswordAuthenticator.accessContextProvider(service));
  }

  @Override
  @SneakyThrows
  protected PendingOperation<PasswordChangeHandlerImpl, PasswordChangeContext> onFailure(
      final AuthenticatorErrorException exception) {
    // The payload must be a protection status and the recoverable error a
    // PasswordChangeRecoverableError, or the casts throw ClassCastException; @SneakyThrows lets
    // checked exceptions from starting the new round propagate undeclared.
    return PasswordAuthenticator.accessStartChange(
        service,
        operationId,
        changer,
        PasswordAuthenticator.newChangeContext(
            operationId,
            (PasswordAuthenticatorProtectionStatus) exception.getPayload(),
            (PasswordChangeRecoverableError) exception.getRecoverableError()));
  }

  @Override
  protected void onCancel() {
    // Gives the current context and waiter back to the changer instead of submitting anything.
    changer.changePassword(context, waiter);
  }
}
