/*
 * Shows the salary from the launching intent's extras, rounded to cents, on a portrait screen; the
 * layout must be inflated before calculateFromIntent looks up its result view.
 */
package cpl.example.hp.calculadoradeprestacioneslaborales;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cpl.calculadora.hp.calculadoradeprestacioneslaborales.R;

public class CalculoDeducciones extends AppCompatActivity {
    TextView resultText;

    /**
     * Rounds to cents by scaling: 1234.567 becomes Math.round(123456.7) = 123457, then 1234.57.
     */
    float roundCurrency(float num) {
        return ((float)Math.round(num*100))/100;
    }

    protected Bundle calculateFromIntent() {
        Bundle extras = getIntent().getExtras();
        // Without extras nothing is shown and null is returned.
        if (extras != null) {
            // A missing key reads as 0.0, shown as $0.0.
            float salmin_key = extras.getFloat("salmin_key");

            resultText = (TextView) findViewById(R.id.tvResultadouno);
            salmin_key = roundCurrency(salmin_key);
            resultText.setText('$' + Float.toString(salmin_key));

            // Stores the rounded value back into the same extras under a second key.
            extras.putFloat("salario_key", salmin_key);
        }
        return extras;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deducciones);
        //Establecemos la orientación de la actividad en modo "vertical"
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        calculateFromIntent();
    }

}
