/* Stand-in for the maker's ad SDK (polaris.ad, not served): which views of a layout a native ad fills. */
package polaris.ad;

public class AdViewBinder {
    public final int layoutId;

    private AdViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    public static class Builder {
        private final int layoutId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder titleId(int id) { return this; }
        public Builder textId(int id) { return this; }
        public Builder iconImageId(int id) { return this; }
        public Builder adChoicesId(int id) { return this; }
        public Builder mediaId(int id) { return this; }
        public Builder callToActionId(int id) { return this; }
        public Builder ratingId(int id) { return this; }
        public Builder advertiserId(int id) { return this; }

        public AdViewBinder build() {
            return new AdViewBinder(layoutId);
        }
    }
}
