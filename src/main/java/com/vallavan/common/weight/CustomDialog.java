/*
 * A Dialog with a custom layout that holds a message, an optional cancel button and a confirm
 * button. showCustomDialog inflates the layout, fills in the texts, and wires each button to
 * dismiss the dialog before calling the caller's listener. It then makes the dialog non-cancelable
 * and shows it.
 */
package com.vallavan.common.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallavan.common.R;

public class CustomDialog extends Dialog {
    public CustomDialog(@NonNull Context context) {
        // Without a theme id, the Theme_CustomDialog style is used.
        this(context, R.style.Theme_CustomDialog);
    }

    public CustomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CustomDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void showCustomDialog(Activity activity, String content, String confirm, String cancel, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        // Inflating with a null root ignores the layout_ attributes on the layout's root element.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.custom_dialog, null);
        setContentView(dialogView); //将自定义布局设置进去

        TextView  content_tv = dialogView.findViewById(R.id.content_tv);
        content_tv.setText(content);

        TextView but_cancel = dialogView.findViewById(R.id.but_cancel);
        // A null or empty cancel label hides the button entirely, leaving only confirm.
        if (TextUtils.isEmpty(cancel)) {
            but_cancel.setVisibility(View.GONE);
        } else {
            but_cancel.setText(cancel);
            but_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed before the listener runs, and a null listener simply
                    // closes it.
                    dismiss();
                    if (cancelListener!=null){
                        cancelListener.onClick(view);
                    }
                }
            });
        }


        TextView but_confirm = dialogView.findViewById(R.id.but_confirm);
        but_confirm.setText(confirm);

        // Back presses and outside taps cannot close the dialog, so the user can leave it only
        // through its buttons.
        setCancelable(false);
        but_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (confirmListener!=null){
                    confirmListener.onClick(view);
                }
            }
        });

        // Each call sets a fresh content view, so reusing one instance replaces the earlier layout
        // and listeners.
        show();   //将自定义dialog显示
    }
}
