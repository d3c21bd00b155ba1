/*
 * Captures the theme's accent color in an immutable palette.
 */
package app.pdf;

import android.content.Context;
import android.content.res.TypedArray;

public final class DialogTheme {

    public final Palette palette;

    public DialogTheme(Context context) {
        // Gives 0 when the theme leaves colorAccent unset; the array must be recycled after
        // reading.
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        this.palette = new Palette(a.getColor(0, 0));
        a.recycle();
    }

    public static final class Palette {

        public final int accent;

        public Palette(int accent) {
            this.accent = accent;
        }
    }
}
