package com.zalvenor.kreplacement.entity;

import com.bumptech.glide.EnumEntryFactory;

import enums.EnumEntryList;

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

    /**
     * Built once from values(), so it follows declaration order. Reordering constants changes both
     * this list and the ordinals.
     */
    private static final EnumEntryList entries = EnumEntryFactory.entriesOf(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
