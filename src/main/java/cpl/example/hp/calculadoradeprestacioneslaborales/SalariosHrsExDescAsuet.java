/*
 * Shows a salary received as "salario_key", rounded to cents, and collects diurnal and nocturnal
 * overtime hours before starting CalculoHrsExtrasAsuDesc. onCreate reads the sector from
 * "sector_key" and fills the salary label through showSalary. For sectors 1 through 4 the continue
 * button calls openOvertimeCalculation. That method checks that at least one hour field is filled,
 * parses the hours and forwards the rounded salary, sector and hours in the incoming extras
 * bundle. The salary is only displayed here, so the clear menu item empties just the hour fields.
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

public class SalariosHrsExDescAsuet extends AppCompatActivity {

    TextView salaryLabel;
    EditText diurnalHoursInput, nightHoursInput;
    ImageButton continueButton;
    SalaryFieldChecker validator = new SalaryFieldChecker();

    /**
     * Rounds to two decimals: 365.456 times 100 is 36545.6, Math.round gives 36546, and dividing
     * by 100 yields 365.46.
     */
    float roundToCents(float amount) {
        return (float) Math.round(amount * 100) / 100;
    }

    /**
     * Reads the salary again and redraws the label on every click, so the label always matches the
     * extras. The value under "secto_key" is read and written back unchanged for the next screen.
     */
    void openOvertimeCalculation(int sector) {
        final Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            int sectorKey;

            sectorKey = bundle.getInt("secto_key"); //obtiene el tipo de sector desde la actividad anterior
            float salary = bundle.getFloat("salario_key");

            salaryLabel = findViewById(R.id.tvSalarioJordinaria);
            float roundedSalary = roundToCents(salary);
            salaryLabel.setText("$" + roundedSalary);

            // The toast appears only if both hour fields are empty; either one alone is enough.
            if (validator.isEmpty(diurnalHoursInput) && validator.isEmpty(nightHoursInput)) {
                Toast toast = Toast.makeText(getApplicationContext(), "Por favor ingrese las horas extras ya sean diurnas o nocturnas",
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
                return;
            }

            // Only NumberFormatException is caught here. In that case the toast is shown and no
            // activity starts.
            try {
                bundle.putFloat("hrsdiurnas_key", validator.readHours(diurnalHoursInput));
                bundle.putFloat("hrsnocturnas_key", validator.readHours(nightHoursInput));
            } catch (NumberFormatException e) {
                Toast toast = Toast.makeText(getApplicationContext(), "Existe un problema con la cifra ingresada",
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
                return;
            }
            final Intent intent = new Intent(SalariosHrsExDescAsuet.this, CalculoHrsExtrasAsuDesc.class);
            bundle.putInt("secto_key", sectorKey); //REENVIO EL ID DEL SECTOR
            bundle.putInt("41_key", sector);
            // The rounded value is forwarded, so the next screen gets 365.46 rather than 365.456.
            bundle.putFloat("salmin_key", roundedSalary);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    /**
     * Called once from onCreate to fill the salary label. It also stores the sector under "41_key"
     * in the bundle it got from getExtras.
     */
    void showSalary(int sector) {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            float salary = bundle.getFloat("salario_key");
            salaryLabel = findViewById(R.id.tvSalarioJordinaria);
            float roundedSalary = roundToCents(salary);
            salaryLabel.setText("$" + roundedSalary);
            bundle.putInt("41_key", sector);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salarios_hrsextras_desc_asuet);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //Para que la orientacion sea solo portrait
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        continueButton = findViewById(R.id.ibBotoncontinuar);
        salaryLabel = findViewById(R.id.tvSalarioJordinaria);
        diurnalHoursInput = findViewById(R.id.etNumhrsDiurnas);
        nightHoursInput = findViewById(R.id.etNumhrsNocturnas);
        Bundle bundle = getIntent().getExtras();
        // Captured by the click listener; the same value goes to showSalary and later to
        // openOvertimeCalculation.
        final int sector = bundle.getInt("sector_key");//obtengo el tipo de sector seleccionado

        showSalary(sector);

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sectors 1 to 4 all take the same path, and any other value makes the click do
                // nothing.
                if (sector == 1 || sector == 2 || sector == 3) {
                    openOvertimeCalculation(sector);
                    return;
                }

                if (sector == 4) {
                    openOvertimeCalculation(sector);
                    return;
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
        // Handle item selection
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Starts MainActivity on top of this screen, then falls through to the super call like
            // the other items.
            Intent siguiente = new Intent(SalariosHrsExDescAsuet.this, MainActivity.class);
            startActivity(siguiente);
        }
        if (id == R.id.action_borrar) {
            // Only the two hour fields are cleared; the salary label stays as shown.
            diurnalHoursInput.setText("");
            nightHoursInput.setText("");
        }
        return super.onOptionsItemSelected(item);
    }
}
