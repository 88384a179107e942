package app.startup

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.truecaller.android.sdk.oAuth.CodeVerifierUtil
import com.truecaller.android.sdk.oAuth.TcOAuthCallback
import com.truecaller.android.sdk.oAuth.TcSdk
import com.truecaller.android.sdk.oAuth.TcSdkOptions
import java.util.UUID

/**
 * Sign-in with Truecaller: starts the SDK and its OAuth flow.
 */
class TruecallerHelper {

    fun init(context: Context, callback: TcOAuthCallback) {
        TcSdk.init(
            TcSdkOptions.Builder(context, callback)
                .sdkOptions(TcSdkOptions.OPTION_VERIFY_ONLY_TC_USERS)
                .build()
        )
    }

    /** The SDK, or null before [init]. */
    fun getSdk(): TcSdk? = try {
        TcSdk.getInstance()
    } catch (e: IllegalStateException) {
        null
    }

    fun isUsable(): Boolean? = getSdk()?.isOAuthFlowUsable
    fun isTruecallerAvailable(): Boolean? = isUsable()
    fun isEnabled(): Boolean? = isUsable()

    fun getRequestCode(): Int = TcSdk.SHARE_PROFILE_REQUEST_CODE

    /**
     * Asks Truecaller for an authorization code; it arrives in the callback given to [init].
     */
    fun startLogin(context: Context, screenName: String) {
        val sdk = getSdk() ?: return
        sdk.setOAuthState(state)
        sdk.setOAuthScopes(arrayOf("profile", "phone", "openid"))
        sdk.setCodeChallenge(CodeVerifierUtil.getCodeChallenge(CodeVerifierUtil.generateRandomCodeVerifier()))
        (context as? FragmentActivity)?.let { sdk.getAuthorizationCode(it) }
    }

    companion object {
        /** Sent with each request and compared with the answer's, one value a process. */
        private val state = UUID.randomUUID().toString()

        fun getState(): String = state
        fun oAuthState(): String = state

        fun getVersion(): String = "v3"
        fun providerSuffix(): String = getVersion()
    }
}
