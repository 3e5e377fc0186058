/*
 * Displays one article whose id comes from the "id" intent extra. getData fetches it through
 * ApiService.getEssay, shows the title in the header and passes the body to loadContent.
 * loadContent wraps the body in an HTML page with an image-resizing script and loads it into the
 * WebView that initSetting configured. The share button opens a ShareDialog whose callback builds
 * a link from the id, the encoded username and the current time and hands it to
 * ShareUtil.wxUrlShare. The WebView is resumed, paused, stopped and destroyed along with the
 * activity.
 */
package com.garmedex.aivideo.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.garmedex.aivideo.R;
import com.garmedex.aivideo.bean.rebuild.EssayInfoBean;
import com.garmedex.aivideo.http.ApiService;
import com.garmedex.aivideo.util.ShareUtil;
import com.garmedex.aivideo.widget.ShareDialog;
import com.garmedex.common.global.Global;
import com.garmedex.common.global.ScreenInfo;
import com.garmedex.network.NetworkApi;
import com.garmedex.network.bean.BaseResponse;
import com.garmedex.network.observer.BaseObserver;

import java.nio.charset.StandardCharsets;

public class ActivityWeb extends BaseActivity {
    private WebView webView;

    private String mId;

    private TextView mTvTitle;
    /**
     * Starts empty and is filled from the essay response, so sharing before the data arrives
     * passes an empty title.
     */
    private String title = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetImmersionBar(R.color.color_171722, false);
        setContentView(R.layout.activity_web);
        mId = getIntent().getStringExtra("id");
        webView = findViewById(R.id.web_view);
        mTvTitle = findViewById(R.id.tvTitle);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.share).setOnClickListener(v -> {
            ShareDialog dialog = new ShareDialog(mCurrentActivity);
            dialog.show();
            dialog.hideSave();
            dialog.setOnShareCallback(type -> {
                dialog.dismiss();
                // The current time in the v parameter makes each shared link differ, and the
                // username is URI-encoded so spaces or non-ASCII characters stay inside the name
                // parameter.
                String url = "https://app.example/share/article.html?id=" + mId + "&name=" + Uri.encode(Global.INSTANCE.getUsername()) + "&v=" + System.currentTimeMillis();
                // The dialog reports 0 or 1, and that value is passed unchanged as the last
                // argument of wxUrlShare; any other value shares nothing.
                if (type == 0) {
                    ShareUtil.INSTANCE.wxUrlShare(url, title, "让车商智慧经营", null, 0);
                } else if (type == 1) {
                    ShareUtil.INSTANCE.wxUrlShare(url, title, "让车商智慧经营", null, 1);
                }
            });
        });
        // Settings are applied before the request starts, so JavaScript is already enabled when
        // the page with its script is loaded.
        initSetting();
        getData();
    }

    private void loadContent(String content) {
        // Empty or null content leaves the WebView blank.
        if (TextUtils.isEmpty(content))
            return;
        webView.loadDataWithBaseURL(null, setWebVIewImage(content), "text/html", "UTF-8", null);
    }


    /**
     * webview加载HTML时通过js设置图片自适应屏幕宽度
     */
    private String setWebVIewImage(String html) {
        // The script is appended after the article inside body, so every img element has been
        // parsed when it runs. Each image is set to 100% width with auto height, e.g. a
        // 2000-pixel-wide image shrinks to the page width and keeps its aspect ratio.
        String JScript = "<script type=\"text/javascript\">" +
                "var imgs = document.getElementsByTagName('img');" +
                "for(var i = 0; i<imgs.length; i++){" +
                "imgs[i].style.width = '100%';" +
                "imgs[i].style.height = 'auto';" +
                "};" +

                "</script>";//去掉图片过大的问题
        String head = "<head> </head>";
        String content = "<html>" + head + "<body>" + html + JScript + "</body></html>";
        return content;
    }

    private void getData() {
        // The loading dialog is shown for the request and hidden in both the failure and the
        // success callback.
        isShowLoading(true);
        NetworkApi.Companion.getRetrofit(ApiService.class).getEssay(mId)
                .compose(NetworkApi.Companion.getInstance().applySchedulers(this, new BaseObserver<BaseResponse<EssayInfoBean>>() {
                    @Override
                    public void onFailure(Throwable e) {
                        isShowLoading(false);
                    }

                    @Override
                    public void onSuccess(BaseResponse<EssayInfoBean> response) {
                        isShowLoading(false);
                        EssayInfoBean data = response.getData();
                        if (response.getData() != null) {
                            try {
                                title = data.getTitle();
                                String content = data.getContent();
                                mTvTitle.setText(title);
                                // Content without a leading <p> is wrapped in one, e.g. Hello
                                // becomes <p>Hello</p>. A null content throws here after the title
                                // is already shown; the exception is caught below, so no page is
                                // loaded.
                                if (!content.startsWith("<p>"))
                                    content = "<p>" + content + "</p>";
                                loadContent(content);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, Lifecycle.Event.ON_DESTROY));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initSetting() {
        WebSettings webSettings = webView.getSettings();
        //设置支持javascript
        webSettings.setJavaScriptEnabled(true);
        //设置背景颜色
        webView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // Wide viewport together with overview mode scales the page to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 关闭webview中缩放按钮
        webSettings.setDisplayZoomControls(false);
        // 自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 设置编码格式
        webSettings.setDefaultTextEncodingName(StandardCharsets.UTF_8.toString());
        // Text zoom scales with screen density, e.g. a density of 3 gives 300%.
        webSettings.setTextZoom((int) (100 * ScreenInfo.DENSITY));
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        webView.stopLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }
}
