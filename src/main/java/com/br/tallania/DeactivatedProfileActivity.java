package com.br.tallania;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Starting this activity has no visible effect, because onCreate finishes it.
 */
public class DeactivatedProfileActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Como não tem layout nenhum por enquanto se encaixa como activity não ativa, ou seja,
        // vai apenas ser iniciada e realizar seu onCreate e ser finalizada
        finish();
    }
}
