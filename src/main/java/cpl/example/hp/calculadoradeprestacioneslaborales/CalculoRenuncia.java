/*
 * Shows the benefit breakdown for a voluntary resignation on one screen, computed from the sector,
 * salary, years and day counts carried in the launching intent's extras. onCreate sets the layout
 * and then calls buildResults, which rounds the inputs and drives calculateIndemnizacion,
 * calculateVacacion and calculateAguinaldo. Each of those writes its amounts into the shared
 * TextView fields and returns them in a fresh Bundle. buildResults copies every amount plus the
 * rounded total into the extras bundle, which the mail button later hands to sendEmail to format
 * as an HTML message. A day count of exactly 365 or 366 selects the full-year branch in every
 * calculator, and any other count selects the proportional one.
 */
package cpl.example.hp.calculadoradeprestacioneslaborales;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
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
 * The TextView fields are bound with findViewById by whichever method writes to them, so they only
 * hold views once setContentView has run and a calculator or onCreate has looked them up.
 */
public class CalculoRenuncia extends AppCompatActivity {

    //Declaración de variables globales: calculoRenuncia
    //Vista previa de resultados
    TextView salarioEmpleado, salarioQuincena, aniosLaborados, diasPropor, indemnizacion, aguinaldo,
            indemnizacionPropor, aguinaldoPropor, vacacion, vacacionPropor, totalPrestaciones;

    //Labels de tipo imagen para enviar mail y ver deducciones.
    ImageButton correoButton, deduccionesButton;

    // Declaración del obj. AdView para anuncios de Admob
    private AdView adView;

    //Métodos para redondear un número a dos décimas de unidad monetaria (redondeo por centavos de dolar) y dos decimas.
    float roundToCents(float value){
        // Scales to cents, rounds half up with Math.round to an int, then divides back as a float:
        // 12.3456 becomes 1234.56, then 1235, then 12.35. Math.round clamps a hundredfold value
        // beyond the int range.
        return Math.round(value * 100) / (float)100;
    }
    /**
     * Same arithmetic as roundToCents, applied to year and day counts rather than money, so
     * 182.456 days becomes 182.46.
     */
    float roundToHundredths(float value){
        return Math.round(value * 100)/ ((float)100);
    }
    //Métodos para realizar algunas operaciones básicas: división, multiplicación.
    float dividedBy(float x, float y){
        // There is no check on y; a zero divisor gives Infinity or NaN under float rules instead
        // of throwing.
        return x/y;
    }
    /**
     * calculateAguinaldo uses this to turn a count of salary days into an amount.
     */
    float multiply(float x, float y) { return x*y; }

    //Métodos para realizar cálculos específicos de escalando por años y también por proporcionalidad.
    float scaleBy(float baseSalary, float baseWorkYear, float benefitInMonths){
        // calculateVacacion passes base 2 and factor 0.30, so a salary of 600 gives 300 times
        // 0.30, that is 90.
        return (baseSalary/baseWorkYear)*benefitInMonths;
    }
    /**
     * calculateIndemnizacion passes a reference salary, base 2 and the years worked, so 720 over 3
     * years gives 360 times 3, that is 1080.
     */
    float scaleByYears(float baseSalary, float baseWorkYear, float myWorkYears){
        return (baseSalary/baseWorkYear)*myWorkYears;
    }
    float proportionalAguinaldo(float monthBenefit, float salario_diario, float baseDaysYear, float myWorkedDays){
        // monthBenefit is a count of salary days (15, 19 or 21); that full amount is spread over
        // 365 and multiplied by the days worked, so 15 days at 20 per day over 182.5 days gives
        // 300 / 365 * 182.5 = 150.
        return ((monthBenefit * salario_diario) / baseDaysYear) * myWorkedDays;
    }
    float proportionalByDays(float baseSalary, float baseWorkYear, float baseDaysYear, float myWorkedDays){
        // Half the salary spread over 365 days, times the days counted: 600 over 182.5 days gives
        // 300 / 365 * 182.5 = 150, the rule of three described above buildResults.
        return ((baseSalary/baseWorkYear) / baseDaysYear) * myWorkedDays;
    }
    float proportionalDaysAmount(float baseSalary, float baseWorkYear, float baseDaysYear, float myWorkedDays){
        // Same arithmetic as proportionalByDays; in this class only calculateIndemnizacion calls
        // this one and only calculateVacacion calls the other, so editing one formula changes one
        // calculator.
        return ((baseSalary/baseWorkYear) / baseDaysYear) * myWorkedDays;
    }
    float vacacionFormula(float sMensual, float base2, float propor, float baseDaysYear, float myWorkedDays){
        // Thirty percent of half the salary, prorated by days over 365: 600 over 182.5 days gives
        // 300 * 0.30 / 365 * 182.5 = 45.
        return (((sMensual/base2) * propor)/baseDaysYear) * myWorkedDays;
    }

