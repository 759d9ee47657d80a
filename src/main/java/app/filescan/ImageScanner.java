/*
 * Collects JPEG, PNG and GIF images from the external MediaStore into FileBean entries and
 * publishes the list in the shared ScanStore result map under "IMAGE_KEY". The coroutine body
 * creates one CopyOnWriteArrayList and publishes it early if the key is absent. It walks the query
 * cursor newest _id first and adds a bean for each row whose path is an existing regular file. For
 * each image it reads EXIF GPS tags, through a content URI with original access on API 29 and
 * later or through the file path before that. Decimal latitude and longitude are stored when both
 * coordinates are present.
 */
package app.filescan;

import android.content.Context;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.zalvenor.kreplacement.entity.FileBean;
import com.zalvenor.kreplacement.entity.FileType;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.util.IconCache;

public final class ImageScanner extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanStore store;
    public final Context context;

    public ImageScanner(Context context, ScanStore store, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ScanStore store = this.store;
        return new ImageScanner(context, store, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Unlike a plain Unit return, the body's result is passed through: the value that the
        // final map put replaced.
        return ((ImageScanner) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(value);
        // One list instance is used throughout; the early put and the final put both store this
        // object.
        CopyOnWriteArrayList list = new CopyOnWriteArrayList();
        ScanStore a1 = store;
        ConcurrentHashMap map = a1.resultMap;
        // Publishing only when absent lets readers watch a new list fill, while an existing list
        // stays visible until the final put.
        if (map == null || !map.containsKey("IMAGE_KEY")) {
            ConcurrentHashMap map1 = a1.resultMap;
            if (map1 != null) {
                CopyOnWriteArrayList list1 = (CopyOnWriteArrayList) map1.put("IMAGE_KEY", list);
            }
        }
        Context context1 = this.context;
        Intrinsics.checkNotNullParameter(context1, "context");
        // ss[0] is the file path column read for each row; "_id" is looked up by name later to
        // build the per-image content URI.
        String[] ss = {"_data", "datetaken", "_id"};
        // Filters to three MIME types and orders by _id descending, so the most recently inserted
        // rows come first. A null cursor leaves the list empty.
        Cursor cursor = context1.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ss, "mime_type=? or mime_type=? or mime_type=?",
                new String[]{"image/jpeg", "image/png", "image/gif"}, "_id desc");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                while (true) {
                    String string = cursor.getString(cursor.getColumnIndexOrThrow(ss[0]));
                    File file = new File(string == null ? "" : string);
                    // Rows whose path is empty, missing on disk, or a directory are skipped; a null
                    // path is treated as empty when the File is built.
                    if (!TextUtils.isEmpty(string) && file.exists() && !file.isDirectory()) {
                        FileBean bean = new FileBean();
                        String name = file.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                        bean.setFileName(name);
                        String absolutePath = file.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                        bean.setFilePath(absolutePath);
                        bean.setFileSize(file.length());
                        bean.setFileType(FileType.image);
                        bean.setFileCreationDate(file.lastModified());
                        bean.startFileMd5();
                        try {
                            // Appending the row's _id to the images collection URI gives the
                            // content URI of this one image.
                            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    cursor.getString(cursor.getColumnIndexOrThrow("_id")));
                            if (Build.VERSION.SDK_INT >= 29) {
                                // setRequireOriginal requests the original bytes so the location
                                // tags are not redacted from the stream; it exists only from API
                                // 29.
                                Uri uri1 = MediaStore.setRequireOriginal(uri);
                                InputStream stream = context1.getContentResolver().openInputStream(uri1);
                                ExifInterface ei;
                                // The ExifInterface is built while the stream is open, and the
                                // finally block closes the stream even when parsing throws.
                                try {
                                    if (stream != null) {
                                        ei = new ExifInterface(stream);
                                    } else {
                                        ei = null;
                                    }
                                } finally {
                                    if (stream != null) {
                                        stream.close();
                                    }
                                }
                                String attribute;
                                if (ei != null) {
                                    attribute = ei.getAttribute("GPSLatitude");
                                } else {
                                    attribute = null;
                                }
                                String attribute1;
                                if (ei != null) {
                                    attribute1 = ei.getAttribute("GPSLongitude");
                                } else {
                                    attribute1 = null;
                                }
                                String s = ei != null ? ei.getAttribute("GPSLatitudeRef") : null;
                                String s1 = ei != null ? ei.getAttribute("GPSLongitudeRef") : null;
                                // Coordinates are set only when both latitude and longitude
                                // strings are non-empty. A missing reference tag reaches
                                // GpsDegrees.toDecimal as the text "null" through String.valueOf.
                                if (!TextUtils.isEmpty(attribute) && !TextUtils.isEmpty(attribute1)) {
                                    bean.setLatitude(GpsDegrees.toDecimal(String.valueOf(attribute), String.valueOf(s)));
                                    bean.setLongitude(GpsDegrees.toDecimal(String.valueOf(attribute1), String.valueOf(s1)));
                                }
                            } else {
                                // Before API 29 the EXIF data is read straight from the file path.
                                ExifInterface ei = new ExifInterface(file.getAbsolutePath());
                                String attribute = ei.getAttribute("GPSLatitude");
                                String attribute1 = ei.getAttribute("GPSLongitude");
                                String attribute2 = ei.getAttribute("GPSLatitudeRef");
                                String attribute3 = ei.getAttribute("GPSLongitudeRef");
                                if (!TextUtils.isEmpty(attribute) && !TextUtils.isEmpty(attribute1)) {
                                    bean.setLatitude(GpsDegrees.toDecimal(String.valueOf(attribute), String.valueOf(attribute2)));
                                    bean.setLongitude(GpsDegrees.toDecimal(String.valueOf(attribute1), String.valueOf(attribute3)));
                                }
                            }
                        } catch (Exception e) {
                            Log.e("scanlog", String.valueOf(e.getMessage()));
                        }
                        list.add(bean);
                    }
                    // The cursor advances after every row, kept or skipped, and the loop ends when
                    // no next row exists; the cursor is closed only after the loop.
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
            cursor.close();
        }
        Intrinsics.checkNotNullParameter("获取最新图片数据：" + list.size(), "content");
        ConcurrentHashMap map2 = a1.resultMap;
        // ConcurrentHashMap.put returns the replaced value, which is this same list when it was
        // published at the start.
        return map2 != null ? (CopyOnWriteArrayList) map2.put("IMAGE_KEY", list) : null;
    }
}
