/*
 * Computes a worker's severance, vacation and year-end bonus (aguinaldo) amounts from values
 * passed in the launching Intent's extras, shows them in a results screen and offers to send them
 * by email. onCreate inflates the layout and then calls computeResults, which reads the extras and
 * calls calculateSeverance, calculateVacation and calculateAguinaldo. Each of those fills its own
 * TextViews and returns a fresh Bundle; computeResults copies the wanted floats into the extras
 * Bundle and adds a grand total. That same Bundle is captured by the email button's listener and
 * formatted into HTML by sendEmail. The layout must be set before computeResults runs, because
 * every calculation method looks up its views with findViewById.
 */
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
 * The TextView fields are not bound in onCreate; each calculation method assigns the ones it
 * writes by calling findViewById, so they hold views only after setContentView has run.
 */
public class CalculoIndemn extends AppCompatActivity {
TextView salarioText;
TextView salQuinceText;
TextView aniosText;
TextView indemnText;
TextView indemnProporText;
TextView vacacionText;
TextView totalText;
TextView vacacionProporText;
TextView aguinaldoText;
TextView aguinaldoProporText;
TextView diasProporText;
ImageButton emailButton;

/**
 * Banner ad view, loaded once in onCreate.
 */
private AdView adView;
	@Override
    protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		// Must come before computeResults, since findViewById returns null until this layout is
		// inflated.
		setContentView(R.layout.activity_calculo_indemn);
    	// Holds the launching Intent's extras plus every result key, or null when the Intent had
    	// no extras; it is final so the click listener below can capture it.
    	final Bundle c = this.computeResults();

        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The initialization result is ignored; the ad request below is made without waiting
            // for this callback.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // load the banner ad
        adView =findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);
        
        // Disable horizontal orientation & load custom ActionBar
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Shows the home-up arrow; its clicks reach onOptionsItemSelected and fall through to
        // super there.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        
        this.emailButton =  findViewById(R.id.ibCorreo);
        this.emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the figures computed once during onCreate; nothing is recalculated on tap.
                sendEmail(c);
            }
        });
    }

    /**
     * Evaluated left to right as ((value1 / value2) / value3) * value4, for example 600 / 2 / 365
     * * 200 = 164.38356, which roundMoney turns into 164.38; used for the half-month salary
     * pro-rated by days.
     */
    float ratioScale(float value1, float value2, float value3, float value4){
        return value1/value2/value3 * value4;
    }
    float divideValues(float value1, float value2){
        return value1/value2;
    }
    float multiplyValues(float value1, float value2){
        return value1*value2;
    }


	/**
	 * Rounds to cents by scaling by 100, rounding half up with Math.round and dividing back, for
	 * example 164.38356 becomes 16438.356, then 16438, then 164.38. Math.round(float) yields an
	 * int, so the scaled value is bounded by the int range.
	 */
	float roundMoney(float value) {
		return (Math.round(value*100)) / 100f;
	}
	
	 /**
	  * Same arithmetic as roundMoney; used for the year and day counts rather than for amounts.
	  */
	 float roundTwoDecimals(float value) {
			return (Math.round(value*100)) / 100f;
		}
    float multiplyBy(float value1, float value2) {
        return (value1 * value2);
    }
    float divideBy(float numerator, float denominator){
        return numerator/denominator;
    }
    /**
     * Pro-rates a monthly base over a year of days: 600 / 365 * 200 = 328.767, which rounds to
     * 328.77.
     */
    float scaleByDays(float base, float divisor, float scale) {
        return base / divisor * scale;
    }
