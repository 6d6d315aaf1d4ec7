/*
 * A full-screen video player view that wraps a PolarisVideoView with a controller bar, lock and
 * rotate buttons, an info popup, a loading spinner and a gesture hint image. setActivityAndAnchor
 * supplies the activity and a companion view, then playVideo stores the path and goes through
 * startPlayback. From then on the controller bar's listener and the touch gestures drive play,
 * pause, seek, volume and brightness. A single Handler times every delayed step by message code:
 * the 1 s progress loop, the 5 s auto-hide, the 3 s popup hide and the 3 s hint dismissal. The
 * shared flags locked, controlsHidden and playing decide what updateControls brings up and what
 * hideAllControls tears down.
 */
package polaris.downloader.instagram.videoplayer;

import polaris.downloader.instagram.di.InjectorKt;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;
import androidx.core.view.GestureDetectorCompat;

import instake.repost.instagramphotodownloader.instagramvideodownloader.R;

import java.io.File;

import polaris.downloader.instagram.App;
import polaris.downloader.instagram.analytics.Analytics;
import polaris.downloader.instagram.constant.Constants;
import polaris.downloader.instagram.settings.AppSettings;
import polaris.downloader.instagram.ui.dialogs.DownloaderDialog;
import polaris.downloader.instagram.util.FileUtils;
import polaris.downloader.instagram.util.VideoDurationUtil;
import polaris.player.videoplayer.player.PolarisMediaPlayer;
import polaris.player.videoplayer.widget.media.PolarisVideoView;

public class MediaVideoPlayer extends FrameLayout {

    /**
     * Package-private rather than private so PlayerInjector, in the same package, can assign it
     * directly; every read and write of the gesture hint state goes through it.
     */
    AppSettings userPrefs;

    public interface PlayerCallback {
    }

    /**
     * These are the "what" codes for the handler. MSG_UPDATE_PROGRESS drives the once-a-second
     * progress refresh, and MSG_UPDATE_INFO has no case in the callback.
     */
    private final static int MSG_UPDATE_PROGRESS = 10;
    private final static int MSG_UPDATE_INFO = 11;
    /**
     * Posted 5 s ahead by scheduleAutoHide and removed by cancelAutoHide and hideAllControls.
     */
    private final static int MSG_FADE_OUT = 12;
    /**
     * Posted by scheduleInfoHide with a 3 s delay.
     */
    private final static int MSG_HIDE_INFO = 13;
    /**
     * Posted by each startPlayback that shows the hint; the hint's click listener removes it
     * again.
     */
    private final static int MSG_HIDE_WIZARD = 14;

    private Handler handler;
    private GestureDetectorCompat gestureDetector;
    private FrameLayout videoContainer;
    private PolarisVideoView videoView;
    private MediaControllerBar controllerBar;
    private ImageView lockButton;
    private ImageView rotateButton;
    private ProgressBar loadingBar;
    private MediaInfoDialog infoDialog;
    private ImageView promptView;
    private String videoPath;
    private Activity activity;
    private View anchorView;
    /**
     * A copy obtained in onSwipeStart; onSwipeEnd measures the final horizontal distance from it,
     * then recycles it and clears the field.
     */
    private MotionEvent downEvent;
    /**
     * Display size in pixels, cached by updateScreenSize; the volume and brightness formulas
     * divide by half the height, and the seek formula by two thirds of the width.
     */
    private int screenHeight;
    private int screenWidth;
    /**
     * Volume, brightness and playback position captured at touch-down. Swipe distances are added
     * to these rather than to the current values, because the scroll distances are totals measured
     * from the first touch.
     */
    private int startVolume;
    private float startBrightness;
    private int startPosition;
    private PlayerCallback playerCallback;
    /**
     * True while the 1 s progress loop should keep re-posting itself.
     */
    private boolean progressUpdating = false;
    private boolean infoUpdating = false;
    /**
     * When true, each updateControls call and each user seek on the bar arms the 5 s auto-hide.
     */
    private boolean autoHideControllers = true;
    /**
     * Set by hideAllControls and cleared by updateControls; a single tap reads it to decide
     * whether to show or hide.
     */
    private boolean controlsHidden = false;
    /**
     * While true, swipes change nothing and updateControls shows only the lock button.
     */
    private boolean locked = false;
    /**
     * Holds the requested state, not the player's: startPlayback sets it before the video is
     * prepared, and pause, completion and errors clear it.
     */
    private boolean playing = false;
    /**
     * Set by preparedListener; startPlayback shows the spinner only while this is still false.
     */
    private boolean prepared = false;
    private boolean landscape = false;
    private int videoSource = -1;

