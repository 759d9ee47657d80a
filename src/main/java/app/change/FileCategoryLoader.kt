/*
 * Builds the summaries behind ChangeViewModel's file-category screen: apps, images, videos, audio
 * and documents. Each summary is a FileTypeItem carrying its item list, its item count and its
 * summed byte size. Apps come from appFinder, and the media categories are gathered from the
 * non-empty folders the file repository reports. The finished list is handed to the contact loader
 * and copied into fileTypes. Apps are then regrouped under their initials for a sectioned list,
 * and that list and the images are posted from background coroutines before emptyState is set.
 */
package app.change

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.apk.ContentItem
import app.apk.GroupItem
import app.filecache.FileTypeItem
import app.media.FileCategoryType
import com.zalvenor.kreplacement.ui.change.ChangeViewModel
import com.ralterix.android.filemanager.model.FileItem
import contacts.PinyinHelper
import contacts.StorageCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.TreeMap

suspend fun ChangeViewModel.loadFileCategories() {
        // LoadAppsCoroutine is launched on the IO dispatcher and not awaited, so it runs alongside
        // all the loading below.
        viewModelScope.launch(Dispatchers.IO) {
            LoadAppsCoroutine(this@loadFileCategories)
        }

        val fileTypeGroupList = ArrayList<FileTypeItem>()

        val appList = appFinder.value.collectApkInfos(get(Context::class.java))
        val appCount = appList.size
        // Long accumulator of APK sizes: apps of 10 MB and 5 MB give 15 MB, and an empty app list
        // gives 0.
        var appSize = 0L
        for (item in appList) {
            appSize += item.apkSize
        }
        // Id 0. Apps fill the first list slot and the file-list slot stays null, so readers must
        // pick the slot by category.
        fileTypeGroupList.add(
            FileTypeItem(
                0,
                "应用程序",
                appList,
                null,
                null,
                appCount,
                appSize
            )
        )

        val imageList = ArrayList<FileItem>()
        val imgResult =
            fileRepository().queryFolders(FileCategoryType.IMAGE)
        for (item in imgResult) {
            // Folders reporting no files are skipped, so loadFiles is only called for folders that
            // can contribute items.
            if (item.fileCount >= 1) {
                val tempList = loadFiles(1, item.dirName)
                imageList.addAll(tempList)
            }
        }
        val imgCount = imageList.size
        var imgSize = 0L
        for (item in imageList) {
            imgSize += item.size
        }
        // Media categories use the second list slot, leaving the app slot null.
        fileTypeGroupList.add(
            FileTypeItem(
                1,
                "图片",
                null,
                imageList,
                null,
                imgCount,
                imgSize
            )
        )

        val videoList = ArrayList<FileItem>()
        val videoResult =
            fileRepository().queryFolders(FileCategoryType.VIDEO)
        for (item in videoResult) {
            if (item.fileCount >= 1) {
                val tempList = loadFiles(2, item.dirName)
                videoList.addAll(tempList)
            }
        }
        val videoCount = videoList.size
        var videoSize = 0L
        for (item in videoList) {
            videoSize += item.size
        }
        fileTypeGroupList.add(
            FileTypeItem(
                2,
                "视频",
                null,
                videoList,
                null,
                videoCount,
                videoSize
            )
        )

        val audioList = ArrayList<FileItem>()
        val audioResult =
            fileRepository().queryFolders(FileCategoryType.AUDIO)
        for (item in audioResult) {
            if (item.fileCount >= 1) {
                val tempList = loadFiles(3, item.dirName)
                audioList.addAll(tempList)
            }
        }
        val audioCount = audioList.size
        var audioSize = 0L
        for (item in audioList) {
            audioSize += item.size
        }
        fileTypeGroupList.add(
            FileTypeItem(
                3,
                "音频",
                null,
                audioList,
                null,
                audioCount,
                audioSize
            )
        )

        val docList = ArrayList<FileItem>()
        val docResult =
            fileRepository().queryFolders(FileCategoryType.DOCUMENT)
        for (item in docResult) {
            if (item.fileCount >= 1) {
                val tempList = loadFiles(5, item.dirName)
                docList.addAll(tempList)
            }
        }
        val docCount = docList.size
        var docSize = 0L
        for (item in docList) {
            docSize += item.size
        }
        fileTypeGroupList.add(
            FileTypeItem(
                4,
                "文档",
                null,
                docList,
                null,
                docCount,
                docSize
            )
        )

        // The contact loader receives the same fileTypeGroupList instance that is copied into
        // fileTypes just below.
        contactLoader.value.loadContacts(
            get(Context::class.java),
            VideoPreviewExpandServiceSupplier(
                fileTypeGroupList,
                5
            ),
            StorageCallback
        )

        // fileTypes is refilled in place with this pass's groups, and the entries from any earlier
        // call are discarded.
        fileTypes.clear()
        fileTypes.addAll(fileTypeGroupList)

        // Cleared first so that initials from a previous load do not carry old apps into this
        // grouping.
        appGroupMap.clear()
        val groupAndItemList = ArrayList<Any>()
        if (appList.isNotEmpty()) {
            // Group apps by the initial of their name, then emit a header before each sorted group
            for (apkEntity in appList) {
                val initial = PinyinHelper.getInitial(apkEntity.apkName)
                // For a new initial this yields a fresh empty list; getOrDefault does not insert
                // it, which is why the put below is required.
                val entityList =
                    appGroupMap.getOrDefault(
                        initial,
                        ArrayList()
                    )
                entityList.add(
                    ContentItem(
                        apkEntity
                    )
                )
                appGroupMap.put(initial, entityList)
            }
            // Copying into a TreeMap orders the sections by ascending initial, whatever order
            // appGroupMap iterates in.
            val sortedMap = TreeMap(appGroupMap)
            for ((key, entities) in sortedMap) {
                val count = entities.size
                // Each section is a header followed by its apps. Initial "B" with 3 apps emits
                // GroupItem("B", 3) and then three ContentItems.
                groupAndItemList.add(GroupItem(key, count))
                groupAndItemList.addAll(entities)
            }
        }

        // The app list and the image list are posted by two separate IO coroutines, and neither
        // waits for the other, so their relative order is not fixed.
        viewModelScope.launch(Dispatchers.IO) {
            PostAppListCoroutine(
                this@loadFileCategories,
                groupAndItemList
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            PostImageListCoroutine(
                this@loadFileCategories,
                1,
                imageList
            )
        }

        // emptyState becomes true only when every group has total 0. With 0 apps but 2 images it
        // is false.
        emptyState.update { fileTypeGroupList.all { it.total == 0 } }
    }
