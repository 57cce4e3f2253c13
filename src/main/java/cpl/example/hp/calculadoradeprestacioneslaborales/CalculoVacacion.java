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

/**
 * Vacation results screen. It uses the same intent inputs as the resignation screen but has no
 * indemnity or aguinaldo, and stores figures back into the intent extras for the email.
 */
public class CalculoVacacion extends AppCompatActivity {

    //Declaración de variables globales: calculoVacacion
    //Vista previa de resultados
    TextView salarioEmpleado, salarioQuincena, aniosLaborados, diasPropor,  vacacion, vacacionPropor, totalPrestaciones;

    //Label tipo imagen para enviar resultados mail.
    ImageButton correoButton;
    // Declaración del objeto AdView para anuncios de Admob
    private AdView adView;

    //Métodos para redondear un número a dos décimas de unidad monetaria (redondeo por centavos de dolar) y dos decimas.
    float roundToCents(float value){
        // Math.round(float) returns an int, so halves round up (10.126 -> 10.13) and amounts above
        // about 21,474,836.47 saturate at Integer.MAX_VALUE cents.
        return Math.round(value * 100) / (float)100;
    }
    //Métodos para redondear un número a dos décimas de unidad monetaria (redondeo por centavos de dolar) y dos decimas.
    float roundToHundredths(float value){
        // Same arithmetic as roundToCents, used for years and days rather than money.
        return Math.round(value * 100)/ ((float)100);
    }
    //Método para dividir dos números.
    float dividedBy(float x, float y){
        // A zero divisor gives Infinity or NaN rather than an exception.
        return x/y;
    }

    //Método que escala el salario dividido por una base según un factor dado.
    float scaleBy(float baseSalary, float baseWorkYear, float benefitInMonths){
        // (400 / 2) * 0.30 = 60.00.
        return (baseSalary/baseWorkYear)*benefitInMonths;
    }

    //Método que reparte el salario dividido por una base de forma proporcional a los días laborados.
    float proportionalByDays(float baseSalary, float baseWorkYear, float baseDaysYear, float myWorkedDays){
        // (400 / 2) / 365 * 100 = 54.79 once rounded.
        return ((baseSalary/baseWorkYear) / baseDaysYear) * myWorkedDays;
    }
    float vacacionFormula(float sMensual, float base2, float propor, float baseDaysYear, float myWorkedDays){
        // Vacation share for a partial year: (400 / 2) * 0.30 / 365 * 100 = 16.44 once rounded.
        return (((sMensual/base2) * propor)/baseDaysYear) * myWorkedDays;
    }

