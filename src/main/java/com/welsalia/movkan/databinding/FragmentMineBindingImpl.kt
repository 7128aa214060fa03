/*
 * Binds a fragment layout to a MineFragment and its view model. The constructor maps seventeen
 * views once. The binding keeps a bit mask of what has changed, and each executeBindings pass
 * pushes the avatar, nickname and email into views and attaches click handlers that call back into
 * the fragment. Setting the page or the view model, a change in the observed user LiveData, and
 * invalidateAll each set a bit and ask for a rebind. executeBindings then reads and clears the
 * mask under the same lock and updates only the views whose inputs are dirty, while eight small
 * listener classes hold the current fragment and are reused across passes.
 */
package com.welsalia.movkan.databinding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.util.ActivityNavigator
import com.welsalia.base.util.ClickBindingAdapter
import com.welsalia.base.util.ToastUtils
import com.welsalia.common.AccountManager
import com.welsalia.common.AppUrls
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.StoreType
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.mine.AhzyMineViewModel
import com.welsalia.common.module.mine.accountsetting.AccountSettingFragment
import com.welsalia.common.module.mine.checkUpdate
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.movkan.R
import com.welsalia.movkan.module.mine.HistoryFragment
import com.welsalia.movkan.module.mine.MineFragment
import com.welsalia.movkan.module.mine.MineViewModel
import com.anythink.nativead.api.ATNativeAdView
import kotlinx.coroutines.launch

open class FragmentMineBindingImpl : FragmentMineBinding {

    /**
     * Listener instances are cached across passes, so a rebind points the same objects at the
     * current page instead of allocating new ones. Each stays null until a pass runs with a
     * non-null page.
     */
    private var mPageOnClickContactAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private var mPageOnClickMoreKotlinJvmFunctionsFunction0: Function0Impl? = null
    private var mPageOnClickAccountSettingAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    private var mPageOnClickFeedbackAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
    private var mPageOnClickAgreementAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
    private var mPageOnClickPolicyAndroidViewViewOnClickListener: OnClickListenerImpl4? = null
    private var mPageOnClickUpdateAndroidViewViewOnClickListener: OnClickListenerImpl5? = null
    private var mPageOnClickLoginAndroidViewViewOnClickListener: OnClickListenerImpl6? = null

    /**
     * Bit mask of pending work: 0x1 means the user LiveData changed, 0x2 the page was set, 0x4 the
     * view model was set and 0x8 a full invalidate. Bits 0x10 to 0x80 are only added to a local
     * copy in executeBindings. The mask starts as all ones until the constructor's invalidateAll
     * replaces it with 8.
     */
    private var mDirtyFlags: Long = -1L

