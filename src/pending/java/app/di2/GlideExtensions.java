/*
 * Two static helpers obtain a request manager from Glide for a View or a FragmentActivity and cast
 * it to GlideRequests; any other manager type throws ClassCastException.
 */
package app.di2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideExtensions {

    public static GlideRequests glideWithView(View view) {
        return (GlideRequests) Glide.u(view);
    }

    public static GlideRequests glideWithFragment(FragmentActivity fragment) {
        return (GlideRequests) Glide.v(fragment);
    }
}
