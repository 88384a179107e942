/*
 * Full-screen viewer for one image whose URL arrives in the "image_url" intent extra. The image is
 * loaded with Glide as a circle-cropped bitmap. onCreate binds the layout, starts the load and
 * wires the close button. The load's listener then updates the progress bar depending on whether
 * the bitmap arrives or fails. The close button, the toolbar home item and the system back press
 * all end in onBackPressed.
 */
package com.valnenia.seeker.views.view.customviews

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ImageViewerBinding
import activitybase.ThemedActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.valnenia.seeker.views.R

class ImageDetailsActivity : ThemedActivity() {

    private lateinit var binding: ImageViewerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_details)
        loadImage()
        binding.closeButton.setOnClickListener { onBackButtonClick(it) }
    }

    private fun loadImage() {
        // Stays empty when the intent has no "image_url" extra. An empty URL skips loading
        // entirely, leaving the progress bar as the layout defines it.
        var imageUrl = ""
        if (intent != null && intent.extras != null && intent.extras!!.containsKey("image_url")) {
            imageUrl = intent?.extras!!.getString("image_url", "")
        }
        if (imageUrl.isNotEmpty()) {
            binding.progressBar.isIndeterminate = true
            binding.progressBar.visibility = View.VISIBLE

            // Both the disk and memory caches are bypassed, so each opening fetches the image
            // again. The result is limited to 800x800 before being cropped to a circle.
            val requestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .override(800, 800)
                .transform(CircleCrop())

            Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .apply(requestOptions)

                .listener(object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.photoView.setImageBitmap(resource)
                        binding.progressBar.visibility = View.GONE
                        // Returning false lets Glide carry on with its normal handling, which also
                        // puts the resource into the photoView target given to into().
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On failure the bar stays visible but stops spinning, and its light gray
                        // background marks the failed load.
                        binding.progressBar.isIndeterminate = false
                        binding.progressBar.setBackgroundColor(Color.LTGRAY)
                        return false
                    }
                })
                .into(binding.photoView)
        }
    }

    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    override fun onBackPressed() {
        // Starts the reverse of any shared-element enter transition before the default back
        // handling runs.
        supportFinishAfterTransition()
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
