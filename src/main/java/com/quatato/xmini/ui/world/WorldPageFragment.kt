/*
 * Shows a vertically paged feed of StarHandbookBean items. The feed comes from the subscribed
 * handbooks when pageType is -1, or from the square for any other type. A swipe-down or a
 * login-state emission reloads from the first page. Landing on the last page asks for the next
 * one. The squareData observer either replaces or appends items and advances mViewModel.page. Taps
 * on item views flip like and favourite flags locally before calling the app-wide view model, and
 * refreshLikeOrCollect applies like and favourite changes announced through App.appViewModel to
 * the matching item.
 */
package com.quatato.xmini.ui.world

import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.quatato.libcom.ext.initColors
import com.quatato.libcom.utils.ToastUtil
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.base.BaseFragment
import com.quatato.xmini.data.StaticConfig.FUNC_STATUS
import com.quatato.xmini.data.bean.StarHandbookBean
import com.quatato.xmini.databinding.FragmentWorldPageBinding
import com.quatato.xmini.dialog.TaskRewardPopup
import com.quatato.xmini.ui.book.BookDetailFragment
import com.quatato.xmini.ui.comment.CommentFragment
import com.quatato.xmini.ui.user.OtherUserDialogFragment
import com.quatato.xmini.utils.CommonUtil

/**
 * 世界页面内容
 */
class WorldPageFragment : BaseFragment<WorldModel,FragmentWorldPageBinding>(R.layout.fragment_world_page) {

    /**
     * Decides which view model call request makes. It stays 0 when the fragment has no arguments.
     */
    var pageType:Int = 0
    companion object{
        /**
         * Stores the type under "PAGE_TYPE", the key initView reads back into pageType.
         */
        fun newInstance(type:Int):WorldPageFragment{
            val fragment =WorldPageFragment()
            fragment.arguments = bundleOf("PAGE_TYPE" to type)
            return fragment
        }

    }
    val adapter :AdapterVp2World by lazy {
        AdapterVp2World()
    }

