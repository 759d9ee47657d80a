/*
 * Lists thirteen file categories and caches them once, in declaration order, as a Kotlin
 * EnumEntries built from values().
 */
package com.zalvenor.kreplacement.entity;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum FileType {
    directory,
    txt,
    zip,
    video,
    music,
    image,
    apk,
    other,
    clearFile,
    doc,
    pdf,
    ppt,
    xls;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
