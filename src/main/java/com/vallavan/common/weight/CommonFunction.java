/*
 * Builds, styles and shows PopupWindows, and dims the host activity while one is open.
 * initPopupWindow picks the size from bgType, sets touch and focus, lowers the window alpha
 * through backgroundAlpha, chooses an animation, and then shows the popup only when parent is
 * non-null. A dismiss listener restores full alpha. A single instance, created when the class
 * loads, is shared through getInstance.
 */
package com.vallavan.common.weight;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.vallavan.common.R;

public class CommonFunction {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    static CommonFunction instance = new CommonFunction();

    public static CommonFunction getInstance() {
        return instance;
    }

    /**
     * @param mContext
     * @param view
     * @param parent
     * @param bgType        0弹出的全屏，1宽度全屏，高度自适应，2宽度自适应，高度全屏，其他宽高均自适应
     * @param locationType  0底部，1锚点，2顶部
     * @param animType      0默认动画 1渐变 2从顶部 3，从右出来
     * @param alpha         背景透明度
     * @param outsideCancel 外部可点击
     * @param focusable     背景是否可点击
     * @return
     */
    public PopupWindow initPopupWindow(final Activity mContext, View view, View parent, int bgType, int locationType, int animType, float alpha, boolean outsideCancel, boolean focusable) {
        PopupWindow popup;
        if (bgType == 0)
            popup = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        else if (bgType == 1) {
            popup = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        } else if (bgType == 2) {
            popup = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        } else popup = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // An empty BitmapDrawable gives the popup a background that draws nothing.
        BitmapDrawable dw = new BitmapDrawable();
        popup.setBackgroundDrawable(dw);
        popup.setFocusable(focusable);
        popup.setTouchable(true);
        popup.setOutsideTouchable(outsideCancel);
        // Dimming happens before the null-parent check, so an unshown popup still leaves the
        // window dimmed until backgroundAlpha is called with 1.
        backgroundAlpha(mContext, alpha);
        // An animType outside 0–3 leaves the platform default animation.
        if (animType == 1) {
            popup.setAnimationStyle(R.style.PopupAnimationAlpha);
        }

        if (animType == 2) {
            popup.setAnimationStyle(R.style.PopupAnimationFromTop);
        }
        if (animType == 0) {
            popup.setAnimationStyle(R.style.PopupAnimation);
        }
        if (animType == 3) {
            popup.setAnimationStyle(R.style.PopupAnimationRight);
        }
        // With a null parent the popup is returned unshown and the caller must show it.
        if (parent != null) {
            if (locationType == 0)
                popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            else if (locationType == 1) {
                int[] location = new int[2];
                parent.getLocationOnScreen(location);
                Log.e("location", location[0] + "," + location[1]);
                Log.e("parent", parent.getWidth() + "," + parent.getHeight());
                // NO_GRAVITY makes the offsets screen coordinates. For example, an anchor at (200,
                // 800) with height 100 places the popup at (150, 730).
                popup.showAtLocation(parent, Gravity.NO_GRAVITY, location[0] - 50, location[1] - (parent.getHeight() / 2) - 20);
            } else if (locationType == 2) {
                // With clipping off, the given coordinates are not forced back inside the screen
                // bounds.
                popup.setClippingEnabled(false);
                // The y offset equals the status bar height, so the popup's top sits just below
                // the bar.
                popup.showAtLocation(parent, Gravity.NO_GRAVITY, 0, getStatusBarHeight(mContext));
            } else {
                // Any locationType other than 0, 1 or 2 pins the popup to the top-left corner at
                // (0, 0).
                popup.setClippingEnabled(false);
                popup.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
            }
        }
        // Restores full opacity and clears the dim flag however the popup closes.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(mContext, 1.0f);
            }
        });
        return popup;
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity mContext, float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // Exactly 1 counts as no dimming and clears the dim flag; any other value, including one
        // above 1, adds the flag.
        if (bgAlpha == 1) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Changes to lp reach the window only once they are set back here.
        mContext.getWindow().setAttributes(lp);
    }

    private int getStatusBarHeight(Activity mContext) {
        Rect frame = new Rect();
        // The top edge of the visible display frame is the status bar height while the bar is
        // shown; with the bar hidden it is 0.
        mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);

        return frame.top; //状态栏高度
    }


}
