/*
 * Asks for a salary for the sector given in the "sector_key" extra and, once it meets that
 * sector's minimum, opens CalculoAsueto with the salary added to the extras. The continue button
 * runs the whole flow. An empty field or an unparsable number shows a toast, and a salary below
 * the minimum goes to showMinimumSalaryError. Otherwise openAsuetoResult copies the launching
 * extras, stores the sector again under "a41_key" and the salary under "salmin_key", and starts
 * the next screen.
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

public class SalariosAsueto extends AppCompatActivity {

    private AdView adView;
    EditText salaryInput;
    ImageButton continueButton;
    /**
     * Its isEmpty decides whether the salary field counts as filled before any parsing happens.
     */
    SalaryFieldChecker salaryValidator = new SalaryFieldChecker();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salarios_asueto);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                // Nothing to do once the ads SDK is ready.
            }
        });

        // The banner request is sent right away, without waiting for the initialization callback
        // above.
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        continueButton = (ImageButton) findViewById(R.id.ibBotoncontinuar);
        salaryInput = (EditText) findViewById(R.id.etSalariobruto);
        TextView minimumSalaryTextView = (TextView) findViewById(R.id.salarioMinimo);
        // The sector is read once from the launching intent's extras; openAsuetoResult reads the
        // same key again.
        Bundle bundle = getIntent().getExtras();
        final int sector = bundle.getInt("sector_key");

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty salary stops the click here with a toast, before any parse is tried.
                if (salaryValidator.isEmpty(salaryInput)) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Por favor ingrese su salario", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();
                    return;
                }
                // Checks the salary against the sector's minimum before continuing.
                do {
                    try {
                        // A non-numeric salary throws NumberFormatException here. The catch below
                        // turns it into a toast, and the same happens for the second parse inside
                        // openAsuetoResult.
                        float baseSalary = Float.parseFloat(salaryInput.getText().toString());
                        // Sectors 1 and 2 need at least 365, sector 3 at least 359.16, and sector
                        // 4 at least 272.55. For example, 300 passes only for sector 4.
                        if (sector == 1) {
                            // The minimum-salary text is shown before the comparison, so it
                            // updates even when the check fails.
                            minimumSalaryTextView.setText(getResources().getString(R.string.tv_comercio));
                            if (baseSalary < 365.0f) {
                                showMinimumSalaryError("Comercio");
                                return;
                            }
                            openAsuetoResult(sector);
                            return;
                        } else if (sector == 2) {
                            minimumSalaryTextView.setText(getResources().getString(R.string.tv_industria));
                            if (baseSalary < 365.0f) {
                                showMinimumSalaryError("Industria");
                                return;
                            }
                            openAsuetoResult(sector);
                            return;
                        } else if (sector == 3) {
                            minimumSalaryTextView.setText(getResources().getString(R.string.tv_maquila));
                            if (baseSalary < 359.16f) {
                                showMinimumSalaryError("Maquila");
                                return;
                            }
                            openAsuetoResult(sector);
                            return;
                        } else if (sector == 4) {
                            minimumSalaryTextView.setText(getResources().getString(R.string.tv_agropecuaria));
                            if (baseSalary < 272.55f) {
                                showMinimumSalaryError("Agropecuario");
                                return;
                            }
                            openAsuetoResult(sector);
                            return;
                        }
                    } catch (Exception e) {
                        Toast toast2 = Toast.makeText(getApplicationContext(), "Existe un problema con la cifra ingresada", Toast.LENGTH_SHORT);
                        toast2.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                        toast2.show();
                        return;
                    }
                } while (sector != 0);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            startActivity(new Intent(this, MainActivity.class));
        }
        if (id == R.id.action_borrar) {
            // Only the salary text is cleared; there is no other input on this screen.
            salaryInput.setText("");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a short toast, centered vertically, naming the sector whose minimum was not reached.
     */
    void showMinimumSalaryError(String sectorName) {
        Toast toast = Toast.makeText(getApplicationContext(), "El Salario ingresado es menor que el mínimo para el sector " + sectorName, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    /**
     * Called only after the salary passed the sector check, with lastSelectedOption equal to the
     * sector, so a41_key repeats sector_key. If the intent had no extras, nothing happens.
     */
    void openAsuetoResult(int lastSelectedOption) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int selectedSectorOption = bundle.getInt("sector_key");
            Intent intent = new Intent(this, CalculoAsueto.class);
            bundle.putInt("sector_key", selectedSectorOption);
            bundle.putInt("a41_key", lastSelectedOption);
            // The salary text is parsed again; it is the same text the caller already checked.
            bundle.putFloat("salmin_key", Float.parseFloat(salaryInput.getText().toString()));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
