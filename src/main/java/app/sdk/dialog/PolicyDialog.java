/*
 * Shows the text passed in the arguments under "content" and routes both buttons through the
 * shared LoginController singleton. Agree stores the first agreement time before starting the
 * login; exit closes the dialog before reporting its result.
 */
package app.sdk.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.util.PrefUtils;
import app.sdk.LoginController;
import app.sdk.ResourceIds;

import com.vallavan.game.R;

/**
 * The anti-addiction policy: agree starts the login, exit reports 2005.
 */
public class PolicyDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not cancelable, so back or an outside touch can't close it; the player must pick one of
        // the two buttons.
        setCancelable(false);
        View view = inflater.inflate(R.layout.fcm_dialog_policy, container, false);
        LoginController controller = LoginController.SingletonHolder.INSTANCE;
        ((TextView) view.findViewById(ResourceIds.tv_content)).setText(getArguments().getString("content"));
        view.findViewById(ResourceIds.tv_confirm).setOnClickListener(v -> {
            // Only the first agreement opens the validity window that LoginPresenterCallback checks.
            if (PrefUtils.getFirstTime(getActivity()) <= 0) {
                // Stored in seconds, not milliseconds; a stored value of zero or less counts as
                // never agreed, so later agreements leave the first time untouched.
                PrefUtils.setFirstTime(getActivity(), System.currentTimeMillis() / 1000);
            }
            controller.startLogin();
        });
        view.findViewById(ResourceIds.tv_exit_game).setOnClickListener(v -> {
            // Dismissed before the result is reported, so the dialog is gone whatever the listener
            // does next.
            dismiss();
            controller.notifyResult(2005, "Exit Game");
        });
        return view;
    }
}
