/*
 * Immutable holder for one boolean, fixed at construction and read through getEnabled.
 */
package polaris.downloader.instagram.event;

public final class BooleanFlag {
    private final boolean enabled;

    public BooleanFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
