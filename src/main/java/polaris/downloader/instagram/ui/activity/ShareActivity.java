/*
 * Takes plain text shared from another app and forwards it to MainActivity under the
 * "EXTRA-SHARE-URL" extra. onCreate then finishes the activity at once, so it never stays on
 * screen. It also keeps a lazily built cache of views looked up by id.
 */
package polaris.downloader.instagram.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;

public final class ShareActivity extends BaseActivity {

    private void handleSharedText() {
        Intent intent = getIntent();

        // Only a SEND intent with type text/plain is handled. Any other intent, or a null or empty
        // text, starts nothing, and a failure to start MainActivity is swallowed.
        if (intent != null && TextUtils.equals(Intent.ACTION_SEND, intent.getAction()) && TextUtils.equals("text/plain", intent.getType())) {
            String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
            if (!TextUtils.isEmpty(sharedText)) {
                try {
                    Intent mainIntent = new Intent(this, MainActivity.class);
                    mainIntent.putExtra("EXTRA-SHARE-URL", sharedText);
                    this.startActivity(mainIntent);
                } catch (Exception e) {
                }
            }
        }

    }

    private HashMap<Integer, View> viewCache;

    /**
     * The map is created on first use. A view that findViewById cannot find is cached as null, so
     * a later call for the same id looks it up again.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.handleSharedText();
        this.finish();
    }
}
