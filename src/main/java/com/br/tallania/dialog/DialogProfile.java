/*
 * Builds a square profile popup for a chat partner: nickname and age, a gender icon, a notice
 * shown while the profile awaits evaluation, and the profile picture loaded through a shared
 * Picasso instance. The report button opens ReportProfileDialog, and the reason index it returns
 * is filed on the user controller's executor through ReportProfileController. While evaluation is
 * pending and the config requires waiting, the picture is a blurred thumbnail. Otherwise the
 * thumbnail loads first, then the full image, which can be tapped to open a full-screen viewer.
 */
package com.br.tallania.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.br.tallania.MyApplication;
import com.br.tallania.R;
import com.br.tallania.SingleTouchImageViewActivity;
import com.br.tallania.controller.ConfigController;
import com.br.tallania.controller.ReportProfileController;
import com.br.tallania.controller.TalkController;
import com.br.tallania.controller.UserController;
import com.br.tallania.entity.TalkChat;
import com.br.tallania.util.AppUtils;
import com.br.tallania.util.PicassoBigCache;
import com.crashlytics.android.Crashlytics;
import com.squareup.picasso.Callback;

import jp.wasabeef.picasso.transformations.BlurTransformation;

public class DialogProfile extends BaseDialog {
	
	/**
	 * Read by the Picasso callbacks, which hide the progress bar once a load finishes or fails.
	 */
	private ProgressBar progressBar;
	
	/**
	 * The chat entry whose profile is shown. Its monitor is also held while the dialog is built.
	 */
	private TalkChat talk;
	
	private ImageView imagem;
	
	/**
	 * Passes null params, because this dialog reads everything it shows from talk.
	 */
	public DialogProfile(Context context, CallbackDialog callback, TalkChat talk) {
		super(context, null, callback);
		this.talk = talk;
	}
	
