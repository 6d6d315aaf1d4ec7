/*
 * Directory picker that lets the user choose a download folder under the download root. onCreate
 * injects prefs, wires the views and adapter, then browses to the saved download directory if it
 * lies under the root, or to the root otherwise. browseTo is the single navigation step. It
 * records currentPath, lists that folder's visible subdirectories into DirectoryAdapter and
 * rebuilds the breadcrumb trail. Tapping a row or a crumb calls browseTo again. The select button
 * saves currentPath to prefs only after StoragePaths.checkWritable accepts it; otherwise it shows
 * an error dialog.
 */
package polaris.downloader.instagram.settings.activity;

import polaris.downloader.instagram.di.InjectorKt;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import instake.repost.instagramphotodownloader.instagramvideodownloader.R;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import polaris.downloader.instagram.App;
import polaris.downloader.instagram.settings.AppSettings;
import polaris.downloader.instagram.ui.activity.BaseActivity;
import polaris.downloader.instagram.ui.dialogs.DialogHelper;
import polaris.downloader.instagram.util.DownloadException;
import polaris.downloader.instagram.util.DownloadUtil;
import polaris.downloader.instagram.util.StoragePaths;

/**
 * @description 文件夹选择页面
 */
public class LocationSelectionActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * the view that lists the directories
	 */
	private ListView listView;

	/*
	 * breadcrum navigation panel, which is a horizontal scroll view that
	 * contains a linear layout of buttons. The buttons represent folders by
	 * name, and the path value is currying as a button tag. When pressed, the
	 * button triggers browseTo(String).
	 */
	private HorizontalScrollView breadcrumbScroll;
	/**
	 * Holds the crumb views, ordered from the root on the left to the current directory on the
	 * right; showBreadcrumbs replaces all of its children on each browse.
	 */
	private LinearLayout breadcrumbLayout;

	private Button selectButton;
	private Button cancelButton;

	/**
	 * The current, visible path of directories that define where we are
	 * browsing.
	 */
	private String currentPath;

	/**
	 * filenames that we have no interest in
	 */
	private final HashSet<String> ignoredNames = new HashSet<String>(Arrays.asList(".", "..", "lost+found"));

	/**
	 * Created in onCreate before the first browseTo, which calls setEntries on it, so browseTo
	 * cannot run earlier.
	 */
	private DirectoryAdapter adapter;

	/**
	 * Accepts only directories whose names neither start with a dot nor appear in ignoredNames; it
	 * filters both the listed rows and the child counts shown in each row.
	 */
	FileFilter directoryFilter = new FileFilter() {
		public boolean accept(File file) {
			String name = file.getName();
			return file.isDirectory() && !name.startsWith(".") && !ignoredNames.contains(name);
		}
	};

	/**
	 * Created with the activity on its thread, so the runnables the adapter posts run on that
	 * thread after getView has returned.
	 */
	private Handler handler = new Handler();
    /**
     * Injected in onCreate before any use; read for the starting folder and written by
     * saveLocation.
     */
    AppSettings prefs;
    
	/**
	 * display a new breadcrumb trail based off the path specified
	 */
	private void showBreadcrumbs(File file) {
		// cut existing breadcrumb trail and build a new one
		List<View> views = new ArrayList<>();

		LayoutInflater inflater = LayoutInflater.from(this);

		// the root of the browsable tree
		String rootDir = DownloadUtil.getDownloadRoot(this, true);
		
		// Walks from the given directory up through its parents, stopping at the download root or
		// at a directory with no parent. Example: with root /a/b and file /a/b/c/d, crumbs are
		// made for d, then c, then /a/b with the root label, so the trail reads root, c, d.
		while (file != null) {
			// the root directory and the file system root show the root label
			View view = inflater.inflate(R.layout.bh, null);
			TextView tv = (TextView) view.findViewById(R.id.iv);
			// An exact string comparison of getPath with the root string decides where the walk
			// stops.
			boolean isRoot = file.getPath().equals(rootDir);
			tv.setText(file.getParentFile() == null || isRoot ?
				getResources().getText(R.string.he) : file.getName()
			);
			view.setTag(file);
			// Tapping a crumb reloads that directory, which refreshes both the list and the trail.
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// use the file as a tag, currying the object
					File file = (File) view.getTag();
					browseTo(file.getPath());
				}
			});
			// Inserting at index 0 while walking upward leaves the list ordered root first.
			views.add(0, view);
			if (isRoot)
				break;
			else
				file = file.getParentFile();
		}
		// The old crumbs are removed only once the new list is complete, and the new ones are then
		// added in root-first order.
		breadcrumbLayout.removeAllViews();
		for (View view : views) {
			breadcrumbLayout.addView(view);
		}

		// let the LinearLayout resize itself
		breadcrumbScroll.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Scrolling fully right keeps the crumb for the current directory in view.
				breadcrumbScroll.fullScroll(View.FOCUS_RIGHT);
			}
		}, 100L);
	}

	/**
	 * True when the path is null or does not begin with the download root string; onCreate uses it
	 * to fall back to the root.
	 */
	private boolean isOutsideRoot(String path) {
		String dataDir = DownloadUtil.getDownloadRoot(this, true);
		return path == null || !path.startsWith(dataDir);
	}

	/**
	 * display the current directory in the browser and in the breadcrumb
	 * bringing you to that directory
	 * 
	 * @param path
	 *            an absolute path in the filesystem
	 */
	private void browseTo(final String path) {
		// Set first so the select button acts on the directory being shown.
		currentPath = path;
		File file = new File(path);
		// listFiles gives null when the path is not a readable directory; that case shows an empty
		// list instead of failing.
		File[] files = file.listFiles(directoryFilter);
		List<File> entries;
		if (files != null) {
			// File ordering compares pathnames lexicographically, which sorts siblings by name.
			Arrays.sort(files);
			entries = Arrays.asList(files);
		} else {
			entries = new ArrayList<File>();
		}
		adapter.setEntries(entries);
		showBreadcrumbs(file);
	}

	/**
	 * saves the current selection as the target directory for downloads
	 */
	private void saveLocation() {
		// Called only after checkWritable has returned true for this same path.
		prefs.setDownloadDirectory(currentPath);
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.m, R.anim.p);
	}

	/**
	 * Shown when the chosen directory fails the writability check or the check throws.
	 */
	private void showErrorDialog() {
		DialogHelper.showDialogRes(this, 0, R.string.cw, R.string.b9, 0, null);
	}

	@Override
	public void onClick(View v) {
		// A false result and a DownloadException both fall through to the error dialog, and the
		// screen stays open.
		if (v == selectButton) {
			try {
				if (StoragePaths.checkWritable(currentPath, null, true)) {
					saveLocation();
					finish();
					overridePendingTransition(R.anim.m, R.anim.p);
					return;
				}
			} catch (DownloadException e) {
				e.printStackTrace();
			}
			showErrorDialog();
			// Returns early so the exit transition below is not played while the activity stays
			// open.
			return;
		} else if (v == cancelButton) {
			finish();
		}
		// Reached for cancel and for any other view; only cancel finishes the activity.
		overridePendingTransition(R.anim.m, R.anim.p);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the final browseTo, which reads prefs.
		InjectorKt.getInjector(App.getInstance()).inject(this);
		overridePendingTransition(R.anim.o, R.anim.n);
		setContentView(R.layout.a2);
		Toolbar toolbar = (Toolbar) findViewById(R.id.np);
		toolbar.setTitle(this.getResources().getString(R.string.io));
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null)
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		listView = (ListView) findViewById(R.id.fi);
		breadcrumbScroll = (HorizontalScrollView) findViewById(R.id.fj);
		breadcrumbLayout = (LinearLayout) findViewById(R.id.n_);
		selectButton = (Button) findViewById(R.id.j9);
		cancelButton = (Button) findViewById(R.id.cl);
		selectButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		// The adapter is attached while still empty; browseTo fills it, and notifyDataSetChanged
		// shows the first listing.
		adapter = new DirectoryAdapter(this);
		listView.setAdapter(adapter);

		// Opens the saved directory when it starts with the download root string, and the root
		// itself otherwise.
		browseTo(isOutsideRoot(prefs.getDownloadDirectory()) ?
			DownloadUtil.getDownloadRoot(this, true) : prefs.getDownloadDirectory());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Up navigation behaves like back; every menu item is reported as handled.
		if (id == android.R.id.home) {
			onBackPressed();
		}
		return true;
	}


	/**
	 * Backs the list with its own ArrayList; setEntries replaces that list's contents in place and
	 * notifies the ListView.
	 */
	class DirectoryAdapter extends BaseAdapter {
		List<File> entries;
		Context context;

		DirectoryAdapter(Context context) {
			this.context = context;
			this.inflater = LayoutInflater.from(context);
			this.entries = new ArrayList<File>();
		}

		final private LayoutInflater inflater;

		public void setEntries(List<File> entries) {
			// Copying keeps the adapter's list independent of the array-backed list that browseTo
			// passes in.
			this.entries.clear();
			this.entries.addAll(entries);
			notifyDataSetChanged();
		}

		public int getCount() {
			return entries.size();
		}

		public Object getItem(int position) {
			return entries.get(position);
		}

		public long getItemId(int position) {
			return 0;
		}

		class ViewHolder {
			TextView nameView;
			TextView sizeView;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			final File file = entries.get(position);
			// New rows inflate the layout and cache both text views in a ViewHolder tag; recycled
			// rows reuse that holder.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.bg, parent, false);
				ViewHolder viewHolder = new ViewHolder();

				viewHolder.nameView = (TextView) convertView
						.findViewById(R.id.iu);

				viewHolder.sizeView = (TextView) convertView
						.findViewById(R.id.ip);

				convertView.setTag(viewHolder);
			}

			ViewHolder viewHolder = (ViewHolder) convertView.getTag();
			viewHolder.nameView.setText(file.getName());

			TextView sizeText = viewHolder.sizeView;

			// The detail line is filled later on handler, so getView returns before child
			// directories are counted and the date is formatted.
			handler.post(new Runnable() {
				@Override
				public void run() {
				// Counts only child directories that pass directoryFilter, and stays 0 for an
				// unreadable folder. Example: subfolders x, .y and lost+found give 1.
				int size = 0;
				if (file.isDirectory()) {
					File[] childFiles = file.listFiles(directoryFilter);
					if (childFiles != null)
						size = childFiles.length;
				}
				// The format string receives the last-modified date as dd/MM/yyyy and the child
				// count.
				sizeText.setText(String.format(context.getResources().getString(R.string.dj),
						DateFormat.format("dd/MM/yyyy", file.lastModified()), size));
				}
			});

			// A fresh listener is set on every bind, so a recycled row navigates to the entry it
			// now shows.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					browseTo(file.getPath());
				}
			});

			return convertView;
		}
	}
}
