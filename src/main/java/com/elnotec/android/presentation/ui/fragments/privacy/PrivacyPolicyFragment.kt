/*
 * Shows the privacy policy page in a WebView and logs an analytics event each time the view is
 * created. A WebViewClient drives the progress bar. The bar becomes visible when a page starts
 * loading and is hidden when loading finishes or an error is reported.
 */
package com.elnotec.android.presentation.ui.fragments.privacy

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.amplitude.api.Amplitude
import com.elnotec.android.R
import com.elnotec.android.presentation.ui.base.BaseFragment

import kotlinx.android.synthetic.main.fragment_privacy_policy.view.*

class PrivacyPolicyFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_privacy_policy, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Amplitude.getInstance().logEvent("privacy_policy_read")
        requireView().wv_privacy_policy.settings.javaScriptEnabled = true
        requireView().wv_privacy_policy.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // If the fragment no longer has a view when this callback fires, the safe calls
                // skip the update instead of throwing.
                this@PrivacyPolicyFragment.view?.progress_bar?.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                this@PrivacyPolicyFragment.view?.progress_bar?.visibility = View.GONE
                super.onPageFinished(view, url)
            }

            // Only the overload taking a WebResourceRequest is overridden. It hides the bar for
            // any failing request, including sub-resources, and not just the main page.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                this@PrivacyPolicyFragment.view?.progress_bar?.visibility = View.GONE
            }
        }
        requireView().wv_privacy_policy.loadUrl("https://privacy-policy.example/privacy-policy")
    }

}
