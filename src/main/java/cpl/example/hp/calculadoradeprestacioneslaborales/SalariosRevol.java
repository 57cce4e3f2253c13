/*
 * Collects an entry date, an exit date and a salary for one worker, works out three service
 * figures, and passes them on to the next calculation screen. Each date picker callback stores its
 * date in fields, shows it as dd/MM/yyyy, and then reruns both calculators. calcularTiempoDespido
 * fills the whole-years and days-since-anniversary views. calcularTiempoAdicional fills the
 * days-since-reference-date view. Tapping continue first checks the salary against a per-sector
 * minimum, then continuar checks the dates, reads the three result views back as floats and opens
 * CalculoRenuncia or RevolNotiempo depending on whether at least two whole years were worked.
 */
package cpl.example.hp.calculadoradeprestacioneslaborales;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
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

import org.joda.time.LocalDate;
import org.joda.time.Days;
import org.joda.time.Years;

import java.util.Calendar;
import java.util.Date;

public class SalariosRevol extends AppCompatActivity {

    ImageButton ibFechaIngreso, ibFechaSalida;
    /**
     * Working copies of the dates, with years stored minus 1900 and months zero-based, as
     * java.util.Date expects. Both calculators overwrite them on every run, and continuar later
     * uses them to check that the entry date comes before the exit date.
     */
    int startYear, startMonth, startDay, endYear, endMonth, endDay, refDay, refMonth, refYear;
    TextView tvTiempoTotal, tvFechaIngreso, tvFechaSalida, tvTiempoDespido, tvTiempoAdicional;
    ImageButton ibContinuar;
    SalaryFieldChecker emptyTextChecker = new SalaryFieldChecker();
    EntryDateChecker emptyIngresoChecker = new EntryDateChecker();
    ExitDateChecker emptySalidaChecker = new ExitDateChecker();
    /**
     * Whole years between the two dates, read back from the total-years view after each
     * calculation; continuar sends two years or more to CalculoRenuncia and anything less to
     * RevolNotiempo.
     */
    float tiempoAnios;
    private AdView adView;
    /**
     * Dates as the pickers report them: full year, zero-based month, day of month. onCreate sets
     * both to today before any picker opens.
     */
    int ingresoDia = 0, ingresoMes = 0, ingresoAnio = 0, salidaDia = 0, salidaMes = 0, salidaAnio = 0;
    EditText etSalario;

