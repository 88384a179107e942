/*
 * A request manager subclass that hands out GlideRequest builders instead of plain ones and makes
 * every options object reaching its parent's A a GlideRequestOptions.
 */
package app.di2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import gif.AnimatedGifDrawable;

import imagemanager.RequestLifecycle;
import imagemanager.RequestTreeNode;

import imagerequest.ImageRequestOptions;

public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, RequestLifecycle lifecycle, RequestTreeNode requestTracker, Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @Override
    protected void A(ImageRequestOptions requestOptions) {
        // Options already of the final GlideRequestOptions class pass through as they are;
        // anything else goes to b on a new GlideRequestOptions, and that result goes to the
        // parent.
        if (requestOptions instanceof GlideRequestOptions) {
            super.A(requestOptions);
        } else {
            super.A(new GlideRequestOptions().b(requestOptions));
        }
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> a(Class<ResourceType> resourceClass) {
        // Builds the typed builder directly, passing this manager and the inherited fields a and b
        // unchanged; resourceClass becomes the builder's TranscodeType.
        return new GlideRequest<ResourceType>(a, this, resourceClass, b);
    }

    @Override
    public GlideRequest<Bitmap> f() {
        return (GlideRequest<Bitmap>) super.f();
    }

    @Override
    public GlideRequest<Drawable> m() {
        return (GlideRequest<Drawable>) super.m();
    }

    @Override
    public GlideRequest<AnimatedGifDrawable> n() {
        return (GlideRequest<AnimatedGifDrawable>) super.n();
    }

    /**
     * loadUri and loadObject wrap the parent's s and u under longer names and cast to
     * GlideRequest<Drawable>, which holds only if the parent returns a GlideRequest.
     */
    public GlideRequest<Drawable> loadUri(Uri uri) {
        return (GlideRequest<Drawable>) super.s(uri);
    }

    @Override
    public GlideRequest<Drawable> t(Integer resourceId) {
        return (GlideRequest<Drawable>) super.t(resourceId);
    }

    public GlideRequest<Drawable> loadObject(Object model) {
        return (GlideRequest<Drawable>) super.u(model);
    }

    @Override
    public GlideRequest<Drawable> v(String string) {
        return (GlideRequest<Drawable>) super.v(string);
    }
}
