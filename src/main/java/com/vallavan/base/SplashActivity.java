/*
 * Launch screen that reads the splash delay from assets and then either shows the privacy-policy
 * popup or starts the game. router reads a stored flag: any value other than "1", including none,
 * cuts the wait to 200 ms and shows the popup. Agreeing stores "1", starts both ad SDKs and opens
 * AppActivity, so later launches skip the popup and wait the configured delay. The privacy link
 * opens PrivacyActivity without finishing this screen, and the exit button ends the process.
 */
package com.vallavan.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.log.AppLogConfig;
import app.util.log.Logger;

import com.vallavan.adlib.pangle.TTAdManager;
import com.vallavan.common.base.BaseActivity;
import com.vallavan.common.utils.FileUtils;
import com.vallavan.common.utils.SharedPreferencesUtils;
import com.vallavan.common.weight.CommonFunction;
import com.vallavan.game.R;
import com.vallavan.youlianghui.TencentAdManager;

import java.util.Properties;

import org.cocos2dx.javascript.AppActivity;

public class SplashActivity extends BaseActivity {


    /**
     * Milliseconds router waits before acting: 1000 unless constant.ini overrides it, and forced
     * to 200 when the popup must show.
     */
    private int delay = 1000;
    /**
     * Set by router before posting and read when the delayed task runs.
     */
    private boolean isShowDialog;
    private static final String BOOT_FLAG = "BOOT_FLAG";//广告sdk 初始化检测

    //popup_window
    private PopupWindow popupWindow;
    private LinearLayout mainLL;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Logger.setConfig(new AppLogConfig());
        mainLL=findViewById(R.id.splash_ll);
        setStatusBarTranslucent(this);
        initConstant();
        // Must follow initConstant, which sets delay from assets before router reads it or
        // overrides it.
        router();
    }

    /**
     * 初始化常量
     */
    private void initConstant() {
        Properties properties = new FileUtils().with(this).readFromAssets("constant.ini");
        if (properties == null) {
            return;
        }
        // A missing or non-numeric value throws here, so delay keeps its earlier value.
        try {
            delay = Integer.parseInt(properties.getProperty("SPLASH_DELAY_TIME"));
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        // Obtains the preferences instance with this context before router reads the boot flag
        // from it.
        SharedPreferencesUtils.getInstance(this);

    }

    /**
     * router 根据相应的条件 做出相应的操作
     * 1、是否已经首次同意过隐私条款
     * 2、未同意则显示隐私弹窗，否则初始化广告sdk并跳转到游戏Activity
     */
    private void router() {
        //未同意过隐私条款时显示弹窗
        String flag_s = SharedPreferencesUtils.getInstance(this).get(BOOT_FLAG);
        //不为空
        if (!TextUtils.isEmpty(flag_s)) {
            // A stored "0", for example, lands here and is treated the same as an empty value.
            if (!"1".equals(flag_s)) {
                delay = 200;
                isShowDialog=true;

            }
        } else {
            delay = 200;
            isShowDialog=true;
        }
        // Uses the delay value at the moment of posting.
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowDialog) {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.dialog_privacy_policy,null);
                    //动态设置宽高
                    popupWindow = CommonFunction.getInstance().initPopupWindow(SplashActivity.this,layout,mainLL,0,3,1,0.66f,
                            false,false);
                    TextView agree_tv=layout.findViewById(R.id.agree_tv);
                    TextView exit_tv=layout.findViewById(R.id.exit_tv);
                    TextView privacy_tv=layout.findViewById(R.id.privacy_tv);
                    agree_tv.setOnClickListener(v->{
                        if (popupWindow!=null){
                            popupWindow.dismiss();
                        }
                        // Written before navigation, so the next launch takes the else branch and
                        // goes straight to the game.
                        SharedPreferencesUtils.getInstance(SplashActivity.this).put(BOOT_FLAG, "1");//写入已经授权过
                        initAdSdk();
                        startMain(AppActivity.class, true);
                    });
                    exit_tv.setOnClickListener(v->{
                        // Finishing and exiting the process means the ad SDKs are never started
                        // without consent.
                        finish();
                        System.exit(0);
                    });
                    privacy_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passing false keeps this screen open under the privacy page, so
                            // going back from it returns here.
                            startMain(PrivacyActivity.class, false);
                        }
                    });
                } else {
                    //初始化Sdk
                    initAdSdk();
                    startMain(AppActivity.class, true);
                }
            }
        }, delay);
    }

    private void initAdSdk() {
        TTAdManager.getInstance().init(this);
        TencentAdManager.getInstance().init(this);
    }

    /**
     * Passing finish as true closes the splash, so back from the started activity does not return
     * to it.
     */
    private void startMain(Class targetClazz, boolean finish) {
        Intent intent = new Intent(this, targetClazz);
        startActivity(intent);
        //设置不显示切换的动画
        overridePendingTransition(0, 0);
        if (finish) {
            finish();
        }
    }

    /**
     * Ignoring back means the user can only leave during the wait or the popup through the popup's
     * exit button.
     */
    @Override
    public void onBackPressed() {
        //过滤
    }
}
