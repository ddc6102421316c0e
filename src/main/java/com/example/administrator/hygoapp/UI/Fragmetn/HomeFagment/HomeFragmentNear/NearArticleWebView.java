/*
 * Shows a web page in a WebView, choosing from the launching Intent either a CMS article built
 * from the contentId extra or the page in the AdUrl extra. For articles it installs a
 * WebViewClient that downloads content.css itself and serves a copy with the 0.2rem line height
 * replaced by 0.4rem. Any other request, and any failed download, goes to the default WebView
 * loading. The AdPage extra, kept in tag, sets both the header title and where the back button
 * leads.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NearArticleWebView extends BaseActivity {


    @BindView(R.id.nearAritic_webReturn)
    ImageView nearAriticWebReturn;
    @BindView(R.id.nearAritic_webText)
    TextView nearAriticWebText;
    @BindView(R.id.nearAritic_webview)
    WebView nearAriticWebview;
    /**
     * Holds the AdPage extra, but only whether it is null is used: initView uses it to pick the
     * header title and onClick uses it to pick the back behaviour.
     */
    private String tag;


    @Override
    public int getLayout() {
        return R.layout.activity_near_article_web_view;
    }

    @Override
    public void initView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        Intent i = getIntent();
        String contentId = i.getStringExtra("contentId");
        String AdUrl = i.getStringExtra("AdUrl");
        tag = i.getStringExtra("AdPage");
        // Any non-null AdPage value selects the ad-detail title; a missing extra selects the news
        // title.
        if (tag != null) {
            nearAriticWebText.setText("广告详情");
        } else {
            nearAriticWebText.setText("电音资讯");
        }
        // These settings are applied before loadUrl, so page scripts, script-opened windows and
        // DOM storage are available on the first load.
        nearAriticWebview.getSettings().setJavaScriptEnabled(true);
        nearAriticWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        nearAriticWebview.getSettings().setSupportMultipleWindows(true);
        nearAriticWebview.getSettings().setDomStorageEnabled(true);
        // contentId takes priority, so when both extras are present AdUrl is ignored and the
        // article is loaded.
        if (contentId != null) {
            nearAriticWebview.loadUrl("https://www.cms-host.example:18080/hgcms/content.html?contentId=" + contentId);

            // Rewrites the article stylesheet to widen the line height
            nearAriticWebview.setWebViewClient(new WebViewClient() {
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    // This older overload matches on the full URL, so a query string after
                    // content.css makes endsWith fail and the stylesheet loads unmodified.
                    if (url.endsWith("content.css")) {
                        try {
                            // The stylesheet is fetched synchronously inside the callback, and the
                            // WebView waits for this method's returned response.
                            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                            InputStream inputStream = connection.getInputStream();
                            byte[] buf = new byte[1024 * 4];
                            int len;
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                            // Copies the body in 4 KB chunks until read returns -1 at the end of
                            // the stream.
                            while ((len = inputStream.read(buf)) != -1) {
                                outputStream.write(buf, 0, len);
                            }
                            inputStream.close();
                            connection.disconnect();
                            String s = new String(outputStream.toByteArray());
                            // This is an exact text match, including the single space after the
                            // colon; any other spelling leaves the CSS unchanged.
                            s = s.replace("line-height: 0.2rem", "line-height:0.4rem");
                            // Returning a response stops the WebView from fetching content.css
                            // itself, so only the rewritten copy is used.
                            return new WebResourceResponse("text/css", "UTF-8", new ByteArrayInputStream(s.getBytes()));
                        } catch (IOException e) {
                            // On an I/O failure the trace is printed and control falls through to
                            // the super call, so the WebView loads the original stylesheet
                            // instead.
                            e.printStackTrace();
                        }
                    }
                    return super.shouldInterceptRequest(view, url);
                }

                // This overload is used on API 21 and later. It matches on the URI path only, so
                // content.css still matches when a query string follows it.
                @Override
                @RequiresApi(api = 21)
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    Uri uri = request.getUrl();
                    if (uri.getPath().endsWith("content.css")) {
                        try {
                            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
                            InputStream inputStream = connection.getInputStream();
                            byte[] buf = new byte[1024 * 4];
                            int len;
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                            while ((len = inputStream.read(buf)) != -1) {
                                outputStream.write(buf, 0, len);
                            }
                            inputStream.close();
                            connection.disconnect();
                            String s = new String(outputStream.toByteArray());
                            // This uses the same exact-text replacement as the older overload, so
                            // both API levels render the same line height.
                            s = s.replace("line-height: 0.2rem", "line-height:0.4rem");
                            return new WebResourceResponse("text/css", "UTF-8", new ByteArrayInputStream(s.getBytes()));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Every request that is not for content.css is passed through unchanged.
                    return super.shouldInterceptRequest(view, request);
                }
            });

        } else {
            // In ad mode no custom WebViewClient is set, so the ad page's CSS is not rewritten.
            nearAriticWebview.loadUrl(AdUrl);
        }

        WebSettings webSettings = nearAriticWebview.getSettings();
        // The single-column layout, together with the wide viewport and overview mode, fits the
        // page to the screen width.
        WebSettings.LayoutAlgorithm layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN;
        webSettings.setLayoutAlgorithm(layoutAlgorithm);
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        //设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom through the built-in controls stays on, but the on-screen zoom buttons are
        // hidden.
        webSettings.setDisplayZoomControls(false);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.nearAritic_webReturn)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nearAritic_webReturn:
                // After an ad launch, back starts MainActivity and then finishes. Otherwise it
                // only finishes and returns to the screen that launched this one.
                if (tag != null) {
                    startActivity(new Intent(NearArticleWebView.this, MainActivity.class));
                    finish();
                } else {
                    finish();
                }

                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // NearArticleWebView_ViewBinding.
        ButterKnife.bind(this);
    }
}
