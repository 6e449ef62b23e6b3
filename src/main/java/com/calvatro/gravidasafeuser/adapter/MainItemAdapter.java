/*
 * Binds the items of one section inside a nested list, where every row has the view type given to
 * the constructor. For type 13 the item's object is read as a survey result: its assessment level
 * picks the avatar background and its infection flag sets the avatar's enabled state. For any
 * other type, the item's image address is loaded into the avatar. createViewHolder and bindData
 * both branch on that same type value, so the chosen layout and the bind path always match.
 */
package com.calvatro.gravidasafeuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.veltenor.lykit.ui.BaseRecyclerAdapter;
import com.facebook.common.util.UriUtil;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.ItemInfo;
import com.calvatro.gravidasafeuser.common.model.SurveyInfo;
import com.calvatro.gravidasafeuser.viewholder.MainViewHolder;

public class MainItemAdapter extends BaseRecyclerAdapter<ItemInfo, MainViewHolder> {

    /**
     * Fixed view type returned for every position; it decides both the layout and the bind branch.
     */
    private int type;

    public MainItemAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public void bindData(MainViewHolder holder, ItemInfo item, int position) {
        if (item != null) {
            if (getItemViewType(position) == 13) {
                // In a type 13 list, item.object must hold a SurveyInfo; any other object makes
                // this cast throw ClassCastException.
                SurveyInfo surveyResult = (SurveyInfo) item.object;
                // No assessment gets the gray background, the same as the default branch; the null
                // check matters because switching on a null enum throws NullPointerException.
                if (surveyResult.getAssess() == null) {
                    holder.avatar.setBackgroundResource(R.drawable.self_test_bg_gray_selector);
                } else {
                    switch (surveyResult.getAssess()) {
                        case GREEN:
                            holder.avatar.setBackgroundResource(R.drawable.self_test_bg_green_selector);
                            break;
                        case YELLOW:
                            holder.avatar.setBackgroundResource(R.drawable.self_test_bg_yellow_selector);
                            break;
                        case ORANGE:
                            holder.avatar.setBackgroundResource(R.drawable.self_test_bg_orange_selector);
                            break;
                        case RED:
                            holder.avatar.setBackgroundResource(R.drawable.self_test_bg_red_selector);
                            break;

                        default:
                            holder.avatar.setBackgroundResource(R.drawable.self_test_bg_gray_selector);
                            break;
                    }

                }
                // The enabled state follows the infection flag, so a state-dependent background
                // can look different for infected results.
                holder.avatar.setEnabled(surveyResult.isInfection());
            } else {
                holder.avatar.setImageURI(UriUtil.parseUriOrNull(item.image));
            }

            holder.title.setText(item.title);
            // The row's tag is the raw object (the survey result for type 13), for code that
            // handles the row.
            holder.itemView.setTag(item.object);
        }
    }

    @Override
    public MainViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        switch (viewType) {
            case 13:
                return new MainViewHolder(getInflater().inflate(R.layout.item_main_type3, parent, false));
            default:
                return new MainViewHolder(getInflater().inflate(R.layout.item_main_type4, parent, false));

        }
    }

}
