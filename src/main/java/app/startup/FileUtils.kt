package app.startup

import android.content.Context
import android.net.Uri
import com.valnenia.seeker.views.utils.getPathFromUri
import java.io.File

object FileUtils {

    /** The document types a resume can be picked as. */
    val SUPPORTED_TYPES = arrayOf(
        "application/pdf",
        "application/msword",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    )

    /** Whether [file] is at most [maxMb] megabytes. */
    fun checkFileSize(file: File, maxMb: Int): Boolean = file.length() <= maxMb * 1024L * 1024L

    /** A local path for [uri]: the file itself, or a copy of the content in the cache folder. */
    fun getFilePath(context: Context, uri: Uri?): String = getPathFromUri(context, uri)

    fun getPathFromUri(context: Context, uri: Uri?): String = com.valnenia.seeker.views.utils.getPathFromUri(context, uri)
}
