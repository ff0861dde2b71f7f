/*
 * Shows the login form through data binding and turns the view model's one-shot events into field
 * errors and a toast. The binding exists only between onCreateView and onDestroyView.
 * MainActivityViewModel is shared with the activity and is handed to the fragment's own view model
 * once the view exists.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import ch.admin.viam.vaccess.R
import ch.admin.viam.vaccess.databinding.LoginFragmentBinding
import ch.admin.viam.vaccess.ui.mainactivity.MainActivityViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {
    private var _binding: LoginFragmentBinding? = null
    /**
     * Non-null accessor that works only while the view exists; reading it after onDestroyView
     * throws.
     */
    private val binding get() = _binding!!

    private val viewModel: LoginFragmentViewModel by viewModels()
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.login_fragment, container, false)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the view model the shared activity view model, which it uses to start in-band
        // registration after a successful login.
        viewModel.mainActivityViewModel = mainActivityViewModel

        viewModel.inputValidationEvent.observe(viewLifecycleOwner) {
            if (it != null) {
                // One flag drives both fields: false puts an error on both username and password,
                // and true clears both.
                binding.userNameTextInputLayout.error =
                    if (it) null else getString(R.string.legacy_login_screen_error_invalid_username)
                binding.passwordTextInputLayout.error =
                    if (!it) getString(R.string.legacy_login_screen_error_invalid_password) else null
            }
        }

        viewModel.loginFailedEvent.observe(viewLifecycleOwner) {
            Toast.makeText(context, "Login Failed!", Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
