/*
 * Builds and at once shows a dialog with a digits-only field, and turns a confirmed entry into an
 * int for the answer callback. Confirmation goes through submit(). Both the keyboard GO listener
 * and the show listener receive this prompt.
 */
package com.lorradex.template;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.pdf.DialogColorListener;
import app.pdf.DialogTheme;
import app.pdf.ImeDoneListener;

import java.util.function.IntConsumer;

public final class PromptDialog {

    public final IntConsumer answer;
    public final EditText field;
    public final AlertDialog dialog;

    public PromptDialog(Context context, IntConsumer answer) {
        this.answer = answer;
        field = new EditText(context);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.setImeOptions(EditorInfo.IME_ACTION_GO);
        field.setOnEditorActionListener(new ImeDoneListener(this));
        dialog = new AlertDialog.Builder(context).setView(field)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null).create();
        // Set before show() so it takes effect on this first showing.
        dialog.setOnShowListener(new DialogColorListener(dialog, new DialogTheme(dialog.getContext()), this));
        dialog.show();
    }

    public final void submit() {
        String text = field.getText().toString();
        // Empty text leaves the dialog open and calls nothing.
        if (text.isEmpty()) return;
        dialog.dismiss();
        answer.accept(Integer.parseInt(text));
    }
}
