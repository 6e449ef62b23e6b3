/*
 * Holds a single search keyword chip. Tapping it posts the word on the default EventBus and opens
 * a search result screen for that word.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import butterknife.Bind;
import butterknife.OnClick;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.ui.SimpleUI;
import com.calvatro.gravidasafeuser.event.ValueHolder;
import com.calvatro.gravidasafeuser.fragment.SearchResultFragment;

public class TagViewHolder extends ItemViewHolder {

    @Bind(R.id.tv_tag)
    public TextView tag;

    public TagViewHolder(View itemView) {
        super(itemView);
    }

    @OnClick(R.id.tv_tag)
    public void onClick(View v) {
        // The keyword comes from the view's tag, so a tag that is not a String, including null,
        // makes the tap do nothing.
        if (v.getTag() instanceof String) {
            String word = (String) v.getTag();
            // Subscribers to ValueHolder receive the word before the new screen starts.
            EventBus.getDefault().post(new ValueHolder(word));
            Bundle bundle = new Bundle();
            // The result fragment receives the word in its arguments under the ArgSearchContent
            // key, and the screen uses a fixed title.
            bundle.putString("ArgSearchContent", word);
            SimpleUI.startActivity(v.getContext(), "搜索结果", SearchResultFragment.class.getName(), bundle);
        }
    }
}
