/* Stand-in for the maker's player library (polaris.player, not served): the player callbacks, over Android's MediaPlayer. */
package polaris.player.videoplayer.player;

public interface PolarisMediaPlayer {
    interface OnPreparedListener {
        void onPrepared(PolarisMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(PolarisMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(PolarisMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(PolarisMediaPlayer mp, int what, int extra);
    }
}
