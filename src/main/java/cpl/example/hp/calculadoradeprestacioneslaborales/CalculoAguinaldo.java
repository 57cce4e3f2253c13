package cpl.example.hp.calculadoradeprestacioneslaborales;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import cpl.calculadora.hp.calculadoradeprestacioneslaborales.R;

public class CalculoAguinaldo extends AppCompatActivity {
    private AdView adView;
    TextView salaryText;
    TextView yearsWorkedText;
    TextView proportionalDaysText;
    TextView aguinaldoText;
    TextView proportionalAguinaldoText;
    TextView totalText;
    ImageButton emailButton;
    // Obtiene 2 números y los multiplica.
    float multiply(float a, float b) {
        return a * b;
    }
    // Obtiene aguinaldo proporcional
    float proportionalAmount(float aguinaldoDays, float dailySalary, float daysInYear, float daysWorked) {
        return ((aguinaldoDays * dailySalary) / daysInYear) * daysWorked;
    }

    // Redondea un número flotante a 2 decimales.
    float roundCurrency(float num) {
        return ((float)Math.round(num*100))/100;
    }

    float roundHundredths(float num) {
        return ((float)Math.round(num*100))/100;
    }

    protected Bundle computeAguinaldo(float salary, float years, float proportionalDays) {
        Bundle store = new Bundle();
        // Calcula el salario diario
        float dailySalary = salary / 30;
        float proportionalResult;
        // Obtenemos textview en donde mostrar resultado.
        yearsWorkedText = (TextView) findViewById(R.id.tvAnioslaborados);
        aguinaldoText = (TextView) findViewById(R.id.tvAguinaldo);
        proportionalAguinaldoText = (TextView) findViewById(R.id.tvAguinaldopropor);

        if (proportionalDays != 365 && proportionalDays != 366) {
            //*Calculo de aguinaldo proporcional*//
            // Si trabaja menos de 3 años.
            if (years >= 0 && years < 3) {
                proportionalResult = roundCurrency(proportionalAmount(15, dailySalary, 365, proportionalDays));
                proportionalAguinaldoText.setText('$' + Float.toString(proportionalResult));
                store.putString("cantidad_aguinaldop", proportionalAguinaldoText.getText().toString());
                store.putFloat("aguinaldo_resultadop", proportionalResult);
                return store;
            } else if (years >= 3 && years < 10) {
                // Si trabaja entre 3 y 9 años.
                proportionalResult = roundCurrency(proportionalAmount(19, dailySalary, 365, proportionalDays));
                proportionalAguinaldoText.setText('$' + Float.toString(proportionalResult));
                store.putString("cantidad_aguinaldop", proportionalAguinaldoText.getText().toString());
                store.putFloat("aguinaldo_resultadop", proportionalResult);
                return store;
            } else if (years >= 10) {
                // Si trabaja 10 o más años
                proportionalResult = roundCurrency(proportionalAmount(21, dailySalary, 365, proportionalDays));
                proportionalAguinaldoText.setText('$' + Float.toString(proportionalResult));
                store.putString("cantidad_aguinaldop", proportionalAguinaldoText.getText().toString());
                store.putFloat("aguinaldo_resultadop", proportionalResult);
                return store;
            }
        } else {
            //*Calculo de aguinaldo completo*//
            float aguinaldoResult;
            // Establecemos los 3 valores posible (15, 19, o 21 días) del aguinaldo según los años laborados.
            // Si días laborados son 365 días ó 366 días (bisiesto).
            // Si trabaja de 1 año hasta menos de 3 años.
            if (years >= 1 && years < 3) {
                // Multiplica el salario diario por los días de aguinaldo.
                aguinaldoResult = roundCurrency(multiply(15, dailySalary));
                aguinaldoText.setText('$' + Float.toString(aguinaldoResult));
                store.putString("cantidad_aguinaldo", aguinaldoText.getText().toString());
                store.putFloat("aguinaldo_resultado", aguinaldoResult);
                return store;
            } else if (years >= 3 && years < 10) {
                // Si trabaja entre 3 y 9 años.
                aguinaldoResult = roundCurrency(multiply(19, dailySalary));
                aguinaldoText.setText('$' + Float.toString(aguinaldoResult));
                store.putString("cantidad_aguinaldo", aguinaldoText.getText().toString());
                store.putFloat("aguinaldo_resultado", aguinaldoResult);
                return store;
            } else if (years >= 10) {
                // Si trabaja 10 o más años
                aguinaldoResult = roundCurrency(multiply(21, dailySalary));
                aguinaldoText.setText('$' + Float.toString(aguinaldoResult));
                store.putString("cantidad_aguinaldo", aguinaldoText.getText().toString());
                store.putFloat("aguinaldo_resultado", aguinaldoResult);
                return store;
            }
        }
        return store;
    }

    // Método para capturar información del intent recibido y mostrar los resultados.
    protected Bundle calculateFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int secto_key = extras.getInt("sector_key");
            float salmin_key = extras.getFloat("salmin_key");
            float tiempo_a = extras.getFloat("tiempo_a");
            float tiempo_d = extras.getFloat("tiempo_d");
            float tiempo_da = extras.getFloat("tiempo_da");

