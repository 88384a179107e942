/*
 * An options subclass whose overrides call the same-named ImageRequestOptions method and cast the
 * result back to GlideRequestOptions, so chained option calls keep this type. GlideRequests.A
 * relies on it: options of any other class are passed to b on a new GlideRequestOptions before
 * reaching the parent.
 */
package app.di2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;

import imagecache.CacheStrategy;
import imagedecode.DownsamplingStrategy;
import imageload.CacheKey;
import imageload.ImageTransformation;
import imageload.LoadOption;
import imagerequest.BaseImageRequestOptions;
import imagerequest.ImageRequestOptions;

/**
 * Final, so the instanceof test in GlideRequests.A matches exactly this class.
 */
public final class GlideRequestOptions extends ImageRequestOptions {

    @Override
    public GlideRequestOptions b(BaseImageRequestOptions<?> options) {
        return (GlideRequestOptions) super.b(options);
    }

    @Override
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public GlideRequestOptions d() {
        return (GlideRequestOptions) super.d();
    }

    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions g(Class<?> decodeClass) {
        return (GlideRequestOptions) super.g(decodeClass);
    }

    @Override
    public GlideRequestOptions h(CacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.h(diskCacheStrategy);
    }

    @Override
    public GlideRequestOptions l(DownsamplingStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.l(downsampleStrategy);
    }

    @Override
    public GlideRequestOptions m(int resourceId) {
        return (GlideRequestOptions) super.m(resourceId);
    }

    @Override
    public GlideRequestOptions n(Drawable drawable) {
        return (GlideRequestOptions) super.n(drawable);
    }

    /**
     * W, X, Y and a0 take no arguments and only narrow the return type.
     */
    @Override
    public GlideRequestOptions W() {
        return (GlideRequestOptions) super.W();
    }

    @Override
    public GlideRequestOptions X() {
        return (GlideRequestOptions) super.X();
    }

    @Override
    public GlideRequestOptions Y() {
        return (GlideRequestOptions) super.Y();
    }

    @Override
    public GlideRequestOptions a0() {
        return (GlideRequestOptions) super.a0();
    }

    @Override
    public GlideRequestOptions d0(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.d0(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequestOptions e0(int placeholderResId) {
        return (GlideRequestOptions) super.e0(placeholderResId);
    }

    @Override
    public GlideRequestOptions f0(Drawable placeholderDrawable) {
        return (GlideRequestOptions) super.f0(placeholderDrawable);
    }

    @Override
    public GlideRequestOptions g0(Priority priority) {
        return (GlideRequestOptions) super.g0(priority);
    }

    @Override
    public <Y> GlideRequestOptions m0(LoadOption<Y> option, Y value) {
        return (GlideRequestOptions) super.m0(option, value);
    }

    @Override
    public GlideRequestOptions n0(CacheKey signature) {
        return (GlideRequestOptions) super.n0(signature);
    }

    @Override
    public GlideRequestOptions p0(float sizeMultiplier) {
        return (GlideRequestOptions) super.p0(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions r0(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.r0(skipMemoryCache);
    }

    @Override
    public GlideRequestOptions s0(ImageTransformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.s0(transformation);
    }

    @Override
    public GlideRequestOptions w0(boolean isTransformationRequired) {
        return (GlideRequestOptions) super.w0(isTransformationRequired);
    }
}
