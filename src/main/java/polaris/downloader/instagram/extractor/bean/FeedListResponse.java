/*
 * Wraps a status string and a DataBean whose only content is a FeedFirstBean.UserBean, so the same
 * user, timeline and item tree is reached through getData().getUser().
 */
package polaris.downloader.instagram.extractor.bean;

public final class FeedListResponse {
    private DataBean data;
    private String status;

    public static final class DataBean {
        private FeedFirstBean.UserBean user;

        public final FeedFirstBean.UserBean getUser() {
            return this.user;
        }

        public final void setUser(FeedFirstBean.UserBean user) {
            this.user = user;
        }
    }

    public final DataBean getData() {
        return this.data;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setData(DataBean data) {
        this.data = data;
    }

    public final void setStatus(String status) {
        this.status = status;
    }
}
