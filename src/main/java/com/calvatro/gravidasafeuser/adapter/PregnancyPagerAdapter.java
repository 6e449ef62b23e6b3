/*
 * Pages through 280 pregnancy days, one page per day. Each page shows the fetal reference row for
 * that day from the local database, the day's date and week count as its title, and the days left
 * until the due date. Dates count from startDate, which loadStartDate sets 279 days before the
 * stored due date and reloads whenever a DATUM profile event arrives through EventBus. Tapping the
 * image or intro opens a dialog built from the PregnancyTag stored on that view. The constructor
 * registers with EventBus, and clear() unregisters.
 */
package com.calvatro.gravidasafeuser.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;

import cn.trinea.android.common.util.ScreenUtils;
import cn.trinea.android.common.util.StringUtils;

import com.veltenor.lykit.db.LiteOrmDatabase;
import com.veltenor.lykit.util2.DateFormatUtils;
import com.veltenor.lykit.util2.DialogUtils;
import com.veltenor.lykit.ui.BaseViewPagerAdapter;
import com.veltenor.lykit.util.ListHelper;
import com.veltenor.lykit.util.ResourceUtils;
import com.facebook.common.util.UriUtil;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.FetalReferenceInfo;
import com.calvatro.gravidasafeuser.common.model.GravidaInfo;
import com.calvatro.gravidasafeuser.event.TypedData;
import com.calvatro.gravidasafeuser.main.GravidaManager;
import com.calvatro.gravidasafeuser.viewholder.DialogPregnancyViewHolder;
import com.calvatro.gravidasafeuser.viewholder.PregnancyViewHolder;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.util.Date;
import java.util.List;

/**
 * 胎宝宝成长适配器
 *
 */
public class PregnancyPagerAdapter extends BaseViewPagerAdapter implements View.OnClickListener {

    /**
     * Holds a page's title, intro and image URL as a view tag, so the click handler can build the
     * dialog without querying again.
     */
    private static class PregnancyTag {
        public final String title;
        public final String intro;
        public final String imageUrl;

        PregnancyTag(String title, String intro, String imageUrl) {
            this.title = title;
            this.intro = intro;
            this.imageUrl = imageUrl;
        }
    }

    /**
     * 孕周起始日期
     */
    private Date startDate = new Date();

    /**
     * The register call here is matched by the one in clear(). loadStartDate runs last, so titles start
     * from the stored due date.
     */
    public PregnancyPagerAdapter(Context context) {
        super(context);
        EventBus.getDefault().register(this);
        loadStartDate();
    }

    private void loadStartDate() {
        GravidaInfo gravida = GravidaManager.getInstance().getGravidaInfo();
        if (gravida != null && !StringUtils.isEmpty(gravida.getDueDate())) {
            // Page 0 is dated startDate, so page 279, the last of 280, falls on the due date
            // itself. When the profile or its due date is absent, startDate keeps its previous
            // value, which is initially the creation time.
            startDate = DateFormatUtils.addDays(DateFormatUtils.parseDate(gravida.getDueDate(), "yyyy-MM-dd"), -279);
        }
    }

    @Override
    public View buildView(Object data, int position, View convertView, ViewGroup parent) {
        return createPageView((FetalReferenceInfo) data, position, convertView, parent);
    }

    /**
     * 构造指定页面视图
     */
    public View createPageView(FetalReferenceInfo data, int position, View convertView, ViewGroup parent) {
        View view = convertView;
        PregnancyViewHolder holder;
        // A new page inflates the layout, stores its holder as the view's tag and attaches the
        // click listeners once. A recycled convertView reuses its holder and listeners.
        if (view == null) {
            view = getInflater().inflate(R.layout.item_pregnancy, parent, false);
            holder = new PregnancyViewHolder(view);
            view.setTag(holder);
            holder.image.setOnClickListener(this);
            holder.intro.setOnClickListener(this);
        } else {
            holder = (PregnancyViewHolder) view.getTag();
        }// 绑定数据
        // A day with no reference row shows the launcher icon, zero height and weight, and an
        // empty intro.
        if (data == null) {
            holder.image.setImageURI(ResourceUtils.getResourceUri(getContext(), R.mipmap.ic_launcher));
            holder.height.setText(new StringBuilder("约").append(0).append("mm"));
            holder.weight.setText(new StringBuilder("约").append(0).append("g"));
            holder.intro.setText("");
        } else {
            holder.image.setImageURI(UriUtil.parseUriOrNull(data.getImgUrl()));
            holder.height.setText(new StringBuilder("约").append(data.getHeight()).append("mm"));
            holder.weight.setText(new StringBuilder("约").append(data.getWeight()).append("g"));
            holder.intro.setText(data.getIntroduce());
        }
        // The days-left count goes from 279 on page 0 down to 0 on page 279.
        holder.passDue.setText(new StringBuilder("距预产期\n").append(279 - position).append("天"));
        // Tags are set only when data exists, and cleared otherwise, so that a recycled view keeps no
        // other day's tag; onClick ignores views without a PregnancyTag.
        if (data != null) {
            holder.image.setTag(new PregnancyTag(getPageTitle(position).toString(), data.getIntroduce(), data.getImgUrl()));
            holder.intro.setTag(new PregnancyTag(getPageTitle(position).toString(), data.getIntroduce(), data.getImgUrl()));
        } else {
            holder.image.setTag(null);
            holder.intro.setTag(null);
        }
        return view;
    }