            // Obtenemos textviews en donde mostrar resultado.
            salaryText = (TextView) findViewById(R.id.tvSalempleado);
            salmin_key = roundCurrency(salmin_key);
            salaryText.setText('$' + Float.toString(salmin_key));

            yearsWorkedText = (TextView) findViewById(R.id.tvAnioslaborados);
            tiempo_a = roundHundredths(tiempo_a);
            extras.putFloat("anios_resultado", tiempo_a);
            yearsWorkedText.setText(Float.toString(tiempo_a));

            proportionalDaysText = (TextView) findViewById(R.id.tvDiaspropor);
            tiempo_d = roundHundredths(tiempo_d);
            extras.putFloat("dias_resultado", tiempo_d);
            proportionalDaysText.setText(Float.toString(tiempo_d));

            // Evalúa si el número de días trabajados corresponde a días de aguinaldo proporcional o completo.
            if (tiempo_d == 365 || tiempo_d == 366) {
                proportionalDaysText.setText("-");
            }
            tiempo_da = roundCurrency(tiempo_da);
            // Llama al método "computeAguinaldo" para enviar los parámetros para realizar el cálculo
            // y obtener el resultado. Luego almacenamos los resultados en un objeto para posteriormente
            // colocarlos en el extras.
            float aguinaldoCompletoResultado = computeAguinaldo(salmin_key, tiempo_a, tiempo_da).getFloat("aguinaldo_resultado");
            extras.putFloat("aguinaldo_resultado", aguinaldoCompletoResultado);
            // Obtenemos el aguinaldo proporcional resultante y lo almacenamos en el extras.
            float aguinaldoProporcionalResultado = computeAguinaldo(salmin_key, tiempo_a, tiempo_da).getFloat("aguinaldo_resultadop");
            extras.putFloat("aguinaldo_resultadop", aguinaldoProporcionalResultado);
            // Calculamos el total neto por concepto de aguinaldo.
            float result = roundCurrency(aguinaldoCompletoResultado + aguinaldoProporcionalResultado);
            // Obtiene el textview de la vista para mostrar el resultado.
            totalText = (TextView) findViewById(R.id.tvTotalprestaciones);
            totalText.setText('$' + Float.toString(result));

            extras.putFloat("total_neto", result);
            extras.putInt("sector_key", secto_key);
        }
        return extras;
    }

    // Crear método que nos permita enviar por correo los resultados.
    protected void sendResultsByEmail(Bundle extras) {
        String emailContent = "<!DOCTYPE html><html><body><h1> CPL - Calculadora de Prestaciones Laborales </h1>" +
                "<h2> Cálculo de Aguinaldo </h2>" +
                "<h3> Detalle de Resultados </h3><br/>" +
                "<strong>Salario Bruto: </strong>" + Float.toString(getIntent().getExtras().getFloat("salmin_key")) + "<br/>" +
                "<strong>Años laborando: </strong>" + Float.toString(extras.getFloat("anios_resultado")) + "<br/>" +
                "<strong>Días proporcionales: </strong>" + Float.toString(extras.getFloat("dias_resultado")) + "<br/>" +
                "<strong>Aguinaldo completo: </strong>" + Float.toString(extras.getFloat("aguinaldo_resultado")) + "<br/>" +
                "<strong>Aguinaldo proporcional: </strong>" + Float.toString(extras.getFloat("aguinaldo_resultadop")) + "<br/>" +
                "<strong>Total en concepto de aguinaldo: </strong>" + Float.toString(extras.getFloat("total_neto")) + "<br/></body></html>";
        Intent intentEmail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intentEmail.putExtra(Intent.EXTRA_SUBJECT, "Cálculo de Aguinaldo");
        intentEmail.putExtra(Intent.EXTRA_TEXT, HtmlCompat.fromHtml(emailContent, HtmlCompat.FROM_HTML_MODE_LEGACY));
        try {
            startActivityForResult(intentEmail, 0); // Mostrará el programa para enviar correo.
            finish();
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(this, "No se encontró cuenta de correo habilitada", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculo_aguinaldo);
        // Llama al método "calculateFromIntent" que obtiene los datos del intent
        // y luego realiza los cálculos con el método "computeAguinaldo" y muestra resultados en pantalla.
        final Bundle results = calculateFromIntent();
        //*** Instanciamos el apartado de Anuncios o Ads ***//
        // Inicializamos "MobileAds".
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Instanciamos el objeto "AdView" para inicializar el anuncio publicitario
        // y luego cargamos el anuncio en "AdRequest".
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build(); // Crea el objeto publicitario.
        adView.loadAd(adRequest); // Carga el objeto publicitario desde "AdView".
        //*** Fin de la sección de desarrollo de Anuncios o Ads ***//
        //Establecemos la orientación de la actividad en modo "vertical"
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        emailButton = (ImageButton) findViewById(R.id.ibCorreo);
        emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendResultsByEmail(results);
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Infla el menu; esto agrega los elementos a la barra de acción si está presente.
        getMenuInflater().inflate(R.menu.menu_calculo_descanso, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Maneja los clics del item de la barra de acción.
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
