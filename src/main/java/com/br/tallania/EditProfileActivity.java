/*
 * Lets the user edit a copy of the locally stored profile: nick, age, gender, searched gender,
 * searched age range, language and profile picture. onCreate copies the stored values into fields,
 * each dialog overwrites one field and its view, and the picture flow goes from the permission
 * check to the image picker, a square crop, and then the "image_temp" config key. Saving clones
 * the user again and hands it to TaskSave, which writes the fields and picture keys onto it,
 * updates it through UserController, posts UpdateMeEvent and may start an upload. onBackPressed
 * compares the fields and "image_temp" with the stored copy to decide whether to ask before
 * discarding, while EventBus delivers ban and emulator-block events between onCreate and
 * onDestroy.
 */
package com.br.tallania;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.br.tallania.controller.ConfigController;
import com.br.tallania.controller.UserController;
import com.br.tallania.dialog.CallbackDialog;
import com.br.tallania.dialog.ChangeAgeSearchDialog;
import com.br.tallania.dialog.ChangeGenderDialog;
import com.br.tallania.dialog.ChangeGenderSearchDialog;
import com.br.tallania.dialog.ChangeLanguageDialog;
import com.br.tallania.dialog.ChangeMyAgeDialog;
import com.br.tallania.dialog.ChangeNameDialog;
import com.br.tallania.dialog.TermsImageDialog;
import com.br.tallania.entity.User;
import com.br.tallania.events.BannedEvent;
import com.br.tallania.events.BlockEmulatorEvent;
import com.br.tallania.events.UpdateMeEvent;
import com.br.tallania.task.UploadImageProfileTask;
import com.br.tallania.task.UploadImageProfileV2Task;
import com.br.tallania.util.AppUtils;
import com.br.tallania.util.LocaleUtils;
import com.br.tallania.util.MD5;
import com.br.tallania.util.PicassoBigCache;
import com.br.tallania.util.SerialUtils;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.storage.FirebaseStorage;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;
import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.Callback;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class EditProfileActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    private static final int RC_STORAGE_PERMS_UPLOAD = 101;

    /**
     * Clone of the local user made in onCreate; the edits go to separate fields, so this object
     * keeps the stored values that onBackPressed compares against and that confirmContinueSave
     * clones for saving.
     */
    private User user = null;

    /**
     * Locale matched in onCreate or picked in the language dialog; TaskSave derives country, ISO
     * code and display language from it, and falls back to the device default when it is still
     * null.
     */
    private Locale newLocale;

    private TextView txtNick;

    private TextView txtAge;

    private TextView txtAgeRange;

    private TextView txtLanguage;

    private ImageView imageGender;

    private ImageView imageSearchMale, imageSearchFemale;

    private ImageView imageProfile;

    private View rowLanguage;

    private ProgressBar progressBar;

    private FloatingActionButton fab;

    /**
     * Working copies of the editable values: the dialogs change these rather than user, and
     * TaskSave copies them onto the saved user.
     */
    private String nome;

    private long myAge;

    private String gender;

    private String genderSearch;

    private long ageFrom;

    private String language;

    private long ageTo;

    private TextView txtBlocked;

    private View blockEditLayout;

    /**
     * URL or URI currently shown in imageProfile; empty or CLEAN means no picture, which makes
     * permChangeImageProfile skip the clean/change menu and open the picker directly.
     */
    private String imgShow;

    /**
     * Set by a successful crop and cleared on a crop error; when non-null, a new picture is
     * pending, which triggers the discard prompt in onBackPressed and the upload after saving.
     */
    private Uri croppedUri = null;

    /**
     * Marker stored under "image_temp" when the user removes the picture; TaskSave reads it as a
     * request to delete the stored images and blank the picture fields.
     */
    private static final String CLEAN = "clean";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        try {
            // If cloning throws, the exception is logged and user stays null, so the check below
            // also ends the screen.
            user = SerialUtils.cloneObject(UserController.getInstance().getLocalUser());
        } catch (Exception e) {
            Crashlytics.logException(e);
            forceBackPressed();
        }
        // Without detail or config there is nothing to edit; listenMe is asked to reload the user
        // and the screen closes through forceBackPressed, which skips the unsaved-changes checks.
        if (user == null || user.getUserConfig() == null || user.getUserDetail() == null) {
            UserController.getInstance().listenMe();
            forceBackPressed();
            return;
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        rowLanguage = findViewById(R.id.rowLanguage);
        blockEditLayout = findViewById(R.id.blockedLayout);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        txtBlocked = (TextView) findViewById(R.id.textViewBlocked);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        txtNick = (TextView) findViewById(R.id.textViewApelido);
        txtAge = (TextView) findViewById(R.id.textViewAge);
        txtAgeRange = (TextView) findViewById(R.id.textViewAgeRange);
        txtLanguage = (TextView) findViewById(R.id.textViewLanguage);
        imageGender = (ImageView) findViewById(R.id.imageSexo);
        imageSearchMale = (ImageView) findViewById(R.id.imageSearchMale);
        imageSearchFemale = (ImageView) findViewById(R.id.imageSearchFemale);
        imageProfile = (ImageView) findViewById(R.id.imageProfile);
        // Each value is copied into its own field here, and onBackPressed later compares these
        // fields with user to detect edits.
        myAge = user.getUserDetail().getAge();
        ageFrom = user.getUserConfig().getAgeFrom();
        ageTo = user.getUserConfig().getAgeTo();
        nome = user.getUserDetail().getNick();
        gender = user.getUserDetail().getGender();
        genderSearch = user.getUserConfig().getGenderSearch();
        language = user.getUserDetail().getLanguageISO();
        // An empty ISO code falls back to the device locale string, such as "pt_BR", so the locale
        // lookup below can still find a match.
        if (AppUtils.isEmpty(language)) {
            language = Locale.getDefault().toString();
        }
        LinearLayout needEval = (LinearLayout) findViewById(R.id.needEval);
        needEval.setVisibility(user.getUserDetail().isNeedEval() ? View.VISIBLE : View.GONE);
        txtNick.setText(nome);
        txtAge.setText(String.valueOf(myAge));
        String range = String.valueOf(ageFrom) + " - " + String.valueOf(ageTo);
        txtAgeRange.setText(range);
        // A blocked image edit hides the camera button; the check further down may also disable it
        // and show the blocked-until date.
        if (user.getUserConfig().isEditImageBlocked()) {
            fab.setVisibility(View.INVISIBLE);
        }
        // Any gender other than "H", compared without case, shows the female icon.
        if (gender.equalsIgnoreCase("H")) {
            imageGender.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.male));
        } else {
            imageGender.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.female));
        }
        // "H" shows only the male icon, "M" only the female one, and any other value shows both.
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
            // The loop picks the first available Locale whose toString matches language without
            // regard to case, so "en_us" matches en_US; when nothing matches, newLocale stays null
            // and the label keeps its layout text.
            if (LocaleUtils.containsUserLanguage()) {
                rowLanguage.setVisibility(View.VISIBLE);
                for (int i = 0, l = Locale.getAvailableLocales().length; i < l; i++) {
                    if (Locale.getAvailableLocales()[i].toString().equalsIgnoreCase(language)) {
                        newLocale = Locale.getAvailableLocales()[i];
                        txtLanguage.setText(AppUtils.capitalize(Locale.getAvailableLocales()[i].getDisplayName()));
                        break;
                    }
                }
            } else {
                rowLanguage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        loadImageProfile();
        try {
            // The banner appears only when the controller reports the block as still active and
            // the config holds a block time; the date uses the device's default date-time format.
            if (UserController.getInstance().verifyEditImageBlocked()) {
                if (user.getUserConfig().isEditImageBlocked() && user.getUserConfig().getEditImageBlockedTime() != null) {
                    Date dateBlocked = user.getUserConfig().getEditImageBlockedTime();
                    txtBlocked.setText(getResources().getString(R.string.blocked_until, DateFormat.getDateTimeInstance().format(dateBlocked)));
                    blockEditLayout.setVisibility(View.VISIBLE);
                    fab.setEnabled(false);
                }
            }
        } catch (Exception e) {
            Log.e("EdirProfile", e.getMessage(), e);
        }
        // Registered only after the early-return checks; onDestroy unregisters, and ban or
        // emulator events are delivered in between.
        EventBus.getDefault().register(this);
        // The terms dialog shows once, because inserting "terms" makes getConfig non-empty on
        // later visits.
        if (ConfigController.getInstance().getConfig("terms").isEmpty()) {
            new TermsImageDialog(this).onCreateDialog();
            ConfigController.getInstance().insert("terms", "ok");
        }
    }

    /**
     * Runs on the main thread and replaces this screen with the banned screen, dropping any
     * unsaved edits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannedEvent(BannedEvent bannedEvent) {
        Intent intent = new Intent(getApplicationContext(), AppBannedActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Prefers the stored thumbnail and falls back to the pending "image_temp" value. Once the
     * thumbnail shows, the full-size image loads over it, with the thumbnail as its placeholder.
     * The progress bar is hidden on every path, and a URL that fails is invalidated in the Picasso
     * cache so that a later load fetches it again.
     */
    private void loadImageProfile() {
        imgShow = user.getUserDetail().getImgProfileThumb();
        if (AppUtils.isEmpty(imgShow)) {
            imgShow = ConfigController.getInstance().getConfig("image_temp");
        }
        if (!AppUtils.isEmpty(imgShow) && !imgShow.equals(CLEAN)) {
            PicassoBigCache.getInstance().getPicassoBigCache().load(imgShow).fit().placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).into(imageProfile, new Callback() {
                @Override
                public void onSuccess() {
                    // The full-size image loads only when what was shown is the user's own
                    // thumbnail; a picture taken from "image_temp" stops here.
                    if (imgShow.equals(user.getUserDetail().getImgProfileThumb())) {
                        if (!AppUtils.isEmpty(user.getUserDetail().getImgProfile())) {
                            PicassoBigCache.getInstance().getPicassoBigCache().load(user.getUserDetail().getImgProfile()).fit().placeholder(imageProfile.getDrawable()).into(imageProfile, new Callback() {
                                @Override
                                public void onSuccess() {
                                    progressBar.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError() {
                                    progressBar.setVisibility(View.GONE);
                                    PicassoBigCache.getInstance().getPicassoBigCache().invalidate(user.getUserDetail().getImgProfile());
                                }
                            });
                        } else {
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError() {
                    progressBar.setVisibility(View.GONE);
                    PicassoBigCache.getInstance().getPicassoBigCache().invalidate(imgShow);
                }
            });
        } else {
            progressBar.setVisibility(View.GONE);
            PicassoBigCache.getInstance().getPicassoBigCache().load(R.drawable.default_avatar).fit().into(imageProfile);
        }
    }

    /**
     * Offered only when a picture is shown. "clean" records CLEAN in "image_temp" and shows the
     * default avatar; the stored files are deleted only when TaskSave runs. "change" opens the
     * single-image picker, whose result arrives in onActivityResult.
     */
    private void createPopupMenu() {
        PopupMenu popupMenu = new PopupMenu(this, fab);
        popupMenu.getMenuInflater().inflate(R.menu.edit_image_profile, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.action_clean) {
                ConfigController.getInstance().insert("image_temp", CLEAN);
                progressBar.setVisibility(View.GONE);
                PicassoBigCache.getInstance().getPicassoBigCache().load(R.drawable.default_avatar).fit().into(imageProfile);
                // An empty imgShow makes the next tap on the image skip this menu and open the
                // picker directly.
                imgShow = "";
            } else if (menuItem.getItemId() == R.id.action_change) {
                ImagePicker.with(EditProfileActivity.this)
                        .setCameraOnly(false)
                        .setMultipleMode(false)
                        .setFolderMode(true)
                        .setShowCamera(true)
                        .setSavePath(getResources().getString(R.string.app_name))
                        .start();
            }
            return true;
        });
        popupMenu.show();
    }

    /**
     * Clones user again so that the background task changes its own copy; the activity finishes
     * right away without waiting, and TaskSave reports the outcome with a toast.
     */
    public void confirmContinueSave() {
        User userNew = SerialUtils.cloneObject(user);
        saveChanges(userNew);
        finish();
    }

    private void saveChanges(User newUser) {
        Log.d("Edit Profile", "saveChanges");
        // THREAD_POOL_EXECUTOR lets the save run alongside other AsyncTasks instead of queuing
        // behind them on the serial executor.
        new TaskSave().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, newUser);
    }

    /**
     * On yes, "image_temp" is reset to the stored full-size URL, which drops a pending crop or
     * CLEAN marker, and the screen closes without saving; on no, the dialog simply closes.
     */
    private void confirmDialog() {
        new AlertDialog.Builder(EditProfileActivity.this)
                .setCancelable(true)
                .setTitle(getResources().getText(R.string.discard_changes_dialog_title))
                .setMessage(getResources().getText(R.string.discard_changes_dialog_content))
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    ConfigController.getInstance().insert("image_temp", user.getUserDetail().getImgProfile());
                    forceBackPressed();
                })
                .setNegativeButton(android.R.string.no, null).show();
    }

    /**
     * Calls the superclass directly, bypassing the unsaved-changes checks in onBackPressed, for
     * places where the screen must close regardless.
     */
    public void forceBackPressed() {
        super.onBackPressed();
    }

    /**
     * A cropped picture pending in "image_temp" or a CLEAN marker leads to the discard dialog;
     * otherwise the edited fields are compared with user, and the screen closes directly only when
     * nothing differs or user is incomplete.
     */
    @Override
    public void onBackPressed() {
        if (!AppUtils.isEmpty(ConfigController.getInstance().getConfig("image_temp")) && !ConfigController.getInstance().getConfig("image_temp").equals(CLEAN) && croppedUri != null) {
            confirmDialog();
        } else if (AppUtils.isEmpty(ConfigController.getInstance().getConfig("image_temp")) || !ConfigController.getInstance().getConfig("image_temp").equals(CLEAN)) {
            if (user != null && user.getUserDetail() != null && user.getUserConfig() != null) {
                // A string field counts as changed only when the stored value is non-null and
                // differs from the field; numbers are compared directly, so a stored ageFrom of 18
                // against 21 in the field shows the dialog.
                if ((user.getUserDetail().getNick() != null && !user.getUserDetail().getNick().equals(nome)) || (user.getUserDetail().getAge() != myAge) || (user.getUserDetail().getLanguageISO() != null && !user.getUserDetail().getLanguageISO().equals(language)) || (user.getUserDetail().getGender() != null && !user.getUserDetail().getGender().equals(gender)) || (user.getUserConfig().getGenderSearch() != null && !user.getUserConfig().getGenderSearch().equals(genderSearch)) || (user.getUserConfig().getAgeFrom() != ageFrom) || (user.getUserConfig().getAgeTo() != ageTo)) {
                    confirmDialog();
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } else {
            // Reached only when "image_temp" holds CLEAN, meaning the picture was removed but the
            // removal was not saved.
            confirmDialog();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Results with request code 100 and data are read as picker results, and each image under
        // "ImagePickerImages" starts a crop (multiple mode is off, so one is expected). A
        // successful crop goes to handleCrop, and a crop error clears croppedUri and shows the
        // error text. Exceptions are logged instead of crashing.
        try {
            if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
                ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
                for (Image image : images) {
                    beginCrop(new File(image.getPath()));
                }
            } else if (resultCode == RESULT_OK && requestCode == Crop.REQUEST_CROP) {
                handleCrop(data);
            } else if (resultCode == Crop.RESULT_ERROR) {
                croppedUri = null;
                Toast.makeText(this, Crop.getError(data).getMessage(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds a content URI for the picked file, records its MD5 under "image_md5_temp", then
     * starts a square crop that writes to a fixed file in the cache directory.
     */
    private void beginCrop(File imageFile) {
        try {
            // The fixed name means each crop replaces the previous one, so only one pending crop
            // exists at a time.
            File fileCrop = new File(getCacheDir(), "cropped_profile.png");
            if (fileCrop.exists()) {
                //noinspection ResultOfMethodCallIgnored
                fileCrop.delete();
            }
            Uri imageUri = null;
            try {
                // If FileProvider cannot map the picked path, a plain file URI is used instead.
                imageUri = FileProvider.getUriForFile(getApplicationContext(), MyApplication.getAppContext().getPackageName() + ".fileprovider", imageFile);
            } catch (Exception e) {
                imageUri = Uri.fromFile(imageFile);
            }
            // An MD5 failure is only logged, so the crop still starts.
            try {
                //calculate md5
                ConfigController.getInstance().insert("image_md5_temp", MD5.calculateMD5(AppUtils.readBytes(imageUri)));
            } catch (Exception e) {
                Log.e("md5", e.getLocalizedMessage(), e);
            }
            // The output goes through FileProvider so that the crop screen gets a content URI for
            // this app's cache directory.
            Uri uri2 = FileProvider.getUriForFile(getApplicationContext(), MyApplication.getAppContext().getPackageName() + ".fileprovider", fileCrop);
            Crop.of(imageUri, uri2).asSquare().start(EditProfileActivity.this);
        } catch (Exception e) {
            Log.e("EditProfile", e.getMessage(), e);
            Crashlytics.logException(e);
        }
    }

    private void handleCrop(Intent result) {
        try {
            // The cache entry is invalidated first because every crop reuses the same URI, and
            // Picasso would otherwise show the earlier image.
            croppedUri = Crop.getOutput(result);
            PicassoBigCache.getInstance().getPicassoBigCache().invalidate(croppedUri);
            PicassoBigCache.getInstance().getPicassoBigCache().load(croppedUri).fit().into(imageProfile);
            // Storing the URI in "image_temp" marks a pending picture that onBackPressed and
            // TaskSave both read.
            ConfigController.getInstance().insert("image_temp", croppedUri.toString());
            imgShow = croppedUri.toString();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_profile, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Done saves and finishes but then falls through to super and returns its result; home
        // goes through onBackPressed so that the unsaved-changes prompt applies.
        if (id == R.id.action_done) {
            confirmContinueSave();
        } else if (android.R.id.home == id) {
            onBackPressed();
            return true;
        } else if (id == R.id.action_info) {
            new TermsImageDialog(this).onCreateDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests storage and camera permissions; once they are granted, EasyPermissions calls this
     * method again and the else branch runs. With a picture shown, it offers the clean/change
     * menu, and otherwise it opens the picker directly.
     */
    @AfterPermissionGranted(RC_STORAGE_PERMS_UPLOAD)
    private void permChangeImageProfile() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_read_write_storage), RC_STORAGE_PERMS_UPLOAD, perms);
        } else {
            if (!AppUtils.isEmpty(imgShow) && !CLEAN.equals(imgShow)) {
                createPopupMenu();
            } else {
                ImagePicker.with(EditProfileActivity.this)
                        .setCameraOnly(false)
                        .setMultipleMode(false)
                        .setFolderMode(true)
                        .setShowCamera(true)
                        .setSavePath(getResources().getString(R.string.app_name))
                        .start();
            }
        }
    }

    public void openChangeImageProfile(View view) {
        permChangeImageProfile();
    }

    public void openDialogLanguage(View view) {
        // Passes the current ISO string; the callback expects a Locale in values[0] and updates
        // the label, language and newLocale together, so TaskSave saves the chosen locale.
        new ChangeLanguageDialog(this, new Object[]{language}, values -> {
            try {
                Locale selLocale = (Locale) values[0];
                txtLanguage.setText(AppUtils.capitalize(selLocale.getDisplayName()));
                language = selLocale.toString();
                newLocale = selLocale;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }).onCreateDialog();
    }

    public void openDialogNick(View view) {
        // Skipped when nome is null, so the nick dialog never opens without a current value.
        if (nome != null) {
            new ChangeNameDialog(this, new Object[]{nome}, new CallbackDialog() {
                @Override
                public void done(Object[] values) {
                    nome = (String) values[0];
                    txtNick.setText(nome);
                }
            }).onCreateDialog();
        }
    }

    public void openDialogMyAge(View view) {
        new ChangeMyAgeDialog(this, new Object[]{myAge}, new CallbackDialog() {
            @Override
            public void done(Object[] values) {
                // The dialog returns an int, which is widened into the long field.
                myAge = (int) values[0];
                txtAge.setText(String.valueOf(myAge));
            }
        }).onCreateDialog();
    }

    public void openDialogGender(View view) {
        if (gender != null) {
            new ChangeGenderDialog(this, new Object[]{gender}, new CallbackDialog() {
                @Override
                public void done(Object[] values) {
                    gender = (String) values[0];
                    if (gender.equalsIgnoreCase("H")) {
                        imageGender.setImageDrawable(ContextCompat.getDrawable(EditProfileActivity.this, R.drawable.male));
                    } else {
                        imageGender.setImageDrawable(ContextCompat.getDrawable(EditProfileActivity.this, R.drawable.female));
                    }
                }
            }).onCreateDialog();
        }
    }

    public void openDialogAgeSearch(View view) {
        new ChangeAgeSearchDialog(this, new Object[]{ageFrom, ageTo}, new CallbackDialog() {
            @Override
            public void done(Object[] values) {
                // The bounds are put in order, so ageFrom is not above ageTo: values 40 and 25
                // give ageFrom 25 and ageTo 40, shown as "25 - 40".
                ageFrom = (int) values[0];
                ageTo = (int) values[1];
                if ((int) values[0] <= (int) values[1]) {
                    ageFrom = (int) values[0];
                    ageTo = (int) values[1];
                } else {
                    ageFrom = (int) values[1];
                    ageTo = (int) values[0];
                }
                String range = String.valueOf(ageFrom) + " - " + String.valueOf(ageTo);
                txtAgeRange.setText(range);
            }
        }).onCreateDialog();
    }

    public void openDialogGenderSearch(View view) {
        if (genderSearch != null) {
            new ChangeGenderSearchDialog(this, new Object[]{genderSearch}, new CallbackDialog() {
                @Override
                public void done(Object[] values) {
                    // values holds two Booleans: the first selects "H", otherwise the second
                    // selects "M", and if neither is set the value is "O", which shows both icons.
                    if ((Boolean) values[0]) {
                        genderSearch = "H";
                    } else if ((Boolean) values[1]) {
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
                }
            }).onCreateDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration from onCreate so that the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // While the upload task's running flag is set, shows the pending "image_temp" picture; the
        // ban/block check then runs, and the screen closes if that check throws.
        if (UploadImageProfileTask.running && !AppUtils.isEmpty(ConfigController.getInstance().getConfig("image_temp"))) {
            PicassoBigCache.getInstance().getPicassoBigCache().load(ConfigController.getInstance().getConfig("image_temp")).fit().placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).into(imageProfile, new Callback() {
                @Override
                public void onSuccess() {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
        try {
            UserController.getInstance().verifyAppBannedOrBlocked();
        } catch (Exception e) {
            Crashlytics.logException(e);
            forceBackPressed();
        }
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions invoke the @AfterPermissionGranted method for
        // RC_STORAGE_PERMS_UPLOAD.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Empty because the annotated permChangeImageProfile handles the granted case, and a denial
     * simply leaves the picture as it is.
     */
    @Override
    public void onPermissionsGranted(int i, List<String> list) {
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void blockEmulatorEvent(BlockEmulatorEvent blockEmulatorEvent) {
        // The alert cannot be cancelled, and its only button finishes the activity, so the screen
        // cannot be used after this event.
        new AlertDialog.Builder(EditProfileActivity.this).setIcon(android.R.drawable.ic_dialog_alert).setMessage(getResources().getText(R.string.block_device)).setPositiveButton("OK", (dialog, whichButton) -> finish()).setCancelable(false).show();
    }

    /**
     * Reads the activity's edit fields at run time, so edits made after execute would still be
     * saved. It returns false when the picture was cleared and null when the save failed, and
     * either result suppresses the upload.
     */
    class TaskSave extends AsyncTask<User, Void, Boolean> {
        @Override
        protected Boolean doInBackground(User... params) {
            try {
                Boolean save = true;
                User changeUser = params[0];
                // Values are copied onto the clone here, on the background thread.
                changeUser.getUserDetail().setNick(nome);
                changeUser.getUserDetail().setAge(myAge);
                changeUser.getUserDetail().setGender(gender);
                changeUser.getUserConfig().setGenderSearch(genderSearch);
                changeUser.getUserConfig().setAgeFrom(ageFrom);
                changeUser.getUserConfig().setAgeTo(ageTo);
                // Without a chosen locale, the device default is saved, so pt_BR gives country
                // "BR" and ISO code "pt_BR".
                if (newLocale != null) {
                    changeUser.getUserDetail().setCountry(newLocale.getCountry());
                    changeUser.getUserDetail().setLanguageISO(newLocale.toString());
                    changeUser.getUserDetail().setLanguage(newLocale.getDisplayLanguage(newLocale));
                } else {
                    changeUser.getUserDetail().setCountry(Locale.getDefault().getCountry());
                    changeUser.getUserDetail().setLanguageISO(Locale.getDefault().toString());
                    changeUser.getUserDetail().setLanguage(Locale.getDefault().getDisplayLanguage());
                }
                // CLEAN means the picture should be removed. Stored images whose URLs contain
                // "firebase" get a delete request on Firebase Storage that is not awaited, the
                // picture fields and MD5 are blanked, and save becomes false so that no upload
                // follows.
                if (!AppUtils.isEmpty(ConfigController.getInstance().getConfig("image_temp")) && ConfigController.getInstance().getConfig("image_temp").equals(CLEAN)) {
                    if (!AppUtils.isEmpty(changeUser.getUserDetail().getImgProfile()) && changeUser.getUserDetail().getImgProfile().contains("firebase")) {
                        try {
                            FirebaseStorage.getInstance().getReferenceFromUrl(changeUser.getUserDetail().getImgProfile()).delete();
                        } catch (Exception e) {
                            Log.e("Edit profile", e.getMessage(), e);
                        }
                    }
                    if (!AppUtils.isEmpty(changeUser.getUserDetail().getImgProfileThumb()) && changeUser.getUserDetail().getImgProfileThumb().contains("firebase")) {
                        try {
                            FirebaseStorage.getInstance().getReferenceFromUrl(changeUser.getUserDetail().getImgProfileThumb()).delete();
                        } catch (Exception e) {
                            Log.e("Edit profile", e.getMessage(), e);
                        }
                    }
                    ConfigController.getInstance().insert("image_temp", "");
                    changeUser.getUserConfig().setImageMd5("");
                    changeUser.getUserDetail().setImgProfile("");
                    changeUser.getUserDetail().setImgProfileThumb("");
                    changeUser.getUserDetail().setNeedEval(false);
                    save = false;
                } else {
                    // Otherwise the picture URLs come from the "imagem_perfil" keys and the
                    // profile is marked as needing evaluation.
                    changeUser.getUserDetail().setImgProfile(ConfigController.getInstance().getConfig("imagem_perfil"));
                    changeUser.getUserDetail().setImgProfileThumb(ConfigController.getInstance().getConfig("imagem_perfil_thumb"));
                    changeUser.getUserDetail().setNeedEval(true);
                }
                if (croppedUri != null && save) {
                    ConfigController.getInstance().insert("image_temp", croppedUri.toString());
                }
                // The update and UpdateMeEvent both happen before returning, so listeners refresh
                // even after the activity has finished.
                UserController.getInstance().update(changeUser);
                EventBus.getDefault().post(new UpdateMeEvent());
                return save;
            } catch (Exception e) {
                Crashlytics.logException(e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(Boolean save) {
            // Uses the application context because the activity has usually finished by now. The
            // toast is skipped when doInBackground failed and returned null.
            if (save == null) {
                return;
            }
            Toast.makeText(MyApplication.getAppContext(), R.string.changes_saved, Toast.LENGTH_SHORT).show();
            // An upload starts only when a crop exists and the picture was not cleared; a
            // "new_upload_profile" value of "true" selects the V2 upload, and any other value
            // selects UploadImageProfileTask.
            if (croppedUri != null && save) {
                if ("true".equals(ConfigController.getInstance().getConfig("new_upload_profile"))) {
                    UploadImageProfileV2Task.doUpload();
                } else {
                    new UploadImageProfileTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        }
    }

}
