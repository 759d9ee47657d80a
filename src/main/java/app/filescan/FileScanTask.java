/*
 * Queries the external media store for files whose path matches a fixed set of extension and
 * folder patterns. It keeps only readable regular files and sorts them into per-type lists stored
 * under fixed keys in the shared ScanStore.resultMap. ScanHandlerCallback launches it as a
 * coroutine body on the IO dispatcher: create builds a fresh instance for each launch and invoke
 * runs invokeSuspend, which has no suspension point. The lists are placed in the map before the
 * cursor is walked and filled row by row. Then mp3 entries get metadata, the combined list is cut
 * down, and every key is put again. The returned list is always empty, so results reach callers
 * only through resultMap.
 */
package app.filescan;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.system.Os;
import android.system.OsConstants;
import android.text.TextUtils;

import kotlin.coroutines.Continuation;

import com.zalvenor.kreplacement.entity.FileBean;
import com.zalvenor.kreplacement.entity.FileType;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.IconCache;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FileScanTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Used for the content resolver query and passed to IconCache.isValidApk for each apk
     * candidate.
     */
    public final Context appContext;
    /**
     * Shared store whose resultMap receives every per-type list this scan builds.
     */
    public final ScanStore state;

    /**
     * The arity 2 given to SuspendLambda matches the two arguments invoke receives: the coroutine
     * scope and the continuation.
     */
    public FileScanTask(Context context, ScanStore scanState, Continuation continuation) {
        super(2, continuation);
        this.appContext = context;
        this.state = scanState;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        // Builds a new instance bound to the given continuation; the scope argument is not kept.
        return new FileScanTask(appContext, state, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Since invokeSuspend never suspends, the value returned here is the final result and
        // never COROUTINE_SUSPENDED.
        return ((FileScanTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(obj);
        
        ConcurrentHashMap resultMap = this.state.resultMap;
        // This check sits outside the try, so a null map throws out of the coroutine instead of
        // being printed and swallowed.
        Intrinsics.checkNotNull(resultMap);
        // Despite its name this holds the query Cursor, and the finally block closes it whichever
        // way the scan ends.
        Cursor context = null;
        ArrayList arrayList = new ArrayList();
        
        try {
            Context context2 = appContext;
            
            // These twenty strings bind in order to the twenty placeholders built below; the SQL
            // LIKE wildcard % matches any run of characters, so "%/cache/%" hits any path with a
            // cache folder in it.
            String[] patterns = new String[]{
                "%.apk", "%.mp4", "%.mp3", "%.zip", "%.rar",
                "%.7z", "%.doc", "%.pdf", "%.ppt", "%.xls",
                "%.txt", "%/temp/%", "%/tmp/%", "% tmp %",
                "%/cache/%", "% cache %", "%/tbs/%", "% logs %",
                "%/log/%", "%Umeng%"
            };
            
            // One "_data like ?" clause per pattern, joined with "or"
            StringBuffer queryBuffer = new StringBuffer();
            // The loop count must equal patterns.length, because a placeholder and argument
            // mismatch makes the query throw; the outer catch then swallows it and resultMap is
            // left unchanged.
            for (int i = 0; i < 20; i++) {
                // Only the last clause omits the trailing "or", so the selection does not end in a
                // dangling operator.
                if (19 == i) {
                    queryBuffer.append("_data like ?");
                } else {
                    queryBuffer.append("_data like ? or ");
                }
            }
            
            Uri mediaUri = Uri.parse("content://media/external/file");
            // A null sort order leaves rows in provider order, and that order decides which
            // entries survive the seven-entry cut later.
            context = context2.getContentResolver().query(
                mediaUri,
                new String[]{"_data", "_id"},
                queryBuffer.toString(),
                patterns,
                null
            );
            
            // With a null cursor nothing below runs, and resultMap gains no keys on this run.
            if (context != null) {
                // Records each path handled in this run, so a path returned by more than one row
                // is processed once; only the key's presence matters.
                java.util.HashMap<String, String> pathCache = new java.util.HashMap<>();
                
                // Copy-on-write lists let other threads iterate the published lists while this
                // scan appends, each reader seeing a snapshot.
                CopyOnWriteArrayList<FileBean> mp4List = new CopyOnWriteArrayList<>();
                CopyOnWriteArrayList<FileBean> mp3List = new CopyOnWriteArrayList<>();
                CopyOnWriteArrayList<FileBean> apkList = new CopyOnWriteArrayList<>();
                CopyOnWriteArrayList<FileBean> zipList = new CopyOnWriteArrayList<>();
                CopyOnWriteArrayList<FileBean> clearList = new CopyOnWriteArrayList<>();
                CopyOnWriteArrayList<FileBean> docList = new CopyOnWriteArrayList<>();
                CopyOnWriteArrayList<FileBean> pdfList = new CopyOnWriteArrayList<>();
                CopyOnWriteArrayList<FileBean> pptList = new CopyOnWriteArrayList<>();
                CopyOnWriteArrayList<FileBean> xlsList = new CopyOnWriteArrayList<>();
                CopyOnWriteArrayList<FileBean> txtList = new CopyOnWriteArrayList<>();
                CopyOnWriteArrayList<FileBean> bigList = new CopyOnWriteArrayList<>();
                
                // Keys are seeded only when absent, so lists from an earlier run stay visible
                // until the final puts replace them; on a first run, readers see these lists fill
                // in as rows are read.
                if (!resultMap.containsKey("BIG_KEY")) {
                    resultMap.put("BIG_KEY", bigList);
                }
                if (!resultMap.containsKey("APK_KEY")) {
                    resultMap.put("APK_KEY", apkList);
                }
                if (!resultMap.containsKey("MP4_KEY")) {
                    resultMap.put("MP4_KEY", mp4List);
                }
                if (!resultMap.containsKey("MP3_KEY")) {
                    resultMap.put("MP3_KEY", mp3List);
                }
                if (!resultMap.containsKey("ZIP_KEY")) {
                    resultMap.put("ZIP_KEY", zipList);
                }
                if (!resultMap.containsKey("CLEAR_KEY")) {
                    resultMap.put("CLEAR_KEY", clearList);
                }
                if (!resultMap.containsKey("DOC_KEY")) {
                    resultMap.put("DOC_KEY", docList);
                }
                if (!resultMap.containsKey("PDF_KEY")) {
                    resultMap.put("PDF_KEY", pdfList);
                }
                if (!resultMap.containsKey("PPT_KEY")) {
                    resultMap.put("PPT_KEY", pptList);
                }
                if (!resultMap.containsKey("XLS_KEY")) {
                    resultMap.put("XLS_KEY", xlsList);
                }
                if (!resultMap.containsKey("TXT_KEY")) {
                    resultMap.put("TXT_KEY", txtList);
                }
                
                if (context.moveToFirst()) {
                    do {
                        int pathIndex = context.getColumnIndex("_data");
                        String path = context.getString(pathIndex);
                        
                        // Empty paths and repeats are skipped before the file system is touched.
                        if (!TextUtils.isEmpty(path) && !pathCache.containsKey(path)) {
                            File file = new File(path);
                            // Os.stat can throw ErrnoException, which ends the whole walk through
                            // the outer catch and so skips the final puts.
                            if (file.exists() && !file.isDirectory() && file.canRead() &&
                                OsConstants.S_ISREG(Os.stat(file.getAbsolutePath()).st_mode)) {
                                
                                path.getClass();
                                // Paths containing either substring, matched case-sensitively, are
                                // dropped without entering pathCache, so a repeat row is checked
                                // again.
                                if (!StringsKt.contains(path, "tencent", false) && !StringsKt.contains(path, "WeiXin", false)) {
                                    pathCache.put(path, "");
                                    
                                    String name = file.getName();
                                    name.getClass();
                                    
                                    // Suffix tests are case-sensitive and have no dot: "a.apk" and
                                    // "b.1" take the apk branch, while "c.APK" falls into the
                                    // chain below and, matching no suffix, becomes clearFile.
                                    if (!StringsKt.endsWith(name, "apk", false) && !StringsKt.endsWith(name, ".1", false)) {
                                        FileBean fileBean = new FileBean();
                                        fileBean.setFilePath(path);
                                        fileBean.setFileSize(file.length());
                                        
                                        String fileName = file.getName();
                                        Intrinsics.checkNotNullExpressionValue(fileName, "getName(...)");
                                        fileBean.setFileName(fileName);
                                        fileBean.setFileCreationDate(file.lastModified());
                                        
                                        // Each non-apk file joins the combined list before its
                                        // type is chosen, so bigList keeps cursor order across all
                                        // types.
                                        bigList.add(fileBean);
                                        
                                        // A name such as "report.docx" ends with none of these
                                        // suffixes and lands in clearList, as do temp, cache and
                                        // log matches with other endings.
                                        if (StringsKt.endsWith(name, "mp4", false)) {
                                            // Only video entries read the row id;
                                            // getColumnIndexOrThrow throws if the column is
                                            // absent, and the outer catch then abandons the scan.
                                            int idIndex = context.getColumnIndexOrThrow("_id");
                                            fileBean.setVideoId(context.getInt(idIndex));
                                            fileBean.setFileType(FileType.video);
                                            mp4List.add(fileBean);
                                        } else if (StringsKt.endsWith(name, "mp3", false)) {
                                            fileBean.setFileType(FileType.music);
                                            mp3List.add(fileBean);
                                        } else if (StringsKt.endsWith(name, "zip", false) || StringsKt.endsWith(name, "rar", false) || StringsKt.endsWith(name, "7z", false)) {
                                            fileBean.setFileType(FileType.zip);
                                            zipList.add(fileBean);
                                        } else if (StringsKt.endsWith(name, "doc", false)) {
                                            fileBean.setFileType(FileType.doc);
                                            docList.add(fileBean);
                                        } else if (StringsKt.endsWith(name, "pdf", false)) {
                                            fileBean.setFileType(FileType.pdf);
                                            pdfList.add(fileBean);
                                        } else if (StringsKt.endsWith(name, "ppt", false)) {
                                            fileBean.setFileType(FileType.ppt);
                                            pptList.add(fileBean);
                                        } else if (StringsKt.endsWith(name, "xls", false)) {
                                            fileBean.setFileType(FileType.xls);
                                            xlsList.add(fileBean);
                                        } else if (StringsKt.endsWith(name, "txt", false)) {
                                            fileBean.setFileType(FileType.txt);
                                            txtList.add(fileBean);
                                        } else {
                                            fileBean.setFileType(FileType.clearFile);
                                            clearList.add(fileBean);
                                        }
                                    } else {
                                        FileBean apkBean = new FileBean();
                                        
                                        String apkName = file.getName();
                                        Intrinsics.checkNotNullExpressionValue(apkName, "getName(...)");
                                        apkBean.setFileName(apkName);
                                        apkBean.setFilePath(path);
                                        apkBean.setFileSize(file.length());
                                        apkBean.setFileType(FileType.apk);
                                        apkBean.setFileCreationDate(file.lastModified());
                                        
                                        // Unlike other files, an apk enters apkList and bigList
                                        // only when IconCache.isValidApk accepts it; a rejected
                                        // one still stays in pathCache.
                                        if (IconCache.isValidApk(context2, apkBean)) {
                                            apkList.add(apkBean);
                                            bigList.add(apkBean);
                                        }
                                    }
                                }
                            }
                        }
                    } while (context.moveToNext());
                }
                
                // Metadata is read only after the cursor walk, and one retriever is reused for
                // every mp3 entry.
                if (mp3List.size() > 0) {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    
                    for (FileBean mp3Bean : mp3List) {
                        // Failures are caught per file, so an unreadable track keeps its fields
                        // unset and the loop moves on to the next.
                        try {
                            retriever.setDataSource(mp3Bean.getFilePath());
                            
                            String duration = retriever.extractMetadata(9);
                            String album = retriever.extractMetadata(1);
                            
                            mp3Bean.setMp3Duration(duration);
                            mp3Bean.setMp3AlbumName(album);
                            
                            // When the first key gives no album name, a second key is tried and
                            // stored in the same field.
                            if (TextUtils.isEmpty(mp3Bean.getMp3AlbumName())) {
                                album = retriever.extractMetadata(7);
                                mp3Bean.setMp3AlbumName(album);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
                
                try {
                    // Trim the combined list to its first seven entries
                    if (bigList.size() > 0) {
                        ArrayList<FileBean> tempList = new ArrayList<>();
                        
                        for (FileBean fileBean : bigList) {
                            // The size check comes before the add, so sizes 0 to 6 each admit one
                            // more entry; with ten entries the loop adds seven and breaks at the
                            // eighth.
                            if (tempList.size() > 6) {
                                break;
                            }
                            tempList.add(fileBean);
                        }
                        
                        // Clearing and refilling keeps the same list object, so a reader already
                        // holding it from resultMap sees the shortened contents.
                        bigList.clear();
                        bigList.addAll(tempList);
                    }
                    
                    // These puts always run and publish this run's lists, replacing any earlier
                    // lists kept by the containsKey checks above.
                    resultMap.put("BIG_KEY", bigList);
                    resultMap.put("APK_KEY", apkList);
                    resultMap.put("MP4_KEY", mp4List);
                    resultMap.put("MP3_KEY", mp3List);
                    resultMap.put("ZIP_KEY", zipList);
                    resultMap.put("CLEAR_KEY", clearList);
                    resultMap.put("DOC_KEY", docList);
                    resultMap.put("PDF_KEY", pdfList);
                    resultMap.put("PPT_KEY", pptList);
                    resultMap.put("XLS_KEY", xlsList);
                    resultMap.put("TXT_KEY", txtList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (context != null) {
                context.close();
            }
        }
        
        return arrayList;
    }
}
