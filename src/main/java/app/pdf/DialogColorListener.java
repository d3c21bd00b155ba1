/*
 * Styles an AlertDialog's buttons once it is shown: the positive and negative buttons get the
 * theme's accent colour, and positive clicks go to the owning prompt.
 */
package app.pdf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.lorradex.template.ButtonClickListener;
import com.lorradex.template.PromptDialog;

public final class DialogColorListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;
    public final DialogTheme style;
    public final PromptDialog owner;

    public DialogColorListener(AlertDialog dialog, DialogTheme style, PromptDialog owner) {
        this.dialog = dialog;
        this.style = style;
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Buttons exist only after the dialog is shown, so this work runs in onShow rather than in
        // the constructor.
        Button positiveBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveBtn.setTextColor(style.palette.accent);
        positiveBtn.setOnClickListener(new ButtonClickListener(owner, 2));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(style.palette.accent);
    }
}
