/*
 * Shows the sign-in days as a three-column grid inside a dialog and restyles a separate day label
 * to match the newest entry. initView sets up the grid and adapter, then asks the view model to
 * load the list. Each list that signList emits goes through the observer in createObserve, which
 * fills the adapter and picks the label's text, colour and background.
 */
package com.quatato.xmini.ui.sign

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.quatato.libcom.utils.Utils
import com.quatato.xmini.R
import com.quatato.xmini.base.BaseDialogFragment
import com.quatato.xmini.databinding.FragmentSignInBinding
import com.quatato.xmini.utils.CommonUtil

/**
 * 签到
 */
class SignInFragment : BaseDialogFragment<SignInModel, FragmentSignInBinding>(R.layout.fragment_sign_in) {

    val mAdapter by lazy { AdapterSignItem() }

    override fun initView() {
        mBinding.rvDays.layoutManager = GridLayoutManager(mBinding.rvDays.context, 3)
        //设置按钮点击事件
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.tv_day -> {}
            }
        }
        mBinding.rvDays.adapter = mAdapter
        mViewModel.getSignList()
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.signList.observe(viewLifecycleOwner){
            mAdapter.setList(it)
            // The last element decides the label, so the list must not be empty.
            val last = it[it.size - 1]
            // Checks run in order: already signed ("已签到") wins over everything else. Otherwise
            // canSignExtra == 0 gives the make-up label ("补签"). Only when neither applies does the
            // label show the day text.
            if(last.isSigned == 1){
                mBinding.tvDay.text = "已签到"
                mBinding.tvDay.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.text_white))
                mBinding.tvDay.background = ContextCompat.getDrawable(Utils.getContext(), R.drawable.shape_sign_item_day_bg1)
            }else if(last.canSignExtra == 0){
                mBinding.tvDay.text = "补签"
                mBinding.tvDay.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.text_323))
                mBinding.tvDay.background = ContextCompat.getDrawable(Utils.getContext(), R.drawable.shape_sign_item_day_bg3)
            }else{
                mBinding.tvDay.text = CommonUtil.getDayByInt(last.day)
                // Among unsigned days, only today gets the highlighted bg2 style with white text.
                // Any other day gets the same grey bg3 style as the make-up case.
                if(CommonUtil.isToday(last)){
                    mBinding.tvDay.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.text_white))
                    mBinding.tvDay.background = ContextCompat.getDrawable(Utils.getContext(), R.drawable.shape_sign_item_day_bg2)
                }else{
                    mBinding.tvDay.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.text_323))
                    mBinding.tvDay.background = ContextCompat.getDrawable(Utils.getContext(), R.drawable.shape_sign_item_day_bg3)
                }
            }
        }
    }

}
