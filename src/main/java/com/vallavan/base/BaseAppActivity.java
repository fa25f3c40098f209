/*
 * Base Cocos2d-x game activity that passes most Android lifecycle callbacks on to the SDKWrapper
 * singleton. It also lays a full-screen splash image over the game until hideSplash is called.
 * onCreate stores the instance in a static field that getActivity, showSplashImage and hideSplash
 * all read, so it must run first. Subclasses supply the splash drawable and decide whether a
 * resume after a reboot runs the onResumeBack hook. Back presses go through a two-press exit
 * check. One CustomDialog is shared for the login loading dialog and custom prompts.
 */
package com.vallavan.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.vallavan.App;
import com.vallavan.SDKWrapper;
import com.vallavan.common.weight.CustomDialog;
import com.vallavan.game.R;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

public abstract class BaseAppActivity extends Cocos2dxActivity {

	private ImageView splashBgImageView = null;
	private Cocos2dxGLSurfaceView glSurfaceView;
	private boolean isExit;// 判断用户是否已按下返回键，并且是在限制时间内
	/**
	 * Time of the first back press; the second press is compared with it to test the 2000 ms
	 * window.
	 */
	private long beginTime;
	protected static BaseAppActivity mActivity;			// Cocos 游戏 Activity
	protected CustomDialog loginDialog;

	/**
	 * 获取 BaseAppActivity 实例
	 *
	 * @return 本游戏的 BaseAppActivity
	 */
	public static BaseAppActivity getActivity() {
		return mActivity;
	}
	/**
	 * Format template with one %s slot, so String.format with "x" yields PrimitiveCallBack('x').
	 */
	protected String CocosNativeFun = "PrimitiveCallBack('%s')";//原生画面弹出的函数
	/**
	 * Activity 生命周期
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be set before showSplashImage, which builds its view with mActivity and adds it
		// through mActivity.
		mActivity = this;
		showSplashImage();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// When this activity is not the task root, SDK init and the login dialog are skipped, so
		// loginDialog stays null until showCustomerDialog creates it.
		if (!isTaskRoot()) {
			return;
		}
		SDKWrapper.getInstance().init(this);
		loginDialog = new CustomDialog(mActivity);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		// 创建一个全屏的GLSurfaceView
		glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// TestCpp should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView,this);

		return glSurfaceView;
	}

	@Override
	protected void onResume() {
		super.onResume();
		SDKWrapper.getInstance().onResume();
		if(autoCallLogin()){
			if(App.getInstance().isReboot()){
				if (mActivity.loginDialog == null || !mActivity.loginDialog.isShowing()){
					// Runs only when autoCallLogin is true, a reboot is flagged and no login dialog
					// is showing. After 200 ms it calls onResumeBack, then clears the flag so the hook
					// fires once per reboot.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							onResumeBack();
							App.getInstance().setReboot(false);
						}
					},200);
				}

			}
		}
	}
	protected abstract void onResumeBack();
	protected abstract boolean autoCallLogin();
	@Override
	protected void onPause() {
		super.onPause();
		SDKWrapper.getInstance().onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Mirrors onCreate, so only a task-root instance, the one that ran SDK init, tears the SDK
		// down.
		if (!isTaskRoot()) {
			return;
		}
		SDKWrapper.getInstance().onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SDKWrapper.getInstance().onNewIntent(intent);
	}

	/**
	 * 再次进入游戏重新开始
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		SDKWrapper.getInstance().onRestart();
		// Restarts the Cocos engine and the GL view that onStop paused.
		Cocos2dxHelper.onResume();
		glSurfaceView.onResume();
	}

	/**
	 * 停止游戏
	 */
	@Override
	protected void onStop() {
		super.onStop();
		SDKWrapper.getInstance().onStop();
		Cocos2dxHelper.onPause();
		glSurfaceView.onPause();
	}

	@Override
	public void onBackPressed() {
		// The first press arms exit and records the time. A second press within 2000 ms exits; a
		// later one only shows the hint again. Either way the second press disarms, so after a
		// press at 2500 ms two more presses are needed.
		if (!isExit) {
			isExit = true;
			beginTime = System.currentTimeMillis();
			Toast.makeText(this, "再按一次退出游戏", Toast.LENGTH_SHORT).show();
		} else {
			if ((System.currentTimeMillis() - beginTime) < 2000) {
				super.onBackPressed();
				SDKWrapper.getInstance().onBackPressed();
				// Kills the whole process after the SDK has handled the back event.
				System.exit(0);
			} else {
				Toast.makeText(this, "再按一次退出游戏", Toast.LENGTH_SHORT).show();
			}
			isExit = false;
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Here the SDK is notified before the superclass; onStart, onRestoreInstanceState and
		// onSaveInstanceState follow the same order.
		SDKWrapper.getInstance().onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		SDKWrapper.getInstance().onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		SDKWrapper.getInstance().onStart();
		super.onStart();
	}

	/**
	 * 显示游戏启动图
	 */

	protected void showSplashImage() {
		int splashResId;
		// A subclass that returns 0 gets the default splash_layer drawable.
		if (getSplashResId() != 0) {
			splashResId = getSplashResId();
		} else {
			splashResId = R.drawable.splash_layer;
		}
		splashBgImageView = new ImageView(mActivity);
		splashBgImageView.setImageResource(splashResId);
		splashBgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// FIT_XY stretches the image to fill the view, which covers the game content until
		// hideSplash sets it to GONE.
		mActivity.addContentView(splashBgImageView, new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT
				));
	}
	protected abstract int getSplashResId();
	
	public void hideSplash() {
		// Visibility is changed on the UI thread so callers on any thread can use this, and the
		// null check covers a call made before showSplashImage.
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (splashBgImageView != null) {
					splashBgImageView.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * 关闭 登录 loading dialog
	 */
	protected void closeLoginDialog(){
		if (loginDialog != null && loginDialog.isShowing()) {
			loginDialog.dismiss();
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// 按返回键的处理方式（手机自带的）
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			onBackPressed();
			// A back key-down that is not a repeat goes to the two-press exit logic and is not
			// passed to the default dispatch; key-up and repeated events pass through.
			return false;
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * 显示自定义dialog
	 *
	 * @param msg
	 * @param positiveBtnText
	 * @param negativeButtonText
	 * @param doPositiveClick
	 * @param doNegativeClick
	 */
	protected void showCustomerDialog(String msg, String positiveBtnText,
									  String negativeButtonText,
									  View.OnClickListener doPositiveClick,
									  View.OnClickListener doNegativeClick) {
		// Created lazily because onCreate skips it when the activity is not the task root.
		if (loginDialog == null) {
			loginDialog = new CustomDialog(mActivity);
		}
		loginDialog.showCustomDialog(
				mActivity,
				msg,
				positiveBtnText,
				negativeButtonText,
				doPositiveClick,
				doNegativeClick);

	}
	/**
	 * 退出游戏操作
	 */
	protected void exitGame() {
		// Exits at once with no two-press confirmation, but lets the SDK handle the back event
		// first.
		SDKWrapper.getInstance().onBackPressed();
		System.exit(0);
	}

}
