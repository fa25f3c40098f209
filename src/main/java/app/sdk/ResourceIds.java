/*
 * Holds only integer id constants, one per name, in a final class with no methods.
 */
package app.sdk;

public final class ResourceIds {
    /**
     * Each value is a compile-time constant, so Java copies it into every class that reads it;
     * after a value changes, those classes must be recompiled or they keep the old number.
     */
    public static final int bettermovementmethod_highlight_background_span = 0x7f080056;
    /**
     * Names are in alphabetical order and the values rise with them, which makes a repeated or
     * out-of-place id easy to spot when adding one.
     */
    public static final int bottom_layout = 0x7f080059;
    public static final int btn_close = 0x7f08005b;
    public static final int btn_paste = 0x7f08005c;
    public static final int btn_send = 0x7f08005d;
    public static final int btn_sure = 0x7f08005e;
    public static final int cancel_txt = 0x7f080064;
    public static final int common_dialog_web_webView = 0x7f080078;
    public static final int confirm_txt = 0x7f08007c;
    public static final int content_txt = 0x7f080081;
    public static final int custom_key_board = 0x7f080088;
    public static final int dialog_all_layout = 0x7f080096;
    public static final int dialog_bottom_layout = 0x7f080097;
    public static final int dialog_content = 0x7f080099;
    public static final int dialog_content_layout = 0x7f08009a;
    public static final int divider_view = 0x7f0800a1;
    public static final int dlg_btn_negative = 0x7f0800a2;
    public static final int edit_input = 0x7f0800ad;
    public static final int et_dialog_password = 0x7f0800b4;
    public static final int et_password = 0x7f0800b5;
    public static final int iv_close = 0x7f0800de;
    public static final int iv_tip = 0x7f0800e2;
    public static final int ll_bottom = 0x7f0800ef;
    public static final int ll_fcm = 0x7f0800f1;
    public static final int ll_input = 0x7f0800f2;
    public static final int ll_keyboard = 0x7f0800f3;
    public static final int tip_txt = 0x7f0801b6;
    public static final int title_txt = 0x7f0801bf;
    public static final int tv_close_fcm = 0x7f0801dd;
    public static final int tv_confirm = 0x7f0801de;
    public static final int tv_content = 0x7f0801df;
    public static final int tv_detail = 0x7f0801e0;
    public static final int tv_exit_game = 0x7f0801e2;
    public static final int tv_fcm = 0x7f0801e3;
    public static final int tv_get_password = 0x7f0801e4;
    public static final int tv_know = 0x7f0801e7;
    public static final int tv_open_fcm = 0x7f0801e8;
    public static final int tv_public_policy = 0x7f0801eb;
    public static final int tv_public_policy_tip = 0x7f0801ec;
    public static final int tv_switch_account = 0x7f0801ed;
    public static final int tv_tip = 0x7f0801ee;
    public static final int tv_tip_content = 0x7f0801ef;
    public static final int tv_tip_title = 0x7f0801f0;
    public static final int tv_title = 0x7f0801f1;
    public static final int tv_warm_tip = 0x7f0801f2;
    public static final int webView = 0x7f0801fe;
}