    //Método: calculateIndemnizacion toma el salario del empleado (tiempo completo), la
    //cantidad de años laborados (enteros con decimales), y la cantidad de días proporcionales y devuelve
    //la indemnización tanto completa como proporcional según el sector recibido en el intent.
    //  Sector=1 : salario de referencia = $720.00 (si el salario lo supera)
    //  Sector=2 : salario de referencia = $720.00 (si el salario lo supera)
    //  Sector=3 : salario de referencia = $708.48 (si el salario lo supera)
    //  Sector=4 : salario de referencia = $537.63 (si el salario lo supera; si no, no hay resultado)
    //  En los demás casos se usa el salario del empleado.
    protected Bundle  calculateIndemnizacion(final float s_completo, final float anios_laborados, final float propoc_resultado){
        // A new bundle each call; when no branch stores values, getFloat on it returns the default
        // 0 for both amounts.
        final Bundle indemnizacion_result = new Bundle();
        // The sector is read from the launching intent rather than passed in, so the method
        // expects the intent to carry extras, which buildResults checks before calling it.
        Bundle extra = this.getIntent().getExtras();
        final int sector_selected = extra.getInt("sector_key");

        // Binding the views here lets this method run on its own after setContentView.
        indemnizacion = findViewById(R.id.tvIndemn);
        indemnizacionPropor = findViewById(R.id.tvIndemnPrpoc);

        float result,result_propor;
        // Sectors 1 to 3 cap the salary at their reference only when the employee earns strictly
        // more; a salary of exactly 720 falls to the final branch and gives the same figure.
        // Example: sector 1, salary 800, 3 years and 182.5 days gives 1080 and 180.
        if(sector_selected==1 && s_completo>720.00f){
            result = roundToCents(scaleByYears(720.00f, 2.00f, anios_laborados));
            result_propor = roundToCents(proportionalDaysAmount(720.00f, 2.00f, 365.00f, propoc_resultado));
            indemnizacion.setText("$"+Float.toString(result));
            indemnizacionPropor.setText("$"+Float.toString(result_propor));
            indemnizacion_result.putString("cantidad_indemn", indemnizacion.getText().toString());
            // Both putString calls use one key, so the bundle keeps the proportional text; callers
            // read only the float keys.
            indemnizacion_result.putString("cantidad_indemn", indemnizacionPropor.getText().toString());
            indemnizacion_result.putFloat("indemn_resultado", result);
            indemnizacion_result.putFloat("indemn_resultadopropoc", result_propor);
        }else if(sector_selected==2 && s_completo>720.00f){
            result = roundToCents(scaleByYears(720.00f, 2.00f, anios_laborados));
            result_propor = roundToCents(proportionalDaysAmount(720.00f, 2.00f, 365.00f, propoc_resultado));
            indemnizacion.setText("$"+Float.toString(result));
            indemnizacionPropor.setText("$"+Float.toString(result_propor));
            indemnizacion_result.putString("cantidad_indemn", indemnizacion.getText().toString());
            indemnizacion_result.putString("cantidad_indemn", indemnizacionPropor.getText().toString());
            indemnizacion_result.putFloat("indemn_resultado", result);
            indemnizacion_result.putFloat("indemn_resultadopropoc", result_propor);
        }else if(sector_selected==3 && s_completo>708.48f){
            result = roundToCents(scaleByYears(708.48f, 2.00f, anios_laborados));
            result_propor = roundToCents(proportionalDaysAmount(708.48f, 2.00f, 365.00f, propoc_resultado));
            indemnizacion.setText("$"+Float.toString(result));
            indemnizacionPropor.setText("$"+Float.toString(result_propor));
            indemnizacion_result.putString("cantidad_indemn", indemnizacion.getText().toString());
            indemnizacion_result.putString("cantidad_indemn", indemnizacionPropor.getText().toString());
            indemnizacion_result.putFloat("indemn_resultado", result);
            indemnizacion_result.putFloat("indemn_resultadopropoc", result_propor);
        }else if(sector_selected==4){
            if(s_completo>537.63f) {
                result = roundToCents(scaleByYears(537.63f, 2.00f, anios_laborados));
                result_propor = roundToCents(proportionalDaysAmount(537.63f, 2.00f, 365.00f, propoc_resultado));
                indemnizacion.setText("$" + Float.toString(result));
                indemnizacionPropor.setText("$" + Float.toString(result_propor));
                indemnizacion_result.putString("cantidad_indemn", indemnizacion.getText().toString());
                indemnizacion_result.putString("cantidad_indemn", indemnizacionPropor.getText().toString());
                indemnizacion_result.putFloat("indemn_resultado", result);
                indemnizacion_result.putFloat("indemn_resultadopropoc", result_propor);
            }
        }else{//Se toma el salario del empleado como referencia.
            // Reached by any other sector, or by sectors 1 to 3 at or under their reference:
            // salary 500 over 2 years gives 250 * 2 = 500.
            result = roundToCents(scaleByYears(s_completo, 2.00f, anios_laborados));
            result_propor = roundToCents(proportionalDaysAmount(s_completo, 2.00f, 365.00f, propoc_resultado));
            indemnizacion.setText("$"+Float.toString(result));
            indemnizacionPropor.setText("$"+Float.toString(result_propor));
            indemnizacion_result.putString("cantidad_indemn", indemnizacion.getText().toString());
            indemnizacion_result.putString("cantidad_indemn", indemnizacionPropor.getText().toString());
            indemnizacion_result.putFloat("indemn_resultado", result);
            indemnizacion_result.putFloat("indemn_resultadopropoc", result_propor);
        }
        return indemnizacion_result;
    }
    //Método: calculateVacacion toma el salario completo, los años laborados y los días proporcionales para obtener
    //la compensación económica por vacación (completa o proporcional) y también el equivalente a la mitad del salario.
    //  Con 365 o 366 días: vacación completa = (salario/2)*0.30 y quincena = salario/2
    //  En otro caso ambos montos se reparten proporcionalmente entre 365 días.
    protected Bundle calculateVacacion( final float s_completo, final float anios_laborados, final float propoc_resultado){
        // Only one branch runs, so the bundle holds either the c keys or the p keys; buildResults
        // asks for all four and gets 0 for the absent pair.
        final Bundle vacacion_result = new Bundle();
        vacacion = (TextView) findViewById(R.id.tvVacacion);
        vacacionPropor = (TextView) findViewById(R.id.tvVacacionpropor);
        salarioQuincena = (TextView) findViewById(R.id.tvSalquince);
        float vacacion_c, salQuincena;
        // Exact float comparison works because buildResults passes a count already rounded to
        // hundredths, and 365.0 and 366.0 are exact in float.
        if(propoc_resultado==365.00f || propoc_resultado==366.00f) {//Días completos

            // Full year with salary 600: vacation 90 and half salary 300.
            vacacion_c = roundToCents(scaleBy(s_completo, 2.00f, 0.30f));//vacaciones
            salQuincena = roundToCents(dividedBy(s_completo, 2.00f));//salario quincenal

            vacacion.setText("$" + Float.toString(vacacion_c));
            salarioQuincena.setText("$" + Float.toString(salQuincena));

            vacacion_result.putString("cantidad_vacacionc", vacacion.getText().toString());
            vacacion_result.putString("cantidad_vacacionc", salarioQuincena.getText().toString());
            vacacion_result.putFloat("vacacion_resultadoc", vacacion_c);
            vacacion_result.putFloat("vacacion_resultadocSalQ", salQuincena);
        }else {//USAM DÍAS PROPORCIONALES PARA CALCULAR-> HAY QUE USAR REGLA DE 3

            // Proportional with salary 600 over 182.5 days: 45 and 150; only the proportional
            // vacation view is written, the full one keeps its text.
            vacacion_c = roundToCents(vacacionFormula(s_completo, 2.00f, 0.30f, 365.00f,propoc_resultado));
            salQuincena = roundToCents(proportionalByDays(s_completo, 2.00f, 365.00f, propoc_resultado));

            vacacionPropor.setText("$" + Float.toString(vacacion_c));
            salarioQuincena.setText("$" + Float.toString(salQuincena));

            vacacion_result.putString("cantidad_vacacionp", vacacionPropor.getText().toString());
            vacacion_result.putString("cantidad_vacacionp", salarioQuincena.getText().toString());
            vacacion_result.putFloat("vacacion_resultadop", vacacion_c);
            vacacion_result.putFloat("vacacion_resultadopSalQ", salQuincena);
        }
        return vacacion_result;
    }


