/*
 * Grid adapter for user search results. Each cell shows a profile thumbnail loaded through the
 * shared Picasso instance, blurred when the user needs evaluation, plus a gender icon, age, nick
 * and an online indicator. The owning grid calls setItemHeight once it knows the cell size; that
 * rebuilds the image layout params applied to every cell in getView. Recycled cells reuse the
 * ViewHolder stored in their tag.
 */
package com.br.tallania.widget.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.br.tallania.MyApplication;
import com.br.tallania.R;
import com.br.tallania.entity.UserDetail;
import com.br.tallania.util.AppUtils;
import com.br.tallania.util.PicassoBigCache;
import com.squareup.picasso.Callback;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import jp.wasabeef.picasso.transformations.BlurTransformation;

public class ResultSearchAdapter extends BaseAdapter {

    // Member Variables
    private LayoutInflater mInflater;
    /**
     * Cell image height in pixels; 0 until setItemHeight is called, and until then images use
     * MATCH_PARENT height.
     */
    private int mItemHeight = 0;
    private RelativeLayout.LayoutParams mImageViewLayoutParams;
    private List<UserDetail> searchList;
    /**
     * Only stored for callers through the getter and setter; getView never reads it.
     */
    private int mNumColumns = 0;


    public ResultSearchAdapter(List<UserDetail> searchList) {
        this.setSearchList(searchList);
        mInflater = (LayoutInflater) MyApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mImageViewLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    @Override
    public int getCount() {
        return this.getSearchList().size();
    }

    public void setNumColumns(int numColumns) {
        mNumColumns = numColumns;
    }

    public int getNumColumns() {
        return mNumColumns;
    }

    /**
     * Sets the item height and rebuilds the image layout params to match it.
     */
    public void setItemHeight(int height) {

        // An unchanged height skips rebuilding the params and the full refresh.
        if (height == mItemHeight) {
            return;
        }

        mItemHeight = height;

        mImageViewLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight);


        // Every cell is redrawn so each picks up the new params in getView.
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return this.getSearchList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow a user when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {

        ViewHolder viewHolder = null;

        // A ViewHolder keeps references to children views to avoid unneccessary calls
        // to findViewById() on each row.
        if (convertView == null) {

            // Inflated without a parent, so the item root's layout attributes are not applied
            // here.
            convertView = mInflater.inflate(R.layout.result_search_item, null);

            // Creates a ViewHolder and stores references to the children views
            // we want to bind data to.
            viewHolder = new ViewHolder();
            viewHolder.imgProfile = (ImageView) convertView.findViewById(R.id.cover);
            viewHolder.titulo = (TextView) convertView.findViewById(R.id.nickSearchResult);
            viewHolder.onlineOffline = convertView.findViewById(R.id.onlineOffline);
            viewHolder.valueSexo = (ImageView) convertView.findViewById(R.id.imageViewGender);
            viewHolder.age = (TextView) convertView.findViewById(R.id.txtAge);
            viewHolder.needEval = (LinearLayout) convertView.findViewById(R.id.needEval);

            convertView.setTag(viewHolder);
        } else {
            // Get the ViewHolder back to get fast access to the child views.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The shared params object is assigned on every bind so recycled cells follow the latest
        // item height.
        viewHolder.imgProfile.setLayoutParams(mImageViewLayoutParams);

        // Check the height matches our calculated column width
        if (viewHolder.imgProfile.getLayoutParams().height != mItemHeight) {
            viewHolder.imgProfile.setLayoutParams(mImageViewLayoutParams);
        }

        // Finally load the image asynchronously into the ImageView, this also takes care of
        // setting a placeholder image while the background thread runs
        final UserDetail user = getSearchList().get(position);

        // The evaluation overlay is visible only for flagged users, and the same flag selects the
        // blurred image path below.
        viewHolder.needEval.setVisibility(user.isNeedEval() ? View.VISIBLE : View.GONE);

        // Clear image only for users not needing evaluation who have a thumbnail. A failed load
        // invalidates that URL in the cache so a later bind fetches it again instead of reusing a
        // failed entry.
        if (!user.isNeedEval() && !AppUtils.isEmpty(user.getImgProfileThumb())) {
            PicassoBigCache.getInstance().getPicassoBigCache().load(user.getImgProfileThumb()).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).into(viewHolder.imgProfile, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    PicassoBigCache.getInstance().getPicassoBigCache().invalidate(user.getImgProfileThumb());
                }
            });
        }else {
            // Reached when the user needs evaluation or the thumbnail is empty. The image is
            // blurred only when a thumbnail exists and the API level is at least 16; otherwise the
            // default avatar is shown.
            if (!AppUtils.isEmpty(user.getImgProfileThumb()) && Build.VERSION.SDK_INT >= 16) {
                PicassoBigCache.getInstance().getPicassoBigCache().load(user.getImgProfileThumb()).transform(new BlurTransformation(MyApplication.getAppContext())).error(R.drawable.default_avatar).placeholder(R.drawable.default_avatar).into(viewHolder.imgProfile, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                        PicassoBigCache.getInstance().getPicassoBigCache().invalidate(user.getImgProfileThumb());
                    }
                });
            }else {
                PicassoBigCache.getInstance().getPicassoBigCache().load(R.drawable.default_avatar).into(viewHolder.imgProfile);
            }
        }

        // "H" in any letter case picks the male icon; any other value, empty included, picks the
        // female icon.
        if(user.getGender().equalsIgnoreCase("H")){
            viewHolder.valueSexo.setImageDrawable(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.male));
        }else{
            viewHolder.valueSexo.setImageDrawable(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.female));
        }
        // The age is shown after a dash, e.g. 25 becomes " - 25".
        viewHolder.age.setText(" - "+user.getAge());

        if (user.isOnline()) {
            viewHolder.onlineOffline.setBackgroundResource(R.drawable.circle_online);
        } else {
            // For offline users the indicator depends on a five-minute window. At 12:00 the cutoff
            // is 11:55: last online at 11:57 shows circle, at 11:50 circle_offline, and no
            // timestamp also shows circle_offline.
            if (user.getLastOnline() != null) {
                Calendar calendar = GregorianCalendar.getInstance();
                calendar.add(Calendar.MINUTE, -5);
                if (user.getLastOnline().before(calendar.getTime())) {
                    viewHolder.onlineOffline.setBackgroundResource(R.drawable.circle_offline);
                } else {
                    viewHolder.onlineOffline.setBackgroundResource(R.drawable.circle);
                }
            } else {
                viewHolder.onlineOffline.setBackgroundResource(R.drawable.circle_offline);
            }
        }

        viewHolder.titulo.setText(user.getNick());

        return convertView;
    }

    public List<UserDetail> getSearchList() {
        return searchList;
    }

    public void setSearchList(List<UserDetail> searchList) {
        this.searchList = searchList;
    }

    // ViewHolder pattern. Use this to reduce calls to findViewById()
    public class ViewHolder {
        public ImageView imgProfile;
        public TextView titulo;
        public TextView age;
        public View onlineOffline;
        public ImageView valueSexo;
        public LinearLayout needEval;
    }
}
