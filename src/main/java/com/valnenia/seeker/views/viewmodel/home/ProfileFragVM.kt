package com.valnenia.seeker.views.viewmodel.home

import android.Manifest

/**
 * View model of the native profile page. Other screens use its photo-source choice and the
 * permission lists that the photo pickers and downloads ask for.
 */
class ProfileFragVM {

    enum class ImageSource { GALLERY, CAMERA }

    companion object {
        @JvmField
        val storagePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // Android 13 and later grant image access instead of storage access.
        @JvmField
        val mediaPermissions = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)

        @JvmField
        val cameraStoragePermissions = arrayOf(Manifest.permission.CAMERA) + storagePermissions

        @JvmField
        val PERMISSIONS_CAMERA_STORAGE = cameraStoragePermissions

        fun storagePermissions(): Array<String> = storagePermissions

        fun getPermission(): Array<String> = storagePermissions

        fun getPermissionApi33(): Array<String> = mediaPermissions
    }
}
