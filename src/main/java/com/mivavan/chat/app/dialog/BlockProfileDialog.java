/*
 * Shows a list of block reasons and, when the block button is pressed, reports the picked reason's
 * number through the callback. Tapping a row marks it selected in the adapter, and the button
 * handler reads that selection only when it runs.
 */
package com.mivavan.chat.app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.n;

import com.mivavan.chat.app.R;
import com.mivavan.chat.app.widget.adapter.ReportItemAdapter;

import java.util.Arrays;

public class BlockProfileDialog extends BaseDialog {

    private ReportItemAdapter reportItemAdapter;

    public BlockProfileDialog(Context context, Object[] params, CallbackDialog callback) {
        super(context, params, callback);
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_block_profile, null);

        n.a_2 builder = new n.a_2(context);
        builder.b(view);

        ListView reportItems = view.findViewById(R.id.report_items);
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
        builder.b(context.getResources().getText(R.string.action_block), (dialog, which) -> {
            ReportItemAdapter.ReportItem profile = reportItemAdapter.getSelected();

            // A press with no row chosen still calls back, sending 0 in place of a reason.
            if (profile != null) {
                callback.done(new Object[] {profile.serverId});
            }
            else {
                callback.done(new Object[] {0});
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
