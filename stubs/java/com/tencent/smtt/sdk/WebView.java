// Stand-in for the X5 browser (com.tencent.smtt.sdk), a renderer that is not rebuilt here; the
// page is shown by an android.webkit.WebView. The short names are the library's own.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {
    private final android.webkit.WebView webView;

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new android.webkit.WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Loads the url. */
    public void E(String url) {
        webView.loadUrl(url);
    }

    public t getSettings() {
        return new t();
    }
}
