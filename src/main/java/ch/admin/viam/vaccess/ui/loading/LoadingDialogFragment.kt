package ch.admin.viam.vaccess.ui.loading

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import ch.admin.viam.vaccess.R

/**
 * Full screen progress indicator shown while an operation runs.
 */
class LoadingDialogFragment : DialogFragment(R.layout.loading) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
        // Only the code that showed it may dismiss it, not back or an outside tap.
        isCancelable = false
    }
}
