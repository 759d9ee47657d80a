/*
 * Builds the list of installed, non-system apps as FileBean entries and publishes it in the shared
 * ScanStore result map under "APP_KEY". The coroutine body creates one CopyOnWriteArrayList and
 * puts it in the map before scanning when no entry exists. It fills the list while walking the
 * package manager's installed applications, then stores it again at the end. Each kept app gets
 * its label, package name, APK path, size and modification time. It also gets an icon file path
 * from IconCache, and when no cached name is found the icon is rendered and saved into the app's
 * cache directory first.
 */
package app.filescan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.zalvenor.kreplacement.entity.FileBean;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import app.util.IconCache;

public final class AppInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared store whose resultMap receives the finished list; create hands this same instance to
     * every new loader.
     */
    public final ScanStore store;
    public final Context context;

    public AppInfoLoader(Context context, ScanStore store, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ScanStore store = this.store;
        // Each coroutine start gets a fresh loader carrying the same context and store; the value
        // argument is not used.
        return new AppInfoLoader(context, store, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The body never suspends, so running it here completes the whole scan before invoke
        // returns Unit.
        AppInfoLoader loader = (AppInfoLoader) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        IconCache.throwOnFailure(value);
        // One list instance is used for the whole scan; the early put and the final put both store
        // this same object.
        CopyOnWriteArrayList list = new CopyOnWriteArrayList();
        ScanStore a1 = store;
        ConcurrentHashMap map = a1.resultMap;
        // The empty list is published up front only when the key is absent, so readers can watch
        // it fill. If an earlier list exists, it stays visible until the final put replaces it.
        if (map == null || !map.containsKey("APP_KEY")) {
            ConcurrentHashMap map1 = a1.resultMap;
            if (map1 != null) {
                CopyOnWriteArrayList list1 = (CopyOnWriteArrayList) map1.put("APP_KEY", list);
            }
        }
        Context context1 = this.context;
        // Icon files go directly in the cache directory, and the trailing separator lets names be
        // appended: a cache dir "/c" gives "/c/", and a resolved name "Notes" then gives
        // "/c/Notes.infoIco".
        String s = context1.getCacheDir().getAbsolutePath() + File.separator;
        Intrinsics.checkNotNullParameter(s, "icoPath");
        PackageManager packageManager = context1.getPackageManager();
        // A failure anywhere in the loop ends the scan early, but beans added before it stay in
        // the list, which is still published below.
        try {
            List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(8192);
            Intrinsics.checkNotNullExpressionValue(installedApplications, "getInstalledApplications(...)");
            for (ApplicationInfo info : installedApplications) {
                String publicSourceDir = info.publicSourceDir;
                // Keeps entries that have a source path and whose FLAG_SYSTEM bit (flags & 1) is
                // clear; the masked value is 0 or 1, so "<= 0" means it equals zero.
                if (publicSourceDir != null && (info.flags & 1) <= 0) {
                    String packageName = context1.getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                    // Skips any app whose APK path contains this app's own package name, which
                    // leaves the scanner's own package out of the list.
                    if (!StringsKt.contains(publicSourceDir, packageName, false)) {
                        String packageName1 = info.packageName;
                        Intrinsics.checkNotNull(packageName1);
                        // Drops packages whose names start with any of the six listed prefixes,
                        // matched case-sensitively; the trailing system-flag test repeats the one
                        // above.
                        if (!StringsKt.startsWith(packageName1, "com.oppo", false)
                                && !StringsKt.startsWith(packageName1, "com.coloros", false)
                                && !StringsKt.startsWith(packageName1, "com.nearme", false)
                                && !StringsKt.startsWith(packageName1, "com.heytap", false)
                                && !StringsKt.startsWith(packageName1, "com.finshell", false)
                                && !StringsKt.startsWith(packageName1, "com.oplus", false) && (info.flags & 1) == 0) {
                            String s1 = info.loadLabel(packageManager).toString();
                            if (StringsKt.contains(s1, "OPPO", false) && StringsKt.contains(s1, "oppo", false)
                                    && Intrinsics.areEqual(s1, "钱包")) {
                                continue;
                            }
                            // The label serves as both the app name and the file name of the bean.
                            FileBean bean = new FileBean();
                            bean.setApkName(s1);
                            bean.setFileName(s1);
                            String packageName2 = info.packageName;
                            Intrinsics.checkNotNullExpressionValue(packageName2, "packageName");
                            bean.setApkPackageName(packageName2);
                            String publicSourceDir1 = info.publicSourceDir;
                            File file = new File(publicSourceDir1);
                            // Apps whose APK path no longer exists on disk are not added at all.
                            if (file.exists()) {
                                Intrinsics.checkNotNull(publicSourceDir1);
                                bean.setFilePath(publicSourceDir1);
                                bean.setFileSize(file.length());
                                // The bean joins the shared list before its date and icon path are
                                // set, so a concurrent reader may briefly see it without them.
                                list.add(bean);
                                long lastModified = file.lastModified();
                                bean.setFileCreationDate(lastModified);
                                // The cache lookup is keyed by modification time, cache directory
                                // and label. An empty result makes the code render the icon to a
                                // bitmap, save it as the label plus ".infoIco", and ask IconCache
                                // for the name to use.
                                String s2 = IconCache.findCachedIconName(lastModified, s, bean.getApkName());
                                if (TextUtils.isEmpty(s2)) {
                                    Drawable applicationIcon = packageManager.getApplicationIcon(info);
                                    Intrinsics.checkNotNullExpressionValue(applicationIcon, "getApplicationIcon(...)");
                                    Bitmap bitmap = IconCache.drawableToBitmap(applicationIcon);
                                    IconCache.saveBitmap(s + bean.getApkName() + ".infoIco", bitmap);
                                    s2 = IconCache.createIconName(lastModified, s, bean.getApkName());
                                }
                                // The stored icon path is always the cache directory, then the
                                // resolved name, then the ".infoIco" suffix.
                                bean.setAppIcoPath(s + s2 + ".infoIco");
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The final put stores the filled list, replacing whatever list was under the key.
        ConcurrentHashMap map2 = a1.resultMap;
        if (map2 != null) {
            CopyOnWriteArrayList list1 = (CopyOnWriteArrayList) map2.put("APP_KEY", list);
        }
        Intrinsics.checkNotNullParameter("获取最新APP数据：" + list.size(), "content");
        return Unit.INSTANCE;
    }
}
