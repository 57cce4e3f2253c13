/*
 * End-of-branch screen reached from RevolEspecial's no-notice button. It shows the
 * activity_revol_nopreaviso layout with a banner ad, and its single button opens MainActivity
 * through an empty intent. No data comes in from the launching intent, and none goes out.
 */
package cpl.example.hp.calculadoradeprestacioneslaborales;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import cpl.calculadora.hp.calculadoradeprestacioneslaborales.R;

public class RevolNopreaviso extends AppCompatActivity {
    /**
     * Set in onCreate after the layout exists and used only there.
     */
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revol_nopreaviso);
        // Portrait is requested after the layout is set; the lock applies for as long as this
        // activity is in front.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //Toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        // The listener body is empty, so the ad request below goes out without waiting for the
        // callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        //Inserta ADs
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //Fin de los Ads




        // BOTON REGRESAR
        findViewById(R.id.ibRegresar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No flags are added and finish is not called here, so how the back stack ends up
                // depends on how MainActivity is declared.
                Intent i = new Intent(RevolNopreaviso.this, MainActivity.class);
                startActivity(i);
            }
        });
    }
}
