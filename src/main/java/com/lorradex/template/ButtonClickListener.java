/*
 * Submits its owning prompt on click only when its action code is 2; other codes make the click do
 * nothing.
 */
package com.lorradex.template;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {

    public final PromptDialog owner;
    public final int action;

    public ButtonClickListener(PromptDialog owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        if (action == 2) owner.submit();
    }
}
