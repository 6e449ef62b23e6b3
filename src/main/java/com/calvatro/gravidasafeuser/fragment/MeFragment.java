package com.calvatro.gravidasafeuser.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.trinea.android.common.util.StringUtils;

import com.veltenor.lykit.util.ImagePicker;
import com.veltenor.lykit.util.ResourceUtils;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.Constants;
import com.calvatro.gravidasafeuser.common.model.GravidaInfo;
import com.calvatro.gravidasafeuser.common.ui.SimpleTabLayoutUI;
import com.calvatro.gravidasafeuser.common.ui.SimpleUI;
import com.calvatro.gravidasafeuser.common.ui.TabFragment;
import com.calvatro.gravidasafeuser.event.TypedData;
import com.calvatro.gravidasafeuser.main.GravidaManager;
import com.calvatro.gravidasafeuser.ui.DatumUI;
import com.calvatro.gravidasafeuser.ui.EditProfileUI;
import com.calvatro.gravidasafeuser.ui.MyQRCode;
import com.calvatro.gravidasafeuser.ui.SettingUI;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Profile tab that shows the avatar and name and opens the personal pages from its rows and menu.
 */
public class MeFragment extends TabFragment implements View.OnClickListener, Constants {

    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.tv_name)
    TextView mTvName;

    private void openMyPosts() {
        // Two tabs, both NoteListFragment, told apart by ArgNoteType 1 for posted and 2 for
        // replied.
        ArrayList<Bundle> tabArgs = new ArrayList<>(2);
        Bundle args = new Bundle();
        args.putString("ArgFragmentName", NoteListFragment.class.getName());
        args.putString("ArgTabName", "我发表的帖子");
        args.putInt("ArgNoteType", 1);
        tabArgs.add(args);

        // A new Bundle for the second tab, so the first tab's Bundle already in the list stays
        // unchanged.
        args = new Bundle();
        args.putString("ArgFragmentName", NoteListFragment.class.getName());
        args.putString("ArgTabName", "我回复的帖子");
        args.putInt("ArgNoteType", 2);
        tabArgs.add(args);
        SimpleTabLayoutUI.startActivity(getContext(), "我的帖子", tabArgs);
    }

    private void showProfile(GravidaInfo gravidaInfo) {
        // A null profile leaves the current avatar and name as they are.
        if (null != gravidaInfo) {
            // With no head image URL, the bundled icon_user is shown instead.
            if (StringUtils.isEmpty(gravidaInfo.getHeadImg())) {
                mIvAvatar.setImageURI(ResourceUtils.getResourceUri(getContext(), R.mipmap.icon_user));
            } else {
                mIvAvatar.setImageURI(com.facebook.common.util.UriUtil.parseUriOrNull(gravidaInfo.getHeadImg()));
            }
            mTvName.setText(gravidaInfo.getName());
        }
    }

    private void openFavorites() {
        // Same pattern as openMyPosts: two FavoriteListFragment tabs, with ArgFavorType 1 for
        // posts and 2 for articles.
        ArrayList<Bundle> tabArgs = new ArrayList<>(2);
        Bundle args = new Bundle();
        args.putString("ArgFragmentName", FavoriteListFragment.class.getName());
        args.putString("ArgTabName", "帖子");
        args.putInt("ArgFavorType", 1);
        tabArgs.add(args);

        args = new Bundle();
        args.putString("ArgFragmentName", FavoriteListFragment.class.getName());
        args.putString("ArgTabName", "文章");
        args.putInt("ArgFavorType", 2);
        tabArgs.add(args);
        SimpleTabLayoutUI.startActivity(getContext(), "我的收藏", tabArgs);
    }

    private void openMessages() {
        SimpleUI.startActivity(getContext(), "我的消息", MyNoticeFragment.class.getName(), null);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Results from the pick dialog opened by an avatar click are handed to ImagePicker along
        // with an AvatarSelectListener.
        ImagePicker.onActivityResult(this, requestCode, resultCode, data, new AvatarSelectListener(this));
    }

    @Override
    @OnClick({R.id.iv_avatar, R.id.btn_my_stage, R.id.area_profile, R.id.area_my_post, R.id.area_my_favor, R.id.area_my_msg, R.id.area_consume, R.id.area_service})
    public void onClick(View v) {
        switch (v.getId()) {
            // 头像
            case R.id.iv_avatar:
                ImagePicker.showPickDialog(this, true);
                break;
            // 我的孕期
            case R.id.btn_my_stage:
                DatumUI.start(getActivity(), true);
                break;
            // 个人信息
            case R.id.area_profile:
                EditProfileUI.start(getActivity());
                break;
            // 我的帖子
            case R.id.area_my_post:
                openMyPosts();
                break;
            // 我的收藏
            case R.id.area_my_favor:
                openFavorites();
                break;
            // 我的消息
            case R.id.area_my_msg:
                openMessages();
                break;
            // 消费记录
            case R.id.area_consume:
                SimpleUI.startActivity(getContext(), "消费记录", OrderListFragment.class.getName(), null);
                break;
            // 服务记录
            case R.id.area_service:
                SimpleUI.startActivity(getContext(), "服务记录", ServiceRecordFragment.class.getName(), null);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_me);
        // Needed so onCreateOptionsMenu is called and menu_me is shown.
        setHasOptionsMenu(true);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_me, menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(TypedData<GravidaInfo> event) {
        // Only MODIFY events update the view. Data is not checked here because showProfile ignores
        // null.
        if (event != null && event.type != null) {
            switch (event.type) {
                case MODIFY:
                    showProfile(event.data);
                    break;
            }
        }
    }

    @Override
    protected void onInitView(View rootView) {
        super.onInitView(rootView);
        mToolbar.setTitle(R.string.home_myself);
        // The first profile comes from GravidaManager; later changes arrive through MODIFY events.
        showProfile(GravidaManager.getInstance().getGravidaInfo());
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Returns true for the two handled items; all others go to the superclass.
        switch (item.getItemId()) {
            case R.id.action_setting:
                SettingUI.start(getActivity());
                break;
            case R.id.action_qrcode:
                MyQRCode.start(getActivity());
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
