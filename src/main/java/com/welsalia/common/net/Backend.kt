package com.welsalia.common.net

import android.content.Context
import com.squareup.moshi.Moshi
import com.welsalia.base.net.convert.MoshiConverterFactory
import com.welsalia.base.net.convert.ObjectNumberAdapter
import com.welsalia.movkan.R
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The app's backend. Its base URL is the system property backend.url, else the backend_url
 * string of the app's resources.
 */
object Backend {
    const val BASE_URL_PROPERTY = "backend.url"

    /** Switch values are untyped JSON numbers: 1 is read as Integer 1, 1.0 as Double. */
    private val moshi: Moshi = Moshi.Builder().add(ObjectNumberAdapter.FACTORY).build()

    @JvmSuppressWildcards
    interface Service {
        /** The ad switches: key to 1 (on) or 0 (off). */
        @POST("app/switches")
        suspend fun switches(@Body app: Map<String, Any>): Map<String, Any?>

        /** The latest version: versionCode, versionName, downloadUrl. */
        @POST("app/version")
        suspend fun latestVersion(@Body app: Map<String, Any>): Map<String, Any?>
    }

    fun service(context: Context): Service = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: context.getString(R.string.backend_url))
        .addConverterFactory(MoshiConverterFactory(moshi))
        .build()
        .create(Service::class.java)

    /** The request body of every call: who is asking. */
    fun appInfo(context: Context): Map<String, Any> =
        mapOf("packageName" to context.packageName, "versionCode" to versionCode(context))

    @Suppress("DEPRECATION")
    fun versionCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
}
