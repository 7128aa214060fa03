package com.welsalia.common.util

import android.content.Context
import com.welsalia.common.net.Backend
import kotlinx.coroutines.CancellationException
import logging.Logger

/**
 * The backend's ad switches, fetched at each start.
 */
object AdSwitchHelper {
    @Volatile
    private var switches: Map<String, Any?> = emptyMap()

    /** Fetches the switches; a failed fetch leaves every switch off. */
    suspend fun fetch(context: Context) {
        switches = try {
            Backend.service(context).switches(Backend.appInfo(context))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.getInstance().log("ad switches not fetched: $e")
            emptyMap()
        }
    }

    /** True only where the fetched switches say 1. */
    fun isEnabled(key: String): Boolean = switches[key] == 1
}
