/*
 * An AsyncTask run for MainListFragment. doInBackground makes four blocking ApiClient calls in
 * turn, turns each reply into ItemInfo rows and wraps each non-empty group in a SectionInfo.
 * onPostExecute then hands the list to the fragment's adapter on the UI thread. Sections appear in
 * the order they are built: 11, 13, 14, then 12. Any RuntimeException aborts the whole load, so a
 * failure in a later call throws away sections already built.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.os.AsyncTask;

import cn.trinea.android.common.util.ListUtils;

import com.calvatro.gravidasafeuser.common.model.HotTopic;
import com.calvatro.gravidasafeuser.common.model.ItemInfo;
import com.calvatro.gravidasafeuser.common.model.SectionInfo;
import com.calvatro.gravidasafeuser.common.model.SurveyGroupInfo;
import com.calvatro.gravidasafeuser.common.model.SurveyInfo;
import com.calvatro.gravidasafeuser.common.network.ApiDataModel;
import com.calvatro.gravidasafeuser.common.network.ApiState;
import com.calvatro.gravidasafeuser.common.network.PageModel;
import com.calvatro.gravidasafeuser.main.ApiClient;
import com.calvatro.gravidasafeuser.main.GravidaManager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the home sections from the server off the UI thread: hot topics (11), surveys with their
 * results (13), pregnancy-care tools (14) and guides (12). A section without items is left out;
 * a failed request leaves the list as it was.
 */
class MainSectionLoadTask extends AsyncTask<Void, Void, List<SectionInfo>> {
    final MainListFragment fragment;

    MainSectionLoadTask(MainListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected List<SectionInfo> doInBackground(Void... params) {
        // Read once, so all four requests use the same user id.
        long gid = GravidaManager.getInstance().getGravidaId();
        List<SectionInfo> sections = new ArrayList<>();
        try {
            List<ItemInfo> items = new ArrayList<>();
            PageModel<HotTopic> topics = ApiClient.getInstance().getHotTopicList(gid, 1, 3);
            // A reply that is null, unsuccessful or without page data leaves items empty, so
            // section 11 is skipped instead of failing the load.
            if (topics != null && topics.success() && topics.getPageData() != null) {
                for (HotTopic topic : topics.getPageData()) {
                    items.add(item(topic, topic.getImgUrl(), topic.getTitle(), topic.getSummary()));
                }
            }
            add(sections, 11, "热门话题", null, items);

            // A fresh list is needed because add keeps a reference to the previous one inside its
            // section.
            items = new ArrayList<>();
            ApiDataModel<List<SurveyInfo>> surveys = ApiClient.getInstance().getSurveyList(gid);
            // Success here is judged by state, whereas the PageModel reply above uses success().
            if (surveys != null && surveys.state == ApiState.SUCCESS && surveys.data != null) {
                for (SurveyInfo survey : surveys.data) {
                    items.add(item(survey, survey.getImgUrl(), survey.getTitle(), survey.getContent()));
                }
            }
            add(sections, 13, "自我评估", "评估历史", items);

            // For example, if the tools reply fails, items returns an empty list and section 14 is
            // left out while section 12 is still loaded.
            add(sections, 14, "孕期健康管理", "更多", items(ApiClient.getInstance().getToolsList(gid, "0002999")));
            add(sections, 12, "孕期指南", null, items(ApiClient.getInstance().getGuideList(gid)));
        } catch (RuntimeException e) {
            // a RetrofitError: network or server failure
            Logger.e(e.getLocalizedMessage());
            // Null tells onPostExecute to show a failure toast and leave the adapter's old
            // sections in place.
            return null;
        }
        return sections;
    }

    /**
     * Keeps the source bean in object next to the display fields, so the original HotTopic or
     * SurveyInfo can be recovered from the row.
     */
    private static ItemInfo item(Object object, String image, String title, String content) {
        ItemInfo item = new ItemInfo();
        item.object = object;
        item.image = image;
        item.title = title;
        item.content = content;
        return item;
    }

    /**
     * Flattens every group's surveys into one list in group order, skipping groups with null
     * surveys; for example, groups A(s1, s2), B(null) and C(s3) give s1, s2, s3.
     */
    private static List<ItemInfo> items(ApiDataModel<List<SurveyGroupInfo>> groups) {
        List<ItemInfo> items = new ArrayList<>();
        if (groups != null && groups.state == ApiState.SUCCESS && groups.data != null) {
            for (SurveyGroupInfo group : groups.data) {
                if (group.getSurveys() != null) {
                    for (SurveyInfo survey : group.getSurveys()) {
                        items.add(item(survey, survey.getImgUrl(), survey.getTitle(), survey.getContent()));
                    }
                }
            }
        }
        return items;
    }

    /**
     * Drops null or empty item lists, so the adapter never receives a section without data.
     */
    private static void add(List<SectionInfo> sections, int type, String title, String more, List<ItemInfo> items) {
        if (!ListUtils.isEmpty(items)) {
            SectionInfo section = new SectionInfo();
            section.type = type;
            section.title = title;
            section.more = more;
            section.data = items;
            sections.add(section);
        }
    }

    @Override
    protected void onPostExecute(List<SectionInfo> sections) {
        // With no adapter the result is dropped, and updateEmptyState is not called either.
        if (fragment.adapter == null) {
            return;
        }
        if (sections == null) {
            fragment.showToast("加载失败");
        } else {
            // The adapter is notified only after setItems, so the list redraws with the new
            // sections.
            fragment.adapter.setItems(sections);
            fragment.adapter.notifyDataSetChanged();
        }
        // Runs after both success and failure.
        fragment.updateEmptyState();
    }
}
