/*
 * Lets content draw behind a transparent status bar on API 21 and later, with a black navigation
 * bar; on older versions the helper does nothing.
 */
package com.vallavan.common.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BaseActivity extends Activity {

    /**
     * 设置沉浸状态栏
     *
     * @param activity
     */
    public void setStatusBarTranslucent(Activity activity) {
        // The window bar-colour calls exist only from API 21, so earlier devices skip every step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.setNavigationBarColor(Color.BLACK);
            //取消状态栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //添加Flag把状态栏设为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            // LAYOUT_FULLSCREEN lets the layout extend under the status bar, and LAYOUT_STABLE
            // keeps insets fixed when the bars change visibility.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
