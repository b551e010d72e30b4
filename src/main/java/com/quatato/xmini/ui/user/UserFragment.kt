/*
 * Renders the signed-in user's profile header (avatar, name, ID, sign, VIP badge and follow, fan
 * and like counts) above a five-tab ViewPager2 of UserPageFragment pages. initView builds the
 * pager, tabs and click handlers and asks for the extended info. createObserve listens to the
 * app-wide user and extended-info LiveData; each emission stops the swipe spinner and redraws the
 * matching part of the header. Pulling to refresh asks the view model for both again, and
 * setUserInfo then forwards a reload or a logout reset to every page built so far. Actions that
 * need an account show LoginPopup or simply return when no one is logged in.
 */
package com.quatato.xmini.ui.user

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.quatato.libcom.ext.initColors
import com.quatato.libcom.ext.navigateAction
import com.quatato.libcom.navigation.NavHostFragment
import com.quatato.libcom.utils.ToastUtil
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.base.BaseFragment
import com.quatato.xmini.databinding.FragmentUserBinding
import com.quatato.xmini.listener.OneObjectCallback
import com.quatato.xmini.data.param.UpdateInfoParam
import com.quatato.xmini.ui.login.LoginPopup
import com.quatato.xmini.ui.setting.SettingSignPopup
import com.quatato.xmini.ui.vip.VipFragment
import com.quatato.xmini.utils.CommonUtil
import com.quatato.xmini.utils.GlideUtil
import com.quatato.xmini.utils.OnMultiClickListener
import kotlin.math.abs

class UserFragment : BaseFragment<UserModel, FragmentUserBinding>(R.layout.fragment_user) {

    private var mTabLayoutMediator: TabLayoutMediator? = null
    /**
     * This list sets both the page count and the tab labels, so position n gets title n and
     * UserPageFragment.newInstance(n).
     */
    private val mTitleList =
        listOf("手帐本", "世界", "喜欢", "收藏", "草稿")
    private lateinit var mFragmentStateAdapter: FragmentStateAdapter
    /**
     * Filled only inside createFragment, so it holds just the pages ViewPager2 has actually built;
     * pages never scrolled to get no reload or logout call.
     */
    private val fragments = ArrayList<UserPageFragment>()

    override fun initView() {

        // The adapter is bound to this fragment's lifecycle and hosted in childFragmentManager.
        mFragmentStateAdapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int = mTitleList.size

            // ViewPager2 calls this lazily, when a position first needs a page, not once up front.
            override fun createFragment(position: Int): Fragment {
                val f = UserPageFragment.newInstance(position)
                // Pages are appended in the order the adapter creates them.
                fragments.add(f)
                return f
            }
        }
        val vpDetail = mBinding.vpDetail

        vpDetail.adapter = mFragmentStateAdapter

        // 进行TabLayout和ViewPage2的绑定
        mTabLayoutMediator = TabLayoutMediator(
            mBinding.tabItem, mBinding.vpDetail
        ) { tab: TabLayout.Tab, position: Int ->
            //Tab去掉对长按监听
            tab.view.setOnLongClickListener { true }
            tab.text = mTitleList[position] // 设置 vpTabLayout项的名称
        }.apply {
            attach() // 最后一定要调用attach()方法绑定
        }

