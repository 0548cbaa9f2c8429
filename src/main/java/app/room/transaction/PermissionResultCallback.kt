package app.room.transaction

import androidx.activity.result.ActivityResultCallback
import app.motivation.ui.PermissionRequester

/**
 * One holder for several small callbacks; `kind` says which. Kind 7 is the permission-request
 * result of PermissionRequester, handed to its onPermissionsResult.
 */
class PermissionResultCallback(
    val owner: Any?,
    val kind: Int,
) : ActivityResultCallback<@JvmSuppressWildcards Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        (owner as PermissionRequester).onPermissionsResult(result)
    }
}
