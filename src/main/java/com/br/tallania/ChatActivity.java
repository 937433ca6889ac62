/*
 * Runs the chat screen for one conversation, whose TalkChat arrives serialized in the intent extra
 * "conversa". A background Load task reads the stored messages, splits them with date separators
 * and hands them to a RecyclerView adapter. EventBus subscriptions then keep the list, toolbar
 * title, typing line and presence line current on the main thread. Outgoing text goes through
 * MessageController on a single-thread executor after a spam/captcha check; voice notes come from
 * press-and-hold on the audio button through AudioRecorder; images pass through ImagePicker and
 * SendImageActivity to an upload task. A long press opens a contextual action mode for select-all,
 * copy and delete, and registering with EventBus in onCreate is paired with unregistering in
 * onDestroy.
 */
package com.br.tallania;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.br.tallania.androidaudio.AudioRecorder;
import com.br.tallania.controller.BlockProfileController;
import com.br.tallania.controller.ConfigController;
import com.br.tallania.controller.MessageController;
import com.br.tallania.controller.PresenceController;
import com.br.tallania.controller.ReportProfileController;
import com.br.tallania.controller.TalkController;
import com.br.tallania.controller.TypingController;
import com.br.tallania.controller.UserController;
import com.br.tallania.dialog.BlockProfileDialog;
import com.br.tallania.dialog.DialogProfile;
import com.br.tallania.dialog.ReportProfileDialog;
import com.br.tallania.entity.MessageChat;
import com.br.tallania.entity.MessageLoadMore;
import com.br.tallania.entity.MessageSeparator;
import com.br.tallania.entity.Presence;
import com.br.tallania.entity.TalkChat;
import com.br.tallania.entity.type.MessageType;
import com.br.tallania.entity.type.StatusType;
import com.br.tallania.events.BannedEvent;
import com.br.tallania.events.BlockEmulatorEvent;
import com.br.tallania.events.MessageAddedEvent;
import com.br.tallania.events.MessageDeletedEvent;
import com.br.tallania.events.MessageUpdatedEvent;
import com.br.tallania.events.TalkUpdatedEvent;
import com.br.tallania.events.TypingEvent;
import com.br.tallania.task.UploadImageMessageTask;
import com.br.tallania.task.UploadImageMessageV2Task;
import com.br.tallania.util.AppUtils;
import com.br.tallania.util.NotificationChat;
import com.br.tallania.util.PicassoBigCache;
import com.br.tallania.util.RoundImageTransformation;
import com.br.tallania.util.SerialUtils;
import com.br.tallania.widget.adapter.MessageRecyclerViewAdapter;
import com.br.tallania.widget.ui.ViewProxy;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.safetynet.SafetyNet;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Transformation;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiPopup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as its own RecyclerView item-touch listener, so list touches reach the gesture detector.
 * It is also the ActionMode callback for the selection bar and the EasyPermissions callback for
 * permission results.
 */
public class ChatActivity extends AppCompatActivity implements View.OnClickListener, RecyclerView.OnItemTouchListener, ActionMode.Callback, EasyPermissions.PermissionCallbacks {


    /**
     * Holds the server id of the conversation currently on screen. onCreate sets it and onDestroy
     * resets it to "", so code outside this class can tell which chat is open.
     */
    public static String CHAT_OPENED_ID = "";

    public static final String TAG = "ChatActivity";
    /**
     * True while the contextual selection bar is up. A long press sets it; onDestroyActionMode,
     * both delete-dialog buttons and an emptied selection clear it.
     */
    public static boolean ON_ACTION_MODE = false;
    private static final int RC_STORAGE_PERMS_BACKGROUND = 101;
    private static final int RC_STORAGE_PERMS_UPLOAD = 102;
    private static final int RC_PERMS_MIC = 104;
    private static final int RC_STORAGE_PERMS_UPLOAD_CAMERA = 105;
    private EmojiEditText text;
    ViewGroup rootView;
    private LinearLayout talkNeedEval;
    private TextView recordTimeText;
    private RecyclerView list = null;
    /**
     * The conversation shown here. onUpdatedTalk replaces it with a cloned object when an update
     * for the same profile id arrives, so other code should read it through getTalk() each time
     * rather than keep a reference.
     */
    private TalkChat talk = null;
    /**
     * Comes from the "nova" extra. When it is true, presence is read from the intent and the block
     * check is skipped at start. The first text sent clears it.
     */
    private boolean nova;
    private ImageView chatToolbarImg;
    private TextView chatToolbarTitle;
    private TextView chatToolbarSubTitle;
    private TalkController talkController;
    private MessageController msgController;
    private MessageRecyclerViewAdapter adapter = null;
    private GestureDetectorCompat gestureDetector;
    private ActionMode actionMode;
    private ImageButton btnSend;
    /**
     * The last presence text shown (online, today at, and so on). onTypingEvent puts it back when
     * the other side stops typing.
     */
    private String lastSubTitle = "";
    /**
     * The file of the current or latest voice recording. startRecording sets it; stopRecord either
     * sends its path or deletes it.
     */
    private File mAudioFile;
    /**
     * True while the input is enabled and holds non-blank text. It decides whether the send or the
     * audio button is shown, and the recording touch handler ignores all touches while it is set.
     */
    private boolean typing;
    /**
     * The typing value last acted on, so typing notices and the button swap happen only when
     * typing actually changes.
     */
    private boolean lastTypingStatus;
    private View recordPanel;
    private View slideText;
    /**
     * X position, in parent coordinates, where the cancel-slide began; -1 means no slide is in
     * progress.
     */
    private float startedDraggingX = -1;
    /**
     * How far left the finger may travel before the recording is cancelled. It starts at 80 and is
     * recomputed during a drag, always ending in the range above 0 up to 80.
     */
    private float distCanMove = dp(80);
    /**
     * Set by load() before it starts a Load task; while it is set, further load() calls do
     * nothing.
     */
    private boolean loading = false;
    private Presence presence = null;
    /**
     * One worker thread, so sends, deletes, typing notices and reports run in the order they were
     * submitted. onDestroy shuts it down.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Non-null only while a recording clock is running; startRecord uses it as the guard against
     * starting twice.
     */
    private Timer timerRecord;

    EmojiPopup emojiPopup;
    private ImageButton btnEmoji;
    private ImageButton btnCamera;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception during setup is sent to Crashlytics and the screen is left through
        // onBackPressed.
        try {
            setContentView(R.layout.activity_chat);

            // Registered before any event can matter to this screen; every @Subscribe method here
            // runs on the main thread, and onDestroy unregisters.
            EventBus.getDefault().register(this);

            // The separate drop-shadow view is hidden on API 21 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                findViewById(R.id.dropshadow).setVisibility(View.GONE);
            }


            try {
                // A missing extras bundle or a wrong type throws here; the exception is logged and
                // the screen backs out.
                talk = (TalkChat) getIntent().getExtras().getSerializable("conversa");
            } catch (Exception e) {
                Crashlytics.logException(e);
                onBackPressed();
            }
            // A conversation without a profile id cannot be shown, because block checks, typing,
            // presence and message sending all key on that id.
            if (getTalk() == null || AppUtils.isEmpty(getTalk().getIdProfile())) {
                onBackPressed();
            }

            // Publishes the open chat through the static field, which onDestroy clears again.
            CHAT_OPENED_ID = getTalk().getIdServer();
            setNova(getIntent().getExtras().getBoolean("nova", false));
            talkController = TalkController.getInstance();
            msgController = MessageController.getInstance();

            setSupportActionBar((Toolbar) findViewById(R.id.topToolbar));
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            talkNeedEval = (LinearLayout) findViewById(R.id.talkNeedEval);
            btnEmoji = (ImageButton)findViewById(R.id.emoji_btn);
            btnEmoji.setOnClickListener((view) -> {
                showHideEmoticons();
            });

