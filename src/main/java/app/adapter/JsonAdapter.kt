/*
 * Coil calls create once for each request whose data is a FileItem. It returns a new
 * FileItemFetcher that carries that item and the request's Options, and it does not use the
 * ImageLoader it is given.
 */
package app.adapter

import app.thumbnail.FileItemFetcher
import coil.ImageLoader
import coil.fetch.Fetcher
import coil.request.Options
import com.ralterix.android.filemanager.model.FileItem

/**
 * The image loader's fetcher factory for [FileItem] data (kind 7, as the image-loader module
 * registers it): each request for a file gets a [FileItemFetcher].
 */
class JsonAdapter(@JvmField val kind: Int) : Fetcher.Factory<FileItem> {
    override fun create(data: FileItem, options: Options, imageLoader: ImageLoader): Fetcher =
        FileItemFetcher(data, options)
}
