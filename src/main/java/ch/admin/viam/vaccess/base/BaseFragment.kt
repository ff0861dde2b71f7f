package ch.admin.viam.vaccess.base

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Base of the app's screens: applies the screen's [ToolbarConfiguration] and routes the back
 * button to [onBackClicked].
 */
abstract class BaseFragment : Fragment {
    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    open fun getToolbarConfiguration(): ToolbarConfiguration = ToolbarConfiguration.STANDARD_TOOLBAR

    /**
     * The action run on back; null keeps the default back navigation.
     */
    open fun onBackClicked(): (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBackClicked()?.let { action ->
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { action() }
        }
    }

    override fun onResume() {
        super.onResume()
        val actionBar = (activity as? AppCompatActivity)?.supportActionBar ?: return
        when (getToolbarConfiguration()) {
            ToolbarConfiguration.NO_TOOLBAR -> actionBar.hide()
            ToolbarConfiguration.STANDARD_TOOLBAR -> actionBar.show()
            ToolbarConfiguration.TOOLBAR_WITH_HOME_AS_UP -> {
                actionBar.show()
                actionBar.setDisplayHomeAsUpEnabled(true)
            }
        }
    }
}
