/*
 * Store entry screen with six category tiles. Each tile opens the store detail screen with its
 * position 0–5 as "INDEX", and the header shows the user's gold.
 */
package com.quatato.xmini.ui.store

import android.os.Bundle
import android.view.View

import com.quatato.libcom.ext.navigateAction
import com.quatato.libcom.navigation.NavHostFragment
import com.quatato.xmini.R
import com.quatato.xmini.base.App
import com.quatato.xmini.base.BaseFragment
import com.quatato.xmini.databinding.FragmentStoreBinding
import com.quatato.xmini.utils.OnMultiClickListener

class StoreFragment : BaseFragment<StoreModel, FragmentStoreBinding>(R.layout.fragment_store) {

    override fun initView() {
        mBinding.clStack.setOnClickListener(toStore(0))
        mBinding.clBrush.setOnClickListener(toStore(1))
        mBinding.clFont.setOnClickListener(toStore(2))
        mBinding.clBackground.setOnClickListener(toStore(3))
        mBinding.clScene.setOnClickListener(toStore(4))
        mBinding.clFrame.setOnClickListener(toStore(5))
    }

    /**
     * Each tile gets its own listener that captures index. StoreDetailFragment reads the "INDEX"
     * key back as its starting page.
     */
    fun toStore(index: Int): OnMultiClickListener {
        return object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                val bundle = Bundle()
                bundle.putInt("INDEX", index)
                val navController = NavHostFragment.findNavController(this@StoreFragment)
                navController.navigateAction(R.id.action_mainFragment_to_storeDetailFragment, bundle)
            }
        }
    }

    override fun createObserve() {
        super.createObserve()
        App.appViewModel.userInfo.observe(viewLifecycleOwner) {
            // Falls back to "0" when the user info or its gold is null, as the detail screen does.
            mBinding.tvEgg.text = it?.gold?.toString() ?: "0"
        }
    }
}
