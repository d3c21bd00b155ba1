/*
 * Shows one page of the PDF at the intent's data path in the content ImageView. Launch and each
 * tap open a number prompt, and its answer is rendered on the loader's executor.
 */
package app.pdf;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.lorradex.template.PromptDialog;

import java.io.File;

public final class MainActivity extends Activity {

    PdfThumbnailLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView page = new ImageView(this);
        setContentView(page);
        loader = new PdfThumbnailLoader(new File(getIntent().getData().getPath()));
        // The prompt is 1-based, so entering 1 renders index 0.
        page.setOnClickListener(v -> new PromptDialog(this,
                n -> loader.executor.execute(new PdfPageRenderTask(loader, n - 1, page::setImageBitmap))));
        page.callOnClick();
    }

    @Override
    protected void onDestroy() {
        loader.close();
        super.onDestroy();
    }
}
