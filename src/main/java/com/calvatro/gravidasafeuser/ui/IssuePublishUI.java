/*
 * onInitData reads the three extras that start wrote, onInitView lays the boards out in a grid,
 * and onLoadData requests the classroom categories, whose reply goes to IssueCategoryCallback. A
 * tapped board arrives as a CategoryInfo event and becomes selectedCategory. publish then sends
 * the note with that board's code and the joined picture URLs, and IssuePublishCallback handles
 * the reply. The extra keys must match between start and onInitData.
 */
package com.calvatro.gravidasafeuser.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.adapter.IssuePublishAdapter;
import com.calvatro.gravidasafeuser.common.enums.CategoryType;
import com.calvatro.gravidasafeuser.common.model.CategoryInfo;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;

import java.util.ArrayList;

/**
 * 发帖第二步：选择板块并发布。标题、内容和图片地址由 IssueUI 传入。
 */
public class IssuePublishUI extends GSActivity {

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in onInitView; onEventMainThread uses it, so it must exist before any board event
     * arrives.
     */
    IssuePublishAdapter categoryAdapter;
    /**
     * The board checked now; the first one once the boards have arrived.
     */
    CategoryInfo selectedCategory;
    /**
     * The board the note was published into, sent with message 3 so that board reloads.
     */
    CategoryInfo publishedCategory;

    private String title;
    private String content;
    /**
     * Null when the intent has no list; publish then sends null in place of a joined string.
     */
    private ArrayList<String> imgUrls;

    /**
     * imgUrls can be empty; it is stored as given and joined only when the note is sent.
     */
    public static void start(Context context, String title, String content, ArrayList<String> imgUrls) {
        Intent intent = new Intent(context, IssuePublishUI.class);
        intent.putExtra("ArgTitle", title);
        intent.putExtra("ArgContent", content);
        intent.putStringArrayListExtra("ArgImgUrls", imgUrls);
        context.startActivity(intent);
    }

    private void publish() {
        // Nothing is sent until a board is selected; the user only gets a toast.
        if (selectedCategory == null) {
            showToast("请选择板块");
            return;
        }
        // The board is copied before the request, so tapping another board while the request runs
        // does not change which board the reply refers to.
        publishedCategory = selectedCategory;
        showWaitingDialog();
        // Pictures go as one comma-separated string: ["a", "b"] becomes "a,b", an empty list
        // becomes "", and a null list stays null.
        ApiClient.newInstance().addNote(GravidaManager.getInstance().getGravidaId(), title, content,
                publishedCategory.getCategoryCode(), imgUrls == null ? null : TextUtils.join(",", imgUrls),
                new IssuePublishCallback(this));
    }

    @OnClick({R.id.btn_cancel, R.id.btn_publish})
    public void onClick(View view) {
        // Both buttons share this handler, so the view id decides what happens; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_publish:
                publish();
                break;
        }
    }

    /**
     * A board chip was tapped (viewholder/IssuePublishViewHolder).
     */
    public void onEventMainThread(CategoryInfo event) {
        // A null event is ignored, so the current choice stays; otherwise the tapped board becomes
        // selectedCategory and the adapter is told in the same step.
        if (event != null) {
            categoryAdapter.setCategory(selectedCategory = event);
            categoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_issue_publish);
    }

    @Override
    protected void onInitData(Intent intent) {
        super.onInitData(intent);
        // Without an intent, title, content and imgUrls all stay null.
        if (intent != null) {
            title = intent.getStringExtra("ArgTitle");
            content = intent.getStringExtra("ArgContent");
            imgUrls = intent.getStringArrayListExtra("ArgImgUrls");
        }
    }

    @Override
    protected void onInitView(View view) {
        super.onInitView(view);
        // Three boards per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.setAdapter(categoryAdapter = new IssuePublishAdapter(getContext()));
    }

    @Override
    protected void onLoadData(Bundle savedInstanceState) {
        super.onLoadData(savedInstanceState);
        // The boards are the note categories of the classroom tree.
        ApiClient.getInstance().getCategoryInfo(CategoryType.CLASSROOM,
                String.valueOf(GravidaManager.getInstance().getGravidaId()), new IssueCategoryCallback(this));
    }
}
