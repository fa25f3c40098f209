/*
 * HTML page activity that closes itself after the parent's back handling runs.
 */
package com.vallavan.base;

import com.vallavan.common.ui.HtmlActivity;

public class PrivacyActivity extends HtmlActivity {

    @Override
    public void clickBack() {
        super.clickBack();
        finish();


    }
}
