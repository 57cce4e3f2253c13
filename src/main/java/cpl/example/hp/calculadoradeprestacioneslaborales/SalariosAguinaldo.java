/*
 * Collects a salary and entry and exit dates for the sector passed in the "sector_key" extra, and
 * derives three figures from the dates: whole years of service, days since the last entry
 * anniversary, and days counted toward the aguinaldo. Each date picker stores its date in the
 * entry or exit fields and then runs updateDaysWorked and updateAguinaldoDays. These fill three
 * result TextViews and rewrite the shared start/end fields. The continue button checks that the
 * salary is present, numeric and not below the sector minimum. Then openAguinaldoResult reads the
 * result TextViews back as floats, checks that the entry date is not after the exit date, and
 * starts CalculoAguinaldo with everything in the extras.
 */
package cpl.example.hp.calculadoradeprestacioneslaborales;

import android.app.DatePickerDialog;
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

public class SalariosAguinaldo extends AppCompatActivity {

    private AdView adView;
    EditText salaryInput;
    TextView entryDateText;
    TextView exitDateText;
    ImageButton continueButton;
    ImageButton entryDateButton;
    ImageButton exitDateButton;
    TextView totalResultText;
    TextView daysWorkedText;
    TextView aguinaldoResultText;
    /**
     * The salary checker's isEmpty guards the salary EditText, and the two date checkers' isEmpty
     * decide in openAguinaldoResult whether each date TextView counts as filled.
     */
    SalaryFieldChecker salaryValidator = new SalaryFieldChecker();
    EntryDateChecker entryDateValidator = new EntryDateChecker();
    ExitDateChecker exitDateValidator = new ExitDateChecker();
    /**
     * Entry and exit date in the form the deprecated java.util.Date constructor takes: year minus
     * 1900, zero-based month, day. Both update methods rewrite them from the entry and exit
     * fields, and openAguinaldoResult reads them to check the date order. They stay 0 until a date
     * is picked.
     */
    int startYear;
    int startMonth;
    int startDay;
    int endYear;
    int endMonth;
    int endDay;
    /**
     * aguinaldoYear is the entry year in 1900-based form and only feeds the december date used
     * when entry and exit share a year. decemberMonth and decemberDay also build the other cutoff
     * dates.
     */
    int aguinaldoYear;
    int decemberMonth;
    int decemberDay;

    /**
     * Picker values as DatePicker reports them: full year, zero-based month, day of month.
     * onCreate sets them to today, so an entry date that is never picked is taken as today in the
     * calculations.
     */
    int entryDay = 0;
    int entryMonth = 0;
    int entryYear = 0;

