package com.zalvenor.kreplacement.ui.change;

import android.widget.ImageView;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import g.i_2;
import g.o_2;

import java.util.List;

import p.h_2;

/**
 * Banner adapter whose items are drawable resource ids.
 */
public final class ChangeFragment$initBanner$1$bannerAdapter$1 extends BannerImageAdapter {
    @Override
    public final void onBindView(Object holderObject, Object data, int position, int size) {
        BannerImageHolder holder = (BannerImageHolder) holderObject;
        // Every item must be a Number. Any other type throws ClassCastException.
        int imageRes = ((Number) data).intValue();
        ImageView imageView = holder.imageView;
        // The id is boxed again because the request data field holds an object.
        Integer boxedImageRes = imageRes;
        i_2 imageLoader = g.a_2.a(imageView.getContext());
        p.f imageRequestBuilder = new p.f(imageView.getContext());
        imageRequestBuilder.c = boxedImageRes;
        imageRequestBuilder.d(imageView);
        h_2 imageRequest = imageRequestBuilder.a();
        ((o_2) imageLoader).b(imageRequest);
    }

    public ChangeFragment$initBanner$1$bannerAdapter$1(List list) {
        super(list);
    }
}