            btnCamera = (ImageButton)findViewById(R.id.input_cam);
            btnCamera.setOnClickListener((camera)->{
                openMenuUploadCamera();
            });

            // The adapter starts with an empty list; Load fills it later, and the event handlers
            // change it in place.
            adapter = new MessageRecyclerViewAdapter(new ArrayList<MessageChat>(), getTalk(), this);

            setList((RecyclerView) findViewById(R.id.list));

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            // Stacking from the end keeps the newest messages at the bottom and anchors a short
            // list to the bottom edge.
            layoutManager.setStackFromEnd(true);
            getList().setLayoutManager(layoutManager);
            getList().setHasFixedSize(false);
            getList().setAdapter(adapter);
            // Item touches pass through onInterceptTouchEvent, which feeds the gesture detector
            // for taps and long presses.
            getList().addOnItemTouchListener(this);


            gestureDetector = new GestureDetectorCompat(this, new RecyclerViewDemoOnGestureListener());

            setChatToolbarSubTitle((TextView) findViewById(R.id.topToolbarSubTitle));
            setChatToolbarTitle((TextView) findViewById(R.id.topToolbarTitle));
            setChatToolbarImg((ImageView) findViewById(R.id.topToolbarImg));

            text = (EmojiEditText) findViewById(R.id.txtMsg);

            getChatToolbarTitle().setText(getTalk().getNick());
            // The watcher decides typing on every edit, swaps send and audio buttons and sends
            // typing notices.
            text.addTextChangedListener(textFieldChange);
            text.setOnClickListener(v -> scrollMyListViewToBottomSmooth());
            LinearLayout layout = (LinearLayout) findViewById(R.id.topToolbarClick);
            layout.setOnClickListener(v -> openProfileInfo());

            recordPanel = findViewById(R.id.record_panel);
            recordTimeText = (TextView) findViewById(R.id.recording_time_text);
            slideText = findViewById(R.id.slideText);

            TextView textView = (TextView) findViewById(R.id.slideToCancelTextView);
            CharSequence cancelString = getResources().getText(R.string.slide_to_cancel);
            textView.setText(cancelString);

            btnSend = (ImageButton) findViewById(R.id.btnSend);
            btnSend.setOnClickListener(btnSendListener);
            ImageButton backIcon = (ImageButton) findViewById(R.id.backButton);
            backIcon.setOnClickListener(v -> onBackPressed());

            btnAudioSend = (ImageButton) findViewById(R.id.btnAudioSend);
            // The audio button is driven by raw touch events, because recording lasts as long as
            // the finger is down.
            btnAudioSend.setOnTouchListener(touchListener);

            updateTalkDetail();


            rootView = (ViewGroup) findViewById(R.id.main_activity_root_view);
            // The emoji popup needs both the root view and the input field, so it is built after
            // both are found. Its listeners show a keyboard icon while it is open and the emoji
            // icon once it closes.
            emojiPopup = EmojiPopup.Builder.fromRootView(rootView)
                    .setOnEmojiPopupShownListener(() -> {
                        btnEmoji.setImageResource(R.drawable.ic_keyboard_black_24dp);
                    })
                    .setOnEmojiPopupDismissListener(() -> {
                        btnEmoji.setImageResource(R.drawable.ic_mood_black_24dp);
                    })
                    .build(text);


            // The adapter was just created with an empty list, so this always starts a Load on
            // first creation.
            if (getAdapter().getMessages() == null || getAdapter().getMessages().isEmpty()) {
                load();
            }
            drawBackground();

