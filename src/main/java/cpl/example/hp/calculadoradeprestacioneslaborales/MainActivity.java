/*
 * Shows the home screen in portrait and gives each of its nine buttons a listener that starts one
 * screen: a sector choice for most calculations, RevolPreaviso for resignation, Plusiar for
 * deductions and Acercade for the about page.
 */
package cpl.example.hp.calculadoradeprestacioneslaborales;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cpl.calculadora.hp.calculadoradeprestacioneslaborales.R;

public class MainActivity extends AppCompatActivity {

    // Cada botón del inicio abre la primera pantalla de su cálculo.
    void openOnClick(int buttonId, final Class<?> screen) {
        // The listener keeps the screen class from this call, so each button starts its own class,
        // and setting it replaces any earlier listener on that button.
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // openOnClick looks the buttons up in the inflated layout, so these calls must come after
        // setContentView.
        openOnClick(R.id.btnDescanso, Sectores.class);
        openOnClick(R.id.btnAsueto, SectoresAsueto.class);
        openOnClick(R.id.btnHorasextras, SectoresHorasextras.class);
        openOnClick(R.id.btnVacacion, SectoresVacacion.class);
        openOnClick(R.id.btnAguinaldo, SectoresAguinaldo.class);
        openOnClick(R.id.btnIndemnizacion, SectoresIndemn.class);
        openOnClick(R.id.btnRenuncia, RevolPreaviso.class);
        openOnClick(R.id.btnIsssAfpRenta, Plusiar.class);
        openOnClick(R.id.btnAcercade, Acercade.class);
    }
}
