/*
 * Web page fragment with share and favorite actions in its menu. The arguments from bundle carry
 * the page URL plus an optional ShareInfo and FavorInfo, and each non-null one makes its menu item
 * visible. With a FavorInfo, onLoadData asks the server whether the item is already collected. The
 * resulting mCollectInfo then decides whether the favor action adds or deletes a collect record,
 * and the menu is redrawn after each successful change. Custom calvatro URLs from the page open
 * reply, comment or category screens in SimpleUI. Messages 10801 and 10802 make the page run its
 * loadReply script.
 */
package com.calvatro.gravidasafeuser.common.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;

import cn.trinea.android.common.util.StringUtils;

import com.google.gson.Gson;
import com.veltenor.lykit.ui.BaseWebFragment;
import com.veltenor.lykit.util.KeyboardUtils;
import com.veltenor.sdk.share.ShareHelper;
import com.orhanobut.logger.Logger;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.Constants;
import com.calvatro.gravidasafeuser.common.model.CategoryInfo;
import com.calvatro.gravidasafeuser.common.model.CollectInfo;
import com.calvatro.gravidasafeuser.common.model.FavorInfo;
import com.calvatro.gravidasafeuser.common.model.ShareInfo;
import com.calvatro.gravidasafeuser.common.network.ApiCallback;
import com.calvatro.gravidasafeuser.common.network.ApiDataCallback;
import com.calvatro.gravidasafeuser.common.network.ApiState;
import com.calvatro.gravidasafeuser.fragment.CategoryNoteFragment;
import com.calvatro.gravidasafeuser.fragment.CommentFragment;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareFavorFragment extends BaseWebFragment implements Constants {

    private static final String ARG_SHARE_INFO = "ArgShareInfo";
    private static final String ARG_FAVOR_INFO = "ArgFavorInfo";
    /**
     * Registered in onCreate; both ids get the same handling in handleMessage.
     */
    private static final int[] messages = {
            10801,
            10802,
    };

    /**
     * Either info may be null; a null is stored and read back as null in onInitData, which hides
     * the matching menu item.
     */
    public static Bundle bundle(String url, ShareInfo shareInfo, FavorInfo favorInfo) {
        Bundle args = bundle(url);
        args.putSerializable(ARG_SHARE_INFO, shareInfo);
        args.putSerializable(ARG_FAVOR_INFO, favorInfo);
        return args;
    }

    private ShareInfo mShareInfo;
    private FavorInfo mFavorInfo;
    /**
     * Non-null means the item is currently collected, and its id is what deleteCollect removes. It
     * is set by the checkCollect and addCollect callbacks and cleared after a successful delete.
     */
    CollectInfo mCollectInfo;

    @Override
    protected boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 10801:
            case 10802:
                // Both ids make the page reload replies through its loadReply JavaScript function.
                loadUrl("javascript:loadReply()");
                break;
        }
        // The message still goes to the base class, whose return value decides whether it counts
        // as handled.
        return super.handleMessage(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerMessages(messages);
        // Needed so onCreateOptionsMenu and onPrepareOptionsMenu are called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_share_favor, menu);
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        if (getArguments() != null) {
            mShareInfo = (ShareInfo) getArguments().getSerializable(ARG_SHARE_INFO);
            mFavorInfo = (FavorInfo) getArguments().getSerializable(ARG_FAVOR_INFO);
        }
    }

    @Override
    protected void onLoadData(Bundle savedInstanceState) {
        super.onLoadData(savedInstanceState);
        // Without a FavorInfo there is nothing to check, so mCollectInfo stays null and the favor
        // item stays hidden.
        if (mFavorInfo != null) {
            ApiClient.getInstance().checkCollect(GravidaManager.getInstance().getGravidaId(), mFavorInfo.id, mFavorInfo.type,
                    new ApiDataCallback<CollectInfo>() {
                        @Override
                        public void success(ApiState state, String message, CollectInfo data) {
                            if (state == ApiState.SUCCESS) {
                                mCollectInfo = data;

                                // The reply can arrive after the screen is gone, so the menu is
                                // invalidated only when KeyboardUtils.isAlive accepts the
                                // activity; invalidating reruns onPrepareOptionsMenu with the new
                                // mCollectInfo.
                                if (KeyboardUtils.isAlive(getActivity()))
                                    getActivity().invalidateOptionsMenu();
                            }
                        }
                    });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                share();
                break;
            case R.id.action_favor:
                favor();
                break;
        }
        // Handled items still return the base class result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem menuShare = menu.findItem(R.id.action_share);
        menuShare.setVisible(mShareInfo != null);

        MenuItem menuFavor = menu.findItem(R.id.action_favor);
        menuFavor.setVisible(mFavorInfo != null);
        // null shows the add icon and title; a stored record shows the pressed icon and the remove
        // title, matching what favor will do next.
        if (mCollectInfo == null) {
            menuFavor.setIcon(R.mipmap.icon_favor);
            menuFavor.setTitle("收藏");
        } else {
            menuFavor.setIcon(R.mipmap.icon_favor_press);
            menuFavor.setTitle("取消收藏");
        }
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean shouldOverrideUrlLoading = false;

        // Each custom scheme below is consumed whether or not its payload parses, so the WebView
        // never navigates to it.
        if (StringUtils.isEmpty(url)) {
            shouldOverrideUrlLoading = true;
        } else if (url.contains("calvatro://addNoteReply?")) {
            // The payload is the URL-encoded JSON after the prefix, e.g. {"noteId":12} opens a
            // reply to note 12 with pId null.
            String json = url.replace("calvatro://addNoteReply?", "");
            if (!StringUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(URLDecoder.decode(json, "utf-8"));
                    // noteId is required: if it is missing or not numeric, getLong throws
                    // JSONException, which is logged and no screen opens; pId is optional.
                    long noteId = jsonObject.getLong("noteId");
                    String pId = null;
                    if (jsonObject.has("pId"))
                        pId = jsonObject.getString("pId");
                    SimpleUI.startActivity(getContext(), "回复",
                            CommentFragment.class.getName(), CommentFragment.replyArgs(noteId, pId));
                } catch (JSONException | UnsupportedEncodingException e) {
                    Logger.e(e.getLocalizedMessage());
                }
            }

            shouldOverrideUrlLoading = true;
        } else if (url.contains("calvatro://addArticleComment?")) {
            String json = url.replace("calvatro://addArticleComment?", "");
            if (!StringUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(URLDecoder.decode(json, "utf-8"));
                    // Here pId is required and numeric, and it is passed on as the question id.
                    long pId = jsonObject.getLong("pId");
                    SimpleUI.startActivity(getContext(), "回复",
                            CommentFragment.class.getName(), CommentFragment.questionArgs(pId));

                } catch (JSONException | UnsupportedEncodingException e) {

                    Logger.e(e.getLocalizedMessage());

                }
            }

            shouldOverrideUrlLoading = true;

        } else if (url.contains("calvatro://noteList?")) {
            String json = null;
            try {
                // Unlike the two branches above, this one decodes before the empty check; a decode
                // failure leaves json null and nothing opens.
                json = URLDecoder.decode(url.replace("calvatro://noteList?", ""), "utf-8");
            } catch (UnsupportedEncodingException e) {
                Logger.e(e.getLocalizedMessage());
            }
            if (!StringUtils.isEmpty(json)) {
                try {
                    CategoryInfo categoryInfo = new Gson().fromJson(json, CategoryInfo.class);

                    Bundle args = new Bundle();
                    // The key is written literally here and must match the key
                    // CategoryNoteFragment reads its category from.
                    args.putSerializable("ArgCategoryInfo", categoryInfo);
                    SimpleUI.startActivity(getContext(),
                            categoryInfo.getCategoryName(),
                            CategoryNoteFragment.class.getName(), args);
                } catch (Exception e) {
                    Logger.e(e.getLocalizedMessage());
                }
            }

            shouldOverrideUrlLoading = true;

        } else {
            // Ordinary URLs keep the base class behaviour.
            shouldOverrideUrlLoading = super.shouldOverrideUrlLoading(view, url);
        }

        return shouldOverrideUrlLoading;
    }

    /**
     * Shares the ShareInfo title, content, image and shareUrl through ShareHelper, with the base
     * activity as host; the page url itself is not part of the share.
     */
    private void share() {
        if (mShareInfo != null) {
            ShareHelper.shareWithImageUrl(
                    getBaseActivity(),
                    mShareInfo.title,
                    mShareInfo.content,
                    mShareInfo.img,
                    mShareInfo.shareUrl);
        }
    }

    /**
     * Toggles the collect state. With no record it calls addCollect using the FavorInfo id and
     * type; otherwise it calls deleteCollect using the stored record's id, not the FavorInfo id.
     */
    private void favor() {
        if (mFavorInfo != null) {
            if (mCollectInfo == null) {
                ApiClient.getInstance().addCollect(GravidaManager.getInstance().getGravidaId(),
                        mFavorInfo.id, mFavorInfo.type,
                        new ApiDataCallback<CollectInfo>() {
                            @Override
                            public void success(ApiState state, String message, CollectInfo data) {
                                if (state == ApiState.SUCCESS) {
                                    mCollectInfo = data;

                                    if (KeyboardUtils.isAlive(getActivity()))
                                        getActivity().invalidateOptionsMenu();
                                }
                                // The server message is shown on success and on failure alike,
                                // while mCollectInfo changes only on SUCCESS.
                                showToast(message);
                            }
                        });
            } else {
                ApiClient.getInstance().deleteCollect(GravidaManager.getInstance().getGravidaId(),
                        mCollectInfo.getId(), new ApiCallback() {
                            @Override
                            public void success(ApiState state, String message) {
                                if (state == ApiState.SUCCESS) {
                                    // Clearing the record makes the next favor tap call addCollect
                                    // again.
                                    mCollectInfo = null;

                                    if (KeyboardUtils.isAlive(getActivity()))
                                        getActivity().invalidateOptionsMenu();
                                }
                                showToast(message);
                            }
                        });
            }
        }
    }
}
