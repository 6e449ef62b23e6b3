/*
 * Holds the views of one note row and, when the row is tapped, opens a screen that shows the
 * note's content page with share and favourite data. The adapter stores a NoteInfo as the row's
 * tag. onClick reads that tag and passes SimpleUI the note title, the ShareFavorFragment class
 * name and a bundle built from the note's fields.
 */
package com.calvatro.gravidasafeuser.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.veltenor.lykit.ui2.ItemViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.helper.UrlHelper;
import com.calvatro.gravidasafeuser.common.model.FavorInfo;
import com.calvatro.gravidasafeuser.common.model.NoteInfo;
import com.calvatro.gravidasafeuser.common.model.ShareInfo;
import com.calvatro.gravidasafeuser.common.ui.ShareFavorFragment;
import com.calvatro.gravidasafeuser.common.ui.SimpleUI;

public class NoteViewHolder extends ItemViewHolder implements View.OnClickListener{

    @Bind(R.id.iv_avatar)
    public SimpleDraweeView avatar;
    @Bind(R.id.tv_name)
    public TextView name;
    @Bind(R.id.tv_date)
    public TextView date;
    @Bind(R.id.tv_tag_doctor)
    public TextView tagDoctor;
    @Bind(R.id.tv_tag_good)
    public TextView tagGood;
    @Bind(R.id.tv_tag_hot)
    public TextView tagHot;
    @Bind(R.id.tv_tag_top)
    public TextView tagTop;
    @Bind(R.id.tv_title)
    public TextView title;

    /**
     * Typed as a plain View rather than an image view, so the binder assigns it without a cast.
     */
    @Bind(R.id.area_pic)
    public View area_pic;

    @Bind(R.id.iv_img1)
    public SimpleDraweeView img1;
    @Bind(R.id.iv_img2)
    public SimpleDraweeView img2;
    @Bind(R.id.iv_img3)
    public SimpleDraweeView img3;

    @Bind(R.id.tv_read_count)
    public TextView readCount;
    @Bind(R.id.tv_comment_count)
    public TextView commentCount;
    @Bind(R.id.tv_good_count)
    public TextView goodCount;

    public NoteViewHolder(View itemView) {
        super(itemView);
        // Every tap on the row reaches onClick, which ignores it unless the tag is a NoteInfo.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof NoteInfo) {
            NoteInfo info = (NoteInfo) v.getTag();
            // Only the page that is loaded goes through UrlHelper.urlWithGravidaId. ShareInfo gets
            // the raw content URL in both of its URL slots, along with the title, content and
            // image URL. FavorInfo pairs the note id with the fixed type "1".
            SimpleUI.startActivity(v.getContext(), info.getTitle(),
                    ShareFavorFragment.class.getName(),
                    ShareFavorFragment.bundle(UrlHelper.urlWithGravidaId(info.getContentUrl()),
                            new ShareInfo(info.getTitle(), info.getContent(), info.getImgUrl(),
                                    info.getContentUrl(), info.getContentUrl()),
                            new FavorInfo(info.getId(), "1")));
        }
    }
}
