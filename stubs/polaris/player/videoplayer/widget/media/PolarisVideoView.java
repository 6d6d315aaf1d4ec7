/* Stand-in for the maker's player library (polaris.player, not served): plays through Android's own VideoView. */
package polaris.player.videoplayer.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;
import polaris.player.videoplayer.player.PolarisMediaPlayer;

public class PolarisVideoView extends VideoView implements PolarisMediaPlayer {
    public PolarisVideoView(Context context) {
        super(context);
    }

    public PolarisVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(final PolarisMediaPlayer.OnPreparedListener listener) {
        super.setOnPreparedListener(mp -> listener.onPrepared(this));
    }

    public void setOnCompletionListener(final PolarisMediaPlayer.OnCompletionListener listener) {
        super.setOnCompletionListener(mp -> listener.onCompletion(this));
    }

    public void setOnErrorListener(final PolarisMediaPlayer.OnErrorListener listener) {
        super.setOnErrorListener((mp, what, extra) -> listener.onError(this, what, extra));
    }

    public void setOnInfoListener(final PolarisMediaPlayer.OnInfoListener listener) {
        super.setOnInfoListener((mp, what, extra) -> listener.onInfo(this, what, extra));
    }
}
