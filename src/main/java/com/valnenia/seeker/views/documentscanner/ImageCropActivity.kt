package com.valnenia.seeker.views.documentscanner

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import activitybase.ThemedActivity
import com.canhub.cropper.CropImageView
import imaging.BitmapHolder

/**
 * Crops the image that BitmapHolder holds. Done puts the cropped image back there and returns
 * RESULT_OK; back returns without one.
 */
class ImageCropActivity : ThemedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cropView = CropImageView(this)
        BitmapHolder.bitmap?.let { cropView.setImageBitmap(it) }
        val done = Button(this)
        done.setText(android.R.string.ok)
        done.setOnClickListener {
            BitmapHolder.bitmap = cropView.getCroppedImage()
            setResult(RESULT_OK)
            finish()
        }
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(cropView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        root.addView(done, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        setContentView(root)
    }
}
