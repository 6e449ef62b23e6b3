/*
 * Web fragment that catches the calvatro share scheme. When the page navigates to such a URL, the
 * text after the prefix is URL-decoded as UTF-8 and parsed by Gson into a ShareInfo, and a
 * SimpleUI screen hosting ShareFavorFragment opens with that info. Other non-empty URLs go to the
 * base class.
 */
package com.calvatro.gravidasafeuser.common.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import cn.trinea.android.common.util.StringUtils;

import com.google.gson.GsonBuilder;
import com.veltenor.lykit.ui.BaseWebFragment;
import com.orhanobut.logger.Logger;
import com.calvatro.gravidasafeuser.common.Constants;
import com.calvatro.gravidasafeuser.common.model.ShareInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class GSWebFragment extends BaseWebFragment implements Constants {

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
    }

    @Override
    protected void onInitView(View view) {
        super.onInitView(view);
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean shouldOverrideUrlLoading = false;

        // A null or empty URL is consumed, so the WebView loads nothing.
        if (StringUtils.isEmpty(url)) {
            shouldOverrideUrlLoading = true;
        } else if (url.contains("calvatro://share?")) {
            String json = null;
            try {
                json = URLDecoder.decode(url.replace("calvatro://share?", ""), "utf-8");
            } catch (UnsupportedEncodingException e) {
                Logger.e(e.getLocalizedMessage());
            }

            if (!StringUtils.isEmpty(json)) {
                ShareInfo shareInfo = new GsonBuilder().serializeNulls().create().fromJson(json, ShareInfo.class);
                if (shareInfo != null) {
                    // The ShareInfo url becomes the page address and no FavorInfo is passed, so
                    // the new screen shows the share item but not the favor item.
                    SimpleUI.startActivity(getContext(), shareInfo.title,
                            ShareFavorFragment.class.getName(),
                            ShareFavorFragment.bundle(shareInfo.url, shareInfo, null));
                }
            }

            // The share URL is consumed even when decoding or parsing produced nothing, so the
            // WebView never tries to load the custom scheme.
            shouldOverrideUrlLoading = true;
        } else {
            shouldOverrideUrlLoading = super.shouldOverrideUrlLoading(view, url);
        }

        return shouldOverrideUrlLoading;
    }
}
