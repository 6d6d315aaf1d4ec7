package polaris.downloader.instagram.videoplayer;

import polaris.downloader.instagram.settings.AppSettings;

public final class PlayerInjector {
    /**
     * This sets the settings dependency from outside the class through package access.
     */
    public static void setPromptScheduler(MediaVideoPlayer view, AppSettings promptScheduler) {
        view.promptScheduler = promptScheduler;
    }
}
