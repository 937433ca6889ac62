/*
 * Gate screen shown before a chat, where the user must tick three checkboxes before the talk
 * button can be used. Each checkbox can be toggled directly or by tapping its surrounding view,
 * and each change calls verifyCheckbox. Pressing the button stores first_talk as false in the
 * background, opens ChatActivity with this screen's extras and finishes.
 */
package com.mivavan.chat.app;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.o;

import com.mivavan.chat.app.controller.ConfigController;
import com.mivavan.chat.app.util.SingletonExecutor;

public class BeforeTalkActivity extends o {

    private Button btnTalk;

    private CheckBox checkBoxPig;
    private CheckBox checkBoxPerson;
    private CheckBox checkBoxFun;

    /**
     * Back is ignored, so the talk button is the only way on.
     */
    @Override
    public void onBackPressed() {
        // noting back...
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_before_talk);

        checkBoxPig = (CheckBox) findViewById(R.id.checkBoxPig);
        checkBoxPig.setOnCheckedChangeListener((buttonView, isChecked) -> verifyCheckbox());
        // Tapping the row flips the box; its listener and this call both run verifyCheckbox, which
        // only repeats the same button update.
        findViewById(R.id.clickPig).setOnClickListener((v) -> {
            checkBoxPig.setChecked(!checkBoxPig.isChecked());
            verifyCheckbox();
        });

        checkBoxPerson = (CheckBox) findViewById(R.id.checkBoxPerson);
        checkBoxPerson.setOnCheckedChangeListener((buttonView, isChecked) -> verifyCheckbox());
        findViewById(R.id.clickPerson).setOnClickListener((v) -> {
            checkBoxPerson.setChecked(!checkBoxPerson.isChecked());
            verifyCheckbox();
        });

        checkBoxFun = (CheckBox) findViewById(R.id.checkBoxFun);
        checkBoxFun.setOnCheckedChangeListener((buttonView, isChecked) -> verifyCheckbox());
        findViewById(R.id.clickFun).setOnClickListener((v) -> {
            checkBoxFun.setChecked(!checkBoxFun.isChecked());
            verifyCheckbox();
        });

        btnTalk = (Button) findViewById(R.id.btn_go_talk);
        // Same dim filter that verifyCheckbox applies while any box is unchecked.
        btnTalk.getBackground().setColorFilter(0x60000000, PorterDuff.Mode.MULTIPLY);
        btnTalk.setOnClickListener((v) -> {
            // Written on SingletonExecutor so storage stays off the main thread; ChatActivity
            // starts without waiting for it.
            SingletonExecutor.execute(() -> ConfigController.getInstance().insert("first_talk", "false"));
            final Intent it = new Intent(BeforeTalkActivity.this, ChatActivity.class);
            // Forwards the extras that started this screen so ChatActivity gets the same
            // arguments.
            if (getIntent().getExtras() != null) {
                it.putExtras(getIntent().getExtras());
            }
            startActivity(it);
            finish();
        });
    }

    private void verifyCheckbox() {
        // Runs later on the button's message queue and reads the checked states at that time.
        btnTalk.post(() -> {
            // Enabled only when all three are checked; for example, two of three leaves it
            // disabled and dimmed.
            final boolean enable = checkBoxFun.isChecked() && checkBoxPerson.isChecked() && checkBoxPig.isChecked();
            btnTalk.setEnabled(enable);
            if (enable) {
                btnTalk.getBackground().setColorFilter(0xFF673AB7, PorterDuff.Mode.MULTIPLY);
            } else {
                btnTalk.getBackground().setColorFilter(0x60000000, PorterDuff.Mode.MULTIPLY);
            }
        });
    }
}
