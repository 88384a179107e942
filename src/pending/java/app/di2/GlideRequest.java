/*
 * A typed request builder whose overrides each call the same-named RequestBuilder method with
 * unchanged arguments and cast the result back to GlideRequest, so a chain of option calls keeps
 * the subtype and its extra method. GlideRequests creates instances through its a method, passing
 * along its inherited state. The casts hold only while the parent methods return GlideRequest
 * objects; anything else throws ClassCastException at that call.
 */
package app.di2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import imagecache.CacheStrategy;
import imagedecode.DownsamplingStrategy;
import imageload.CacheKey;
import imageload.ImageTransformation;
import imageload.LoadOption;
import imagerequest.BaseImageRequestOptions;
import imagerequest.ImageRequestListener;

/**
 * TranscodeType is the type parameter carried by each returned builder, such as Bitmap for
 * GlideRequests.f or Drawable for GlideRequests.m.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Package-private, so builders are created inside app.di2, as GlideRequests.a does, and not by
     * callers elsewhere.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequest<TranscodeType> x0(ImageRequestListener<TranscodeType> requestListener) {
        // Like every override here, adds no behavior: the cast only restores the GlideRequest type
        // so the next call in a chain needs no cast of its own.
        return (GlideRequest<TranscodeType>) super.x0(requestListener);
    }

    @Override
    public GlideRequest<TranscodeType> b(BaseImageRequestOptions<?> options) {
        return (GlideRequest<TranscodeType>) super.b(options);
    }

    /**
     * The one method added rather than overridden; it exposes the parent's e under another name
     * with the narrowed return type.
     */
    public GlideRequest<TranscodeType> applyBaseOptions() {
        return (GlideRequest<TranscodeType>) super.e();
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequest<TranscodeType> g(Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.g(resourceClass);
    }

    @Override
    public GlideRequest<TranscodeType> h(CacheStrategy diskCacheStrategy) {
        return (GlideRequest<TranscodeType>) super.h(diskCacheStrategy);
    }

    @Override
    public GlideRequest<TranscodeType> l(DownsamplingStrategy downsampleStrategy) {
        return (GlideRequest<TranscodeType>) super.l(downsampleStrategy);
    }

    @Override
    public GlideRequest<TranscodeType> m(int resourceId) {
        return (GlideRequest<TranscodeType>) super.m(resourceId);
    }

    @Override
    public GlideRequest<TranscodeType> n(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.n(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> K0(ImageRequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.K0(requestListener);
    }

    /**
     * L0, M0, N0 and O0 take a Uri, an Integer, any Object and a String, and each passes its
     * argument through unchanged.
     */
    @Override
    public GlideRequest<TranscodeType> L0(Uri uri) {
        return (GlideRequest<TranscodeType>) super.L0(uri);
    }

    @Override
    public GlideRequest<TranscodeType> M0(Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.M0(resourceId);
    }

    @Override
    public GlideRequest<TranscodeType> N0(Object model) {
        return (GlideRequest<TranscodeType>) super.N0(model);
    }

    @Override
    public GlideRequest<TranscodeType> O0(String string) {
        return (GlideRequest<TranscodeType>) super.O0(string);
    }

    @Override
    public GlideRequest<TranscodeType> X() {
        return (GlideRequest<TranscodeType>) super.X();
    }

    @Override
    public GlideRequest<TranscodeType> Y() {
        return (GlideRequest<TranscodeType>) super.Y();
    }

    @Override
    public GlideRequest<TranscodeType> a0() {
        return (GlideRequest<TranscodeType>) super.a0();
    }

    @Override
    public GlideRequest<TranscodeType> d0(int overrideWidth, int overrideHeight) {
        return (GlideRequest<TranscodeType>) super.d0(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequest<TranscodeType> e0(int placeholderResId) {
        return (GlideRequest<TranscodeType>) super.e0(placeholderResId);
    }

    @Override
    public GlideRequest<TranscodeType> f0(Drawable placeholderDrawable) {
        return (GlideRequest<TranscodeType>) super.f0(placeholderDrawable);
    }

    @Override
    public GlideRequest<TranscodeType> g0(Priority priority) {
        return (GlideRequest<TranscodeType>) super.g0(priority);
    }

    @Override
    public <Y> GlideRequest<TranscodeType> m0(LoadOption<Y> option, Y value) {
        return (GlideRequest<TranscodeType>) super.m0(option, value);
    }

    @Override
    public GlideRequest<TranscodeType> n0(CacheKey signature) {
        return (GlideRequest<TranscodeType>) super.n0(signature);
    }

    @Override
    public GlideRequest<TranscodeType> p0(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.p0(sizeMultiplier);
    }

    @Override
    public GlideRequest<TranscodeType> r0(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.r0(skipMemoryCache);
    }

    @Override
    public GlideRequest<TranscodeType> s0(ImageTransformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.s0(transformation);
    }

    @Override
    public GlideRequest<TranscodeType> w0(boolean isTransformationRequired) {
        return (GlideRequest<TranscodeType>) super.w0(isTransformationRequired);
    }

    @Override
    public GlideRequest<TranscodeType> T0(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.T0(transitionOptions);
    }
}