    //Método buildResults: toma los datos recibidos en el intent, calcula la indemnización completa y proporcional,
    //las vacaciones y el aguinaldo, muestra cada resultado y guarda el total de prestaciones en el bundle.
    //  total = indemn_completa + indemn_proporcional + vacaciones + aguinaldo
    //  (con 365 o 366 días no se suma la indemnización proporcional)
    //  Regla de 3 para los montos proporcionales:
    //                  salario/2                     ->         365 días
    //                     x                          ->      días proporcionales
    //           x = salario*días / 730
    protected Bundle buildResults(){
        // The launching screen supplies sector_key, salmin_key, tiempo_a, tiempo_d and tiempo_da;
        // tiempo_da is a separate day count used only for the aguinaldo.
        Bundle extras = this.getIntent().getExtras();


            //LLenar los campos del form para mostrar resultado.

            float anios_laborados, dias_propor;

            // Without extras nothing is computed and null is returned, and onCreate holds that
            // value for sendEmail.
            if(extras!=null){
                int sector = extras.getInt("sector_key");
                float salario = extras.getFloat("salmin_key");
                anios_laborados = extras.getFloat("tiempo_a");
                dias_propor = extras.getFloat("tiempo_d");
                float dias_agui = extras.getFloat("tiempo_da");

                salarioEmpleado = (TextView) findViewById(R.id.tvSalempleado);
                // The rounded salary is only shown and passed to calculateAguinaldo; indemnity and
                // vacation use the raw value.
                float salario_ce = roundToCents(salario);                   //ajustando el numero a valor monetario
                salarioEmpleado.setText("$" + salario_ce);
                aniosLaborados = (TextView) findViewById(R.id.tvAnioslaborados);
                float anios_laborados_re = roundToHundredths(anios_laborados);
                // Results are added to the same bundle under new keys so sendEmail can read them
                // later.
                extras.putFloat("anios_resultado", anios_laborados_re);
                aniosLaborados.setText(""+anios_laborados_re);

                diasPropor = (TextView) findViewById(R.id.tvDiaspropor);
                float dias_propor_re = roundToHundredths(dias_propor);
                extras.putFloat("dias_resultado", dias_propor_re);
                diasPropor.setText(""+ dias_propor_re);
                // A whole year shows a dash instead of the day count, matching the full-year
                // branches of the calculators.
                if(dias_propor_re==365.00f || dias_propor_re==366.00f) {
                    diasPropor.setText("-");
                }
                //Calculando indemnización completa y proporcional
                indemnizacion = (TextView) findViewById(R.id.tvIndemn);
                indemnizacionPropor = (TextView) findViewById(R.id.tvIndemnPrpoc);
                // Each call recomputes everything and rewrites the views; the second call only
                // extracts the other float, and identical inputs give identical results.
                float indemn_resultado = calculateIndemnizacion(salario, anios_laborados_re, dias_propor_re).getFloat("indemn_resultado");
                float indemn_resultadopropoc = calculateIndemnizacion(salario, anios_laborados_re, dias_propor_re).getFloat("indemn_resultadopropoc");
                extras.putFloat("indemn_resultado", indemn_resultado);
                extras.putFloat("indemn_resultadopropoc", indemn_resultadopropoc);
                indemnizacion.setText("$"+indemn_resultado);
                indemnizacionPropor.setText("$"+indemn_resultadopropoc);

                //Calculando vacacion completa
                float vacacion_c = calculateVacacion(salario, anios_laborados_re, dias_propor_re).getFloat("vacacion_resultadoc");
                float vacacion_cSalQ = calculateVacacion(salario, anios_laborados_re, dias_propor_re).getFloat("vacacion_resultadocSalQ");
                extras.putFloat("vacacion_resultadoc", vacacion_c);
                extras.putFloat("vacacion_resultadocSalQ", vacacion_cSalQ);

                //Calculando vacacion proporcional
                float vacacion_p = calculateVacacion(salario, anios_laborados_re, dias_propor_re).getFloat("vacacion_resultadop");
                float vacacion_pSalQ = calculateVacacion(salario, anios_laborados_re, dias_propor_re).getFloat("vacacion_resultadopSalQ");
                extras.putFloat("vacacion_resultadop", vacacion_p);
                extras.putFloat("vacacion_resultadopSalQ", vacacion_pSalQ);

                //Calculando aguinaldo
                dias_agui = roundToCents(dias_agui);
                // Only one of the two aguinaldo keys is stored per call, so the other amount read
                // here is 0.
                float aguinaldo_c = calculateAguinaldo(salario_ce, anios_laborados_re,dias_agui).getFloat("aguinaldo_resultado");
                extras.putFloat("aguinaldo_resultado", aguinaldo_c);
                float aguinaldo_p = calculateAguinaldo(salario_ce, anios_laborados_re,dias_agui).getFloat("aguinaldo_resultadop");
                extras.putFloat("aguinaldo_resultadop", aguinaldo_p);

                //Totalizando las prestaciones obtenidas
                if(dias_propor_re==365.00f || dias_propor_re == 366.00f){
                    diasPropor.setText("-");
                    indemn_resultadopropoc = 0;
                    extras.putFloat("indemn_resultadopropoc", indemn_resultadopropoc);
                    indemnizacionPropor.setText("$"+indemn_resultadopropoc);
                    float total_prestaciones_cn = indemn_resultado + (vacacion_c + (vacacion_p + (vacacion_cSalQ + (vacacion_pSalQ + (aguinaldo_p + aguinaldo_c)))));
                    total_prestaciones_cn = roundToCents(total_prestaciones_cn);
                    totalPrestaciones = (TextView) findViewById(R.id.tvTotalprestaciones);
                    totalPrestaciones.setText("$"+ Float.toString(total_prestaciones_cn));
                    extras.putFloat("total_neto", total_prestaciones_cn);

                    // sector_key is written only in this branch, with the value it already held.
                    extras.putInt("sector_key", sector);
                }else{
                    // Partial year: sector 5, salary 600, 2 years and 182.5 in both day counts
                    // gives 600 + 150 + 45 + 150 + 150 = 1095.
                    float total_prestaciones_cp = indemn_resultado + (indemn_resultadopropoc + (vacacion_c + (vacacion_p +
                            (vacacion_cSalQ + (vacacion_pSalQ + (aguinaldo_p + aguinaldo_c))))));
                    total_prestaciones_cp = roundToCents(total_prestaciones_cp);
                    totalPrestaciones = (TextView) findViewById(R.id.tvTotalprestaciones);
                    totalPrestaciones.setText("$"+ Float.toString(total_prestaciones_cp));
                    extras.putFloat("total_neto", total_prestaciones_cp);
                }
            }
        return extras;
    }

