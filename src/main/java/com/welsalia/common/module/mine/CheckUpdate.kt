package com.welsalia.common.module.mine

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Offers the backend's newer version; once confirmed, opens its download address.
 */
suspend fun checkUpdate(fragment: AhzyMineFragment) {
    val latest = fragment.viewModel.latestVersion ?: return
    val confirmed = suspendCancellableCoroutine { continuation ->
        val dialog = AlertDialog.Builder(fragment.requireContext())
            .setTitle("发现新版本 ${latest["versionName"]}")
            .setMessage("是否下载新版本？")
            .setPositiveButton("立即更新") { _, _ -> continuation.resume(true) }
            .setNegativeButton("以后再说") { _, _ -> continuation.resume(false) }
            .setCancelable(false)
            .show()
        continuation.invokeOnCancellation { dialog.dismiss() }
    }
    if (confirmed) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(latest["downloadUrl"] as String)))
    }
}
