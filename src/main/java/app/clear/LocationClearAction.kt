/*
 * Acts on the entries the user selected in LocationImageListActivity. It walks locationList with
 * an explicit iterator so that it can drop selected entries during the walk. Both branches then
 * reset selectCount to zero, rewrite the delete and erase button labels with that count, show a
 * toast and close the activity, so the screen is never shown again in a half-updated state. The
 * delete branch also tries to trigger a media rescan of each file's folder. The erase branch
 * builds up the activity's clearList and stores it so it can be read back later.
 */
package app.clear

import com.google.gson.Gson

import android.content.Intent
import android.util.Log

import androidx.core.content.FileProvider

import com.zalvenor.kreplacement.entity.CommonLocationModel
import com.zalvenor.kreplacement.ui.clear.LocationImageListActivity

import java.io.File

import storage.FileDeleter
import app.filescan.MmkvHolder
import utils.ToastHelper

// kind=0: 删除选中的图片文件
// 其他 kind: 将选中的位置记录加入 location_delete_list 进行擦除
class LocationClearAction(
    private val mActivity: LocationImageListActivity,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // Entries are removed through it.remove() because removing from a standard Java
                // list inside a for-each loop throws ConcurrentModificationException.
                val it = mActivity.locationList.iterator()
                while (it.hasNext()) {
                    val bean = it.next()
                    if (bean.isSelect) {
                        val localFile = File(bean.iconPath)
                        // A directory path goes to FileDeleter.deleteDir and an existing plain
                        // file is deleted directly. A path that does not exist deletes nothing,
                        // but the entry is still removed from the list below.
                        if (localFile.isDirectory) {
                            FileDeleter.deleteDir(localFile)
                        } else if (localFile.exists() && localFile.isFile) {
                            localFile.delete()
                        }
                        it.remove()
                        val clearFile = File(bean.iconPath)
                        Log.d("TAG", "clearFile: $clearFile")
                        try {
                            if (clearFile.exists()) {
                                clearFile.length()
                                val parentFile = clearFile.parentFile
                                if (parentFile != null && clearFile.delete()) {
                                    // 通知媒体库重新扫描所在目录
                                    val uriForFile = FileProvider.getUriForFile(
                                        mActivity,
                                        mActivity.packageName + ".fileProvider",
                                        parentFile
                                    )
                                    if (uriForFile != null) {
                                        mActivity.sendBroadcast(
                                            Intent("android.intent.action.MEDIA_SCANNER_SCAN_DIR", uriForFile)
                                        )
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                        // This runs once per selected entry, right after its removal, so a
                        // selection of three entries triggers three adapter refreshes.
                        mActivity.mAdapter.notifyDataSetChanged()
                    }
                }
                // The labels are rebuilt after the reset, so both buttons read (0) before the
                // activity finishes.
                mActivity.selectCount = 0
                mActivity.binding.tvDelete.text = "删除(${mActivity.selectCount})"
                mActivity.binding.tvErase.text = "擦除位置(${mActivity.selectCount})"
                ToastHelper.show("删除成功")
                mActivity.finish()
            }
            else -> {
                val it = mActivity.locationList.iterator()
                while (it.hasNext()) {
                    val bean = it.next()
                    if (bean.isSelect) {
                        // A new CommonLocationModel copy of the entry is appended, so
                        // clearList.value grows by one for each selected entry.
                        mActivity.clearList.value.add(CommonLocationModel(bean.iconPath, bean.isSelect, bean.addr, bean.nums, bean.createTime))
                        it.remove()
                        mActivity.mAdapter.notifyDataSetChanged()
                        Log.e("devlog", "clearList=" + mActivity.clearList.value.size)
                        // The whole clearList is serialised again and written after each appended
                        // entry, overwriting the stored value with the full list so far;
                        // LocationListLoader kinds 0 and 3 read this key back.
                        MmkvHolder.getMmkv().encode("location_delete_list",
                            Gson().toJson(mActivity.clearList.value))
                    }
                }
                mActivity.selectCount = 0
                mActivity.binding.tvDelete.text = "删除(${mActivity.selectCount})"
                mActivity.binding.tvErase.text = "擦除位置(${mActivity.selectCount})"
                ToastHelper.show("擦除成功")
                mActivity.finish()
            }
        }
    }
}
