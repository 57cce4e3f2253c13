/*
 * Works out a worker's salary deductions and shows them on one screen. It reads a gross salary
 * from the launching Intent's extras and takes ISSS and AFP as capped percentages of it. It then
 * takes the income-tax withholding (renta) from what is left and subtracts all three to get net
 * pay. calculateResults runs this once at start-up; each calculate method writes its figure into a
 * TextView and also returns it in a Bundle. The resulting bundle is shared by three buttons: the
 * fortnight button overwrites its amounts with halves, the month button restores the monthly
 * figures, and the email button mails whatever the bundle holds when pressed.
 */
package cpl.example.hp.calculadoradeprestacioneslaborales;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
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
 * Activity whose results bundle, built in onCreate, is the only state its click handlers share;
 * every money figure is a float in dollars rounded to cents.
 */
public class CalculoPlusiar extends AppCompatActivity {

    /**
     * These view fields are reassigned by findViewById inside each calculate method before use, so
     * what they hold depends on which method ran last rather than on onCreate.
     */
    TextView salaryView;
    TextView isssView;
    TextView afpView;
    TextView rentaView;
    TextView netoView;
    ImageButton emailButton;
    ImageButton quincenaButton;
    ImageButton mesButton;

    /**
     * Banner ad view, loaded once in onCreate.
     */
    private AdView adView;

    // Rounding function (two decimals)
    float roundToCents(float moneyToRound) {
        // Math.round on a float returns an int, which is cast to float before dividing so the
        // cents survive; 472.932 becomes 47293.2, rounds to 47293 and comes back as 472.93. Halves
        // round up, so 0.125 gives 0.13.
        float rounded = (float) Math.round(moneyToRound * 100) / 100;
        return rounded;
    }

    // AFP Calculation function
    Bundle calculateAfp(float salarioBruto) {
        // The bundle is created as the first step inside the try, so a failure in the view lookup
        // or text update still returns a non-null bundle; a missing afp_resultado key then reads
        // back as 0 through getFloat.
        Bundle plusiarAfp = null;

        try {
            plusiarAfp = new Bundle();
            afpView = (TextView) this.findViewById(R.id.tvAfpempleado);

            // AFP is 7.25% of gross up to a salary of 6523.20, and from there the fixed 472.932
            // (7.25% of that ceiling) is charged, which rounds to 472.93; a salary of 1000 gives
            // 72.50.
            if (salarioBruto >= 6523.20f) {

                float afp = roundToCents(472.932f);
                afpView.setText("$" + Float.toString(afp));

                // The shown text, dollar sign included, is stored beside the numeric value so
                // callers can use either.
                plusiarAfp.putString("cantidad_afp", afpView.getText().toString());
                plusiarAfp.putFloat("afp_resultado", afp);

            } else {
                float afp = roundToCents(salarioBruto * 0.0725f);
                afpView.setText("$" + Float.toString(afp));

                plusiarAfp.putString("cantidad_afp", afpView.getText().toString());
                plusiarAfp.putFloat("afp_resultado", afp);

            }
        } catch (Exception e) {
            Toast errorMessage = Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT);
            errorMessage.setGravity(Gravity.CENTER, 0, 0);
            errorMessage.show();
        }

