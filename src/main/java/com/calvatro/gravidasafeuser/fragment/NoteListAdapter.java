/*
 * Binds NoteInfo items into MyNoteViewHolder rows for NoteListFragment: image from the note's URL,
 * title, content and a relative creation time. Each bound row keeps its NoteInfo as the view tag,
 * so code holding only the view can get back its note.
 */
package com.calvatro.gravidasafeuser.fragment;

import android.content.Context;

import com.veltenor.lykit.util.TimeAgoFormatter;
import com.calvatro.gravidasafeuser.adapter.MyNoteAdapter;
import com.calvatro.gravidasafeuser.common.model.NoteInfo;
import com.calvatro.gravidasafeuser.viewholder.MyNoteViewHolder;

class NoteListAdapter extends MyNoteAdapter<NoteInfo>{

    NoteListAdapter(NoteListFragment fragment, Context context) {
        super(context);
        this.owner = fragment;
    }

    @Override
    protected void bindItem(MyNoteViewHolder myNoteViewHolder, int groupPosition, int childPosition,
            NoteInfo noteInfo) {
        if (noteInfo != null) {
            myNoteViewHolder.pic.setImageURI(com.facebook.common.util.UriUtil.parseUriOrNull(noteInfo.getImgUrl()));
            myNoteViewHolder.title.setText(noteInfo.getTitle());
            myNoteViewHolder.content.setText(noteInfo.getContent());
            // The creation time string is parsed with the pattern yyyy-MM-dd HH:mm:ss before it is
            // turned into a time-ago label.
            myNoteViewHolder.date.setText(TimeAgoFormatter.formatTimeAgo(
                    getContext(), noteInfo.getCreateDt(), "yyyy-MM-dd HH:mm:ss"));
            myNoteViewHolder.itemView.setTag(noteInfo);
        }
    }

    final NoteListFragment owner;
    
}
