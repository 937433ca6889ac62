/*
 * Shows a list of TalkChat entries as rows with a rounded profile thumbnail and a nickname.
 * getView inflates blocked_row once per recycled row, caches its child views in a ViewHolder
 * stored as the row's tag, and then binds the item. Thumbnails are loaded through a request from
 * the shared PicassoBigCache instance, and rows without a thumbnail path load the default round
 * avatar through the same instance.
 */
package com.mivavan.chat.app.widget.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivavan.chat.app.R;
import com.mivavan.chat.app.entity.TalkChat;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.util.PicassoBigCache;
import com.mivavan.chat.app.util.RoundImageTransformation;
import com.squareup.picasso.L;
import com.squareup.picasso.l;

import java.util.List;

public class BlockedListAdapter extends BaseAdapter {

    private Context mContext;
    private List<TalkChat> mTalks;

    public BlockedListAdapter(Context context, List<TalkChat> talks) {
        super();
        this.mContext = context;
        this.mTalks = talks;
    }

    @Override
    public int getCount() {
        return mTalks.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Positions past the end give null instead of throwing, and getView then leaves that row's
        // views as they were.
        if (mTalks.size() - 1 >= arg0) {
            return mTalks.get(arg0);
        }
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return mTalks.get(arg0).getId();
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        TalkChat talkItem = (TalkChat) getItem(position);

        if (convertView == null) {
            // Inflated with no parent, so the layout parameters on the XML root are not applied;
            // the matching lint warning is suppressed on this method.
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.blocked_row, null, false);
            viewHolder = new ViewHolder();
            viewHolder.imgProfile = (ImageView) convertView.findViewById(R.id.imgProfile);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.buttonRemove = (ImageButton) convertView.findViewById(R.id.buttonRemove);
            // The holder kept in the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (talkItem != null) {
            // The image view is tagged with the bound position and the holder keeps the path, so
            // the row records which item it currently shows.
            viewHolder.imgProfile.setTag(position);
            viewHolder.imagePath = talkItem.getImageProfileThumb();
            if (!AppUtils.isEmpty(talkItem.getImageProfileThumb())) {
                final String image = talkItem.getImageProfileThumb();
                L res = PicassoBigCache.getInstance().getPicassoBigCache().b(image);
                res.c();
                res.a(RoundImageTransformation.getInstance());
                res.b(R.drawable.default_avatar_round);
                res.a(R.drawable.default_avatar_round);
                res.a(viewHolder.imgProfile, new l() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        // When loading fails, the image path is handed back to the shared cache
                        // instance.
                        PicassoBigCache.getInstance().getPicassoBigCache().a(image);
                    }
                });
            } else {
                L res = PicassoBigCache.getInstance().getPicassoBigCache().a(R.drawable.default_avatar_round);
                res.c();
                res.a(viewHolder.imgProfile);
            }
            viewHolder.title.setText(talkItem.getNick());
        }
        return convertView;
    }

    /**
     * Per-row cache of the child views plus the thumbnail path last bound to that row.
     */
    public class ViewHolder {
        ImageView imgProfile;
        TextView title;
        ImageButton buttonRemove;
        String imagePath;
    }

}
