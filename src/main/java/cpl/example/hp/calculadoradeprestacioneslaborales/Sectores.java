/*
 * Lets the user choose one of four work sectors, each offered as a text button and an image
 * button, and opens the salary screen for the chosen one. Every click passes a sector number from
 * 1 to 4 to openSalaryScreen, which places it in a fresh bundle. The destination comes from
 * salaryScreen, so a subclass overriding it sends the same numbers to a different screen. The
 * screen also loads a banner ad.
 */
package cpl.example.hp.calculadoradeprestacioneslaborales;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import cpl.calculadora.hp.calculadoradeprestacioneslaborales.R;

public class Sectores extends AppCompatActivity {

   Button comercioButton;
   Button industriaButton;
   Button maquilaButton;
   Button agropecuarioButton;
   ImageButton comercioImageButton;
   ImageButton industriaImageButton;
   ImageButton maquilaImageButton;
   ImageButton agropecuarioImageButton;
     private AdView adView;

  // Pantalla de salarios que abre cada sector; las demás pantallas de sectores la cambian.
  Class<?> salaryScreen() {
    return Salarios.class;
  }

  /**
   * Builds a new bundle on each call, so nothing from this screen's own intent is forwarded. The
   * sector number is stored under both sector_key and a41_key with the same value.
   */
  void openSalaryScreen(int sector) {
    Intent irPantallaSalarios;
    Bundle bundle = new Bundle();
    irPantallaSalarios = new Intent(this, salaryScreen());
    bundle.putInt("sector_key", sector);
    bundle.putInt("a41_key", sector);
    irPantallaSalarios.putExtras(bundle);
    startActivity(irPantallaSalarios);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sectores);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setIcon(R.mipmap.ic_launcher);
    // The completion callback is empty, and the banner request is made right after without waiting
    // for it.
    MobileAds.initialize(this, new OnInitializationCompleteListener() {
         @Override
         public void onInitializationComplete(InitializationStatus initializationStatus) {
        }
    });
    adView = (AdView) findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    adView.loadAd(adRequest);
    comercioButton = (Button) findViewById(R.id.btnComercio);
    industriaButton = (Button) findViewById(R.id.btnIndustria);
    maquilaButton = (Button) findViewById(R.id.btnMaquila);
    agropecuarioButton = (Button) findViewById(R.id.btnAgropecuario);
    comercioImageButton = (ImageButton) findViewById(R.id.ibComercio);
    industriaImageButton = (ImageButton) findViewById(R.id.ibIndustria);
    maquilaImageButton = (ImageButton) findViewById(R.id.ibMaquila);
    agropecuarioImageButton = (ImageButton) findViewById(R.id.ibAgropecuario);

    // The text and image buttons of a sector send the same number: 1 for comercio, 2 for
    // industria, 3 for maquila and 4 for agropecuario.
    comercioButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            openSalaryScreen(1);
          }
        });

    comercioImageButton.setOnClickListener(
        new ImageButton.OnClickListener() {
          @Override
          public void onClick(View view) {
        openSalaryScreen(1);
          }
        });
    industriaButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openSalaryScreen(2);
      }
    });

    industriaImageButton.setOnClickListener(new ImageButton.OnClickListener() {
      @Override
      public void onClick(View view) {
        openSalaryScreen(2);
      }
    });

    maquilaButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openSalaryScreen(3);
      }
    });

    maquilaImageButton.setOnClickListener(new ImageButton.OnClickListener() {
      @Override
      public void onClick(View view) {
        openSalaryScreen(3);
      }
    });

    agropecuarioButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openSalaryScreen(4);
      }
    });

    agropecuarioImageButton.setOnClickListener(
        new ImageButton.OnClickListener() {
          @Override
          public void onClick(View view) {
            openSalaryScreen(4);
          }
        });
  }
}
