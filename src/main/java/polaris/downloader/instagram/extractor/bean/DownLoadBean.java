/*
 * Mutable, serializable record for one download: an id, a name, a URL and a flag that marks video
 * content. It can be written out with Java serialization. The id defaults to 0, and the strings
 * stay null until they are set.
 */
package polaris.downloader.instagram.extractor.bean;

import java.io.Serializable;

public final class DownLoadBean implements Serializable {

   private long downloadId;
   private String name;
   private String url;
   private boolean isVideo;

   public final long getDownloadId() {
      return this.downloadId;
   }

   public final String getName() {
      return this.name;
   }

   public final String getUrl() {
      return this.url;
   }

   public final boolean isVideo() {
      return this.isVideo;
   }

   public final void setDownloadId(long downloadId) {
      this.downloadId = downloadId;
   }

   public final void setName(String name) {
      this.name = name;
   }

   public final void setUrl(String url) {
      this.url = url;
   }

   public final void setVideo(boolean isVideo) {
      this.isVideo = isVideo;
   }
}