    //Método: calculateVacacion toma el salario completo, los años laborados y los días proporcionales para obtener
    //la compensación económica por vacación (completa o proporcional) y también el equivalente a la mitad del salario.
    //  Con 365 o 366 días: vacación completa = (salario/2)*0.30 y quincena = salario/2
    //  En otro caso se hace una regla de 3 con los días proporcionales:
    //                  salario/2                     ->         365 días
    //                     x                          ->      días proporcionales
    //           x = salario*días / 730
    protected Bundle calculateVacacion( final float s_completo, final float anios_laborados, final float propoc_resultado){
        // Only one branch fills its keys, so the other pair of floats reads as 0 in buildResults.
        final Bundle vacacion_result = new Bundle();
        vacacion = (TextView) findViewById(R.id.tvVacacion);
        vacacionPropor = (TextView) findViewById(R.id.tvVacacionpropor);
        salarioQuincena = (TextView) findViewById(R.id.tvSalquince);
        float vacacion_c, salQuincena;
        // This is an exact float match. Callers pass days rounded to hundredths, so 365.004 counts
        // as a full year but 365.01 does not.
        if(propoc_resultado==365.00f || propoc_resultado==366.00f) {//Días completos

            vacacion_c = roundToCents(scaleBy(s_completo, 2.00f, 0.30f));//vacaciones
            salQuincena = roundToCents(dividedBy(s_completo, 2.00f));//salario quincenal

            vacacion.setText("$" + Float.toString(vacacion_c));
            salarioQuincena.setText("$" + Float.toString(salQuincena));

            vacacion_result.putString("cantidad_vacacionc", vacacion.getText().toString());
            vacacion_result.putString("cantidad_vacacioncSalQ", salarioQuincena.getText().toString());
            vacacion_result.putFloat("vacacion_resultadoc", vacacion_c);
            vacacion_result.putFloat("vacacion_resultadocSalQ", salQuincena);

        }else {//USAM DÍAS PROPORCIONALES PARA CALCULAR-> HAY QUE USAR REGLA DE 3

            vacacion_c = roundToCents(vacacionFormula(s_completo, 2.00f, 0.30f, 365.00f,propoc_resultado));
            salQuincena = roundToCents(proportionalByDays(s_completo, 2.00f, 365.00f, propoc_resultado));

            vacacionPropor.setText("$" + Float.toString(vacacion_c));
            salarioQuincena.setText("$" + Float.toString(salQuincena));

            vacacion_result.putString("cantidad_vacacionp", vacacionPropor.getText().toString());
            vacacion_result.putString("cantidad_vacacionpSalQ", salarioQuincena.getText().toString());
            vacacion_result.putFloat("vacacion_resultadop", vacacion_c);
            vacacion_result.putFloat("vacacion_resultadopSalQ", salQuincena);
        }
        return vacacion_result;
    }

    //Método buildResults: toma los datos recibidos en el intent para calcular la vacación completa o proporcional
    //del empleado, muestra cada resultado y guarda el total de vacaciones en el bundle.
    // Total de vacaciones = vacación completa + vacación proporcional + montos quincenales
    protected Bundle buildResults(){
        // Returns null when the intent has no extras. Otherwise it returns the same bundle, now
        // holding the results.
        Bundle extras = this.getIntent().getExtras();
            //LLenar los campos del form para mostrar resultado.
            float anios_laborados, dias_propor;

            if(extras!=null){
                int sector = extras.getInt("sector_key");
                float salario = extras.getFloat("salmin_key");
                anios_laborados = extras.getFloat("tiempo_a");
                dias_propor = extras.getFloat("tiempo_d");

                salarioEmpleado = (TextView) findViewById(R.id.tvSalempleado);
                float salario_ce = roundToCents(salario);                   //ajustando el numero a valor monetario
                salarioEmpleado.setText("$" + salario_ce);
                aniosLaborados = (TextView) findViewById(R.id.tvAnioslaborados);
                float anios_laborados_re = roundToHundredths(anios_laborados);
                extras.putFloat("anios_resultado", anios_laborados_re);
                aniosLaborados.setText(""+anios_laborados_re);

                diasPropor = (TextView) findViewById(R.id.tvDiaspropor);
                float dias_propor_re = roundToHundredths(dias_propor);
                extras.putFloat("dias_resultado", dias_propor_re);
                diasPropor.setText(""+ dias_propor_re);
                // A full year is displayed as "-" rather than as a day count.
                if(dias_propor_re==365.00f || dias_propor_re==366.00f) {
                    diasPropor.setText("-");
                }

                //Calculando vacacion completa
                float vacacion_c = calculateVacacion(salario, anios_laborados_re, dias_propor_re).getFloat("vacacion_resultadoc");
                float vacacion_cSalQ = calculateVacacion(salario, anios_laborados_re, dias_propor_re).getFloat("vacacion_resultadocSalQ");
                extras.putFloat("vacacion_resultadoc", vacacion_c);

                //Calculando vacacion proporcional
                float vacacion_p = calculateVacacion(salario, anios_laborados_re, dias_propor_re).getFloat("vacacion_resultadop");
                float vacacion_pSalQ = calculateVacacion(salario, anios_laborados_re, dias_propor_re).getFloat("vacacion_resultadopSalQ");
                extras.putFloat("vacacion_resultadop", vacacion_p);

                //Totalizando las prestaciones obtenidas
                float total_prestaciones_cp = vacacion_c + vacacion_p +
                            (vacacion_cSalQ + vacacion_pSalQ);
                total_prestaciones_cp = roundToCents(total_prestaciones_cp);
                totalPrestaciones = (TextView) findViewById(R.id.tvTotalprestaciones);
                totalPrestaciones.setText("$"+ Float.toString(total_prestaciones_cp));
                extras.putFloat("total_neto", total_prestaciones_cp);
                extras.putInt("sector_key", sector);

            }
        return extras;
    }

