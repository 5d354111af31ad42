// Stand-in for the XXPermissions library (com.hjq.permissions): see Permission.kt.
package com.hjq.permissions

interface OnPermissionCallback {
    /** all is true when every requested permission is granted. */
    fun onGranted(permissions: List<String>, all: Boolean)

    /** never is true when the system will not ask again for one of permissions. */
    fun onDenied(permissions: List<String>, never: Boolean) {}
}
