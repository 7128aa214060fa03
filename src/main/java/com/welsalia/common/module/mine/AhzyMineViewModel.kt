package com.welsalia.common.module.mine

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AccountManager
import com.welsalia.common.data.bean.StoreType
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.contactEmail
import com.welsalia.common.net.Backend
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The mine screen's state: the signed-in user, the contact address and whether the backend has
 * a newer version.
 */
open class AhzyMineViewModel(app: Application) : AndroidViewModel(app) {
    val user = MutableLiveData<User?>(AccountManager.getUser(app))
    val hasUpdate = MutableLiveData(false)

    /** The backend's latest version (versionCode, versionName, downloadUrl), once fetched. */
    var latestVersion: Map<String, Any?>? = null
        private set

    private val scope = MainScope()

    init {
        scope.launch {
            try {
                val latest = Backend.service(app).latestVersion(Backend.appInfo(app))
                latestVersion = latest
                hasUpdate.value = (latest["versionCode"] as Number).toInt() > Backend.versionCode(app)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.getInstance().log("latest version not fetched: $e")
            }
        }
    }

    fun loadUser() {
        user.value = AccountManager.getUser(getApplication())
    }

    fun getEmail(storeType: StoreType): String = storeType.contactEmail(getApplication())

    override fun onCleared() {
        scope.cancel()
    }
}