	@Override
	public Dialog onCreateDialog() {
		try {
			// The build runs while holding the talk's monitor, so other code synchronizing on the
			// same TalkChat waits until the dialog is shown.
			synchronized (talk) {
				LayoutInflater inflater = LayoutInflater.from(context);
				View view = inflater.inflate(R.layout.dialog_info_perfil, null);
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setView(view);
				progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
				Button btnReportProfile = (Button) view.findViewById(R.id.btn_report);
				// The report button shows only when there is a profile image and that image is not
				// hidden for pending evaluation.
				boolean show = true;
				if (talk.isNeedEval() && ConfigController.getInstance().needWaitEvalProfile()) {
					show = false;
				}
				if (AppUtils.isEmpty(talk.getImageProfile())) {
					show = false;
				}
				btnReportProfile.setVisibility(show ? View.VISIBLE : View.GONE);
				btnReportProfile.setOnClickListener((View v) -> {
					// This local callback shadows the inherited field and receives the reason
					// index picked in the report dialog.
					CallbackDialog callback = (params) -> {
						int reason = (Integer) params[0];
						// The report is filed off the UI thread. If no stored talk exists for the
						// profile, a new TalkChat carrying only the profile id and a generated
						// server id is reported instead.
						UserController.getInstance().getExecutor().execute(() -> {
							try {
								TalkChat talkChat = TalkController.getInstance().getTalkByProfile(talk.getIdProfile());
								if (talkChat == null) {
									talkChat = new TalkChat();
									talkChat.setIdProfile(talk.getIdProfile());
									talkChat.setIdServer(talkChat.generateUid());
								}
								ReportProfileController.getInstance().add(reason, talkChat, true);
							} catch (Exception e) {
								Crashlytics.logException(e);
							}
						});
					};
					new ReportProfileDialog(context, null, callback).onCreateDialog();
				});
				TextView apelido = (TextView) view.findViewById(R.id.valueApelido);
				// Shows the nickname and age joined by a comma, for example "Ana, 25".
				String val = talk.getNick() + ", " + talk.getAge();
				apelido.setText(val);
				LinearLayout laEval = (LinearLayout) view.findViewById(R.id.needEval);
				laEval.setVisibility(talk.isNeedEval() ? View.VISIBLE : View.GONE);
				ImageView sexo = (ImageView) view.findViewById(R.id.valueSexo);
				if (talk.getGender() != null && talk.getGender().equalsIgnoreCase("H")) {
					PicassoBigCache.getInstance().getPicassoBigCache().load(R.drawable.male).into(sexo);
				} else {
					PicassoBigCache.getInstance().getPicassoBigCache().load(R.drawable.female).into(sexo);
				}
				imagem = (ImageView) view.findViewById(R.id.valueImgChange);
				// The dialog side is the shorter screen side, so 1080x1920 gives 1080 and the
				// square fits in either orientation.
				WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
				DisplayMetrics outMetrics = new DisplayMetrics();
				wm.getDefaultDisplay().getMetrics(outMetrics);
				int metrics = outMetrics.widthPixels;
				if (outMetrics.heightPixels < metrics) {
					metrics = outMetrics.heightPixels;
				}
				// With no image, no load starts and the progress bar is hidden at once.
				if (!AppUtils.isEmpty(talk.getImageProfile())) {
					imagem.getLayoutParams().height = metrics;
					imagem.getLayoutParams().width = metrics;
					if (talk.isNeedEval() && ConfigController.getInstance().needWaitEvalProfile()) {
						// The blur is applied only on API 16 and above. On older versions this
						// branch starts no load.
						if (Build.VERSION.SDK_INT >= 16) {
							PicassoBigCache.getInstance().getPicassoBigCache().load(talk.getImageProfileThumb()).transform(new BlurTransformation(MyApplication.getAppContext())).error(R.drawable.default_avatar).placeholder(R.drawable.default_avatar).into(imagem, new Callback() {
								@Override
								public void onSuccess() {
									progressBar.setVisibility(View.GONE);
								}
								@Override
								public void onError() {
									progressBar.setVisibility(View.GONE);
									// Drops the cached entry for the failed URL, so a later load
									// fetches it again.
									PicassoBigCache.getInstance().getPicassoBigCache().invalidate(talk.getImageProfileThumb());
								}
							});
						}
					} else {
						// Only the unblurred picture can be tapped. The viewer gets the full-size
						// image path under the "file" key.
						imagem.setClickable(true);
						imagem.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								Bundle bundle = new Bundle();
								bundle.putString("file", talk.getImageProfile());
								Intent intent = new Intent(context, SingleTouchImageViewActivity.class);
								intent.putExtras(bundle);
								context.startActivity(intent);
							}
						});
						// Two-step load: the thumbnail shows first. On success, the full image
						// replaces it and uses the thumbnail's drawable as placeholder, so the
						// view does not fall back to a blank image meanwhile.
						PicassoBigCache.getInstance().getPicassoBigCache().load(talk.getImageProfileThumb()).fit().error(R.drawable.default_avatar).into(imagem, new Callback() {
							@Override
							public void onSuccess() {
								if (!AppUtils.isEmpty(talk.getImageProfile())) {
									PicassoBigCache.getInstance().getPicassoBigCache().load(talk.getImageProfile()).fit().placeholder(imagem.getDrawable()).error(R.drawable.default_avatar).into(imagem, new Callback() {
										@Override
										public void onSuccess() {
											progressBar.setVisibility(View.GONE);
										}
										@Override
										public void onError() {
											progressBar.setVisibility(View.GONE);
											PicassoBigCache.getInstance().getPicassoBigCache().invalidate(talk.getImageProfile());
										}
									});
								} else {
									progressBar.setVisibility(View.GONE);
								}
							}
							@Override
							public void onError() {
								progressBar.setVisibility(View.GONE);
								PicassoBigCache.getInstance().getPicassoBigCache().invalidate(talk.getImageProfileThumb());
							}
						});
					}
				} else {
					progressBar.setVisibility(View.GONE);
				}
				AlertDialog alertDialog = builder.create();
				alertDialog.setCancelable(true);
				alertDialog.show();
				// Called after show(), so the square size applies to the window actually shown.
				alertDialog.getWindow().setLayout(metrics, metrics);
				return alertDialog;
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
		return null;
	}
	
}
