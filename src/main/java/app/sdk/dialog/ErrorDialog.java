/*
 * Shows the configuration-error layout with a single button whose only effect is to close the
 * dialog.
 */
package app.sdk.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.sdk.ResourceIds;

import com.vallavan.game.R;

/**
 * Says that the game's configuration is wrong (loginSwitch code 1101), and closes.
 */
public class ErrorDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fcm_dialog_error, container, false);
        // The button only dismisses; nothing is reported to the controller, so no login step
        // follows from this dialog.
        view.findViewById(ResourceIds.tv_know).setOnClickListener(v -> dismiss());
        return view;
    }
}
