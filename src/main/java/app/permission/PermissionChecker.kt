/*
 * Reports whether any of the given runtime permissions is not granted to the context; an empty
 * array yields false because any finds no match.
 */
package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PermissionChecker(private val context: Context) {
    private fun isPermissionDenied(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
    }

    fun anyPermissionDenied(permissions: Array<String>): Boolean {
        return permissions.any { isPermissionDenied(it) }
    }
}
