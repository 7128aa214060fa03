/*
 * Checks under Robolectric how the app talks to its backend. It covers how AdSwitchHelper reads
 * the switch values served by startBackend and how the Moshi set-up with ObjectNumberAdapter
 * parses untyped numbers. It also checks the JSON body MoshiRequestBodyConverter writes for
 * Backend.appInfo. Each backend test starts a server with its routes given as JSON and closes it
 * through use once the fetch returns.
 */
package com.welsalia.movkan

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.welsalia.base.net.convert.MoshiRequestBodyConverter
import com.welsalia.base.net.convert.ObjectNumberAdapter
import com.welsalia.common.net.Backend
import com.welsalia.common.util.AdSwitchHelper
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BackendTest {
    /**
     * A getter, so each read returns the application Robolectric set up for the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val moshi = Moshi.Builder().add(ObjectNumberAdapter.FACTORY).build()

    /**
     * runBlocking so the fetch has finished before any assertion reads the switches.
     */
    private fun fetchSwitches() = runBlocking { AdSwitchHelper.fetch(context) }

    @Test
    fun aSwitchIsOnOnlyWhereTheBackendSaysOne() {
        // Only the integer 1 turns a switch on. Here 1.0 and 0 stay off, and so does a key the
        // backend never sent.
        startBackend("""{"/app/switches": {"whole": 1, "fraction": 1.0, "off": 0}}""").use { fetchSwitches() }
        assertTrue(AdSwitchHelper.isEnabled("whole"))
        assertFalse(AdSwitchHelper.isEnabled("fraction"))
        assertFalse(AdSwitchHelper.isEnabled("off"))
        assertFalse(AdSwitchHelper.isEnabled("missing"))
    }

    @Test
    fun withoutTheBackendEverySwitchIsOff() {
        startBackend("""{"/app/switches": {"whole": 1}}""").use { fetchSwitches() }
        // Started and closed at once, so nothing answers the next fetch. The switch that the first
        // fetch turned on reads off afterwards, so a failed fetch does not keep old values.
        startBackend().close()
        fetchSwitches()
        assertFalse(AdSwitchHelper.isEnabled("whole"))
    }

    @Test
    fun untypedNumbersKeepTheirKind() {
        val adapter = moshi.adapter(Any::class.java)
        assertEquals(1, adapter.fromJson("1"))
        assertEquals(1.0, adapter.fromJson("1.0"))
        // 3000000000 is above Int.MAX_VALUE (2147483647), so it comes back as Long. 1 fits and
        // stays Int, and 1.0 stays Double.
        assertEquals(3000000000L, adapter.fromJson("3000000000"))
        assertEquals(listOf("a", true), adapter.fromJson("""["a", true]"""))
    }

    @Test
    fun requestBodyIsUtf8Json() {
        val type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        val body = MoshiRequestBodyConverter(moshi.adapter<Map<String, Any>>(type)).convert(Backend.appInfo(context)) as RequestBody
        assertEquals("application/json; charset=UTF-8", body.contentType().toString())
        val json = Buffer().also { body.writeTo(it) }.readUtf8()
        // Compared as an exact string, so key order, spacing and the values from the test
        // application all have to match.
        assertEquals("""{"packageName":"com.welsalia.movkan","versionCode":1}""", json)
    }
}