    /**
     * Picks 15, 19 or 21 days of salary by years worked, paid whole for a 365 or 366 day count and
     * otherwise prorated over 365; the daily salary is a thirtieth of the monthly one.
     */
    protected Bundle calculateAguinaldo(float salario, float anios, float dias){
        Bundle aguinaldo_result = new Bundle();
        final float salario_diario = salario/30;
        aniosLaborados = (TextView) findViewById(R.id.tvAnioslaborados);
        aguinaldo = (TextView) findViewById(R.id.tvAguinaldo);
        aguinaldoPropor = (TextView) findViewById(R.id.tvAguinaldopropor);

        float aguinaldo_c;
        float aguinaldo_p;

        // The full-year tiers start at 1 year and the proportional ones at 0, so a full year with
        // under 1 year, or negative years in either branch, stores nothing and buildResults reads
        // 0.
        if(dias==365.00f || dias==366.00f){//Días completos.

            //Días de salario según los años laborados: 15, 19 o 21
            if(anios>=1.00f && anios<3.00f){
                // Salary 600 gives 20 per day: 300 here, 380 for 3 to under 10 years, 420 from 10
                // years on.
                aguinaldo_c = multiply(15.00f, salario_diario);
                aguinaldo_c = roundToCents(aguinaldo_c);
                aguinaldo.setText("$"+ Float.toString(aguinaldo_c));
                aguinaldo_result.putString("cantidad_aguinaldo", aguinaldo.getText().toString());
                aguinaldo_result.putFloat("aguinaldo_resultado", aguinaldo_c);
            }else if(anios>=3.00f && anios<10.00f){
                aguinaldo_c = multiply(19.00f, salario_diario);
                aguinaldo_c = roundToCents(aguinaldo_c);
                aguinaldo.setText("$"+ Float.toString(aguinaldo_c));
                aguinaldo_result.putString("cantidad_aguinaldo", aguinaldo.getText().toString());
                aguinaldo_result.putFloat("aguinaldo_resultado", aguinaldo_c);
            }else if(anios>=10.00f){
                aguinaldo_c = multiply(21.00f, salario_diario);
                aguinaldo_c = roundToCents(aguinaldo_c);
                aguinaldo.setText("$"+ Float.toString(aguinaldo_c));
                aguinaldo_result.putString("cantidad_aguinaldo", aguinaldo.getText().toString());
                aguinaldo_result.putFloat("aguinaldo_resultado", aguinaldo_c);
            }
        }else{//Días proporcionales.

            //Mismos días de salario, repartidos proporcionalmente entre 365 días
            if(anios>=0.00f && anios<3.00f){
                // With 2 years and 182.5 days at 20 per day this yields 150.
                aguinaldo_p = proportionalAguinaldo(15.00f, salario_diario, 365.00f, dias);
                aguinaldo_p = roundToCents(aguinaldo_p);
                aguinaldoPropor.setText("$"+ Float.toString(aguinaldo_p));
                aguinaldo_result.putString("cantidad_aguinaldop", aguinaldoPropor.getText().toString());
                aguinaldo_result.putFloat("aguinaldo_resultadop", aguinaldo_p);
            }else if(anios>=3.00f && anios<10.00f){
                aguinaldo_p = proportionalAguinaldo(19.00f, salario_diario, 365.00f, dias);
                aguinaldo_p = roundToCents(aguinaldo_p);
                aguinaldoPropor.setText("$"+ Float.toString(aguinaldo_p));
                aguinaldo_result.putString("cantidad_aguinaldop", aguinaldoPropor.getText().toString());
                aguinaldo_result.putFloat("aguinaldo_resultadop", aguinaldo_p);
            }else if(anios>=10.00f){
                aguinaldo_p = proportionalAguinaldo(21.00f, salario_diario, 365.00f, dias);
                aguinaldo_p = roundToCents(aguinaldo_p);
                aguinaldoPropor.setText("$"+ Float.toString(aguinaldo_p));
                aguinaldo_result.putString("cantidad_aguinaldop", aguinaldoPropor.getText().toString());
                aguinaldo_result.putFloat("aguinaldo_resultadop", aguinaldo_p);
            }
        }
        return aguinaldo_result;
    }

