package com.torlator.awe.fragment

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

import com.torlator.base.CoreFragment
import com.torlator.utils.makeGone
import com.torlator.utils.makeVisible

/**
 * Base of the fragments that show a page in a WebView. Subclasses create the view and set
 * mWebView; this keeps the WebView's life cycle in step with the fragment and, once given a
 * progress bar, shows the page's loading progress in it.
 */
open class BRWebViewFragment : CoreFragment() {

    @JvmField
    protected var mWebView: WebView? = null

    /**
     * Shows the loading progress of mWebView, which must be set before, and hides the bar once the
     * page is loaded.
     */
    fun setProgressBar(progressBar: ProgressBar) {
        progressBar.max = 100
        mWebView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                if (newProgress < 100) progressBar.makeVisible() else progressBar.makeGone()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mWebView?.onResume()
    }

    override fun onPause() {
        mWebView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        mWebView?.destroy()
        mWebView = null
        super.onDestroyView()
    }
}
