/*
 * Shows the bundled privacy.html asset in a WebView, with a back icon in an included header.
 * onCreate inflates the layout, then looks up the views, then configures the WebView's settings
 * object, then passes the asset URL to the WebView. The lookup must come first because both later
 * steps use mainWv.
 */
package com.vallavan.common.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.t;
import com.vallavan.common.R;
import com.vallavan.common.base.BaseActivity;

public class HtmlActivity extends BaseActivity {

    private WebView mainWv;
    private ImageView backIv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.html_activity);
        initView();
        initSetting();
        load();
    }

    private void initView() {
        backIv = findViewById(R.id.iv_include_back);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickBack();
            }
        });
        mainWv = findViewById(R.id.main_wv);
    }

    /**
     * Empty here, so tapping the back icon does nothing unless a subclass overrides this method.
     */
    public void clickBack(){
    }
    private void load() {
        mainWv.E("file:///android_asset/privacy.html");
    }

    private void initSetting() {
        t webSettings = mainWv.getSettings();
        webSettings.c(true);
        webSettings.h(true);
        webSettings.g(true);
        webSettings.e(true);
        webSettings.d(2);
        webSettings.i(true);
        webSettings.a(true);
        webSettings.b(false);
        webSettings.k(true);
        webSettings.o(true);
        webSettings.n(false);
        webSettings.j(true);
        webSettings.g(true);
        webSettings.m(true);
        webSettings.f(true);
        webSettings.l(t.a_2.ON);
    }
}
