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

public class SalariosPlusiarDos extends AppCompatActivity {

    EditText salaryInput;
    ImageButton continueButton;

    private AdView adView;

    SalaryFieldChecker validator = new SalaryFieldChecker();

    /**
     * Reuses the incoming extras, so every key from the previous screen is passed on, with the
     * sector and salary added. With no extras it does nothing and shows nothing.
     */
    void goToCalculo (int sector) {

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int iar = extras.getInt("iar_key");

            //This intent creates the next activity
            Intent intentCalculo = new Intent(this, CalculoPlusiarDos.class);

            //This creates the keys for the data to send
            extras.putInt("iar_key", iar);
            int sector_selected = sector;
            extras.putInt("sector_iar", sector_selected);
            // The salary is parsed again here rather than passed in. A bad value cannot reach this
            // point because onClick has already parsed it.
            float salario = Float.parseFloat(salaryInput.getText().toString());  //Gets the salary
            extras.putFloat("salmin_key", salario);  //Saving the salary in the bundle

            intentCalculo.putExtras(extras);
            startActivity(intentCalculo);
        }
    }

    void showMinimumError (String sector_name) {

        Toast toast = Toast.makeText(getApplicationContext(),
                "El Salario ingresado es menor que el mínimo para el sector "
                        + sector_name, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salarios_iar);
        //For force a portrait layout
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //adding action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);

        //ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //findable UI elements:
        continueButton = (ImageButton) findViewById(R.id.ibBotoncontinuar);
        salaryInput = (EditText) findViewById(R.id.etSalariobruto);
        final TextView salaryMinimum = (TextView) findViewById(R.id.salarioMinimo);


        //Gets the sector selected in the previous activity
        Bundle extras = getIntent().getExtras();
        int sector_selected;
        // getInt gives 0 when the key is missing. That reaches the loop as a sector that does
        // nothing. A missing extras bundle itself would fail here.
        sector_selected = extras.getInt("sector_iar");
        final int sector = sector_selected;

        continueButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //Check the salary input is not empty
                if(!validator.isEmpty(salaryInput)) {

                    // Every sector branch and the catch end in break, so for sectors 1 to 4 the
                    // body runs once. A sector of 0 matches no branch and leaves after one pass.
                    do {
                        try {
                            // A non-numeric entry throws here and is reported by the catch below.
                            float salario = Float.parseFloat(salaryInput.getText().toString());  //Gets the salary

                            //Depending on the sector selected
                            if(sector == 1 ){
                                // The sector minimum label is set before the check, so it shows
                                // even when the salary is rejected.
                                salaryMinimum.setText(getResources().getString(R.string.tv_comercio));

                                //checks if salary is less than the user's defined sector's minimum
                                if (salario < 365.00) {showMinimumError("Comercio"); break;}


                                goToCalculo(sector);  //Goes to the next stages
                                break;
                            }else if(sector == 2){
                                salaryMinimum.setText(getResources().getString(R.string.tv_industria));

                                //checks if salary is less than the user's defined sector's minimum
                                if (salario < 365.00) {showMinimumError("Industria"); break;}


                                goToCalculo(sector);  //Goes to the next stages
                             break;
                            }else if(sector == 3) {
                                salaryMinimum.setText(getResources().getString(R.string.tv_maquila));

                                //checks if salary is less than the user's defined sector's minimum
                                if (salario < 359.16F) {showMinimumError("Maquila"); break;}


                                goToCalculo(sector);  //Goes to the next stages

                                break;

                            }else if(sector == 4) {
                                salaryMinimum.setText(getResources().getString(R.string.tv_agropecuaria));

                                //checks if salary is less than the user's defined sector's minimum
                                if (salario < 272.55F) {showMinimumError("Agropecuario"); break;}


                                goToCalculo(sector);  //Goes to the next stages

                                break;
                            }
                        } catch (Exception e) {
                            Toast toast = Toast.makeText(getApplicationContext(), "Existe un problema con" +
                                    " la cifra ingresada", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                            toast.show();
                            break;
                        }
                    } while (sector != 0);
                }else {
                    // isEmpty only checks for content, so text such as "abc" gets past it and is
                    // caught by the number parse instead.
                    Toast toast = Toast.makeText(getApplicationContext(), "Por favor ingrese" +
                            " su salario", Toast.LENGTH_SHORT);
                    toast.setGravity( Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();
                }

            }
        });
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
            Intent homeScreenIntent = new Intent(this, MainActivity.class);
            startActivity(homeScreenIntent);
        }

        if (id == R.id.action_borrar) {
            // Only clears the field. The menu event still goes on to super below.
            salaryInput.setText("");
        }

        return super.onOptionsItemSelected(item);
    }
}