    /**
     * The injection must run before initViews, because the click, swipe and playback paths read
     * userPrefs.
     */
    public MediaVideoPlayer(Context context) {
        super(context);
        InjectorKt.getInjector(App.getInstance()).inject(this);
        initViews(context);
    }

    public MediaVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        InjectorKt.getInjector(App.getInstance()).inject(this);
        initViews(context);
    }

    public MediaVideoPlayer(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        InjectorKt.getInjector(App.getInstance()).inject(this);
        initViews(context);
    }

    /**
     * The popup is hidden first because showInfo refuses to show while the spinner is visible, so
     * the two never overlap.
     */
    private void showLoading() {
        hideInfo();
        loadingBar.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Removing the pending hide first restarts the 3 s countdown, so during a swipe the popup
     * stays up until 3 s after the last change.
     */
    private void scheduleInfoHide() {
        handler.removeMessages(MSG_HIDE_INFO);
        handler.sendEmptyMessageDelayed(MSG_HIDE_INFO, 3000);
    }

    private void hideInfo() {
        infoDialog.setVisibility(View.INVISIBLE);
    }

    /**
     * While locked, showing the controls brings back only the lock button.
     */
    private void toggleControls() {
        if (controlsHidden) {
            updateControls();
        } else {
            hideAllControls();
        }
    }

    /**
     * updateLockIcon makes the button visible, but on locking hideAllControls then hides it again.
     * After locking, nothing shows until a tap brings back the lock button alone. The popup is
     * shown after hideAllControls, so it survives, and it hides after 3 s.
     */
    private void toggleLock() {
        locked = !locked;
        updateLockIcon();
        if (locked) {
            hideAllControls();
        } else {
            updateControls();
        }
        showInfo(locked ? R.drawable.eh :
                        R.drawable.eg,
                getResources().getString(locked ? R.string.j0 : R.string.j1));
        scheduleInfoHide();
    }

    private Handler.Callback handleCallBack = new Handler.Callback() {

        // MSG_UPDATE_PROGRESS re-posts itself every 1000 ms while progressUpdating is true.
        // stopProgressUpdates both clears the flag and removes the pending message, so the loop
        // cannot survive a stop.
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:
                    if (!controlsHidden) {
                        updateTime();
                        updateProgress();
                    }
                    if (progressUpdating) {
                        handler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 1000);
                    }
                    break;
                case MSG_FADE_OUT:
                    hideAllControls();
                    break;
                case MSG_HIDE_INFO:
                    hideInfo();
                    break;
                // The same steps as the hint's click listener in startPlayback, taken when the 3 s
                // timeout comes first. Clearing the flag keeps later playbacks from showing the
                // hint until checkWizardPrompt turns it back on.
                case MSG_HIDE_WIZARD:
                    promptView.setVisibility(GONE);
                    updateControls();
                    userPrefs.setVideoPlayerNeedWizard(false);
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // on the plain Handler built in initViews.
            return false;
        }
    };

    private OnClickListener controlClickListener = new OnClickListener() {

        @Override
        public void onClick(View view) {
            // R.id.i6 and R.id.ij are the ids that initViews looks up for rotateButton and
            // lockButton.
            switch (view.getId()) {
                case R.id.i6:
                    toggleOrientation();
                    Analytics.getInstance().logEvent("downloaded_action", "action",
                            "play_rotate");
                    break;

                case R.id.ij:
                    toggleLock();
                    Analytics.getInstance().logEvent("downloaded_action",
                            "action", "play_lock");
                    break;
            }
        }
    };

    private MediaControllerBar.ControllerListener controllerListener = new
                                                            MediaControllerBar.ControllerListener() {

                                                                @Override
                                                                public void onPlay() {
                                                                    if (hasVideoPath()) {
                                                                        // -1 keeps the current position, because
                                                                        // startPlayback seeks only for values of 0 or more.
                                                                        startPlayback(-1);
                                                                    }
                                                                }

                                                                @Override
                                                                public void onPause() {
                                                                    if (hasVideoPath()) {
                                                                        // true brings the controls back up, so the paused
                                                                        // state stays on screen.
                                                                        stopPlayback(true);
                                                                    }
                                                                }

                                                                @Override
                                                                public boolean isPlaying() {
                                                                    return MediaVideoPlayer.this.isPlaying();
                                                                }

                                                                @Override
                                                                public void onSeek(int progress, boolean
                                                                        fromUser) {
                                                                    // progress is a percentage of the duration: 25 with
                                                                    // an 80 000 ms duration gives 20 000 ms. forward
                                                                    // only picks the popup icon, by comparing the target
                                                                    // with the current position.
                                                                    int newposition = progress * videoView.getDuration() / 100;
                                                                    boolean forward = newposition > videoView.getCurrentPosition();
                                                                    // Only user changes seek and re-arm the auto-hide;
                                                                    // any other change just cancels the pending
                                                                    // auto-hide and leaves the position alone.
                                                                    if (fromUser) {
                                                                        videoView.seekTo
                                                                                (newposition);
                                                                        updateProgress();
                                                                        updateTime();
                                                                        if (autoHideControllers) {
                                                                            scheduleAutoHide();
                                                                        }
                                                                    } else {
                                                                        cancelAutoHide();
                                                                    }

                                                                    showInfo(forward ? R.drawable.ds
                                                                                    :
                                                                                    R.drawable.dp
                                                                            , formatTime(newposition));
                                                                }

                                                                @Override
                                                                public void onForward() {
                                                                    Analytics.getInstance().logEvent("downloaded_action", "action", "play_forward");
                                                                    int position = videoView.getCurrentPosition();
                                                                    int duration = videoView
                                                                            .getDuration();
                                                                    int delta = 5000;
                                                                    // Within 5 s of the end the seek jumps straight to
                                                                    // the end. With a 60 000 ms duration, 52 000 ms
                                                                    // gives 57 000 >= 55 000 and seeks to 60 000, while
                                                                    // 40 000 ms seeks to 45 000. The bar's time is set
                                                                    // from the computed target, not read back from the
                                                                    // player.
                                                                    if (position + delta >= duration-delta) {
                                                                        videoView.seekTo(duration);
                                                                        controllerBar.setTime(duration, videoView.getDuration());
                                                                    } else {
                                                                        videoView.seekTo(position + delta);
                                                                        controllerBar.setTime(position + delta, videoView.getDuration());
                                                                    }
                                                                    updateProgress();
                                                                }

                                                                @Override
                                                                public void onRewind() {
                                                                    Analytics.getInstance().logEvent("downloaded_action", "action", "play_backforward");
                                                                    int position = videoView.getCurrentPosition();
                                                                    int dest = position - 5000;
                                                                    // Clamped at 0: from 3 000 ms the target -2 000
                                                                    // becomes 0.
                                                                    if (dest <= 0) {
                                                                        videoView.seekTo(0);
                                                                        controllerBar.setTime(0, videoView.getDuration());
                                                                    } else {
                                                                        videoView.seekTo(dest);
                                                                        controllerBar.setTime(dest, videoView.getDuration());
                                                                    }
                                                                    updateProgress();
                                                                }
                                                            };

    /**
     * Once the hint has been shown 3 or more times, it is switched off for good. Otherwise it is
     * switched back on when more than 3 days (259 200 000 ms) have passed since the last time.
     */
    private void checkWizardPrompt() {
        if (userPrefs.getVideoPlayerWizardCnt() >= 3) {
            userPrefs.setVideoPlayerNeedWizard(false);
        } else {
            long lastTime = userPrefs.getVideoPlayerWizardTime();
            long current = System.currentTimeMillis();
            if (current - lastTime > Constants.THREE_DAYS_PERIOD) {
                userPrefs.setVideoPlayerNeedWizard(true);
            }
        }
    }

    private PolarisMediaPlayer.OnPreparedListener preparedListener = new PolarisMediaPlayer
            .OnPreparedListener() {
        @Override
        public void onPrepared(PolarisMediaPlayer iMediaPlayer) {
            // The spinner can also be shown and hidden later by the buffering info events
            // registered in startPlayback.
            prepared = true;
            hideLoading();
        }
    };

    private void showErrorDialog() {
        Context context = null;
        // The dialog is built on the activity when one was set, and on this view's context
        // otherwise.
        if (activity != null) {
            context = activity;
        } else {
            context = getContext();
        }

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.g);
        builder.setMessage(R.string.iy);

        // shareVideo builds a File from videoPath, so this button only works for paths that name a
        // file on the device.
        builder.setNegativeButton(R.string.iz, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dlg, int which) {
                shareVideo(videoPath);
            }
        });

        // An exception from showing the dialog, such as a bad window token, is logged and the
        // dialog is dropped.
        try {
            DownloaderDialog.show(context, builder.create());
        } catch (Exception e) {
            Log.e("DialogHelp", "bad token");
        }
    }

    private PolarisMediaPlayer.OnCompletionListener completionListener = new PolarisMediaPlayer
            .OnCompletionListener() {
        @Override
        public void onCompletion(PolarisMediaPlayer iMediaPlayer) {
            // Completion returns to the paused state. The progress loop stops, and updateControls
            // brings the controls back without restarting it, since playing is now false. The full
            // duration is then pushed to the bar.
            playing = false;
            cancelAutoHide();
            stopProgressUpdates();
            updateControls();
            controllerBar.setDuration(videoView.getDuration());
        }
    };

    /**
     * The same form as the durations in the downloads list: minutes:seconds in UTC, with the hours
     * in front from one hour on, so 3 723 000 ms shows as 1:02:03.
     */
    private String formatTime(long position) {
        return VideoDurationUtil.INSTANCE.formatTime(position);
    }

    /**
     * Dropped while the spinner is visible, so the popup never covers it.
     */
    private void showInfo(int resId, String text) {
        if (loadingBar.getVisibility() == View.VISIBLE)
            return;
        infoDialog.setVisibility(View.VISIBLE);
        infoDialog.setInfoType(resId);
        infoDialog.setInfoText(text);
    }

    /**
     * x is the horizontal distance from touch-down in pixels. With doSeek false the target is only
     * previewed in the popup; with true it is also sought. Nothing happens without a path or while
     * locked.
     */
    private void seekBy(int x, boolean doSeek) {
        if (hasVideoPath() && !locked) {
            int position = computeSeekPosition(x);
            if (doSeek) {
                videoView.seekTo(position);
                updateProgress();
                updateTime();
            }
            showInfo(x > 0 ? R.drawable.ds :
                    R.drawable.dp, formatTime(position));
            scheduleInfoHide();
        }
    }

    /**
     * The operation chosen for the current touch gesture; it stays fixed until onSwipeEnd resets
     * it to None.
     */
    enum SwipeOperation {
        None,
        ChangeVolume,
        ChangeBrightness,
        SeekProgress,
    }

    private SwipeOperation swipeOperation = SwipeOperation.None;

    GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent ev) {
            onSwipeStart(ev);
            return super.onDown(ev);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Distances are taken from the down event e1, so they are totals for the whole
            // gesture, matching the start values saved in onSwipeStart.
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            int startX2 = (int) e1.getX();

            // The operation is chosen once, when the drag first passes 50 px along its main axis.
            // A horizontal drag seeks; a vertical drag changes volume in the right third of the
            // screen width and brightness in the left third. A vertical drag starting in the
            // middle third chooses nothing, so later scroll events retry and can still pick seek.
            if (swipeOperation == SwipeOperation.None) {
                boolean isHorizontal = Math.abs(diffX) > Math.abs(diffY);
                if (isHorizontal) {
                    if (Math.abs(diffX) > 50) {
                        swipeOperation = SwipeOperation.SeekProgress;
                        // Each classified swipe stamps the hint time, which pushes back the 3-day
                        // check in checkWizardPrompt.
                        userPrefs.setVideoPlayerWizardTime(System.currentTimeMillis());
                    }
                } else if (Math.abs(diffY) > 50) {
                    if (startX2 > getScreenWidth() * 2 / 3) {
                        swipeOperation = SwipeOperation.ChangeVolume;
                        userPrefs.setVideoPlayerWizardTime(System.currentTimeMillis());
                    } else if (startX2 < getScreenWidth() / 3) {
                        swipeOperation = SwipeOperation.ChangeBrightness;
                        userPrefs.setVideoPlayerWizardTime(System.currentTimeMillis());
                    }
                }
            }
            switch (swipeOperation) {
                case ChangeVolume:
                    // Screen y grows downward, so the sign is flipped: dragging up raises volume
                    // or brightness.
                    changeVolume((int) -diffY);
                    break;
                case ChangeBrightness:
                    changeBrightness((int) -diffY);
                    break;
                case SeekProgress:
                    // Seek swipes only preview here; the real seek happens when the finger lifts,
                    // in onSwipeEnd.
                    seekBy((int) diffX, false);
                    break;
                default:
                    break;
            }

            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    };

    /**
     * Runs on both up and cancel. A seek swipe commits the final position, measured from the saved
     * down event, which is then recycled because it came from MotionEvent.obtain.
     */
    private void onSwipeEnd(MotionEvent ev) {
        if (downEvent != null) {
            float diffX = ev.getX() - downEvent.getX();
            if (swipeOperation == SwipeOperation.SeekProgress)
                seekBy((int) diffX, true);
            downEvent.recycle();
            downEvent = null;
        }
        swipeOperation = SwipeOperation.None;
    }

    /**
     * Runs on every touch-down, before any scroll, so later deltas apply to the state at the
     * moment the finger went down.
     */
    private void onSwipeStart(MotionEvent ev) {
        startVolume = LocaleUtils.getVolume(getContext());
        startBrightness = LocaleUtils.getBrightness(activity != null ?
                                                       activity : getContext());
        startPosition = videoView.getCurrentPosition();
        downEvent = MotionEvent.obtain(ev);
    }

    /**
     * Half the screen height spans the whole volume range. With max 15 and height 1920, dragging
     * up 480 px adds 480*15/960 = 7 steps, and the sum is clamped to 0..max. Integer division
     * turns drags under 64 px into no change.
     */
    private int computeVolume(int delta) {
        int maxVolume = LocaleUtils.getMaxVolume(getContext());
        int result = startVolume + delta * maxVolume / (getScreenHeight() / 2);
        if (result < 0) result = 0;
        if (result > maxVolume) result = maxVolume;
        return result;
    }

    private boolean isLocalPath(String path) {
        if (null == path) {
            return false;
        }
        if (path.startsWith("/")) {
            return true;
        }
        if (path.startsWith("file:///android_asset/") || path.startsWith("file:///android_res/")) {
            return false;
        }
        return path.startsWith("file://");
    }

    /**
     * Half the screen height spans the full 0..1 range: from 0.5 with height 1920, a 480 px upward
     * drag gives 0.5 + 480/960 = 1.0. Results at or below 0 become 0.004 rather than 0, and
     * results above 1 become 1.
     */
    private float computeBrightness(int deltaY) {
        float result = startBrightness + (float) deltaY / (getScreenHeight() / 2);
        if (result <= 0) result = 0.004f;
        if (result > 1f) result = 1f;
        return result;
    }

    /**
     * Two thirds of the screen width span the whole duration. With width 1080 (720 px) and a 60
     * 000 ms video, a 360 px drag moves 30 000 ms, so from 10 000 ms the target is 40 000. The
     * result is clamped to 0..duration.
     */
    private int computeSeekPosition(int delta) {
        int result = startPosition + (int)
                ((delta / (getScreenWidth() * 2.0f / 3.0f)) * videoView.getDuration());
        if (result < 0) result = 0;
        if (result > videoView.getDuration()) result = videoView.getDuration();
        return result;
    }

    /**
     * The popup shows the level as a percentage of the maximum, truncated: 7 of 15 shows as 46%.
     */
    private void changeVolume(int deltaY) {
        if (locked)
            return;
        int volume = computeVolume(deltaY);
        LocaleUtils.setVolume(getContext(), volume);
        showInfo(volume > 0 ? R.drawable.f9 :
                        R.drawable.f8,
                Integer.toString(volume * 100 / LocaleUtils.getMaxVolume(getContext())) + "%");
        scheduleInfoHide();
    }

    /**
     * The popup shows the value truncated to a whole percent, so the 0.004 floor shows as 0%.
     */
    private void changeBrightness(int deltaY) {
        if (locked)
            return;
        float brightness = computeBrightness(deltaY);
        LocaleUtils.setBrightness(activity != null ? activity : getContext(), brightness);
        showInfo(R.drawable.db, Integer.toString((int) (brightness * 100f)) + "%");
        scheduleInfoHide();
    }

    /**
     * Inflates the layout into this view, wires the listeners and starts with every overlay
     * hidden. Nothing shows until startPlayback calls updateControls or shows the hint. The screen
     * size is cached last, for the swipe math.
     */
    private void initViews(Context context) {
        View.inflate(context, R.layout.by, this);

        // The handler is bound to the looper of the thread running the constructor, and every
        // delayed UI step goes through it.
        handler = new Handler(handleCallBack);
        videoContainer = (FrameLayout) findViewById(R.id.im);
        videoView = (PolarisVideoView) findViewById(R.id.in);
        lockButton = (ImageView) findViewById(R.id.ij);
        infoDialog = (MediaInfoDialog) findViewById(R.id.x);
        promptView = (ImageView) findViewById(R.id.io);
        controllerBar = (MediaControllerBar) findViewById(R.id.il);
        loadingBar = (ProgressBar) findViewById(R.id.ii);
        rotateButton = (ImageView) findViewById(R.id.i6);
        lockButton.setOnClickListener(controlClickListener);
        rotateButton.setOnClickListener(controlClickListener);
        controllerBar.setMediaControlInterface(controllerListener);
        // Touches come from the video container; touchListener passes them on to gestureDetector.
        videoContainer.setOnTouchListener(touchListener);

        gestureDetector = new GestureDetectorCompat(context, gestureListener);
        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            // A confirmed single tap fires only after the double-tap timeout, so the controls
            // toggle after a short delay. Double taps do nothing.
            public boolean onSingleTapConfirmed(MotionEvent e) {
                toggleControls();
                return false;
            }

            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }

            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }
        });
        controllerBar.setVisibility(View.INVISIBLE);
        lockButton.setVisibility(View.INVISIBLE);
        infoDialog.setVisibility(View.INVISIBLE);
        promptView.setVisibility(View.INVISIBLE);

        loadingBar.setVisibility(View.INVISIBLE);

        updateScreenSize();
    }

    private OnTouchListener touchListener = new OnTouchListener() {

        // Finger up, or a cancel when a parent takes the gesture, is handled here because
        // GestureDetector has no up callback for scrolls. Returning true keeps the container
        // receiving the rest of the gesture.
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event != null) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    onSwipeEnd(event);
                }
            }
            // The detector sees every event, including the up or cancel that onSwipeEnd has just
            // handled.
            gestureDetector.onTouchEvent(event);
            return true;
        }
    };

    private boolean hasVideoPath() {
        return !TextUtils.isEmpty(videoPath);
    }

    /**
     * Sends the first tick at once; each tick then re-posts itself for as long as the flag holds.
     */
    private void startProgressUpdates() {
        progressUpdating = true;
        handler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
    }

    private void stopProgressUpdates() {
        progressUpdating = false;
        handler.removeMessages(MSG_UPDATE_PROGRESS);
    }

    private void startHintTimer() {
        infoUpdating = true;
        handler.sendEmptyMessage(MSG_UPDATE_INFO);
    }

    private void stopHintTimer() {
        infoUpdating = false;
        handler.removeMessages(MSG_UPDATE_INFO);
    }

    private void updatePlayState() {
        controllerBar.setPlayState(isPlaying());
    }

    /**
     * Skipped while the user drags the bar, so the thumb is not moved under the finger. Position
     * is a percentage: 30 000 of 120 000 ms gives 25, and a duration of 0 or less gives 0. The
     * buffer percentage is zeroed for local paths.
     */
    private void updateProgress() {
        if (controllerBar.isDragging())
            return;

        int duration = videoView.getDuration();
        int currentPosition = videoView.getCurrentPosition();
        int percent = videoView.getBufferPercentage();

        int position = duration > 0 ? (currentPosition * 100 / duration) : 0;

        if (isLocalPath(videoPath)) {
            percent = 0;
        }

        controllerBar.setProgress(position, percent);
    }

    private void updateTime() {
        controllerBar.setTime(videoView.getCurrentPosition(), videoView.getDuration());
    }

    /**
     * Play state, progress and time are refreshed on every call. The entry animation and the
     * anchor fade start only when the bar is not yet visible, and the bar becomes VISIBLE only
     * when the animation ends.
     */
    private void showControllerBar() {
        updatePlayState();
        updateProgress();
        updateTime();
        if (controllerBar.getVisibility() == View.VISIBLE)
            return;
        // showOverlay checks the bar's visibility, which is still not VISIBLE at this point, so
        // the anchor animates in together with the bar.
        showOverlay();
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.v);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                MediaVideoPlayer.super.onAnimationEnd();
                controllerBar.setVisibility(VISIBLE);
            }
        });
        controllerBar.clearAnimation();
        controllerBar.startAnimation(anim);
    }

    /**
     * Runs while the bar is still VISIBLE, so hideOverlay passes its own check and the anchor
     * fades out with the bar. The bar turns INVISIBLE only when its animation ends.
     */
    private void hideControllerBar() {
        if (controllerBar.getVisibility() != View.VISIBLE)
            return;
        hideOverlay();
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.x);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                MediaVideoPlayer.super.onAnimationEnd();
                controllerBar.setVisibility(INVISIBLE);
            }
        });
        controllerBar.clearAnimation();
        controllerBar.startAnimation(anim);
    }

    /**
     * The anchor from setActivityAndAnchor is animated in and left VISIBLE. Exceptions are caught,
     * so without an anchor nothing happens.
     */
    private void showOverlay() {
        try {
            if (controllerBar.getVisibility() == View.VISIBLE)
                return;

            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.w);
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    MediaVideoPlayer.super.onAnimationEnd();
                    anchorView.setVisibility(VISIBLE);
                }
            });
            anchorView.clearAnimation();
            anchorView.startAnimation(anim);
        } catch (Exception e) {

        }
    }

    /**
     * The anchor ends GONE rather than INVISIBLE, so it gives up its layout space while the
     * controls are hidden.
     */
    private void hideOverlay() {
        try {
            if (controllerBar.getVisibility() != View.VISIBLE)
                return;

            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.y);
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    MediaVideoPlayer.super.onAnimationEnd();
                    anchorView.setVisibility(GONE);
                }
            });
            anchorView.clearAnimation();
            anchorView.startAnimation(anim);
        } catch (Exception e) {

        }
    }

    private void refreshLock() {
        updateLockIcon();
    }

    private void hideLockButton() {
        lockButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Picks the icon from locked and always makes the button visible.
     */
    private void updateLockIcon() {
        lockButton.setImageResource(locked ? R.drawable.e2 : R.drawable.e3);
        lockButton.setVisibility(View.VISIBLE);
    }

    /**
     * Shows controls for the current state: while locked only the lock button, otherwise the
     * rotate button, controller bar, lock button and, if playing, the progress loop. In both cases
     * the 5 s auto-hide is re-armed when enabled.
     */
    private void updateControls() {
        controlsHidden = false;
        if (locked) {
            hideRotateButton();
            lockButton.setVisibility(View.VISIBLE);
        } else {
            showRotateButton();
            showControllerBar();
            refreshLock();
            startHintTimer();
            if (isPlaying())
                startProgressUpdates();
        }
        if (autoHideControllers)
            scheduleAutoHide();
    }

    /**
     * Undoes what updateControls starts. It hides the overlays, stops both loops and cancels the
     * pending auto-hide, so no fade fires on controls that are already hidden.
     */
    private void hideAllControls() {
        hideRotateButton();
        hideControllerBar();
        hideLockButton();
        hideInfo();
        controlsHidden = true;
        stopProgressUpdates();
        stopHintTimer();
        cancelAutoHide();
    }

    /**
     * Removing first leaves only the newest 5 s countdown.
     */
    public void scheduleAutoHide() {
        handler.removeMessages(MSG_FADE_OUT);
        handler.sendEmptyMessageDelayed(MSG_FADE_OUT, 5000);
    }

    private void hideRotateButton() {
        rotateButton.setVisibility(View.INVISIBLE);
    }

    private void showRotateButton() {
        rotateButton.setVisibility(View.VISIBLE);
    }

    /**
     * Requests the opposite of the current orientation through the activity, so
     * setActivityAndAnchor must have run first. Any orientation other than landscape or portrait
     * changes nothing.
     */
    private void toggleOrientation() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape = true;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            landscape = false;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * position -1 keeps the current spot; 0 or more seeks first. The listeners are registered
     * again on each call. playing is set before start, so isPlaying reports true while the video
     * is still preparing.
     */
    public void startPlayback(int position) {
        videoView.setOnCompletionListener(completionListener);
        videoView.setOnErrorListener(new PolarisMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(PolarisMediaPlayer iMediaPlayer, int what, int extra) {
                // An error shows the dialog and pauses without bringing the controls up; returning
                // true reports the error as handled.
                showErrorDialog();
                stopPlayback(false);
                return true;
            }
        });
        videoView.setOnInfoListener(new PolarisMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(PolarisMediaPlayer mp, int what, int extra) {
                // 701: buffering started, 702: buffering finished
                switch (what) {
                    case 701:
                        showLoading();
                        break;
                    case 702:
                        hideLoading();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        if (position >= 0)
            videoView.seekTo(position);
        playing = true;
        videoView.start();
        if (!prepared)
            showLoading();

        // While the wizard hint shows, the controls stay hidden. Each showing is counted toward
        // the limit of 3 in checkWizardPrompt. A tap, or the 3 s timeout, dismisses it and brings
        // the controls up.
        if (userPrefs.getVideoPlayerNeedWizard()) {
            promptView.setVisibility(VISIBLE);
            userPrefs.setVideoPlayerWizardTime(System.currentTimeMillis());
            userPrefs.setVideoPlayerWizardCnt(userPrefs.getVideoPlayerWizardCnt() + 1);
            // Both this delayed message and the click below dismiss the hint; the click removes
            // the message, so updateControls runs only once.
            handler.sendEmptyMessageDelayed(MSG_HIDE_WIZARD, 3000);
            promptView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    handler.removeMessages(MSG_HIDE_WIZARD);
                    promptView.setVisibility(GONE);
                    updateControls();
                    userPrefs.setVideoPlayerNeedWizard(false);
                }
            });
        } else {
            updateControls();
        }
    }

    /**
     * The activity is used later for orientation, brightness, the error dialog and the share URI;
     * the anchor is the view that fades in and out with the controller bar.
     */
    public void setActivityAndAnchor(Activity activity, View anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
    }

    /**
     * Null or empty paths are ignored, leaving the current video. checkWizardPrompt runs before
     * startPlayback, so the hint flag that startPlayback reads is already up to date; playback
     * starts from 0.
     */
    public void playVideo(String videopath) {
        if (TextUtils.isEmpty(videopath)) {
            return;
        }
        videoPath = videopath;
        videoView.setOnPreparedListener(preparedListener);
        videoView.setVideoPath(videopath);
        checkWizardPrompt();
        startPlayback(0);
    }

    /**
     * The progress loop stops in both cases. With fadeOut true, updateControls then shows the
     * controls and re-arms the auto-hide if it is enabled; with false, as on errors, the overlays
     * stay as they are.
     */
    public void stopPlayback(boolean fadeOut) {
        playing = false;
        videoView.pause();
        controllerBar.setPlayState(isPlaying());
        cancelAutoHide();
        stopProgressUpdates();
        if (fadeOut) {
            updateControls();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(int pos) {
        videoView.seekTo(pos);
    }

    /**
     * Opens the file in another app through a chooser, using ACTION_VIEW with a content URI from
     * the app's FileProvider, read permission granted and a MIME type taken from the path.
     * getUriForFile is given the activity, and any exception is caught, so nothing opens when a
     * step fails.
     */
    public void shareVideo(String videopath) {
        try {
            File shareFile = new File(videopath);
            String title = getContext().getString(R.string.j2);
            Intent shareIntent = new Intent();
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.setAction(Intent.ACTION_VIEW);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
            shareIntent.setDataAndType(FileProvider.getUriForFile(activity,
                    "instake.repost.instagramphotodownloader.instagramvideodownloader.fileprovider", shareFile), FileUtils.getMimeType(shareFile.getPath()));
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            getContext().startActivity(Intent.createChooser(shareIntent, title));
        } catch (Exception ex) {

        }
    }

    public void cancelAutoHide() {
        handler.removeMessages(MSG_FADE_OUT);
    }

    /**
     * Re-runs the show paths only for overlays that are already visible, so play state, progress,
     * time and lock icon refresh without starting animations.
     */
    public void refreshOverlays() {
        if (controllerBar.getVisibility() == View.VISIBLE)
            showControllerBar();
        if (lockButton.getVisibility() == View.VISIBLE)
            updateLockIcon();
    }

    /**
     * Sets the info popup's top margin from a dimension resource; the cast requires the popup's
     * layout params to be margin params.
     */
    public void updateInfoMargin() {
        ViewGroup.MarginLayoutParams lp2 = (MarginLayoutParams) infoDialog.getLayoutParams();
        lp2.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.iu);
        infoDialog.setLayoutParams(lp2);
    }

    private int getScreenHeight() {
        return screenHeight;
    }

    private int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Caches the default display's size; the swipe formulas use these cached values, so they
     * reflect the display as of the last call.
     */
    public void updateScreenSize() {
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;
    }

    public boolean getAutoHideControllers() {
        return autoHideControllers;
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public void setAutoHideControllers(boolean autoHideControllers) {
        this.autoHideControllers = autoHideControllers;
    }

    public void setMediaPlayerInterface(PlayerCallback callback) {
        this.playerCallback = callback;
    }

    public void setVideoSource(int videoSource) {
        this.videoSource = videoSource;
    }
}
