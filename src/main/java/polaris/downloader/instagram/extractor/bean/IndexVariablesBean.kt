/*
 * Serializable holder for the id, first and after strings, all set through the constructor.
 */
package polaris.downloader.instagram.extractor.bean

import java.io.Serializable

class IndexVariablesBean : Serializable {
    var after: String
    var id: String
    var first: String

    constructor(id: String, first: String, after: String) {
        this.after = after
        this.id = id
        this.first = first
    }
}
