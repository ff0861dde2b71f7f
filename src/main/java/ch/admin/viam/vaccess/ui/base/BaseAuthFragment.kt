package ch.admin.viam.vaccess.ui.base

import androidx.annotation.LayoutRes
import ch.admin.viam.vaccess.base.BaseFragment

/**
 * Base of the screens shown while an authentication operation runs.
 */
abstract class BaseAuthFragment(@LayoutRes contentLayoutId: Int) : BaseFragment(contentLayoutId)
