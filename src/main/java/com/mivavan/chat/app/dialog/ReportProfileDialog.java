/*
 * Lets the user pick one of five report reasons and, on the report button, passes that reason's
 * server id to the callback; with nothing selected the dialog just closes. The selection lives in
 * the adapter, which exists only after onCreateDialog has run.
 */
package com.mivavan.chat.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.n;

import com.mivavan.chat.app.R;
import com.mivavan.chat.app.widget.adapter.ReportItemAdapter;

import java.util.Arrays;

public class ReportProfileDialog extends BaseDialog {

    /**
     * Created in onCreateDialog and shared by the list clicks, the report button and select.
     */
    private ReportItemAdapter reportItemAdapter;

    public ReportProfileDialog(Context context, Object[] params, CallbackDialog callback) {
        super(context, params, callback);
    }

    @Override
    public Dialog onCreateDialog() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_report_profile, null);

        n.a_2 builder = new n.a_2(context);

        builder.b(view);
        ListView listView = view.findViewById(R.id.report_items);

        // Each item pairs an icon, label and colour with the server id sent back, so position 0
        // maps to 101 and position 4 to 105.
        reportItemAdapter = new ReportItemAdapter(Arrays.asList(new ReportItemAdapter.ReportItem(R.drawable.baseline_chat_white_36, R.string.report_item_1, R.color.report1, 101),
                new ReportItemAdapter.ReportItem(R.drawable.ic_photo_camera_white_24dp, R.string.report_item_2, R.color.report2, 102),
                new ReportItemAdapter.ReportItem(R.drawable.baseline_face_white_36, R.string.report_item_3, R.color.report3, 103),
                new ReportItemAdapter.ReportItem(R.drawable.baseline_adb_white_36, R.string.report_item_4, R.color.report4, 104),
                new ReportItemAdapter.ReportItem(R.drawable.baseline_warning_white_36, R.string.report_item_5, R.color.report5, 105)), context);
        listView.setAdapter(reportItemAdapter);

        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            // notifyDataSetChanged makes the list redraw after the selection changes.
            reportItemAdapter.select(position);
            reportItemAdapter.notifyDataSetChanged();
        });

        // add the buttons
        builder.a(true);

        builder.b(context.getResources().getText(R.string.report_report), (dialog, which) -> {
            ReportItemAdapter.ReportItem reportItem = reportItemAdapter.getSelected();
            if (reportItem != null) {
                callback.done(new Object[]{reportItem.serverId});
            }
            dialog.cancel();
        });

        builder.a(context.getResources().getText(R.string.btn_cancel), (dialog, id) -> dialog.cancel());

        // create and show the alert dialog
        Dialog dialog = builder.a();
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    /**
     * Preselects a position from outside; for example, 1 selects the item with server id 102.
     * Calling it before onCreateDialog fails because the adapter is still null.
     */
    public void select(int position) {
        reportItemAdapter.select(position);
        reportItemAdapter.notifyDataSetChanged();
    }
}
