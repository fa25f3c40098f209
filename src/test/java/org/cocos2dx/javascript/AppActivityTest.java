/*
 * Robolectric tests of AppActivity that build it with an ActivityController and drive the main
 * looper by hand, so that work the activity posts runs at points the test chooses. A
 * LoginSwitchServer is started before and stopped after every test. The login tests wait for the
 * policy fragment, click its buttons, and read what the game was handed from the messages logged
 * under the tag Cocos2dxJsBridge. The reward and back-press tests start the activity without
 * waiting for that fragment. servicesReceiveTheLifecycle supplies constant.ini through
 * ShadowFileUtils.assets, which tearDown empties after every test.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.sdk.ResourceIds;
import app.server.LoginSwitchServer;

import com.vallavan.ShadowFileUtils;
import com.vallavan.common.weight.CustomDialog;
import com.vallavan.game.R;
import com.vallavan.hykb.HykbManagerTest;
import com.vallavan.service.SDKInterface;
import com.vallavan.youlianghui.TencentAdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own server on the same
     * address; stopping it in tearDown frees that address for the next test.
     */
    private final LoginSwitchServer server = new LoginSwitchServer();
    /**
     * Set by startAndLogin or by the test itself, and read by policy(), so it must be assigned
     * before policy() is called.
     */
    private AppActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
        // The map is static and outlives the test, so a constant.ini put here would otherwise
        // reach every later test.
        ShadowFileUtils.assets.clear();
    }

    /** Starts the game activity as the splash does, and runs the login that its first resume posts. */
    private void startAndLogin(ActivityController<AppActivity> controller) throws InterruptedException {
        // setup() takes the activity through create, start, postCreate and resume and makes it
        // visible.
        activity = controller.setup().get();
        // Advances the main looper's clock by 200 ms, so that delayed posts falling within that
        // span run as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Every call to policy() idles the main looper first, so replies posted back from
        // background threads run between checks.
        HykbManagerTest.await(() -> policy() != null);
    }

    /**
     * Returns null until the fragment with that tag has been added to the activity's platform
     * FragmentManager.
     */
    private Fragment policy() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentByTag(HykbManagerTest.POLICY);
    }

    /**
     * Returns the messages in the order they were logged, one per log line.
     */
    private List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJsBridge")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    @Test
    public void loginHidesTheSplashAndHandsTheGameTheUser() throws Exception {
        startAndLogin(Robolectric.buildActivity(AppActivity.class));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 is the view that onCreate sets as content, so the splash is taken as the next
        // child; if that order changes, the test reads the wrong view.
        View splash = content.getChildAt(1);
        assertEquals(View.VISIBLE, splash.getVisibility());

        policy().getView().findViewById(ResourceIds.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, splash.getVisibility());
        // Fails with IndexOutOfBoundsException if nothing was logged. The script is passed as the
        // assertion message so that a mismatch prints it.
        String script = scripts().get(0);
        // Only the prefix is checked, because the user id that follows is generated at random for
        // each stored account.
        assertTrue(script, script.startsWith("PrimitiveCallBack('{\"type\":0,\"data\":{\"userId\":"));
    }

    @Test
    public void aGameActivityThatIsNotTheTaskRootAlsoLogsIn() throws Exception {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        // Must be set before setup(), so that onCreate already sees the activity as not being the
        // task root; the test passes once the policy fragment still appears.
        shadowOf(controller.get()).setIsTaskRoot(false);
        startAndLogin(controller);
    }

    @Test
    public void failedStepShowsTheDialogWhoseRetryRunsTheFlowAgain() throws Exception {
        startAndLogin(Robolectric.buildActivity(AppActivity.class));
        policy().getView().findViewById(ResourceIds.tv_exit_game).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The cast fails if the latest dialog is not a CustomDialog.
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("防沉迷失败", ((TextView) dialog.findViewById(R.id.content_tv)).getText().toString());
        assertEquals("退出游戏", ((TextView) dialog.findViewById(R.id.but_cancel)).getText().toString());
        // Confirm is the retry button: the dialog closes, and the policy fragment appearing again
        // shows that the flow ran once more.
        dialog.findViewById(R.id.but_confirm).performClick();
        assertFalse(dialog.isShowing());
        HykbManagerTest.await(() -> policy() != null);
    }

    @Test
    public void rewardVideoResultGoesToTheGame() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        TencentAdManager.getInstance().init(activity);
        // The call is static, so it reaches the manager that was initialised with this activity on
        // the line above.
        AppActivity.showRewardVideoAd();
        // Runs the ad callbacks posted to the main looper. With RewardVideoAD.userClosesEarly left
        // at false, the reward and completion callbacks are among them, which is what yields
        // "complete".
        shadowOf(Looper.getMainLooper()).idle();
        // Equality holds only if this is the only script logged during the test.
        assertEquals(List.of("PrimitiveCallBack('{\"type\":1,\"data\":\"complete\"}')"), scripts());
    }

    @Test
    public void oneBackPressArmsTheExit() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // A single press only shows the toast; the activity is not finishing afterwards.
        activity.onBackPressed();
        assertEquals("再按一次退出游戏", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** The service that constant.ini names in servicesReceiveTheLifecycle. */
    public static class RecordingService implements SDKInterface {
        /**
         * Static, so the calls are recorded no matter which instance the activity makes from the
         * name in constant.ini.
         */
        static final List<String> calls = new ArrayList<>();

        public void init(android.content.Context context) { calls.add("init"); }
        public void setGLSurfaceView(GLSurfaceView view) { calls.add("setGLSurfaceView"); }
        public void onStart() { calls.add("onStart"); }
        public void onNewIntent(Intent intent) { }
        public void onRestart() { }
        public void onPause() { calls.add("onPause"); }
        public void onResume() { calls.add("onResume"); }
        public void onStop() { calls.add("onStop"); }
        public void onBackPressed() { }
        public void onDestroy() { calls.add("onDestroy"); }
        public void onConfigurationChanged(Configuration newConfig) { }
        public void onSaveInstanceState(Bundle outState) { }
        public void onRestoreInstanceState(Bundle savedInstanceState) { }
        public void onActivityResult(int requestCode, int resultCode, Intent intent) { }
    }

    @Test
    @Config(shadows = ShadowFileUtils.class)
    public void servicesReceiveTheLifecycle() {
        // getName gives the binary name, AppActivityTest$RecordingService in this package, which
        // is the form Class.forName accepts for a nested class.
        ShadowFileUtils.assets.put("constant.ini", "SDK_SERVICES=" + RecordingService.class.getName() + "\n");
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        controller.pause().stop().destroy();
        // The list records the order in which the activity called the service: the view is set
        // before init.
        assertEquals(List.of("setGLSurfaceView", "init", "onStart", "onResume", "onPause", "onStop", "onDestroy"),
                RecordingService.calls);
    }
}
