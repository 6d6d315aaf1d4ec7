/*
 * Decoded reply holding a raw status string and a data object that wraps one user, typed by the
 * user bean nested in InformationAndPostResponse; missing keys leave data or user null, so callers
 * check each step.
 */
package polaris.downloader.instagram.extractor.bean;

import java.io.Serializable;

public final class PostListResponse implements Serializable {

    private DataBean data;

    private String status;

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

    /**
     * Shares its user type with InformationAndPostResponse, so any change to that type changes
     * what this reply can hold.
     */
    public static final class DataBean implements Serializable {

        private InformationAndPostResponse.GraphqlBean.UserBean user;

        public final InformationAndPostResponse.GraphqlBean.UserBean getUser() {
            return this.user;
        }


        public final void setUser(InformationAndPostResponse.GraphqlBean.UserBean user) {

            this.user = user;
        }
    }
}