//      Aguinaldo proporcional = dias de aguinaldo * salario diario / 365 * dias laborados
    float proportionalAmount(float base, float multiplyer, float divisor, float scale){
        // Evaluated left to right as ((base * multiplyer) / divisor) * scale, so with 15 bonus
        // days, a daily wage of 20 and 200 days worked, the result is 300 / 365 * 200 = 164.38.
        return base * multiplyer/divisor * scale;
    }
    /**
     * Chooses 15, 19 or 21 bonus days by years worked. When the day count is exactly 365 or 366,
     * it pays the full bonus under keys without a suffix. Otherwise it pro-rates over 365 days
     * under keys ending in "p". Only one of the two key sets is ever written per call, and a year
     * count that matches no band writes nothing, so callers read 0 for absent keys.
     */
    protected Bundle calculateAguinaldo(float salario, float anios, float dias) {

    	final Bundle c = new Bundle ();
        // Daily wage on a 30-day month, for example a monthly salary of 600 gives 20.
        final float DIARIO = salario / 30;
        aniosText = findViewById(R.id.tvAnioslaborados);
        aguinaldoText = findViewById(R.id.tvAguinaldo);
        aguinaldoProporText = findViewById(R.id.tvAguinaldopropor);

        // Exact float comparison; computeResults passes the day count already rounded to two
        // decimals, so 365.004 becomes 365 and matches, while 364.99 goes to the proportional
        // branches.
        if (dias == 365 || dias == 366) {
            // In the full-year branch a year count below 1 matches no band and leaves the Bundle
            // empty.
            if (anios >= 1 && anios < 3) {
                // For example, a daily wage of 20 gives 15 * 20 = 300.
                float aguinaldo = roundMoney(multiplyValues(15f, DIARIO));
                aguinaldoText.setText("$" + Float.toString(aguinaldo));
                c.putString("cantidad_aguinaldo", aguinaldoText.getText().toString());
                // computeResults reads this float; the string key is not read anywhere in this
                // class.
                c.putFloat("aguinaldo_resultado", aguinaldo);
            } else if (anios >= 3 && anios < 10) {
                // For example, with a salary of 600 and 5 years, 19 * 20 = 380.
                float aguinaldo = roundMoney(multiplyValues(19f, DIARIO));
                aguinaldoText.setText("$" + Float.toString(aguinaldo));
                c.putString("cantidad_aguinaldo", aguinaldoText.getText().toString());
                c.putFloat("aguinaldo_resultado", aguinaldo);
            } else if (anios >= 10) {
                float aguinaldo = roundMoney(multiplyValues(21f, DIARIO));
                aguinaldoText.setText("$" + Float.toString(aguinaldo));
                c.putString("cantidad_aguinaldo", aguinaldoText.getText().toString());
                c.putFloat("aguinaldo_resultado", aguinaldo);
            }
        } else if (anios >= 0 && anios < 3) {
            // For example, a salary of 600 and 200 days give 15 * 20 / 365 * 200 = 164.38.
            float aguinaldoProporcional = roundMoney(proportionalAmount(15f, DIARIO, 365f, dias));
            aguinaldoProporText.setText("$" + Float.toString(aguinaldoProporcional));
            c.putString("cantidad_aguinaldop", aguinaldoProporText.getText().toString());
            c.putFloat("aguinaldo_resultadop", aguinaldoProporcional);

        } else if (anios >= 3 && anios < 10) {
            float aguinaldoProporcional = roundMoney(proportionalAmount(19f, DIARIO, 365f, dias));
            aguinaldoProporText.setText("$" + Float.toString(aguinaldoProporcional));
            c.putString("cantidad_aguinaldop", aguinaldoProporText.getText().toString());
            c.putFloat("aguinaldo_resultadop", aguinaldoProporcional);
        } else if (anios >= 10) {
            float aguinaldoProporcional = roundMoney(proportionalAmount(21f, DIARIO, 365f, dias));
            aguinaldoProporText.setText("$" + Float.toString(aguinaldoProporcional));
            c.putString("cantidad_aguinaldop", aguinaldoProporText.getText().toString());
            c.putFloat("aguinaldo_resultadop", aguinaldoProporcional);
        }

       
        return c;
    }
