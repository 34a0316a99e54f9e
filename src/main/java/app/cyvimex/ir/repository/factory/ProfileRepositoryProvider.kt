/*
 * Hands the older screens an AuthRepository built over the app's sign-in API. The first provide
 * call builds one and keeps it, and later calls without fresh get that same one. A fresh
 * repository is built on each request and is never kept. In RemoteAuthData, every operation first
 * posts loading to its own LiveData, then sets the result from a coroutine on the main dispatcher.
 * A successful password check, sign-up or reset ends in login, which stores the session and then
 * loads the profile into both profile and userState.
 */
package app.cyvimex.ir.repository.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.result.Result
import app.common.result.toMessage
import app.cyvimex.ir.domain.model.ActivateResponse
import app.cyvimex.ir.domain.model.AuthResponse
import app.cyvimex.ir.domain.model.CheckCodeResponse
import app.cyvimex.ir.domain.model.User
import app.cyvimex.ir.injection.AppComponent
import app.cyvimex.ir.repository.ErrorInfo
import app.cyvimex.ir.repository.SingleLiveEvent
import app.cyvimex.ir.repository.api.AuthRepository
import app.cyvimex.ir.repository.api.Resource
import app.hosting.remote.CyvimexApiService
import auth.api.AuthApi
import auth.v2.repository.AuthV2RepositoryImpl
import image.url.ImageUrlProvider
import ir.cyvimex.remote.model.authentication.UserProfileInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import session.UserLogin

/** Builds the sign-in and profile repository of the older Java screens on the app's sign-in API. */
object ProfileRepositoryProvider {
    /**
     * Null until the first provide(component) call, then returned by every later non-fresh call;
     * fresh repositories are never stored here.
     */
    private var shared: AuthRepository? = null

    /** The application's one repository, so the screens see the same profile. */
    @JvmStatic
    fun provide(component: AppComponent): AuthRepository = shared ?: create(component).also { shared = it }

    /** With fresh, a repository of the caller's own (the sign-in flow's); else the shared one. */
    @JvmStatic
    fun provide(component: AppComponent, fresh: Boolean): AuthRepository = if (fresh) create(component) else provide(component)

    /**
     * Each call builds new service objects and a new RemoteAuthData, so two repositories built
     * here share no LiveData.
     */
    private fun create(component: AppComponent): AuthRepository {
        val app = component.component
        // The sign-in repository uses the component's Retrofit for AuthApi, its cache store, and
        // an image URL provider over its auth store.
        val auth = AuthV2RepositoryImpl(
            app.getRetrofit().create(AuthApi::class.java), app.getCacheStore(), ImageUrlProvider(app.getAuthStore())
        )
        // The same Retrofit instance also serves the profile-update API.
        return RemoteAuthData(auth, app.getRetrofit().create(CyvimexApiService::class.java))
    }
}

/**
 * The sign-in flow on the app's sign-in API: a number is checked (`ReadyForLogin`: a known number
 * signs in with its password, a new one gets a sign-up code), codes are sent and checked, and a
 * password sign-in, sign-up or reset ends in a stored session. The profile is the user's info.
 */
private class RemoteAuthData(private val auth: AuthV2RepositoryImpl, private val api: CyvimexApiService) : AuthRepository {
    /**
     * SupervisorJob keeps one failed launch from cancelling the others; the Main dispatcher allows
     * the LiveData value setter inside the coroutines.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * There is one holder per operation, and the getters below expose them read-only.
     */
    private val checkCode = MutableLiveData<Resource<CheckCodeResponse, ErrorInfo>>()
    private val signUp = MutableLiveData<Resource<AuthResponse, ErrorInfo>>()
    /**
     * Both the sign-up code and the forgot-password code report here, so the value alone doesn't
     * say which request it answers.
     */
    private val codeSent = MutableLiveData<Resource<ErrorInfo, ErrorInfo>>()
    private val signIn = MutableLiveData<Resource<AuthResponse, ErrorInfo>>()
    private val activate = MutableLiveData<Resource<ActivateResponse, ErrorInfo>>()
    private val reset = MutableLiveData<Resource<AuthResponse, ErrorInfo>>()
    /**
     * Every loadProfile result goes to both userState and profile.
     */
    private val userState = SingleLiveEvent<Resource<User, ErrorInfo>>()
    private val profile = MutableLiveData<Resource<User, ErrorInfo>>()
    private val userUpdates = SingleLiveEvent<Resource<User, ErrorInfo>>()

    override fun checkCodeResult(): LiveData<Resource<CheckCodeResponse, ErrorInfo>> = checkCode
    override fun signUpResult(): LiveData<Resource<AuthResponse, ErrorInfo>> = signUp
    override fun forgotPasswordResult(): LiveData<Resource<ErrorInfo, ErrorInfo>> = codeSent
    /**
     * This is fed by checkCode, the password sign-in.
     */
    override fun sendCodeResult(): LiveData<Resource<AuthResponse, ErrorInfo>> = signIn
    override fun activateResult(): LiveData<Resource<ActivateResponse, ErrorInfo>> = activate
    override fun resetPasswordResult(): LiveData<Resource<AuthResponse, ErrorInfo>> = reset
    override fun getUserState(): SingleLiveEvent<Resource<User, ErrorInfo>> = userState
    override fun getProfile(): LiveData<Resource<User, ErrorInfo>> = profile
    override fun getUserUpdates(): SingleLiveEvent<Resource<User, ErrorInfo>> = userUpdates

