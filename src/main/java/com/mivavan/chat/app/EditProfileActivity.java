/*
 * Lets the user edit their own nick, age, gender, wanted gender, wanted age range, language and
 * profile images. The edits are made on a clone of the local user, so nothing is stored until the
 * user saves. onCreate copies the clone's values into working fields and views. Each openDialog
 * handler replaces one field and refreshes its view from a dialog callback. onBackPressed compares
 * the fields and the image list with the clone and asks before discarding anything. The done
 * action hands a second clone to TaskSave, which writes the fields back in the background, stores
 * the user and, when an image still needs uploading, starts the upload.
 */
package com.mivavan.chat.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.n;
import androidx.appcompat.app.o;

import com.mivavan.chat.app.controller.ConfigController;
import com.mivavan.chat.app.controller.UserController;
import com.mivavan.chat.app.dialog.ChangeAgeSearchDialog;
import com.mivavan.chat.app.dialog.ChangeGenderDialog;
import com.mivavan.chat.app.dialog.ChangeGenderSearchDialog;
import com.mivavan.chat.app.dialog.ChangeLanguageDialog;
import com.mivavan.chat.app.dialog.ChangeMyAgeDialog;
import com.mivavan.chat.app.dialog.ChangeNameDialog;
import com.mivavan.chat.app.dialog.TermsImageDialog;
import com.mivavan.chat.app.entity.ImageProfile;
import com.mivavan.chat.app.entity.User;
import com.mivavan.chat.app.events.BannedEvent;
import com.mivavan.chat.app.events.BlockEmulatorEvent;
import com.mivavan.chat.app.events.UpdateMeEvent;
import com.mivavan.chat.app.profileimages.ImageGallery;
import com.mivavan.chat.app.profileimages.ProfileImages;
import com.mivavan.chat.app.socket.events.ListenMeSocketEvent;
import com.mivavan.chat.app.task.UploadImageProfileTask;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.util.LocaleUtils;
import com.mivavan.chat.app.util.SingletonExecutor;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.e_2;

public class EditProfileActivity extends o {
    /**
     * Views that show the working values; each is refreshed by the callback of its matching
     * dialog.
     */
    private TextView txtNick;
    private TextView txtAge;
    private ImageView imageGender;
    private ImageView imageSearchMale;
    private ImageView imageSearchFemale;
    private TextView txtAgeRange;
    private TextView txtLanguage;

    /**
     * Locale picked for the language row. It stays null when that row is hidden or no available
     * locale matches, and then TaskSave falls back to the device default locale.
     */
    private Locale newLocale;

    /**
     * Working copies of the editable values, filled from the cloned user in onCreate.
     * onBackPressed compares them with the clone, and TaskSave writes them into the saved copy.
     */
    private String nome;
    private long myAge;
    private String gender;
    /**
     * "H" shows only the male icon and "M" only the female icon; any other value, such as the "O"
     * written by the dialog, shows both.
     */
    private String genderSearch;
    private long ageFrom;
    private long ageTo;
    /**
     * Language as a Locale.toString value, for example "pt_BR". If the user has none saved, it
     * falls back to the default locale's string.
     */
    private String language;

    /**
     * Clone of the local user, used as the baseline for change detection. It stays null if
     * fetching or cloning throws, and onCreate then closes the screen.
     */
    private User user = null;


    /**
     * Image gallery view that handles picking, ordering and inverting images. It also decides
     * whether the invert menu item is shown.
     */
    private ProfileImages profileImages;

    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded unfiltered, because image picking is started from
        // ProfileImages and it checks its own request codes.
        profileImages.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        try {
            // Working on a clone means edits never touch the stored local user until TaskSave
            // calls update. A throw exits through forceBackPressed, which skips the
            // unsaved-changes check.
            user = UserController.getInstance().getLocalUser().clone();
        } catch (Exception e) {
            AppUtils.logException(e);
            forceBackPressed();
        }
        // Without a complete user nothing can be shown, so the screen closes. When the controller
        // reports local detail, a ListenMeSocketEvent for the current user id is issued first.
        if (user == null || user.getUserConfig() == null || user.getUserDetail() == null) {
            if (UserController.getInstance().haveLocalDetail()) {
                e_2.a().a(new ListenMeSocketEvent(UserController.getInstance().getUserId()));
            }
            onBackPressed();
            return;
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().d(true);
            getSupportActionBar().e(true);
        }


