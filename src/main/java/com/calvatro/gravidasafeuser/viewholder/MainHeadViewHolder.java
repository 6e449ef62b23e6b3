/*
 * Reads the SectionInfo tagged on the more area and, for two section types, opens ToolsFragment in
 * SimpleUI. The type decides both the ArgToolsType argument and the heading. The click arrives
 * through the @OnClick binding on area_more.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.SectionInfo;
import com.calvatro.gravidasafeuser.common.ui.SimpleUI;
import com.calvatro.gravidasafeuser.fragment.ToolsFragment;

/**
 * Section header; handles clicks on the "more" area.
 */
public class MainHeadViewHolder extends ItemViewHolder {

    @Bind(R.id.tv_title)
    public TextView title;
    @Bind(R.id.tv_more)
    public TextView textMore;
    @Bind(R.id.area_more)
    public View areaMore;

    public MainHeadViewHolder(View itemView) {
        super(itemView);
    }

    @OnClick(R.id.area_more)
    public void onClick(View view) {
        // A null or non-SectionInfo tag, or any type other than 13 or 14, leaves the tap without
        // effect. For example, a section of type 12 opens nothing.
        if (view.getTag() instanceof SectionInfo) {
            SectionInfo sectionInfo = (SectionInfo) view.getTag();
            // 13: assessment history, 14: pregnancy health management
            if (sectionInfo.type == 13) {
                Bundle bundle = new Bundle();
                // ToolsFragment receives ArgToolsType 0 for type 13 here and 1 for type 14 below.
                // So a type 14 section opens it with ArgToolsType 1 and the second heading.
                bundle.putInt("ArgToolsType", 0);
                SimpleUI.startActivity(view.getContext(), "评估历史", ToolsFragment.class.getName(), bundle);
            } else if (sectionInfo.type == 14) {
                Bundle bundle = new Bundle();
                bundle.putInt("ArgToolsType", 1);
                SimpleUI.startActivity(view.getContext(), "孕期健康管理", ToolsFragment.class.getName(), bundle);
            }
        }
    }
}
