/*
 * Pairs a media URL with an int index; neither is checked, so a null URL or a negative index is
 * kept as given.
 */
package polaris.downloader.instagram.extractor.bean;

import java.io.Serializable;

public final class VideoList implements Serializable {
    private String url;

    private int index;

    public VideoList(String url, int index){
        this.url = url;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public String getUrl() {
        return url;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
