/*
 * Hosts a StoreDetailFragment in R.id.container, opened at the tab index from the "TABLE_INDEX"
 * extra, which defaults to 0. Every back press sets result code STORE_SPACE_BACK with the
 * launching intent, and the same number is the request code in startStoreActivity.
 */
package com.quatato.xmini.ui.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.quatato.xmini.R
import com.quatato.xmini.base.BaseActivity
import com.quatato.xmini.databinding.ActivityStoreBinding
import com.quatato.xmini.ui.store.StoreDetailFragment

class StoreActivity : BaseActivity<EditViewModel, ActivityStoreBinding>(R.layout.activity_store) {

    override fun initView(savedInstanceState: Bundle?) {
        val index = intent.getIntExtra("TABLE_INDEX", 0)
        val fragment = StoreDetailFragment()
        // The index is set before the transaction, so the fragment has it when it is first
        // created.
        fragment.index = index
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, "store").commit()
        // Runs the commit immediately, so the fragment is attached before initView returns.
        supportFragmentManager.executePendingTransactions()
    }

    override fun onBackPressed() {
        setResult(STORE_SPACE_BACK, intent)
        super.onBackPressed()
    }

    companion object {
        const val STORE_SPACE_BACK = 32121

        fun startStoreActivity(activity: Activity, openTable: Int) {
            val intent = Intent(activity, StoreActivity::class.java)
            intent.putExtra("TABLE_INDEX", openTable)
            activity.startActivityForResult(intent, STORE_SPACE_BACK)
        }
    }
}
