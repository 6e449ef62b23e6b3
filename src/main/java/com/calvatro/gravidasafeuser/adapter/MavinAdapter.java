/*
 * Lays out the detail page for one SlaInfo as fixed groups, each with a title header. Group 0 has
 * six rows, one per service attribute. Group 1 has one row introducing the first doctor. Group 2
 * appears only when there are store services and has one row per service. No item list backs the
 * rows: the item type is Void, and each binder reads straight from the sla field, picking content
 * by group and child position. With a null sla there are two groups with zero children each, so
 * only their headers show.
 */
package com.calvatro.gravidasafeuser.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.trinea.android.common.util.ArrayUtils;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.veltenor.lykit.ui.BaseExpandableAdapter;
import com.veltenor.lykit.util.ArrayHelper;
import com.veltenor.lykit.util.ResourceUtils;
import com.facebook.common.util.UriUtil;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.DoctorInfo;
import com.calvatro.gravidasafeuser.common.model.SlaInfo;
import com.calvatro.gravidasafeuser.common.model.StoreServiceInfo;
import com.calvatro.gravidasafeuser.viewholder.MavinHeadViewHolder;
import com.calvatro.gravidasafeuser.viewholder.MavinLeaderViewHolder;
import com.calvatro.gravidasafeuser.viewholder.MavinViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MavinAdapter extends BaseExpandableAdapter<Void> {

    /**
     * Source of every row; it is set only in the constructor.
     */
    private SlaInfo sla;

    public MavinAdapter(Context context, SlaInfo sla) {
        super(context);
        this.sla = sla;
    }

    @Override
    public int getGroupCount() {
        // getChildren(2) is non-null only when store services exist, so the third group appears
        // just then; with zero services there are 2 groups.
        return getChildren(2) != null ? 3 : 2;
    }

    @Override
    protected int getItemType(int groupPosition, int childPosition) {
        // Group 1 uses view type 1, the doctor layout; groups 0 and 2 share type 0, the detail
        // layout.
        return groupPosition == 1 ? 1 : 0;
    }

    @Override
    protected int getChildCount(int groupPosition) {
        if (sla != null) {
            if (groupPosition == 0) {
                return 6;
            } else if (groupPosition == 1) {
                return 1;
            } else if (groupPosition == 2) {
                // One row per store service, read from the length of the service array.
                return ArrayHelper.size(sla.getStoreServices());
            }
        }

        return 0;
    }

    @Override
    protected List<Void> getChildren(int groupPosition) {
        // The returned list is empty; here only whether it is non-null matters, which
        // getGroupCount uses to decide if group 2 exists.
        return groupPosition != 2 || sla == null || ArrayUtils.isEmpty(sla.getStoreServices()) ? null : new ArrayList<>(1);
    }

    @Override
    protected void onBindHeaderViewHolder(ItemViewHolder holder, int groupPosition) {
        bindHeader((MavinHeadViewHolder) holder, groupPosition);
    }

    @Override
    protected void onBindChildViewHolder(ItemViewHolder holder, int groupPosition, int childPosition, Void aVoid) {
        bindChildItem(holder, groupPosition, childPosition, aVoid);
    }

    @Override
    protected boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    protected ItemViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return createHeaderViewHolder(parent, viewType);
    }

    @Override
    protected ItemViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return createChildHolder(parent, viewType);
    }

    protected MavinHeadViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        return new MavinHeadViewHolder(getInflater().inflate(R.layout.section_head_buy_service, parent, false));
    }

    protected ItemViewHolder createChildHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new MavinLeaderViewHolder(getInflater().inflate(R.layout.item_doctor, parent, false));
            default:
                return new MavinViewHolder(getInflater().inflate(R.layout.item_mavin_detail, parent, false));

        }
    }

    protected void bindChildItem(ItemViewHolder holder, int groupPosition, int childPosition, Void aVoid) {
        if (holder instanceof MavinLeaderViewHolder) {
            bindLeader((MavinLeaderViewHolder) holder);
        } else if (holder instanceof MavinViewHolder) {
            // Clears the tag first because detail rows carry none while store-service rows set one
            // below; without this, a recycled holder could keep a stale service.
            holder.itemView.setTag(null);
            if (groupPosition == 0) {
                bindDetail((MavinViewHolder) holder, childPosition);
            } else {
                bindStoreService((MavinViewHolder) holder, childPosition);
            }
        }
    }

    private void bindLeader(MavinLeaderViewHolder itemVH) {
        if (sla != null && !ArrayUtils.isEmpty(sla.getDoctorList())) {
            // Only the first doctor in the list is shown.
            DoctorInfo doctor = sla.getDoctorList()[0];
            if (doctor != null) {
                itemVH.avatar.setImageURI(UriUtil.parseUriOrNull(doctor.getHeadImg()));
                itemVH.name.setText(doctor.getName());
                itemVH.grade.setText(doctor.getGradeName());
                itemVH.hospital.setText(doctor.getHospitalName());
                itemVH.intro.setText(doctor.getIntroduce());
            }
        }
    }

    private void bindDetail(MavinViewHolder itemVH, int childPosition) {
        if (sla != null) {
            itemVH.arrow.setVisibility(View.GONE);
            // Zero means not set, so a position outside 0 to 5 leaves the icon and title as they
            // were and sets the content to null.
            int icon = 0, title = 0;
            String content = null;

            switch (childPosition) {
                case 0:
                    icon = R.mipmap.icon_service_content;
                    title = R.string.service_content;
                    content = sla.getDescription();
                    break;

                case 1:
                    icon = R.mipmap.icon_service_people;
                    title = R.string.service_people;
                    content = sla.getAttendants();
                    break;

                case 2:
                    icon = R.mipmap.icon_service_offhour;
                    title = R.string.service_offhour;
                    content = sla.getOfficeHour();
                    break;
                case 3:
                    icon = R.mipmap.icon_service_response;
                    title = R.string.service_response;
                    content = sla.getResponseTime();
                    break;
                case 4:
                    icon = R.mipmap.icon_service_time;
                    title = R.string.service_time;
                    // The duration is shown as its number followed by a fixed suffix.
                    content = sla.getDuration() + "天";
                    break;
                case 5:
                    icon = R.mipmap.icon_service_online;
                    title = R.string.service_online;
                    // Concatenating with an empty string turns the online time into text.
                    content = sla.getOnlineTime() + "";
                    break;
                default:
                    break;
            }

            if (icon != 0) {
                // Local icon resources are turned into a URI so they go through the same
                // setImageURI call as remote images.
                itemVH.icon.setImageURI(ResourceUtils.getResourceUri(getContext(), icon));
            }

            if (title != 0) {
                itemVH.title.setText(title);
            }

            itemVH.content.setText(content);
        }
    }

    private void bindStoreService(MavinViewHolder itemVH, int childPosition) {
        if (sla != null && !ArrayUtils.isEmpty(sla.getStoreServices())) {
            itemVH.arrow.setVisibility(View.VISIBLE);
            // Looks up the service at this row's position; a null result leaves the row showing
            // whatever it had.
            StoreServiceInfo storeService = ArrayHelper.getItem(sla.getStoreServices(), childPosition);

            if (storeService != null) {
                itemVH.icon.setImageURI(UriUtil.parseUriOrNull(storeService.getImgUrl()));
                itemVH.title.setText(storeService.getTitle());
                itemVH.content.setText(storeService.getSummary());
                // Store-service rows are the only ones with a tag and a visible arrow.
                itemVH.itemView.setTag(storeService);
            }
        }
    }

    protected void bindHeader(MavinHeadViewHolder itemVH, int groupIndex) {
        // Header text is picked by group index; any other index leaves the title unchanged.
        int text = 0;

        if (groupIndex == 0) {
            text = R.string.service_sla;
        } else if (groupIndex == 1) {
            text = R.string.service_leader_intro;
        } else if (groupIndex == 2) {
            text = R.string.service_increment;
        }
        if (text != 0) {
            itemVH.title.setText(text);
        }
    }

    @Override
    protected void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds the same way as onBindHeaderViewHolder, treating the position as the group index.
        bindHeader((MavinHeadViewHolder) holder, position);
    }

}