            // An existing chat checks the block state, which also sets up the input field. A new
            // chat takes its initial Presence from the "presence" extra instead.
            if (!isNova()) {
                checkTalkStatus();
            } else {
                presence = (Presence) getIntent().getExtras().getSerializable("presence");
                updatePresence();
            }

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // An image shared into the app through EXTRA_STREAM goes straight to
                // SendImageActivity, as if it had been picked.
                if (extras.containsKey(Intent.EXTRA_STREAM)) {
                    Uri imageUri = (Uri) extras.get(Intent.EXTRA_STREAM);
                    openCrop(imageUri);
                }
            }

            // Opens BeforeTalkActivity unless the "first_talk" setting is exactly "false"; a
            // missing setting also opens it.
            if (!"false".equals(ConfigController.getInstance().getConfig("first_talk"))) {
                Intent intent = new Intent(this, BeforeTalkActivity.class);
                startActivity(intent);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
            onBackPressed();
        }


    }

    /**
     * Does nothing for a blocked profile. Otherwise it opens or closes the emoji popup, scrolls to
     * the newest message and returns focus to the input.
     */
    private void showHideEmoticons() {
        if (!BlockProfileController.getInstance().verifyBlocked(getTalk().getIdProfile())) {
            if (!emojiPopup.isShowing()) {
                emojiPopup.toggle();
            } else {
                emojiPopup.dismiss();
            }
            scrollMyListViewToBottomSmooth();
            text.requestFocus();
        }
    }

    /**
     * A ban opens the banned screen and closes this chat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannedEvent(BannedEvent evt) {
        startActivity(new Intent(getApplicationContext(), AppBannedActivity.class));
        finish();
    }


    /**
     * Returns true when a captcha challenge has been started, and callers then send nothing. That
     * happens when "verify_spam" is not "false" and "show_captcha" is "true". The challenge runs
     * asynchronously while this returns true at once. A non-empty token writes "show_captcha" =
     * "false", so the next call returns false and the message can go out. Any exception here,
     * including a missing "show_captcha" value, is logged and gives false.
     */
    private boolean verifySpam() {
        try {
            if (!"false".equals(ConfigController.getInstance().getConfig("verify_spam")) && ConfigController.getInstance().getConfig("show_captcha").equals("true")) {


                SafetyNet.getClient(this).verifyWithRecaptcha(getResources().getString(R.string.captcha_key))
                        .addOnSuccessListener(this,
                                response -> {
                                    // Indicates communication with reCAPTCHA service was
                                    // successful.
                                    String userResponseToken = response.getTokenResult();
                                    if (!userResponseToken.isEmpty()) {
                                        ConfigController.getInstance().insert("show_captcha", "false");
                                    }
                                })
                        .addOnFailureListener(this, e -> {
                            Crashlytics.logException(e);
                            if (e instanceof ApiException) {
                                ApiException apiException = (ApiException) e;
                                Log.d(TAG, "Error message: " +
                                        CommonStatusCodes.getStatusCodeString(apiException.getStatusCode()));
                            } else {
                                Log.d(TAG, "Unknown type of error: " + e.getMessage());
                            }
                        });

                return true;
            }

        } catch (Exception e) {
            Log.e(TAG, "error check spam", e);
        }
        return false;
    }

    /**
     * Runs again when permission request 103 is granted, so media rows can redraw with storage
     * access.
     */
    @AfterPermissionGranted(103)
    public void refresh() {
        adapter.notifyDataSetChanged();
    }


    private ImageButton btnAudioSend;


    // Hold the audio button to record; slide left to cancel the recording.
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        // LAST_EXECUTE records whether the last action was a start or a stop, so repeated DOWN, UP
        // or MOVE events cannot start or stop a recording twice in a row.
        private static final int EXECUTE_STOP = 2;

        private static final int EXECUTE_START = 1;
        private int LAST_EXECUTE = -1;

        @Override
        public boolean onTouch(View view, android.view.MotionEvent motionEvent) {
            // While text is being typed the send button is showing, so touches here are ignored,
            // though still consumed by returning true.
            if (!ChatActivity.this.typing) {
                if (motionEvent.getAction() == android.view.MotionEvent.ACTION_DOWN) {

                    final android.widget.FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams) ChatActivity.this.slideText.getLayoutParams();
                    // Puts the slide-to-cancel hint back at its rest margin of 30 and full opacity
                    // at the start of every press.
                    layoutParams.leftMargin = dp(30);
                    ChatActivity.this.slideText.setLayoutParams(layoutParams);
                    ViewProxy.setAlpha(ChatActivity.this.slideText, 1);
                    ChatActivity.this.startedDraggingX = -1;
                    if (LAST_EXECUTE != EXECUTE_START) {
                        LAST_EXECUTE = EXECUTE_START;
                        startRecord();
                    }
                    // Keeps parent views from stealing the gesture, so the finger can slide across
                    // the panel without the press being cancelled.
                    btnAudioSend.getParent().requestDisallowInterceptTouchEvent(true);
                    ChatActivity.this.recordPanel.setVisibility(View.VISIBLE);
                    text.setVisibility(View.GONE);
                    btnEmoji.setVisibility(View.GONE);
                    btnCamera.setVisibility(View.GONE);

                } else if (motionEvent.getAction() == android.view.MotionEvent.ACTION_CANCEL || motionEvent.getAction() == android.view.MotionEvent.ACTION_UP) {
                    startedDraggingX = -1;
                    if (LAST_EXECUTE != EXECUTE_STOP) {
                        LAST_EXECUTE = EXECUTE_STOP;
                        stopRecord(false);
                    }
                } else if (motionEvent.getAction() == android.view.MotionEvent.ACTION_MOVE) {
                    // getX is relative to the button, so moving more than distCanMove left of the
                    // button's left edge cancels and discards the recording.
                    float x = motionEvent.getX();
                    if (x < -distCanMove) {
                        if (LAST_EXECUTE != EXECUTE_STOP) {
                            LAST_EXECUTE = EXECUTE_STOP;
                            stopRecord(true);
                        }
                    }
                    // Adds the button's own x position to turn the touch into parent coordinates,
                    // which is the space the hint position is measured in.
                    x = x + ViewProxy.getX(btnAudioSend);
                    android.widget.FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) ChatActivity.this.slideText.getLayoutParams();
                    if (startedDraggingX != -1) {
                        // The hint follows the finger and fades with distance. With
                        // startedDraggingX 300 and x 260, dist is -40, so the margin is 30 - 40 =
                        // -10 and alpha is 1 - 40/80 = 0.5, clamped to 0..1.
                        float dist = (x - startedDraggingX);
                        params.leftMargin = dp(30) + (int) dist;
                        ChatActivity.this.slideText.setLayoutParams(params);
                        float alpha = 1.0f + dist / distCanMove;
                        if (alpha > 1) {
                            alpha = 1;
                        } else if (alpha < 0) {
                            alpha = 0;
                        }
                        ViewProxy.setAlpha(ChatActivity.this.slideText, alpha);
                    }
                    // The slide starts only when the finger reaches the hint's right edge plus 30.
                    // distCanMove is then half of (panel width - hint width - 48), capped at 80. A
                    // panel of 400 and a hint of 200 give (400 - 200 - 48) / 2 = 76; a result of
                    // zero or less falls back to 80.
                    if (x <= ViewProxy.getX(ChatActivity.this.slideText) + ChatActivity.this.slideText.getWidth() + dp(30)) {
                        if (startedDraggingX == -1) {
                            startedDraggingX = x;
                            distCanMove = (ChatActivity.this.recordPanel.getMeasuredWidth() - ChatActivity.this.slideText.getMeasuredWidth() - dp(48)) / 2.0f;
                            if (distCanMove <= 0) {
                                distCanMove = dp(80);
                            } else if (distCanMove > dp(80)) {
                                distCanMove = dp(80);
                            }
                        }
                    }
                    // If the finger moves back right past the rest position, the hint snaps back,
                    // turns opaque again and the slide restarts.
                    if (params.leftMargin > dp(30)) {
                        params.leftMargin = dp(30);
                        ChatActivity.this.slideText.setLayoutParams(params);
                        ViewProxy.setAlpha(ChatActivity.this.slideText, 1);
                        startedDraggingX = -1;
                    }
                }

                // Passes the event on to the button itself so its pressed state still draws.
                view.onTouchEvent(motionEvent);
            }
            return true;
        }

    };


    /**
     * Taps and long presses on list rows. A single tap changes the selection only while the action
     * bar is open; a long press opens the bar and selects the row pressed.
     */
    private class RecyclerViewDemoOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            View view = list.findChildViewUnder(e.getX(), e.getY());
            int idx = list.getChildAdapterPosition(view);
            if (actionMode != null) {
                myToggleSelection(idx);
                return true;
            } else
                return super.onSingleTapConfirmed(e);

        }

        @Override
        public void onLongPress(MotionEvent e) {
            View view = list.findChildViewUnder(e.getX(), e.getY());


            // A second long press while selecting is ignored, so only one action mode exists at a
            // time.
            if (actionMode != null) {
                return;
            }
            // Start the contextual action bar with this activity as callback
            actionMode = startSupportActionMode(ChatActivity.this);
            ON_ACTION_MODE = true;
            int idx = list.getChildAdapterPosition(view);
            myToggleSelection(idx);
            super.onLongPress(e);
        }
    }

    /**
     * Records only when microphone and storage permissions are all held; otherwise it asks for
     * them under RC_PERMS_MIC and records nothing. The file goes in an "audios" folder under the
     * app's external files directory, or under internal files when that is unavailable. A nanoTime
     * name keeps successive recordings apart. Any exception is sent to Crashlytics.
     */
    private void startRecording() {
        try {
            String[] perms = {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {

                File downloadDir = MyApplication.getAppContext().getExternalFilesDir(null);
                File dir;
                if (downloadDir != null && downloadDir.exists()) {
                    dir = new File(downloadDir, "audios");
                } else {
                    // Fall back to internal storage if external storage isn't available
                    dir = new File(MyApplication.getAppContext().getFilesDir(), "audios");
                }
                dir.mkdirs();
                AudioRecorder rec = AudioRecorder.getInstance();
                mAudioFile = new File(dir, System.nanoTime() + ".file.m4a");
                rec.prepareRecord(MediaRecorder.AudioSource.MIC, MediaRecorder.OutputFormat.THREE_GPP, MediaRecorder.AudioEncoder.AAC, mAudioFile);
                rec.startRecord();
                Log.d(TAG, "gravando");
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.permission_read_write_storage),
                        RC_PERMS_MIC, perms);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * The timerRecord null check makes this a no-op while a recording is running. The timer fires
     * at once and then every 100 ms to refresh the clock, and the phone vibrates to mark the
     * start.
     */
    private void startRecord() {
        try {
            if (timerRecord == null) {
                startRecording();
                timerRecord = new Timer();
                MyTimerTask timerTask = new MyTimerTask();
                timerRecord.schedule(timerTask, 0, 100);
                vibrate();
            }
        } catch (Exception e) {
            Log.e(TAG, "startRecord", e);
        }
    }

    /**
     * Reads the elapsed whole seconds before stopping and returns them. It also cancels and clears
     * the timer, so the next startRecord is allowed. onPause and onBackPressed call it too, so
     * leaving the screen stops recording.
     */
    private int stopRecording() {
        int seconds = AudioRecorder.getInstance().progress();
        try {

            AudioRecorder.getInstance().stopRecord();
            if (timerRecord != null) {
                timerRecord.cancel();
                timerRecord = null;
            }

        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
        return seconds;
    }


    /**
     * Always shows the input, emoji and camera views again. The rest runs only while the record
     * panel is visible: a recording of at least one second that was not cancelled is sent;
     * otherwise the file is deleted. The panel is then hidden, and the clock is reset with a
     * vibration unless it already read 00:00.
     */
    private void stopRecord(final boolean cancel) {
        try {
            int seconds = stopRecording();
            text.setVisibility(View.VISIBLE);
            btnEmoji.setVisibility(View.VISIBLE);
            btnCamera.setVisibility(View.VISIBLE);
            if (recordPanel.getVisibility() == View.VISIBLE) {
                if (!cancel) {
                    if (seconds > 0) {
                        try {
                            executor.execute(() -> {
                                try {
                                    // Builds the audio message on the executor thread with its
                                    // local file path and a duration in milliseconds: 7 seconds
                                    // becomes 7000. MessageController.sendAudio then handles
                                    // storing and sending.
                                    MessageChat msg = new MessageChat(AppUtils.getDateFromSeconds(seconds * 1000), true);
                                    msg.setUrl(mAudioFile.getPath());
                                    msg.setDateSent(new Date());
                                    msg.setType(MessageType.AUDIO);
                                    msg.setSeconds(seconds * 1000);
                                    msg.setFailed(false);
                                    msg.setProgress(0L);
                                    msg.setStarted(false);
                                    msg.setIdProfile(getTalk().getIdProfile());
                                    MessageController.getInstance().sendAudio(msg, getTalk());
                                } catch (Exception e) {
                                    Log.e(TAG, e.getLocalizedMessage(), e);
                                    Crashlytics.logException(e);
                                }
                            });
                        } catch (Exception e) {
                            Log.e(TAG, e.getLocalizedMessage(), e);
                        }
                    } else if (mAudioFile != null) {
                        mAudioFile.delete();
                    }
                } else if (mAudioFile != null) {
                    mAudioFile.delete();
                }
                recordPanel.setVisibility(View.GONE);
                // A clock still at 00:00 means it never advanced, so there is no reset and no
                // second vibration.
                if (recordTimeText.getText().toString().equals("00:00")) {
                    return;
                }
                recordTimeText.setText("00:00");
                vibrate();
                return;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            Crashlytics.logException(e);
        }
    }

    /**
     * A 200 ms buzz marks the start and end of a recording; a failure to get or use the vibrator
     * is only logged.
     */
    private void vibrate() {
        try {
            final Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(200);
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }


    /**
     * Runs on the Timer's thread and posts to the UI thread, since views may only be changed
     * there. Progress in seconds times 1000 is formatted as mm:ss in UTC so no time-zone offset
     * shifts it: 75 seconds shows as 01:15.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {

            ChatActivity.this.runOnUiThread(() ->
            {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    if (recordTimeText != null)
                        recordTimeText.setText(sdf.format(new Date(AudioRecorder.getInstance().progress() * 1000)));
                } catch (Exception e) {
                    Log.e(TAG, e.getLocalizedMessage(), e);
                }
            });
        }
    }

    /**
     * Multiplies by 1 and rounds up, so dp(80) is 80 and dp(30.2) is 31; callers use the result
     * directly as a pixel count.
     */
    public static int dp(float value) {
        return (int) Math.ceil(1 * value);
    }


    /**
     * Writes nothing to the bundle and skips the superclass call, with the lint check for that
     * suppressed.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
    }


    /**
     * Toggles the row at idx when it is above zero and the list is non-empty. Date separators and
     * load-more rows are never selected. When the selected count drops to zero, the action bar is
     * closed and the selection cleared. Any exception from the lookup is sent to Crashlytics.
     */
    private void myToggleSelection(int idx) {
        try {
            if (idx > 0 && adapter.getMessages().size() > 0 && adapter.getMessages().size() >= idx) {
                MessageChat msg = adapter.getMessages().get(idx);
                if (!(msg instanceof MessageSeparator) && !(msg instanceof MessageLoadMore)) {
                    adapter.toggleSelection(idx);
                    actionMode.setTitle(String.valueOf(adapter.getSelectedItemCount()));
                }
                if(adapter.getSelectedItemCount()==0){
                    actionMode.finish();
                    actionMode =null;
                    ON_ACTION_MODE = false;
                    adapter.clearSelections();
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Fills the selection bar with the chat_action menu (select all, copy, delete).
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.chat_action, menu);
        return true;
    }

    /**
     * Returns false because the menu never changes after creation.
     */
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    /**
     * Select all goes through every position and toggles only unselected ones, so rows already
     * chosen stay chosen. Copy joins the selected TEXT messages as "[nick] : message" lines
     * separated by CRLF, using the user's own nick for their messages and the partner's otherwise.
     * Delete asks first and then removes the messages. Every branch returns true.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        try {
            if (item.getItemId() == R.id.select_all) {
                if (adapter.getItemCount() > 0) {
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if (!adapter.getSelectedIds().get(i, false)) {
                            myToggleSelection(i);
                        }
                    }
                }
                // The title shows the selected count after the loop, since myToggleSelection skips
                // separator rows.
                mode.setTitle(String.valueOf(adapter.getSelectedItemCount()));
            } else if (item.getItemId() == R.id.copy) {
                List<Integer> items = adapter.getSelectedItems();
                if (items.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < items.size(); i++) {
                        MessageChat line = adapter.getMessages().get(items.get(i));
                        if (line.getType().equals(MessageType.TEXT)) {
                            if (line.isMine()) {
                                builder.append("[").append(UserController.getInstance().getUser().getUserDetail().getNick()).append("] : ").append(line.getMessage());
                            } else {
                                builder.append("[").append(getTalk().getNick()).append("] : ").append(line.getMessage());

                            }
                            if (i < items.size() - 1) {
                                builder.append("\r\n");
                            }
                        }
                    }
                    ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", builder.toString());
                    clipboard.setPrimaryClip(clip);
                    // The toast count is every selected row, including non-text rows that were not
                    // copied; two texts and one image report 3.
                    Toast.makeText(getApplicationContext(), items.size() + " " + getResources().getText(R.string.copied), Toast.LENGTH_SHORT).show();
                }
                mode.finish();
                return true;
            } else if (item.getItemId() == R.id.delete) {

                new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setMessage(R.string.delete_selected_messages).setPositiveButton(R.string.yes, (dialog, which) -> {

                    // The MessageChat objects are collected before any removal, because removing
                    // rows shifts the positions the selection refers to.
                    List<Integer> items = adapter.getSelectedItems();
                    MessageChat[] msgs = new MessageChat[items.size()];
                    for (int i = (items.size() - 1); i >= 0; i--) {
                        msgs[i] = getAdapter().getMessages().get(items.get(i));
                    }

                    // The stored delete runs on the executor, while removeMessage updates the list
                    // at once on this thread.
                    executor.execute(() -> {
                        MessageController.getInstance().delete(msgs);
                    });
                    for (MessageChat msg : msgs) {
                        removeMessage(msg);
                    }
                    ON_ACTION_MODE = false;
                    if (actionMode != null) {
                        actionMode.finish();
                    }

                }).setNegativeButton(R.string.no, (dialog, which) -> {
                    ON_ACTION_MODE = false;

                    if (actionMode != null) {
                        actionMode.finish();
                    }

                }).show();

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return true;

    }

    /**
     * Called however the bar closes (the back button, finish, or an empty selection), so the flag,
     * the field and the adapter selection are all reset here.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        ON_ACTION_MODE = false;
        this.actionMode = null;
        adapter.clearSelections();
    }


    /**
     * Feeds every touch to the gesture detector and returns false, so the list still scrolls and
     * rows still receive their own touches.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        this.gestureDetector.onTouchEvent(motionEvent);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }


    /**
     * When storage permission is missing and at least one message is not TEXT, it asks under code
     * 103 (refresh runs once granted) and returns false. A list of only text, a null list or held
     * permissions give true.
     */
    private boolean verifyPermissions() {
        List<MessageChat> items = adapter.getMessages();
        if (items != null && !EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            for (MessageChat item : items) {
                if (!item.getType().equals(MessageType.TEXT)) {
                    EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_read_write_storage), 103,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Starts Load on the shared thread pool unless a load is already marked as running.
     */
    private void load() {
        if (!loading) {
            loading = true;
            new Load().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }


    /**
     * A blocked-device event shows a dialog that cannot be dismissed, and its only button closes
     * the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void blockEmulatorEvent(BlockEmulatorEvent blockEmulatorEvent){
        new AlertDialog.Builder(ChatActivity.this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage(getResources().getText(R.string.block_device))
                .setPositiveButton("OK", (dialog, which) -> {
                    finish();
                })
                .setCancelable(false).show();
    }

    /**
     * Accepts updates only when both profile ids are non-empty and equal. It stores the result of
     * cloneObject as the new talk and redraws the toolbar; failures go to Crashlytics.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatedTalk(TalkUpdatedEvent updatedTalk) {
        Log.d(TAG, "onUpdatedTalk");
        try {
            TalkChat talkChat = updatedTalk.getTalkChat();
            if (talkChat != null && !AppUtils.isEmpty(talkChat.getIdProfile()) && !AppUtils.isEmpty(getTalk().getIdProfile()) && talkChat.getIdProfile().equals(getTalk().getIdProfile())) {
                setTalk(SerialUtils.cloneObject(talkChat));
                updateTalkDetail();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Matches the message's talk id against talk.generateUid(). A message whose server id equals
     * that of the last row is skipped as a duplicate. If that comparison throws, for example on a
     * null id, the message is added anyway. After each add the whole list is re-split by date,
     * redrawn and scrolled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddedMessage(MessageAddedEvent addedMessage) {
        Log.d(TAG, "onAddedMessage");
        try {
            MessageChat msg = addedMessage.getMsg();
            if (msg.getIdTalk().equals(getTalk().generateUid())) {
                if (getAdapter().getMessages().size() <= 0) {
                    getAdapter().getMessages().add(msg);
                    getAdapter().setMessages(AppUtils.divideMessageByDate(getAdapter().getMessages(), false));
                    getAdapter().notifyDataSetChanged();
                    scrollMyListViewToBottomSmooth();
                } else {
                    try {
                        if (!getAdapter().getMessages().get((getAdapter().getMessages().size() - 1)).getIdServer().equals(msg.getIdServer())) {
                            getAdapter().getMessages().add(msg);
                            getAdapter().setMessages(AppUtils.divideMessageByDate(getAdapter().getMessages(), false));
                            getAdapter().notifyDataSetChanged();
                            scrollMyListViewToBottomSmooth();
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage(), e);
                        getAdapter().getMessages().add(msg);
                        getAdapter().setMessages(AppUtils.divideMessageByDate(getAdapter().getMessages(), false));
                        getAdapter().notifyDataSetChanged();
                        scrollMyListViewToBottomSmooth();
                    }
                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Searches from the newest row down, since updates usually concern recent messages. A row
     * matches on an equal non-empty server id or an equal non-zero local id. For the user's own
     * message only the status is copied onto the existing row; for the other side's message the
     * row is replaced. Only the first match from the bottom changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatedMessage(MessageUpdatedEvent updatedMessage) {
        Log.d(TAG, "onUpdatedMessage");
        try {
            MessageChat msg = updatedMessage.getMsg();

            if (!AppUtils.isEmpty(msg.getIdTalk()) && !AppUtils.isEmpty(getTalk().getIdServer()) && msg.getIdTalk().equals(getTalk().getIdServer())) {

                for (int idx = (getAdapter().getMessages().size() - 1); idx >= 0; idx--) {

                    MessageChat item = getAdapter().getMessages().get(idx);
                    if ((!AppUtils.isEmpty(item.getIdServer()) && !AppUtils.isEmpty(msg.getIdServer()) && item.getIdServer().equals(msg.getIdServer())) || (item.getId() != 0 && item.getId() == msg.getId())) {
                        if (item.isMine()) {
                            item.setStatus(msg.getStatus());
                        } else {
                            getAdapter().getMessages().set(idx, msg);
                        }
                        getAdapter().notifyItemChanged(idx);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Deletions arriving from elsewhere follow the same path as local deletes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletedMessage(MessageDeletedEvent messageDeletedEvent) {
        Log.d(TAG, "onDeletedMessage");
        MessageChat msg = messageDeletedEvent.getMsg();
        removeMessage(msg);
    }

    /**
     * Reacts only to typing from this chat's partner. When typing starts the subtitle shows the
     * typing text. When it stops, the last presence text comes back, or the subtitle is hidden if
     * there is none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTypingEvent(TypingEvent evt) {
        Log.d(TAG, "onTypingEvent");
        if (evt.getIdFrom().equals(getTalk().getIdProfile())) {
            if (evt.isTyping()) {
                getChatToolbarSubTitle().setText(getResources().getText(R.string.typing));
                getChatToolbarSubTitle().setVisibility(View.VISIBLE);
            } else {
                if (getLastSubTitle().equals("")) {
                    getChatToolbarSubTitle().setText("");
                    getChatToolbarSubTitle().setVisibility(View.GONE);
                } else {
                    getChatToolbarSubTitle().setText(getLastSubTitle());
                    getChatToolbarSubTitle().setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Presence updates for this profile are stored and shown; updates for any other id end that
     * subscription, so this screen stops receiving them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPresence(Presence presence) {
        Log.d(TAG, "onPresence");
        try {

            if (presence.getId().equalsIgnoreCase(getTalk().getIdProfile())) {
                this.presence = presence;
                updatePresence();
            } else {
                PresenceController.getInstance().unsubscribePresence(presence.getId());
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Acts only when the message belongs to this chat's server id. It removes the first row
     * matching by server id (ignoring case) or by an equal non-zero local id, re-splits the list
     * by date and posts the redraw to the UI thread, so it may be called off the main thread.
     */
    public void removeMessage(MessageChat m) {
        try {
            if (m.getIdTalk().equals(getTalk().getIdServer())) {

                MessageChat msg = null;
                for (MessageChat item : getAdapter().getMessages()) {
                    if ((item.getIdServer() != null && m.getIdServer() != null && item.getIdServer().equalsIgnoreCase(m.getIdServer())) || (item.getId() != 0 && item.getId() == m.getId())) {
                        msg = item;
                        break;
                    }
                }
                if (msg != null) {
                    getAdapter().getMessages().remove(msg);
                    getAdapter().setMessages(AppUtils.divideMessageByDate(getAdapter().getMessages(), false));
                    runOnUiThread(() -> getAdapter().notifyDataSetChanged());
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Online stores the online text as lastSubTitle and shows it unless the typing text is
     * currently showing. Offline with a last-seen date shows "today at" plus the time for a
     * difference of 0 days, "yesterday at" for 1, and otherwise the day count, such as 5 for five
     * days. Offline with no date leaves the subtitle unchanged.
     */
    private void updatePresence() {
        runOnUiThread(() -> {
            if (this.presence != null) {
                if (this.presence.isOnline()) {
                    setLastSubTitle(getResources().getText(R.string.online).toString());
                    if (!getChatToolbarSubTitle().getText().equals(getResources().getText(R.string.typing))) {
                        getChatToolbarSubTitle().setText(getResources().getText(R.string.online));
                        getChatToolbarSubTitle().setVisibility(View.VISIBLE);
                    }
                } else {
                    if (this.presence.getLast() != null) {
                        int diff = AppUtils.diffDays(new Date(), this.presence.getLast());
                        String text;
                        if (diff == 0) {
                            text = getResources().getString(R.string.today_at) + " " + DateFormat.getTimeFormat(MyApplication.getAppContext()).format(this.presence.getLast());
                        } else if (diff == 1) {

                            text = getResources().getString(R.string.yesterday_at) + " " + DateFormat.getTimeFormat(MyApplication.getAppContext()).format(this.presence.getLast());
                        } else {
                            text = getResources().getString(R.string.offline_x_days, diff);
                        }
                        setLastSubTitle(text);
                        getChatToolbarSubTitle().setText(text);
                        getChatToolbarSubTitle().setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }


    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }


    /**
     * Waits 100 ms so a data change can be laid out first, then scrolls toward the position equal
     * to the message count.
     */
    public void scrollMyListViewToBottomSmooth() {
        getList().postDelayed(() -> getList().smoothScrollToPosition(getAdapter().getMessages().size()), 100);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.chat, menu);
        return true;
    }

    /**
     * A blocked profile hides upload and swaps block for unblock. Each favorite add/remove pair is
     * shown according to the talk's favorite flag, and each is null-checked so either item may be
     * missing from the inflated menu. On an exception the menu is still shown as is.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        try {
            boolean isBlock = BlockProfileController.getInstance().verifyBlocked(getTalk().getIdProfile());
            if (isBlock) {
                MenuItem uploadItem = menu.findItem(R.id.action_upload);
                uploadItem.setVisible(false);
            }
            MenuItem iFavoriteItem = menu.findItem(R.id.action_add_favorite);
            if (iFavoriteItem != null)
                iFavoriteItem.setVisible(!getTalk().isFavorite());

            MenuItem iFavoriteItem2 = menu.findItem(R.id.action_add_favorite2);
            if (iFavoriteItem2 != null)
                iFavoriteItem2.setVisible(!getTalk().isFavorite());


            MenuItem rFavoriteItem = menu.findItem(R.id.action_remove_favorite);
            if (rFavoriteItem != null)
                rFavoriteItem.setVisible(getTalk().isFavorite());


            MenuItem rFavoriteItem2 = menu.findItem(R.id.action_remove_favorite2);
            if (rFavoriteItem2 != null)
                rFavoriteItem2.setVisible(getTalk().isFavorite());

            MenuItem blockItem = menu.findItem(R.id.action_block);
            blockItem.setVisible(!isBlock);

            MenuItem unblockItem = menu.findItem(R.id.action_unblock);
            unblockItem.setVisible(isBlock);


            return super.onPrepareOptionsMenu(menu);
        } catch (Exception e) {
            Crashlytics.logException(e);
            return true;
        }
    }


    /**
     * Opens the profile dialog for this chat's talk; with no talk, nothing happens.
     */
    private void openProfileInfo() {

        if (getTalk() != null) {
            new DialogProfile(ChatActivity.this, null, getTalk()).onCreateDialog();
        }

    }

    /**
     * The "bg" setting picks the wallpaper: "default" or "" loads the bundled image, "none" clears
     * it, and any other value is loaded as an image location. A failed load shows an error toast
     * and writes "" back, so the next draw uses the bundled image.
     */
    private void drawBackground() {
        String bg = ConfigController.getInstance().getConfig("bg");
        ImageView backImg = (ImageView) findViewById(R.id.backImg);
        if (bg.equalsIgnoreCase("default") || bg.equalsIgnoreCase("")) {
            PicassoBigCache.getInstance().getPicassoBigCache().load(R.drawable.background_hd).centerCrop().fit().into(backImg);
        } else if (bg.equalsIgnoreCase("none")) {
            backImg.setImageDrawable(null);
        } else {
            PicassoBigCache.getInstance().getPicassoBigCache().load(bg).centerCrop().fit().into(backImg, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    Toast.makeText(getApplicationContext(), getResources().getText(R.string.error), Toast.LENGTH_SHORT).show();
                    ConfigController.getInstance().insert("bg", "");
                }
            });
        }
    }


    /**
     * Redraws after 100 ms so fit() measures the background view at its new size.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        new Handler().postDelayed(() -> drawBackground(), 100);
    }

    /**
     * Runs on the UI thread. The evaluation banner shows only when the config waits on evaluation
     * and the profile still needs it. The avatar is loaded round when there is a thumbnail and no
     * evaluation wait applies, and blurred plus round while evaluation is pending on API 16 and
     * above. Otherwise the default avatar is used. A failed load drops that URL from the cache so
     * the next attempt fetches it again.
     */
    public void updateTalkDetail() {
        runOnUiThread(() -> {

            talkNeedEval.setVisibility((ConfigController.getInstance().needWaitEvalProfile() && getTalk().isNeedEval()) ? View.VISIBLE : View.GONE);
            if (getTalk() != null) {
                if (!AppUtils.isEmpty(getTalk().getImageProfileThumb()) && (!getTalk().isNeedEval() || !ConfigController.getInstance().needWaitEvalProfile())) {
                    PicassoBigCache.getInstance().getPicassoBigCache().load(getTalk().getImageProfileThumb()).transform(RoundImageTransformation.getInstance())
                            .placeholder(R.drawable.default_avatar_round).
                            fit().error(R.drawable.default_avatar_round).into(getChatToolbarImg(), new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            PicassoBigCache.getInstance().getPicassoBigCache().invalidate(getTalk().getImageProfileThumb());
                        }
                    });
                } else {
                    if (getTalk().isNeedEval() && !AppUtils.isEmpty(getTalk().getImageProfileThumb()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                        List<Transformation> tranformations = new ArrayList<>();
                        tranformations.add(new BlurTransformation(MyApplication.getAppContext()));
                        tranformations.add(RoundImageTransformation.getInstance());

                        PicassoBigCache.getInstance().getPicassoBigCache().load(getTalk().getImageProfileThumb())
                                .transform(tranformations)
                                .placeholder(R.drawable.default_avatar_round).
                                fit().error(R.drawable.default_avatar_round).into(getChatToolbarImg(), new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                                PicassoBigCache.getInstance().getPicassoBigCache().invalidate(getTalk().getImageProfileThumb());
                            }
                        });
                    } else {
                        PicassoBigCache.getInstance().getPicassoBigCache().load(R.drawable.default_avatar_round).into(getChatToolbarImg());
                    }
                }
                getChatToolbarTitle().setText(getTalk().getNick());
            }
        });
    }


    /**
     * Blocked hides both send buttons, disables the input and fills it with the blocked text; the
     * watcher sees a disabled field and clears typing. Unblocked clears the text before enabling,
     * so the watcher again leaves typing false and the audio button is the one shown.
     */
    public void checkTalkStatus() {
        if (BlockProfileController.getInstance().verifyBlocked(getTalk().getIdProfile())) {
            this.btnAudioSend.setVisibility(View.GONE);
            this.btnSend.setVisibility(View.GONE);
            text.setEnabled(false);
            text.setText(getResources().getText(R.string.blocked_message));
        } else {

            text.setText("");
            this.btnAudioSend.setVisibility(View.VISIBLE);
            text.setEnabled(true);
        }
    }


    /**
     * The first press only closes an open emoji popup. Otherwise it ends presence, playback and
     * recording. A chat opened from a notification returns to MainActivity with CLEAR_TOP instead
     * of the previous screen. Any failure still finishes the activity.
     */
    @Override
    public void onBackPressed() {
        try {
            if (emojiPopup != null && emojiPopup.isShowing()) {
                emojiPopup.dismiss();
            } else {
                PresenceController.getInstance().unsubscribePresence(getTalk().getIdProfile());
                adapter.stopPlaying();
                stopRecording();
                if (getIntent().getExtras().getBoolean("from_notification", false)) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    super.onBackPressed();
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            finish();
        }
    }

    /**
     * Scrolls to the bottom when the talk has unread messages, marks the chat read and removes the
     * message notification, since the user now sees the chat.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (getTalk().getNews() > 0) {
            scrollMyListViewToBottomSmooth();
        }
        if (getTalk() != null) {
            talkController.markRead(getTalk().getIdServer());
        }
        NotificationChat.removeMessageNotification();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Stops audio playback and any recording before the activity leaves the foreground, so the
     * microphone is released.
     */
    @Override
    protected void onPause() {
        adapter.stopPlaying();
        stopRecording();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Clears the open-chat id and the EventBus registration. shutdown lets tasks already queued on
     * the executor finish but accepts no new ones.
     */
    @Override
    protected void onDestroy() {
        CHAT_OPENED_ID = "";
        EventBus.getDefault().unregister(this);
        executor.shutdown();
        super.onDestroy();

    }

    /**
     * Dispatches toolbar items; any exception is sent to Crashlytics and the item falls through to
     * super. The favorite branches do not return early, so they also reach the superclass call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        try {
            int id = item.getItemId();
            if (id == R.id.action_settings) {
                return true;
            } else if (id == R.id.action_bg) {
                openMenuBackground();
                return true;
            } else if (id == R.id.action_info) {
                openProfileInfo();
                return true;
            } else if (id == R.id.action_clean) {
                // After confirmation, the stored chat is cleaned and the visible list emptied; the
                // cleanChat call runs on the main thread here.
                new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setMessage(R.string.clean_messages_confirm).setPositiveButton(R.string.yes, (dialog, which) -> {

                    msgController.cleanChat(getTalk().getIdServer());
                    getAdapter().getMessages().clear();
                    runOnUiThread(() -> getAdapter().notifyDataSetChanged());
                }).setNegativeButton(R.string.no, null).show();

                return true;
            } else if (id == R.id.action_report) {
                new ReportProfileDialog(ChatActivity.this, null, values -> {
                    // values[0] is the reason index chosen in the report dialog; the report itself
                    // runs on the executor, and the toast shows right away.
                    int selectedItem = (int) values[0];
                    executor.execute(() -> {
                        try {
                            ReportProfileController.getInstance().add(selectedItem, getTalk(), false);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    });
                    Toast.makeText(ChatActivity.this, R.string.profile_reported, Toast.LENGTH_SHORT).show();
                }).onCreateDialog();
                return true;
            } else if (id == R.id.action_exit) {

                new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setMessage(R.string.delete_chat_confirm).setPositiveButton(R.string.yes, (dialog, which) -> {

                    Toast.makeText(ChatActivity.this, R.string.deleted, Toast.LENGTH_SHORT).show();
                    // The talk is deleted, then the normal back path ends presence and leaves the
                    // screen.
                    talkController.delete(getTalk());
                    onBackPressed();
                }).setNegativeButton(R.string.no, null).show();

                return true;
            } else if (android.R.id.home == id) {
                onBackPressed();
                return Boolean.TRUE;
            } else if (R.id.action_block == id) {
                new BlockProfileDialog(this, null, values -> {
                    // Index 0 blocks without reporting. Any higher index is shifted down by one
                    // into a report reason: choice 3 files report item 2. The block itself is
                    // always added, then the menu and input are refreshed.
                    int selectedItem = (int) values[0];
                    if (selectedItem > 0) {
                        executor.execute(() -> {
                            int reportItem = selectedItem - 1;
                            try {
                                ReportProfileController.getInstance().add(reportItem, getTalk(), false);
                            } catch (Exception e) {
                                Crashlytics.logException(e);

                            }
                        });
                    }
                    BlockProfileController.getInstance().add(getTalk());
                    Toast.makeText(getApplicationContext(), R.string.blocked_message, Toast.LENGTH_SHORT).show();
                    invalidateOptionsMenu();
                    checkTalkStatus();
                }).onCreateDialog();
                return Boolean.TRUE;
            } else if (R.id.action_unblock == id) {
                BlockProfileController.getInstance().remove(getTalk().getIdProfile());
                Toast.makeText(getApplicationContext(), R.string.unblocked_message, Toast.LENGTH_SHORT).show();
                invalidateOptionsMenu();
                checkTalkStatus();
                return Boolean.TRUE;
            } else if (id == R.id.action_upload) {
                openMenuUpload();
                return Boolean.TRUE;
            } else if (id == R.id.action_add_favorite || id == R.id.action_add_favorite2) {
                // The database work runs on a new thread. It first inserts the talk when it is not
                // yet stored, so a brand-new chat can be marked favorite. The in-memory flag is
                // set at once so the rebuilt menu matches.
                new Thread(() -> {
                    try {
                        if (!TalkController.getInstance().talkingTo(talk.getIdServer())) {
                            TalkController.getInstance().insert(talk);
                        }
                        TalkController.getInstance().updateFavorite(talk.getIdServer(), true);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }).start();
                Toast.makeText(getApplicationContext(), R.string.msg_added_favorite, Toast.LENGTH_SHORT).show();
                talk.setFavorite(true);
                invalidateOptionsMenu();
            } else if (id == R.id.action_remove_favorite || id == R.id.action_remove_favorite2) {
                TalkController.getInstance().updateFavorite(talk.getIdServer(), false);
                Toast.makeText(getApplicationContext(), R.string.msg_removed_favorite, Toast.LENGTH_SHORT).show();
                talk.setFavorite(false);
                invalidateOptionsMenu();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the no-upload dialog and stops when images may not be sent. Otherwise it requests
     * storage and camera permission under RC_STORAGE_PERMS_UPLOAD, and this method runs again once
     * they are granted. For an unblocked profile it opens the single-image picker with folders and
     * a camera tile. onActivityResult reads its result under code 100 and the ImagePickerImages
     * extra.
     */
    @AfterPermissionGranted(RC_STORAGE_PERMS_UPLOAD)
    private void openMenuUpload() {


        if (!showDialogCanNotUpload()) {

            if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                EasyPermissions.requestPermissions(this, getString(R.string.permission_read_write_storage),
                        RC_STORAGE_PERMS_UPLOAD,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});

                return;
            }


            if (!BlockProfileController.getInstance().verifyBlocked(getTalk().getIdProfile())) {
                ImagePicker.with(this)
                        .setCameraOnly(false)
                        .setMultipleMode(false)//set mode (false = single mode , true = multi mode)
                        .setFolderMode(true)//set folder mode (false = without folder mode , true = folder mode)
                        .setShowCamera(true)//show camera or not (true = show , false = don't show )
                        .setSavePath(getResources().getString(R.string.app_name))
                        .start();
            }
        }
    }

    /**
     * Returns true after showing an OK-only dialog when MessageController refuses images for this
     * chat; callers then stop.
     */
    private boolean showDialogCanNotUpload() {
        if (!MessageController.getInstance().canSendImage(getTalk().getIdServer())) {
            new AlertDialog.Builder(ChatActivity.this)
                    .setMessage(getResources().getText(R.string.msg_can_not_upload))
                    .setPositiveButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setCancelable(false).show();
            return true;
        }
        return false;
    }

    /**
     * Same gate as openMenuUpload, but the picker opens straight to the camera and keeps the
     * screen on; the granted-permission rerun uses RC_STORAGE_PERMS_UPLOAD_CAMERA.
     */
    @AfterPermissionGranted(RC_STORAGE_PERMS_UPLOAD_CAMERA)
    private void openMenuUploadCamera() {

        if (!showDialogCanNotUpload()) {
            if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                EasyPermissions.requestPermissions(this, getString(R.string.permission_read_write_storage),
                        RC_STORAGE_PERMS_UPLOAD_CAMERA,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});

                return;
            }
            if (!BlockProfileController.getInstance().verifyBlocked(getTalk().getIdProfile())) {


                ImagePicker.with(this)
                        .setCameraOnly(true)
                        .setSavePath(getResources().getString(R.string.app_name))
                        .setKeepScreenOn(true)
                        .start();
            }

        }
    }


    /**
     * Offers three choices by index: 0 picks an image, 1 stores "default", 2 stores "none".
     * drawBackground runs after every choice; for choice 0 it redraws the old setting, because the
     * picked image arrives later under request code 3.
     */
    @AfterPermissionGranted(RC_STORAGE_PERMS_BACKGROUND)
    private void openMenuBackground() {

        if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_read_write_storage),
                    RC_STORAGE_PERMS_BACKGROUND,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE});
            return;
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(ChatActivity.this, android.R.layout.select_dialog_item);
        arrayAdapter.add(getResources().getString(R.string.change_background_choose));
        arrayAdapter.add(getResources().getString(R.string.change_background_default));
        arrayAdapter.add(getResources().getString(R.string.change_background_no_wallpaper));


        builder.setAdapter(arrayAdapter, (dialog, which) -> {
            switch (which) {
                case 0:
                    // Below KitKat a GET_CONTENT chooser is used. From KitKat on, OPEN_DOCUMENT is
                    // used, which lets onActivityResult take a persistable read grant so the
                    // wallpaper still loads after a restart.
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(Intent.createChooser(intent, getResources().getText(R.string.change_background_title)), 3);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/*");
                        startActivityForResult(intent, 3);
                    }
                    break;
                case 1:
                    ConfigController.getInstance().insert("bg", "default");
                    break;
                case 2:
                    ConfigController.getInstance().insert("bg", "none");
                    break;
            }
            drawBackground();
        });
        builder.setCancelable(true);
        builder.show();
    }


    /**
     * Request 100 with OK and data sends each picked image path to SendImageActivity. Result code
     * 301 carries the edited image's "url_upload" and starts the upload; this check looks only at
     * the result code. Request 3 stores the picked background. The superclass is always called in
     * finally.
     */
    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {


            if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
                List<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");

                if (images != null) {
                    for (Image image : images) {
                        openCrop(image.getPath());
                    }
                }
                return;
            } else if (resultCode == 301) {
                String url_upload = data.getStringExtra("url_upload");
                uploadImage(url_upload, null);
                return;
            } else {
                switch (requestCode) {
                    case 3: {
                        if (data != null) {
                            String filePath = data.getDataString();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && data.getData() != null) {
                                try {
                                    getContentResolver().takePersistableUriPermission(data.getData(), Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                            ConfigController.getInstance().insert("bg", filePath);
                            drawBackground();
                        }
                    }
                }
            }


        } catch (Exception e) {
            Crashlytics.logException(e);
        } finally {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The Uri form passes "image_url_uri" and the path form passes "image_url"; both start
     * SendImageActivity under request code 300, whose finished image returns with result 301.
     */
    private void openCrop(Uri uri) {
        Bundle bundle = new Bundle();
        bundle.putString("image_url_uri", uri.toString());
        Intent intent = new Intent(this, SendImageActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 300);
    }

    private void openCrop(String filePath) {
        Bundle bundle = new Bundle();
        bundle.putString("image_url", filePath);
        Intent intent = new Intent(this, SendImageActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 300);
    }


    /**
     * The "new_upload_file" setting set to "true" selects the V2 upload; any other value runs the
     * older AsyncTask on the thread pool. msg is null for a new image.
     */
    private void uploadImage(String filePath, MessageChat msg) {

        if ("true".equals(ConfigController.getInstance().getConfig("new_upload_file"))) {
            UploadImageMessageV2Task.doUpload(getTalk(), filePath, msg);
        } else {
            new UploadImageMessageTask(getTalk(), filePath, msg).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public void onClick(View v) {

    }


    public RecyclerView getList() {
        return list;
    }

    public void setList(RecyclerView list) {
        this.list = list;
    }

    public void setTalk(TalkChat talk) {
        this.talk = talk;
    }

    public TalkChat getTalk() {
        return talk;
    }

    public boolean isNova() {
        return nova;
    }

    public void setNova(boolean nova) {
        this.nova = nova;
    }

    public TextView getChatToolbarTitle() {
        return chatToolbarTitle;
    }

    public void setChatToolbarTitle(TextView chatToolbarTitle) {
        this.chatToolbarTitle = chatToolbarTitle;
    }

    public TextView getChatToolbarSubTitle() {
        return chatToolbarSubTitle;
    }

    public void setChatToolbarSubTitle(TextView chatToolbarSubTitle) {
        this.chatToolbarSubTitle = chatToolbarSubTitle;
    }

    public ImageView getChatToolbarImg() {
        return chatToolbarImg;
    }

    public void setChatToolbarImg(ImageView chatToolbarImg) {
        this.chatToolbarImg = chatToolbarImg;
    }

    public String getLastSubTitle() {
        return lastSubTitle;
    }

    public void setLastSubTitle(String lastSubTitle) {
        this.lastSubTitle = lastSubTitle;
    }

    public MessageRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(MessageRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }


    /**
     * cloneObject is called on the first send only, and that result is passed to every later
     * insert made through this listener.
     */
    private View.OnClickListener btnSendListener = new View.OnClickListener() {
        TalkChat clone = null;

        @Override
        public void onClick(View v) {
            // A started captcha blocks the send. Otherwise only enabled, non-blank trimmed text is
            // sent, as a TEXT message with status SEND dated now.
            if (!verifySpam()) {
                String txt = ChatActivity.this.text.getText().toString().trim();
                if (ChatActivity.this.typing && !txt.equals("")) {
                    MessageChat msg = new MessageChat(txt, true);
                    msg.setType(MessageType.TEXT);
                    msg.setIdProfile(getTalk().getIdProfile());
                    msg.setStatus(StatusType.SEND);
                    msg.setDateSent(new Date());
                    if (this.clone == null) {
                        this.clone = SerialUtils.cloneObject(getTalk());
                    }
                    // On the executor, the spam check runs before verifySpam is asked again, since
                    // the check may have turned the captcha on. The input is cleared on the UI
                    // thread only after the insert.
                    executor.execute(() -> {

                        // check the message for spam
                        msgController.checkSpam(msg);

                        if (!verifySpam()) {
                            msgController.insert(msg, this.clone);
                            runOnUiThread(() -> {
                                try {
                                    ChatActivity.this.text.setText("");
                                } catch (Exception e) {
                                }
                            });
                        }
                    });

                    // After the first message, the chat is no longer treated as new.
                    if (isNova()) {
                        setNova(false);
                    }
                    if (getApplicationContext() != null) {
                        text.requestFocus();
                    }
                }
            }
        }
    };

    /**
     * Tracks typing from the field's contents. A disabled field forces false, blank text clears it
     * and non-blank text sets it. Only a change sends a typing notice, and only while the partner
     * is online, and swaps the buttons: typing "h" shows send and hides audio; deleting it
     * reverses that.
     */
    private TextWatcher textFieldChange = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The lock object is whichever talk instance is current, and onUpdatedTalk can replace
            // it.
            synchronized (getTalk()) {
                if (!text.isEnabled()) {
                    if (typing) {
                        typing = false;
                    }
                } else if (typing) {
                    if (s.toString().trim().equals("")) {
                        typing = false;
                    }
                } else if (!s.toString().trim().equals("")) {
                    typing = true;
                }
                if (typing != lastTypingStatus) {
                    executor.execute(() -> {
                        if (presence != null && presence.isOnline()) {
                            TypingController.getInstance().sendTyping(getTalk().getIdProfile(), typing);
                        }

                    });
                    if (typing) {
                        btnSend.setVisibility(View.VISIBLE);
                        btnAudioSend.setVisibility(View.GONE);
                    } else {
                        btnSend.setVisibility(View.GONE);
                        btnAudioSend.setVisibility(View.VISIBLE);
                    }
                    lastTypingStatus = typing;
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Loads the stored messages for this chat's server id, adds date separators and subscribes to
     * the partner's presence on a worker thread. It then installs the list, scrolls to the bottom
     * and checks storage permission for media rows.
     */
    class Load extends AsyncTask<Void, Void, Void> {
        private List<MessageChat> loaded;

        @Override
        protected Void doInBackground(Void... voids) {

            List<MessageChat> items = msgController.list(getTalk().getIdServer());
            // The list is built off the main thread and handed to the adapter in
            // onPostExecute.
            loaded = AppUtils.divideMessageByDate(items, false);
            PresenceController.getInstance().subscribePresence(getTalk().getIdProfile());

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // onPostExecute already runs on the main thread, so runOnUiThread executes this block
            // immediately.
            runOnUiThread(() -> {

                getAdapter().setMessages(loaded);
                getAdapter().notifyDataSetChanged();
                scrollMyListViewToBottomSmooth();
                verifyPermissions();

            });
        }
    }
}
