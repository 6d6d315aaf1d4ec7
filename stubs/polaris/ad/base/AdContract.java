/* Stand-in for the maker's ad SDK (polaris.ad, not served): a loaded ad. The stand-in never loads one. */
package polaris.ad.base;

import android.content.Context;
import android.view.View;
import polaris.ad.AdViewBinder;

public interface AdContract {
    String getType();

    String getProvider();

    View createView(Context context, AdViewBinder binder);

    void show();
}
