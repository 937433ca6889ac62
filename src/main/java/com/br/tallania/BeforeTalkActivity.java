/*
 * A gate screen shown before the chat. One of four layouts is picked at random, and the user must
 * tick all three checkboxes before the talk button becomes enabled and turns purple. Tapping the
 * button stores "first_talk" as "false" through ConfigController and closes the screen through the
 * superclass back handling. The screen's own back key handler does nothing, so the button is the
 * only way out.
 */
package com.br.tallania;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.CheckBox;

import com.br.tallania.controller.ConfigController;

import java.util.Random;

/**
 * Activity que será usada antes da tela de chat
 */
public class BeforeTalkActivity extends AppCompatActivity {

    private CheckBox checkBoxPerson;
    private CheckBox checkBoxFun;
    private CheckBox checkBoxPig;
    private Button btnTalk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // para definir background e posição dos elementos de forma aleatória
        int min = 0;
        int max = 3;
        Random r = new Random();
        // Picks a number from 0 to 3: (3 - 0) + 1 = 4, so nextInt(4) returns 0..3, and adding min
        // = 0 leaves it unchanged.
        int backgroundRand = r.nextInt((max - min) + 1) + min;

        switch (backgroundRand) {
            case 0:
            // Shares the branch with case 0, so a layout is always set even for a value outside
            // 0..3.
            default:
                setContentView(R.layout.activity_before_talk);
                break;
            case 1:
                setContentView(R.layout.activity_before_talk2);
                break;
            case 2:
                setContentView(R.layout.activity_before_talk3);
                break;
            case 3:
                setContentView(R.layout.activity_before_talk4);
                break;
        }

        checkBoxPig = (CheckBox) findViewById(R.id.checkBoxPig);
        checkBoxPig.setOnCheckedChangeListener((buttonView, isChecked) -> verifyCheckbox());
        // The larger clickPig area toggles the checkbox. The toggle already fires the change
        // listener, so verifyCheckbox runs twice; this does no harm, because it only recomputes
        // the state from the current checkboxes.
        findViewById(R.id.clickPig).setOnClickListener(v -> {
            checkBoxPig.setChecked(!checkBoxPig.isChecked());
            verifyCheckbox();
        });

        checkBoxPerson = (CheckBox) findViewById(R.id.checkBoxPerson);
        checkBoxPerson.setOnCheckedChangeListener((buttonView, isChecked) -> verifyCheckbox());
        findViewById(R.id.clickPerson).setOnClickListener(v -> {
            checkBoxPerson.setChecked(!checkBoxPerson.isChecked());
            verifyCheckbox();
        });

        checkBoxFun = (CheckBox) findViewById(R.id.checkBoxFun);
        checkBoxFun.setOnCheckedChangeListener((buttonView, isChecked) -> verifyCheckbox());
        findViewById(R.id.clickFun).setOnClickListener(v -> {
            checkBoxFun.setChecked(!checkBoxFun.isChecked());
            verifyCheckbox();
        });

        btnTalk = (Button) findViewById(R.id.btn_go_talk);
        // Applies the dim tint at start, the same tint verifyCheckbox uses when not all boxes are
        // ticked.
        btnTalk.getBackground().setColorFilter(0x60000000, android.graphics.PorterDuff.Mode.MULTIPLY);
        btnTalk.setOnClickListener(v -> {
            ConfigController.getInstance().insert("first_talk", "false");
            // Calls the superclass handler directly, skipping the empty override below, so the
            // activity actually closes.
            super.onBackPressed();
        });

    }

    /**
     * Left empty so the back key cannot skip the checklist.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Atualiza o botão com as opções selecionadas
     */
    private void verifyCheckbox(){
        // Posted to the button so that it runs after the current event and reads the final state
        // of all three boxes.
        btnTalk.post(() -> {
            boolean isValidate = false;

            if (checkBoxFun.isChecked() && checkBoxPerson.isChecked() && checkBoxPig.isChecked()) {
                isValidate = true;
            }

            btnTalk.setEnabled(isValidate);

            if (isValidate) {
                // Enabled state uses an opaque purple tint; otherwise the translucent dim tint is
                // applied.
                btnTalk.getBackground().setColorFilter(0xFF673AB7, android.graphics.PorterDuff.Mode.MULTIPLY);
            } else {
                btnTalk.getBackground().setColorFilter(0x60000000, android.graphics.PorterDuff.Mode.MULTIPLY);
            }
        });
    }
}