    //Método para el envío del correo.
    protected void sendEmail(Bundle extras){
        //Capturando la información para enviar por correo
        String emailBody = "<!DOCTYPE html>" +
                "<html><body>" +
                "<h1> CPL - Calculadora de Prestaciones Laborales </h1>" +
                "<h2> Cálculo de prestación económica por renuncia voluntaria </h2>" +
                "<h3> Detalle de Resultados </h3>" +
                "<h4> (Montos expresados en dólares de los Estados Unidos de América) </h4>" +
                "<br/>" +
                "<strong>Salario Bruto: </strong>" + Float.toString(this.getIntent().getExtras().getFloat("salmin_key")) +
                "<br/>" +
                "<strong>Años laborando: </strong>" + Float.toString(extras.getFloat("anios_resultado")) +
                "<br/>" +
                "<strong>Días proporcionales: </strong>" + Float.toString(extras.getFloat("dias_resultado")) +
                "<br/>" +
                "<strong>Prestación económica por renuncia voluntaria: </strong>" + Float.toString(extras.getFloat("indemn_resultado")) +
                "<br/>" +
                "<strong>Prestación económica por renuncia voluntaria: </strong>" + Float.toString(extras.getFloat("indemn_resultadopropoc")) +
                "<br/>" +
                "<strong>Vacación completa: </strong>" + Float.toString(extras.getFloat("vacacion_resultadoc")) +
                "<br/>" +
                "<strong>Vacación proporcional: </strong>" + Float.toString(extras.getFloat("vacacion_resultadop")) +
                "<br/>" +
                "<strong>Aguinaldo completo: </strong>" + Float.toString(extras.getFloat("aguinaldo_resultado")) +
                "<br/>" +
                "<strong>Aguinaldo proporcional: </strong>" + Float.toString(extras.getFloat("aguinaldo_resultadop")) +
                "<br/>" +
                "<strong>Total de prestaciones laborales: </strong>" + Float.toString(extras.getFloat("total_neto")) +
                "<br/>" +
                "</body></html>";

        // SENDTO with an empty mailto URI offers only apps that handle mail and leaves the
        // recipient to the user.
        Intent correo = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        correo.putExtra(Intent.EXTRA_SUBJECT, "Cálculo de prestación económica por renuncia voluntaria");
        // The HTML is turned into styled text in legacy mode, so the mail app receives formatting
        // rather than raw tags.
        correo.putExtra(Intent.EXTRA_TEXT, HtmlCompat.fromHtml(emailBody, HtmlCompat.FROM_HTML_MODE_LEGACY));

        try {
            // The screen closes right after handing off; if no app handles the intent, the
            // exception skips finish and only a toast appears.
            startActivityForResult(correo, 0);
            finish();
        }catch (ActivityNotFoundException ane){
            Toast.makeText(this, "No se encontró cuenta de correo habilitada", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before buildResults, since every calculator looks up its views
        // by id.
        setContentView(R.layout.activity_calculo_revol);

        // Computed once; the mail listener sends this same bundle, so nothing is recalculated when
        // mailing.
        final Bundle resultados = buildResults();


        // Se inicializa el SDK de Google AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback is empty; the ad request below is issued without waiting for
            // it.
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
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);

        //Label ImageButton de envío de correo
        correoButton = (ImageButton) findViewById(R.id.ibCorreo);
        // The listener captures resultados, which is null when the intent carried no extras.
        correoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendEmail(resultados);

            }

        });

        indemnizacion = (TextView) findViewById(R.id.tvIndemn);
        deduccionesButton = (ImageButton) findViewById(R.id.ibDeducciones);
        deduccionesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a fixed notice about the bundled minimum salaries; no deduction is
                // calculated here.
                Toast toast = Toast.makeText(getApplicationContext(),"El app incluye la actualización de los salarios mínimos vigentes a partir de agosto 2021", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.NO_GRAVITY,0,0);
                toast.show();
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Infla el menú, agrega ítems a la barra de acción si esta existe.
        getMenuInflater().inflate(R.menu.menu_calculo_descanso, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }


    //Al dar clic en el ítem (botón) de configuración
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Maneja los clicks en los items de la barra de acción
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item opens MainActivity on top of this screen, which is not finished.
            Intent configuracion = new Intent(this, MainActivity.class);
            startActivity(configuracion);
        }

        // Every item, settings included, still goes to the base implementation, whose result is
        // returned.
        return super.onOptionsItemSelected(item);
    }
}
