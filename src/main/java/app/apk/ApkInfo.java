/*
 * Immutable record of one installed package's APK: display name, file size, modification time,
 * package name and file path, with value equality over those five fields. The label, name and size
 * fields are copies set once in the constructor, so they always match apkName and apkSize.
 */
package app.apk;

import kotlin.jvm.internal.Intrinsics;

public final class ApkInfo
{
    public final String apkName;
    public final long   apkSize;
    public final long   apkDate;
    public final String packageName;
    public final String apkPath;
    /** The names the pickers read: label and name are apkName, size is apkSize. */
    public final String label;
    public final String name;
    public final long size;

    public ApkInfo(String apkName, long apkSize, long apkDate, String packageName, String apkPath)
    {
        this.apkName = apkName;
        this.apkSize = apkSize;
        this.apkDate = apkDate;
        this.packageName = packageName;
        this.apkPath = apkPath;
        this.label = apkName;
        this.name = apkName;
        this.size = apkSize;
    }

    /**
     * Compares only the five source fields; label, name and size need no check because they follow
     * from apkName and apkSize. String fields are compared null-safely here.
     */
    public final boolean equals(Object other)
    {
        if (this == other) return true;
        if (!(other instanceof ApkInfo)) return false;
        ApkInfo apkInfo = (ApkInfo) other;
        if (!Intrinsics.areEqual(this.apkName, apkInfo.apkName)) return false;
        if (this.apkSize != apkInfo.apkSize) return false;
        if (this.apkDate != apkInfo.apkDate) return false;
        if (!Intrinsics.areEqual(this.packageName, apkInfo.packageName)) return false;
        if (!Intrinsics.areEqual(this.apkPath, apkInfo.apkPath)) return false;
        return true;
    }

    public final int hashCode()
    {
        // Folds fields left to right as h = h*31 + next, starting from apkName; e.g. field hashes
        // 1, 2, 3, 4, 5 give (((1*31+2)*31+3)*31+4)*31+5 = 986,115. Unlike equals, it dereferences
        // all three strings, so a null one throws NullPointerException.
        return this.apkPath.hashCode() + (this.packageName.hashCode() + (Long.hashCode(this.apkDate) + ((Long.hashCode(this.apkSize) + (this.apkName.hashCode() * 31)) * 31)) * 31) * 31;
    }

    public final String toString()
    {
        StringBuilder strings = new StringBuilder("ApkInfo(apkName=");
        strings.append(this.apkName);
        strings.append(", apkSize=");
        strings.append(this.apkSize);
        strings.append(", apkDate=");
        strings.append(this.apkDate);
        strings.append(", packageName=");
        strings.append(this.packageName);
        strings.append(", apkPath=");
        strings.append(this.apkPath);
        strings.append(')');
        return strings.toString();
    }
}