    @Override
    public Object getItem(int position) {
        return queryReference(position);
    }

    /**
     * 查询指定孕天的参照信息
     */
    public FetalReferenceInfo queryReference(int position) {
        // Pages are 0-based while the table uses 1-based day numbers. Page p therefore looks for a
        // row whose dayStart..dayEnd range contains p + 1; for example, page 0 queries day 1. Only
        // the first matching row is used.
        List<FetalReferenceInfo> list = LiteOrmDatabase.getInstance().query(QueryBuilder.create(FetalReferenceInfo.class).where(WhereBuilder.create(FetalReferenceInfo.class)
                .where("dayStart <= ?", new String[]{String.valueOf(position + 1)})
                .and("dayEnd >= ?", new String[]{String.valueOf(position + 1)})));
        return ListHelper.getItem(list, 0);
    }

    /**
     * 释放处理
     */
    @Override
    public void clear() {
        super.clear();
        // Unregisters so EventBus stops delivering profile events to this adapter after release.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getCount() {
        return 280;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, position 9 is day 10, which gives 1 week and 3 days, so the line reads
        // 1周+3天. Position 6 gives 1周 alone, and position 0 gives 1天.
        long weeks = (position + 1) / 7;
        long days = (position + 1) % 7;
        // The first line is that day's calendar date, startDate plus position days, formatted as
        // month and day.
        StringBuilder title = new StringBuilder(DateFormatUtils.formatDate(DateFormatUtils.addDays(startDate, position), "MM月dd日")).append("\n");
        if (weeks > 0) {
            title.append(weeks).append("周");
        }
        if (days > 0) {
            if (weeks > 0) {
                title.append("+").append(days).append("天");
            } else {
                title.append(days).append("天");
            }
        }
        return title;
    }

    @Override
    public void onClick(View v) {
        // Views whose tag is not a PregnancyTag, such as those on placeholder pages, are ignored.
        if (v.getTag() instanceof PregnancyTag) {
            PregnancyTag tag = (PregnancyTag) v.getTag();
            switch (v.getId()) {
                case R.id.iv_image:
                case R.id.tv_intro: {
                    DialogPregnancyViewHolder holder = new DialogPregnancyViewHolder(LayoutInflater.from(v.getContext())
                            .inflate(R.layout.dialog_pregnancy, null));
                    holder.title.setText(tag.title);
                    holder.pic.setImageURI(UriUtil.parseUriOrNull(tag.imageUrl));
                    holder.content.setText(tag.intro);
                    // The dialog content is inset 45dp left and right and 60dp top and bottom,
                    // converted to pixels for the current screen.
                    int paddingHorizontal = (int) ScreenUtils.dpToPx(getContext(), 45f);
                    int paddingVertical = (int) ScreenUtils.dpToPx(getContext(), 60f);
                    Dialog dialog = DialogUtils.createAlertBuilder(v.getContext())
                            .setView(holder.itemView, paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
                            .create();
                    // Clearing the window background leaves only the inflated layout visible.
                    // Tapping outside the dialog dismisses it.
                    dialog.getWindow().setBackgroundDrawable(null);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    // The close button gets a TagClickListener built from this adapter and the
                    // shown dialog.
                    holder.close.setOnClickListener(new TagClickListener(this, dialog));
                }
                break;
            }
        }
    }

    /**
     * 处理孕妇信息事件
     */
    public void onEventMainThread(TypedData<GravidaInfo> event) {
        // Only events with both a type and data are handled, and only the DATUM type reloads the
        // start date.
        if (event != null && event.type != null && event.data != null) {
            switch (event.type) {
                case DATUM:
                    loadStartDate();
                    break;
            }
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as no longer present, so on a data change the pager
        // rebuilds each page with its current title and date.
        return POSITION_NONE;
    }

}
