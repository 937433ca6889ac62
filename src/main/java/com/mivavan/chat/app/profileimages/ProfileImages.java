/*
 * Six-slot profile picture editor drawn as a LinearLayout. Each slot has an image view, a selector
 * view tagged 0 to 5, and a button numbered 1 to 6 that either starts a pick or removes the image
 * at that position. A pick first goes through the storage and camera permission check, then the
 * multi-select image picker, then a UCrop square crop of each returned file, one after another.
 * The host activity must forward onActivityResult and onRequestPermissionsResult to this view for
 * that chain to advance. The images list is the single source of truth: slot k shows
 * images.get(k-1), and reloadImages and updateBtnActions redraw the views and button icons from
 * it.
 */
package com.mivavan.chat.app.profileimages;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import c.d.a.d.Image;

import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;
import com.mivavan.chat.app.R;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.util.MD5;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ProfileImages extends LinearLayout implements EasyPermissions.PermissionCallbacks {

    /**
     * Ordered entries; position k is drawn into slot k+1. invertSelectedImages replaces this list
     * with a new one, so a list obtained earlier from getImages no longer reflects a swap.
     */
    private List<ImageGallery> images;
    /**
     * Up to two selected selector views, newest at index 0; a third selection deselects and drops
     * the oldest.
     */
    private View[] selected = new View[2];

    private boolean blockEdit = false;
    /**
     * Number (1 to 6) of the button that started the current pick, raised by one after each crop
     * of a multiple pick. It is used only to name the crop output file.
     */
    private int startCropSlot = 0;
    /**
     * Hashes of the file currently in the cropper, set by beginCrop and attached to the result by
     * handleCrop. Single fields are enough because crops run strictly one after another.
     */
    private String md5;
    private String md5Path;
    /**
     * Picked files still waiting to be sent to the cropper, one at a time.
     */
    private final List<File> pendingCrops = new ArrayList<>();
    /**
     * Re-entry guard: if the activity's onRequestPermissionsResult calls back into this view, the
     * nested call returns at once instead of looping.
     */
    private boolean forwardingPermissionsResult = false;

    private ImageView img1;
    private ImageView img2;
    private ImageView img3;
    private ImageView img4;
    private ImageView img5;
    private ImageView img6;

    private ImageButton btnImg1;
    private ImageButton btnImg2;
    private ImageButton btnImg3;
    private ImageButton btnImg4;
    private ImageButton btnImg5;
    private ImageButton btnImg6;

    private static final int RC_STORAGE_PERMS_UPLOAD = 1100;

    private EnableMenuChangeListener enableMenuChangeListener;

    /**
     * Selector tap: on a filled slot it toggles selection for swapping; on an empty slot it acts
     * as that slot's add button.
     */
    private View.OnClickListener clickListener = view -> {

        // Tags 0 to 5 are set in initEditImgProfile and match list positions.
        int pos = (int) view.getTag();
        /*
         * verifica também a posição para não dar erro ao clicar
         * em algum campo vazio muito abaixo
         * */
        if (images.size() > pos) {

            // On select, the new view goes to index 0, the previous newest shifts to index 1, and
            // the old index 1 is deselected. E.g. select slot 0, then 2, then 4: selected becomes
            // [4, 2] and slot 0 is shown unselected.
            view.setSelected(!view.isSelected());
            if (view.isSelected()) {
                if (selected[1] != null) {
                    selected[1].setSelected(false);
                }
                selected[1] = selected[0];
                selected[0] = view;
            } else {
                /*
                 * descendo as imagens selecionadas
                 * */
                if (selected[0] != null && selected[0] == view) {
                    // Deselecting the newer view promotes the older one to index 0.
                    selected[0] = selected[1];
                    selected[1] = null;
                } else if (selected[1] != null && selected[1] == view) {
                    selected[1] = null;
                }
            }
            if (enableMenuChangeListener != null) {
                enableMenuChangeListener.changeMenu(canInvertImages());
            }
        } else {
            // Empty slot: map the 0-based tag to its button; any other tag does nothing.
            ImageButton btnImg;
            switch (pos) {
                default:
                    return;
                case 0:
                    btnImg = btnImg1;
                    break;
                case 1:
                    btnImg = btnImg2;
                    break;
                case 2:
                    btnImg = btnImg3;
                    break;
                case 3:
                    btnImg = btnImg4;
                    break;
                case 4:
                    btnImg = btnImg5;
                    break;
                case 5:
                    btnImg = btnImg6;
                    break;
            }
            /*
             * dispara o evento de click programaticamente
             * */
            if (btnImg.isEnabled()) {
                // While editing is blocked the buttons are disabled, so empty slots then ignore
                // taps.
                btnImg.callOnClick();
            }
        }
    };

    public ProfileImages(Context context) {
        // Inflation must come before initEditImgProfile, whose findViewById calls need the
        // inflated children.
        super(context);
        inflate(context, R.layout.profile_images, this);
        initEditImgProfile();
    }

    public ProfileImages(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.profile_images, this);
        initEditImgProfile();
    }

    /**
     * Hashes the file's content and its path, then scans the list (getImages also renumbers
     * indexes). If either hash matches an existing entry, the file is skipped and the next pending
     * one is tried. Otherwise UCrop is launched with a 1:1 ratio, and its result returns through
     * the activity to onActivityResult. An exception is only logged, and no further crop is
     * started from here.
     */
    private void beginCrop(File original) {
        try {

            md5 = MD5.calculateMD5(original);
            md5Path = AppUtils.md5(original.getPath());
            boolean duplicatedImage = false;

            for (ImageGallery imageGallery : getImages()) {
                if (AppUtils.equalsStr(imageGallery.getMd5Path(), md5Path) || AppUtils.equalsStr(imageGallery.getMd5(), md5)) {
                    duplicatedImage = true;
                    break;
                }
            }

            /*
             * se a imagem não estiver duplicada, cptura!
             * */
            if (!duplicatedImage) {

                // The file name comes from startCropSlot, e.g. slot 3 gives
                // "3_cropped_profile.png" in the app files directory. Later crops of the same pick
                // get higher numbers because onActivityResult increments the slot.
                File dst = new File(getContext().getFilesDir(), startCropSlot + "_cropped_profile.png");

                Uri sourceUri = Uri.fromFile(original);
                Uri destinationUri = Uri.fromFile(dst);

                UCrop.Options op = new UCrop.Options();
                op.setToolbarTitle(getResources().getString(R.string.image_profile));
                op.withAspectRatio(1, 1);

                // The cast requires this view's context to be an Activity.
                UCrop.of(sourceUri, destinationUri).withOptions(op).start((Activity) getContext());
            } else {
                // Duplicate: move straight on so the rest of the pick is still processed.
                beginNextCrop();
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Takes the head of the queue, so files are cropped in picker order; an empty queue ends the
     * chain.
     */
    private void beginNextCrop() {
        if (!pendingCrops.isEmpty()) {
            beginCrop(pendingCrops.remove(0));
        }
    }

    /**
     * The crop is appended to the end of the list rather than placed at startCropSlot. It is drawn
     * in the view matching the new list size, e.g. size 3 draws into img3. When all six slots are
     * full, the crop is dropped.
     */
    private void handleCrop(Intent result) {
        try {

            final Uri uri = UCrop.getOutput(result);
            // A null output or a list that already holds six entries drops the result. Otherwise
            // the hashes saved by beginCrop are stored with it.
            if (uri != null && images.size() < 6) {

                images.add(new ImageGallery(uri, md5, md5Path));
                // The same output file name can be written again by a later pick, so Picasso's
                // cached copy of this Uri is dropped first.
                Picasso.get().invalidate(uri);

                // The new size turns one more button into a remove button.
                updateBtnActions();

                switch (images.size()) {
                    case 1:
                        Picasso.get().load(uri).fit().into(img1);
                        break;
                    case 2:
                        Picasso.get().load(uri).fit().into(img2);
                        break;
                    case 3:
                        Picasso.get().load(uri).fit().into(img3);
                        break;
                    case 4:
                        Picasso.get().load(uri).fit().into(img4);
                        break;
                    case 5:
                        Picasso.get().load(uri).fit().into(img5);
                        break;
                    case 6:
                        Picasso.get().load(uri).fit().into(img6);
                        break;
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Binds the six image views, the buttons (numbered 1 to 6) and the selectors (tagged 0 to 5),
     * and applies the current blockEdit flag. That flag is still false during construction, so the
     * buttons start enabled and visible.
     */
    private void initEditImgProfile() {

        images = new ArrayList<>();
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        img4 = findViewById(R.id.img4);
        img5 = findViewById(R.id.img5);
        img6 = findViewById(R.id.img6);

        btnImg1 = findViewById(R.id.btnImg1);
        btnImg1.setOnClickListener(new BtnImgClick(1));
        btnImg1.setEnabled(!blockEdit);
        btnImg1.setVisibility(blockEdit ? GONE : VISIBLE);

        btnImg2 = findViewById(R.id.btnImg2);
        btnImg2.setOnClickListener(new BtnImgClick(2));
        btnImg2.setEnabled(!blockEdit);
        btnImg2.setVisibility(blockEdit ? GONE : VISIBLE);

        btnImg3 = findViewById(R.id.btnImg3);
        btnImg3.setOnClickListener(new BtnImgClick(3));
        btnImg3.setEnabled(!blockEdit);
        btnImg3.setVisibility(blockEdit ? GONE : VISIBLE);

        btnImg4 = findViewById(R.id.btnImg4);
        btnImg4.setOnClickListener(new BtnImgClick(4));
        btnImg4.setEnabled(!blockEdit);
        btnImg4.setVisibility(blockEdit ? GONE : VISIBLE);

        btnImg5 = findViewById(R.id.btnImg5);
        btnImg5.setOnClickListener(new BtnImgClick(5));
        btnImg5.setEnabled(!blockEdit);
        btnImg5.setVisibility(blockEdit ? GONE : VISIBLE);

        btnImg6 = findViewById(R.id.btnImg6);
        btnImg6.setOnClickListener(new BtnImgClick(6));
        btnImg6.setEnabled(!blockEdit);
        btnImg6.setVisibility(blockEdit ? GONE : VISIBLE);

        View selector = findViewById(R.id.selector1);
        selector.setOnClickListener(clickListener);
        selector.setTag(0);

        selector = findViewById(R.id.selector2);
        selector.setOnClickListener(clickListener);
        selector.setTag(1);

        selector = findViewById(R.id.selector3);
        selector.setOnClickListener(clickListener);
        selector.setTag(2);

        selector = findViewById(R.id.selector4);
        selector.setOnClickListener(clickListener);
        selector.setTag(3);

        selector = findViewById(R.id.selector5);
        selector.setOnClickListener(clickListener);
        selector.setTag(4);

        selector = findViewById(R.id.selector6);
        selector.setOnClickListener(clickListener);
        selector.setTag(5);

        // The list is empty here, so every button shows the add icon.
        updateBtnActions();
    }

    /**
     * Re-run by EasyPermissions after all permissions in RC_STORAGE_PERMS_UPLOAD are granted.
     */
    @AfterPermissionGranted(RC_STORAGE_PERMS_UPLOAD)
    private void permChangeImageProfile() {
        try {
            // On API levels above 15, if any of the three permissions is missing, it requests them
            // and returns. The picker then opens only on the call that follows a full grant.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                if (!EasyPermissions.hasPermissions(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    // Ask for the storage and camera permissions
                    EasyPermissions.requestPermissions((Activity) getContext(), getContext().getString(R.string.permission_read_write_storage),
                            RC_STORAGE_PERMS_UPLOAD, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                    return;
                }
            }

            // Multi-select gallery picker without a camera entry; its result is handled by the
            // request-code-100 branch of onActivityResult.
            ImagePicker.Builder builder = ImagePicker.with((Activity) getContext());
            builder.setShowCamera(false);
            builder.setFolderMode(false);
            builder.setMultipleMode(true);
            builder.setShowNumberIndicator(true);
            builder.setFolderTitle(getResources().getString(R.string.app_name));
            builder.start();

        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Clears every view and gives slot 1 the default avatar, so an empty list still shows a
     * placeholder. It then redraws entry by entry: a remote image address for stored entries, or
     * the local crop Uri for entries awaiting upload. Entries past the sixth are not drawn.
     */
    private void reloadImages() {

        img1.setImageResource(R.drawable.default_avatar);
        img2.setImageBitmap(null);
        img3.setImageBitmap(null);
        img4.setImageBitmap(null);
        img5.setImageBitmap(null);
        img6.setImageBitmap(null);

        for (int index = 0; index < images.size(); index++) {

            ImageGallery imageGallery = images.get(index);
            Uri localUri = null;
            String imgUri = null;

            if (imageGallery.isNeedUpload()) {
                localUri = imageGallery.getLocalFile();
            } else {
                imgUri = imageGallery.getImg();
            }

            RequestCreator creator;
            switch (index) {
                case 0:
                    creator = (imgUri != null) ? Picasso.get().load(imgUri) : Picasso.get().load(localUri);
                    creator.fit().into(img1);
                    break;
                case 1:
                    creator = (imgUri != null) ? Picasso.get().load(imgUri) : Picasso.get().load(localUri);
                    creator.fit().into(img2);
                    break;
                case 2:
                    creator = (imgUri != null) ? Picasso.get().load(imgUri) : Picasso.get().load(localUri);
                    creator.fit().into(img3);
                    break;
                case 3:
                    creator = (imgUri != null) ? Picasso.get().load(imgUri) : Picasso.get().load(localUri);
                    creator.fit().into(img4);
                    break;
                case 4:
                    creator = (imgUri != null) ? Picasso.get().load(imgUri) : Picasso.get().load(localUri);
                    creator.fit().into(img5);
                    break;
                case 5:
                    creator = (imgUri != null) ? Picasso.get().load(imgUri) : Picasso.get().load(localUri);
                    creator.fit().into(img6);
                    break;
            }

        }
    }

    /**
     * Resets all six buttons to the add icon, then gives the first size buttons the remove icon.
     * E.g. size 2: buttons 1 and 2 remove, 3 to 6 add. This matches BtnImgClick, where number at
     * most size removes. Size 0 or above 6 leaves all add icons.
     */
    private void updateBtnActions() {

        btnImg1.setBackgroundResource(R.drawable.baseline_add_circle_black_24);
        btnImg2.setBackgroundResource(R.drawable.baseline_add_circle_black_24);
        btnImg3.setBackgroundResource(R.drawable.baseline_add_circle_black_24);
        btnImg4.setBackgroundResource(R.drawable.baseline_add_circle_black_24);
        btnImg5.setBackgroundResource(R.drawable.baseline_add_circle_black_24);
        btnImg6.setBackgroundResource(R.drawable.baseline_add_circle_black_24);

        switch (images.size()) {
            default:
                return;
            case 1:
                btnImg1.setBackgroundResource(R.drawable.baseline_remove_circle_black_24);
                break;
            case 2:
                btnImg1.setBackgroundResource(R.drawable.baseline_remove_circle_black_24);
                btnImg2.setBackgroundResource(R.drawable.baseline_remove_circle_black_24);
                break;
            case 3:
                btnImg1.setBackgroundResource(R.drawable.baseline_remove_circle_black_24);
                btnImg2.setBackgroundResource(R.drawable.baseline_remove_circle_black_24);
                btnImg3.setBackgroundResource(R.drawable.baseline_remove_circle_black_24);
                break;
            case 4:
                btnImg1.setBackgroundResource(R.drawable.baseline_remove_circle_black_24);
                btnImg2.setBackgroundResource(R.drawable.baseline_remove_circle_black_24);
                btnImg3.setBackgroundResource(R.drawable.baseline_remove_circle_black_24);
                btnImg4.setBackgroundResource(R.drawable.baseline_remove_circle_black_24);
                break;
            case 5:
                btnImg1.setBackgroundResource(R.drawable.baseline_remove_circle_black_24);
                btnImg2.setBackgroundResource(R.drawable.baseline_remove_circle_black_24);
                btnImg3.setBackgroundResource(R.drawable.baseline_remove_circle_black_24);
                btnImg4.setBackgroundResource(R.drawable.baseline_remove_circle_black_24);
                btnImg5.setBackgroundResource(R.drawable.baseline_remove_circle_black_24);
                break;
            case 6:
                btnImg1.setBackgroundResource(R.drawable.baseline_remove_circle_black_24);
                btnImg2.setBackgroundResource(R.drawable.baseline_remove_circle_black_24);
                btnImg3.setBackgroundResource(R.drawable.baseline_remove_circle_black_24);
                btnImg4.setBackgroundResource(R.drawable.baseline_remove_circle_black_24);
                btnImg5.setBackgroundResource(R.drawable.baseline_remove_circle_black_24);
                btnImg6.setBackgroundResource(R.drawable.baseline_remove_circle_black_24);
                break;
        }
    }

    /**
     * Writes each entry's list position into it, so stored indexes follow swaps and removals.
     */
    private void updateIndex() {
        for (int index = 0; index < images.size(); index++) {
            ImageGallery imageGallery = images.get(index);
            imageGallery.setIndex(index);
        }
    }

    /**
     * Disables and hides all six buttons, or restores them. Selectors stay active, so swapping
     * still works while blocked.
     */
    public void blockEdit(boolean blockEdit) {
        this.blockEdit = blockEdit;
        if (btnImg1 != null) {
            btnImg1.setEnabled(!blockEdit);
            btnImg1.setVisibility(blockEdit ? GONE : VISIBLE);
        }
        if (btnImg2 != null) {
            btnImg2.setEnabled(!blockEdit);
            btnImg2.setVisibility(blockEdit ? GONE : VISIBLE);
        }
        if (btnImg3 != null) {
            btnImg3.setEnabled(!blockEdit);
            btnImg3.setVisibility(blockEdit ? GONE : VISIBLE);
        }
        if (btnImg4 != null) {
            btnImg4.setEnabled(!blockEdit);
            btnImg4.setVisibility(blockEdit ? GONE : VISIBLE);
        }
        if (btnImg5 != null) {
            btnImg5.setEnabled(!blockEdit);
            btnImg5.setVisibility(blockEdit ? GONE : VISIBLE);
        }
        if (btnImg6 != null) {
            btnImg6.setEnabled(!blockEdit);
            btnImg6.setVisibility(blockEdit ? GONE : VISIBLE);
        }
    }

    /**
     * A swap needs exactly two selected slots.
     */
    public boolean canInvertImages() {
        return selected[0] != null && selected[1] != null;
    }

    /**
     * Also tells the listener, which then always receives false.
     */
    public void clearSelection() {

        if (selected[0] != null) {
            selected[0].setSelected(false);
            selected[0] = null;
        }

        if (selected[1] != null) {
            selected[1].setSelected(false);
            selected[1] = null;
        }

        if (enableMenuChangeListener != null) {
            enableMenuChangeListener.changeMenu(canInvertImages());
        }
    }

    /**
     * Returns the live list after renumbering each entry's index to its position.
     */
    public List<ImageGallery> getImages() {
        updateIndex();
        return images;
    }

    /**
     * Swaps the two selected positions in a copy of the list. E.g. tags 4 and 1 with [A,B,C,D,E]
     * give [A,E,C,D,B]. The size is unchanged, so the button icons stay valid; only the views are
     * redrawn and the selection cleared.
     */
    public void invertSelectedImages() {

        if (canInvertImages()) {

            int initialPosition = (int) selected[0].getTag();
            int finalPosition = (int) selected[1].getTag();

            List<ImageGallery> newList = new ArrayList<>(images.size());
            newList.addAll(images);

            newList.set(initialPosition, images.get(finalPosition));
            newList.set(finalPosition, images.get(initialPosition));

            images = newList;
            reloadImages();
            clearSelection();
        }
    }

    /**
     * Appends to, rather than replaces, the current entries, then redraws views and icons.
     */
    public void loadImages(Collection<ImageGallery> col) {
        images.addAll(col);
        reloadImages();
        updateBtnActions();
    }

    /**
     * Drives the pick-and-crop chain. A picker result replaces the queue and starts the first
     * crop. A successful crop is stored and the next file is started. A crop error shows a toast
     * and continues with the next file.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent result) {

        try {
            if (requestCode == 100 && resultCode == Activity.RESULT_OK && result != null) {
                ArrayList<Image> imgs = result.getParcelableArrayListExtra("ImagePickerImages");
                // A new pick discards files left over from an earlier, unfinished pick.
                pendingCrops.clear();
                for (Image img : imgs) {
                    pendingCrops.add(new File(img.getPath()));
                }
                beginNextCrop();
            } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                handleCrop(result);
                // Increment so the next crop of the same pick writes to a different file name.
                startCropSlot++;
                beginNextCrop();
            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(result);
                if (cropError != null) {
                    Log.e("Crop", cropError.getLocalizedMessage(), cropError);
                    Toast.makeText(getContext(), cropError.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                beginNextCrop();
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // A cancelled crop goes on with the next picked file.
                beginNextCrop();
            }
        } catch (Exception ex) {
            Log.e("Crop", ex.getLocalizedMessage(), ex);
            AppUtils.logException(ex);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Passes the result to the activity first, under the re-entry guard. EasyPermissions then
     * dispatches it, which re-runs permChangeImageProfile on a full grant. The cast requires an
     * AppCompatActivity context.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (forwardingPermissionsResult) {
            return;
        }
        forwardingPermissionsResult = true;
        try {
            ((AppCompatActivity) getContext()).onRequestPermissionsResult(requestCode, permissions, grantResults);
        } finally {
            forwardingPermissionsResult = false;
        }
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void setEnableMenuChangeListener(EnableMenuChangeListener enableMenuChangeListener) {
        this.enableMenuChangeListener = enableMenuChangeListener;
    }

    /**
     * Click handler for button number 1 to 6 (1-based, unlike the selector tags).
     */
    private class BtnImgClick implements OnClickListener {

        private int number;

        private BtnImgClick(int number) {
            this.number = number;
        }

        @Override
        public void onClick(View v) {
            // A button past the last filled slot adds: it records its number for crop file naming
            // and starts the permission and pick flow.
            if (number > images.size()) {
                startCropSlot = number;
                permChangeImageProfile();
            } else {
                // Selection is cleared first because selector tags point at positions that shift
                // after removal. E.g. size 4 and button 2 removes the second entry, and entries 3
                // and 4 move up to slots 2 and 3.
                clearSelection();
                images.remove(number - 1);
                reloadImages();
                updateBtnActions();
            }
        }
    }

}