    /**
     * Stores the picked entry date and recalculates. Both calculators read the entry and exit
     * fields, so picking either date redoes all three results with the current pair.
     */
    private OnDateSetListener ingresoDateListener = new OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            ingresoAnio = year;
            ingresoMes = monthOfYear;
            ingresoDia = dayOfMonth;
            // The month is zero-based, so one is added for display; for example day 5 and month
            // index 2 in 2023 show as 05/03/2023.
            tvFechaIngreso.setText(new StringBuilder().append(padLeft(ingresoDia, 2, "0")).append("/").append(padLeft(ingresoMes + 1, 2, "0")).append("/").append(padLeft(ingresoAnio, 4, "0")));
            calcularTiempoDespido();
            calcularTiempoAdicional();
        }
    };

    /**
     * Same as the entry listener, but for the exit date and its label.
     */
    private OnDateSetListener salidaDateListener = new OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            salidaAnio = year;
            salidaMes = monthOfYear;
            salidaDia = dayOfMonth;
            tvFechaSalida.setText(new StringBuilder().append(padLeft(salidaDia, 2, "0")).append("/").append(padLeft(salidaMes + 1, 2, "0")).append("/").append(padLeft(salidaAnio, 4, "0")));
            calcularTiempoDespido();
            calcularTiempoAdicional();
        }
    };

    // Años completos trabajados y días desde el último aniversario de ingreso
    private void calcularTiempoDespido() {
        startYear = ingresoAnio - 1900; // Date cuenta los años desde 1900
        startMonth = ingresoMes;
        startDay = ingresoDia;
        endYear = salidaAnio - 1900;
        endMonth = salidaMes;
        endDay = salidaDia;

        // The entry date is built one day early so day counts include the entry day itself. Date
        // is lenient, so day 0 rolls back to the last day of the previous month; an entry on 1 Feb
        // 2023 becomes 31 Jan 2023.
        Date fechaIngresoDP = new Date(startYear, startMonth, startDay - 1);
        Date fechaSalidaDP = new Date(endYear, endMonth, endDay);
        // The day before the entry anniversary, placed in the exit year (C) and in the year before
        // it (CC). The branches below count days from whichever of these is the last anniversary
        // on or before the exit.
        Date fechaSalidaC = new Date(endYear, startMonth, startDay - 1);
        Date fechaSalidaCC = new Date(endYear - 1, startMonth, startDay - 1);
        String calcDespidoD;

        Days tiempoDesp;
        LocalDate iD = new LocalDate(fechaIngresoDP);
        LocalDate fD = new LocalDate(fechaSalidaDP);
        // Joda's yearsBetween counts only complete years. Entry 10 Mar 2020 (built as 9 Mar) to
        // exit 15 Mar 2023 gives 3.
        calcDespidoD = Integer.toString(Years.yearsBetween(iD, fD).getYears());
        tvTiempoTotal.setText(calcDespidoD);
        // The float is read back from the view's text rather than from the int, so tiempoAnios
        // always matches what is displayed.
        tiempoAnios = Float.parseFloat(tvTiempoTotal.getText().toString());
        // Across different years, the day count restarts at the most recent anniversary. Example:
        // entry 10 Mar 2020, exit 15 Mar 2023 gives the same month and a later day, so counting
        // runs from 9 Mar 2023 to 15 Mar 2023, which is 6 days (10 through 15 inclusive).
        if (endYear != startYear) {
            if (endMonth == startMonth && endDay > startDay) {
                LocalDate di = new LocalDate(fechaSalidaC);
                LocalDate df = new LocalDate(fechaSalidaDP);
                tiempoDesp = Days.daysBetween(di, df);
                calcDespidoD = Integer.toString(tiempoDesp.getDays());
                tvTiempoDespido.setText(calcDespidoD);
            } else {
                // Same month but an earlier day means this year's anniversary has not come yet, so
                // counting starts from the anniversary eve of the previous year.
                if (endMonth == startMonth && endDay < startDay) {
                    LocalDate di = new LocalDate(fechaSalidaCC);
                    LocalDate df = new LocalDate(fechaSalidaDP);
                    tiempoDesp = Days.daysBetween(di, df);
                    calcDespidoD = Integer.toString(tiempoDesp.getDays());
                    tvTiempoDespido.setText(calcDespidoD);
                } else {
                    // An exit month before the entry month also falls before this year's
                    // anniversary, so the previous year's eve is used. In the other case, which is
                    // a later month or the exact anniversary day, this year's eve is used; exiting
                    // on the anniversary itself gives 1.
                    if (endMonth < startMonth) {
                        LocalDate di = new LocalDate(fechaSalidaCC);
                        LocalDate df = new LocalDate(fechaSalidaDP);
                        tiempoDesp = Days.daysBetween(di, df);
                    } else {
                        LocalDate di = new LocalDate(fechaSalidaC);
                        LocalDate df = new LocalDate(fechaSalidaDP);
                        tiempoDesp = Days.daysBetween(di, df);

                    }
                    calcDespidoD = Integer.toString(tiempoDesp.getDays());
                    tvTiempoDespido.setText(calcDespidoD);

                }
            }
            return;
        }
        // Within a single year, the count runs from the entry eve to the exit, which counts both
        // ends. Entry 1 Feb 2023 to exit 28 Feb 2023 gives 28.
        LocalDate di = new LocalDate(fechaIngresoDP);
        LocalDate df = new LocalDate(fechaSalidaDP);
        tiempoDesp = Days.daysBetween(di, df);
        calcDespidoD = Integer.toString(tiempoDesp.getDays());
        tvTiempoDespido.setText(calcDespidoD);
    }

    // Días trabajados desde la fecha de referencia anterior a la salida
    private void calcularTiempoAdicional() {
        startYear = ingresoAnio - 1900; // Date cuenta los años desde 1900
        startMonth = ingresoMes;
        startDay = ingresoDia;
        endYear = salidaAnio - 1900;
        endMonth = salidaMes;
        endDay = salidaDia;
        // Reference date: month index 11 and day 11, which Date reads as 11 December, because its
        // months are zero-based.
        refMonth = 11;
        refDay = 11;
        // refYear only feeds fechaRefAD, the reference date in the entry year, which is used when
        // both dates fall in the same year.
        refYear = startYear;
        Date fechaIngresoAD = new Date(startYear, startMonth, startDay - 1);
        Date fechaSalidaAD = new Date(endYear, endMonth, endDay);
        Date fechaRefAD = new Date(refYear, refMonth, refDay);
        // Candidate start points: the reference date in the year before the exit (CC), the
        // reference date in the exit year (C), and the entry anniversary eve in the year before
        // the exit (CR).
        Date fechaRefCC = new Date(endYear - 1, refMonth, refDay);
        Date fechaRefC = new Date(endYear, refMonth, refDay);
        Date fechaIngresoCR = new Date(endYear - 1, startMonth, startDay - 1);
        String calcDespidoAD;
        Days tiempoDespAd;
        LocalDate i;
        LocalDate f;
        // Across years, count from the latest of these start points that is not after the exit.
        // Month indices never exceed 11, and each day test is the complement of another (< refDay
        // + 1 versus > refDay), so the nine branches cover every pairing and one of them always
        // sets the text.
        if (endYear != startYear) {
            // Exit before December: the last reference date is in the previous year. Example:
            // entry 5 Mar 2020, exit 20 Apr 2023 counts from 11 Dec 2022, which is 20+31+28+31+20
            // = 130 days.
            if (startMonth < refMonth && endMonth < refMonth) {
                i = new LocalDate(fechaRefCC);
                f = new LocalDate(fechaSalidaAD);
                tiempoDespAd = Days.daysBetween(i, f);
                calcDespidoAD = Integer.toString(tiempoDespAd.getDays());
                tvTiempoAdicional.setText(calcDespidoAD);
            } else if (startMonth < refMonth && endMonth == refMonth && endDay > refDay) {
                i = new LocalDate(fechaRefC);
                f = new LocalDate(fechaSalidaAD);
                tiempoDespAd = Days.daysBetween(i, f);
                calcDespidoAD = Integer.toString(tiempoDespAd.getDays());
                tvTiempoAdicional.setText(calcDespidoAD);
            } else if (startMonth < refMonth && endMonth == refMonth && endDay < refDay + 1) {
                i = new LocalDate(fechaRefCC);
                f = new LocalDate(fechaSalidaAD);
                tiempoDespAd = Days.daysBetween(i, f);
                calcDespidoAD = Integer.toString(tiempoDespAd.getDays());
                tvTiempoAdicional.setText(calcDespidoAD);
            } else if (startMonth == refMonth && startDay < refDay + 1 && endMonth == refMonth && endDay < refDay + 1) {
                i = new LocalDate(fechaRefCC);
                f = new LocalDate(fechaSalidaAD);
                tiempoDespAd = Days.daysBetween(i, f);
                calcDespidoAD = Integer.toString(tiempoDespAd.getDays());
                tvTiempoAdicional.setText(calcDespidoAD);
            } else if (startMonth == refMonth && startDay < refDay + 1 && endMonth == refMonth && endDay > refDay) {
                i = new LocalDate(fechaRefC);
                f = new LocalDate(fechaSalidaAD);
                tiempoDespAd = Days.daysBetween(i, f);
                calcDespidoAD = Integer.toString(tiempoDespAd.getDays());
                tvTiempoAdicional.setText(calcDespidoAD);
            } else if (startMonth == refMonth && startDay > refDay && endMonth == refMonth && endDay < refDay + 1) {
                i = new LocalDate(fechaIngresoCR);
                f = new LocalDate(fechaSalidaAD);
                tiempoDespAd = Days.daysBetween(i, f);
                calcDespidoAD = Integer.toString(tiempoDespAd.getDays());
                tvTiempoAdicional.setText(calcDespidoAD);
            } else if (startMonth == refMonth && startDay < refDay + 1 && endMonth < refMonth) {
                i = new LocalDate(fechaRefCC);
                f = new LocalDate(fechaSalidaAD);
                tiempoDespAd = Days.daysBetween(i, f);
                calcDespidoAD = Integer.toString(tiempoDespAd.getDays());
                tvTiempoAdicional.setText(calcDespidoAD);
            } else if (startMonth == refMonth && startDay > refDay && endMonth < refMonth) {
                i = new LocalDate(fechaIngresoCR);
                f = new LocalDate(fechaSalidaAD);
                tiempoDespAd = Days.daysBetween(i, f);
                calcDespidoAD = Integer.toString(tiempoDespAd.getDays());
                tvTiempoAdicional.setText(calcDespidoAD);
            } else if (startMonth == refMonth && startDay > refDay && endMonth == refMonth && endDay > refDay) {
                i = new LocalDate(fechaRefC);
                f = new LocalDate(fechaSalidaAD);
                tiempoDespAd = Days.daysBetween(i, f);
                calcDespidoAD = Integer.toString(tiempoDespAd.getDays());
                tvTiempoAdicional.setText(calcDespidoAD);
            }
            return;
        }
        // Same year, exit before December: the reference date has not been reached, so the count
        // runs from the entry eve and includes both ends.
        if (endMonth < refMonth) {
            i = new LocalDate(fechaIngresoAD);
            f = new LocalDate(fechaSalidaAD);
            tiempoDespAd = Days.daysBetween(i, f);
            calcDespidoAD = Integer.toString(tiempoDespAd.getDays());
            tvTiempoAdicional.setText(calcDespidoAD);
            return;
        }
        // Same year, exit on 1–11 December: the reference date is still not passed, so the count
        // again starts at the entry eve.
        if (endMonth == refMonth && endDay < refDay + 1) {
            i = new LocalDate(fechaIngresoAD);
            f = new LocalDate(fechaSalidaAD);
            tiempoDespAd = Days.daysBetween(i, f);
            calcDespidoAD = Integer.toString(tiempoDespAd.getDays());
            tvTiempoAdicional.setText(calcDespidoAD);
            return;
        }
        if (endMonth == refMonth && endDay > refDay) {
            // Same year, exit after 11 December: start from whichever is later, the entry eve or
            // the reference date. Entry 1 Mar, exit 20 Dec gives 11 Dec → 20 Dec = 9; entry 20
            // Dec, exit 28 Dec gives 19 Dec → 28 Dec = 9.
            i = new LocalDate(fechaIngresoAD.after(fechaRefAD) ? fechaIngresoAD : fechaRefAD);
            f = new LocalDate(fechaSalidaAD);
            tiempoDespAd = Days.daysBetween(i, f);
            calcDespidoAD = Integer.toString(tiempoDespAd.getDays());
            tvTiempoAdicional.setText(calcDespidoAD);
            return;
        }

    }

    /**
     * Id 0 opens the entry picker and id 1 opens the exit picker, each starting at its current
     * stored date. Any other id returns null, which the click handlers would dereference; they
     * only pass 0 or 1.
     */
    protected Dialog createDatePicker(int id) {
        Dialog datePickerDialog;
        switch (id) {
            case 0:
                datePickerDialog = new DatePickerDialog(this, ingresoDateListener, ingresoAnio, ingresoMes, ingresoDia);
                break;
            case 1:
                datePickerDialog = new DatePickerDialog(this, salidaDateListener, salidaAnio, salidaMes, salidaDia);
                break;
            default:
                datePickerDialog = null;
        }
        return datePickerDialog;
    }

    /**
     * Nothing happens if the starting intent carried no extras. The caller passes the sector
     * number as n, and that value is stored under a41_key.
     */
    void continuar(int n) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int sector_key = extras.getInt("sector_key");
            Intent info;
            // tiempoAnios comes from the last calculation, so it reflects whichever dates were
            // picked most recently.
            if (tiempoAnios >= 2) {
                info = new Intent(this, CalculoRenuncia.class);
                extras.putInt("sector_key", sector_key);
                extras.putInt("a41_key", n);
                // Both dates blank gives a prompt. The either-blank test below repeats the check
                // for a single missing date; how blank is judged is up to the checker classes.
                if (emptyIngresoChecker.isEmpty(tvFechaIngreso) && emptySalidaChecker.isEmpty(tvFechaSalida)) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Por favor ingrese las fechas", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();
                } else {
                    // The three results are parsed from the view texts. Parse failures propagate
                    // to the caller's catch, which shows a generic number-problem message.
                    extras.putFloat("tiempo_d", Float.parseFloat(tvTiempoDespido.getText().toString()));
                    extras.putFloat("tiempo_da", Float.parseFloat(tvTiempoAdicional.getText().toString()));
                    extras.putFloat("tiempo_a", Float.parseFloat(tvTiempoTotal.getText().toString()));
                    if (emptyIngresoChecker.isEmpty(tvFechaIngreso) || emptySalidaChecker.isEmpty(tvFechaSalida)) {
                        Toast toast = Toast.makeText(getApplicationContext(), "Por favor ingrese las fechas", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                        toast.show();
                    } else {
                        extras.putFloat("tiempo_d", Float.parseFloat(tvTiempoDespido.getText().toString()));
                        extras.putFloat("tiempo_da", Float.parseFloat(tvTiempoAdicional.getText().toString()));
                        extras.putFloat("tiempo_a", Float.parseFloat(tvTiempoTotal.getText().toString()));
                        // The date order is checked from year, to month, to day, using the fields
                        // from the last calculation. Any entry after the exit stops here with a
                        // message and starts nothing.
                        if (startYear > endYear) {
                            Toast toast = Toast.makeText(getApplication(), "La fecha de ingreso deber ser menor a la fecha de salida", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                            toast.show();
                            return;
                        }
                        if (startYear == endYear && startMonth > endMonth) {
                            Toast toast = Toast.makeText(getApplication(), "La fecha de ingreso deber ser menor a la fecha de salida", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                            toast.show();
                            return;
                        }
                        if (startYear == endYear && startMonth == endMonth && startDay > endDay) {
                            Toast toast = Toast.makeText(getApplication(), "La fecha de ingreso deber ser menor a la fecha de salida", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                            toast.show();
                            return;
                        }
                        // putFloat overwrites the same keys each time, so the next screen receives
                        // these values plus the salary: tiempo_d (days since anniversary),
                        // tiempo_da (days since reference), tiempo_a (whole years) and salmin_key
                        // (salary).
                        extras.putFloat("tiempo_d", Float.parseFloat(tvTiempoDespido.getText().toString()));
                        extras.putFloat("tiempo_da", Float.parseFloat(tvTiempoAdicional.getText().toString()));
                        extras.putFloat("tiempo_a", Float.parseFloat(tvTiempoTotal.getText().toString()));
                        extras.putFloat("salmin_key", Float.parseFloat(etSalario.getText().toString()));
                        info.putExtras(extras);
                        startActivity(info);
                    }
                }
            } else {
                // Fewer than two whole years: same checks and extras as above, but the target is
                // RevolNotiempo.
                info = new Intent(this, RevolNotiempo.class);
                extras.putInt("sector_key", sector_key);
                extras.putInt("a41_key", n);
                if (emptyIngresoChecker.isEmpty(tvFechaIngreso) && emptySalidaChecker.isEmpty(tvFechaSalida)) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Por favor ingrese las fechas", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();
                } else {
                    extras.putFloat("tiempo_d", Float.parseFloat(tvTiempoDespido.getText().toString()));
                    extras.putFloat("tiempo_da", Float.parseFloat(tvTiempoAdicional.getText().toString()));
                    extras.putFloat("tiempo_a", Float.parseFloat(tvTiempoTotal.getText().toString()));
                    if (emptyIngresoChecker.isEmpty(tvFechaIngreso) || emptySalidaChecker.isEmpty(tvFechaSalida)) {
                        Toast toast = Toast.makeText(getApplicationContext(), "Por favor ingrese las fechas", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                        toast.show();
                    } else {
                        extras.putFloat("tiempo_d", Float.parseFloat(tvTiempoDespido.getText().toString()));
                        extras.putFloat("tiempo_da", Float.parseFloat(tvTiempoAdicional.getText().toString()));
                        extras.putFloat("tiempo_a", Float.parseFloat(tvTiempoTotal.getText().toString()));
                        if (startYear > endYear) {
                            Toast toast = Toast.makeText(getApplication(), "La fecha de ingreso deber ser menor a la fecha de salida", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                            toast.show();
                            return;
                        }
                        if (startYear == endYear && startMonth > endMonth) {
                            Toast toast = Toast.makeText(getApplication(), "La fecha de ingreso deber ser menor a la fecha de salida", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                            toast.show();
                            return;
                        }
                        if (startYear == endYear && startMonth == endMonth && startDay > endDay) {
                            Toast toast = Toast.makeText(getApplication(), "La fecha de ingreso deber ser menor a la fecha de salida", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                            toast.show();
                            return;
                        }
                        extras.putFloat("tiempo_d", Float.parseFloat(tvTiempoDespido.getText().toString()));
                        extras.putFloat("tiempo_da", Float.parseFloat(tvTiempoAdicional.getText().toString()));
                        extras.putFloat("tiempo_a", Float.parseFloat(tvTiempoTotal.getText().toString()));
                        extras.putFloat("salmin_key", Float.parseFloat(etSalario.getText().toString()));
                        info.putExtras(extras);
                        startActivity(info);
                    }
                }
            }
        }
    }

    /**
     * The sector name is inserted into the message shown in the middle of the screen.
     */
    void mostrarErrorSalarioMinimo(String sector) {
        Toast toast = Toast.makeText(getApplicationContext(), "El Salario ingresado es menor que el mínimo para el sector " + sector, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    /**
     * Prepends padStr once for each character of difference between length and the digit count;
     * padLeft(5, 2, "0") gives "05" and padLeft(12, 2, "0") leaves "12".
     */
    protected String padLeft(int value, int length, String padStr) {
        String result = String.valueOf(value);
        double dif = Math.abs(length - result.length());
        for (int i = 0; i < dif; ++i) {
            result = padStr + result;
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salarios_revol);
        // The screen is locked to portrait; the up button and launcher icon are set on the support
        // action bar.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The banner ad is loaded right after the ads SDK initialize call; the completion callback
        // is empty.
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Both pickers default to today. Until a date is picked, the calculators never run and the
        // result views keep their layout text.
        final Calendar c = Calendar.getInstance();
        ingresoAnio = c.get(Calendar.YEAR);
        ingresoMes = c.get(Calendar.MONTH);
        ingresoDia = c.get(Calendar.DAY_OF_MONTH);
        tvTiempoTotal = (TextView) findViewById(R.id.tvResultado);
        tvTiempoDespido = (TextView) findViewById(R.id.tvResultadoD);
        tvTiempoAdicional = (TextView) findViewById(R.id.tvResultadoA);
        tvFechaIngreso = (TextView) findViewById(R.id.tvFechaIngreso);
        ibFechaIngreso = (ImageButton) findViewById(R.id.ibFechaIngreso);
        ibFechaIngreso.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                createDatePicker(0).show();
            }
        });
        final Calendar c2 = Calendar.getInstance();
        salidaAnio = c2.get(Calendar.YEAR);
        salidaMes = c2.get(Calendar.MONTH);
        salidaDia = c2.get(Calendar.DAY_OF_MONTH);
        tvFechaSalida = (TextView) findViewById(R.id.tvFechaSalida);
        ibFechaSalida = (ImageButton) findViewById(R.id.ibFechaSalida);
        ibFechaSalida.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                createDatePicker(1).show();
            }
        });
        ibContinuar = (ImageButton) findViewById(R.id.ibContinuar);
        etSalario = (EditText) findViewById(R.id.etSalariodev);
        final TextView tvSalarioMinimo = (TextView) findViewById(R.id.tvSalariominimo);
        Bundle extras = getIntent().getExtras();
        // The sector chosen earlier must be in the extras; here they are used without a null
        // check, unlike in continuar.
        final int sector = extras.getInt("sector_key");
        ibContinuar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The salary must be non-empty before anything else is checked; emptiness is
                // decided by SalaryFieldChecker.
                if (emptyTextChecker.isEmpty(etSalario)) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Por favor ingrese su salario", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();
                } else {
                    do {
                        try {
                            // parseFloat throws on non-numeric text; the catch below turns that
                            // into a toast.
                            float salario = Float.parseFloat(etSalario.getText().toString());
                            // Each sector shows its minimum-wage label and compares the salary
                            // with its own floor: 365 for sectors 1 and 2, 359.16 for 3 and 272.55
                            // for 4. Only amounts at or above the floor reach continuar, and each
                            // of these branches returns.
                            if (sector == 1) {
                                tvSalarioMinimo.setText(getResources().getString(R.string.tv_comercio));
                                if (salario < 365) {
                                    mostrarErrorSalarioMinimo("Comercio");
                                } else {
                                    continuar(sector);
                                }
                                return;
                            }
                            if (sector == 2) {
                                tvSalarioMinimo.setText(getResources().getString(R.string.tv_industria));
                                if (salario < 365) {
                                    mostrarErrorSalarioMinimo("Industria");
                                } else {
                                    continuar(sector);
                                }
                                return;
                            }
                            if (sector == 3) {
                                tvSalarioMinimo.setText(getResources().getString(R.string.tv_maquila));
                                if (salario < 359.16f) {
                                    mostrarErrorSalarioMinimo("Maquila");
                                } else {
                                    continuar(sector);
                                }
                                return;
                            }
                            if (sector == 4) {
                                tvSalarioMinimo.setText(getResources().getString(R.string.tv_agropecuaria));
                                if (salario < 272.55f) {
                                    mostrarErrorSalarioMinimo("Agropecuario");
                                } else {
                                    continuar(sector);
                                }
                                return;
                            }
                        } catch (Exception ex) {
                            // This catch also covers exceptions thrown inside continuar, such as
                            // parsing blank result text, so those show the same message.
                            Toast toast = Toast.makeText(getApplicationContext(), "Existe un problema con la cifra ingresada", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                            toast.show();
                            return;
                        }
                    } while (sector != 0);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu appear in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item goes back to MainActivity by starting it as a new activity.
            startActivity(new Intent(this, MainActivity.class));
        }
        // Clear empties the salary and both date labels only; the stored date fields and the three
        // result views keep their values until new dates are picked.
        if (id == R.id.action_borrar) {
            etSalario.setText("");
            tvFechaIngreso.setText("");
            tvFechaSalida.setText("");
        }
        // Every item is also passed to the superclass, which handles the up button.
        return super.onOptionsItemSelected(item);
    }
}
