/*
 * Fills each banner page by loading its data, an Integer drawable resource id, into the page's
 * ImageView through Coil's shared image loader.
 */
package com.zalvenor.kreplacement.ui.change;

import android.widget.ImageView;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import coil.Coil;
import coil.ImageLoader;

import java.util.List;

import coil.request.ImageRequest;

public final class ChangeFragment$initBanner$1$bannerAdapter$1 extends BannerImageAdapter {
    @Override
    public final void onBindView(Object holderObject, Object data, int position, int size) {
        BannerImageHolder holder = (BannerImageHolder) holderObject;
        // data is cast through Number, so any numeric value works, and a non-number page value
        // throws ClassCastException here.
        int imageRes = ((Number) data).intValue();
        ImageView imageView = holder.imageView;
        Integer boxedImageRes = imageRes;
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imageView.getContext());
        // A resource id given as request data makes Coil load that drawable resource.
        imageRequestBuilder.data(boxedImageRes);
        imageRequestBuilder.target(imageView);
        ImageRequest imageRequest = imageRequestBuilder.build();
        imageLoader.enqueue(imageRequest);
    }

    public ChangeFragment$initBanner$1$bannerAdapter$1(List list) {
        super(list);
    }
}
