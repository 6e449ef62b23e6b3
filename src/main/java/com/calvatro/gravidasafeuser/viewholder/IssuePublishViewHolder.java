/*
 * Category choice item whose title is a CheckBox. Tapping it posts the CategoryInfo from the
 * view's tag to the default greenrobot EventBus, which hands it to subscribers registered for that
 * type.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.OnClick;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.CategoryInfo;

public class IssuePublishViewHolder extends ItemViewHolder {

    /**
     * Bound as a CheckBox, so castView in the binder needs a CheckBox, or a subclass, at tv_title.
     */
    @Bind(R.id.tv_title)
    public CheckBox title;

    public IssuePublishViewHolder(View itemView) {
        super(itemView);
    }

    @OnClick(R.id.tv_title)
    public void onClick(View view) {
        // Nothing is posted when the tag is null or not a CategoryInfo.
        if (view.getTag() instanceof CategoryInfo) {
            CategoryInfo info = (CategoryInfo) view.getTag();
            // broadcast the chosen category
            de.greenrobot.event.EventBus.getDefault().post(info);
        }
    }
}