    //Método para el envío de correo.
    protected void sendEmail(Bundle extras){
        //Capturando la información para enviar por correo
        String emailBody = "<!DOCTYPE html>" +
                "<html><body>" +
                "<h1> CPL - Calculadora de Prestaciones Laborales </h1>" +
                "<h2> Cálculo de Vacación </h2>" +
                "<h3> Detalle de Resultados </h3>" +
                "<h4> (Montos expresados en dólares de los Estados Unidos de América) </h4>" +
                "<br/>" +
                "<strong>Salario Bruto: </strong>" + Float.toString(this.getIntent().getExtras().getFloat("salmin_key")) +
                "<br/>" +
                "<strong>Años laborando: </strong>" + Float.toString(extras.getFloat("anios_resultado")) +
                "<br/>" +
                "<strong>Días proporcionales: </strong>" + Float.toString(extras.getFloat("dias_resultado")) +
                "<br/>" +
                "<strong>Vacación completa: </strong>" + Float.toString(extras.getFloat("vacacion_resultadoc")) +
                "<br/>" +
                "<strong>Vacación proporcional: </strong>" + Float.toString(extras.getFloat("vacacion_resultadop")) +
                "<br/>" +
                "<strong>Total en concepto de vacación: </strong>" + Float.toString(extras.getFloat("total_neto")) +
                "<br/>" +
                "</body></html>";

        // SENDTO with a bare mailto: URI limits handlers to email apps.
        Intent correo = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        correo.putExtra(Intent.EXTRA_SUBJECT, "Cálculo de Vacación");
        correo.putExtra(Intent.EXTRA_TEXT, HtmlCompat.fromHtml(emailBody, HtmlCompat.FROM_HTML_MODE_LEGACY));

        try {
            // finish() runs only after a successful launch. Without a mail app, this screen stays
            // open and a toast explains why.
            startActivityForResult(correo, 0);
            finish();
        }catch (ActivityNotFoundException ane){
            Toast.makeText(this, "No se encontró cuenta de correo habilitada", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before buildResults looks up its views.
        setContentView(R.layout.activity_calculo_vacacion);
        final Bundle resultados = buildResults();


        // Se inicializa el SDK de Google AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Obtenemos la referencia al objeto AdView
        adView = (AdView) findViewById(R.id.adView);
        // Creamos y mostramos la petición de anuncio
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //Agregar icono en el APP BAR
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Assumes the theme supplies an action bar, because getSupportActionBar() returns null
        // otherwise.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);

        //Label ImageButton de envío de correo
        correoButton = (ImageButton) findViewById(R.id.ibCorreo);
        correoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail(resultados);
            }

        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Infla el menú, agrega ítems a la barra de acción si esta existe.
        getMenuInflater().inflate(R.menu.menu_calculo_descanso, menu);
        return true;
    }

    //Al dar clic en el ítem (botón) de configuración
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Maneja los clicks en los items de la barra de acción
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Opens MainActivity without finishing this screen, so Back returns here.
            Intent configuracion = new Intent(this, MainActivity.class);
            startActivity(configuracion);
        }
        return super.onOptionsItemSelected(item);
    }
}
