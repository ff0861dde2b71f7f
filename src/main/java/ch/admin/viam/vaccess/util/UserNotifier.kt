package ch.admin.viam.vaccess.util

/**
 * Used to notify the user of different information depending on the result of an operation.
 */
interface UserNotifier {
    /**
     * Using this method will notify the user that the operation succeeded.
     */
    fun success()

    /**
     * Using this method will notify the user that the operation failed.
     */
    fun error()
}