    /**
     * Same layout as the entry fields, for the exit date, and also defaulted to today in onCreate.
     */
    int exitDay = 0;
    int exitMonth = 0;
    int exitYear = 0;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_salarios_aguinaldo);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                // Nothing to do once the ads SDK is ready.
            }
        });
        // The banner request is sent right away; it does not wait for the initialization callback
        // above.
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Today's date is where the entry picker first opens, and it is the entry date used if
        // only the exit date is picked.
        final Calendar calendar = Calendar.getInstance();
        entryYear = calendar.get(Calendar.YEAR);
        entryMonth = calendar.get(Calendar.MONTH);
        entryDay = calendar.get(Calendar.DAY_OF_MONTH);

        totalResultText = (TextView) findViewById(R.id.tvResultado);
        daysWorkedText = (TextView) findViewById(R.id.tvResultadoD);
        aguinaldoResultText = (TextView) findViewById(R.id.tvResultadoA);

        entryDateText = (TextView) findViewById(R.id.tvFechaIngreso);
        entryDateButton = (ImageButton) findViewById(R.id.ibFechaIngreso);
        entryDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Id 0 makes createDatePickerDialog use the entry listener and the entry fields.
                createDatePickerDialog(0).show();
            }
        });
        // The exit date also defaults to today, so picking only the entry date gives results up to
        // today.
        final Calendar cal = Calendar.getInstance();
        exitYear = cal.get(Calendar.YEAR);
        exitMonth = cal.get(Calendar.MONTH);
        exitDay = cal.get(Calendar.DAY_OF_MONTH);

        exitDateText = (TextView) findViewById(R.id.tvFechaSalida);
        exitDateButton = (ImageButton) findViewById(R.id.ibFechaSalida);
        exitDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Id 1 selects the exit listener and the exit fields.
                createDatePickerDialog(1).show();
            }
        });

        continueButton = (ImageButton) findViewById(R.id.ibContinuar);
        salaryInput = (EditText) findViewById(R.id.etSalariodev);
        TextView minimumSalaryTextView = (TextView) findViewById(R.id.tvSalariominimo);
        // The sector is read once from the launching intent's extras; openAguinaldoResult reads
        // the same key again when it builds the next screen's extras.
        Bundle bundle = getIntent().getExtras();
        final int sector = bundle.getInt("sector_key");
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (salaryValidator.isEmpty(salaryInput)) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Por favor ingrese su salario", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();
                    return;
                }
                // Checks the salary against the sector's minimum before continuing.
                do {
                    try {
                        // A non-numeric salary throws NumberFormatException here, and so does an
                        // unparsable result TextView inside openAguinaldoResult. Both land in the
                        // catch below and show the same toast.
                        float baseSalary = Float.parseFloat(salaryInput.getText().toString());
                        // Sectors 1 and 2 need at least 365, sector 3 at least 359.16, and sector
                        // 4 at least 272.55. For example, 360 passes for sector 3 but fails for
                        // sector 1.
                        if (sector == 1) {
                            // The sector's minimum-salary text is set before the comparison, so it
                            // updates even when the check fails.
                            minimumSalaryTextView.setText(getResources().getString(R.string.tv_comercio));
                            if (baseSalary < 365.0f) {
                                showMinimumSalaryError("Comercio");
                                return;
                            }
                            openAguinaldoResult(sector);
                            return;
                        } else if (sector == 2) {
                            minimumSalaryTextView.setText(getResources().getString(R.string.tv_industria));
                            if (baseSalary < 365.0f) {
                                showMinimumSalaryError("Industria");
                                return;
                            }
                            openAguinaldoResult(sector);
                            return;
                        } else if (sector == 3) {
                            minimumSalaryTextView.setText(getResources().getString(R.string.tv_maquila));
                            if (baseSalary < 359.16f) {
                                showMinimumSalaryError("Maquila");
                                return;
                            }
                            openAguinaldoResult(sector);
                            return;
                        } else if (sector == 4) {
                            minimumSalaryTextView.setText(getResources().getString(R.string.tv_agropecuaria));
                            if (baseSalary < 272.55f) {
                                showMinimumSalaryError("Agropecuario");
                                return;
                            }
                            openAguinaldoResult(sector);
                            return;
                        }
                    } catch (Exception e) {
                        Toast toast2 = Toast.makeText(getApplicationContext(), "Existe un problema con la cifra ingresada", Toast.LENGTH_SHORT);
                        toast2.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                        toast2.show();
                        return;
                    }
                } while (sector != 0);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Stores the picked entry date and shows it as day/month/year, adding 1 to the zero-based
     * month: 5 March 2023 arrives as month 2 and shows 05/03/2023. It then recomputes both
     * results.
     */
    private DatePickerDialog.OnDateSetListener entryDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            entryYear = year;
            entryMonth = monthOfYear;
            entryDay = dayOfMonth;
            TextView textView = entryDateText;
            StringBuilder sb = new StringBuilder();
            sb.append(padLeft(entryDay, 2, "0")).append("/");
            sb.append(padLeft(entryMonth + 1, 2, "0")).append("/");
            sb.append(padLeft(entryYear, 4, "0"));
            textView.setText(sb);
            // Both results also use the exit fields, which hold today's date unless an exit date
            // was picked.
            updateDaysWorked();
            updateAguinaldoDays();
        }
    };

    /**
     * Mirrors the entry listener for the exit date, writing the exit fields and the exit TextView
     * before recomputing both results.
     */
    private DatePickerDialog.OnDateSetListener exitDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            exitYear = year;
            exitMonth = monthOfYear;
            exitDay = dayOfMonth;
            TextView textView = exitDateText;
            StringBuilder sb = new StringBuilder();
            sb.append(padLeft(exitDay, 2, "0")).append("/");
            sb.append(padLeft(exitMonth + 1, 2, "0")).append("/");
            sb.append(padLeft(exitYear, 4, "0"));
            textView.setText(sb);
            updateDaysWorked();
            updateAguinaldoDays();
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Clears only the visible salary and date texts. The stored entry and exit fields and the
        // three result views keep their values. With the date texts empty, openAguinaldoResult
        // asks for the dates again.
        if (id == R.id.action_borrar) {
            salaryInput.setText("");
            entryDateText.setText("");
            exitDateText.setText("");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a short toast, centered vertically, naming the sector whose minimum salary was not
     * reached.
     */
    void showMinimumSalaryError(String sectorName) {
        Toast toast = Toast.makeText(getApplicationContext(), "El Salario ingresado es menor que el mínimo para el sector " + sectorName, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    /**
     * Builds the extras for CalculoAguinaldo on top of the launching intent's extras. The continue
     * button calls it only after the salary passed the sector check, passing the sector as
     * lastSelectedOption. Parse failures propagate to that caller's catch. If the intent had no
     * extras, nothing happens.
     */
    void openAguinaldoResult(int lastSelectedOption) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int selectedSectorOption = bundle.getInt("sector_key");
            Intent intent = new Intent(this, CalculoAguinaldo.class);
            bundle.putInt("sector_key", selectedSectorOption);
            // The caller passes the sector, so a41_key ends up equal to sector_key.
            bundle.putInt("a41_key", lastSelectedOption);

            // Reached when at least one date text is filled. Either date pick fills all three
            // result views, because the other date defaults to today, so the parses have text to
            // read. With only one date filled, control skips the inner block and reaches the
            // request to enter the dates.
            if (!entryDateValidator.isEmpty(entryDateText) || !exitDateValidator.isEmpty(exitDateText)) {
                bundle.putFloat("tiempo_d", Float.parseFloat(daysWorkedText.getText().toString()));
                bundle.putFloat("tiempo_da", Float.parseFloat(aguinaldoResultText.getText().toString()));
                bundle.putFloat("tiempo_a", Float.parseFloat(totalResultText.getText().toString()));
                if (!entryDateValidator.isEmpty(entryDateText) && !exitDateValidator.isEmpty(exitDateText)) {
                    bundle.putFloat("tiempo_d", Float.parseFloat(daysWorkedText.getText().toString()));
                    bundle.putFloat("tiempo_da", Float.parseFloat(aguinaldoResultText.getText().toString()));
                    bundle.putFloat("tiempo_a", Float.parseFloat(totalResultText.getText().toString()));
                    // The three nested tests compare year, then month, then day, so they pass
                    // exactly when the entry date is on or before the exit date. Entry 10/06/2020
                    // with exit 05/03/2023 passes at the year test, and equal dates pass at the
                    // day test.
                    if (startYear <= endYear) {
                        if (startYear != endYear || startMonth <= endMonth) {
                            if (startYear != endYear || startMonth != endMonth || startDay <= endDay) {
                                bundle.putFloat("tiempo_d", Float.parseFloat(daysWorkedText.getText().toString()));
                                bundle.putFloat("tiempo_da", Float.parseFloat(aguinaldoResultText.getText().toString()));
                                bundle.putFloat("tiempo_a", Float.parseFloat(totalResultText.getText().toString()));
                                // The salary is parsed again from the same text the caller already
                                // checked against the sector minimum.
                                bundle.putFloat("salmin_key", Float.parseFloat(salaryInput.getText().toString()));
                                intent.putExtras(bundle);
                                startActivity(intent);
                                return;
                            }
                        }
                    }
                    // Reached when the entry date falls after the exit date; no activity is
                    // started.
                    Toast toast = Toast.makeText(getApplication(), "La fecha de ingreso deber ser menor a la fecha de salida", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.show();
                    return;
                }
            }
            // Reached when neither date text is filled or only one is.
            Toast toast = Toast.makeText(getApplicationContext(), "Por favor ingrese las fechas", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
        }
    }

    /**
     * Fills the years-of-service view and the leftover-days view from the entry and exit fields.
     * The entry day is moved back by one so that both ends count; day 0 rolls to the previous
     * month's last day under Date's lenient handling. For example, entry 01/01/2023 and exit
     * 31/01/2023 count from 31/12/2022 and give 31.
     */
    private void updateDaysWorked() {
        startYear = entryYear - 1900; // Date cuenta los años desde 1900
        startMonth = entryMonth;
        startDay = entryDay;
        endYear = exitYear - 1900;
        endMonth = exitMonth;
        endDay = exitDay;

        Date startDate = new Date(startYear, startMonth, startDay - 1);
        Date endDate = new Date(endYear, endMonth, endDay);
        // Whole years between the shifted entry date and the exit date. For example, entry
        // 10/06/2020 and exit 05/03/2023 compare 09/06/2020 with 05/03/2023 and give 2.
        String yearsWorked = Integer.toString(Years.yearsBetween(new LocalDate(startDate), new LocalDate(endDate)).getYears());

        totalResultText.setText(yearsWorked);

        Date startOfDate = new Date(startYear, startMonth, startDay - 1);
        Date endDate2 = new Date(endYear, endMonth, endDay);
        // compareEndDate is the day before the entry anniversary in the exit year, and
        // compareStartDate is the same day one year earlier. Across years the days are counted
        // from whichever of the two is the latest anniversary not after the exit date.
        Date compareEndDate = new Date(endYear, startMonth, startDay - 1);
        Date compareStartDate = new Date(endYear - 1, startMonth, startDay - 1);

        Days daysWorkedPeriod;
        String daysWorked;
        if (endYear != startYear) {
            // Anniversary already passed in the exit month. When month and day both match the
            // entry, the last else applies instead, and the result is 1.
            if (endMonth == startMonth && endDay > startDay) {
                daysWorkedPeriod = Days.daysBetween(new LocalDate(compareEndDate), new LocalDate(endDate2));
                daysWorked = Integer.toString(daysWorkedPeriod.getDays());
                daysWorkedText.setText(daysWorked);
                return;
            } else if (endMonth == startMonth && endDay < startDay) {
                daysWorkedPeriod = Days.daysBetween(new LocalDate(compareStartDate), new LocalDate(endDate2));
                daysWorked = Integer.toString(daysWorkedPeriod.getDays());
                daysWorkedText.setText(daysWorked);
                return;
            } else if (endMonth < startMonth) {
                daysWorkedPeriod = Days.daysBetween(new LocalDate(compareStartDate), new LocalDate(endDate2));
            } else {
                daysWorkedPeriod = Days.daysBetween(new LocalDate(compareEndDate), new LocalDate(endDate2));
            }
        } else {
            // Within one year the days run straight from the shifted entry date to the exit date.
            daysWorkedPeriod = Days.daysBetween(new LocalDate(startOfDate), new LocalDate(endDate2));
        }

        daysWorked = Integer.toString(daysWorkedPeriod.getDays());
        daysWorkedText.setText(daysWorked);
    }

    /**
     * Counts the aguinaldo days ending on the exit date, measured from a December 11 cutoff.
     * Because the count starts the day after that cutoff, it begins on December 12. Which cutoff
     * is used depends on whether the entry and exit dates each fall on or before December 11 or
     * after it. The method rewrites the same start/end fields as updateDaysWorked and also sets
     * the cutoff fields.
     */
    private void updateAguinaldoDays() {
        startYear = entryYear - 1900; // Date cuenta los años desde 1900
        startMonth = entryMonth;
        startDay = entryDay;
        endYear = exitYear - 1900;
        endMonth = exitMonth;
        endDay = exitDay;
        aguinaldoYear = startYear;
        // Month 11 is December (months are zero-based).
        decemberMonth = 11;
        decemberDay = 11;

        Date startDate = new Date(startYear, startMonth, startDay - 1);
        Date endDate = new Date(endYear, endMonth, endDay);
        Date december = new Date(aguinaldoYear, decemberMonth, decemberDay);
        // decemberUntilToday is December 11 of the year before the exit. decemberUntilToday1 is
        // December 11 of the exit year. startUntilTodayDate is the day before the entry's month
        // and day in the year before the exit.
        Date decemberUntilToday = new Date(endYear - 1, decemberMonth, decemberDay);
        Date decemberUntilToday1 = new Date(endYear, decemberMonth, decemberDay);
        Date startUntilTodayDate = new Date(endYear - 1, startMonth, startDay - 1);

        LocalDate startRangePeriod, endRangePeriod;
        String aguinaldoResult;
        if (endYear != startYear) {
            // Different years, both month-days before December. For example, exit 05/03/2023
            // counts from 11/12/2022 and gives 84.
            if (startMonth < 11 && endMonth < 11) {
                startRangePeriod = new LocalDate(decemberUntilToday);
                endRangePeriod = new LocalDate(endDate);
                aguinaldoResult = Integer.toString(Days.daysBetween(startRangePeriod, endRangePeriod).getDays());
                aguinaldoResultText.setText(aguinaldoResult);
                return;
            } else if (startMonth < 11 && endMonth == 11 && endDay > 11) {
                startRangePeriod = new LocalDate(decemberUntilToday1);
                endRangePeriod = new LocalDate(endDate);
                aguinaldoResult = Integer.toString(Days.daysBetween(startRangePeriod, endRangePeriod).getDays());
                aguinaldoResultText.setText(aguinaldoResult);
                return;
            } else if (startMonth < 11 && endMonth == 11 && endDay < 12) {
                startRangePeriod = new LocalDate(decemberUntilToday);
                endRangePeriod = new LocalDate(endDate);
                aguinaldoResult = Integer.toString(Days.daysBetween(startRangePeriod, endRangePeriod).getDays());
                aguinaldoResultText.setText(aguinaldoResult);
                return;
            } else if (startMonth == 11 && startDay < 12 && endMonth == 11 && endDay < 12) {
                startRangePeriod = new LocalDate(decemberUntilToday);
                endRangePeriod = new LocalDate(endDate);
                aguinaldoResult = Integer.toString(Days.daysBetween(startRangePeriod, endRangePeriod).getDays());
                aguinaldoResultText.setText(aguinaldoResult);
                return;
            } else if (startMonth == 11 && startDay < 12 && endMonth == 11 && endDay > 11) {
                startRangePeriod = new LocalDate(decemberUntilToday1);
                endRangePeriod = new LocalDate(endDate);
                aguinaldoResult = Integer.toString(Days.daysBetween(startRangePeriod, endRangePeriod).getDays());
                aguinaldoResultText.setText(aguinaldoResult);
                return;
            } else if (startMonth == 11 && startDay > 11 && endMonth == 11 && endDay < 12) {
                startRangePeriod = new LocalDate(startUntilTodayDate);
                endRangePeriod = new LocalDate(endDate);
                aguinaldoResult = Integer.toString(Days.daysBetween(startRangePeriod, endRangePeriod).getDays());
                aguinaldoResultText.setText(aguinaldoResult);
                return;
            } else if (startMonth == 11 && startDay < 12 && endMonth < 11) {
                startRangePeriod = new LocalDate(decemberUntilToday);
                endRangePeriod = new LocalDate(endDate);
                aguinaldoResult = Integer.toString(Days.daysBetween(startRangePeriod, endRangePeriod).getDays());
                aguinaldoResultText.setText(aguinaldoResult);
                return;
            } else if (startMonth == 11 && startDay > 11 && endMonth < 11) {
                startRangePeriod = new LocalDate(startUntilTodayDate);
                endRangePeriod = new LocalDate(endDate);
                aguinaldoResult = Integer.toString(Days.daysBetween(startRangePeriod, endRangePeriod).getDays());
                aguinaldoResultText.setText(aguinaldoResult);
                return;
            } else if (startMonth == 11 && startDay > 11 && endMonth == 11 && endDay > 11) {
                // Both month-days are after December 11. This case leaves the chain and is counted
                // at the end from December 11 of the exit year.
                startRangePeriod = new LocalDate(decemberUntilToday1);
                endRangePeriod = new LocalDate(endDate);
            } else {
                return;
            }
        } else if (endMonth < 11) {
            startRangePeriod = new LocalDate(startDate);
            endRangePeriod = new LocalDate(endDate);
            aguinaldoResult = Integer.toString(Days.daysBetween(startRangePeriod, endRangePeriod).getDays());
            aguinaldoResultText.setText(aguinaldoResult);
            return;
        } else if (endMonth == 11 && endDay < 12) {
            startRangePeriod = new LocalDate(startDate);
            endRangePeriod = new LocalDate(endDate);
            aguinaldoResult = Integer.toString(Days.daysBetween(startRangePeriod, endRangePeriod).getDays());
            aguinaldoResultText.setText(aguinaldoResult);
            return;
        } else if (endMonth != 11 || endDay <= 11) {
            return;
        } else {
            // Exit after December 11 in the entry's year: the count starts at the later of the
            // shifted entry date and the cutoff. For example, with exit 20/12/2023, entry
            // 01/03/2023 gives 9 and entry 15/12/2023 gives 6.
            startRangePeriod = new LocalDate(startDate.after(december) ? startDate : december);
            endRangePeriod = new LocalDate(endDate);
        }
        aguinaldoResult = Integer.toString(Days.daysBetween(startRangePeriod, endRangePeriod).getDays());
        aguinaldoResultText.setText(aguinaldoResult);
    }

    /**
     * Prepends the digit once for each character of gap between width and the number's length. For
     * example, padLeft(5, 2, "0") gives "05", and padLeft(2023, 4, "0") gives "2023" unchanged.
     */
    protected String padLeft(int n, int width, String digit) {
        String str = String.valueOf(n);
        double count = Math.abs(width - str.length());
        for (int i = 0; i < count; i++) {
            str = digit + str;
        }
        return str;
    }

    /**
     * Id 0 builds a picker for the entry date and id 1 one for the exit date. Each opens on the
     * date last stored in its fields, so reopening shows the previous choice, and reports to the
     * matching listener. Any other id returns null.
     */
    protected Dialog createDatePickerDialog(int id) {
        switch (id) {
            case 0:
                return new DatePickerDialog(this, entryDateListener, entryYear, entryMonth, entryDay);
            case 1:
                return new DatePickerDialog(this, exitDateListener, exitYear, exitMonth, exitDay);
            default:
                return null;
        }
    }
}
