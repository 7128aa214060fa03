/*
 * Drives the mine screen end to end under Robolectric. openMine starts a backend with the given
 * data, initialises the SDKs, launches MainActivity, taps the mine tab and waits until the view
 * model knows the latest version, then returns the fragment container to search. Views are found
 * by their shown text through a depth-first walk, and rows are clicked through the label's parent.
 * Each click's effect is read from the next intent Robolectric recorded as started, the latest
 * toast or dialog, or the clipboard. After changing login state, the tests pause and resume the
 * activity before reading the screen again.
 */
package com.welsalia.movkan

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.BackendServer
import com.welsalia.base.util.FragmentContainerActivity
import com.welsalia.common.AccountManager
import com.welsalia.common.AppUrls
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.mine.accountsetting.AccountSettingFragment
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.movkan.data.bean.QueryHistory
import com.welsalia.movkan.data.dao.QueryHistoryDao
import com.welsalia.movkan.module.main.MainActivity
import com.welsalia.movkan.module.mine.HistoryFragment
import com.welsalia.movkan.module.mine.MineFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import startup.AppStartHelper

@RunWith(RobolectricTestRunner::class)
class MineTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private var backend: BackendServer? = null
    private lateinit var main: ActivityController<MainActivity>

    @After
    fun stopBackend() {
        backend?.close()
    }

    /** The started app, switched to its mine screen, once the backend's latest version is known. */
    private fun openMine(data: String = BackendServer.bundledData()): View {
        backend = startBackend(data)
        AppStartHelper.initAdSdk(app)
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<View>(R.id.tabMine)!!.performClick()
        // Lets the tab's fragment transaction run, so the fragment manager holds the mine
        // fragment.
        idle()
        // single fails unless exactly one fragment is attached, which replace in MainActivity
        // ensures.
        val mine = main.get().supportFragmentManager.fragments.single() as MineFragment
        // The version is fetched asynchronously, so the update tests need it before clicking
        // "检查更新".
        waitUntil { mine.viewModel.latestVersion != null }
        return main.get().findViewById(R.id.mainContainer)!!
    }

    /** The first view under root, in layout order, that matches. */
    private fun find(root: View, matches: (View) -> Boolean): View? = when {
        // Pre-order: the root is tested before its children, and children go in index order, so
        // the first hit in layout order wins.
        matches(root) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), matches) }
        else -> null
    }

    /**
     * Matches the exact shown text and throws NoSuchElementException with that text instead of
     * returning null, so a missing label fails with its name.
     */
    private fun textView(root: View, text: String) =
        find(root) { it is TextView && it.text.toString() == text } as TextView? ?: throw NoSuchElementException(text)

    /** Clicks the row that the label stands in. */
    private fun clickRow(screen: View, label: String) {
        (textView(screen, label).parent as View).performClick()
        // Runs the work the click posted to the main looper before the caller checks the result.
        idle()
    }

    /**
     * Each call removes the intent it returns, and gives null when nothing was started since the
     * last call. assertNull(started()) therefore means the click started nothing.
     */
    private fun started(): Intent? = shadowOf(main.get()).nextStartedActivity

    /**
     * FragmentContainerActivity is told which fragment to host by this extra. A null intent gives
     * null.
     */
    private fun openedFragment(intent: Intent?) = intent?.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT)

    @Test
    fun eachClickOfTheMineScreenLoggedOut() {
        // "人生" gets the later time (2 against 1), so a newest-first history lists it before "总裁".
        QueryHistoryDao(app).apply {
            insert(QueryHistory(0, "总裁", 1))
            insert(QueryHistory(0, "人生", 2))
        }
        val screen = openMine()
        assertTrue(texts(screen).containsAll(listOf("未登录", "support@welsalia.com")))
        // The row holding the login label has the avatar ImageView as its first child, and it must
        // have an image even when logged out.
        assertNotNull(((textView(screen, "未登录").parent as ViewGroup).getChildAt(0) as ImageView).drawable)

        // 1. login: the channels, then a signed-in user whose nickname the screen shows
        (textView(screen, "未登录").parent.parent as View).performClick()
        // !! fails the test if tapping the header started no activity.
        val login = started()!!
        assertEquals(WeChatLoginActivity::class.java.name, login.component!!.className)
        assertEquals(listOf("WECHAT", "QQ"), login.getStringArrayListExtra("login_channel_list"))
        val loginScreen = startActivity(login)
        assertEquals(listOf("选择登录方式", "微信登录", "QQ登录"), texts(content(loginScreen)))
        textView(content(loginScreen), "微信登录").performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(loginScreen).resultCode)
        assertTrue(loginScreen.isFinishing)
        // Pausing and resuming makes the screen read the account again, so the new nickname shows.
        main.pause().resume()
        idle()
        val nickName = AccountManager.getUser(app)!!.nickName
        assertTrue(texts(screen).contains(nickName))
        // Logs out so the steps after this one run logged out.
        AccountManager.logout(app)
        main.pause().resume()
        idle()

        // 2. account settings: a warning only
        clickRow(screen, "账号设置")
        // Logged out, the row only shows a toast and starts no activity.
        assertEquals("未登录", ShadowToast.getTextOfLatestToast())
        assertNull(started())

        // 4. history: the saved queries, newest first
        textView(screen, "更多").performClick()
        val history = started()
        assertEquals(HistoryFragment::class.java.name, openedFragment(history))
        val list = (content(startActivity(history!!)) as ViewGroup).getChildAt(0) as ListView
        // Time 2 before time 1, matching the inserts above.
        assertEquals(listOf("人生", "总裁"), (0 until list.adapter.count).map { list.adapter.getItem(it) })

        // 5. contact: the address on the clipboard
        clickRow(screen, "联系我们")
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("code", clip.description.label)
        assertEquals("support@welsalia.com", clip.getItemAt(0).text)
        assertEquals("已复制邮箱地址", ShadowToast.getTextOfLatestToast())

        // 6. feedback
        clickRow(screen, "意见反馈")
        val feedback = started()
        assertEquals(FeedbackFragment::class.java.name, openedFragment(feedback))
        val feedbackScreen = startActivity(feedback!!)
        textView(content(feedbackScreen), "提交").performClick()
        // Submitting feedback opens a mailto intent to the address that the mine screen also
        // shows.
        assertEquals("mailto:support@welsalia.com", shadowOf(feedbackScreen).nextStartedActivity.data.toString())

        // 7-8. policy and agreement pages
        for ((label, url) in listOf("隐私政策" to AppUrls.privacyUrl, "用户协议" to AppUrls.userUrl)) {
            clickRow(screen, label)
            val page = content(startActivity(started()!!))
            assertTrue(texts(page).contains(label))
            assertEquals(url, shadowOf(findWebView(page)).lastLoadedUrl)
        }
    }

    private fun findWebView(view: View) = find(view) { it is WebView } as WebView

    @Test
    fun loggedInLoginDoesNothingAndAccountSettingsSignOut() {
        // Logged in before the screen opens, so the header shows the nickname from the start.
        AccountManager.login(app, User("id-1", "小明", "WECHAT"))
        val screen = openMine()
        assertTrue(texts(screen).contains("小明"))

        (textView(screen, "小明").parent.parent as View).performClick()
        // While logged in, tapping the header starts no login activity.
        assertNull(started())

        clickRow(screen, "账号设置")
        val settings = started()
        assertEquals(AccountSettingFragment::class.java.name, openedFragment(settings))
        val settingsScreen = startActivity(settings!!)
        assertTrue(texts(content(settingsScreen)).contains("小明"))
        textView(content(settingsScreen), "退出登录").performClick()
        // Signing out clears the stored user at once, and the mine screen shows "未登录" again after
        // a pause and resume.
        assertNull(AccountManager.getUser(app))
        main.pause().resume()
        idle()
        assertTrue(texts(screen).contains("未登录"))
    }

    @Test
    fun aNewerVersionIsOfferedAndOpened() {
        val screen = openMine()
        clickRow(screen, "检查更新")
        waitUntil { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val download = started()!!
        assertEquals(Intent.ACTION_VIEW, download.action)
        // The address comes from the backend's bundled data for the newer version.
        assertEquals("https://download.welsalia.com/movkan/movkan-1.1.apk", download.dataString)
    }

    @Test
    fun withoutANewerVersionTheAppSaysSo() {
        // The backend's versionCode is lowered from 2 to 1, the same as the app's own versionCode
        // 1 that BackendTest sees. No newer version exists, so the check shows a toast and opens
        // no dialog.
        val screen = openMine(BackendServer.bundledData().replace("\"versionCode\": 2", "\"versionCode\": 1"))
        clickRow(screen, "检查更新")
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
    }
}
