/*
 * Collects a username and password, checks that both are non-empty, and only then sends them to
 * LoginService with itself as the response delegate. The credentials live in one immutable
 * PasswordAuthentication, which each setter replaces. Failures and responses without an extId
 * reach the fragment as SingleLiveEvents raised through the main looper handler. A response with
 * an extId starts in-band registration on mainActivityViewModel.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.login

import ch.admin.viam.vaccess.base.BaseViewModel
import ch.admin.viam.vaccess.fidosdk.factories.HandlerFactory
import ch.admin.viam.vaccess.network.NetworkResponseDelegate
import ch.admin.viam.vaccess.services.login.LoginResponse
import ch.admin.viam.vaccess.services.login.LoginService
import ch.admin.viam.vaccess.ui.mainactivity.MainActivityViewModel
import ch.admin.viam.vaccess.util.SingleLiveEvent
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.net.PasswordAuthentication
import javax.inject.Inject
import okhttp3.Headers

/**
 * ViewModel of the [LoginFragment]
 */
class LoginFragmentViewModel @Inject constructor(
    private val handlerFactory: HandlerFactory,
    private val gson: Gson,
    private val loginService: LoginService,
) : BaseViewModel(), NetworkResponseDelegate {

    /**
     * The fragment assigns this in onViewCreated; while it is null, the safe call drops a
     * successful response.
     */
    var mainActivityViewModel: MainActivityViewModel? = null
    private val _loginFailedEvent = SingleLiveEvent<Void>()
    /**
     * Starts with an empty name and a zero-length password, so validation fails until both setters
     * receive non-empty values.
     */
    private var _passwordAuthentication: PasswordAuthentication =
        PasswordAuthentication("", CharArray(0))
    private val _inputValidationEvent = SingleLiveEvent<Boolean>()

    var userName: String
        get() = _passwordAuthentication.userName
        set(value) {
            // Each edit builds a new PasswordAuthentication that keeps the other field's current
            // value.
            _passwordAuthentication =
                PasswordAuthentication(value, _passwordAuthentication.password)
        }
    var password: String
        get() = String(_passwordAuthentication.password)
        set(value) {
            _passwordAuthentication =
                PasswordAuthentication(_passwordAuthentication.userName, value.toCharArray())
        }
    val loginFailedEvent get() = _loginFailedEvent
    val inputValidationEvent get() = _inputValidationEvent

    /**
     * True only when both fields are non-empty; for example, the name "a" with an empty password
     * gives false.
     */
    private fun isUsernameAndPasswordValid() =
        !(_passwordAuthentication.userName == null
                || _passwordAuthentication.userName.isEmpty()
                || _passwordAuthentication.password == null
                || _passwordAuthentication.password.isEmpty()
                )

    /**
     * When the login button is clicked, this method will be called
     */
    fun onLoginButtonClicked() {
        // Posted before any request so the fragment can set or clear field errors whether or not
        // login goes ahead.
        _inputValidationEvent.postValue(isUsernameAndPasswordValid())
        if (isUsernameAndPasswordValid()) {
            loginService.loginUser(_passwordAuthentication, this)
        }
    }

    /**
     * Callback for whenever loginService encounters an error
     */
    override fun onRequestFailure(message: String?, code: Int) {
        handlerFactory.getMainLooperHandler().post {
            _loginFailedEvent.postValue(null)
        }
    }

    /**
     * Callback for whenever loginService gets a successful response
     */
    override fun onRequestSuccess(response: String?, code: Int, headers: Headers?) {
        val userId = getExtIdFromResponse(gson, response)
        // A null or empty extId, including one from malformed JSON, is reported as a failed login
        // rather than registered.
        if (!userId.isNullOrEmpty()) {
            mainActivityViewModel?.doInBandRegistration(userId)
        } else {
            handlerFactory.getMainLooperHandler().post {
                _loginFailedEvent.call()
            }
        }
    }

    /**
     * Retrieves the extId from the server's response
     */
    private fun getExtIdFromResponse(gson: Gson, response: String?): String? {
        return try {
            // Only JsonSyntaxException is caught; a null or empty response yields a null result,
            // so extId is read with a safe call and comes back null.
            gson.fromJson(response, LoginResponse::class.java)?.extId
        } catch (e: JsonSyntaxException) {
            null
        }
    }
}
