package com.welsalia.common.data.bean

import android.content.Context
import java.util.Locale

/** The app store the app is published in; each has its own contact address. */
enum class StoreType {
    ZY
}

/** The contact address for this store: the string contact_email_<store> of the app's resources. */
fun StoreType.contactEmail(context: Context): String {
    val name = "contact_email_" + name.lowercase(Locale.ROOT)
    return context.getString(context.resources.getIdentifier(name, "string", context.packageName))
}
