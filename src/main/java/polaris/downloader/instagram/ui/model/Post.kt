/*
 * Holds one post's metadata, media URLs and local file paths as mutable fields, and makes it a
 * Parcelable so it can be passed between Android components. The parcel constructor reads fields
 * in exactly the order writeToParcel writes them, so the two must always change together. CREATOR
 * is what Android calls to rebuild a Post, or an array of them, from a parcel.
 */
package polaris.downloader.instagram.ui.model

import android.os.Parcel
import android.os.Parcelable

class Post() : Parcelable {
    var id: String? = null
    var username: String? = null
    var avatarUrl: String? = null
    var status: Int = 0
    /**
     * Defaults to the creation time, but a Post rebuilt from a parcel takes the written value
     * instead.
     */
    var timestamp: Long = System.currentTimeMillis()
    var mediaKind: Int = 0
    var url: String? = null
    var thumbnailUrl: String? = null
    var caption: String? = null
    var hashtags: String? = null
    var imageUrls: MutableList<String?> = arrayListOf()
    var filePath: String? = null
    var mediaPaths: MutableList<String?> = arrayListOf()
    var shareUrl: String? = null
    var selected: Int = 0
    var extra: String? = null

    /**
     * Reads must match the write order field for field. Swapping two reads of the same type
     * silently mixes up values, and mismatched types corrupt every later field.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        username = parcel.readString()
        avatarUrl = parcel.readString()
        status = parcel.readInt()
        timestamp = parcel.readLong()
        mediaKind = parcel.readInt()
        url = parcel.readString()
        thumbnailUrl = parcel.readString()
        caption = parcel.readString()
        hashtags = parcel.readString()
        // The cast assumes a non-null list. writeToParcel always writes the non-null imageUrls and
        // mediaPaths, so a parcel written by this class satisfies that.
        imageUrls = parcel.readArrayList(String::class.java.classLoader) as MutableList<String?>
        filePath = parcel.readString()
        mediaPaths = parcel.readArrayList(String::class.java.classLoader) as MutableList<String?>
        shareUrl = parcel.readString()
        selected = parcel.readInt()
        extra = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(username)
        parcel.writeString(avatarUrl)
        parcel.writeInt(status)
        parcel.writeLong(timestamp)
        parcel.writeInt(mediaKind)
        parcel.writeString(url)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(caption)
        parcel.writeString(hashtags)
        parcel.writeList(imageUrls as List<*>)
        parcel.writeString(filePath)
        parcel.writeList(mediaPaths as List<*>)
        parcel.writeString(shareUrl)
        parcel.writeInt(selected)
        parcel.writeString(extra)
    }

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Post> = object : Parcelable.Creator<Post> {
            override fun createFromParcel(parcel: Parcel): Post {
                return Post(parcel)
            }

            // Used by Android when unparcelling arrays. The slots start null and are filled
            // afterwards.
            override fun newArray(size: Int): Array<Post?> {
                return arrayOfNulls(size)
            }
        }
    }
}
