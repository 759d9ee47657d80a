/*
 * Builds an ApkInfo list for installed, non-system packages in two passes. The first pass filters
 * the installed-application list by package name, source path, system flag, this app's own package
 * name and a fixed set of name prefixes and labels. The second pass looks up each survivor's
 * package info to read the APK file's size and modification time. Packages whose lookup fails are
 * dropped, so the result can be shorter than the filtered list and may be empty.
 */
package app.apk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class AppFinder
{

    public ArrayList<ApkInfo> collectApkInfos(Context context)
    {
        PackageManager appsManager = context.getPackageManager();
        // Entries without a package name or source directory are skipped below, since both feed
        // the ApkInfo built later.
        List<ApplicationInfo> allApplications = context.getPackageManager().getInstalledApplications(8192);
        ArrayList<ApplicationInfo> arrayList2 = new ArrayList<>();
        for (ApplicationInfo next : allApplications)
        {
            if (next.packageName != null && next.sourceDir != null)
            {
                String publicSourceDir = next.publicSourceDir;
                // skip system apps and this app itself
                if (publicSourceDir != null && (next.flags & 1) <= 0)
                {
                    String packageName = context.getPackageName();
                    // A case-sensitive substring test on the public source path, so any APK whose
                    // path contains this app's package name is excluded.
                    if (!StringsKt.contains(publicSourceDir, packageName, false))
                    {
                        // The label is loaded before the prefix checks because the last two tests
                        // read it: one is a case-insensitive substring match, the other an exact
                        // string equality.
                        CharSequence loadLabel = next.loadLabel(context.getPackageManager());
                        // skip vendor-preinstalled apps
                        if (!StringsKt.startsWith(next.packageName, "com.oppo", false)
                                && !StringsKt.startsWith(next.packageName, "com.coloros", false)
                                && !StringsKt.startsWith(next.packageName, "com.nearme", false)
                                && !StringsKt.startsWith(next.packageName, "com.heytap", false)
                                && !StringsKt.startsWith(next.packageName, "com.finshell", false)
                                && !StringsKt.startsWith(next.packageName, "com.oplus", false)
                                && !StringsKt.contains(loadLabel, "oppo", true)
                                && !Intrinsics.areEqual(loadLabel.toString(), "\u94b1\u5305"))
                        {
                            arrayList2.add(next);
                        }
                    }
                }
            }
        }
        ArrayList<ApkInfo> arrayList = new ArrayList<>();
        for (ApplicationInfo next2 : arrayList2)
        {
            PackageManager appsManager2 = context.getPackageManager();
            ApkInfo appNua = null;
            PackageInfo appVerManager;
            try
            {
                // A package removed between listing and lookup throws NameNotFoundException; it is
                // logged and the null result drops this package.
                appVerManager = appsManager2.getPackageInfo(next2.packageName, 0);
            }
            catch (PackageManager.NameNotFoundException e)
            {
                e.printStackTrace();
                appVerManager = null;
            }
            Long appSize;
            if (appVerManager != null)
            {
                // Size is the length of the file at the package's sourceDir; File.length returns 0
                // rather than failing when the file is missing.
                appSize = new File(appVerManager.applicationInfo.sourceDir).length();
            }
            else
            {
                appSize = null;
            }
            PackageManager appsManager3 = context.getPackageManager();
            PackageInfo appVerManager2;
            try
            {
                appVerManager2 = appsManager3.getPackageInfo(next2.packageName, 0);
            }
            catch (PackageManager.NameNotFoundException e2)
            {
                e2.printStackTrace();
                appVerManager2 = null;
            }
            Long appDir;
            if (appVerManager2 != null)
            {
                // A second lookup supplies the date as the file's last-modified time in
                // milliseconds since the epoch, again 0 if the file is missing.
                appDir = new File(appVerManager2.applicationInfo.sourceDir).lastModified();
            }
            else
            {
                appDir = null;
            }

            // Both lookups must succeed. The label is loaded through the first PackageManager, and
            // the path is the filtered entry's sourceDir, not the re-queried one.
            if (appSize != null && appDir != null)
            {
                String obj = next2.loadLabel(appsManager).toString();
                String packageName2 = next2.packageName;
                String str3 = next2.sourceDir;
                appNua = new ApkInfo(obj, appSize, appDir, packageName2, str3);
            }
            if (appNua != null)
            {
                arrayList.add(appNua);
            }
        }
        return arrayList;
    }
}
