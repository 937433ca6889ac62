/*
 * Runs one conversation screen: it shows the messages of the TalkChat passed in the "conversa"
 * extra in a RecyclerView and lets the user send text, hold a button to record and send audio,
 * pick, crop and upload images or GIFs, and play audio messages. onCreate reads the extras, wires
 * the views and starts a Load task, which fills MessageRecyclerViewAdapter from MessageController.
 * From then on, event handler methods merge added, updated and deleted messages into the adapter's
 * list, and each structural change passes the list through AppUtils.divideMessageByDate. Several
 * pieces of state are shared across these paths: the static CHAT_OPENED_ID and ON_ACTION_MODE,
 * idPlaying for audio playback, and typing, recordRequested and timerRecord for the input row.
 * Background results go back through myHandler, runOnUiThread or AsyncTask.onPostExecute before
 * they touch views or the adapter list.
 */
package com.mivavan.chat.app;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.o;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.h.h.c_2;

import com.mivavan.chat.app.androidaudio.AudioRecorder;
import com.mivavan.chat.app.androidaudio.PlayConfig;
import com.mivavan.chat.app.androidaudio.RxAudioPlayer;
import com.mivavan.chat.app.controller.BlockProfileController;
import com.mivavan.chat.app.controller.ConfigController;
import com.mivavan.chat.app.controller.MessageController;
import com.mivavan.chat.app.controller.PresenceController;
import com.mivavan.chat.app.controller.ReportProfileController;
import com.mivavan.chat.app.controller.TalkController;
import com.mivavan.chat.app.controller.TypingController;
import com.mivavan.chat.app.controller.UserController;
import com.mivavan.chat.app.dialog.BlockProfileDialog;
import com.mivavan.chat.app.dialog.DeleteTalkDialog;
import com.mivavan.chat.app.dialog.DialogProfile;
import com.mivavan.chat.app.dialog.ReportProfileDialog;
import com.mivavan.chat.app.entity.MessageChat;
import com.mivavan.chat.app.entity.MessageLoadMore;
import com.mivavan.chat.app.entity.MessageSeparator;
import com.mivavan.chat.app.entity.Presence;
import com.mivavan.chat.app.entity.SeekToEvent;
import com.mivavan.chat.app.entity.StartPlayEvent;
import com.mivavan.chat.app.entity.StopPlayingEvent;
import com.mivavan.chat.app.entity.TalkChat;
import com.mivavan.chat.app.entity.type.MessageType;
import com.mivavan.chat.app.events.BannedEvent;
import com.mivavan.chat.app.events.BlockEmulatorEvent;
import com.mivavan.chat.app.events.FileShareEvent;
import com.mivavan.chat.app.events.LaunchDownloadImageEvent;
import com.mivavan.chat.app.events.MessageAddedEvent;
import com.mivavan.chat.app.events.MessageDeletedEvent;
import com.mivavan.chat.app.events.MessageUpdatedEvent;
import com.mivavan.chat.app.events.MessageUpdatedStatusEvent;
import com.mivavan.chat.app.events.TalkUpdatedEvent;
import com.mivavan.chat.app.events.TypingEvent;
import com.mivavan.chat.app.task.DownloadAudioTask;
import com.mivavan.chat.app.task.DownloadGifsTask;
import com.mivavan.chat.app.task.DownloadImagesTask;
import com.mivavan.chat.app.task.UploadGifTask;
import com.mivavan.chat.app.task.UploadImageTask;
import com.mivavan.chat.app.util.AppUtils;
import com.mivavan.chat.app.util.NotificationChat;
import com.mivavan.chat.app.util.PicassoBigCache;
import com.mivavan.chat.app.util.RoundImageTransformation;
import com.mivavan.chat.app.util.SingletonExecutor;
import com.mivavan.chat.app.widget.adapter.MessageRecyclerViewAdapter;
import com.mivavan.chat.app.widget.ui.ViewProxy;
import com.squareup.picasso.L;
import com.squareup.picasso.l;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.n;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimeZone;
import java.util.TimerTask;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.e_2;

import pub.devrel.easypermissions.d_2;

/**
 * The activity is its own RecyclerView touch hook through onInterceptTouchEvent, onTouchEvent and
 * onRequestDisallowInterceptTouchEvent. It also supplies the onCreateActionMode to
 * onDestroyActionMode methods for the selection mode started in onLongPress, and
 * onPermissionsGranted and onPermissionsDenied for permission results.
 */