//  Indemnizacion = (salario mensual) X (numero de anios laborados)
//  Indemnizacion proporcional (hasta 182 dias, sin anios completos) = salario mensual / 2
    protected Bundle calculateSeverance(float salario, float anios, float dias) {

    	final Bundle c = new Bundle ();
        // Read directly from the Intent rather than passed in; computeResults only calls this
        // method when the extras are non-null.
        final int sector = this.getIntent().getExtras().getInt("sector_key");
        indemnText = findViewById(R.id.tvIndemn);
        indemnProporText = findViewById(R.id.tvIndemnPrpoc);

        // Exact float test on the two-decimal year count, so 0.004 years counts as zero but 0.01
        // does not.
        if (anios == 0) {
            // More than 182 days without whole years: the full amount is basis * 0 = 0 and only
            // the day-based amount is non-zero.
            if (dias > 182) {
                if ((sector == 1) && salario> 1440) {
                    // Multiplying by anios, which is 0 here, always gives 0.
                    float indemnizacion = roundMoney(multiplyBy(1440f, anios));
                    // For example, a capped basis of 1440 and 200 days give 1440 / 365 * 200 =
                    // 789.04.
                    float indemnizacionPropoc = roundMoney(scaleByDays(1440f, 365f, dias));
                    indemnText.setText("$" + Float.toString(indemnizacion));
                    indemnProporText.setText("$" + Float.toString(indemnizacionPropoc));
                    c.putString("cantidad_indemn", indemnText.getText().toString());
                    c.putString("cantidad_indemn", indemnProporText.getText().toString());
                    c.putFloat("indemn_resultado", indemnizacion);
                    c.putFloat("indemn_resultadopropoc", indemnizacionPropoc);
                    
                } else if ((sector == 2 ) && salario> 1440) {
                	
                	    float indemnizacion = roundMoney(multiplyBy(1440f, anios));
                        float indemnizacionPropoc = roundMoney(scaleByDays(1440f, 365f, dias));
                        indemnText.setText("$" + Float.toString(indemnizacion));
                        indemnProporText.setText("$" + Float.toString(indemnizacionPropoc));
                        c.putString("cantidad_indemn", indemnText.getText().toString());
                        c.putString("cantidad_indemn", indemnProporText.getText().toString());
                        c.putFloat("indemn_resultado", indemnizacion);
                        c.putFloat("indemn_resultadopropoc", indemnizacionPropoc);
                	
                } else if ((sector==3) && salario> 1416.96f) {
                    float indemnizacion = roundMoney(multiplyBy(1416.96f, anios));
                    float indemnizacionPropoc = roundMoney(scaleByDays(1416.96f, 365f, dias));
                    indemnText.setText("$" + Float.toString(indemnizacion));
                    indemnProporText.setText("$" + Float.toString(indemnizacionPropoc));
                    c.putString("cantidad_indemn", indemnText.getText().toString());
                    c.putString("cantidad_indemn", indemnProporText.getText().toString());
                    c.putFloat("indemn_resultado", indemnizacion);
                    c.putFloat("indemn_resultadopropoc", indemnizacionPropoc);
                } else if ((sector==4) && salario> 1075.27f) { 

                    float indemnizacion = roundMoney(multiplyBy(1075.27f, anios));
                    float indemnizacionPropoc = roundMoney(scaleByDays(1075.27f, 365f, dias));
                    indemnText.setText("$" + Float.toString(indemnizacion));
                    indemnProporText.setText("$" + Float.toString(indemnizacionPropoc));
                    c.putString("cantidad_indemn", indemnText.getText().toString());
                    c.putString("cantidad_indemn", indemnProporText.getText().toString());
                    c.putFloat("indemn_resultado", indemnizacion);
                    c.putFloat("indemn_resultadopropoc", indemnizacionPropoc);
                } else {
                    // Uncapped path; with a salary of 600 and 200 days the proportional amount is
                    // 328.77 and the full amount is 0.
                    float indemnizacion = roundMoney(multiplyBy(salario, anios));
                    float indemnizacionPropoc = roundMoney(scaleByDays(salario, 365f, dias));
                    indemnText.setText("$" + Float.toString(indemnizacion));
                    indemnProporText.setText("$" + Float.toString(indemnizacionPropoc));
                    c.putString("cantidad_indemn", indemnText.getText().toString());
                    c.putString("cantidad_indemn", indemnProporText.getText().toString());
                    c.putFloat("indemn_resultado", indemnizacion);
                    c.putFloat("indemn_resultadopropoc", indemnizacionPropoc);
                }

            } else {
                if ((sector == 1) && salario> 1440) {
                	
                    // 1440 / 2 = 720, whatever the day count.
                    float indemnizacionPropoc = roundMoney(divideBy(1440f, 2f));
                    indemnProporText.setText("$" + Float.toString(indemnizacionPropoc));
                    c.putString("cantidad_indemn", indemnProporText.getText().toString());
                    c.putFloat("indemn_resultadopropoc", indemnizacionPropoc);
                    
                } else if ((sector ==2) && salario> 1440) {
                    float indemnizacionPropoc = roundMoney(divideBy(1440f, 2f));
                    indemnProporText.setText("$" + Float.toString(indemnizacionPropoc));
                    c.putString("cantidad_indemn", indemnProporText.getText().toString());
                    c.putFloat("indemn_resultadopropoc", indemnizacionPropoc);
                    
                } else if ((sector ==3) && salario> 1416.96f) {
                    float indemnizacionPropoc = roundMoney(divideBy(1416.96f, 2f));
                    indemnProporText.setText("$" + Float.toString(indemnizacionPropoc));
                    c.putString("cantidad_indemn", indemnProporText.getText().toString());
                    c.putFloat("indemn_resultadopropoc", indemnizacionPropoc);
                    
                } else if ((sector==4) && salario> 1075.27f) {
                    float indemnizacionPropoc = roundMoney(divideBy(1075.27f, 2f));
                    indemnProporText.setText("$" + Float.toString(indemnizacionPropoc));
                    c.putString("cantidad_indemn", indemnProporText.getText().toString());
                    c.putFloat("indemn_resultadopropoc", indemnizacionPropoc);
                } else {
                    // For example, a salary of 600 gives 300.
                    float indemnizacionPropoc = roundMoney(divideBy(salario, 2f));
                    indemnProporText.setText("$" + Float.toString(indemnizacionPropoc));
                    c.putString("cantidad_indemn", indemnProporText.getText().toString());
                    c.putFloat("indemn_resultadopropoc", indemnizacionPropoc);
                }

            }
        } else {
            if (sector ==1 && salario> 1440) {
            	
            	    
            	    // For example, a basis of 1440 and 3 years give 4320.
            	    float indemnizacion = roundMoney(multiplyBy(1440f, anios));
                    float indemnizacionPropoc = roundMoney(scaleByDays(1440f, 365f, dias));
                    indemnText.setText("$" + Float.toString(indemnizacion));
                    indemnProporText.setText("$" + Float.toString(indemnizacionPropoc));
                    c.putString("cantidad_indemn", indemnText.getText().toString());
                    c.putString("cantidad_indemn", indemnProporText.getText().toString());
                    c.putFloat("indemn_resultado", indemnizacion);
                    c.putFloat("indemn_resultadopropoc", indemnizacionPropoc);
                    
                
            } else if ((sector == 2) && salario> 1440) {
                
                    float indemnizacion = roundMoney(multiplyBy(1440f, anios));
                    float indemnizacionPropoc = roundMoney(scaleByDays(1440f, 365f, dias));
                    indemnText.setText("$" + Float.toString(indemnizacion));
                    indemnProporText.setText("$" + Float.toString(indemnizacionPropoc));
                    c.putString("cantidad_indemn", indemnText.getText().toString());
                    c.putString("cantidad_indemn", indemnProporText.getText().toString());
                    c.putFloat("indemn_resultado", indemnizacion);
                    c.putFloat("indemn_resultadopropoc", indemnizacionPropoc);
                
            } else if ((sector ==3) && salario> 1416.96f) {
                float indemnizacion = roundMoney(multiplyBy(1416.96f, anios));
                float indemnizacionPropoc = roundMoney(scaleByDays(1416.96f, 365f, dias));
                indemnText.setText("$" + Float.toString(indemnizacion));
                indemnProporText.setText("$" + Float.toString(indemnizacionPropoc));
                c.putString("cantidad_indemn", indemnText.getText().toString());
                c.putString("cantidad_indemn", indemnProporText.getText().toString());
                c.putFloat("indemn_resultado", indemnizacion);
                c.putFloat("indemn_resultadopropoc", indemnizacionPropoc);
            } else if ((sector ==4) && salario> 1075.27f) {
                float indemnizacion = roundMoney(multiplyBy(1075.27f, anios));
                float indemnizacionPropoc = roundMoney(scaleByDays(1075.27f, 365f, dias));
                indemnText.setText("$" + Float.toString(indemnizacion));
                indemnProporText.setText("$" + Float.toString(indemnizacionPropoc));
                c.putString("cantidad_indemn", indemnText.getText().toString());
                c.putString("cantidad_indemn", indemnProporText.getText().toString());
                c.putFloat("indemn_resultado", indemnizacion);
                c.putFloat("indemn_resultadopropoc", indemnizacionPropoc);
            } else {
                // For example, a salary of 600, 3 years and 120 days give 1800 and 600 / 365 * 120
                // = 197.26.
                float indemnizacion = roundMoney(multiplyBy(salario, anios));
                float indemnizacionPropoc = roundMoney(scaleByDays(salario, 365f, dias));
                indemnText.setText("$" + Float.toString(indemnizacion));
                indemnProporText.setText("$" + Float.toString(indemnizacionPropoc));
                c.putString("cantidad_indemn", indemnText.getText().toString());
                c.putString("cantidad_indemn", indemnProporText.getText().toString()); 
                c.putFloat("indemn_resultado", indemnizacion);
                c.putFloat("indemn_resultadopropoc", indemnizacionPropoc);
            }
            
        }

       
        return c;
    }
    
