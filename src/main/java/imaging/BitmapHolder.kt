package imaging

import android.graphics.Bitmap

/** Hands a picked image to the crop screen and the cropped one back, within the process. */
object BitmapHolder {
    var bitmap: Bitmap? = null
}
