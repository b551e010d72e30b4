/*
 * Shows another user's profile as a dialog, with a header and two tabs that page through that
 * user's books. initView reads USER_ID and builds a ViewPager2 adapter. Tab 0 creates an
 * OtherPageFragment of type PAGE_SQUARE and tab 1 one of type PAGE_PUBLIC. initView then attaches
 * the tab titles and starts two view-model requests. createObserve sends the otherInfo result to
 * setUserInfo, which fills the avatar, name, ID, city, signature and follow button, and the
 * otherExitInfo result to setExtInfo, which fills the follow, fan and like counts. The follow
 * button calls the app-wide view model, and its callback hides the button.
 */
package com.quatato.xmini.ui.user

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.base.BaseDialogFragment
import com.quatato.xmini.data.bean.FindResultDo
import com.quatato.xmini.data.bean.UserExtInfo
import com.quatato.xmini.databinding.FragmentOtherUserBinding
import com.quatato.xmini.utils.CommonUtil
import com.quatato.xmini.utils.GlideUtil
import com.quatato.xmini.utils.OnMultiClickListener

class OtherUserDialogFragment : BaseDialogFragment<UserModel, FragmentOtherUserBinding>(R.layout.fragment_other_user) {

    private lateinit var mFragmentStateAdapter: FragmentStateAdapter
    private var mTabLayoutMediator: TabLayoutMediator? = null
    private val mTitleList = listOf("世界", "公开")
    var otherId = 0

    override fun initView() {
        // otherId has to be read here, before the adapter below creates pages that capture it.
        arguments?.let { otherId = it.getInt("USER_ID") }
        // childFragmentManager and this dialog's lifecycle make the tab fragments children of the
        // dialog, so they live and die with it.
        mFragmentStateAdapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return mTitleList.size
            }

            override fun createFragment(position: Int): Fragment {
                // Position 0 matches the first title and gets PAGE_SQUARE. Every other position
                // gets PAGE_PUBLIC.
                return OtherPageFragment.newInstance(if (position == 0) OtherPageFragment.PAGE_SQUARE else OtherPageFragment.PAGE_PUBLIC,
                    otherId)
            }

        }
        mBinding.apply {
            vpDetail.adapter = mFragmentStateAdapter

            mTabLayoutMediator = TabLayoutMediator(tabItem, vpDetail) { tab, position ->
                tab.view.setOnLongClickListener { true }
                tab.text = mTitleList[position]
            }
            // attach must come after vpDetail.adapter is set, because TabLayoutMediator needs the
            // adapter when it attaches.
            mTabLayoutMediator?.attach()

            ivBack.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    dismiss()
                }
            })

            ivCare.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    // The lambda hides the follow button. It is not given any result value.
                    App.appViewModel.follow(otherId) {
                        ivCare.visibility = View.GONE
                    }
                }
            })

        }
        mViewModel.getOtherInfo(otherId)
        mViewModel.otherUserExtInfo(otherId)
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.otherInfo.observe(viewLifecycleOwner) {
            setUserInfo(it)
        }
        mViewModel.otherExitInfo.observe(viewLifecycleOwner) {
            setExtInfo(it)
        }
    }

    private fun setUserInfo(info: FindResultDo) {
        mBinding.apply {
            GlideUtil.show(info.avatar, ivHead)
            tvName.text = info.nickName
            tvInfo.text = "ID：${info.nickId} · 来自${info.city}"
            tvSign.text = info.userSign
            // An isWatch of 0 hides the follow button, and any other value shows it.
            ivCare.visibility = if (info.isWatch == 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    private fun setExtInfo(info: UserExtInfo) {
        mBinding.apply {
            // Each raw count goes through CommonUtil.getNumberRange before it is shown.
            tvFollowNum.text = CommonUtil.getNumberRange(info.followNum)
            tvFansNum.text = CommonUtil.getNumberRange(info.beFollowNum)
            tvLikeNum.text = CommonUtil.getNumberRange(info.likeNum)
        }
    }

    companion object {
        fun newInstance(uId: Int): OtherUserDialogFragment {
            val fragment = OtherUserDialogFragment().apply {
                arguments = bundleOf("USER_ID" to uId)
            }
            return fragment
        }
    }
}