//  Vacacion = (salario / 2) * 30%; quincena de salario = salario / 2 (proporcional: / 365 * dias)

    float vacationFull(float salario, float divisor, float percent) {
        return salario / divisor * percent;
    }

    float vacationProportional(float salario, float divisor, float percent, float divisor2, float scale){
        // The full vacation pay pro-rated by days: 600 / 2 * 0.3 / 365 * 200 = 49.315, which
        // rounds to 49.32.
        return salario/divisor * percent /divisor2 * scale;
    }
    /**
     * Depends only on salario and dias. A full year (exactly 365 or 366 days) writes keys ending
     * in "c" and "cSalQ"; any other count writes keys ending in "p" and "pSalQ". Each branch also
     * writes only its own vacation label.
     */
    protected Bundle calculateVacation(float salario, float anios, float dias) {

    	final Bundle c = new Bundle ();
        
        vacacionText = findViewById(R.id.tvVacacion);
        vacacionProporText = findViewById(R.id.tvVacacionpropor);
        salQuinceText = findViewById(R.id.tvSalquince);

        if (dias == 365 || dias == 366) {
            // Vacation pay as 30% of half a month's salary, for example 90 for a salary of 600.
            float vacacion = roundMoney(vacationFull(salario, 2f, .30f));
            // Half a month's salary, for example 300 for a salary of 600.
            float quinceSalario = roundMoney(divideValues(salario, 2f));
            vacacionText.setText("$" + Float.toString(vacacion));
            salQuinceText.setText("$" + Float.toString(quinceSalario));
            c.putString("cantidad_vacacionc", vacacionText.getText().toString());
            c.putString("cantidad_vacacionc", salQuinceText.getText().toString());
            c.putFloat("vacacion_resultadoc", vacacion);
            c.putFloat("vacacion_resultadocSalQ", quinceSalario);
        } else {
            // For example, a salary of 600 and 200 days give 49.32.
            float vacacionProporcional = roundMoney(vacationProportional(salario, 2f, 0.3f, 365f, dias));
            // Half a month pro-rated by days, for example 600 / 2 / 365 * 200 = 164.38.
            float quinceSalario = roundMoney(ratioScale(salario, 2f, 365f, dias));
            vacacionProporText.setText("$" + Float.toString(vacacionProporcional));
            salQuinceText.setText("$" + Float.toString(quinceSalario));
            c.putString("cantidad_vacacionp", vacacionProporText.getText().toString());
            c.putString("cantidad_vacacionp", salQuinceText.getText().toString());
            c.putFloat("vacacion_resultadop", vacacionProporcional);
            c.putFloat("vacacion_resultadopSalQ", quinceSalario);

        }
        
        return c;
    }
    
    /**
     * Returns the launching Intent's own extras Bundle after adding the result keys to it, or null
     * with no view filled when there are no extras. It reads "sector_key", "salmin_key",
     * "tiempo_a", "tiempo_d" and "tiempo_da". Each calculation call recomputes from the same
     * inputs and rewrites its labels; only one float is taken from each returned Bundle. Values
     * from branches not taken read back as 0, so they add nothing to the total.
     */
    protected Bundle computeResults(){
    	final Bundle c = this.getIntent().getExtras();
    	if (c != null) {
    	final int sector = c.getInt ("sector_key");
    	// Bundle.getFloat yields 0 for an absent key, and likewise for the day and year extras
    	// below.
    	float salario = c.getFloat ("salmin_key");
    	  float anios_decimal = c.getFloat ("tiempo_a");
	      float dias_decimal = c.getFloat ("tiempo_d");
		  float dias_decimal_anios = c.getFloat ("tiempo_da");
		  
	      salarioText = findViewById(R.id.tvSalempleado);
    	  // The rounded salary is shown and fed to the bonus; severance and vacation use the
    	  // unrounded salario.
    	  float salarioRed = roundMoney (salario);
	      salarioText.setText("$" + salarioRed);
    	  
	      aniosText = findViewById(R.id.tvAnioslaborados);
	      // This rounded count is what calculateSeverance tests against 0 and what the bonus uses
	      // to pick its band.
	      float anios = roundTwoDecimals(anios_decimal);
	      c.putFloat("anios_resultado", anios);
	      aniosText.setText(""+anios);
	      
	      diasProporText =  findViewById(R.id.tvDiaspropor);
	      // The day count for severance and vacation; the bonus uses the separate "tiempo_da"
	      // value instead.
	      float dias = roundTwoDecimals(dias_decimal);
	      c.putFloat("dias_resultado", dias);
	      diasProporText.setText(""+dias);
	      
	      indemnText = findViewById(R.id.tvIndemn);
	      indemnProporText = findViewById(R.id.tvIndemnPrpoc);
	      
	      // Zero when calculateSeverance took the 182-days-or-fewer branch, because that branch
	      // stores no full amount.
	      float indemndiario = calculateSeverance(salario, anios, dias).getFloat("indemn_resultado");
	      float indemndiariopropoc = calculateSeverance(salario, anios, dias).getFloat("indemn_resultadopropoc");
	      
	      c.putFloat("indemn_resultado", indemndiario);
	      c.putFloat("indemn_resultadopropoc", indemndiariopropoc);
	      
	      
	      // Full-year keys are only set for 365 or 366 days, so these two reads are 0 for a
	      // partial year, and the proportional reads below are 0 for a full year.
	      float vacacionFullCalc = calculateVacation(salario, anios, dias).getFloat("vacacion_resultadoc");
	      float quinceFullCalc = calculateVacation(salario, anios, dias).getFloat("vacacion_resultadocSalQ");
	      
	      c.putFloat("vacacion_resultadoc", vacacionFullCalc);
	      c.putFloat("vacacion_resultadocSalQ", quinceFullCalc);
	      
	      float vacacionProporCalc = calculateVacation(salario, anios, dias).getFloat("vacacion_resultadop");
	      float quinceProporCalc = calculateVacation(salario, anios, dias).getFloat("vacacion_resultadopSalQ");
	      
	      c.putFloat("vacacion_resultadop", vacacionProporCalc);
	      c.putFloat("vacacion_resultadopSalQ", quinceProporCalc);
	      // roundMoney here only rounds the day count to two decimals before the exact 365/366
	      // test in calculateAguinaldo.
	      float diasAguinaldo = roundMoney (dias_decimal_anios);
	      float aguinaldoCalc = calculateAguinaldo(salarioRed, anios, diasAguinaldo).getFloat("aguinaldo_resultado");
	      
	      c.putFloat("aguinaldo_resultado", aguinaldoCalc);
	      
	      float aguinaldoProporCalc = calculateAguinaldo(salarioRed, anios, diasAguinaldo).getFloat("aguinaldo_resultadop");
	      
	      c.putFloat("aguinaldo_resultadop", aguinaldoProporCalc);
	      
	      
	      // For a full year the pro-rated severance is left out: its label, stored value and share
	      // of the total are all set to zero, and the day label shows "-".
	      if (dias == 365 || dias == 366) {
    	     diasProporText.setText("-");
    	     indemnProporText.setText("$" + 0.0);
    	     c.putFloat("indemn_resultadopropoc", 0.0f);
    	    
    	     // For example, salary 600, 3 years and 365 days on both day extras give 1800 + 90 +
    	     // 300 + 380 = 2570; the proportional terms are 0.
    	     float subTotal = roundMoney(indemndiario + (vacacionFullCalc + (quinceFullCalc + (quinceProporCalc + (vacacionProporCalc + (aguinaldoProporCalc + aguinaldoCalc))))));
    	     
    	     
    	     totalText = findViewById(R.id.tvTotalprestaciones);
    	     totalText.setText("$" + Float.toString(subTotal));
    	     c.putFloat("total_neto", subTotal);
	         // Writes the sector back under the key it was read from, only in the full-year
	         // branch.
	         c.putInt("sector_key", sector);
    	     
	      } else {
    	     // For example, salary 600, 0 years and 200 days on both day extras give 0 + 328.77 +
    	     // 49.32 + 164.38 + 164.38 = 706.85, since full-year terms read 0.
    	     float subTotal =roundMoney(indemndiario + (indemndiariopropoc + (vacacionFullCalc + (quinceFullCalc + (quinceProporCalc + (vacacionProporCalc + (aguinaldoProporCalc + aguinaldoCalc)))))));
    	     
    	     totalText = findViewById(R.id.tvTotalprestaciones);
    	     totalText.setText("$" + Float.toString(subTotal));
    	     c.putFloat("total_neto", subTotal);
      }
    } 
    	return c;
    }
    
    /**
     * Builds an HTML summary, with accented letters written as Unicode escapes, and hands it to an
     * email app. Every figure except the salary comes from the Bundle built by computeResults, and
     * absent keys print as 0.0.
     */
    protected void sendEmail(Bundle c) {
    	
    	// Read from the Intent again, so the email shows the unrounded salary, not the rounded
    	// value on screen.
    	float salario = this.getIntent().getExtras().getFloat ("salmin_key");
    	
    	
		final String textEmail = "<!DOCTYPE html><html><body>"
				+ "<h1> CPL - Calculadora de Prestaciones Laborales </h1>"
				+ "<h2> C\u00e1lculo de Indemnizaci\u00f3n </h2>" 
				+ "<h3> Detalle de Resultados </h3>"
				+ "<h4> (Montos expresados en d\u00f3lares de los Estados Unidos de Am\u00e9rica) </h4>"
				+ "<br/>" 
				+ "<strong>Salario Bruto: </strong>" + Float.toString(salario) 
				+ "<br/>" 
				+ "<strong>A\u00f1os laborando: </strong>" + Float.toString(c.getFloat("anios_resultado"))
				+ "<br/>" 
				+ "<strong>D\u00edas proporcionales: </strong>" + Float.toString(c.getFloat("dias_resultado"))
				+ "<br/>" 
				+ "<strong>Indemnizaci\u00f3n: </strong>" + Float.toString(c.getFloat("indemn_resultado"))
				+ "<br/>" 
				+ "<strong>Indemnizaci\u00f3n proporcional: </strong>" + Float.toString(c.getFloat("indemn_resultadopropoc"))
				+ "<br/>" 
				+ "<strong>Vacaci\u00f3n completa: </strong>" + Float.toString(c.getFloat("vacacion_resultadoc"))
				+ "<br/>" 
				+ "<strong>Vacaci\u00f3n proporcional: </strong>" + Float.toString(c.getFloat("vacacion_resultadop"))
				+ "<br/>" 
				+ "<strong>Aguinaldo completo: </strong>" + Float.toString(c.getFloat("aguinaldo_resultado"))
				+ "<br/>" 
				+ "<strong>Aguinaldo proporcional: </strong>" + Float.toString(c.getFloat("aguinaldo_resultadop"))
				+ "<br/>" 
				+ "<strong>Total de prestaciones laborales: </strong>" + Float.toString(c.getFloat("total_neto"))
				+"<br/>" 
				+ "</body></html>";
		
		
		// create the email intent
	    final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO,
	            Uri.parse("mailto:")); 
	    // HtmlCompat converts the markup into styled text, so the app receives formatted text
	    // rather than raw tags.
	    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"C\u00e1lculo de Indemnizaci\u00f3n");
	    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, HtmlCompat.fromHtml(textEmail, HtmlCompat.FROM_HTML_MODE_LEGACY));

	    //start the email Intent
	    try {
	        // ACTION_SENDTO with a bare "mailto:" URI targets only apps that handle email. The
	        // screen is closed right after launching, and finish is skipped if launching throws.
	        startActivityForResult(emailIntent, 0);
	        finish();
	    } catch (ActivityNotFoundException ex) {
	        // Shown when no installed app can handle the mailto Intent; the screen stays open.
	        Toast.makeText(CalculoIndemn.this, "No se encontr\u00f3 cuenta de correo habilitada", Toast.LENGTH_SHORT).show();
	    } 
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_calculo_descanso, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// Go back to MainActivity
		if (id == R.id.action_settings) {
			// Starts a new MainActivity on top of the current stack, without closing this screen.
			Intent intent = new Intent(this, MainActivity.class);
			this.startActivity(intent);
		}
		// Other items, including the home-up arrow, go to the default handling.
		return super.onOptionsItemSelected(item);
	}
}
