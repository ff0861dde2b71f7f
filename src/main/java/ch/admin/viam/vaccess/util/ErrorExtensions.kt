/*
 * Null-safe checks of FIDO error codes on an OperationError; a null error always yields false.
 */
package ch.admin.viam.vaccess.util

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode
import ch.nevis.mobile.sdk.api.operation.OperationError

/**
 * USER_LOCKOUT counts here only with aaid "F1D0#0001"; the same code under another aaid, or a null
 * aaid, gives false.
 */
fun OperationError?.isPinLockout(aaid: String?): Boolean = this != null && aaid == "F1D0#0001" &&
        FidoErrorCode.USER_LOCKOUT == errorCode()

fun OperationError?.isPasswordLockout(aaid: String?): Boolean = this != null && aaid == "F1D0#0005" &&
        FidoErrorCode.USER_LOCKOUT == errorCode()

fun OperationError?.isUserCanceled(): Boolean = this != null && errorCode() == FidoErrorCode.USER_CANCELED

fun OperationError?.areKeysInvalidated(): Boolean = this != null && errorCode() ==
        FidoErrorCode.KEY_DISAPPEARED_PERMANENTLY

/**
 * True for either lockout or for permanently lost keys; user cancellation is not included.
 */
fun OperationError?.isAuthenticatorInvalidated(aaid: String?): Boolean =
    isPinLockout(aaid) || isPasswordLockout(aaid) || areKeysInvalidated()
