/*
 * Declares an empty interface with no methods or constants.
 */
package polaris.downloader.instagram.extractor;

public interface InstagramApiHolder {
}