    /**
     * The loading state is set at once on the calling thread, so callers must be on the main
     * thread. The block's result later replaces it. For example, sendLoginCode gives checkCode
     * loading, then success or error.
     */
    private fun <T> post(into: MutableLiveData<Resource<T, ErrorInfo>>, block: suspend () -> Resource<T, ErrorInfo>) {
        into.value = Resource.loading()
        scope.launch { into.value = block() }
    }

    /**
     * Turns any failure into an error Resource carrying toMessage's text. T is left free so this
     * fits every holder.
     */
    private fun <T> failed(result: Result.Failure<*>): Resource<T, ErrorInfo> = Resource.error(ErrorInfo(result.error.toMessage()))

    /** Whether the number signs in (valid) or has to sign up. */
    override fun sendLoginCode(phone: String) = post(checkCode) {
        when (val result = auth.checkUser(phone)) {
            is Result.Success -> Resource.success(CheckCodeResponse(result.value.shouldSignIn))
            is Result.Failure -> failed(result)
        }
    }

    /**
     * On success the payload is ErrorInfo(null), because codeSent's success type is ErrorInfo.
     */
    override fun sendSignUpCode(phone: String) = post(codeSent) {
        when (val result = auth.sendVerificationCode(phone)) {
            is Result.Success -> Resource.success(ErrorInfo(null))
            is Result.Failure -> failed(result)
        }
    }

    override fun sendForgotPasswordCode(phone: String) = post(codeSent) {
        when (val result = auth.forgetPassword(phone)) {
            is Result.Success -> Resource.success(ErrorInfo(null))
            is Result.Failure -> failed(result)
        }
    }

    /** The password of a known number: a sign-in. */
    override fun checkCode(phone: String, code: String) = post(signIn) { login(phone, code) }

    /**
     * The arguments go in the order code, password, phone. A successful reset signs in with the
     * new password, so reset shows either the reset's error or the login result.
     */
    override fun resetPassword(phone: String, code: String, password: String) = post(reset) {
        when (val result = auth.resetPassword(code, password, phone)) {
            is Result.Success -> login(phone, password)
            is Result.Failure -> failed(result)
        }
    }

    /**
     * After a successful sign-up, this signs in with the same phone and password.
     */
    override fun signUp(phone: String, firstName: String, lastName: String, password: String, email: String) = post(signUp) {
        when (val result = auth.signUpUser(firstName, lastName, password, phone)) {
            is Result.Success -> login(phone, password)
            is Result.Failure -> failed(result)
        }
    }

    /**
     * This and activateSignUp run the same code check and report into activate.
     */
    override fun activateForgotPassword(phone: String, code: String) = activateCode(phone, code)

    override fun activateSignUp(phone: String, code: String) = activateCode(phone, code)

    /**
     * Success always carries ActivateResponse(true); a rejected code comes back as a Failure.
     */
    private fun activateCode(phone: String, code: String) = post(activate) {
        when (val result = auth.checkVerificationCode(phone, code)) {
            is Result.Success -> Resource.success(ActivateResponse(true))
            is Result.Failure -> failed(result)
        }
    }

    /** Signs in with the password and stores the session; then loads the profile. */
    private suspend fun login(phone: String, password: String): Resource<AuthResponse, ErrorInfo> =
        when (val result = auth.loginWithPassword(phone, password, null)) {
            is Result.Success -> {
                // The session is stored before the profile is fetched. The login is reported as a
                // success even when the profile load fails, because that error goes only to
                // profile and userState.
                UserLogin(auth).signIn(result.value)
                loadProfile()
                Resource.success(AuthResponse())
            }
            is Result.Failure -> failed(result)
        }

    /**
     * The User holds just the userName from the info response.
     */
    private suspend fun loadProfile() {
        val state = when (val result = auth.getUserInfo()) {
            is Result.Success -> Resource.success<User, ErrorInfo>(User(result.value.userName))
            is Result.Failure -> failed(result)
        }
        profile.value = state
        userState.value = state
    }

    /**
     * The mobile number is sent as phoneNumber.
     */
    override fun updateProfile(firstName: String, lastName: String, mobile: String, email: String) {
        update(firstName, lastName, mobile, email)
    }

    /**
     * Only the email is set; every other field is sent as null.
     */
    override fun updateEmail(email: String) {
        update(null, null, null, email)
    }

    private fun update(firstName: String?, lastName: String?, mobile: String?, email: String?) = post(userUpdates) {
        val request = UserProfileInfo.Request(
            firstName = firstName, lastName = lastName, emailAddress = email, bio = null, birthDate = null,
            nationalCode = null, gender = null, marriageStatus = null, language = null, job = null,
            emergencyPhoneNumber = null, phoneNumber = mobile, address = null, cityId = null, stateId = null,
            currentPassword = null, newPassword = null,
        )
        when (val result = api.updateUserProfile(request)) {
            is Result.Success -> {
                // A successful update reloads the profile and returns what loadProfile just
                // stored. If the reload fails, userUpdates shows that error even though the update
                // went through.
                loadProfile()
                profile.value ?: Resource.empty()
            }
            is Result.Failure -> failed(result)
        }
    }

    /**
     * Only profile is cleared; userState keeps its last value.
     */
    override fun logout() {
        auth.logout()
        profile.value = Resource.empty()
    }
}
