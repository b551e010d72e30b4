/*
 * startWebViewActivity puts the URL in the intent. initView turns on JavaScript, keeps navigation
 * inside the WebView, copies each page's title into the toolbar and loads the URL, or an empty
 * string when the extra is missing. Back walks the page history before it closes the screen.
 */
package com.quatato.xmini.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.quatato.xmini.R
import com.quatato.xmini.base.AppViewModel
import com.quatato.xmini.base.BaseActivity
import com.quatato.xmini.databinding.ActivityWebViewBinding
import com.quatato.xmini.utils.OnMultiClickListener

/**
 * 网页页面：协议、公告跳转、新手指导等
 */
class WebViewActivity : BaseActivity<AppViewModel, ActivityWebViewBinding>(R.layout.activity_web_view) {

    companion object {
        private const val URL = "url"

        fun startWebViewActivity(context: Context, url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(URL, url)
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.toolbar.setLeftOnClick(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                finish()
            }
        })
        mBinding.webView.settings.javaScriptEnabled = true
        // A plain WebViewClient opens followed links in this WebView instead of passing them to a
        // browser.
        mBinding.webView.webViewClient = WebViewClient()
        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                mBinding.toolbar.setTitle(title)
            }
        }
        mBinding.webView.loadUrl(intent.getStringExtra(URL) ?: "")
    }

    override fun onBackPressed() {
        // Back goes to the previous page first, and leaves the screen only once there is no
        // history left.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
