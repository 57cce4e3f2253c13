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

public class CalculoDescanso extends AppCompatActivity {
    private AdView adView;
    TextView dailyWageText;
    TextView remunerationText;
    TextView totalText;
    ImageButton emailButton;
    ImageButton overtimeButton;

    // Redondea un número flotante a 2 decimales.
    float roundCurrency(float num) {
        return ((float)Math.round(num*100))/100;
    }

    protected Bundle calculateFromIntent() {
        // Capturamos desde el intent el salario mínimo (salmin).
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int secto_key = extras.getInt("sector_key");
            float salmin_key = extras.getFloat("salmin_key");

            // Obtenemos los textviews en donde mostrar resultados.
            dailyWageText = (TextView) findViewById(R.id.tvJornada);
            // Se calcula salario por jornada (por 1 día)
            float dailyWage = (salmin_key / 30);
            dailyWage = roundCurrency(dailyWage);
            extras.putFloat("salmin_resultado", dailyWage);
            dailyWageText.setText('$' + Float.toString(dailyWage));

            // Obtenemos los textviews en donde mostrar resultados.
            remunerationText = (TextView) findViewById(R.id.tvRemCinc);
            // Se calcula remuneración del 50%
            float remuneration = dailyWage * 0.5f;
            remuneration = roundCurrency(remuneration);
            extras.putFloat("asueto_resultado", remuneration);
            remunerationText.setText('$' + Float.toString(remuneration));

            totalText = (TextView) findViewById(R.id.tvTotalDesc);
            float total = dailyWage + remuneration;
            total = roundCurrency(total);
            totalText.setText('$' + Float.toString(total));

            extras.putFloat("total_neto", total);
            extras.putInt("sector_key", secto_key);
        }
        return extras;
    }

    // Crear método que nos permita enviar por correo los resultados.
    protected void sendResultsByEmail(Bundle extras) {
        String emailContent = "<!DOCTYPE html><html><body><h1> CPL - Calculadora de Prestaciones Laborales </h1>" +
                "<h2> Cálculo de trabajo en día de descanso </h2>" +
                "<h3> Detalle de Resultados </h3>" +
                "<h4> (Montos expresados en dólares de los Estados Unidos de América) </h4><br/>" +
                "<strong>Salario jornada ordinaria: </strong>" + Float.toString(extras.getFloat("salmin_resultado")) + "<br/>" +
                "<strong>Remuneración del 50%: </strong>" + Float.toString(extras.getFloat("asueto_resultado")) + "<br/>" +
                "<strong>Total devengado en día de descanso: </strong>" + Float.toString(extras.getFloat("total_neto")) + "<br/></body></html>";
        Intent intentEmail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intentEmail.putExtra(Intent.EXTRA_SUBJECT, "Cálculo de trabajo en día de descanso");
        intentEmail.putExtra(Intent.EXTRA_TEXT, HtmlCompat.fromHtml(emailContent, HtmlCompat.FROM_HTML_MODE_LEGACY));
        try {
            startActivityForResult(intentEmail, 0); // Mostrará el programa para enviar correo.
            finish();
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(this, "No se encontró cuenta de correo habilitada", Toast.LENGTH_SHORT).show();
        }
    }

    void openOvertimeCalculator(int x) {
        // Capturamos desde el intent el salario mínimo (salmin).
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int secto_key = extras.getInt("sector_key");
            float salmin_key = extras.getFloat("salmin_key");

            // Obtenemos los textviews en donde mostrar resultados.
            dailyWageText = (TextView) findViewById(R.id.tvJornada);
            // Se calcula salario por jornada (por 1 día)
            float dailyWage = (salmin_key / 30);
            dailyWage = roundCurrency(dailyWage);
            dailyWageText.setText('$' + Float.toString(dailyWage));

            // Obtenemos los textviews en donde mostrar resultados.
            remunerationText = (TextView) findViewById(R.id.tvRemCinc);
            // Se calcula remuneración del 50%
            float remuneration = dailyWage * 0.5f;
            remuneration = roundCurrency(remuneration);
            remunerationText.setText('$' + Float.toString(remuneration));

            totalText = (TextView) findViewById(R.id.tvTotalDesc);
            float total = dailyWage + remuneration;
            total = roundCurrency(total);
            totalText.setText('$' + Float.toString(total));

            extras.putInt("sector_key", secto_key);

            // Crea intent de la próxima actividad (SalariosHrsExDescAsuet.java)
            Intent overtime_cal = new Intent(this, SalariosHrsExDescAsuet.class);
            // Agrega al extra el indicador recibido para la siguiente actividad.
            extras.putInt("secto_key", x);
            extras.putInt("41_key", x);
            // Agrega al extra el total devengado
            extras.putFloat("salario_key", total);
            overtime_cal.putExtras(extras);
            // Lanza la siguiente actividad SalariosHrsExDescAsuet.java
            startActivity(overtime_cal);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculo_desc);
        // Llama al método "calculateFromIntent" que obtiene los datos del intent,
        // realiza los cálculos y muestra resultados en pantalla.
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
        overtimeButton = (ImageButton) findViewById(R.id.ibHorasExtras);
        totalText = (TextView) findViewById(R.id.tvTotalDesc);
        overtimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOvertimeCalculator(1);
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
