/*
 * Submits the owning prompt when the soft keyboard's Go action fires from a text field.
 */
package app.pdf;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lorradex.template.PromptDialog;

public final class ImeDoneListener implements TextView.OnEditorActionListener {

    public final PromptDialog callback;

    public ImeDoneListener(PromptDialog callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            callback.submit();
            return true;
        }
        // Other actions return false so the framework handles them as usual.
        return false;
    }
}
