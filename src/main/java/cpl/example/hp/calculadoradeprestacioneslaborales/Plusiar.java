/*
 * Landing screen with two image buttons that split the flow: the employee button opens
 * SectoresPlusiar and the employer button opens SectoresPlusiarDos. Both use a plain intent with
 * no extras, so neither target receives data from this screen.
 */
package cpl.example.hp.calculadoradeprestacioneslaborales;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cpl.calculadora.hp.calculadoradeprestacioneslaborales.R;

public class Plusiar extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class has to run before the layout is set and the buttons are looked up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iar);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //Toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both action bar calls assume the theme supplies a support action bar, because
        // getSupportActionBar returns null when it does not.
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        //BOTON PARA EL EMPLEADO
        findViewById(R.id.ibEmpleado).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen does not call finish, so it remains on the back stack under the
                // sector screen.
                Intent i = new Intent(Plusiar.this, SectoresPlusiar.class);
                startActivity(i);

            }
        });
        //BOTON PARA EL EMPLEADOR
        findViewById(R.id.ibEmpleador).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the employee button; only the target class differs.
                Intent i = new Intent(Plusiar.this, SectoresPlusiarDos.class);
                startActivity(i);
            }
        });
    }
}
