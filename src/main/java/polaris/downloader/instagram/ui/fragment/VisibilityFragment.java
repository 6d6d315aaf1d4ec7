/*
 * Records three Fragment signals in flags and combines them in isVisibleToUser. The resumed flag
 * follows onResume and onStop, the second follows the user-visible hint, and the third follows the
 * hidden state. Each override calls super first.
 */
package polaris.downloader.instagram.ui.fragment;

import androidx.fragment.app.Fragment;

public class VisibilityFragment extends Fragment {
    boolean resumed = false;
    /**
     * Starts true, so a fragment that never receives a hint counts as visible once it is resumed
     * and shown.
     */
    boolean userVisible = true;
    boolean hidden = false;

    public VisibilityFragment() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The flag is cleared in onStop, not onPause, so a paused but not yet stopped fragment
        // still counts as resumed.
        this.resumed = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
    }

    // True only while resumed, marked visible to the user and not hidden.
    public boolean isVisibleToUser() {
        return this.resumed && this.userVisible && !this.hidden;
    }
}
