/*
 * Runs each sign-in step's view model against the API rule with a real Retrofit client. Each step
 * is fed the values the previous step emitted and the last code the API issued for the number. A
 * test builds a fresh AuthV2RepositoryImpl, sends events and awaits the first effect or event with
 * a 10 s timeout. State fields are asserted directly wherever a step sets them synchronously. Main
 * is an UnconfinedTestDispatcher for each test, every code step's scope is cancelled afterwards,
 * and a successful sign-in is checked through hasAccessToken.
 */
package auth.v2.flow

import H7.OtpEffect
import H7.OtpEvent
import H7.SingUpOtpViewModel
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.auth.ui.RegistrationEvent
import app.auth.ui.SignUpStatus
import app.auth.ui.SignUpViewModel
import app.analytics.AnalyticsTracker
import app.common.result.AppOptions
import app.common.result.ErrorDetails
import app.common.result.Result
import app.config.AppConfigHolder
import app.network.UserInfoProvider
import app.network.UserManager
import app.options.AppOptionsImpl
import app.remote.network.EitherCallAdapterFactory
import app.validation.NameValidator
import app.validation.PasswordValidator
import app.userinfo.UserInfo
import auth.api.AuthApi
import auth.forgetpassword.ForgetPasswordOtpEvent
import auth.forgetpassword.ForgetPasswordOtpResult
import auth.forgetpassword.ForgetPasswordOtpViewModel
import auth.v2.domain.AuthRepository
import auth.v2.repository.AuthV2RepositoryImpl
import checkphone.CheckPhoneEvent
import checkphone.CheckPhoneEvent2
import checkphone.CheckPhoneNumberViewModel
import com.squareup.moshi.Moshi
import holder2.ValueHolder
import image.url.ImageUrlProvider
import ir.cyvimex.auth_v2.validation.PhoneValidator
import ir.cyvimex.auth_v2.validation.PhoneValidator2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import login.enterpassword.EnterPasswordEffect
import login.enterpassword.EnterPasswordEvent
import login.enterpassword.EnterPasswordViewModel
import login.ui.LoginEvent
import login.ui.LoginOtpViewModel
import login.ui.LoginResult
import login.ui.OnResendLambda
import auth.usecase.CheckVerificationCodeUseCase
import auth.usecase.GetUserInfoUseCase
import auth.usecase.LoginUseCase
import auth.usecase.RequestOtpUseCase
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import session.OtpCodeSender
import session.RepositoryOwner
import session.UserLogin
import session.UserManagerHolder
import stubs.server.ApiStandInRule

