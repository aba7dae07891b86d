/*
 * Opens MainActivity as soon as it is created and finishes itself, so back from the main screen
 * does not land on this empty screen.
 */
package com.garsatix.disorders.activty;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garsatix.disorders.MainActivity;

/**
 * Entry after consent: opens the main screen.
 */
public class LauncherActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