public class ChatActivity extends o implements View.OnClickListener,
        RecyclerView.m, b.a.c.b_2.a_2, d_2.a_2 {

    public static final String TAG = "ChatActivity";
    /**
     * Set in onCreate to getTalk().getIdServer() and reset to the empty string in onDestroy.
     * Because it is static, every instance shares it, and the value is that of the instance that
     * wrote last.
     */
    public static String CHAT_OPENED_ID = "";

    /**
     * Passed with each read-permission request made by startPlay, launchDownloadImageEvent and
     * verifyPermissions, and carried by the annotation on refresh.
     */
    public static final int RC_STORAGE_PERMS_DOWNLOAD = 103;
    /**
     * True while messages are being selected. onLongPress sets it, and onDestroyActionMode,
     * myToggleSelection and both delete-dialog buttons clear it. While it is true, startPlay and
     * launchDownloadImageEvent return at once, so a tap made to select a row does not also play or
     * download it.
     */
    public static boolean ON_ACTION_MODE;
    /**
     * Request codes passed with permission requests. RC_STORAGE_PERMS_UPLOAD,
     * RC_STORAGE_PERMS_UPLOAD_CAMERA and RC_STORAGE_PERMS_BACKGROUND match the annotations on
     * openMenuUpload, openMenuUploadCamera and openMenuBackground. RC_PERMS_MIC is used by
     * startRecord.
     */
    private static final int RC_STORAGE_PERMS_UPLOAD = 102;
    private static final int RC_STORAGE_PERMS_UPLOAD_CAMERA = 105;
    private static final int RC_PERMS_MIC = 104;
    private static final int RC_STORAGE_PERMS_BACKGROUND = 101;
    private RecyclerView list = null;
    private TalkChat talk = null;
    private MessageRecyclerViewAdapter adapter = null;
    private String lastSubTitle = "";
    private TalkController talkController;
    /**
     * Read from the "nova" extra, default false. When it is true, onCreate takes presence from the
     * "presence" extra and skips checkTalkStatus. The first text sent clears it.
     */
    private boolean nova;
    private TextView chatToolbarSubTitle;
    private ImageView chatToolbarImg;
    private TextView chatToolbarTitle;
    /**
     * Non-null only while selection mode is open. onLongPress starts a new mode only when it is
     * null, and myToggleSelection nulls it when the last selection is removed.
     */
    private b.a.c.b_2 actionMode;
    private MessageController msgController;

    /**
     * The value -1 means the drag has not reached the slide-to-cancel text yet. Once the finger
     * gets within dp(30) of that text, the field holds the finger's x, and slideText then follows
     * the finger from that point.
     */
    private float startedDraggingX = -1;
    /**
     * Distance, in the same units as event.getX(), that the finger must travel left of the audio
     * button to cancel a recording. It also scales the fade of slideText. It starts at dp(80),
     * which is 80, and is recomputed when a drag latches.
     */
    private float distCanMove = dp(80);
    private View recordPanel;
    private TextView recordTimeText;
    private View slideText;
    private ImageButton btnEmoji;
    private ImageButton btnCamera;
    private ImageButton btnAudioSend;
    private ImageButton btnSend;
    /**
     * True while the input field is enabled and holds non-blank text. textFieldChange keeps it
     * current. The touch listener ignores presses while it is true, and the send listener sends
     * only while it is true.
     */
    private boolean typing;
    private EmojiEditText text;
    private c_2 gestureDetector;
    n emojiPopup;
    ViewGroup rootView;
    /**
     * Shared player used by startPlay, seekTo, stopPlaying and UpdateSongTime. Only one audio
     * message plays at a time.
     */
    RxAudioPlayer mRxAudioPlayer = RxAudioPlayer.getInstance();
    /**
     * Server id of the audio message now playing, or null. startPlay compares a tapped message
     * with it to choose between playing and stopping, and UpdateSongTime stops polling once it
     * changes.
     */
    private String idPlaying;
    /**
     * Created while the activity is constructed, so it posts to the main thread. Handlers declared
     * with ThreadMode.BACKGROUND route their adapter changes through it.
     */
    Handler myHandler = new Handler();
    /**
     * Set by load() and never cleared, so at most one Load task runs per activity instance.
     */
    private boolean loading = false;
    /**
     * File chosen for the current recording in startRecord. StopRecordAudio either deletes it on
     * cancel or sends its path as an audio message.
     */
    private File mAudioFile;
    /**
     * Non-null while the recording clock runs. startRecord does nothing while it is set.
     * stopTimerRecord cancels it and sets it back to null, and only then can a new recording
     * start.
     */
    private Timer timerRecord;
    /**
     * True from a press on the audio button until the recording is stopped or cancelled.
     */
    private boolean recordRequested;
    /**
     * Latest presence for the talk's profile. It comes from the "presence" extra or from
     * onPresence. Typing notices are sent only while it reports online.
     */
    private Presence presence = null;
    /**
     * The typing value last acted on. The buttons switch, and a typing notice goes out, only when
     * typing differs from it.
     */
    private boolean lastTypingStatus;

    /**
     * Hold-to-record on the audio button. A press shows the record panel, hides the text, emoji
     * and camera controls and starts a recording. Lifting or cancelling the touch stops it and
     * sends it. Sliding left past distCanMove stops it and discards it. Nothing happens while
     * typing is true, and every event is consumed because the method always returns true.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        private final static int EXECUTE_START = 1;
        private final static int EXECUTE_STOP = 2;
        // Remembers the last action run, so the recording is never started twice in a row or
        // stopped twice in a row. For example, once a slide has cancelled the recording, the
        // ACTION_UP that follows does not call stopRecord again.
        private int LAST_EXECUTE = -1;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {

            if (!typing) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Each new press puts slideText back at a left margin of dp(30) with full
                    // opacity, undoing the slide of the previous gesture.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) slideText.getLayoutParams();
                    params.leftMargin = dp(30);
                    slideText.setLayoutParams(params);
                    ViewProxy.setAlpha(slideText, 1);
                    startedDraggingX = -1;
                    if (LAST_EXECUTE != EXECUTE_START) {
                        LAST_EXECUTE = EXECUTE_START;
                        startRecord();
                    }
                    // Asks the parent views not to intercept the rest of this gesture, so a
                    // scrolling container does not take the horizontal slide away from the button.
                    btnAudioSend.getParent().requestDisallowInterceptTouchEvent(true);
                    recordPanel.setVisibility(View.VISIBLE);
                    text.setVisibility(View.GONE);
                    btnEmoji.setVisibility(View.GONE);
                    btnCamera.setVisibility(View.GONE);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    startedDraggingX = -1;
                    if (LAST_EXECUTE != EXECUTE_STOP) {
                        LAST_EXECUTE = EXECUTE_STOP;
                        stopRecord(false);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // x is relative to the audio button, so it becomes negative once the finger
                    // passes the button's left edge. With distCanMove at 80, an x of -81 cancels
                    // the recording.
                    float x = event.getX();
                    if (x < -distCanMove && LAST_EXECUTE != EXECUTE_STOP) {
                        LAST_EXECUTE = EXECUTE_STOP;
                        stopRecord(true);
                    }
                    // Adds the button's x offset as returned by ViewProxy.getX. After this, x can
                    // be compared with slideText's own position.
                    x = x + ViewProxy.getX(btnAudioSend);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) slideText.getLayoutParams();
                    if (startedDraggingX != -1) {
                        // dist becomes negative as the finger moves left after latching. The
                        // margin shrinks by that amount and alpha = 1 + dist / distCanMove is kept
                        // between 0 and 1. Example: with distCanMove 80 and dist -40, the margin
                        // is 30 - 40 = -10 and alpha is 0.5.
                        float dist = (x - startedDraggingX);
                        params.leftMargin = dp(30) + (int) dist;
                        slideText.setLayoutParams(params);
                        float alpha = 1.0f + dist / distCanMove;
                        if (alpha > 1) {
                            alpha = 1;
                        } else if (alpha < 0) {
                            alpha = 0;
                        }
                        ViewProxy.setAlpha(slideText, alpha);
                    }
                    // The drag latches once the finger comes within dp(30) of slideText's right
                    // edge. At that moment distCanMove becomes (panel width - slide width -
                    // dp(48)) / 2, capped at 80, and a result of zero or less falls back to 80.
                    // Example: a 400-wide panel and a 200-wide slideText give (400 - 200 - 48) / 2
                    // = 76.
                    if (x <= ViewProxy.getX(slideText) + slideText.getWidth() + dp(30)) {
                        if (startedDraggingX == -1) {
                            startedDraggingX = x;
                            distCanMove = (recordPanel.getMeasuredWidth() - slideText.getMeasuredWidth() - dp(48)) / 2.0f;
                            if (distCanMove <= 0) {
                                distCanMove = dp(80);
                            } else if (distCanMove > dp(80)) {
                                distCanMove = dp(80);
                            }
                        }
                    }
                    // A move back to the right pushes the margin above dp(30). The text then snaps
                    // back to its start, regains full opacity and is unlatched, so the next
                    // leftward approach latches again.
                    if (params.leftMargin > dp(30)) {
                        params.leftMargin = dp(30);
                        slideText.setLayoutParams(params);
                        ViewProxy.setAlpha(slideText, 1);
                        startedDraggingX = -1;
                    }
                }
                // The button still receives the event for its own handling. The listener's result
                // stays true regardless.
                view.onTouchEvent(event);
            }
            return true;
        }
    };

    /**
     * Builds the send button's listener. The clone is taken when the listener is created, in
     * onCreate after setTalk, so it keeps the talk as it was then even after onUpdatedTalk
     * replaces the field. Calling this before a talk is set throws a NullPointerException at
     * getTalk().
     */
    private View.OnClickListener btnSendListener() {
        return new View.OnClickListener() {
            TalkChat clone = getTalk().clone();

            @Override
            public void onClick(View v) {
                try {
                    // A null Editable counts as empty text. Surrounding whitespace is trimmed, so
                    // "  hi " is sent as "hi" and "   " is not sent at all.
                    String msg = text.getText() != null ? text.getText().toString().trim() : "";
                    if (typing && !msg.equals("")) {
                        MessageChat contentText = new MessageChat(msg, true);
                        msgController.insertTextMessage(contentText, clone);
                        text.setText("");
                        // Once the first message has gone out, the chat is no longer treated as
                        // new.
                        if (isNova()) {
                            setNova(false);
                        }
                        if (getApplicationContext() != null) {
                            text.requestFocus();
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.getLocalizedMessage(), e);
                    AppUtils.logException(e);
                }
            }
        };
    }


    /**
     * Clears recordRequested before starting the thread. A startRecord whose preparation is still
     * pending then sees false in onPostExecute and never starts the recorder. Stopping the
     * recorder and the timer runs on a new thread.
     */
    private void cancelRecord() {
        recordRequested = false;
        new Thread(() -> {
            try {
                AudioRecorder recorder = AudioRecorder.getInstance();
                recorder.stopRecord();
                stopTimerRecord();
            } catch (Exception e) {
                Log.e(TAG, e.getLocalizedMessage(), e);
            }
        }).start();
    }

    /**
     * Returns the value rounded up, with a factor of 1. So dp(80) is 80 and dp(2.5) is 3, and
     * every size built with it equals its argument rounded up.
     */
    public static int dp(float value) {
        return (int) Math.ceil(1 * value);
    }

    @Override
    @SuppressLint({"StaticFieldLeak", "ClickableViewAccessibility"})
    protected void onCreate(Bundle savedInstanceState) {
        // Steps run in order: the layout, the talk from the extras, the controllers, the toolbar,
        // the list and adapter, the input controls, the emoji popup, the first load, the
        // background, then presence or block state, and finally any shared file. Any exception
        // that escapes goes to the outer catch, which leaves the screen.
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_chat);

            // Bus Register
            e_2.a().b(this);

            if (Build.VERSION.SDK_INT >= 21) {
                findViewById(R.id.dropshadow).setVisibility(View.GONE);
            }

            try {
                // A missing extras bundle or a failed cast calls onBackPressed. That call does not
                // end onCreate, so the following lines still run, and a failure there is handled
                // by the outer catch.
                if (getIntent().getExtras() != null) {
                    this.setTalk((TalkChat) getIntent().getExtras().getSerializable("conversa"));
                } else {
                    onBackPressed();
                }
            } catch (Exception e) {
                AppUtils.logException(e);
                onBackPressed();
            }



            if (getTalk() == null || AppUtils.isEmpty(getTalk().getIdProfile())) {
                onBackPressed();
            }

            //Chat opened ID
            CHAT_OPENED_ID = getTalk().getIdServer();

            this.setNova(getIntent().getExtras().getBoolean("nova", false));
            this.talkController = TalkController.getInstance();
            this.msgController = MessageController.getInstance();

            setSupportActionBar((Toolbar) findViewById(R.id.topToolbar));

            androidx.appcompat.app.a_2 actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.f(false);
            }



            btnEmoji = findViewById(R.id.emoji_btn);
            btnEmoji.setOnClickListener(view -> showHideEmoticons());

            btnCamera = findViewById(R.id.input_cam);
            btnCamera.setOnClickListener(view -> openMenuUploadCamera());

            // The adapter is built with the talk and starts with whatever list it creates itself.
            // Load replaces that list later through setMessages.
            adapter = new MessageRecyclerViewAdapter(getTalk());

            setList((RecyclerView) findViewById(R.id.list));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.b(true);

            list.setLayoutManager(linearLayoutManager);
            list.setHasFixedSize(false);
            list.setAdapter(adapter);
            list.a(this);

            // onInterceptTouchEvent feeds every list touch to this detector. Long presses and
            // single taps then reach RecyclerViewDemoOnGestureListener.
            gestureDetector = new c_2(this, new RecyclerViewDemoOnGestureListener());

            setChatToolbarSubTitle(findViewById(R.id.topToolbarSubTitle));
            setChatToolbarTitle(findViewById(R.id.topToolbarTitle));
            setChatToolbarImg(findViewById(R.id.topToolbarImg));
            text = findViewById(R.id.txtMsg);


            getChatToolbarTitle().setText(getTalk().getNick());

            // textFieldChange is an instance field initialised when the object is built, so it is
            // already set here even though it is declared further down.
            text.addTextChangedListener(textFieldChange);

            text.setOnClickListener(view -> {
                scrollMyListViewToBottomSmooth();
            });

            findViewById(R.id.topToolbarClick).setOnClickListener(view -> openProfileInfo());


            recordPanel = findViewById(R.id.record_panel);
            recordTimeText = (TextView) findViewById(R.id.recording_time_text);

            slideText = findViewById(R.id.slideText);
            TextView textView = findViewById(R.id.slideToCancelTextView);
            textView.setText(getResources().getText(R.string.slide_to_cancel));


            //btnSend
            btnSend = findViewById(R.id.btnSend);
            // This must stay after setTalk, because btnSendListener clones getTalk() when it is
            // created.
            btnSend.setOnClickListener(btnSendListener());

            ImageButton imgBack = findViewById(R.id.backButton);
            imgBack.setOnClickListener(view -> {
                onBackPressed();
            });

            btnAudioSend = findViewById(R.id.btnAudioSend);
            btnAudioSend.setOnTouchListener(touchListener);

            updateTalkDetail();

            rootView = findViewById(R.id.main_activity_root_view);
            n.a_2 builder = n.a_2.a(rootView);
            builder.a((com.vanniktech.emoji.c.e_2) () -> btnEmoji.setImageResource(R.drawable.ic_keyboard_black_24dp));

            builder.a((com.vanniktech.emoji.c.d_2) () -> btnEmoji.setImageResource(R.drawable.ic_mood_black_24dp));
            emojiPopup = builder.a(text);

            // Loads only when the adapter has no messages. load() also guards against a second
            // run.
            if (getAdapter().getMessages() == null || getAdapter().getMessages().isEmpty()) {
                load();
            }

            drawBackground();

            // A chat that is not new checks the block state and sets up the input row to match. A
            // new chat instead uses the presence handed over in the extras to fill the subtitle.
            if (!isNova()) {
                checkTalkStatus();
            } else {
                presence = (com.mivavan.chat.app.entity.Presence) getIntent().getExtras().getSerializable("presence");
                updatePresence();
            }

            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();

            // Handles content shared into the chat through EXTRA_STREAM. When the URI is non-null
            // and the "mime_type" extra is "image/gif", a FileShareEvent is built. Anything else,
            // including a null URI, goes to openCrop(Uri).
            if (bundle != null) {
                if (bundle.containsKey(Intent.EXTRA_STREAM)) {
                    Uri fileUri = (Uri) bundle.get(Intent.EXTRA_STREAM);

                    String mimetype = bundle.getString("mime_type", "");

                        if (fileUri != null && "image/gif".equals(mimetype)) {
                            e_2.a().a(new FileShareEvent(fileUri, mimetype));
                        } else {
                            openCrop(fileUri);
                        }

                }
            }

        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            AppUtils.logException(e);
            onBackPressed();
        }
    }


    /**
     * Tracks the typing state and toggles between the send and audio buttons
     */
    private TextWatcher textFieldChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            // Locks on the TalkChat object current at the time of the call, so concurrent updates
            // of typing and lastTypingStatus keyed to that object are serialised.
            synchronized (getTalk()) {

                // A disabled field, as set by checkTalkStatus for a blocked profile, always forces
                // typing to false, whatever text it shows.
                if (!text.isEnabled()) {
                    if (typing) {
                        typing = false;
                    }
                } else if (!typing) {

                    // typing only changes at the edges between blank and non-blank text. Typing "
                    // " keeps it false, "a" sets it true, and deleting back to "" sets it false
                    // again.
                    if (!charSequence.toString().trim().equals("")) {
                        typing = true;
                    }

                } else if (charSequence.toString().trim().equals("")) {
                    typing = false;
                }

                // Acts only on a change. The typing state goes to the profile only while presence
                // reports online. The send button then replaces the audio button, or the other way
                // round.
                if (typing != lastTypingStatus) {
                    if (presence != null && presence.isOnline()) {
                        TypingController.getInstance().sendTyping(getTalk().getIdProfile(), typing);
                    }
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
        public void afterTextChanged(Editable editable) {

        }
    };

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        try {
            // Request code 100 brings a list of picked images. Each path becomes a FileProvider
            // content URI with the authority "<package>.fileprovider". If that fails,
            // Uri.parse(path) is used instead. GIFs skip cropping and become FileShareEvents, and
            // every other image starts its own UCrop through openCrop(String).
            if (requestCode == 100 && resultCode == RESULT_OK && resultIntent != null) {
                try {
                    List<c.d.a.d.e_2> parcelableArrayListExtra = resultIntent.getParcelableArrayListExtra("ImagePickerImages");

                    if (parcelableArrayListExtra != null) {

                        for (c.d.a.d.e_2 imagePickerImage : parcelableArrayListExtra) {
                            String path = imagePickerImage.a();
                            Uri contentUri;
                            try {
                                contentUri = FileProvider.a(getApplicationContext(), getApplicationContext().getPackageName() + ".fileprovider", new File(path));
                            } catch (Exception e) {
                                contentUri = Uri.parse(path);
                            }

                            String mimeType = AppUtils.getMimeType(contentUri);
                            if ("image/gif".equals(mimeType)) {

                                e_2.a().a(new FileShareEvent(contentUri, mimeType));
                                continue;
                            }

                            openCrop(path);
                        }



                    }

                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            } else if (resultCode == 301) {
                uploadImage(resultIntent.getStringExtra("url_upload"), null);
            } else if (resultCode == 302) {
                uploadGif(resultIntent.getParcelableExtra("url_upload").toString(), null);
            } else if (requestCode == 3) {
                if (resultIntent != null) {
                    String imageLocation = resultIntent.getDataString();
                    new ChangeBackground().execute(imageLocation);
                } else {
                    return;
                }
            }
            // This check stands apart from the chain above, so it runs after whichever branch
            // matched. A successful crop is handled on SingletonExecutor, away from the UI thread,
            // because handleCrop resizes a file.
            if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                SingletonExecutor.execute(() -> {
                    handleCrop(resultIntent);
                });
            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(resultIntent);
                Log.e("Crop", cropError != null ? cropError.getLocalizedMessage() : "Error on Crop", cropError);
                Toast.makeText(this, cropError != null ? cropError.getLocalizedMessage() : "Error on Crop", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        } finally {
            super.onActivityResult(requestCode, resultCode, resultIntent);
        }
    }

    /**
     * Reads the cropped image, resizes it into "upload_<random UUID>.jpg" with the arguments 640
     * and 80, wraps the file in a FileProvider URI and uploads it as a new message. When resizeImg
     * returns null, nothing is uploaded.
     */
    private void handleCrop(Intent intent) {
        try {
            Uri uri = UCrop.getOutput(intent);
            File file = AppUtils.resizeImg(uri, "upload_" + UUID.randomUUID().toString() + ".jpg", 640, 80);
            if (file != null) {
                Uri contentUri = FileProvider.a(getApplicationContext(), getApplicationContext().getPackageName() + ".fileprovider", file);
                this.uploadImage(contentUri.toString(), null);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        gestureDetector.a(motionEvent);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * Waits 100 ms on the list's message queue, so adapter changes made just before have been
     * applied. It then calls j with the current message count.
     */
    public void scrollMyListViewToBottomSmooth() {
        getList().postDelayed(() -> {
            getList().j(getAdapter().getMessages().size());
        }, 100);
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void onUpdatedTalk(TalkUpdatedEvent event) {
        Log.d(TAG, "onUpdatedTalk");
        try {
            TalkChat talk = event.getTalkChat();
            if (talk != null && AppUtils.equalsStr(talk.getIdProfile(), getTalk().getIdProfile())) {
                setTalk(talk.clone());
                updateTalkDetail();
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.BACKGROUND)
    public void onAddedMessage(MessageAddedEvent event) {

        myHandler.post(() -> {

            try {
                Log.d(TAG, "onAddedMessage");
                MessageChat newMsg = event.getMsg().clone();
                if (AppUtils.equalsStr(newMsg.getIdTalk(), talk.getIdServer()) || AppUtils.equalsStr(talk.getIdProfile(), newMsg.getIdProfile())) {
                    // On an empty list, the message is added, the list is re-split by date and
                    // every resulting row is reported as inserted from index 0.
                    if (getAdapter().getMessages().size() <= 0) {
                        getAdapter().getMessages().add(newMsg);
                        getAdapter().setMessages(AppUtils.divideMessageByDate(getAdapter().getMessages()));
                        getAdapter().notifyItemRangeInserted(0, getAdapter().getMessages().size());
                    } else {
                        // Only the last message is compared. A repeat delivery of the newest
                        // message is dropped, and an older duplicate is not checked here.
                        if (AppUtils.equalsStr(getAdapter().lastMessage().getIdServer(), newMsg.getIdServer())) {
                            return;
                        }

                        // Rows are counted before and after the re-split, because separators can
                        // change how many rows one message adds. If the list grows from 10 to 12,
                        // two insertions are reported at index 10.
                        int currentSize = getAdapter().getMessages().size(); //ADD O NOVO ITEM NO FINAL

                        getAdapter().getMessages().add(newMsg);

                        getAdapter().setMessages(AppUtils.divideMessageByDate(getAdapter().getMessages()));

                        int newSize = getAdapter().getMessages().size();

                        getAdapter().notifyItemRangeInserted(currentSize, newSize - currentSize);

                    }
                    scrollMyListViewToBottomSmooth();
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        });
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.BACKGROUND)
    public void onDeletedMessage(MessageDeletedEvent event) {
        // Deletion is handed to removeMessage, which itself posts to myHandler.
        Log.d(TAG, "onDeletedMessage");
        removeMessage(event.getMsg());
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.BACKGROUND)
    public void onUpdatedMessage(MessageUpdatedEvent event) {

        myHandler.post(() -> {
            try {
                Log.d(TAG, "onUpdatedMessage");

                MessageChat newMsg = event.getMsg().clone();

                if (AppUtils.equalsStr(getTalk().getIdServer(), newMsg.getIdTalk())) {
                    for (int i = getAdapter().getMessages().size() - 1; i >= 0; i--) {
                        MessageChat msg = getAdapter().getMessages().get(i);
                        if (AppUtils.equalsStr(msg.getIdServer(), newMsg.getIdServer())) {
                            // Seconds, the playing flag and the start time are kept from the shown
                            // item. An update from storage then leaves the playback state of the
                            // visible audio row as it is.
                            newMsg.setSeconds(msg.getSeconds());
                            newMsg.setPlaying(msg.isPlaying());
                            newMsg.setStartTime(msg.getStartTime());

                            getAdapter().getMessages().set(i, newMsg);
                            getAdapter().notifyItemChanged(i);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        });

    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.BACKGROUND)
    public void onUpdatedStatusMessage(MessageUpdatedStatusEvent event) {

        myHandler.post(() -> {
            try {
                Log.d(TAG, "onUpdatedStatusMessage");
                MessageChat newMsg = event.getMsg().clone();

                if (AppUtils.equalsStr(getTalk().getIdServer(), newMsg.getIdTalk())) {
                    for (int i = getAdapter().getMessages().size() - 1; i >= 0; i--) {
                        MessageChat msg = getAdapter().getMessages().get(i);
                        if (AppUtils.equalsStr(msg.getIdServer(), newMsg.getIdServer())) {

                            msg.setStatus(newMsg.getStatus());
                            msg.setStarted(newMsg.isStarted());
                            msg.setFailed(newMsg.isFailed());
                            msg.setFinished(newMsg.isFinished());

                            getAdapter().notifyItemChanged(i);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        });
    }

    /**
     * Removes the first row whose server id matches, or whose local id matches and is not 0. The
     * 0L check stops two messages with no saved local id from matching each other. The list is
     * re-split and fully redrawn, because separators may move.
     */
    public void removeMessage(MessageChat message) {
        myHandler.post(() -> {
            try {
                if (AppUtils.equalsStr(message.getIdTalk(), getTalk().getIdServer())) {
                    MessageChat found = null;
                    for (MessageChat msg : getAdapter().getMessages()) {
                        if (AppUtils.equalsStr(msg.getIdServer(), message.getIdServer())
                                || msg.getId() != 0L && msg.getId() == message.getId()) {
                            found = msg;
                            break;
                        }
                    }
                    if (found != null) {
                        getAdapter().getMessages().remove(found);
                        getAdapter().setMessages(AppUtils.divideMessageByDate(getAdapter().getMessages()));
                        getAdapter().notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        d_2.a(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
    }


    @pub.devrel.easypermissions.a_2(RC_STORAGE_PERMS_DOWNLOAD)
    public void refresh() {
        adapter.notifyDataSetChanged();
    }


    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void onTypingEvent(TypingEvent typingEvent) {
        Log.d(TAG, "onTypingEvent");
        try {
            if (AppUtils.equalsStr(typingEvent.getIdFrom(), getTalk().getIdProfile())) {
                if (typingEvent.isTyping()) {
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
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    @Override
    public boolean onCreateActionMode(b.a.c.b_2 actionMode, Menu menu) {
        actionMode.d().inflate(R.menu.chat_action, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(b.a.c.b_2 actionMode, Menu menu) {

        return false;
    }

    @Override
    public boolean onActionItemClicked(b.a.c.b_2 actionMode, MenuItem menuItem) {
        try {

            // Selects every row not already selected. myToggleSelection refuses rows it cannot
            // select, such as separators. The title then shows the selected count.
            if (menuItem.getItemId() == R.id.select_all) {
                if (adapter.getItemCount() > 0) {
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        boolean val = adapter.getSelectedIds().get(i, false);
                        if (!val) {
                            myToggleSelection(i);
                        }
                    }
                }

                actionMode.b(String.valueOf(adapter.getSelectedItemCount()));


            } else if (menuItem.getItemId() == R.id.copy) {

                // Joins the selected text messages as "[nick] : message" entries separated by
                // "\r\n". Your own messages carry the user's nick and the others carry the talk's
                // nick. Example: your "hi" and their "ok" give "[yourNick] : hi\r\n[theirNick] :
                // ok". The toast counts every selected row, text or not.
                List<Integer> selected = adapter.getSelectedItems();
                StringBuilder copyMessages;
                if (selected.size() > 0) {
                    copyMessages = new StringBuilder();
                    for (int i = 0; i < selected.size(); i++) {
                        MessageChat next = adapter.getMessages().get(selected.get(i));
                        if (next.getType().equals(MessageType.TEXT)) {

                            if (next.isMine()) {
                                copyMessages.append("[");
                                copyMessages.append(UserController.getInstance().getUser().getUserDetail().getNick());
                                copyMessages.append("] : ");
                                copyMessages.append(next.getMessage());

                            } else {
                                copyMessages.append("[");
                                copyMessages.append(getTalk().getNick());
                                copyMessages.append("] : ");
                                copyMessages.append(next.getMessage());

                            }

                            if (i < selected.size() - 1) {
                                copyMessages.append("\r\n");
                            }

                        }
                    }

                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", copyMessages.toString());
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(clip);
                    }
                    Toast.makeText(getApplicationContext(), selected.size() + " " + getResources().getText(R.string.copied), Toast.LENGTH_SHORT).show();
                }
                actionMode.a();
                return true;

            } else if (menuItem.getItemId() == R.id.delete) {

                // Asks for confirmation first. On yes, the selected messages are collected from
                // their adapter positions before anything is removed, and deleteOnExecutor is
                // called with them. Then a MessageDeletedEvent, the type onDeletedMessage takes,
                // is built for each one, and the mode is closed.
                androidx.appcompat.app.n.a_2 alert = new androidx.appcompat.app.n.a_2(this);
                alert.a(android.R.drawable.ic_dialog_alert);
                alert.b(com.mivavan.chat.app.R.string.delete_selected_messages);
                alert.b(com.mivavan.chat.app.R.string.yes, (dialog, which) -> {
                    // Delete selected messages
                    List<Integer> items = getAdapter().getSelectedItems();

                    MessageChat[] selection = new MessageChat[items.size()];

                    for (int i = items.size() - 1; i >= 0; i--) {
                        selection[i] = getAdapter().getMessages().get(items.get(i));

                    }
                    MessageController.getInstance().deleteOnExecutor(selection);

                    for (MessageChat sel : selection) {
                        e_2.a().a(new MessageDeletedEvent(sel));
                    }

                    ON_ACTION_MODE = false;
                    if (ChatActivity.this.actionMode != null) {
                        ChatActivity.this.actionMode.a();
                    }

                });

                alert.a(com.mivavan.chat.app.R.string.no, (dialog, which) -> {
                    ON_ACTION_MODE = false;
                    if (ChatActivity.this.actionMode != null) {
                        ChatActivity.this.actionMode.a();
                    }
                });

                alert.c();

            }

        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return true;
    }

    @Override
    public void onDestroyActionMode(b.a.c.b_2 actionMode) {
        ON_ACTION_MODE = false;
        this.actionMode = null;
        this.adapter.clearSelections();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.chat, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        try {
            boolean blocked = BlockProfileController.getInstance().verifyBlocked(getTalk().getIdProfile());
            if (blocked) {
                menu.findItem(R.id.action_upload).setVisible(false);
            }

            MenuItem fav1 = menu.findItem(R.id.action_add_favorite);
            if (fav1 != null) {
                fav1.setVisible(!getTalk().isFavorite());
            }

            MenuItem fav1b = menu.findItem(R.id.action_add_favorite2);
            if (fav1b != null) {
                fav1b.setVisible(!getTalk().isFavorite());
            }


            MenuItem fav2 = menu.findItem(R.id.action_remove_favorite);
            if (fav2 != null) {
                fav2.setVisible(getTalk().isFavorite());
            }
            MenuItem fav2b = menu.findItem(R.id.action_remove_favorite2);
            if (fav2b != null) {
                fav2b.setVisible(getTalk().isFavorite());
            }

            menu.findItem(R.id.action_block).setVisible(!blocked);
            menu.findItem(R.id.action_unblock).setVisible(blocked);
            return super.onPrepareOptionsMenu(menu);
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            return true;
        }
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN_ORDERED)
    @SuppressLint("StaticFieldLeak")
    public void startPlay(StartPlayEvent event) {
        try {
            if (ON_ACTION_MODE) {
                return;
            }
            MessageChat message = event.getMessage();
            String[] readPermissions = AppUtils.getReadPermissions();
            if (!d_2.a(this, readPermissions)) {
                d_2.a(this, getResources().getString(R.string.permission_read_write_storage),
                        RC_STORAGE_PERMS_DOWNLOAD, readPermissions);
                return;
            }

            if (!AppUtils.equalsStr(message.getIdServer(), idPlaying)) {

                new AsyncTask<MessageChat, Void, MessageChat>() {
                    @Override
                    protected MessageChat doInBackground(MessageChat... messageChats) {
                        try {
                            MessageChat messageChat = messageChats[0];
                            // The stored copy supplies the latest URL. A URL that still starts
                            // with "http" has not been downloaded yet, so the download starts and
                            // the null result means nothing is played this time.
                            MessageChat clone = MessageController.getInstance().getMessage(messageChat.getIdTalk(), messageChat.getIdServer()).clone();
                            messageChat.setUrl(clone.getUrl());
                            messageChat.setUrlThumb(clone.getUrlThumb());
                            if (!AppUtils.isEmpty(messageChat.getUrl()) && messageChat.getUrl().startsWith("http")) {
                                DownloadAudioTask.startDownload(messageChat);
                                return null;
                            }
                            mRxAudioPlayer.stopPlay();

                            // A message that was played to its end has a start time equal to a
                            // non-zero final time. It is rewound to 0, so tapping it again plays
                            // from the start. Example: final 5000, start 5000 becomes start 0 and
                            // progress 0.
                            if (messageChat.getFinalTime() > 0 && messageChat.getFinalTime() == messageChat.getStartTime()) {
                                messageChat.setStartTime(0);
                                messageChat.setProgress(0);
                            }
                            return messageChat;
                        } catch (Exception e) {
                            AppUtils.logException(e);
                            return null;
                        }
                    }

                    @Override
                    protected void onPostExecute(MessageChat audio2) {
                        runOnUiThread(() -> {
                            try {
                                // Clears the playing flag of the previous row before marking the
                                // new one. audio2 is the same object as message whenever it is
                                // non-null, and its URL is the local file path played.
                                stopPlayingStatus();

                                if (audio2 != null) {
                                    idPlaying = message.getIdServer();
                                    message.setPlaying(true);
                                    PlayConfig c = PlayConfig
                                            .file(new File(message.getUrl()))
                                            .looping(false)
                                            .build();
                                    mRxAudioPlayer.play(c)
                                            .a(e.b.g.b_2.b())
                                            .a(new SingleObserver<PlayState>() {
                                                @Override
                                                public void onSubscribe(q p0) {

                                                }

                                                @Override
                                                public void onSuccess(PlayState state) {


                                                    // Once playback starts, UpdateSongTime begins
                                                    // polling the player to keep the row's position
                                                    // current.
                                                    myHandler.post(new UpdateSongTime(message));
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    Log.e(TAG, "error", e);
                                                }
                                            });

                                    // Redraws only the row when its position is valid. Otherwise
                                    // the whole list is redrawn.
                                    int messagePosition = adapter.getMessagePosition(message);
                                    if (messagePosition > -1 && messagePosition < adapter.getMessages().size()) {
                                        adapter.notifyItemChanged(messagePosition);
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } catch (Exception e) {
                                Log.e(TAG, e.getLocalizedMessage(), e);
                            }

                        });
                    }
                }.execute(message);

            } else {
                e_2.a().a(new StopPlayingEvent());
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @org.greenrobot.eventbus.o
    public void seekTo(SeekToEvent event) {
        try {
            if (AppUtils.equalsStr(event.getMessage().getIdServer(), idPlaying) && mRxAudioPlayer.getMediaPlayer() != null && mRxAudioPlayer.getMediaPlayer().isPlaying()) {
                mRxAudioPlayer.getMediaPlayer().seekTo((int) event.getMessage().getStartTime());
            }
        } catch (Exception e) {
            Log.e(TAG, "seekTo", e);
        }
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN_ORDERED)
    @SuppressLint("StaticFieldLeak")
    public void stopPlaying(StopPlayingEvent event) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                idPlaying = null;
                mRxAudioPlayer.stopPlay();
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                runOnUiThread(() -> {
                    ChatActivity.this.stopPlayingStatus();
                });
            }
        }.execute();
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void onPresence(Presence presence) {
        Log.d(TAG, "onPresence");
        try {
            if (getTalk() != null && AppUtils.equalsStr(presence.getId(), getTalk().getIdProfile())) {
                this.presence = presence;
                updatePresence();
            } else {
                PresenceController.getInstance().unsubscribePresence(presence.getId());
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Turns presence into the toolbar subtitle and remembers it in lastSubTitle for onTypingEvent.
     * When the profile is online and the subtitle already shows the typing text, only lastSubTitle
     * is updated, so the typing notice stays visible.
     */
    private void updatePresence() {
        runOnUiThread(() -> {
            if (presence != null) {
                if (presence.isOnline()) {
                    setLastSubTitle(getResources().getText(R.string.online).toString());
                    if (getChatToolbarSubTitle().getText().equals(getResources().getText(R.string.typing))) {
                        return;
                    }
                    getChatToolbarSubTitle().setText(getResources().getText(R.string.online));
                    getChatToolbarSubTitle().setVisibility(View.VISIBLE);
                } else {
                    // The last-seen text is hidden when the date is missing, when the profile
                    // hides it, or when the "last_seen" config value parses as true. The default
                    // "false" keeps it shown.
                    boolean hideLastSeen = Boolean.valueOf(ConfigController.getInstance().getConfigOrDefault("last_seen", "false"));
                    if (presence.getLast() == null || presence.isHideLastSeen() || hideLastSeen) {
                        getChatToolbarSubTitle().setVisibility(View.GONE);
                    } else {
                        // A difference of 0 days shows "today at" with the time, and 1 shows
                        // "yesterday at". Anything else passes the day count to offline_x_days, so
                        // 3 formats that string with 3.
                        int diffDays = AppUtils.diffDays(new Date(), presence.getLast());
                        String lastSeen;
                        if (diffDays == 0) {
                            lastSeen = getResources().getString(R.string.today_at) + " "
                                    + DateFormat.getTimeFormat(getApplicationContext()).format(presence.getLast());
                        } else if (diffDays == 1) {
                            lastSeen = getResources().getString(R.string.yesterday_at) + " "
                                    + DateFormat.getTimeFormat(getApplicationContext()).format(presence.getLast());
                        } else {
                            lastSeen = getResources().getString(R.string.offline_x_days, diffDays);
                        }
                        setLastSubTitle(lastSeen);
                        getChatToolbarSubTitle().setText(lastSeen);
                        getChatToolbarSubTitle().setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN_ORDERED)
     public void launchDownloadImageEvent(LaunchDownloadImageEvent event) {
        Log.d(TAG, "launchDownload");
        try {
            if (ON_ACTION_MODE) {
                return;
            }

            MessageChat clicked = event.getClicked();
            String[] readPermissions = AppUtils.getReadPermissions();
            if (!d_2.a(this, readPermissions)) {
                d_2.a(this, getResources().getString(R.string.permission_read_write_storage),
                        RC_STORAGE_PERMS_DOWNLOAD, readPermissions);
                return;
            }

            if (clicked.getType().equals(MessageType.IMAGE)) {

                if (!AppUtils.isEmpty(clicked.getUrl())) {

                    if (clicked.isMine()) {
                        Log.d(TAG, "clicked.isMine");
                        Intent intent;
                        // For your own image, a finished upload and one that never started both
                        // open the viewer with the URL. A failed upload is retried on the same
                        // message, and a running one is stopped.
                        if (clicked.isFinished() && !clicked.isFailed()) {
                            Log.d(TAG, "img.isFinished() && !img.isFailed()");
                            intent = new Intent(this, SingleTouchImageViewActivity.class);
                            Bundle b = new Bundle();
                            b.putString("file", clicked.getUrl());
                            intent.putExtras(b);
                        } else if (clicked.isFailed()) {
                            Log.d(TAG, "img.isFailed()");
                            uploadImage(clicked.getUrl(), clicked);
                            return;
                        } else if (clicked.isStarted()) {
                            Log.d(TAG, "img.isStarted()");
                            UploadImageTask.stopUpload(clicked);
                            return;
                        } else {
                            Log.d(TAG, "vish");
                            intent = new Intent(this, SingleTouchImageViewActivity.class);
                            Bundle b = new Bundle();
                            b.putString("file", clicked.getUrl());
                            intent.putExtras(b);
                        }
                        startActivity(intent);
                    } else {
                        Log.d(TAG, "!clicked.isMine");

                        // The stored copy supplies the current URL. A URL without "http" that
                        // contains a path separator points to a file already downloaded, so it
                        // opens directly in the viewer.
                        MessageChat clone = MessageController.getInstance().getMessage(clicked.getIdTalk(), clicked.getIdServer()).clone();
                        clicked.setUrl(clone.getUrl());
                        clicked.setUrlThumb(clone.getUrlThumb());
                        if (!clicked.getUrl().contains("http") && (clicked.getUrl().contains("/") || clicked.getUrl().contains("\\/"))) {
                            Intent intent = new Intent(this, SingleTouchImageViewActivity.class);
                            Bundle b = new Bundle();
                            b.putString("file", clicked.getUrl());
                            intent.putExtras(b);
                            startActivity(intent);
                            return;
                        }

                        // A download that never started, or that failed, starts again. A running
                        // one is stopped. The two branches cover every case, so the log line after
                        // them is never reached.
                        if (!clicked.isStarted() || clicked.isFailed()) {
                            Log.d(TAG, "!img.isStarted() || img.isFailed()");
                            DownloadImagesTask.startDownload(clicked);
                            return;
                        } else if (clicked.isStarted()) {
                            Log.d(TAG, "img.isStarted");
                            DownloadImagesTask.stopDownload(clicked);
                            return;
                        }
                        Log.d(TAG, "vish");
                    }
                } else {
                    Toast.makeText(this, getText(R.string.error), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (clicked.getType().equals(MessageType.GIF)) {
                    if (!AppUtils.isEmpty(clicked.getUrl())) {
                        if (clicked.isMine()) {
                            Log.d(TAG, "clicked.isMine");
                            // For your own GIF, a finished upload and one that never started do
                            // nothing. A failed upload is retried and a running one is stopped.
                            if (clicked.isFinished() && !clicked.isFailed()) {
                                Log.d(TAG, "img.isFinished() && !img.isFailed()");
                            } else if (clicked.isFailed()) {
                                Log.d(TAG, "img.isFailed()");
                                uploadGif(clicked.getUrl(), clicked);
                                return;
                            } else if (clicked.isStarted()) {
                                Log.d(TAG, "img.isStarted()");
                                UploadGifTask.stopUpload(clicked);
                                return;
                            } else {
                                Log.d(TAG, "vish");
                            }
                        } else {
                            Log.d(TAG, "!clicked.isMine");

                            // A GIF from someone else whose URL does not start with "http" is
                            // already local, so the tap does nothing. Otherwise it starts or stops
                            // the download, as for images.
                            if (!clicked.getUrl().startsWith("http")) {
                                Log.d(TAG, "img.isFinished() && !img.isFailed()");
                                return;
                            } else if (!clicked.isStarted() || clicked.isFailed()) {
                                Log.d(TAG, "!img.isStarted() || img.isFailed()");
                                DownloadGifsTask.startDownload(clicked);
                                return;
                            } else if (clicked.isStarted()) {
                                Log.d(TAG, "img.isStarted");
                                DownloadGifsTask.stopDownload(clicked);
                                return;
                            }

                            Log.d(TAG, "vish");

                        }
                    } else {
                        Toast.makeText(this, getText(R.string.error), Toast.LENGTH_SHORT).show();
                    }

                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }


    @Override
    protected void onDestroy() {
        // Resets the shared open-chat id before the rest of teardown.
        CHAT_OPENED_ID = "";
        e_2.a().c(this);
        super.onDestroy();
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        try {
            int id = menuItem.getItemId();

            if (id == R.id.action_settings) {
                return true;
            } else if (id == R.id.action_bg) {
                this.openMenuBackground();
                return true;
            } else if (id == R.id.action_rules) {
                openProfileInfo();
                return true;
            } else if (id == R.id.action_clean) {
                androidx.appcompat.app.n.a_2 alert = new androidx.appcompat.app.n.a_2(this);
                alert.a(android.R.drawable.ic_dialog_alert);
                alert.b(R.string.clean_messages_confirm);
                alert.b(R.string.yes, (dialog, which) -> {

                    // The stored chat is cleared on the executor thread. The adapter list is
                    // cleared and refreshed on the UI thread.
                    SingletonExecutor.execute(() -> {
                        msgController.cleanChat(getTalk().getIdServer());
                        runOnUiThread(() -> {
                            getAdapter().getMessages().clear();
                            getAdapter().notifyDataSetChanged();
                        });
                    });

                });

                alert.a(R.string.no, null);

                alert.c();
                return true;
            } else if (id == R.id.action_report) {

                new ReportProfileDialog(this, null, obj -> {
                    // The dialog hands back its result as an object array. Index 0 is the report
                    // reason, filed under "REPORT".
                    int reason = (int) obj[0];
                    ReportProfileController.getInstance().addExecutor(reason, "REPORT", getTalk(), false);
                    Toast.makeText(this, R.string.profile_reported, Toast.LENGTH_SHORT).show();
                }).onCreateDialog();

                return true;
            } else if (id == R.id.action_exit) {

                new DeleteTalkDialog(this, null, obj -> {
                    // Index 0 is the reason and index 1 the block choice. A reason above 0 is
                    // filed under "DELETE_TALK", and a true block choice also blocks the profile.
                    // The talk is then deleted and the screen left.
                    int reason = (int) obj[0];
                    boolean block = (boolean) obj[1];
                    if (reason > 0) {
                        //Save Report
                        ReportProfileController.getInstance().addExecutor(reason, "DELETE_TALK", getTalk(), false);
                    }
                    if (block) {
                        //Save Block
                        BlockProfileController.getInstance().addExecutor(getTalk());
                    }
                    Toast.makeText(this, R.string.deleted, Toast.LENGTH_SHORT).show();
                    //Delete Talk
                    talkController.delete(getTalk());
                    //Close Chat
                    onBackPressed();
                }).onCreateDialog();

                return true;
            } else if (android.R.id.home == id) {
                this.onBackPressed();
                return Boolean.TRUE;

            } else if (R.id.action_block == id) {
                new BlockProfileDialog(this, null, obj -> {
                    // A reason above 0 is filed under "BLOCK". The block itself is saved on a
                    // background thread. Afterwards the menu is rebuilt and checkTalkStatus
                    // disables the input row.
                    int reason = (int) obj[0];
                    if (reason > 0) {
                        //Save Report
                        ReportProfileController.getInstance().addExecutor(reason, "BLOCK", getTalk(), false);
                    }
                    new AsyncTask<TalkChat, Void, Void>() {
                        @Override
                        protected Void doInBackground(TalkChat... talkChats) {
                            BlockProfileController.getInstance().addExecutor(talkChats[0]);
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void unused) {
                            super.onPostExecute(unused);
                            runOnUiThread(() -> {
                                ChatActivity.this.invalidateOptionsMenu();
                                ChatActivity.this.checkTalkStatus();
                                Toast.makeText(getApplicationContext(), R.string.blocked_message, Toast.LENGTH_SHORT).show();
                            });
                        }
                    }.execute(getTalk());
                }).onCreateDialog();

                return Boolean.TRUE;
            } else if (R.id.action_unblock == id) {
                // Removes the block on a background thread. Then the menu is rebuilt and
                // checkTalkStatus enables the input row again.
                new AsyncTask<TalkChat, Void, Void>() {
                    @Override
                    protected Void doInBackground(TalkChat... talkChats) {
                        BlockProfileController.getInstance().remove(talkChats[0].getIdProfile());
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void unused) {
                        super.onPostExecute(unused);
                        runOnUiThread(() -> {
                            Toast.makeText(getApplicationContext(), R.string.unblocked_message, Toast.LENGTH_SHORT).show();
                            ChatActivity.this.invalidateOptionsMenu();
                            ChatActivity.this.checkTalkStatus();
                        });
                    }
                }.execute(getTalk());
                return Boolean.TRUE;
            } else if (id == R.id.action_upload) {
                openMenuUpload();
                return Boolean.TRUE;
            } else if (id == R.id.action_add_favorite || id == R.id.action_add_favorite2) {

                new AsyncTask<TalkChat, Void, Void>() {
                    @Override
                    protected Void doInBackground(TalkChat... talkChats) {
                        try {
                            // A talk not stored yet is inserted first, so that updateFavorite has
                            // a row to change. The in-memory flag is set only after the background
                            // work has finished.
                            TalkChat chat = talkChats[0];
                            if (TalkController.getInstance().talkNotExist(chat.getIdServer())) {
                                TalkController.getInstance().insert(chat);
                            }
                            TalkController.getInstance().updateFavorite(chat.getIdServer(), true);
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void unused) {
                        super.onPostExecute(unused);
                        runOnUiThread(() -> {
                            Toast.makeText(getApplicationContext(), R.string.msg_added_favorite, Toast.LENGTH_SHORT).show();
                            ChatActivity.this.talk.setFavorite(true);
                            ChatActivity.this.invalidateOptionsMenu();
                        });
                    }
                }.execute(getTalk());
            } else if (id == R.id.action_remove_favorite || id == R.id.action_remove_favorite2) {
                new AsyncTask<TalkChat, Void, Void>() {
                    @Override
                    protected Void doInBackground(TalkChat... talks) {
                        TalkController.getInstance().updateFavorite(talk.getIdServer(), false);
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void unused) {
                        super.onPostExecute(unused);
                        runOnUiThread(() -> {
                            Toast.makeText(getApplicationContext(), R.string.msg_removed_favorite, Toast.LENGTH_SHORT).show();
                            ChatActivity.this.talk.setFavorite(false);
                            ChatActivity.this.invalidateOptionsMenu();
                        });
                    }
                }.execute(getTalk());
            }

        } catch (Exception e) {
            AppUtils.logException(e);
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        stopPlaying(new StopPlayingEvent());
        cancelRecord();
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (getTalk().getNews() > 0) {
            scrollMyListViewToBottomSmooth();
        }

        new MarkRead().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        NotificationChat.removeMessageNotification();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onClick(View v) {

    }

    @pub.devrel.easypermissions.a_2(RC_STORAGE_PERMS_UPLOAD)
    private void openMenuUpload() {
        if (!BlockProfileController.getInstance().verifyBlocked(getTalk().getIdProfile())) {
            com.nguyenhoanglam.imagepicker.ui.imagepicker.c_2.c_3 picker = com.nguyenhoanglam.imagepicker.ui.imagepicker.c_2.a(this);
            picker.a(false);
            picker.d(false);
            picker.b(true);
            picker.e(true);
            picker.a(getResources().getString(R.string.app_name));
            new VerifyCanSendImage(RC_STORAGE_PERMS_UPLOAD).execute(picker);
        }
    }

    @pub.devrel.easypermissions.a_2(RC_STORAGE_PERMS_UPLOAD_CAMERA)
    private void openMenuUploadCamera() {
        if (!BlockProfileController.getInstance().verifyBlocked(getTalk().getIdProfile())) {
            com.nguyenhoanglam.imagepicker.ui.imagepicker.c_2.c_3 picker = com.nguyenhoanglam.imagepicker.ui.imagepicker.c_2.a(this);
            picker.a(true);
            picker.a(getResources().getString(R.string.app_name));
            picker.c(true);
            new VerifyCanSendImage(RC_STORAGE_PERMS_UPLOAD_CAMERA).execute(picker);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        new Handler().postDelayed(() -> {
            ChatActivity.this.drawBackground();
        }, 100);
    }


    /**
     * Draws the background stored under the "bg" config key. "default" or an empty value gives the
     * bundled background_hd, and "none" clears the image. Any other value is loaded as an image
     * location, and if loading fails the setting is stored back as "default" and drawn again.
     */
    private void drawBackground() {
        String value = ConfigController.getInstance().getConfig("bg");
        ImageView mDrawerLayout = findViewById(R.id.backImg);

        if (value.equalsIgnoreCase("default") || value.equalsIgnoreCase("")) {

            //Draw Image
            L request = PicassoBigCache.getInstance().getPicassoBigCache().a(R.drawable.background_hd);
            request.a();
            request.c();
            request.a(mDrawerLayout);

        } else if (value.equalsIgnoreCase("none")) {

            mDrawerLayout.setImageDrawable(null);

        } else {

            L request = PicassoBigCache.getInstance().getPicassoBigCache().b(value);
            request.a();
            request.c();
            request.a(mDrawerLayout, new l() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    new ChangeBackground().execute("default");
                }
            });

        }


    }

    private void openProfileInfo() {
        if (getTalk() != null) {
            new DialogProfile(ChatActivity.this, null, getTalk()).onCreateDialog();
        }
    }


    /**
     * Does nothing for a blocked profile. Otherwise it flips the emoji popup according to
     * emojiPopup.b(), scrolls to the newest message and focuses the text field.
     */
    private void showHideEmoticons() {
        if (!BlockProfileController.getInstance().verifyBlocked(getTalk().getIdProfile())) {
            if (!emojiPopup.b()) {
                emojiPopup.d();
            } else {
                emojiPopup.a();
            }

            this.scrollMyListViewToBottomSmooth();
            text.requestFocus();
        }
    }

    @pub.devrel.easypermissions.a_2(RC_STORAGE_PERMS_BACKGROUND)
    private void openMenuBackground() {

        if (!d_2.a(this, AppUtils.getReadPermissions())) {
            d_2.a(this, getString(R.string.permission_read_write_storage),
                    RC_STORAGE_PERMS_BACKGROUND, AppUtils.getReadPermissions());
            return;
        }

        androidx.appcompat.app.n.a_2 builderSingle = new androidx.appcompat.app.n.a_2(ChatActivity.this);

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                ChatActivity.this, android.R.layout.select_dialog_item);
        arrayAdapter.add(getResources().getString(R.string.change_background_choose));
        arrayAdapter.add(getResources().getString(R.string.change_background_default));
        arrayAdapter.add(getResources().getString(R.string.change_background_no_wallpaper));

        builderSingle.a(arrayAdapter, (dialog, which) -> {

            switch (which) {
                case 0:
                    Intent intent;

                    // Before KitKat, ACTION_GET_CONTENT is wrapped in a chooser. From KitKat on,
                    // ACTION_OPEN_DOCUMENT is limited to openable images.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent = Intent.createChooser(intent, getResources().getText(R.string.change_background_title));
                    } else {
                        intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/*");
                    }
                    startActivityForResult(intent, 3);
                    ChatActivity.this.drawBackground();
                    break;
                case 1:
                    new ChangeBackground().execute("default");
                    break;
                case 2:
                    new ChangeBackground().execute("none");
                    break;
            }

        });
        builderSingle.a(true);
        builderSingle.c();
    }

    /**
     * Deletes any old "cropped" file in the cache dir before starting UCrop, so its output always
     * starts from a fresh file. The crop result comes back to onActivityResult as
     * UCrop.REQUEST_CROP.
     */
    private void openCrop(Uri fileUri) {
        try {
            File cropFile = new File(getCacheDir(), "cropped");
            if (cropFile.exists()) {
                if (cropFile.delete())
                    Log.d("ChatActivity", "Cropped file deleted");
            }
            Uri cropUri = Uri.fromFile(cropFile);
            UCrop.Options options = new UCrop.Options();
            options.setToolbarTitle(getResources().getString(R.string.send_image));
            UCrop.of(fileUri, cropUri).withOptions(options).start(ChatActivity.this);
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            AppUtils.logException(e);
        }
    }

    /**
     * Same as openCrop(Uri), but it starts from a file path. The path becomes a FileProvider
     * content URI, or a file URI when the FileProvider call fails.
     */
    private void openCrop(String file) {
        try {
            File cropFile = new File(getCacheDir(), "cropped");
            if (cropFile.exists()) {
                if (cropFile.delete())
                    Log.d("ChatActivity", "Cropped file deleted");
            }
            Uri cropUri = Uri.fromFile(cropFile);
            Uri contentUri;
            try {
                contentUri = FileProvider.a(getApplicationContext(), getApplicationContext().getPackageName() + ".fileprovider", new File(file));
            } catch (Exception e) {
                contentUri = Uri.fromFile(new File(file));
            }

            UCrop.Options options = new UCrop.Options();
            options.setToolbarTitle(getResources().getString(R.string.send_image));
            UCrop.of(contentUri, cropUri).withOptions(options).start(ChatActivity.this);
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            AppUtils.logException(e);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            if (emojiPopup != null && emojiPopup.b()) {
                emojiPopup.a();
                return;
            }

            if (getTalk() != null && getTalk().getIdProfile() != null) {
                PresenceController.getInstance().unsubscribePresence(getTalk().getIdProfile());
            }

            stopPlaying(new StopPlayingEvent());

            cancelRecord();

            if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("from_notification", false)) {
                Intent i = new Intent(ChatActivity.this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            AppUtils.logException(e);
            finish();
        }
    }

    public ImageView getChatToolbarImg() {
        return chatToolbarImg;
    }

    public void setChatToolbarImg(ImageView chatToolbarImg) {
        this.chatToolbarImg = chatToolbarImg;
    }

    public TextView getChatToolbarSubTitle() {
        return chatToolbarSubTitle;
    }

    public void setChatToolbarSubTitle(TextView chatToolbarSubTitle) {
        this.chatToolbarSubTitle = chatToolbarSubTitle;
    }

    public TextView getChatToolbarTitle() {
        return chatToolbarTitle;
    }

    public void setChatToolbarTitle(TextView chatToolbarTitle) {
        this.chatToolbarTitle = chatToolbarTitle;
    }

    public RecyclerView getList() {
        return list;
    }

    public void setList(RecyclerView list) {
        this.list = list;
    }

    public TalkChat getTalk() {
        return talk;
    }

    /**
     * Replaces only the reference. The caller refreshes the toolbar itself, as onUpdatedTalk does,
     * and the clone held by the send listener is not changed.
     */
    public void setTalk(TalkChat talk) {
        this.talk = talk;
    }

    public MessageRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(MessageRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean isNova() {
        return nova;
    }

    public void setNova(boolean nova) {
        this.nova = nova;
    }

    public String getLastSubTitle() {
        return lastSubTitle;
    }

    public void setLastSubTitle(String lastSubTitle) {
        this.lastSubTitle = lastSubTitle;
    }

    /**
     * A null msg uploads a new image. An existing message, passed by launchDownloadImageEvent,
     * retries that message's failed upload.
     */
    private void uploadImage(String contentUri, MessageChat msg) {
        UploadImageTask.doUpload(getTalk(), contentUri, msg);
    }

    private void uploadGif(String contentUri, MessageChat msg) {
        UploadGifTask.doUpload(getTalk(), contentUri, msg);
    }

    /**
     * Runs on the Timer's thread every 100 ms and moves to the UI thread to show the recorder's
     * progress in seconds as mm:ss. UTC keeps a local zone offset out of the result: 75 seconds
     * gives 75000 ms and "01:15", where a +05:30 zone would show "31:15". mm:ss has no hour field,
     * so 3661 seconds shows "01:01".
     */
    class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            runOnUiThread(() -> {
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    if (recordTimeText != null) {
                        recordTimeText.setText(dateFormat.format(new Date(AudioRecorder.getInstance().progress() * 1000)));
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.getLocalizedMessage(), e);
                }
            });
        }
    }

    /**
     * Clears recordRequested first. When the record panel is visible, StopRecordAudio runs with
     * the cancel flag. Otherwise only the recorder and the timer are stopped.
     */
    private void stopRecord(boolean cancel) {
        try {
            recordRequested = false;
            if (recordPanel.getVisibility() == View.VISIBLE) {
                new StopRecordAudio().execute(cancel);
            } else {
                cancelRecord();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
            AppUtils.logException(e);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void startRecord() {

        try {
            if (timerRecord == null) {
                String[] audioPermissions = AppUtils.getAudioPermissions();
                if (d_2.a(this, audioPermissions)) {
                    recordRequested = true;
                    new AsyncTask<Void, Void, AudioRecorder>() {
                        @Override
                        protected AudioRecorder doInBackground(Void... voids) {
                            try {
                                File dir;
                                File files = getApplicationContext().getExternalFilesDir(null);
                                if (files != null && files.exists()) {
                                    dir = new File(files, "audios");
                                } else {
                                    dir = new File(getApplicationContext().getFilesDir(), "audios");
                                }

                                // mkdirs returns false when the folder already exists, so a false
                                // result only skips the log line.
                                if (dir.mkdirs()) {
                                    Log.d(TAG, "Created audios path");
                                }

                                AudioRecorder recorder = AudioRecorder.getInstance();
                                mAudioFile = new File(dir, System.nanoTime() + ".file.m4a");
                                recorder.prepareRecord(1, 2, 3, 22050, 22050, mAudioFile);
                                return recorder;
                            } catch (Exception e) {
                                AppUtils.logException(e);
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(AudioRecorder audioRecorder) {
                            runOnUiThread(() -> {
                                try {
                                    // The finger may have been lifted while preparation was
                                    // running, and then stopRecord or cancelRecord has cleared
                                    // recordRequested. In that case the recorder is not started.
                                    if (!recordRequested) {
                                        return;
                                    }
                                    audioRecorder.startRecord();
                                    Log.d(TAG, "recording audio...");

                                    timerRecord = new Timer();
                                    MyTimerTask myTask = new MyTimerTask();
                                    // The clock updates right away and then every 100 ms. The
                                    // vibration marks the real start of recording.
                                    timerRecord.schedule(myTask, 0, 100);

                                    vibrate();
                                } catch (Exception e) {
                                    AppUtils.logException(e);
                                }
                            });
                        }
                    }.execute();

                } else {
                    d_2.a(this, getString(R.string.permission_read_write_storage), RC_PERMS_MIC, audioPermissions);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "startRecord", e);
        }
    }

    private void vibrate() {
        try {
            Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (v != null) {
                v.vibrate(200);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    /**
     * onLongPress opens selection mode when none is open and selects the row under the finger.
     * Once the mode is open, onSingleTapConfirmed toggles the tapped row and consumes the tap.
     * Without the mode, taps go on to the default handling.
     */
    private class RecyclerViewDemoOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(MotionEvent e) {
            View view = list.a(e.getX(), e.getY());
            if (actionMode == null && view != null) {
                actionMode = ChatActivity.this.startSupportActionMode(ChatActivity.this);
                ON_ACTION_MODE = true;
                int idx = list.f(view);
                myToggleSelection(idx);
                super.onLongPress(e);
            }
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {

            try {
                View view = list.a(e.getX(), e.getY());

                if (view != null) {
                    int idx = list.f(view);
                    if (actionMode != null) {
                        myToggleSelection(idx);
                        return true;
                    }
                }
            } catch (Exception e1) {
                Log.e(TAG, e1.getLocalizedMessage(), e1);
            }
            return super.onSingleTapConfirmed(e);

        }
    }

    @SuppressLint("StaticFieldLeak")
    class ChangeBackground extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            ConfigController.getInstance().insert("bg", strings[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            ChatActivity.this.runOnUiThread(() -> {
                ChatActivity.this.drawBackground();
            });
        }
    }

    @SuppressLint("StaticFieldLeak")
    class Load extends AsyncTask<Void, Void, Void> {

        private List<MessageChat> messages;

        @Override
        protected Void doInBackground(Void... voids) {
            // Messages are read on the background thread. The adapter list is replaced and
            // notified on the UI thread.
            messages = AppUtils.divideMessageByDate(msgController.list(getTalk().getIdServer()));
            PresenceController.getInstance().subscribePresence(getTalk().getIdProfile());
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            ChatActivity.this.runOnUiThread(() -> {
                getAdapter().setMessages(messages);
                getAdapter().notifyDataSetChanged();
                ChatActivity.this.scrollMyListViewToBottomSmooth();
                verifyPermissions();

            });
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class MarkRead extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            if (getTalk() != null) {
                talkController.markRead(getTalk().getIdServer());
            }
            return null;
        }
    }

    private void load() {
        if (!loading) {
            loading = true;
            new Load().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class VerifyCanSendImage extends AsyncTask<com.nguyenhoanglam.imagepicker.ui.imagepicker.c_2.c_3, Void, Boolean> {

        private int permission;
        private com.nguyenhoanglam.imagepicker.ui.imagepicker.c_2.c_3 picker;

        VerifyCanSendImage(int permission) {
            this.permission = permission;
        }

        @Override
        protected Boolean doInBackground(com.nguyenhoanglam.imagepicker.ui.imagepicker.c_2.c_3... pickers) {
            picker = pickers[0];
            MessageController controller = MessageController.getInstance();
            return controller.haveMessagesReceived(getTalk().getIdServer());
        }

        @Override
        protected void onPostExecute(Boolean canSend) {
            runOnUiThread(() -> {
                try {
                    if (canSend) {
                        String[] camPermissions = AppUtils.getCameraPermissions();
                        if (d_2.a(ChatActivity.this, camPermissions)) {
                            picker.a();
                        } else {
                            d_2.a(ChatActivity.this, getString(R.string.permission_read_write_storage),
                                    permission, camPermissions);
                        }
                    } else {
                        androidx.appcompat.app.n.a_2 alert = new androidx.appcompat.app.n.a_2(ChatActivity.this);
                        alert.a(getApplicationContext().getResources().getText(R.string.msg_can_not_upload));
                        alert.b("OK", (dialog, which) -> dialog.dismiss());
                        alert.a(false);
                        alert.c();
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                }

            });
        }
    }

    /**
     * Handles only indices above 0 that pass the size check. Separator and load-more rows are
     * never selected. When the last selected row is unselected, the count reaches 0 and the mode
     * closes. For example, long-pressing one row and then tapping it again ends selection mode.
     */
    private void myToggleSelection(int idx) {
        try {
            if (idx > 0) {
                if (adapter.getMessages().size() > 0 &&
                        adapter.getMessages().size() >= idx) {
                    MessageChat chat = adapter.getMessages().get(idx);
                    if (!(chat instanceof MessageSeparator) && !(chat instanceof MessageLoadMore)) {
                        adapter.toggleSelection(idx);
                        actionMode.b(String.valueOf(adapter.getSelectedItemCount()));
                    }
                    if (adapter.getSelectedItemCount() == 0) {
                        actionMode.a();
                        actionMode = null;
                        ON_ACTION_MODE = false;
                        adapter.clearSelections();
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Asks for read permission only when it is missing and the list holds at least one non-text
     * message. An empty or text-only list asks for nothing.
     */
    private void verifyPermissions() {
        List<MessageChat> messages = adapter.getMessages();
        String[] readPermissions = AppUtils.getReadPermissions();
        if (messages != null && !d_2.a(this, readPermissions)) {
            boolean verify = false;
            for (MessageChat m : messages) {
                if (!m.getType().equals(MessageType.TEXT)) {
                    verify = true;
                    break;
                }
            }

            if (verify) {
                String msg = getResources().getString(R.string.permission_read_write_storage);
                d_2.a(this, msg, RC_STORAGE_PERMS_DOWNLOAD,
                        readPermissions);
            }
        }
    }

    /**
     * Runs on the UI thread because event handlers call it. A profile thumbnail loads with the
     * round transformation and uses the default avatar while loading and on failure. Without a
     * thumbnail, the default avatar is drawn directly.
     */
    public void updateTalkDetail() {
        runOnUiThread(() -> {
            if (getTalk() != null) {
                if (!AppUtils.isEmpty(getTalk().getImageProfileThumb())) {
                    L request = PicassoBigCache.getInstance().getPicassoBigCache().b(getTalk().getImageProfileThumb());
                    request.a(RoundImageTransformation.getInstance());
                    request.b(R.drawable.default_avatar_round);
                    request.c();
                    request.a(R.drawable.default_avatar_round);
                    request.a(getChatToolbarImg(), new l() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
                } else {
                    PicassoBigCache.getInstance().getPicassoBigCache().a(R.drawable.default_avatar_round).a(getChatToolbarImg());
                }
                getChatToolbarTitle().setText(getTalk().getNick());
            }
        });
    }

    /**
     * A blocked profile hides both send buttons, disables the field and shows the blocked text in
     * it. Because the field is disabled, textFieldChange keeps typing false. An unblocked profile
     * gets an empty enabled field and the audio button.
     */
    public void checkTalkStatus() {

        if (BlockProfileController.getInstance().verifyBlocked(getTalk().getIdProfile())) {
            btnAudioSend.setVisibility(View.GONE);
            btnSend.setVisibility(View.GONE);
            text.setEnabled(false);
            text.setText(getResources().getText(R.string.blocked_message));
        } else {
            text.setText("");
            btnAudioSend.setVisibility(View.VISIBLE);
            text.setEnabled(true);
        }
    }

    @SuppressLint("StaticFieldLeak")
    class StopRecordAudio extends AsyncTask<Object, Void, Void> {

        @Override
        protected Void doInBackground(Object... objects) {
            boolean cancel = (boolean) objects[0];
            int recordProgress = 0;
            try {
                AudioRecorder recorder = AudioRecorder.getInstance();
                recordProgress = recorder.progress();
                stopTimerRecord();
                AudioRecorder.getInstance().stopRecord();
                if (cancel) {
                    if (mAudioFile != null && !mAudioFile.delete()) {
                        Log.e(TAG, "Error delete audio file");
                    }
                    return null;
                } else {
                    if (recordProgress <= 0) {
                        return null;
                    }
                }
            } catch (Exception e) {
                AppUtils.logException(e);
                return null;
            }
            try {
                // recordProgress 4 gives 4000, which is the value used for both the message text
                // and setSeconds.
                int audioSeconds = recordProgress * 1000;
                String time = AppUtils.getDateFromSeconds(audioSeconds);
                MessageChat m = new MessageChat(time, true);
                m.setUrl(mAudioFile.getPath());
                m.setDateSent(new Date());
                m.setType(MessageType.AUDIO);
                m.setSeconds(audioSeconds);

                m.setFailed(false);
                m.setProgress(0);
                m.setStarted(false);
                m.setIdProfile(getTalk().getIdProfile());


                MessageController.getInstance().sendAudio(m, getTalk());
            } catch (Exception e) {
                Log.e(TAG, e.getLocalizedMessage(), e);
            }
            return null;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            runOnUiThread(() -> {
                text.setVisibility(View.VISIBLE);
                btnEmoji.setVisibility(View.VISIBLE);
                btnCamera.setVisibility(View.VISIBLE);
                recordPanel.setVisibility(View.GONE);
                // Resets the input row. The clock is put back to "00:00", with a vibration, only
                // if it had moved, so a press that never reached recording ends without one.
                if (!recordTimeText.getText().toString().equals("00:00")) {
                    recordTimeText.setText("00:00");
                    vibrate();
                }
            });
        }
    }

    /**
     * Cancels the recording clock and clears the field, which also lets startRecord run again.
     */
    private void stopTimerRecord() {
        try {
            if (timerRecord != null) {
                timerRecord.cancel();
                timerRecord = null;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN_ORDERED)
    public void onFileShareEvent(FileShareEvent event) {
        Intent intent = new Intent(this.getApplicationContext(), SendGifActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("image_url", event.getFilePath());
        intent.putExtras(b);
        startActivityForResult(intent, 302);
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void onBannedEvent(BannedEvent event) {
        Intent i = new Intent(this.getApplicationContext(), AppBannedActivity.class);
        startActivity(i);
        finish();
    }

    @org.greenrobot.eventbus.o(threadMode = ThreadMode.MAIN)
    public void blockEmulatorEvent(BlockEmulatorEvent event) {
        androidx.appcompat.app.n.a_2 alert = new androidx.appcompat.app.n.a_2(this);
        alert.a(android.R.drawable.ic_dialog_alert);
        alert.a(getResources().getText(R.string.block_device));
        alert.b("OK", (dialog, which) -> {
            finish();
        });
        alert.a(false);
        alert.c();

    }

    /**
     * Clears the playing flag on the first audio row found playing and redraws only that row. The
     * scan stops there.
     */
    private void stopPlayingStatus() {
        try {
            List<MessageChat> messages = adapter.getMessages();
            for (int i = 0; i < messages.size(); i++) {
                MessageChat msg = messages.get(i);
                if (msg.getType().equals(MessageType.AUDIO) && msg.isPlaying()) {
                    msg.setPlaying(false);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }


    /**
     * Polls the player every 10 ms while its message is the one in idPlaying, copying the duration
     * into finalTime and the position into startTime. When the player stops, the start time is set
     * to the final time and playback is closed. When another message takes over, the row is marked
     * not playing and polling ends. Each run redraws the row, or the whole list when its position
     * is not found.
     */
    class UpdateSongTime implements Runnable {

        MessageChat messageChat;

        UpdateSongTime(MessageChat messageChat) {
            this.messageChat = messageChat;
        }

        @Override
        public void run() {
            try {
                if (AppUtils.equalsStr(idPlaying, messageChat.getIdServer())) {
                    if (mRxAudioPlayer.getMediaPlayer() != null) {
                        messageChat.setFinalTime(mRxAudioPlayer.getMediaPlayer().getDuration());
                        messageChat.setStartTime(mRxAudioPlayer.getMediaPlayer() != null ? (int) mRxAudioPlayer.getMediaPlayer().getCurrentPosition() : messageChat.getStartTime());

                        if (mRxAudioPlayer.getMediaPlayer().isPlaying()) {
                            myHandler.postDelayed(this, 10);
                        } else {
                            idPlaying = null;
                            messageChat.setPlaying(false);
                            messageChat.setStartTime(messageChat.getFinalTime());
                            myHandler.removeCallbacks(this);
                            mRxAudioPlayer.stopPlay();
                        }
                    } else {
                        idPlaying = null;
                        messageChat.setPlaying(false);
                        myHandler.removeCallbacks(this);
                        messageChat.setStartTime(messageChat.getFinalTime());
                    }
                } else {
                    messageChat.setPlaying(false);
                    myHandler.removeCallbacks(this);
                }
                int messagePosition = adapter.getMessagePosition(messageChat);
                if (messagePosition > -1 && messagePosition < adapter.getMessages().size()) {
                    adapter.notifyItemChanged(messagePosition);
                } else {
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                Log.e(TAG, "seekTo", e);
            }
        }
    }
}
