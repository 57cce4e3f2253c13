/*
 * Collects a gross salary for the sector passed in as sector_iar, checks it against that sector's
 * minimum and forwards it to CalculoPlusiar. onCreate reads the sector once from the launching
 * extras. The continue listener rejects an empty or non-numeric salary and one below the minimum.
 * Otherwise it calls openCalculation, which writes the sector and the salary into the launching
 * extras and starts the next screen.
 */
package cpl.example.hp.calculadoradeprestacioneslaborales;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import cpl.calculadora.hp.calculadoradeprestacioneslaborales.R;

public class SalariosPlusiar extends AppCompatActivity {
    SalaryFieldChecker salaryValidator = new SalaryFieldChecker();

    EditText salaryInput;
    ImageButton continueButton;

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salarios_iar);
        //Esto es para evitar que el teléfono rote

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher); // icono de la aplicación

        // The completion callback does nothing, and the ad request below is sent right away
        // without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        continueButton = (ImageButton) findViewById(R.id.ibBotoncontinuar); //continuar
        salaryInput = (EditText) findViewById(R.id.etSalariobruto); //salario bruto


        final TextView salarioM = (TextView) findViewById(R.id.salarioMinimo);


        Intent iSector = getIntent();
        Bundle paqueteS = iSector.getExtras();
        // Read once and captured by the click listener; the launching intent must carry extras
        // holding sector_iar.
        final int etSector = paqueteS.getInt("sector_iar");

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty salary stops here before parsing, so the catch below only deals with
                // non-empty text.
                if (salaryValidator.isEmpty(salaryInput)){
                    Toast toast = Toast.makeText(getApplicationContext(),
                            "Por favor ingrese su salario", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();
                    return; // to exit onClick function
                }

                try {
                    // Non-numeric text such as 12,5 or abc makes Float.parseFloat throw
                    // NumberFormatException, which the catch reports as a problem with the figure.
                    float salaryb = Float.parseFloat(salaryInput.getText().toString());
                    // An else-if chain, so at most one sector check runs; a sector outside 1 to 4
                    // sets no label and does not continue. Sectors 1 and 2 share the 365 minimum:
                    // 364.99 shows the error and 365 continues.
                    if (etSector == 1) {
                        String comName = getResources().getString(R.string.tv_comercio);
                        salarioM.setText(comName);
                        if (salaryb < 365) {
                            showMinimumSalaryError("Comercio");
                        } else {
                        openCalculation(etSector);
                        }
                    } else if (etSector == 2) {
                        String comName = getResources().getString(R.string.tv_industria);
                        salarioM.setText(comName);
                        if (salaryb < 365) {

                            showMinimumSalaryError("Industria");
                        } else {
                            openCalculation(etSector);
                        }

                    } else if (etSector == 3) {
                        String comName = getResources().getString(R.string.tv_maquila);
                        salarioM.setText(comName);
                        // Example: 359.16 or more continues, so 359.20 passes and 359 shows the
                        // Maquila error.
                        if (salaryb < 359.16f) {
                            showMinimumSalaryError("Maquila");

                        } else {
                            openCalculation(etSector);
                        }

                    } else if (etSector == 4) {
                        String comName = getResources().getString(R.string.tv_agropecuaria);
                        salarioM.setText(comName);
                        if (salaryb < 272.55f) {

                            showMinimumSalaryError("Agropecuario");
                        } else {
                            openCalculation(etSector);
                        }

                    }
                } catch (Exception e){
                    Toast toast = Toast.makeText(getApplicationContext(),
                            "Existe un problema con la cifra ingresada", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();
                }
            }




        });

    }

    /**
     * Does nothing when the intent has no extras. iar_key is read and written back with the same
     * value, sector_iar is overwritten with the checked sector, and salmin_key gets the salary
     * parsed again from the field, which the caller has already shown to parse.
     */
    void openCalculation(int etSector) {
        Intent iSector = getIntent();
        Bundle paqueteS = iSector.getExtras();
        if (paqueteS != null) {
            int sectorkey = paqueteS.getInt("iar_key");
            Intent i = new Intent(this, CalculoPlusiar.class);
            paqueteS.putInt("iar_key", sectorkey);
            paqueteS.putInt("sector_iar", etSector);

            paqueteS.putFloat("salmin_key", Float.parseFloat(salaryInput.getText().toString()));

            i.putExtras(paqueteS);
            startActivity(i);
        }
    }

    void showMinimumSalaryError(String sector){
        Toast toast1 = Toast.makeText(getApplicationContext(),   "El Salario ingresado es menor que el mínimo para el sector " + sector, Toast.LENGTH_SHORT);
        toast1.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast1.show();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            Intent ventana2 = new Intent(this, MainActivity.class);
            startActivity(ventana2);
        }

        // Clears only the salary field; the sector label keeps its last text until the next
        // continue press.
        if (id == R.id.action_borrar) {
            salaryInput.setText("");

        }
        return super.onOptionsItemSelected(item);
    }

}
