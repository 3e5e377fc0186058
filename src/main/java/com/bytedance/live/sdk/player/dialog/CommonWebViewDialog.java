package com.bytedance.live.sdk.player.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.live.common.utils.SizeUtils;
import com.bytedance.live.sdk.R;
import com.bytedance.live.sdk.util.UIUtil;

/** A bottom sheet (two thirds of the screen) that shows a web page over the room, with a close button. */
public class CommonWebViewDialog extends Dialog {
    protected final WebView mWebView;
    private String mUrl;

    public CommonWebViewDialog(Context context, String url, int themeResId) {
        super(context, themeResId);
        mUrl = url;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.WHITE);
        mWebView = new WebView(context);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        root.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ImageView closeBtn = new ImageView(context);
        closeBtn.setId(R.id.close_btn);
        closeBtn.setImageResource(R.mipmap.tvu_portrait_exit_btn);
        closeBtn.setOnClickListener(v -> dismiss());
        FrameLayout.LayoutParams closeLp = new FrameLayout.LayoutParams(SizeUtils.dp2px(32), SizeUtils.dp2px(32), Gravity.END | Gravity.TOP);
        closeLp.setMargins(0, SizeUtils.dp2px(8), SizeUtils.dp2px(8), 0);
        root.addView(closeBtn, closeLp);
        setContentView(root);
        configWindow();
    }

    protected void configWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = UIUtil.getScreenWidth(getContext());
        lp.height = UIUtil.getScreenHeight(getContext()) * 2 / 3;
        window.setAttributes(lp);
    }

    public void setUrl(String url) {
        mUrl = url;
        if (isShowing()) {
            mWebView.loadUrl(url);
        }
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public void show() {
        super.show();
        if (mUrl != null) {
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    public void dismiss() {
        mWebView.stopLoading();
        super.dismiss();
    }
}
