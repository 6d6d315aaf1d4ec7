package polaris.downloader.instagram.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;

public final class ShareActivity extends BaseActivity {

    /**
     * Forwards only plain-text SEND intents; any other action, type or empty text starts nothing.
     */
    private final void handleSharedText() {
        Intent intent = getIntent();

        if (intent != null && TextUtils.equals((CharSequence)"android.intent.action.SEND", (CharSequence)intent.getAction()) && TextUtils.equals((CharSequence)"text/plain", (CharSequence)intent.getType())) {
            String sharedText = intent.getStringExtra("android.intent.extra.TEXT");
            if (!TextUtils.isEmpty((CharSequence)sharedText)) {
                // Any exception from startActivity is swallowed, so a failed hand-off closes
                // silently.
                try {
                    Intent mainIntent = new Intent((Context)this, MainActivity.class);
                    mainIntent.putExtra("EXTRA-SHARE-URL", sharedText);
                    this.startActivity(mainIntent);
                } catch (Exception e) {
                }
            }
        }

    }

    /**
     * Lazily created on first lookup; keys are view ids.
     */
    private HashMap _$_findViewCache;

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A missed id is stored as null and looked up again next time, since null is treated as
        // not cached.
        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.handleSharedText();
        // Always finishes right after, whether or not anything was forwarded, so this activity
        // never stays on screen.
        this.finish();
    }
}