    override fun initView() {
        // Must run before any request, because request branches on pageType.
        arguments?.let { pageType = it.getInt("PAGE_TYPE") }
        mBinding.vp2WorldPage.orientation = ViewPager2.ORIENTATION_VERTICAL
        mBinding.vp2WorldPage.adapter = adapter
        with(adapter){
            // Only taps on these ids reach itemOnClick. Other views in an item ignore clicks.
            addChildClickViewIds(R.id.rl_user,R.id.iv_care,R.id.ll_comment,R.id.ll_like,R.id.ll_collect,R.id.ll_share,R.id.ll_more)
            setOnItemChildClickListener { _, view, position ->
                itemOnClick(view,position,getItem(position))
            }
        }
        mBinding.vp2WorldPage.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                // With 10 items loaded, selecting index 9 calls request(false) to append the next
                // page.
                if (position == adapter.itemCount - 1){
                    request(false)
                }
            }
        })
        with(mBinding.swipe) {
            initColors()
            setOnRefreshListener {
                request(true)
            }
        }
    }

    /**
     * isRefresh is passed through to the view model, so that call decides whether to fetch from
     * the start or continue paging.
     */
    fun request(isRefresh: Boolean) {
        if (isRefresh){
            mBinding.swipe.isRefreshing = true
        }else{
            // Pull-to-refresh is disabled during a load-more request so the two cannot overlap.
            // The squareData observer, or the error one, turns it back on.
            mBinding.swipe.isEnabled = false
        }
        if (pageType == -1){
            mViewModel.getMySubStarHandbook(isRefresh)
        }else{
            mViewModel.getSquare(pageType,isRefresh)
        }
    }

    override fun createObserve() {
        mViewModel.errorResponse.observe(viewLifecycleOwner){
            ToastUtil.showShort("请求失败，请稍后重试")
            // Ends any pending load-more state on failure, so the adapter can try loading more
            // again.
            adapter.loadMoreModule.loadMoreComplete()
            mBinding.swipe.isEnabled = true
            mBinding.swipe.isRefreshing = false
        }
        // Every emission of the login state reloads the feed from scratch, whatever the new value
        // is.
        App.appViewModel.isLogin().observe(viewLifecycleOwner){
            request(true)
        }
        mViewModel.squareData.observe(viewLifecycleOwner){
            if (it.isNotEmpty()){
                // page 1 replaces the list and any later page appends. The page number only
                // advances on a non-empty result, so an empty page is asked for again on the next
                // load-more.
                if (mViewModel.page == 1){
                    adapter.setList(it)
                }else{
                    adapter.addData(it)
                }
                mViewModel.page++
            }else{
                ToastUtil.showShort("没有更多数据了")
            }
            // Runs for empty and non-empty results alike, so the swipe gesture always comes back
            // after a load.
            mBinding.swipe.isEnabled = true
            mBinding.swipe.isRefreshing = false
        }
    }

    /**
     * 刷新 点赞或 收藏的状态
     */
    fun refreshLikeOrCollect() {
        if (adapter.itemCount <= 0) return
        var findIndex = -1
        // Linear scan. Only the first item whose id equals the announced hId is updated, and no
        // match leaves the list untouched.
        for (index in 0 until adapter.itemCount){
            if (App.appViewModel.likeOrCollectChange.value?.hId == adapter.getItem(index).id){
                findIndex = index
                break
            }
        }
        if (findIndex < 0) return
        val data = adapter.getItem(findIndex)
        // Types 1 to 4 adjust the flag and the count by one, for example likeNum 5 becomes 6 on
        // type 1. A null or any other type changes nothing.
        when(App.appViewModel.likeOrCollectChange.value?.type){
            //点赞
            1->{
                data.selfLike = FUNC_STATUS.ENABLE.ordinal
                data.likeNum = data.likeNum + 1
                // The payload lets the adapter rebind just the like views instead of the whole
                // page.
                adapter.notifyItemChanged(findIndex, AdapterVp2World.REFRESH_LIKE)
            }
            //取消点赞
            2->{
                data.selfLike = FUNC_STATUS.DISABLE.ordinal
                data.likeNum = data.likeNum - 1
                adapter.notifyItemChanged(findIndex, AdapterVp2World.REFRESH_LIKE)
            }
            //收藏
            3->{
                data.selfFav = FUNC_STATUS.ENABLE.ordinal
                data.favNum = data.favNum + 1
                adapter.notifyItemChanged(findIndex, AdapterVp2World.REFRESH_FAV)
            }
            //取消收藏
            4->{
                data.selfFav = FUNC_STATUS.DISABLE.ordinal
                data.favNum = data.favNum - 1
                adapter.notifyItemChanged(findIndex, AdapterVp2World.REFRESH_FAV)
            }
        }
    }

    /**
     * Like and favourite taps update the item and redraw before the network call returns. They
     * change only the selfLike or selfFav flag here, not likeNum or favNum.
     */
    private fun itemOnClick(view: View, position: Int, item: StarHandbookBean) {
        when(view.id){
            R.id.rl_user->{
                OtherUserDialogFragment.newInstance(item.userId).show(parentFragmentManager, "userInfo")
            }
            R.id.iv_care->{
            }
            R.id.ll_comment->{
                CommentFragment.newInstance(item.id,item.userId).show(parentFragmentManager, "comment")
            }
            R.id.ll_like->{
                if (item.selfLike == FUNC_STATUS.DISABLE.ordinal){
                    item.selfLike = FUNC_STATUS.ENABLE.ordinal
                    adapter.notifyItemChanged(position, AdapterVp2World.REFRESH_LIKE)
                    App.appViewModel.addLike(item.id){
                        // The value passed back by addLike is forwarded to the reward popup
                        // together with 13.
                        TaskRewardPopup.openTaskRewardPopup(Utils.getTopActivity(), 13,it)
                    }
                }else{
                    item.selfLike = FUNC_STATUS.DISABLE.ordinal
                    adapter.notifyItemChanged(position, AdapterVp2World.REFRESH_LIKE)
                    App.appViewModel.removeLike(item.id){}
                }
            }
            R.id.ll_collect->{
                if (item.selfFav == FUNC_STATUS.DISABLE.ordinal) {
                    item.selfFav = FUNC_STATUS.ENABLE.ordinal
                    adapter.notifyItemChanged(position, AdapterVp2World.REFRESH_FAV)
                    App.appViewModel.addFav(item.id){}
                }else{
                    item.selfFav = FUNC_STATUS.DISABLE.ordinal
                    adapter.notifyItemChanged(position, AdapterVp2World.REFRESH_FAV)
                    App.appViewModel.removeFav(item.id){}
                }
            }
            R.id.ll_share->{
                // Opens a share board limited to the four listed platforms. Picking one shares the
                // item's cover image, built from textCoverUrl through CommonUtil.getHttpUrl.
                ShareAction(Utils.getTopActivity()).withText("分享")
                        .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .setShareboardclickCallback { snsPlatform, shareMedia ->
                            CommonUtil.shareImage(Utils.getTopActivity(), CommonUtil.getHttpUrl(item.textCoverUrl), shareMedia)
                        }.open()
            }
            R.id.ll_more->{
                // Opens the detail dialog for this item's id, with -1 as the second argument.
                BookDetailFragment.newInstance(item.id, -1).show(parentFragmentManager, "book_detail")
            }
        }
    }
}
