/*
 * Supplies a list view with one row per TalkChat, each showing a round profile thumbnail and the
 * nick. getView inflates the blocked_row layout only when no recycled view is passed, keeps its
 * child views in a ViewHolder stored as the view's tag, and then rebinds the image and title on
 * every call. Thumbnails load through the shared large Picasso cache with a round transformation
 * and the round default avatar as placeholder and on error. The list is held by reference, not
 * copied, so changes to it appear once the adapter is notified.
 */
package com.br.tallania.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.br.tallania.R;
import com.br.tallania.entity.TalkChat;
import com.br.tallania.util.AppUtils;
import com.br.tallania.util.PicassoBigCache;
import com.br.tallania.util.RoundImageTransformation;
import com.squareup.picasso.Callback;

import java.util.List;

public class BlockedListAdapter extends BaseAdapter {

    /**
     * Backing list read by getCount, getItem and getItemId; it must be non-null before the list
     * asks for rows, since getCount calls size() on it.
     */
    private List<TalkChat> mTalks;
    private Context mContext;

    public BlockedListAdapter(Context mContext, List<TalkChat> mTalks) {
        this.mContext = mContext;
        setmTalks(mTalks);
    }

    @Override
    public int getCount() {
        return getmTalks().size();
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return getmTalks().get(position);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the TalkChat's own id, so ids follow the entity rather than the row
        // position.
        return getmTalks().get(i).getId();
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        TalkChat talk = (TalkChat) getItem(position);
        ViewHolder holder;
        // Child views are inflated and looked up only for a fresh row; a recycled row reuses the
        // holder saved in its tag and skips findViewById.
        if (converView == null) {
            // With a null root, the layout parameters on the root of blocked_row are dropped and
            // the list supplies defaults.
            converView = LayoutInflater.from(mContext).inflate(R.layout.blocked_row, null, false);
            holder = new ViewHolder();
            holder.imgProfile = (ImageView) converView.findViewById(R.id.roundedImageView);
            holder.title = (TextView) converView.findViewById(R.id.textViewTitulo);
            holder.buttonRemove = (ImageButton) converView.findViewById(R.id.buttonRemove);
            converView.setTag(holder);

        } else {
            holder = (ViewHolder) converView.getTag();
        }

        // Tags the image with the current position, replacing any position left by an earlier bind
        // of this recycled view.
        holder.imgProfile.setTag(position);
        holder.imagePath = talk.getImageProfileThumb();

        // An empty thumbnail path falls through to loading the default avatar, so a recycled row
        // never keeps the previous talk's picture.
        if (!AppUtils.isEmpty(talk.getImageProfileThumb())) {
            final String image = talk.getImageProfileThumb();
            PicassoBigCache.getInstance().getPicassoBigCache().load(image)
                    .fit()
                    .transform(RoundImageTransformation.getInstance())
                    .placeholder(R.drawable.default_avatar_round)
                    .error(R.drawable.default_avatar_round)
                    .into(holder.imgProfile,
                            new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError() {
                                    // Removes any cached entry for this URL so the next bind
                                    // requests it again.
                                    PicassoBigCache.getInstance().getPicassoBigCache().invalidate(image);
                                }
                            });
        } else {
            // Loading through Picasso also replaces any pending thumbnail request on this recycled
            // ImageView, which a plain setImageResource would not cancel.
            PicassoBigCache.getInstance().getPicassoBigCache().load(R.drawable.default_avatar_round)
                    .fit()
                    .into(holder.imgProfile);
        }


        holder.title.setText(talk.getNick());


        return converView;
    }

    public List<TalkChat> getmTalks() {
        return mTalks;
    }

    public void setmTalks(List<TalkChat> mTalks) {
        this.mTalks = mTalks;
    }

    /**
     * Per-row cache of child views kept in the row's tag; imagePath records the thumbnail path
     * last bound.
     */
    public class ViewHolder {
        public ImageView imgProfile;
        public TextView title;
        public String imagePath;
        public ImageButton buttonRemove;
    }
}
