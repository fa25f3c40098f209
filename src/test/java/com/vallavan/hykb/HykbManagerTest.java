/*
 * Runs HykbManager's account and anti-addiction flow against a local loginSwitch server. Each test
 * triggers initAnti or login, then turns the main looper while the HTTP call runs on its own
 * thread, until a policy fragment, a dialog or a callback result appears. The LoginController is a
 * process singleton, so its policy dialog is reset before every test.
 */
package com.vallavan.hykb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Looper;

import app.account.model.UserInfo;
import app.sdk.LoginController;
import app.sdk.LoginFinishListener;
import app.sdk.PolicyInfo;
import app.sdk.ResourceIds;
import app.sdk.SdkEntry;
import app.sdk.SdkUser;
import app.server.LoginSwitchServer;

import com.vallavan.common.ISDKManager;
import com.vallavan.common.bo.ErrorBO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HykbManagerTest {
    /**
     * Fragment tag under which the policy dialog is added; the config error uses a sibling tag.
     */
    public static final String POLICY = "com.fcm.sdk:login.policy";

    private final LoginSwitchServer server = new LoginSwitchServer();
    private Activity activity;
    /**
     * Holds the last thing the anti-addiction callback gave: the success info, an SdkUser in these
     * tests, or the ErrorBO on failure.
     */
    private Object result;

    private final ISDKManager.IAntiAddictionCallback antiCallback = new ISDKManager.IAntiAddictionCallback() {
        @Override
        public void onSuccess(Object info) {
            result = info;
        }

        @Override
        public void onFail(ErrorBO errorBO) {
            result = errorBO;
        }
    };

    @Before
    public void setUp() throws Exception {
        server.start();
        // Cleared because the singleton outlives each test, and a dialog kept from an earlier test
        // would be reused instead of shown again, as the 2003 test shows.
        LoginController.SingletonHolder.INSTANCE.policyDialog = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        HykbManager.getInstance().init(activity, new ISDKManager.ISDKInitCallback() {
            @Override
            public void onSuccess(Object info) {
            }

            @Override
            public void onFail(ErrorBO errorBO) {
                // Any init failure fails the test at once with the SDK's message.
                throw new AssertionError(errorBO.getMessage());
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, while the HTTP request runs on its thread. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of idle plus a 10 ms sleep, about five seconds, before the final
        // assert fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private Fragment fragment(String tag) {
        // Idles first so pending fragment transactions are committed before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentByTag(tag);
    }

    private void agreePolicy() throws InterruptedException {
        await(() -> fragment(POLICY) != null);
        fragment(POLICY).getView().findViewById(ResourceIds.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstRunShowsPolicyAndAgreeLogsIn() throws Exception {
        HykbManager.getInstance().initAnti(activity, antiCallback);
        agreePolicy();

        // The anti-addiction success carries the same user that SdkEntry now reports, and the
        // policy is gone after agreeing.
        SdkUser user = (SdkUser) result;
        assertEquals(SdkEntry.getCurrentUser().userId, user.userId);
        assertNull(fragment(POLICY));
    }

    @Test
    public void secondRunInsideValidityLogsInWithoutPolicy() throws Exception {
        HykbManager.getInstance().initAnti(activity, antiCallback);
        agreePolicy();
        Thread.sleep(2);
        // Cleared so the wait below sees only the second run's result.
        result = null;

        // The agreement time is now stored, so this run reaches the user without showing the
        // policy again.
        HykbManager.getInstance().initAnti(activity, antiCallback);
        await(() -> result != null);
        assertTrue(result instanceof SdkUser);
        assertNull(fragment(POLICY));
    }

    @Test
    public void unknownGameShowsConfigError() throws Exception {
        // A game id the server rejects; the config error shows, and neither the policy nor any
        // callback result follows.
        server.gameId = "1";
        HykbManager.getInstance().initAnti(activity, antiCallback);
        await(() -> fragment("com.fcm.sdk:config.error") != null);
        assertNull(fragment(POLICY));
        assertNull(result);
    }

    @Test
    public void failedRequestShowsLoadingDialogWhoseRetryWorks() throws Exception {
        // With the server down the request fails and a loading AlertDialog appears; after a
        // restart, its positive button sends the request again and the normal policy and login
        // follow.
        server.stop();
        HykbManager.getInstance().initAnti(activity, antiCallback);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        server.start();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        agreePolicy();
        assertTrue(result instanceof SdkUser);
    }

    @Test
    public void loginReturnsTheSignedInUserAsJson() throws Exception {
        JSONObject[] json = new JSONObject[1];
        HykbManager.getInstance().login(activity, new ISDKManager.ILoginCallback() {
            @Override
            public void onSuccess(Object info) {
                // login calls back before returning, so json[0] is set by the time it is read
                // below.
                json[0] = (JSONObject) info;
            }

            @Override
            public void onFail(ErrorBO errorBO) {
            }
        });

        UserInfo user = app.account.AccountManager.getUserInfo();
        assertEquals(user.getUserId(), json[0].getString("userId"));
        assertEquals(user.getNick(), json[0].getString("userName"));
        HykbManager.getInstance().logout(activity);
        // Logging out clears SdkEntry's current user.
        assertNull(SdkEntry.getCurrentUser());
    }

    @Test
    public void code2003ShowsThePolicyDialogOnce() {
        LoginController controller = LoginController.SingletonHolder.INSTANCE;
        controller.activity = activity;
        // Policy data is set directly, so the listener needs no server reply.
        controller.policyInfo = new PolicyInfo(7, "policy", "", 1);
        LoginFinishListener listener = new LoginFinishListener(controller);

        listener.onLoginFinished(false, 2003, null);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment first = controller.policyDialog;
        listener.onLoginFinished(false, 2003, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(fragment(POLICY));
        // A second 2003 keeps the dialog the controller already holds rather than adding another.
        assertEquals(first, controller.policyDialog);
    }
}
