/*
 * Storage settings screen that lists the available storage volumes with their sizes and usage, and
 * marks the volume matching the saved download directory. On API 19 and later, tapping a removable
 * volume resolves a download folder on it through StoragePaths. The path is checked for
 * writability and confirmed in a dialog before it is saved to prefs. Any other tapped volume opens
 * LocationSelectionActivity. onResume rereads the saved directory, so the label and marker reflect
 * a choice made in that picker.
 */
package polaris.downloader.instagram.settings.activity;

import polaris.downloader.instagram.di.InjectorKt;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import instake.repost.instagramphotodownloader.instagramvideodownloader.R;

import java.util.ArrayList;
import java.util.List;

import polaris.downloader.instagram.App;
import polaris.downloader.instagram.analytics.Analytics;
import polaris.downloader.instagram.settings.AppSettings;
import polaris.downloader.instagram.ui.activity.BaseActivity;
import polaris.downloader.instagram.ui.dialogs.DialogHelper;
import polaris.downloader.instagram.util.AndroidVersion;
import polaris.downloader.instagram.util.DownloadException;
import polaris.downloader.instagram.util.DownloadUtil;
import polaris.downloader.instagram.util.PathLabels;
import polaris.downloader.instagram.util.StoragePaths;
import polaris.downloader.instagram.util.StorageVolumes;
import polaris.downloader.instagram.util.StorageVolumes.StorageVolume;

/**
 * @description 文件夹设置页面
 */
