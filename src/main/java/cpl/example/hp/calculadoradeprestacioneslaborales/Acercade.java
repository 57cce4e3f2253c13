/*
 * Shows a static portrait screen from its layout, with an up arrow and the launcher icon in the
 * action bar.
 */
package cpl.example.hp.calculadoradeprestacioneslaborales;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cpl.calculadora.hp.calculadoradeprestacioneslaborales.R;

public class Acercade extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acercade);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Needs a theme that supplies an action bar; otherwise getSupportActionBar() returns null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
    }
}
