/*
 * Collects a gross salary for the sector passed in by the launching intent, checks it against a
 * floor for that sector, and forwards it to CalculoDescanso. onCreate reads sector_key once. The
 * continue button's handler then parses the text, sets the sector label and either shows a warning
 * toast or calls launchCalculo. launchCalculo re-reads the same extras and adds the parsed salary
 * before starting the next screen. The options menu offers a jump to MainActivity and a way to
 * clear the field.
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

public class Salarios extends AppCompatActivity {
    /**
     * The salary text is read by the click handler and again by launchCalculo, and the menu can
     * clear it.
     */
    EditText salaryInput;
    ImageButton continueButton;
    private AdView adView;
    /**
     * Only its isEmpty check is used, and it runs before any parsing.
     */
    SalaryFieldChecker validator = new SalaryFieldChecker();

    /**
     * Builds the outgoing extras from the launching intent's bundle instead of a new one, so every
     * incoming key is forwarded along with sector_key, a41_key and salmin_key. If the launching
     * intent had no extras, nothing starts and no message is shown. The salary is parsed again
     * here; on the click path the same text has just parsed successfully, so the result matches.
     */
    void launchCalculo(int a41Value){
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            int sectorKey = extras.getInt("sector_key");
            final Intent i = new Intent(this, CalculoDescanso.class);
            // Writes back the value just read, so sector_key is unchanged; a missing key reads as
            // 0 and is then stored as 0.
            extras.putInt("sector_key", sectorKey);
            extras.putInt("a41_key", a41Value);
            // For example, the text "400" is stored as 400.0f under salmin_key.
            extras.putFloat("salmin_key",Float.parseFloat(salaryInput.getText().toString()));
            i.putExtras(extras);
            startActivity(i);
        }
    }

    /**
     * Shows a short, vertically centred toast that names the sector, for example "Maquila". Every
     * caller returns right after, so the user can correct the amount and press again.
     */
    void showMinimumWarning(String sectorName){
        final Toast toastMessage = Toast.makeText(getApplicationContext(), "El Salario ingresado es menor que el mínimo para el sector "+ sectorName,Toast.LENGTH_SHORT);
        toastMessage.setGravity(Gravity.CENTER_VERTICAL, 0,0);
        toastMessage.show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salarios);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //Toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        //Inserta ADs
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        continueButton = (ImageButton)findViewById(R.id.ibBotoncontinuar);
        salaryInput = (EditText) findViewById(R.id.etSalariobruto);
        // Declared final so the click handler can use it. Its text is replaced with the sector's
        // string resource on each press, not when the screen opens.
        final TextView minimumSalaryText = (TextView)findViewById(R.id.salarioMinimo);
        Bundle extras = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent. The variable is final so the anonymous
        // click handler can capture it.
        final int sectorKey = extras.getInt("sector_key");
        continueButton.setOnClickListener(new View.OnClickListener(){
        @Override
        public void onClick(View view){
            // Blank input is caught here, before parseFloat, and gets its own message, separate
            // from the unparsable-number toast in the catch below.
            if(validator.isEmpty(salaryInput)){
                final Toast toastMessage = Toast.makeText(getApplicationContext(), "Por favor ingrese su salario",Toast.LENGTH_SHORT);
                toastMessage.setGravity(Gravity.CENTER_VERTICAL, 0,0);
                toastMessage.show();
            }else{
                // For keys 1 to 4 every branch returns, so the body runs once. With key 0 no
                // branch matches, the condition is false and the press does nothing.
                do {
                    try{
                        // parseFloat throws NumberFormatException for text such as "12a", which
                        // lands in the catch below.
                        float salary  = Float.parseFloat(salaryInput.getText().toString());
                        if(sectorKey == 1){

                            minimumSalaryText.setText(getResources().getString(R.string.tv_comercio));
                            // The check is a strict less-than: exactly 365 passes, while 364.99
                            // shows the Comercio warning.
                            if(salary < 365){
                                showMinimumWarning("Comercio");
                                return;
                            }
                            launchCalculo(sectorKey);
                            return;
                        }

                        if(sectorKey == 2){
                            minimumSalaryText.setText(getResources().getString(R.string.tv_industria));
                            // Same floor as sector 1, but with its own label resource and sector
                            // name in the warning.
                            if(salary < 365){
                                showMinimumWarning("Industria");
                                return;
                            }
                            launchCalculo(sectorKey);
                            return;
                        }

                        if(sectorKey == 3){
                            minimumSalaryText.setText(getResources().getString(R.string.tv_maquila));
                            // The literal is a float, so the comparison is float against float:
                            // 359.15 is rejected and 359.16 passes.
                            if(salary < 359.16f){
                                showMinimumWarning("Maquila");
                                return;
                            }
                            launchCalculo(sectorKey);
                            return;
                        }


                        if(sectorKey == 4){
                            minimumSalaryText.setText(getResources().getString(R.string.tv_agropecuaria));
                            // Example: 272.55 passes, while 272.5 shows the "Agropecuario"
                            // warning.
                            if(salary < 272.55f){
                                showMinimumWarning("Agropecuario");
                                return;
                            }
                            launchCalculo(sectorKey);
                            return;
                        }
                    } catch (Exception e) {
                        // Any exception thrown inside the try, including one from launchCalculo,
                        // gets this same message, and the press ends without navigating.
                        final Toast toastMessage = Toast.makeText(getApplicationContext(), "Existe un problema con la cifra ingresada",Toast.LENGTH_SHORT);
                        toastMessage.setGravity(Gravity.CENTER_VERTICAL, 0,0);
                        toastMessage.show();
                        return;
                    }
                } while (sectorKey != 0);
            }
        }});
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu show in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        if (id == R.id.action_settings) {
            // The intent carries no extras, so MainActivity starts without the sector or the
            // salary.
            Intent homeIntent = new Intent(Salarios.this, MainActivity.class);
            startActivity(homeIntent);
        }
        if(id == R.id.action_borrar){
            // Only the field is cleared; the sector label set by an earlier press keeps its text.
            salaryInput.setText("");
        }
        // Every item is still passed to the base class, even the two handled above. Other items,
        // such as the up arrow enabled in onCreate, get only the base-class handling.
        return super.onOptionsItemSelected(item);
    }

}