        return plusiarAfp;
    }

    // ISSS Calculation Function
    Bundle calculateIsss(float salarioBruto) {

        Bundle plusiarIsss = null;
        float isss;


        try {
            plusiarIsss = new Bundle();
            isssView = (TextView) this.findViewById(R.id.tvIsssempleado);

            // ISSS is 3% of gross, capped at 30.00 once the salary reaches 1000, where the
            // percentage would give the same 30; a salary of 600 gives 18.00.
            if (salarioBruto >= 1000.00f) {

                isss = roundToCents(30.00f);
                isssView.setText("$" + Float.toString(isss));

                plusiarIsss.putString("cantidad_isss", isssView.getText().toString());
                plusiarIsss.putFloat("isss_resultado", isss);

            } else {

                isss = roundToCents(salarioBruto * 0.0300f);
                isssView.setText("$" + Float.toString(isss));

                plusiarIsss.putString("cantidad_isss", isssView.getText().toString());
                plusiarIsss.putFloat("isss_resultado", isss);

            }
        } catch (Exception e) {
            Toast errorMessage = Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT);
            errorMessage.setGravity(Gravity.CENTER, 0, 0);
            errorMessage.show();
        }

        return plusiarIsss;
    }

    // Function to make a tax bracket calculation considering excessive amount, applicable percentage, and fixed amount
    // NOTE TO SELF: excessive amount is rest, applicable percentage is multiplication, fixed amount is sum. This means you're dealing with a proportion template: y=ax + b
    float calculateTaxBracket(float salarioBruto, float salarioBase, float montoFijo, float porcentajeRetener) {
        // One bracket is the fixed amount plus the rate times the part above the bracket floor;
        // for 3000 in the top bracket, (3000 − 2038.10) × 0.30 + 288.57 = 577.14. calculateRenta
        // passes the taxable amount here, not the gross.
        float excedente = salarioBruto - salarioBase;
        float incrementoPorcentaje = excedente * porcentajeRetener;
        float impuestoRetener = incrementoPorcentaje + montoFijo;

        return impuestoRetener;
    }

    /**
     * Unlike the AFP and ISSS methods, the view lookup and the no-withholding branch run outside
     * any try, so an exception there reaches the caller instead of a Toast.
     */
    Bundle calculateRenta(float salarioBruto, float afp, float isss) {

        float renta;

        Bundle plusiarRenta = new Bundle();
        rentaView = (TextView) this.findViewById(R.id.tvRentaempleado);
        // Tax is based on gross minus the AFP and ISSS already computed, so both must be worked
        // out first; for a salary of 1000 this is 1000 − 72.50 − 30.00 = 897.50.
        float montoRenta = salarioBruto - afp - isss;

        //  If the taxable amount is below $472.01, no tax is withheld
        if (montoRenta < 472.01f) {
            rentaView = (TextView) this.findViewById(R.id.tvRentaempleado);
            // With no withholding the view shows a text label instead of a dollar figure, while
            // the bundle still carries 0 so sums stay numeric.
            rentaView.setText("SIN RETENCION");
            plusiarRenta.putString("cantidad_renta", rentaView.getText().toString());
            plusiarRenta.putFloat("renta_resultado", 0.00f);
        }
        // Calculating each tax bracket
        else {
            // Any amount reaching this branch is at least 472.01, and for any such value one of
            // the three ranges below matches, so its break leaves the loop after a single pass.
            // Neighbouring ranges meet a cent apart, and where two tests both hold the earlier one
            // wins.
            do {
                try {
                    if (montoRenta > 472.00f && montoRenta < 895.25f) {
                        // First bracket: 10% over 472.00 plus 17.67; a salary of 600 leaves 538.50
                        // taxable, giving 6.65 + 17.67 = 24.32.
                        renta = roundToCents(calculateTaxBracket(montoRenta, 472.00f, 17.67f, 0.10f));
                        rentaView.setText("$" + Float.toString(renta));
                        plusiarRenta.putString("cantidad_renta", rentaView.getText().toString());
                        plusiarRenta.putFloat("renta_resultado", renta);
                        break;
                    } else if (montoRenta > 895.24f && montoRenta < 2038.11f) {
                        // Second bracket: 20% over 895.24 plus 60.00; the 897.50 taxable from a
                        // salary of 1000 gives 2.26 × 0.20 + 60.00 = 60.45 after rounding.
                        renta = roundToCents(calculateTaxBracket(montoRenta, 895.24f, 60.00f, 0.20f));
                        rentaView.setText("$" + Float.toString(renta));
                        plusiarRenta.putString("cantidad_renta", rentaView.getText().toString());
                        plusiarRenta.putFloat("renta_resultado", renta);
                        break;
                    } else if (montoRenta > 2038.10f) {
                        // Top bracket: 30% over 2038.10 plus 288.57, with no upper bound.
                        renta = roundToCents(calculateTaxBracket(montoRenta, 2038.10f, 288.57f, 0.30f));
                        rentaView.setText("$" + Float.toString(renta));
                        plusiarRenta.putString("cantidad_renta", rentaView.getText().toString());
                        plusiarRenta.putFloat("renta_resultado", renta);
                        break;
                    }
                } catch (Exception e) {
                    Toast errorMessage = Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT);
                    errorMessage.setGravity(Gravity.CENTER, 0, 0);
                    errorMessage.show();
                }
            } while (montoRenta != 0.00f);

        }
        return plusiarRenta;
    }

    /**
     * Builds an HTML summary from five keys of the given bundle and hands it to an email app; any
     * absent key prints as 0.0 because getFloat returns 0 for missing keys.
     */
    protected void sendResultsByEmail(Bundle results) {

        // Converting the close string into an html formatted string
        String sendResultsHtml = "<!DOCTYPE html>" +
                "<html>" +
                "<body>" +
                "<h1> CPL - Calculadora de Prestaciones Laborales </h1>" +
                "<h2> Cálculo ISSS - AFP - RENTA </h2>" +
                "<h3> Detalle de Resultados </h3>" +
                "<h4> (Montos expresados en dólares de los Estados Unidos de América) </h4>" +
                "<br/><strong>Salario Bruto: </strong>" + Float.toString(results.getFloat("salmin_key")) +
                "<br/><strong>ISSS: </strong>" + Float.toString(results.getFloat("isss_resultado")) +
                "<br/><strong>AFP: </strong>" + Float.toString(results.getFloat("afp_resultado")) +
                "<br/><strong>Renta: </strong>" + Float.toString(results.getFloat("renta_resultado")) +
                "<br/><strong>Salario Neto: </strong>" + Float.toString(results.getFloat("total_neto")) + "<br/>" +
                "</body>" +
                "</html>";

        // ACTION_SENDTO with a bare mailto: URI is answered only by apps that handle mail
        // addresses, and leaves the recipient empty for the user.
        Intent i = new Intent(Intent.ACTION_SENDTO);
        i.setData(Uri.parse("mailto:"));
        i.putExtra(Intent.EXTRA_SUBJECT, "Cálculo de ISSS - AFP - RENTA");
        // HtmlCompat.fromHtml turns the markup into styled text, so the body shows headings and
        // bold labels rather than raw tags.
        i.putExtra(Intent.EXTRA_TEXT, HtmlCompat.fromHtml(sendResultsHtml, Html.FROM_HTML_MODE_LEGACY));

        try {
            // This screen closes as soon as the mail app is launched; if no app takes the Intent,
            // the exception skips finish and the screen stays open with a message.
            startActivityForResult(i, 0);
            this.finish();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No se encontró cuenta de correo habilitada", Toast.LENGTH_SHORT).show();
        }
    }

    // ACA EMPIEZA EL CALCULO DEL SALARIO
    protected Bundle calculateResults() {

        float isss;
        float afp;
        float renta;
        Bundle plusiar;

        // The result is the launching Intent's extras with the computed keys added, or null when
        // the Intent carried no extras, in which case no view is filled in.
        plusiar = getIntent().getExtras();

        if (plusiar != null) {
            int sectorIar = plusiar.getInt("sector_iar");
            // Order matters below: ISSS and AFP come first because calculateRenta subtracts both
            // from the gross.
            float salarioBruto = plusiar.getFloat("salmin_key");
            salaryView = (TextView) this.findViewById(R.id.tvSalempleado);
            float salarioBrutoRedondeo = roundToCents(salarioBruto);
            salaryView.setText("$" + salarioBrutoRedondeo);

            // Valor obtenido de cálculo de ISSS
            isss = calculateIsss(salarioBruto).getFloat("isss_resultado");
            plusiar.putFloat("isss_resultado", isss);

            // Valor obtenido de cálculo de AFP
            afp = calculateAfp(salarioBruto).getFloat("afp_resultado");
            plusiar.putFloat("afp_resultado", afp);

            //Valor obtenido cálculo de Renta
            renta = calculateRenta(salarioBruto, afp, isss).getFloat("renta_resultado");
            plusiar.putFloat("renta_resultado", renta);

            //  --  RESULTADO SALARIO NETO A RECIBIR
            float salarioNeto = salarioBruto - (isss + (afp + renta));

            // For a salary of 1000 the net is 1000 − (30.00 + 72.50 + 60.45) = 837.05; for 600 it
            // is 600 − (18.00 + 43.50 + 24.32) = 514.18.
            float netoAPagarRedondeo = roundToCents(salarioNeto);

            netoView = (TextView) this.findViewById(R.id.tvSalnetoempleado);
            netoView.setText("$" + Float.toString(netoAPagarRedondeo));
            plusiar.putFloat("total_neto", netoAPagarRedondeo);
            // sector_iar is read and written back unchanged, so it stays in the bundle the buttons
            // share.
            plusiar.putInt("sector_iar", sectorIar);
        }

        return plusiar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before calculateResults, because every calculate method looks up
        // its TextView and would get null without it.
        setContentView(R.layout.activity_calculo_iar);

        // results is the single bundle the click handlers below share; the email button sends its
        // contents at press time, so after the fortnight button it mails the halved figures.
        Bundle results = calculateResults();

        // The completion callback is empty, and the ad request below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Setting up the ActionBar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);

        // Triggering the SEND THROUGH EMAIL action
        emailButton = (ImageButton) findViewById(R.id.ibCorreo);
        emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendResultsByEmail(results);
            }
        });

        // Accla botón para calcular un salario quincenal. Para ello se deben realizar las siguientes operaciones aritméticas
        //(salario bruto/2), (isss/2), (afp/2), (renta/2) y (neto/2)
        final Bundle finalResults = results;
        // finalResults is the same object as results, so what the fortnight and month buttons
        // write is what the email button sends.
        quincenaButton = (ImageButton) findViewById(R.id.ibQuincena);
        quincenaButton.setOnClickListener(new View.OnClickListener() {

            // These fields shadow the activity's view fields inside this listener, so the
            // activity's own salaryView, isssView and the rest keep whatever the calculate methods
            // last stored.
            float isss;
            float afp;
            float renta;
            TextView salaryView;
            TextView isssView;
            TextView afpView;
            TextView rentaView;
            TextView netoView;

            @Override
            public void onClick(View v) {

                float isssPagoQuincenal;
                float salarioQuincenal;
                float afpPagoQuincenal;
                float rentaPagoQuincenal;

                int sectorIar = finalResults.getInt("sector_iar");
                // The salary is reread from the Intent, not from finalResults, whose salmin_key is
                // overwritten with the half just below; repeated presses therefore always start
                // from the monthly figure.
                float salarioBruto = getIntent().getExtras().getFloat("salmin_key");
                salaryView = (TextView) findViewById(R.id.tvSalempleado);
                salarioQuincenal = roundToCents((salarioBruto / 2));
                salaryView.setText("$" + salarioQuincenal);
                finalResults.putFloat("salmin_key", salarioQuincenal);

                // Valor obtenido de cálculo de ISSS
                isss = calculateIsss(salarioBruto).getFloat("isss_resultado");
                // The ISSS call above, like the AFP and renta calls below, works on the monthly
                // salary, so caps and brackets apply to the month and only the results are halved.
                // Each call first writes the monthly figure to its view, which the following lines
                // overwrite with the half.
                finalResults.putFloat("isss_resultado", isss);

                isssView = (TextView) findViewById(R.id.tvIsssempleado);
                isssPagoQuincenal = roundToCents((isss / 2));
                isssView.setText("$" + isssPagoQuincenal);
                finalResults.putFloat("isss_resultado", isssPagoQuincenal);

                // Valor obtenido de cálculo de AFP
                afp = calculateAfp(salarioBruto).getFloat("afp_resultado");
                finalResults.putFloat("afp_resultado", afp);

                afpView = (TextView) findViewById(R.id.tvAfpempleado);
                afpPagoQuincenal = roundToCents((afp / 2));
                afpView.setText("$" + afpPagoQuincenal);
                finalResults.putFloat("afp_resultado", afpPagoQuincenal);

                //Valor obtenido cálculo de Renta
                renta = calculateRenta(salarioBruto, afp, isss).getFloat("renta_resultado");
                // Renta is computed from the monthly, unhalved AFP and ISSS, matching the monthly
                // gross it is given.
                finalResults.putFloat("renta_resultado", renta);

                rentaView = (TextView) findViewById(R.id.tvRentaempleado);
                rentaPagoQuincenal = roundToCents((renta / 2));
                rentaView.setText("$" + rentaPagoQuincenal);
                finalResults.putFloat("renta_resultado", rentaPagoQuincenal);

                //  --  RESULTADO SALARIO NETO A RECIBIR
                salarioBruto = salarioQuincenal;
                // Net comes from the rounded halves rather than from halving the monthly net, so
                // it can differ from that by a cent; for a salary of 600, 300 − (9.00 + 21.75 +
                // 12.16) = 257.09.
                float salarioNeto = salarioBruto - (isssPagoQuincenal + (afpPagoQuincenal + rentaPagoQuincenal));

                float netoAPagarRedondeo = roundToCents(salarioNeto);

                netoView = (TextView) findViewById(R.id.tvSalnetoempleado);
                netoView.setText("$" + Float.toString(netoAPagarRedondeo));
                finalResults.putFloat("total_neto", netoAPagarRedondeo);
                finalResults.putInt("sector_iar", sectorIar);

            }

        });

        mesButton = (ImageButton) findViewById(R.id.ibMes);
        mesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recomputes the monthly figures, redrawing every view, and copies them over the
                // halved values in the shared bundle, so the email button sends monthly figures
                // again.
                finalResults.putAll(calculateResults());
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_calculo_descanso, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings menu item opens MainActivity; the event is still passed to the
            // superclass, whose result is returned.
            startActivity(new Intent(CalculoPlusiar.this, MainActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }


}