        profileImages = findViewById(R.id.profileImages);


        // Invalidating the menu reruns onCreateOptionsMenu, so the invert item's visibility
        // follows canInvertImages whenever ProfileImages reports a change.
        profileImages.setEnableMenuChangeListener(enabled -> invalidateOptionsMenu());

        final View rowLanguage = findViewById(R.id.rowLanguage);

        final View blockedLayout = findViewById(R.id.blockedLayout);
        final TextView blockedText = findViewById(R.id.textViewBlocked);

        txtNick = findViewById(R.id.textViewApelido);
        txtAge = findViewById(R.id.textViewAge);
        txtAgeRange = findViewById(R.id.textViewAgeRange);
        txtLanguage = findViewById(R.id.textViewLanguage);

        imageGender = (ImageView) findViewById(R.id.imageSexo);
        imageSearchMale = (ImageView) findViewById(R.id.imageSearchMale);
        imageSearchFemale = (ImageView) findViewById(R.id.imageSearchFemale);

        // Only the working fields are filled from the clone; the clone stays untouched so
        // onBackPressed has something to compare against.
        myAge = user.getUserDetail().getAge();
        ageFrom = user.getUserConfig().getAgeFrom();
        ageTo = user.getUserConfig().getAgeTo();

        nome = user.getUserDetail().getNick();
        gender = user.getUserDetail().getGender();
        genderSearch = user.getUserConfig().getGenderSearch();

        language = user.getUserDetail().getLanguageISO();
        // An empty saved language is replaced with the device default. onBackPressed skips the
        // language comparison only when the saved value is null.
        if (AppUtils.isEmpty(language)) {
            language = Locale.getDefault().toString();
        }

        // The evaluation notice is shown if the detail itself or any one of its images is flagged;
        // the loop stops at the first flagged image.
        boolean needEval = user.getUserDetail().isNeedEval();

        if (!needEval && user.getUserDetail().getImages() != null) {
            for (final ImageProfile img : user.getUserDetail().getImages()) {
                if (img.isNeedEval()) {
                    needEval = true;
                    break;
                }
            }
        }

        ((TextView) findViewById(R.id.needEval)).setVisibility(needEval ? View.VISIBLE : View.GONE);

        txtNick.setText(nome);
        txtAge.setText(String.valueOf(myAge));
        String ageString = ageFrom + " - " + ageTo;
        txtAgeRange.setText(ageString);

        // Editing is blocked from the config flag alone. The block notice further down also needs
        // the controller's check and a block time.
        if (user.getUserConfig().isEditImageBlocked()) {
            profileImages.blockEdit(true);
        }

        // "H" selects the male drawable; every other value shows the female one.
        if (gender.equalsIgnoreCase("H")) {
            imageGender.setImageDrawable(androidx.core.content.a_2.c(this, R.drawable.male));
        } else {
            imageGender.setImageDrawable(androidx.core.content.a_2.c(this, R.drawable.female));
        }

        if (genderSearch.equalsIgnoreCase("H")) {
            imageSearchMale.setVisibility(View.VISIBLE);
            imageSearchFemale.setVisibility(View.GONE);
        } else if (genderSearch.equalsIgnoreCase("M")) {
            imageSearchMale.setVisibility(View.GONE);
            imageSearchFemale.setVisibility(View.VISIBLE);
        } else {
            imageSearchMale.setVisibility(View.VISIBLE);
            imageSearchFemale.setVisibility(View.VISIBLE);
        }

