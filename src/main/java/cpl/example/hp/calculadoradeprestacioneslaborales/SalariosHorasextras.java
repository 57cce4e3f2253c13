/*
 * Collects a gross salary and diurnal and nocturnal overtime hours for the sector that the
 * launching intent passes as "sector_key". The continue button's listener parses the salary, sets
 * the minimum-wage label for that sector and compares the salary with the sector's floor. It then
 * either shows an error toast or calls openOvertimeCalculation. That method requires at least one
 * hour field to be filled, writes the hours and salary into the incoming extras bundle and starts
 * CalculoHrsExtras with it. The menu either opens MainActivity or clears all three input fields.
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

import cpl.calculadora.hp.calculadoradeprestacioneslaborales.R;

public class SalariosHorasextras extends AppCompatActivity {

    /**
     * Bound in onCreate; the click listener, openOvertimeCalculation and the clear menu item all
     * read these views.
     */
    EditText salaryInput, diurnalHoursInput, nightHoursInput;
    ImageButton continueButton;
    /**
     * Shared by the salary check and both hour checks; its empty test and hour parsing decide
     * whether the user sees a toast or the next screen.
     */
    SalaryFieldChecker validator = new SalaryFieldChecker();

    /**
     * Called only after the salary has passed its sector floor. The sector is stored as "a41_key",
     * and the "sector_key" value is read and put back unchanged. If the launching intent had no
     * extras, nothing happens, not even a toast.
     */
    void openOvertimeCalculation(int sector) {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            int sectorKey;
            sectorKey = bundle.getInt("sector_key");
            Intent intent = new Intent(SalariosHorasextras.this, CalculoHrsExtras.class);

            bundle.putInt("sector_key", sectorKey);
            bundle.putInt("a41_key", sector);

            // The toast appears only when both hour fields are empty, so one filled field is
            // enough to continue.
            if (validator.isEmpty(diurnalHoursInput) && validator.isEmpty(nightHoursInput)) {
                Toast toast = Toast.makeText(getApplicationContext(), "Por favor ingrese las horas extras ya sean diurnas o nocturnas",
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
                return;
            }

            // Parse failures here or in the salary line below are not caught in this method. They
            // reach the try block in the click listener, which shows the generic number-problem
            // toast.
            bundle.putFloat("hrsdiurnas_key", validator.readHours(diurnalHoursInput));
            bundle.putFloat("hrsnocturnas_key", validator.readHours(nightHoursInput));
            bundle.putFloat("salmin_key", Float.parseFloat(salaryInput.getText().toString()));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Shared by all four sectors; sectorName becomes the last word of the message, for example
     * "Industria".
     */
    void showMinimumWageError(String sectorName) {
        Toast toast = Toast.makeText(getApplicationContext(), "El Salario ingresado es menor que el mínimo para el sector " + sectorName, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salarios_hrsextras);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //Para que la orientacion sea solo portrait
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        continueButton = findViewById(R.id.ibBotoncontinuar);
        salaryInput = findViewById(R.id.etSalariobruto);
        diurnalHoursInput = findViewById(R.id.etNumhrsDiurnas);
        nightHoursInput = findViewById(R.id.etNumhrsNocturnas);
        final TextView minimumWageLabel = findViewById(R.id.salarioMinimo);

        // The sector sets both the label text and the salary floor used by the listener. It is
        // read once at creation and captured by the listener.
        Bundle bundle = getIntent().getExtras();
        final int sector = bundle.getInt("sector_key");

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty salary stops before parsing, so the catch below only sees text that is
                // present but not a valid float.
                if (validator.isEmpty(salaryInput)) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Por favor ingrese su salario",
                            Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();
                    return;
                }

                // Every sector branch returns, and so does the catch, so for sectors 1 to 4 the
                // body runs once per click.
                do {
                    try {
                        // Text such as "400" or "400.5" parses, while text like "4a0" throws
                        // NumberFormatException and lands in the catch.
                        float salary = Float.parseFloat(salaryInput.getText().toString());

                        // Comercio and Industria (sectors 1 and 2) share a floor of 365: an entry
                        // of 364.99 shows the error, while 365 proceeds.
                        if (sector == 1) {
                            minimumWageLabel.setText(getResources().getString(R.string.tv_comercio));
                            if (salary < 365) {
                                showMinimumWageError("Comercio");
                                return;
                            }
                            openOvertimeCalculation(sector);
                            return;
                        }

                        if (sector == 2) {
                            minimumWageLabel.setText(getResources().getString(R.string.tv_industria));
                            if (salary < 365) {
                                showMinimumWageError("Industria");
                                return;
                            }
                            openOvertimeCalculation(sector);
                            return;
                        }

                        if (sector == 3) {
                            minimumWageLabel.setText(getResources().getString(R.string.tv_maquila));
                            // Maquila uses a floor of 359.16f, so 359.15 is rejected and 359.16
                            // proceeds.
                            if (salary < 359.16f) {
                                showMinimumWageError("Maquila");
                                return;
                            }
                            openOvertimeCalculation(sector);
                            return;
                        }

                        if (sector == 4) {
                            minimumWageLabel.setText(getResources().getString(R.string.tv_agropecuaria));
                            // Agropecuario, sector 4, uses the lowest floor, 272.55f.
                            if (salary < 272.55f) {
                                showMinimumWageError("Agropecuario");
                                return;
                            }
                            openOvertimeCalculation(sector);
                            return;
                        }

                    } catch (Exception e) {
                        // Catches any exception from parsing the salary or from
                        // openOvertimeCalculation, including hour parsing, so one message covers
                        // all bad numeric input.
                        Toast toast = Toast.makeText(getApplicationContext(), "Existe un problema con la cifra ingresada",
                                Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                        toast.show();
                        return;
                    }
                } while (sector != 0);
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
        // Handle item selection
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Starts MainActivity on top of this screen, then falls through to the super call.
            Intent siguiente = new Intent(SalariosHorasextras.this, MainActivity.class);
            startActivity(siguiente);

        }
        if (id == R.id.action_borrar) {
            // Clears the salary and both hour fields; the minimum-wage label keeps its last text.
            salaryInput.setText("");
            diurnalHoursInput.setText("");
            nightHoursInput.setText("");
        }
        return super.onOptionsItemSelected(item);
    }
}