/** The sign-in flow's steps as AuthNavigation.buildNavGraph joins them, against the API stand-in. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class SignInFlowTest {
    @get:Rule val api = ApiStandInRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A number the API does not know, which sends the phone step to sign-up rather than to the
     * password.
     */
    private val newPhone = "09127654321"
    /**
     * One provider is shared by the steps, the UserManager and the client's interceptor, so a
     * token saved through it is seen by all of them.
     */
    private val users by lazy { UserInfoProvider(app) }

    /**
     * Launches on Main run at once on the calling thread until their first suspension, so state
     * changes are visible right after onEvent. Its scheduler also drives virtual time in the
     * countdown test.
     */
    private val main = UnconfinedTestDispatcher()
    @Before fun setUp() = Dispatchers.setMain(main)
    // The code steps collect the SMS receiver's codes for as long as their scope lives: end it, so
    // that no later test's code goes to them.
    private val codeSteps = mutableListOf<androidx.lifecycle.ViewModel>()

    @After fun tearDown() {
        codeSteps.forEach { it.viewModelScope.cancel() }
        Dispatchers.resetMain()
    }

    @Test
    fun aNewNumberGoesFromThePhoneStepToTheCodeTheApiSent() = runBlocking {
        val repository = repository()
        val phoneStep = CheckPhoneNumberViewModel(PhoneValidator2(), ValueHolder(repository))
        phoneStep.onEvent(CheckPhoneEvent.PhoneNumberChanged(newPhone))
        phoneStep.onEvent(CheckPhoneEvent.Submit)
        // The cast fails the test if the phone step navigates anywhere else.
        val next = withTimeout(10_000) { phoneStep.events.first() } as CheckPhoneEvent2.NavigateToSignUpEnterOtp
        assertEquals(newPhone, next.phoneNumber)
        // The API returned an expiry, which the code step is given next.
        assertTrue(next.expirationTime > 0)

        val codeStep = SingUpOtpViewModel(PhoneValidator(), ValueHolder(repository), UserManagerHolder(repository)).also { codeSteps += it }
        codeStep.onEvent(OtpEvent.SetPhoneNumberAndExpirationTime(next.phoneNumber, next.expirationTime))
        // Uses the code the API last issued for the number; the !! fails if none was issued.
        codeStep.onEvent(OtpEvent.OtpTextChange(api.standIn.lastCode(newPhone)!!))
        codeStep.onEvent(OtpEvent.SubmitCodeClicked)
        assertEquals(OtpEffect.VerificationSucceeded, withTimeout(10_000) { codeStep.effects.first() })

        val userInfoStep = SignUpViewModel(NameValidator(), PasswordValidator(), RepositoryOwner(repository),
            RepositoryOwner(repository), UserLogin(repository), RepositoryOwner(repository), users)
        userInfoStep.onEvent(RegistrationEvent.NameChanged("Sara"))
        userInfoStep.onEvent(RegistrationEvent.LastNameChanged("Karimi"))
        userInfoStep.onEvent(RegistrationEvent.PasswordChanged("guest-pass-9"))
        userInfoStep.onEvent(RegistrationEvent.RepeatedPasswordChanged("guest-pass-9"))
        // With a verified number and a matching password and repeat, Submit registers the user.
        userInfoStep.onEvent(RegistrationEvent.Submit(newPhone))
        assertEquals(SignUpStatus.Authenticated, withTimeout(10_000) { userInfoStep.effectFlow.first() })
        // The token saved through users is what the interceptor sends from now on.
        assertTrue(users.hasAccessToken())
    }

    @Test
    fun aKnownNumberGoesFromThePhoneStepToThePasswordAndSignsInWithTheCode() = runBlocking {
        val repository = repository()
        val phoneStep = CheckPhoneNumberViewModel(PhoneValidator2(), ValueHolder(repository))
        phoneStep.onEvent(CheckPhoneEvent.PhoneNumberChanged("09120000001"))
        phoneStep.onEvent(CheckPhoneEvent.Submit)
        // 09120000001 is a known user, so the step asks for the password.
        val next = withTimeout(10_000) { phoneStep.events.first() } as CheckPhoneEvent2.NavigateToEnterPassword

        val passwordStep = EnterPasswordViewModel(PasswordValidator(), RepositoryOwner(repository),
            UserLogin(repository), RepositoryOwner(repository), users)
        passwordStep.onEvent(EnterPasswordEvent.Submit(next.phoneNumber, "wrong-pass"))
        // A wrong password gives Failure and saves no token.
        assertTrue(withTimeout(10_000) { passwordStep.eventFlow.first() } is EnterPasswordEffect.Failure)
        assertTrue(!users.hasAccessToken())

        // "Log in with a one-time code": the code step asks for a code, then signs in with it.
        val codeStep = LoginOtpViewModel(PhoneValidator(), RequestOtpUseCase(repository), CheckVerificationCodeUseCase(repository),
            LoginUseCase(repository), UserLogin(repository), GetUserInfoUseCase(repository), users).also { codeSteps += it }
        // With expiration 0, Submit answers Finished, after which a code for the number can be
        // read.
        codeStep.onEvent(LoginEvent.SetPhoneNumberAndExpirationTime(next.phoneNumber, 0))
        codeStep.onEvent(LoginEvent.Submit)
        assertEquals(LoginResult.Finished, withTimeout(10_000) { codeStep.effectFlow.first() })
        codeStep.onEvent(LoginEvent.OtpTextChange(api.standIn.lastCode(next.phoneNumber)!!))
        // Resend acts as the step's next action here: with a code typed, it checks the code and
        // signs in, ending in Idle.
        codeStep.onEvent(LoginEvent.Resend)
        assertEquals(LoginResult.Idle, withTimeout(10_000) { codeStep.effectFlow.first() })
        assertTrue(users.hasAccessToken())
    }

    @Test
    fun aCodeSignInWhoseUserInfoThrowsShowsAFailure() = runBlocking {
        val repository = repository()
        // Delegates everything to the real repository except getUserInfo, which throws.
        val throwing = object : AuthRepository by repository {
            override suspend fun getUserInfo(): Result<UserInfo> = throw java.io.IOException("connection reset")
        }
        // Only GetUserInfoUseCase gets the throwing repository; the other use cases talk to the
        // API as usual.
        val codeStep = LoginOtpViewModel(PhoneValidator(), RequestOtpUseCase(repository), CheckVerificationCodeUseCase(repository),
            LoginUseCase(repository), UserLogin(repository), GetUserInfoUseCase(throwing), users).also { codeSteps += it }
        // Called before lastCode is read below; the !! there fails if no code exists for the
        // number.
        repository.checkUser("09120000001")
        codeStep.onEvent(LoginEvent.SetPhoneNumberAndExpirationTime("09120000001", 0))
        codeStep.onEvent(LoginEvent.OtpTextChange(api.standIn.lastCode("09120000001")!!))
        codeStep.onEvent(LoginEvent.Resend)
        // The IOException ends as a LoginResult.Failure effect rather than escaping the step.
        assertTrue(withTimeout(10_000) { codeStep.effectFlow.first() } is LoginResult.Failure)
    }

    @Test
    fun theForgottenPasswordCodeStepSaysTheCodeWasSentAndCountsDown() = runBlocking {
        val repository = repository()
        val codeStep = ForgetPasswordOtpViewModel(PhoneValidator(), UserManagerHolder(repository), OtpCodeSender(repository)).also { codeSteps += it }
        codeStep.onEvent(ForgetPasswordOtpEvent.SetPhoneNumber("09120000001"))
        codeStep.onEvent(ForgetPasswordOtpEvent.SubmitClick)
        // SubmitClick asks the API for a code and, on CodeSent, leaves a positive countdown in
        // state.
        assertEquals(ForgetPasswordOtpResult.CodeSent, withTimeout(10_000) { codeStep.eventFlow.first() })
        assertTrue(codeStep.state.value.expirationTime > 0)
    }

    @Test
    fun theForgottenPasswordCodeStepShowsLoadingWhileTheCodeIsChecked() = runBlocking {
        val repository = repository()
        // The repository asks for the code directly, so the step only has to verify it.
        repository.forgetPassword("09120000001")
        val codeStep = ForgetPasswordOtpViewModel(PhoneValidator(), UserManagerHolder(repository), OtpCodeSender(repository)).also { codeSteps += it }
        codeStep.onEvent(ForgetPasswordOtpEvent.SetPhoneNumber("09120000001"))
        codeStep.onEvent(ForgetPasswordOtpEvent.OtpTextChange(api.standIn.lastCode("09120000001")!!))
        codeStep.onEvent(ForgetPasswordOtpEvent.VerifyClick)
        // Read right after VerifyClick: with the unconfined Main, the check has begun and set
        // loading before it suspends on the network.
        assertTrue(codeStep.state.value.showLoading)
        assertTrue(withTimeout(10_000) { codeStep.eventFlow.first() } is ForgetPasswordOtpResult.NavigateToChangePassword)
    }

    @Test
    fun theCodeStepsNextActionChecksTheCodeBeforeSigningIn() {
        val repository = repository()
        val codeStep = LoginOtpViewModel(PhoneValidator(), RequestOtpUseCase(repository), CheckVerificationCodeUseCase(repository),
            LoginUseCase(repository), UserLogin(repository), GetUserInfoUseCase(repository), users).also { codeSteps += it }
        // A blank code: the next action shows the empty-code error.
        OnResendLambda(codeStep)()
        // asString(app) resolves the error text, and any non-empty text counts.
        assertTrue(codeStep.uiState.value.otpCodeError.asString(app).isNotEmpty())
    }

    @Test
    fun aCodeResentAsTheTimeRunsOutCountsDownOneSecondASecond() = runBlocking {
        val repository = repository()
        val codeStep = SingUpOtpViewModel(PhoneValidator(), ValueHolder(repository), UserManagerHolder(repository)).also { codeSteps += it }
        // The last second: the countdown shows 0 and waits out that second.
        codeStep.onEvent(OtpEvent.SetPhoneNumberAndExpirationTime(newPhone, 1))
        // Resend answers CodeSent, and the countdown then restarts from the new expiry, which the
        // next line awaits.
        codeStep.onEvent(OtpEvent.ResendCodeClicked)
        assertEquals(OtpEffect.CodeSent, withTimeout(10_000) { codeStep.effects.first() })
        withTimeout(10_000) { codeStep.state.first { it.expirationTime > 0 } }
        Thread.sleep(500)
        val left = codeStep.state.value.expirationTime
        // 1,500 ms of virtual time passes exactly one whole second. For example, from 120 left,
        // one tick reaches 119 at 1,000 ms, and the next would need 2,000 ms.
        main.scheduler.advanceTimeBy(1_500)
        assertEquals(left - 1, codeStep.state.value.expirationTime)
    }

    @Test
    fun aSignUpTheApiRefusesShowsItsError() = runBlocking {
        val repository = repository()
        val userInfoStep = SignUpViewModel(NameValidator(), PasswordValidator(), RepositoryOwner(repository),
            RepositoryOwner(repository), UserLogin(repository), RepositoryOwner(repository), users)
        userInfoStep.onEvent(RegistrationEvent.NameChanged("Sara"))
        userInfoStep.onEvent(RegistrationEvent.LastNameChanged("Karimi"))
        userInfoStep.onEvent(RegistrationEvent.PasswordChanged("guest-pass-9"))
        userInfoStep.onEvent(RegistrationEvent.RepeatedPasswordChanged("guest-pass-9"))
        // The number was never verified, so the API refuses the sign-up.
        userInfoStep.onEvent(RegistrationEvent.Submit(newPhone))
        assertTrue(withTimeout(10_000) { userInfoStep.effectFlow.first() } is SignUpStatus.Failure)
        assertTrue(!users.hasAccessToken())
    }

    @Test
    fun theStepsRefuseAnInvalidNumberAndAWrongCode() = runBlocking {
        val repository = repository()
        val phoneStep = CheckPhoneNumberViewModel(PhoneValidator2(), ValueHolder(repository))
        phoneStep.onEvent(CheckPhoneEvent.PhoneNumberChanged("0912"))
        phoneStep.onEvent(CheckPhoneEvent.Submit)
        // Four digits fail PhoneValidator2, so Submit sets phoneNumberError.
        assertTrue(phoneStep.state.value.phoneNumberError.asString(app).isNotEmpty())

        repository.sendVerificationCode(newPhone)
        // Picks a five-digit code that always differs from the one just issued.
        val wrong = if (api.standIn.lastCode(newPhone) == "00000") "11111" else "00000"
        val codeStep = SingUpOtpViewModel(PhoneValidator(), ValueHolder(repository), UserManagerHolder(repository)).also { codeSteps += it }
        codeStep.onEvent(OtpEvent.SetPhoneNumberAndExpirationTime(newPhone, 60))
        // Submitting before any code is typed sets otpCodeError synchronously.
        codeStep.onEvent(OtpEvent.SubmitCodeClicked)
        assertTrue(codeStep.state.value.otpCodeError.asString(app).isNotEmpty())
        codeStep.onEvent(OtpEvent.OtpTextChange(wrong))
        codeStep.onEvent(OtpEvent.SubmitCodeClicked)
        // A code that differs from the issued one ends in a Failure effect.
        assertTrue(withTimeout(10_000) { codeStep.effects.first() } is OtpEffect.Failure)
    }

    /** AuthV2RepositoryImpl as AuthComponent.authRepository() builds it, against the stand-in. */
    private fun repository(): AuthV2RepositoryImpl {
        // Set before AppOptionsImpl is created, so apiBaseUrl() below reports api.baseUrl.
        System.setProperty(AppOptionsImpl.API_BASE_URL_PROPERTY, api.baseUrl)
        val options: AppOptions = AppOptionsImpl()
        val details = object : ErrorDetails {
            override fun getCode() = 1
            override fun getMessage() = "1.0"
        }
        // As the app's client does: the signed-in user's token on every call.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = users.getAuthToken()
            // The token is read from users on every request, so calls made after a step saves a
            // token carry it.
            chain.proceed(chain.request().newBuilder().header("Authorization", "${token.type} ${token.token}").build())
        }.build()
        // Moshi parses the JSON bodies, and EitherCallAdapterFactory adapts AuthApi's call types.
        val authApi = Retrofit.Builder().baseUrl(options.apiBaseUrl()).client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(EitherCallAdapterFactory()).build()
            .create(AuthApi::class.java)
        // UserManager shares the users provider with the steps and the interceptor.
        val userManager = UserManager(users, AnalyticsTracker(app, details, AppConfigHolder(app, details)))
        return AuthV2RepositoryImpl(authApi, userManager, ImageUrlProvider(options))
    }
}