        try {

            // The saved language string is matched case-insensitively against each available
            // locale's toString, so "pt_br" finds pt_BR. If nothing matches, newLocale stays null
            // and the label keeps its layout text. Any exception is logged and onCreate carries
            // on.
            if (LocaleUtils.containsUserLanguage()) {
                rowLanguage.setVisibility(View.VISIBLE);
                final Locale[] locales = Locale.getAvailableLocales();
                for (Locale locale : locales) {
                    if (locale.toString().equalsIgnoreCase(language)) {
                        newLocale = locale;
                        txtLanguage.setText(AppUtils.capitalize(locale.getDisplayName()));
                        break;
                    }
                }
            } else {
                rowLanguage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }


        // Images still waiting for upload take priority over the saved list. Otherwise the saved
        // images are converted with their stored index. With no image list at all, the single
        // imgProfile is shown as index 0 with an empty md5 path.
        List<ImageGallery> imagesPendingUpload = UserController.getInstance().getImagesPendingUpload();

        if (imagesPendingUpload.isEmpty()) {
            if (user.getUserDetail().getImages() == null || user.getUserDetail().getImages().isEmpty()) {
                if (!AppUtils.isEmpty(user.getUserDetail().getImgProfile())) {
                    profileImages.loadImages(Collections.singletonList(new ImageGallery(user.getUserDetail().getImgProfile(),
                            user.getUserDetail().getImgProfileThumb(), user.getUserConfig().getImageMd5(), "",
                            user.getUserDetail().isNeedEval(), 0)));
                }
            } else {
                imagesPendingUpload = new ArrayList<>(user.getUserDetail().getImages().size());
                for (ImageProfile imageProfile : user.getUserDetail().getImages()) {
                    imagesPendingUpload.add(new ImageGallery(imageProfile.getImg(), imageProfile.getThumb(),
                            imageProfile.getMd5(), imageProfile.getMd5Path(), imageProfile.isNeedEval(), imageProfile.getIndex()));
                }
                profileImages.loadImages(imagesPendingUpload);
            }
        } else {
            profileImages.loadImages(imagesPendingUpload);
        }

        // The block notice starts hidden. It is shown, and the gallery hidden entirely, only when
        // the controller check, the config flag and a non-null block time all hold. The time is
        // formatted in the default date-time style.
        blockedLayout.setVisibility(View.GONE);

        try {
            if (UserController.getInstance().verifyEditImageBlocked() && user.getUserConfig().isEditImageBlocked() && user.getUserConfig().getEditImageBlockedTime() != null) {
                final Date date = user.getUserConfig().getEditImageBlockedTime();
                blockedText.setText(getResources().getString(R.string.blocked_until, DateFormat.getDateTimeInstance().format(date)));
                blockedLayout.setVisibility(View.VISIBLE);
                profileImages.blockEdit(true);
                profileImages.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("EditProfile", e.getMessage(), e);
        }

        e_2.a().b(this);


        // When the stored "terms" value is empty, the dialog is shown and "ok" is stored on
        // SingletonExecutor, so later visits find it non-empty and skip the dialog.
        String terms = ConfigController.getInstance().getConfig("terms");
        if (terms.isEmpty()) {
            new TermsImageDialog(EditProfileActivity.this).onCreateDialog();
            SingletonExecutor.execute(() -> ConfigController.getInstance().insert("terms", "ok"));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_profile, menu);
        // The invert item's visibility is recomputed each time the menu is invalidated by the
        // ProfileImages listener.
        menu.findItem(R.id.action_invert).setVisible(profileImages.canInvertImages());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        e_2.a().c(this);
        super.onDestroy();
    }

    /**
     * The current bounds go in as longs. The two ints that come back are stored smaller first, so
     * picking 40 and 25 gives ageFrom 25, ageTo 40 and the label "25 - 40".
     */
    public void openDialogAgeSearch(View view) {
        new ChangeAgeSearchDialog(this, new Object[]{ageFrom, ageTo}, objects -> {
            if ((int) objects[0] <= (int) objects[1]) {
                ageFrom = (int) objects[0];
                ageTo = (int) objects[1];
            } else {
                ageFrom = (int) objects[1];
                ageTo =(int)  objects[0];
            }
            String ageString = ageFrom + " - " + ageTo;
            txtAgeRange.setText(ageString);
        }).onCreateDialog();
    }

    /**
     * The dialog opens only when a gender is set. The callback repeats the icon rule used in
     * onCreate.
     */
    public void openDialogGender(View view) {
        if (gender != null) {
            new ChangeGenderDialog(this, new Object[]{gender}, objects -> {
                gender = (String) objects[0];
                if (gender.equalsIgnoreCase("H")) {
                    imageGender.setImageDrawable(androidx.core.content.a_2.c(EditProfileActivity.this, R.drawable.male));
                } else {
                    imageGender.setImageDrawable(androidx.core.content.a_2.c(EditProfileActivity.this, R.drawable.female));
                }
            }).onCreateDialog();
        }
    }

    /**
     * The first returned flag wins and maps to "H", even when the second flag is also true. Only
     * the second flag maps to "M", and neither gives "O", which shows both icons.
     */
    public void openDialogGenderSearch(View view) {
        if (genderSearch != null) {
            new ChangeGenderSearchDialog(this, new Object[]{genderSearch}, objects -> {
                if ((boolean) objects[0]) {
                    genderSearch = "H";
                } else if ((boolean) objects[1]) {
                    genderSearch = "M";
                } else {
                    genderSearch = "O";
                }
                if (genderSearch.equalsIgnoreCase("H")) {
                    imageSearchMale.setVisibility(View.VISIBLE);
                    imageSearchFemale.setVisibility(View.GONE);
                } else if (genderSearch.equalsIgnoreCase("M")) {
                    imageSearchMale.setVisibility(View.GONE);
                    imageSearchFemale.setVisibility(View.VISIBLE);
                } else {
                    imageSearchMale.setVisibility(View.VISIBLE);
                    imageSearchFemale.setVisibility(View.VISIBLE);
                }
            }).onCreateDialog();
        }
    }

    /**
     * Both language and newLocale are updated, because TaskSave reads newLocale. If the cast or
     * the display name throws, the error is logged and the previous values stay.
     */
    public void openDialogLanguage(View v) {
        new ChangeLanguageDialog(this, new Object[]{language}, objects -> {
            try {
                final Locale locale = (Locale) objects[0];
                txtLanguage.setText(AppUtils.capitalize(locale.getDisplayName()));
                language = locale.toString();
                newLocale = locale;
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }).onCreateDialog();
    }

    /**
     * The dialog returns an int, which is widened into the long field.
     */
    public void openDialogMyAge(View v) {
        new ChangeMyAgeDialog(this, new Object[]{myAge}, objects -> {
            myAge = (int) objects[0];
            txtAge.setText(String.valueOf(myAge));
        }).onCreateDialog();
    }

    /**
     * Opens only when a nick is set; the returned string replaces the working nick and its label.
     */
    public void openDialogNick(View view) {
        if (nome != null) {
            new ChangeNameDialog(this, new Object[]{nome}, objects -> {
                nome = (String) objects[0];
                txtNick.setText(nome);
            }).onCreateDialog();
        }
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void onBannedEvent(BannedEvent event) {
        startActivity(new Intent(getApplicationContext(), AppBannedActivity.class));
        finish();
    }

    /**
     * Choosing yes clears "images_temp" on the executor and leaves through forceBackPressed. Going
     * through onBackPressed would find the same changes and open this dialog again. Choosing no
     * only closes the dialog.
     */
    private void confirmDialog() {
        final n.a_2 alertDialog = new n.a_2(this);
        alertDialog.a(true);
        alertDialog.b(getResources().getText(R.string.discard_changes_dialog_title));
        alertDialog.a(getResources().getText(R.string.discard_changes_dialog_content));
        alertDialog.b(android.R.string.yes, (dialog, id) -> {
            SingletonExecutor.execute(() -> ConfigController.getInstance().insert("images_temp", ""));
            forceBackPressed();
        });
        alertDialog.a(android.R.string.no, null);
        alertDialog.c();
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void blockEmulatorEvent(BlockEmulatorEvent event) {
        final n.a_2 alertDialog = new n.a_2(this);
        alertDialog.a(android.R.drawable.ic_dialog_alert);
        alertDialog.a(getResources().getText(R.string.block_device));
        alertDialog.b("OK", (dialog, id) -> finish());
        alertDialog.a(false);
        alertDialog.c();
    }

    /**
     * Returns true when the image count differs, when any current image still needs upload, or
     * when a current image has no saved image with the same img and index. Order counts only
     * through the index. An exception is logged and treated as no change.
     */
    private boolean changedImage() {
        try {
            final List<ImageGallery> listNovo = profileImages.getImages();
            final List<ImageProfile> listOld;

            if (user.getUserDetail().getImages() != null) {
                listOld = user.getUserDetail().getImages();
            } else {
                listOld = new ArrayList<>(0);
            }

            if (listNovo.size() != listOld.size()) {
                return true;
            }

            for (final ImageGallery imgNovo : listNovo) {

                if (imgNovo.isNeedUpload()) {
                    return true;
                }

                boolean contains = false;

                for (final ImageProfile imgOld : listOld) {
                    if (imgOld.getImg().equals(imgNovo.getImg()) && imgOld.getIndex() == imgNovo.getIndex()) {
                        contains = true;
                        break;
                    }
                }

                if (!contains) {
                    return true;
                }

            }

        } catch (Exception e) {
            Log.e("EditProfile", e.getLocalizedMessage(), e);
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        if (changedImage()) {
            confirmDialog();
            return;
        }

        if (user != null && user.getUserDetail() != null && user.getUserConfig() != null) {
            if (user.getUserDetail().getNick() != null) {
                if (!user.getUserDetail().getNick().equals(nome)) {
                    confirmDialog();
                    return;
                }
            }

            if (user.getUserDetail().getAge() != myAge) {
                confirmDialog();
                return;
            }

            if (user.getUserDetail().getLanguageISO() != null) {
                if (!user.getUserDetail().getLanguageISO().equals(language)) {
                    confirmDialog();
                    return;
                }
            }

            if (user.getUserDetail().getGender() != null) {
                if (!user.getUserDetail().getGender().equals(gender)) {
                    confirmDialog();
                    return;
                }
            }

            if (user.getUserConfig().getGenderSearch() != null) {
                if (!user.getUserConfig().getGenderSearch().equals(genderSearch)) {
                    confirmDialog();
                    return;
                }
            }

            if (user.getUserConfig().getAgeFrom() != ageFrom) {
                confirmDialog();
                return;
            }

            if (user.getUserConfig().getAgeTo() != ageTo) {
                confirmDialog();
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        if (id == R.id.action_done) {
            confirmContinueSave();
        } else if (android.R.id.home == id) {
            onBackPressed();
            return true;
        } else if (id == R.id.action_rules) {
            new TermsImageDialog(EditProfileActivity.this).onCreateDialog();
            return true;
        } else if (id == R.id.action_invert) {
            profileImages.invertSelectedImages();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaves without any change detection; used when discarding is confirmed or the screen cannot
     * work.
     */
    public void forceBackPressed() {
        super.onBackPressed();
    }

    /**
     * A fresh clone is passed, so the comparison clone is never modified. finish runs at once,
     * while TaskSave keeps reading this activity's working fields in the background.
     */
    public void confirmContinueSave() {
        saveChanges(user.clone());
        finish();
    }

    @Override
    protected void onResume() {

        try {
            // If the banned/blocked check throws, the error is logged and the screen closes
            // without the change check.
            UserController.getInstance().verifyAppBannedOrBlocked();
        } catch (Exception e) {
            AppUtils.logException(e);
            forceBackPressed();
        }

        super.onResume();
    }
    
    private void saveChanges(User user) {
        Log.d("Edit Profile", "saveChanges");
        // The gallery's image list is captured now, at save time, and runs on the shared thread
        // pool.
        new TaskSave().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new UserSave(user, profileImages.getImages()));
    }

    @SuppressLint("StaticFieldLeak")
    class TaskSave extends AsyncTask<UserSave, Void, Boolean> {
        @Override
        protected Boolean doInBackground(UserSave... params) {

            try {
                final User user = params[0].user;
                final List<ImageGallery> imagesGallery = params[0].imagesGallery;

                // The working fields overwrite the clone passed in, not the clone held in the user
                // field.
                user.getUserDetail().setNick(nome);
                user.getUserDetail().setAge(myAge);
                user.getUserDetail().setGender(gender);
                user.getUserConfig().setGenderSearch(genderSearch);
                user.getUserConfig().setAgeFrom(ageFrom);
                user.getUserConfig().setAgeTo(ageTo);

                // The language code, country, ISO string and display name all come from one
                // locale. The display language uses the chosen locale's own wording, for example
                // "português" for pt_BR.
                if (newLocale != null) {
                    user.getUserDetail().setLanguageCode(newLocale.getLanguage());
                    user.getUserDetail().setCountry(newLocale.getCountry());
                    user.getUserDetail().setLanguageISO(newLocale.toString());
                    user.getUserDetail().setLanguage(newLocale.getDisplayLanguage(newLocale));
                } else {
                    user.getUserDetail().setLanguageCode(Locale.getDefault().getLanguage());
                    user.getUserDetail().setCountry(Locale.getDefault().getCountry());
                    user.getUserDetail().setLanguageISO(Locale.getDefault().toString());
                    user.getUserDetail().setLanguage(Locale.getDefault().getDisplayLanguage());
                }

                // Any running upload is stopped before "images_temp" is rewritten below.
                UploadImageProfileTask.getInstance().stopUpload();

                boolean hasImages = !imagesGallery.isEmpty();
                boolean needUpdateImages = false;

                // If any image needs upload, the whole gallery list is stored as JSON in
                // "images_temp" and the user's image fields keep their cloned values. Otherwise
                // "images_temp" is cleared and the fields are rebuilt.
                if (hasImages) {

                    for (final ImageGallery img : imagesGallery) {
                        if (img.isNeedUpload()) {
                            needUpdateImages = true;
                            break;
                        }
                    }

                    ConfigController.getInstance().insert("images_temp", needUpdateImages ? AppUtils.gson().a(imagesGallery) : "");

                    if (!needUpdateImages) {
                        final List<ImageProfile> images = new ArrayList<>(imagesGallery.size());

                        // Indexes are renumbered from list position, so the saved indexes always
                        // run 0 to n-1 in gallery order.
                        for (int i = 0; i < imagesGallery.size(); i++) {
                            final ImageGallery img = imagesGallery.get(i);
                            images.add(new ImageProfile(img.getImg(), img.getThumb(), img.getMd5(), img.getMd5Path(), img.isNeedEval(), i));
                        }

                        if (!images.isEmpty()) {
                            // The first image becomes the main profile image and supplies the md5,
                            // the thumb and the needEval flag.
                            final ImageProfile imgPrincipal = images.get(0);
                            user.getUserConfig().setImageMd5(imgPrincipal.getMd5());
                            user.getUserDetail().setImgProfile(imgPrincipal.getImg());
                            user.getUserDetail().setImgProfileThumb(imgPrincipal.getThumb());
                            user.getUserDetail().setNeedEval(imgPrincipal.isNeedEval());
                            user.getUserDetail().setImages(images);
                        }
                    }

                } else {
                    // An empty gallery clears every image field and the pending upload record.
                    user.getUserConfig().setImageMd5("");
                    user.getUserDetail().setImgProfile("");
                    user.getUserDetail().setImgProfileThumb("");
                    user.getUserDetail().setNeedEval(false);
                    user.getUserDetail().setImages(new ArrayList<>(0));
                    ConfigController.getInstance().insert("images_temp", "");
                }

                // The user is stored first, then an UpdateMeEvent is issued, and the upload flag
                // is returned.
                UserController.getInstance().update(user);
                e_2.a().a(new UpdateMeEvent());
                return needUpdateImages;
            } catch (Exception e) {
                AppUtils.logException(e);
                // A failure returns null, so no upload starts and onPostExecute shows no saved
                // toast.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result == null) {
                return;
            }
            Toast.makeText(getApplicationContext(), R.string.changes_saved,
                    Toast.LENGTH_SHORT).show();

            // Any non-null result shows the saved toast. Only true, meaning some image needs
            // upload, starts the uploader, which works from the JSON list stored in
            // doInBackground.
            if (result) {
                UploadImageProfileTask.getInstance().doUpload();
            }
        }
    }

    /**
     * Bundles the user clone with the image list captured in saveChanges, so the task receives
     * both as one parameter.
     */
    class UserSave {
        User user;
        List<ImageGallery> imagesGallery;

        UserSave(User user, List<ImageGallery> imagesGallery) {
            this.user = user;
            this.imagesGallery = imagesGallery;
        }
    }


}
