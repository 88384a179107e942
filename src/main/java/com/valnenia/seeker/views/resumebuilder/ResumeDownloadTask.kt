/*
 * Streams a response body into a timestamped PDF inside a "Monster" folder on a background thread,
 * then sends the saved path in a local broadcast. download stores the base name and the action in
 * fields, then starts the task with execute. doInBackground writes the file, and onPostExecute
 * broadcasts the path only when a file came back. An AsyncTask instance can run only once, so each
 * download needs a new task.
 */
package com.valnenia.seeker.views.resumebuilder

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.ResponseBody
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class ResumeDownloadTask(mContext: Context) : AsyncTask<ResponseBody, Void, File>() {

	private val context: Context = mContext
	private var fileName: String = ""
	/**
	 * Chooses the broadcast action: "download" or "share_copy". Any other value sends an Intent
	 * with no action.
	 */
	private var postDownloadAction: String = ""


	// Saves the response body as a pdf in the background, then broadcasts its path.
	fun download(
		filename: String,
		postDownloadAction: String,
		responseBody: ResponseBody
	) {
		// Both fields are set before execute because the background work and the broadcast read
		// them afterwards.
		fileName = filename
		this.postDownloadAction = postDownloadAction

		execute(responseBody)
	}


	override fun doInBackground(vararg bodies: ResponseBody): File? {

		val responseBody = bodies[0]
		var file: File? = null
		var fileOutputStream: FileOutputStream? = null
		val data = ByteArray(4096)
		var read: Int

		val inputStream = BufferedInputStream(responseBody.byteStream(), 8192)
		// The first byte is read before the folder and file exist, and it is written before the
		// 4096-byte chunks.
		read = inputStream.read()

		val myDir: File?
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			val externalDir = context.getExternalFilesDir("")!!
			val pathName = externalDir.absolutePath + "/Monster"
			myDir = File(pathName)

		}
		else {
			val root = Environment.getExternalStorageDirectory()
			val pathName = root.absolutePath + "/Monster"
			myDir = File(pathName)
		}
		if (!myDir!!.exists()) {
			myDir.mkdir()
		}

		val time = System.currentTimeMillis()
		// For example, fileName "cv" at time 123 gives "cv_123.pdf".
		val finalFileName = "${fileName}_$time.pdf"

		file = File(myDir, finalFileName)
		try {
			fileOutputStream = FileOutputStream(file)
			fileOutputStream.write(read)

			// read holds each chunk's byte count, so only the filled part of data is written,
			// until read returns -1.
			while (inputStream.read(data).also { read = it } != -1) {
				fileOutputStream.write(data, 0, read)
			}

			fileOutputStream.flush()
			fileOutputStream.close()
			inputStream.close()

		}
		catch (e: IOException) {
			FirebaseCrashlytics.getInstance().log(e.message.toString())
			file = null
		}
		// Null after a caught IOException, so onPostExecute broadcasts nothing.
		return file
	}

	override fun onPostExecute(file: File?) {
		if (file != null) {
			broadcastResult(context, file.absolutePath)
		}
	}

	private fun broadcastResult(context: Context, path: String) {
		var intent = Intent()

		when (postDownloadAction) {
			"download" -> intent = Intent("download_progress")
			"share_copy" -> intent = Intent("share_file")
		}

		with (intent) {
			putExtra("is_download", true)
			putExtra("resume_path", path)
			LocalBroadcastManager.getInstance(context).sendBroadcast(this)
		}
	}

}
