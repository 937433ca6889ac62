/*
 * Supplies the pages of an image slider. instantiateItem inflates one page per SlidingImage, adds
 * it to the container and returns the page view itself as the key, which isViewFromObject compares
 * by equals and destroyItem removes again. A page whose show flag is set loads img behind a
 * loading view and opens SingleTouchImageViewActivity with that path on tap, while any other page
 * shows default_avatar and is not clickable. Paging state is neither saved nor restored.
 */
package com.mivavan.chat.app.widget.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.a_2;

import com.mivavan.chat.app.R;
import com.mivavan.chat.app.SingleTouchImageViewActivity;
import com.mivavan.chat.app.util.AppUtils;
import com.squareup.picasso.E;
import com.squareup.picasso.L;
import com.squareup.picasso.l;

import java.util.List;

public class SlidingImageAdapter extends a_2 {

    private Activity context;
    private LayoutInflater inflater;
    private List<SlidingImage> images;

    public static class SlidingImage {
        /**
         * img is passed both to the loader and to the viewer activity under the key "file".
         */
        public String img, tmb;
        public boolean show;

        public SlidingImage(String img, String tmb, boolean show) {
            this.img = img;
            this.tmb = tmb;
            this.show = show;
        }

        /**
         * Leaves img and tmb null, so it suits only show false, a case in which instantiateItem
         * reads neither.
         */
        public SlidingImage(boolean show) {
            this.show = show;
        }
    }

    public SlidingImageAdapter(Activity context, List<SlidingImage> images) {
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);
        ImageView imageView = imageLayout.findViewById(R.id.image);
        View loadingView = imageLayout.findViewById(R.id.loading);
        SlidingImage image = images.get(position);
        if (image.show) {
            L creator = E.a().b(image.img);
            creator.b(R.drawable.default_avatar);
            creator.a(R.drawable.default_avatar);
            creator.a(imageView, new l() {
                @Override
                public void onSuccess() {
                    // Both callbacks post to the UI thread through the activity before touching
                    // the loading view, and both simply hide it, so the spinner goes away whether
                    // the load succeeds or fails.
                    SlidingImageAdapter.this.context.runOnUiThread(() -> loadingView.setVisibility(View.GONE));
                }
                @Override
                public void onError(Exception e) {
                    SlidingImageAdapter.this.context.runOnUiThread(() -> loadingView.setVisibility(View.GONE));
                }
            });
            imageView.setClickable(true);
            imageView.setOnClickListener(v -> {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("file", image.img);
                    Intent intent = new Intent(context, SingleTouchImageViewActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            });
        } else {
            loadingView.setVisibility(View.GONE);
            imageView.setClickable(false);
            E.a().a(R.drawable.default_avatar).a(imageView);
        }
        // Index 0 inserts the page first among the container's children, and the same view is
        // returned so destroyItem can later remove it.
        view.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

}
