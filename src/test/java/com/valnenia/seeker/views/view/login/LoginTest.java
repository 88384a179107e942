/*
 * Drives login from two starting points to home, checking the stored token or the error shown on
 * the way. fromDart() injects method calls into the cached engine's Dart executor on the app's
 * channel, so the Flutter test can replay what the Dart page sends: first the auth data, then the
 * request for home. The native tests open the login screen through its companion start method and
 * read its form through the data-binding of the content view's first child. Each test uses a fresh
 * user, either registered here under a unique address or taken from
 * ForgotPasswordTest.registered().
 */
package com.valnenia.seeker.views.view.login;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import app.databinding.FormFieldsBinding;
import app.network.MSApiService;
import com.valnenia.seeker.views.AppTestRunner;
import com.valnenia.seeker.views.Bindings;
import com.valnenia.seeker.views.Device;
import com.valnenia.seeker.views.MSApplication;
import com.valnenia.seeker.views.R;
import com.valnenia.seeker.views.model.login.OAuthTokenRes;
import com.valnenia.seeker.views.utils.UtilFunctionsKt;
import com.valnenia.seeker.views.view.home.HomeActivity;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in: the Flutter login page through the launcher's native handler, and the native login screen. */
@RunWith(AppTestRunner.class)
public class LoginTest {

    /**
     * Discards every outcome of a channel call; the tests check a call's effect on the screens and
     * the stored token, not the reply.
     */
    static final MethodChannel.Result IGNORED = new MethodChannel.Result() {
        @Override public void success(Object result) { }
        @Override public void error(String code, String message, Object details) { }
        @Override public void notImplemented() { }
    };

    /** Sends a call as the Dart side does on the app's channel. */
    static void fromDart(String method, Object arguments) {
        // FlutterEngineCache.get returns null when nothing is cached under the key, so this only
        // works after an engine was cached as "engine_id"; the test sends its calls only once the
        // login screen is open.
        FlutterEngineCache.getInstance().get("engine_id").getDartExecutor()
                .handleMessageFromDart("seeker_flutter_app.sendMessage", new MethodCall(method, arguments), IGNORED);
    }

    @Test
    public void flutterLoginStoresTheSessionAndOpensHome() throws Exception {
        MSApiService api = ((MSApplication) RuntimeEnvironment.getApplication()).getDefaultApiService();
        // System.nanoTime() keeps the address unique, so repeated runs against the same server
        // never register the same email twice.
        String email = "flutter" + System.nanoTime() + "@example.com";
        // register takes one "details" entry holding the JSON text; blockingFirst waits for the
        // first response, so the user exists before any screen starts.
        api.register(Collections.singletonMap("details",
                "{\"email\":\"" + email + "\",\"password\":\"secret12\",\"fullName\":\"Asha Rao\"}")).blockingFirst();
        // welcome() leaves the app signed out on the welcome screen; its secondary button opens
        // the Flutter-hosted login, as WelcomeTest asserts.
        Activity welcome = WelcomeTest.welcome();
        welcome.findViewById(R.id.secondaryButton).performClick();
        Activity login = Device.next(welcome, 5000);

        // The Dart page logs in on the server and hands the token to native code, then asks for home.
        OAuthTokenRes token = api.login("password", "all", email, "secret12").blockingFirst();
        Map<String, Object> auth = new HashMap<>();
        auth.put("accessToken", token.getAccess_token());
        auth.put("tokenType", "bearer");
        auth.put("expiresIn", 3600);
        // The auth map is nested as general, then authData, the shape that setUpGeneralData is
        // given here.
        fromDart("setUpGeneralData", Collections.singletonMap("general", Collections.singletonMap("authData", auth)));
        // The data call goes first so that, when home opens, the stored token is the one compared
        // in the last assertion.
        fromDart("moveToHomeForSignedUser", null);

        Activity home = Device.next(login, 5000);
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        assertTrue(login.isFinishing());
        assertEquals(token.getAccess_token(), UtilFunctionsKt.getUserToken(home).getAccess_token());
    }

    /** The native login screen, as the older registration's "already registered" dialog opens it. */
    static Activity nativeLogin(String email) throws Exception {
        // A bare Activity built by Robolectric is the caller; Robolectric records the started
        // intent instead of creating the screen, so it is read from the application's shadow and
        // launched by hand.
        LoginActivity.Companion.start(Robolectric.buildActivity(Activity.class).setup().get(), email);
        return Device.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void nativeLoginWithThePasswordOpensHome() throws Exception {
        String email = ForgotPasswordTest.registered();
        Activity login = nativeLogin(email);
        // The content view's first child is the inflated data-binding root, whose binding gives
        // typed access to the fields.
        FormFieldsBinding form = DataBindingUtil.getBinding(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        // The email passed to start is prefilled in the first field.
        assertEquals(email, form.editOne.getText().toString());
        // With no password, the click shows the empty-password message in labelFive and makes it
        // visible.
        form.firstButton.performClick();
        assertEquals(login.getString(R.string.error_empty_password), form.labelFive.getText().toString());
        assertEquals(View.VISIBLE, form.labelFive.getVisibility());

        form.editTwo.setText("secret13");
        form.firstButton.performClick();
        // A wrong password starts no new screen within the wait; the server's refusal reaches the
        // user only as a toast.
        assertNull(Device.next(login, 1000));
        assertEquals("Bad credentials", String.valueOf(ShadowToast.getTextOfLatestToast()));

        form.editTwo.setText("secret12");
        form.firstButton.performClick();
        Activity home = Device.next(login, 5000);
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        // After a good login the error label is hidden again, so an earlier error does not linger.
        assertEquals(View.GONE, form.labelFive.getVisibility());
    }

    @Test
    public void loginViaOtpSignsInWithTheCodeSent() throws Exception {
        String email = ForgotPasswordTest.registered();
        Activity login = nativeLogin(email);
        FormFieldsBinding form = DataBindingUtil.getBinding(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        // labelThree leads to the mobile-number screen; its buttonNext opens the code screen.
        form.labelThree.performClick();
        Activity viaOtp = Device.next(login, 5000);
        assertTrue(String.valueOf(viaOtp), viaOtp instanceof MobileNumberActivity);
        Bindings.view(viaOtp, "buttonNext").performClick();
        Activity otp = Device.next(viaOtp, 5000);
        assertTrue(String.valueOf(otp), otp instanceof OtpVerifyActivity);

        ((TextView) otp.findViewById(R.id.otpView)).setText(backend.StubServer.lastCode(email));
        Activity home = Device.next(otp, 5000);
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
    }
}
