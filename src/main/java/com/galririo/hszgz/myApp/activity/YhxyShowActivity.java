/*
 * Shows a remote HTML document as plain styled text. start passes a title and a URL. init shows
 * the title, raises a loading view and downloads the URL through DownloadUtils into a cache file
 * named after the title. On success the file is read, its head, header, script and style blocks
 * and inline style attributes are stripped, and the rest is rendered with Html.fromHtml into a
 * TextView. The loading view is hidden after either outcome.
 */
package com.galririo.hszgz.myApp.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.xdlm.basemodule.BaseActivity;
import com.xdlm.basemodule.utils.DownloadUtils;
import com.xdlm.basemodule.utils.LogUtils;
import com.galririo.hszgz.R;
import com.galririo.hszgz.myApp.Util.satusbar.StatusBarUtil;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class YhxyShowActivity extends BaseActivity {
    public static void start(Context mContext, String title, String url) {
        Intent intent = new Intent(mContext, YhxyShowActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.act_yhxy_show;
    }

    @Override
    public void init() {
        // Sets the status bar colour and asks for dark status bar icons.
        setStatusBarColor(R.color.tm);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        TitleBar mTitleBar = findViewById(R.id.toolbar);
        mTitleBar.setLeftClickListener(v -> onBackPressed());
        String title = getIntent().getStringExtra("title");
        mTitleBar.setTitle(title);
        showLoadView();
        TextView mTvContent = findViewById(R.id.textView);
        String url = getIntent().getStringExtra("url");
        // The title becomes the file name, so one title always maps to one path: for example,
        // "Terms" gives <cacheDir>/Terms.html. A null title gives "null.html".
        String savePath = getCacheDir().getAbsolutePath() + File.separator + title + ".html";
        DownloadUtils.DownloadSet set = new DownloadUtils.DownloadSet(url, savePath);
        DownloadUtils.downloadFile(set, new DownloadUtils.DownloadCallback() {
            @Override
            public void complete(boolean isSuccess, String reason, File file, DownloadUtils.DownloadSet downloadSet) {
                LogUtils.showLog(title + "下载结果：" + reason);
                // When the download fails, the text view stays empty and only the log records the
                // reason.
                if (isSuccess) {
                    // runOnUiThread runs the block at once if already on the main thread and
                    // otherwise posts it there.
                    runOnUiThread(() -> {
                        try {
                            // Strip head, header, scripts, styles and inline styles before rendering
                            String content = DownloadUtils.inputStream2String(new FileInputStream(downloadSet.getSavePath()))
                                    .replaceAll("(?s)<head>.*?</head>", "")
                                    .replaceAll("(?s)<header>.*?</header>", "")
                                    .replaceAll("(?s)<script>.*?</script>", "")
                                    .replaceAll("(?s)<style>.*?</style>", "")
                                    .replaceAll("style=\".*?\"", "");
                            // Math.min keeps the substring in range when the content is under 1000
                            // characters.
                            LogUtils.showLog(content.substring(0, Math.min(1000, content.length())));
                            mTvContent.setText(Html.fromHtml(content));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    });
                }
                // This runs on the callback's thread right after the render is posted, whichever
                // way the download ended.
                hideLoadView();
            }

            @Override
            public void progress(int progress) {

            }
        });
    }

    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return null;
    }
}
