/*
 * Holds the ten views of one transfer record row, all passed in already found and kept in final
 * fields. A holder can therefore set the install button, check box, cover, texts and the viewVideo
 * image without new lookups.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * View binding of item_record (one transfer record row); RecordAdapter looks the views up.
 */
public final class ItemRecordBinding implements ViewBinding {
    public final ShapeConstraintLayout root;
    public final QMUIRoundButton btnInstall;
    public final AppCompatCheckBox checkbox;
    public final QMUIRadiusImageView cover;
    /**
     * This is a ShapeTextView, unlike the finishView of ItemResultBinding, which is an image.
     */
    public final ShapeTextView finishView;
    public final ShapeTextView textFail;
    public final AppCompatTextView textSize;
    public final AppCompatTextView textTip;
    public final AppCompatTextView title;
    public final AppCompatImageView viewVideo;

    /**
     * Several parameters share a type: finishView and textFail are both ShapeTextView, and
     * textSize, textTip and title are all AppCompatTextView. A swapped argument still compiles and
     * lands in the wrong field.
     */
    public ItemRecordBinding(@NonNull ShapeConstraintLayout root, @NonNull QMUIRoundButton btnInstall,
                             @NonNull AppCompatCheckBox checkbox, @NonNull QMUIRadiusImageView cover,
                             @NonNull ShapeTextView finishView, @NonNull ShapeTextView textFail,
                             @NonNull AppCompatTextView textSize, @NonNull AppCompatTextView textTip,
                             @NonNull AppCompatTextView title, @NonNull AppCompatImageView viewVideo) {
        this.root = root;
        this.btnInstall = btnInstall;
        this.checkbox = checkbox;
        this.cover = cover;
        this.finishView = finishView;
        this.textFail = textFail;
        this.textSize = textSize;
        this.textTip = textTip;
        this.title = title;
        this.viewVideo = viewVideo;
    }

    /**
     * Returns the ShapeConstraintLayout root as a View, as the ViewBinding contract requires.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