public class StorageSettingActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView storageList;
    /**
     * Holds only the volumes that were available at creation; the adapter shares this same list,
     * so click positions match rows.
     */
    private List<StorageVolume> storages;
    private TextView currentPathView;
    /**
     * Injected in onCreate; read for the path label and for each row's active marker.
     */
    AppSettings prefs;

    @Override
    public void onResume() {
        super.onResume();
		// Rereading on resume picks up a directory chosen in the picker; a null value leaves the
		// label and rows unchanged.
		String path = prefs.getDownloadDirectory();
        if (path == null) {
			return;
        }
        showCurrentPath(path);
        // Rebinds the rows so the active marker follows the new path.
        storageAdapter.notifyDataSetChanged();
    }

    private void confirmStorage(final String path) {
        DialogHelper.showDialog(this, null,
            String.format(getString(R.string.cj), path),
            getString(R.string.b6), getString(R.string.b5),
            new DialogHelper.DialogCallback() {
                // Only button id 0 saves the path; any other id leaves prefs unchanged.
                public void onButtonClick(int buttonId) {
                    if (buttonId == 0) {
						prefs.setDownloadDirectory(path);
						showCurrentPath(path);
						storageAdapter.notifyDataSetChanged();
                    }
                }
            }
        );
    }

    /**
     * Opens the folder picker, which picks its own starting folder from prefs.
     */
    private void openLocationPicker(StorageVolume volume) {
        Intent intent = new Intent(this, LocationSelectionActivity.class);
    	startActivity(intent);
    }

    /**
     * Shown when the resolved path is not writable or the writability check throws.
     */
    private void showUnavailableDialog(String path) {
        DialogHelper.showDialogRes(this, 0,
            R.string.cx, R.string.b6, R.string.b5, null);
    }

    private void onStorageSelected(StorageVolume volume) {
        // The volume root is mapped to a download folder inside it before the check, so that
        // derived path is what gets confirmed and saved.
        String path = StoragePaths.resolveDownloadPath(volume.getPath(), getApplicationContext());
        try {
			if (StoragePaths.checkWritable(path, null, true)) {
				confirmStorage(path);
				return;
			}
		} catch (DownloadException e) {
			e.printStackTrace();
		}
		showUnavailableDialog(path);
	}

	private void showCurrentPath(String currentPath) {
		// A null or empty path leaves the previous label in place.
		if (!TextUtils.isEmpty(currentPath)) {
			String label = String.format(getString(R.string.cl), currentPath);
			currentPathView.setText(label);
        }
    }

	/**
	 * Returns the saved directory, or, when it is null or empty, the result of PathLabels.getLabel
	 * for that value.
	 */
	private Object currentStorageValue() {
		String path = prefs.getDownloadDirectory();
		return TextUtils.isEmpty(path) ? PathLabels.getLabel(prefs.getDownloadDirectory()) : path;

	}

    void refreshCurrentPath() {
        // Unlike showCurrentPath, this always sets the label, using currentStorageValue for an
        // empty setting.
        String label = String.format(getString(R.string.cl), currentStorageValue());
        currentPathView.setText(label);
    }

    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.m, R.anim.p);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view setup because refreshCurrentPath and the adapter both read prefs.
        InjectorKt.getInjector(App.getInstance()).inject(this);
        overridePendingTransition(R.anim.o, R.anim.n);
        setContentView(R.layout.a6);

		Toolbar toolbar = findViewById(R.id.np);
		toolbar.setTitle(this.getResources().getString(R.string.io));

		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null)
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        storageList = (ListView) findViewById(R.id.lh);

        storages = new ArrayList<StorageVolume>();
        // Unavailable volumes are dropped here, so list positions index only the kept volumes.
        List<StorageVolume> volumes = StorageVolumes.getStorageVolumes(this);
        for (StorageVolume volume : volumes) {
            if (volume.isAvailable()) {
                storages.add(volume);
            }
        }

        // Must exist before onResume, which follows onCreate and calls notifyDataSetChanged on it.
        storageAdapter = new StorageAdapter(this, storages);
        storageList.setAdapter(storageAdapter);
        storageList.setOnItemClickListener(this);

        currentPathView = (TextView) findViewById(R.id.ef);
        refreshCurrentPath();
        Analytics.getInstance().logEvent("setting_location_page_show");
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // An empty list or a null entry at the tapped position does nothing; the loop only locates
        // the entry equal to position.
        if (storages == null || storages.size() <= 0) {
            return;
        }
        
        for (int i = 0; i < storages.size(); i++) {
            if (i == position) {
                StorageVolume volume = storages.get(position);
                if (volume == null) {
                    return;
                }

                // Removable volumes on API 19 and later get a resolved folder and a confirmation;
                // all other volumes open the picker.
                if (AndroidVersion.getSdkInt() >= 19 && volume.isRemovable()) {
                    onStorageSelected(volume);
                    return;
                }

                openLocationPicker(volume);
                return;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
          // Up navigation behaves like back, and every item is reported as handled.
          case android.R.id.home:
              onBackPressed();
        }
        return true;
    }

    private StorageAdapter storageAdapter;

    /**
     * Binds each volume to a row with a position-dependent background, an icon, a usage bar, total
     * and free size text, and an active marker.
     */
    private class StorageAdapter extends BaseAdapter {

        private Context context;
        private List<StorageVolume> storages;
        private LayoutInflater inflater;

        public StorageAdapter(Context context, List<StorageVolume> storages) {
            super();
            this.context = context;
            this.storages = storages;

            inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            if (storages != null) {
                return storages.size();
            }
            return 0;
        }

        public Object getItem(int position) {
            if (storages != null) {
                return storages.get(position);
            }
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Returns null for a missing list or an out-of-range position.
            if (storages == null || storages.size() <= position) {
                return null;
            }

            View row = convertView;
            if (row == null) {
                // Child views are looked up again on every bind; no holder is cached.
                row = inflater.inflate(R.layout.co, null);
            }

            LinearLayout itemLayout = (LinearLayout) row.findViewById(R.id.kp);
            TextView nameView = (TextView) row.findViewById(R.id.m7);
            ImageView iconView = (ImageView) row.findViewById(R.id.m8);
            ProgressBar usageBar = (ProgressBar) row.findViewById(R.id.m5);
            TextView sizeView = (TextView) row.findViewById(R.id.m6);
            ImageView activeView = (ImageView) row.findViewById(R.id.m9);

            // The background depends on position: a lone row uses c4, the first of several uses
            // c3, the last uses c1 and middle rows use c2. Example: three volumes get c3, c2, c1.
            if (position == 0) {
                ViewCompat.setBackground(itemLayout, (StateListDrawable) (getCount() == 1 ?
                        context.getResources().getDrawable(R.drawable.c4)
                    :   context.getResources().getDrawable(R.drawable.c3) )
                );
            } else if (position == storages.size() - 1) {
                ViewCompat.setBackground(itemLayout,
                        (StateListDrawable) context.getResources().getDrawable(R.drawable.c1));
            } else {
                ViewCompat.setBackground(itemLayout,
                        (StateListDrawable) context.getResources().getDrawable(R.drawable.c2));
            }

            StorageVolume storage = storages.get(position);
            if (storage != null) {
                String path = storage.getPath();
                String totalText = context.getString(R.string.ho);
                String availableSize = DownloadUtil.formatSize(DownloadUtil.getAvailableSize(path));
                String availableText = context.getString(R.string.hp);
                String totalSize = DownloadUtil.formatSize(DownloadUtil.getTotalSize(path));
                int progress = DownloadUtil.getUsedPercent(path);
                // Clamps the used percentage to the bar's 0 to 100 range. Example: -5 shows 0 and
                // 130 shows 100.
                if (progress < 0) {
						progress = 0;
                } else if (progress > 100) {
						progress = 100;
                }

                // The icon is chosen by comparing the display name with the R.string.hm text, so
                // it follows the localized name.
                if (storage.getDisplayName(context).equals(context.getString(R.string.hm))) {
						iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.hc));
                } else {
						iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.hb));
                }

                nameView.setText(storage.getDisplayName(context));
                usageBar.setProgress(progress);
                // Each label is followed by its own size.
                sizeView.setText(String.format("%s %s , %s %s",
                    totalText, totalSize, availableText, availableSize));
                // Recomputed on every bind from the current setting, so a notifyDataSetChanged
                // after saving moves the marker; it is visible only when the volume path equals
                // PathLabels.getPath of currentStorageValue.
                activeView.setVisibility(path.equals(PathLabels.getPath(currentStorageValue().toString())) ?
                    View.VISIBLE : View.GONE);
			}

			return row;
		}
	}
}