        // 监听AppBarLayout的状态改变
        mBinding.ablUser.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            //当appbar位移距离大于等于可滚动范围时，表示appbar完全折叠
            if (abs(i) >= appBarLayout.totalScrollRange) {
                //折叠后显示viewTop，并禁用下拉刷新
                mBinding.viewTop.visibility = View.VISIBLE
                // The offset runs from 0 down to -totalScrollRange, so with a range of 300 an
                // offset of -300 lands here, while -120 takes the else branch and re-enables
                // pull-to-refresh.
                mBinding.swipe.isEnabled = false
            } else {
                mBinding.viewTop.visibility = View.GONE
                mBinding.swipe.isEnabled = true
            }
        })

        // The follow and fan counters open the same list screen and differ only in the pageType
        // they pass.
        mBinding.clFollow.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                toUserListPage(2)
            }
        })
        mBinding.clFans.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                toUserListPage(1)
            }
        })
        mBinding.ivCopy.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // When logged out the copy is skipped, because there is no user ID to copy.
                if (!App.appViewModel.isLoginValue()) {
                    return
                }
                CommonUtil.copyClip(Utils.getContext(),
                    App.appViewModel.getUserInfo().value?.nickId,
                    "ID已复制")
            }
        })
        mBinding.ivSignEdit.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                if (!App.appViewModel.isLoginValue()) {
                    return
                }
                // Receives the text entered in the sign popup and sends an update carrying only
                // userSign; the trailing lambda then reloads user info, whose observer redraws the
                // header.
                val c = object : OneObjectCallback {
                    override fun callback(value: Any?) {
                        val p = UpdateInfoParam()
                        p.userSign = value.toString()
                        App.appViewModel.updateUserInfo(p) {
                            App.appViewModel.refreshUserInfo()
                        }
                    }
                }
                val userEditSignPopup = SettingSignPopup(Utils.getTopActivity(), c)
                XPopup.Builder(Utils.getTopActivity())
                    .asCustom(userEditSignPopup).show()
            }
        })

        mBinding.swipe.apply {
            initColors()
            setOnRefreshListener {
                onRefresh()
            }
        }

        // Only the extended info is requested here; the user info observer gets whatever value the
        // shared LiveData already holds once the view starts.
        mViewModel.getExtInfo()
    }

    override fun createObserve() {
        super.createObserve()

        // Both observers reset the spinner, so the refresh ends as soon as the first of the two
        // responses arrives.
        App.appViewModel.getUserInfo().observe(viewLifecycleOwner) {
            mBinding.swipe.isRefreshing = false
            mBinding.swipe.isEnabled = true
            setUserInfo()
        }
        App.appViewModel.getUserExtInfo().observe(viewLifecycleOwner) {
            mBinding.swipe.isRefreshing = false
            mBinding.swipe.isEnabled = true
            setExtInfo()
        }
    }

    /**
     * Logged out, a refresh only shows a toast and puts the swipe back to idle; no request is
     * sent.
     */
    private fun onRefresh() {
        if (!App.appViewModel.isLoginValue()) {
            ToastUtil.showShort("先登录")
            mBinding.swipe.isRefreshing = false
            mBinding.swipe.isEnabled = true
            return
        }
        mBinding.swipe.isRefreshing = true
        // Disabling the swipe blocks a second pull while loading; the LiveData observers turn it
        // back on.
        mBinding.swipe.isEnabled = false

        // The pages reload when user info arrives: setUserInfo reloads every created page.
        mViewModel.getUserInfo()
        mViewModel.getExtInfo()
    }

    /**
     * Which branch runs depends on isLoginValue, not on whether the user info value is null, so
     * every field read uses safe calls.
     */
    private fun setUserInfo() {
        // 用户信息
        mBinding.run {
            if (App.appViewModel.isLoginValue()) {
                val avatar = App.appViewModel.getUserInfo().value?.avatar
                GlideUtil.show(avatar, ivHead)
                tvName.text = App.appViewModel.getUserInfo().value?.nickName
                tvInfo.text =
                    "ID：${App.appViewModel.getUserInfo().value?.nickId} · 来自${App.appViewModel.getUserInfo().value?.city}"
                tvSign.text = App.appViewModel.getUserInfo().value?.userSign

                ivVip.visibility = View.VISIBLE
                ivVip.setImageResource(
                    if (App.appViewModel.isVip()) {
                        R.drawable.mini_vip
                    } else {
                        R.drawable.mini_un_vip
                    }
                )

                mBinding.vpDetail.apply {
                    for (ff in fragments) {
                        // Each page the adapter has created so far is told to reload its items
                        // with the new account.
                        ff.requestItem(true)
                    }
                }
            } else {
                // 未登录
                ivHead.setImageDrawable(ContextCompat.getDrawable(
                    Utils.getContext(),
                    R.drawable.mini_head))
                tvName.text = "未登录"
                tvInfo.text = "ID：??? · 来自???"
                tvSign.text = resources.getString(R.string.def_sign)
                ivVip.visibility = View.GONE

                mBinding.vpDetail.apply {
                    for (ff in fragments) {
                        // Pages already built clear their account data through logoutRefresh
                        // instead of reloading.
                        ff.logoutRefresh()
                    }
                }
            }

            // These listeners are set again on every user-info emission; they check login when
            // clicked, so they follow the current state.
            ivHead.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    if (!App.appViewModel.isLoginValue()) {
                        //XPopup显示登录
                        val loginPopup = LoginPopup(Utils.getTopActivity())
                        XPopup.Builder(Utils.getTopActivity())
                            .asCustom(loginPopup).show()
                    } else {
                        val navController = NavHostFragment.findNavController(this@UserFragment)
                        navController.navigateAction(R.id.action_mainFragment_to_settingUserInfoFragment)
                    }
                }
            })
            // The VIP dialog opens under the tag "vip" whether or not anyone is logged in.
            ivVip.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    val p = VipFragment()
                    p.show(parentFragmentManager, "vip")
                }
            })
        }
    }

    /**
     * Counts pass through CommonUtil.getNumberRange, with 0 used when the extended info or a field
     * is null; when logged out each counter shows the literal "0".
     */
    private fun setExtInfo() {
        //扩展字段
        mBinding.run {
            val isLogin = App.appViewModel.isLoginValue()
            tvFollowNum.text = if (isLogin) {
                CommonUtil.getNumberRange(App.appViewModel.getUserExtInfo().value?.followNum
                    ?: 0)
            } else {
                "0"
            }
            tvFansNum.text = if (isLogin) {
                CommonUtil.getNumberRange(App.appViewModel.getUserExtInfo().value?.beFollowNum
                    ?: 0)
            } else {
                "0"
            }
            tvLikeNum.text = if (isLogin) {
                CommonUtil.getNumberRange(App.appViewModel.getUserExtInfo().value?.likeNum
                    ?: 0)
            } else {
                "0"
            }
        }
    }

    /**
     * 跳转到用户列表页
     * @param pageType 用户类型，1粉丝，2关注
     */
    fun toUserListPage(pageType: Int) {
        // Logged out, the login popup opens instead of navigating.
        if (!App.appViewModel.isLoginValue()) {
            //XPopup显示登录
            val loginPopup = LoginPopup(Utils.getTopActivity())
            XPopup.Builder(Utils.getTopActivity())
                .asCustom(loginPopup).show()
        } else {
            val b: Bundle = Bundle()
            b.putInt("PAGE_TYPE", pageType)
            // The list screen receives USER_ID 0 when the user info value or its id is null.
            b.putInt("USER_ID", App.appViewModel.getUserInfo().value?.id ?: 0)
            val navController = NavHostFragment.findNavController(this@UserFragment)
            navController.navigateAction(R.id.action_mainFragment_to_userListFragment, b)
        }
    }

}