    /**
     * Views found by position in the binding array, indexes 0 to 11 except 6, which the superclass
     * holds as emailTv.
     */
    private val mboundView0: RelativeLayout?
    private val mboundView1: FrameLayout?
    private val mboundView10: RelativeLayout?
    private val mboundView11: RelativeLayout?
    private val mboundView2: ImageView?
    private val mboundView3: TextView?
    private val mboundView4: TextView?
    private val mboundView5: RelativeLayout?
    private val mboundView7: RelativeLayout?
    private val mboundView8: RelativeLayout?
    private val mboundView9: RelativeLayout?

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 17, sIncludes, sViewsWithIds)
    )

    /**
     * Receives the seventeen-slot array from mapBindings: slots 0 to 11 are tagged views and slots
     * 12 to 16 come from sViewsWithIds. The 1 passed to super is the count of observed local
     * fields, the user LiveData at id 0.
     */
    private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : super(
        component,
        view,
        1,
        os[16] as ATNativeAdView?,
        os[6] as TextView?,
        os[12] as RecyclerView?,
        os[14] as Switch?,
        os[13] as TextView?,
        os[15] as TextView?
    ) {
        // Tags are cleared once the views are mapped; only the root keeps a tag, set by setRootTag
        // below.
        this.emailTv.tag = null
        this.mboundView0 = os[0] as RelativeLayout?
        mboundView0!!.tag = null
        this.mboundView1 = os[1] as FrameLayout?
        mboundView1!!.tag = null
        this.mboundView10 = os[10] as RelativeLayout?
        mboundView10!!.tag = null
        this.mboundView11 = os[11] as RelativeLayout?
        mboundView11!!.tag = null
        this.mboundView2 = os[2] as ImageView?
        mboundView2!!.tag = null
        this.mboundView3 = os[3] as TextView?
        mboundView3!!.tag = null
        this.mboundView4 = os[4] as TextView?
        mboundView4!!.tag = null
        this.mboundView5 = os[5] as RelativeLayout?
        mboundView5!!.tag = null
        this.mboundView7 = os[7] as RelativeLayout?
        mboundView7!!.tag = null
        this.mboundView8 = os[8] as RelativeLayout?
        mboundView8!!.tag = null
        this.mboundView9 = os[9] as RelativeLayout?
        mboundView9!!.tag = null
        setRootTag(view)
        // Sets the full-invalidate bit so the first pass binds every view.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 8 alone matches all three masks used in
            // executeBindings (0xA, 0xC and 0xD), so earlier bits would add nothing.
            this.mDirtyFlags = 8L
        }
        requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Only local field 0 is observed, the user LiveData registered in executeBindings; other
        // ids report no change.
        if (localFieldId != 0) {
            return false
        }
        @Suppress("UNCHECKED_CAST")
        return onChangeViewModelUser(`object` as MutableLiveData<User?>?, fieldId)
    }

    private fun onChangeViewModelUser(
        viewModelUser: MutableLiveData<User?>?,
        fieldId: Int
    ): Boolean {
        // A change with field id 0 marks the user bit 0x1 and returns true to signal that a rebind
        // is needed; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Stores the fragment and marks bit 0x2, so the click listeners are rebuilt on the next pass.
     */
    override fun setPage(page: MineFragment?) {
        this.mPage = page
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Id 7 is the page and id 9 the view model; any other id returns false so the caller knows
        // this binding has no such variable.
        if (7 == variableId) {
            setPage(variable as MineFragment?)
        } else {
            if (9 != variableId) {
                return false
            }
            setViewModel(variable as MineViewModel?)
        }
        return true
    }

    override fun setViewModel(viewModel: MineViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Copies and clears the mask in one locked step, so a change arriving during this pass
        // sets fresh bits and causes another pass rather than being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        // The variables are read after the mask is cleared; a setter running now also sets a bit,
        // so its value is bound on the next pass at the latest.
        val page = this.mPage
        val viewModel: AhzyMineViewModel? = this.mViewModel
        var pageOnClickContactAndroidViewView: OnClickListenerImpl? = null
        var pageOnClickMoreKotlinJvmFunctions: Function0Impl? = null
        var pageOnClickAccountSettingAndroidViewView: OnClickListenerImpl1? = null
        var pageOnClickFeedbackAndroidViewView: OnClickListenerImpl2? = null
        var pageOnClickAgreementAndroidViewView: OnClickListenerImpl3? = null
        var pageOnClickPolicyAndroidViewView: OnClickListenerImpl4? = null
        var pageOnClickUpdateAndroidViewView: OnClickListenerImpl5? = null
        var pageOnClickLoginAndroidViewView: OnClickListenerImpl6? = null

        // Mask 0xA means the page changed or everything was invalidated. With a null page the
        // listener locals stay null, and the click block further down detaches clicks from all
        // eight views.
        if ((dirtyFlags and 0xAL) != 0L && page != null) {
            if (this.mPageOnClickContactAndroidViewViewOnClickListener == null) {
                this.mPageOnClickContactAndroidViewViewOnClickListener = OnClickListenerImpl()
            }
            // setValue returns the listener itself for a non-null page, so each local ends up
            // pointing at its cached instance.
            pageOnClickContactAndroidViewView =
                this.mPageOnClickContactAndroidViewViewOnClickListener!!.setValue(page)
            if (this.mPageOnClickMoreKotlinJvmFunctionsFunction0 == null) {
                this.mPageOnClickMoreKotlinJvmFunctionsFunction0 = Function0Impl()
            }
            pageOnClickMoreKotlinJvmFunctions =
                this.mPageOnClickMoreKotlinJvmFunctionsFunction0!!.setValue(page)
            if (this.mPageOnClickAccountSettingAndroidViewViewOnClickListener == null) {
                this.mPageOnClickAccountSettingAndroidViewViewOnClickListener = OnClickListenerImpl1()
            }
            pageOnClickAccountSettingAndroidViewView =
                this.mPageOnClickAccountSettingAndroidViewViewOnClickListener!!.setValue(page)
            if (this.mPageOnClickFeedbackAndroidViewViewOnClickListener == null) {
                this.mPageOnClickFeedbackAndroidViewViewOnClickListener = OnClickListenerImpl2()
            }
            pageOnClickFeedbackAndroidViewView =
                this.mPageOnClickFeedbackAndroidViewViewOnClickListener!!.setValue(page)
            if (this.mPageOnClickAgreementAndroidViewViewOnClickListener == null) {
                this.mPageOnClickAgreementAndroidViewViewOnClickListener = OnClickListenerImpl3()
            }
            pageOnClickAgreementAndroidViewView =
                this.mPageOnClickAgreementAndroidViewViewOnClickListener!!.setValue(page)
            if (this.mPageOnClickPolicyAndroidViewViewOnClickListener == null) {
                this.mPageOnClickPolicyAndroidViewViewOnClickListener = OnClickListenerImpl4()
            }
            pageOnClickPolicyAndroidViewView =
                this.mPageOnClickPolicyAndroidViewViewOnClickListener!!.setValue(page)
            if (this.mPageOnClickUpdateAndroidViewViewOnClickListener == null) {
                this.mPageOnClickUpdateAndroidViewViewOnClickListener = OnClickListenerImpl5()
            }
            pageOnClickUpdateAndroidViewView =
                this.mPageOnClickUpdateAndroidViewViewOnClickListener!!.setValue(page)
            if (this.mPageOnClickLoginAndroidViewViewOnClickListener == null) {
                this.mPageOnClickLoginAndroidViewViewOnClickListener = OnClickListenerImpl6()
            }
            pageOnClickLoginAndroidViewView =
                this.mPageOnClickLoginAndroidViewViewOnClickListener!!.setValue(page)
        }

        var userIsNull = false
        var user: User? = null
        var avatarDrawable: Drawable? = null
        var email: String? = null
        // Mask 0xD covers user changes, view model changes and full invalidation. Example: the
        // user LiveData posts null, so only 0x1 is set. The avatar and nickname are rebound and
        // the nickname becomes the not-logged-in string. The email and clicks are left alone,
        // because 0x1 matches neither 0xC nor 0xA.
        if ((dirtyFlags and 0xDL) != 0L) {
            val userLiveData = viewModel?.user
            // Registers this binding as the observer of the view model's user LiveData under local
            // id 0, replacing any earlier registration; with a null view model the registration is
            // given null.
            updateLiveDataRegistration(0, userLiveData)
            user = userLiveData?.value
            userIsNull = user == null
            if ((dirtyFlags and 0xDL) != 0L) {
                // Mark which branch of the nickname expression is in use
                dirtyFlags = if (userIsNull) {
                    dirtyFlags or 0x20L or 0x80L
                } else {
                    dirtyFlags or 0x10L or 0x40L
                }
            }
            // The avatar is always the default drawable, whatever the user holds.
            avatarDrawable = AppCompatResources.getDrawable(this.mboundView2!!.context, R.drawable.icon_def_avatar)
            // The email is read only when the view model changed or everything was invalidated; a
            // user change alone leaves it null here and leaves emailTv untouched.
            email = if ((dirtyFlags and 0xCL) != 0L && viewModel != null) {
                viewModel.getEmail(StoreType.ZY)
            } else {
                null
            }
        }
        // Bit 0x10 was added above only for a non-null user, so here the nickname comes from the
        // user; a null user gets it replaced just below.
        var nickNameText: String? =
            if ((dirtyFlags and 0x10L) != 0L && user != null) user.nickName else null
        // Outside 0xD the nickname is forced to null, but it is not applied, because the text
        // update below sits under the same mask.
        if ((dirtyFlags and 0xDL) != 0L) {
            if (userIsNull) {
                nickNameText = this.mboundView3!!.resources.getString(R.string.not_login)
            }
        } else {
            nickNameText = null
        }
        if ((dirtyFlags and 0xCL) != 0L) {
            TextViewBindingAdapter.setText(this.emailTv, email)
        }
        if ((dirtyFlags and 0xAL) != 0L) {
            // Every row gets a plain click listener except mboundView4, which takes the Function0
            // through bindTextClick.
            ClickBindingAdapter.bindClick(this.mboundView1, pageOnClickLoginAndroidViewView)
            ClickBindingAdapter.bindClick(this.mboundView10, pageOnClickAccountSettingAndroidViewView)
            ClickBindingAdapter.bindClick(this.mboundView11, pageOnClickUpdateAndroidViewView)
            ClickBindingAdapter.bindTextClick(this.mboundView4, pageOnClickMoreKotlinJvmFunctions)
            ClickBindingAdapter.bindClick(this.mboundView5, pageOnClickContactAndroidViewView)
            ClickBindingAdapter.bindClick(this.mboundView7, pageOnClickFeedbackAndroidViewView)
            ClickBindingAdapter.bindClick(this.mboundView8, pageOnClickPolicyAndroidViewView)
            ClickBindingAdapter.bindClick(this.mboundView9, pageOnClickAgreementAndroidViewView)
        }
        if ((dirtyFlags and 0xDL) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, avatarDrawable)
            TextViewBindingAdapter.setText(this.mboundView3, nickNameText)
        }
    }

    /**
     * Handler for the contact row. It holds the fragment passed to setValue, and onClick requires
     * that a non-null page was set first.
     */
    class OnClickListenerImpl : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): OnClickListenerImpl? {
            this.value = value
            return (if (value == null) null else this)
        }

        /**
         * Copies the email from the view model under the clip label "code".
         */
        override fun onClick(view: View) {
            val page = this.value!!
            // Uses StoreType.ZY, the same store type that executeBindings shows in emailTv.
            val email: String = page.viewModel.getEmail(StoreType.ZY)

            val context = page.requireContext()
            val systemService = context.getSystemService(Context.CLIPBOARD_SERVICE)
            (systemService as ClipboardManager).setPrimaryClip(
                ClipData.newPlainText(
                    "code",
                    email
                )
            )

            // Shows a confirmation toast on the fragment after the clip is set.
            ToastUtils.show(page, "已复制邮箱地址")
        }
    }

    /**
     * Text-click handler bound to mboundView4; it opens HistoryFragment through ActivityNavigator
     * on the held fragment.
     */
    class Function0Impl : Function0<Unit> {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): Function0Impl? {
            this.value = value
            return (if (value == null) null else this)
        }

        override fun invoke() {
            val page = this.value!!
            ActivityNavigator(page).startFragment(HistoryFragment::class.java)
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: MineFragment? = null
        fun setValue(value: MineFragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(view: View) {
            val page = this.value!!

            // Checks the stored user in AccountManager rather than the user LiveData, so the
            // result follows the account store at click time. With no user it shows a warning and
            // does not navigate.
            if (AccountManager.getUser(page.requireContext()) == null) {
                ToastUtils.showWarning(page, "未登录")
            } else {
                ActivityNavigator(page).startFragment(AccountSettingFragment::class.java)
            }
        }
    }

    class OnClickListenerImpl2 : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): OnClickListenerImpl2? {
            this.value = value
            return (if (value == null) null else this)
        }

        override fun onClick(view: View) {
            val page = this.value!!

            ActivityNavigator(page).startFragment(FeedbackFragment::class.java)
        }
    }

    class OnClickListenerImpl3 : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): OnClickListenerImpl3? {
            this.value = value
            return (if (value == null) null else this)
        }

        override fun onClick(view: View) {
            val page = this.value!!

            // Opens the web page fragment with the URL from AppUrls.userUrl and a fixed title.
            WebPageFragment.open(page, AppUrls.userUrl, "用户协议")
        }
    }

    class OnClickListenerImpl4 : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): OnClickListenerImpl4? {
            this.value = value
            return (if (value == null) null else this)
        }

        override fun onClick(view: View) {
            val page = this.value!!

            // Same as the agreement handler, but with AppUrls.privacyUrl and its own title.
            WebPageFragment.open(page, AppUrls.privacyUrl, "隐私政策")
        }
    }

    class OnClickListenerImpl5 : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): OnClickListenerImpl5? {
            this.value = value
            return (if (value == null) null else this)
        }

        override fun onClick(view: View) {
            val page = this.value!!

            // Only an explicit true counts; a null or false hasUpdate shows the up-to-date toast
            // instead. checkUpdate runs inside a coroutine launched from the page.
            if (page.viewModel.hasUpdate.value == true) {
                page.launch {
                    checkUpdate(page)
                }
            } else {
                ToastUtils.show(page, "当前已是最新版本")
            }
        }
    }

    class OnClickListenerImpl6 : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): OnClickListenerImpl6? {
            this.value = value
            return (if (value == null) null else this)
        }

        override fun onClick(view: View) {
            val page = this.value!!

            val context: Context = page.requireContext()

            // When the user is already logged in, the click does nothing.
            if (!AccountManager.isLogin(context)) { //未登录
                val loginTypeList = listOf(LoginChannel.WECHAT, LoginChannel.QQ)
                if (loginTypeList.isEmpty()) {
                    throw Exception("loginTypeList must not empty")
                }
                val navigator = ActivityNavigator(page)
                navigator.requestCode = 1102
                // Passes the channel enum names, here WECHAT and QQ, as a string list extra.
                // Request code 1102 identifies the result when the login activity returns.
                navigator.putExtras("login_channel_list", loginTypeList.map { it.name })
                navigator.startActivity(WeChatLoginActivity::class.java, null)
            }
        }
    }

    companion object {
        /**
         * No included layouts, so mapBindings gets null for them.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps view ids that have no binding expressions to array slots 12 to 16, which the
         * constructor passes on to the superclass.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.topLl, 13)
            sViewsWithIds.put(R.id.ivUp, 12)
            sViewsWithIds.put(R.id.bt, 14)
            sViewsWithIds.put(R.id.tctime, 15)
            sViewsWithIds.put(R.id.native_ad, 16)
        }
    }
}
