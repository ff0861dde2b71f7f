package ch.admin.viam.vaccess.base

import android.os.Bundle

/**
 * Base fragment for transaction confirmation screens. Reads the transaction data passed in the
 * arguments under [TRANSACTION_DATA_ARG_KEY].
 */
abstract class BaseTransactionConfirmationFragment : BaseFragment() {

    protected var transactionConfirmationData: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments or without the key, the field stays null; a key present with a
        // non-string value also yields null.
        arguments?.let {
            if (it.containsKey(TRANSACTION_DATA_ARG_KEY)) {
                transactionConfirmationData = arguments!!.getString(TRANSACTION_DATA_ARG_KEY)
            }
        }
    }

    companion object {
        const val TRANSACTION_DATA_ARG_KEY = "TRANSACTION_DATA_ARG_KEY"
    }
}
