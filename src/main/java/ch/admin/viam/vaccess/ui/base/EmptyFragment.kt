package ch.admin.viam.vaccess.ui.base

import androidx.fragment.app.Fragment
import ch.admin.viam.vaccess.R

/**
 * A blank screen, shown while the AppSDK is being initialized.
 */
class EmptyFragment : Fragment(R.layout.empty_fragment)
