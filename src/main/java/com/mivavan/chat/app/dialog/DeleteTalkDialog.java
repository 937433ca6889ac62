/*
 * Confirms deleting a conversation: the user may pick a reason from a list and toggle a switch,
 * and the delete button sends the reason's number together with the switch state through the
 * callback. Row taps update the adapter's selection, and both values are read only when the button
 * is pressed.
 */
package com.mivavan.chat.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;

import androidx.appcompat.app.n;

import com.mivavan.chat.app.R;
import com.mivavan.chat.app.widget.adapter.ReportItemAdapter;

import java.util.Arrays;

public class DeleteTalkDialog extends BaseDialog {

    private ReportItemAdapter reportItemAdapter;
    private Switch switchBlock;

    public DeleteTalkDialog(Context context, Object[] params, CallbackDialog callback) {
        super(context, params, callback);
    }

    @Override
    public Dialog onCreateDialog(){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_profile, null);

        n.a_2 builder = new n.a_2(context);
        builder.b(view);

        ListView reportItems = view.findViewById(R.id.report_items);
        switchBlock = view.findViewById(R.id.switch_block);
        // Each entry pairs an icon, text and color resource with a number: 0 for the first entry
        // and 101 to 105 for the others.
        reportItemAdapter = new ReportItemAdapter(Arrays.asList(
                new ReportItemAdapter.ReportItem(R.drawable.baseline_block_white_36, R.string.block_no_reason, R.color.colorAccent, 0),
                new ReportItemAdapter.ReportItem(R.drawable.baseline_chat_white_36, R.string.report_item_1, R.color.report1, 101),
                new ReportItemAdapter.ReportItem(R.drawable.ic_photo_camera_white_24dp, R.string.report_item_2, R.color.report2, 102),
                new ReportItemAdapter.ReportItem(R.drawable.baseline_face_white_36, R.string.report_item_3, R.color.report3, 103),
                new ReportItemAdapter.ReportItem(R.drawable.baseline_adb_white_36, R.string.report_item_4, R.color.report4, 104),
                new ReportItemAdapter.ReportItem(R.drawable.baseline_warning_white_36, R.string.report_item_5, R.color.report5, 105)
        ), context);

        reportItems.setAdapter(reportItemAdapter);
        // notifyDataSetChanged after select makes the list redraw so the tapped row shows as
        // selected.
        reportItems.setOnItemClickListener((parent, view1, position, id) -> {reportItemAdapter.select(position); reportItemAdapter.notifyDataSetChanged();});

        builder.a(true);
        builder.b(context.getResources().getText(R.string.delete), (dialog, which) -> {
            ReportItemAdapter.ReportItem profile = reportItemAdapter.getSelected();

            // The callback always gets two values; with no row chosen the first is 0, so {0, true}
            // means no reason picked with the switch on.
            if (profile != null) {
                callback.done(new Object[] {profile.serverId, switchBlock.isChecked()});
            }
            else {
                callback.done(new Object[] {0, switchBlock.isChecked()});
            }

            // The dialog closes only after the callback has run.
            dialog.cancel();
        });

        builder.a(context.getResources().getText(R.string.btn_cancel), (dialog, which) -> dialog.cancel());
        Dialog instance = builder.a();
        instance.setCancelable(true);
        instance.show();

        return instance;
    }

}
