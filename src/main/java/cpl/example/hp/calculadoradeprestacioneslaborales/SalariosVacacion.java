/*
 * Takes an entry date, an exit date and a salary, works out whole years of service and the days
 * left over, and passes them with the sector to CalculoVacacion. Two date-picker dialogs write the
 * chosen date into the picked fields and a label, then rerun whichever calculation the checked
 * radio option selects. calculateLaborTime measures the span between the two dates, while
 * calculateOneYearVacation ignores the exit date and reports one year and 365 days. Both write
 * into resultText and resultDaysText and leave the 1900-based start and end fields that
 * goToCalculo reads for its date-order check. The continue button checks the salary against the
 * sector's threshold, and goToCalculo then validates the dates and forwards everything in the
 * launching intent's extras.
 */
package cpl.example.hp.calculadoradeprestacioneslaborales;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import cpl.calculadora.hp.calculadoradeprestacioneslaborales.R;

import com.tomergoldst.tooltips.ToolTip;
import com.tomergoldst.tooltips.ToolTipsManager;

import org.joda.time.Days;
import org.joda.time.Years;

import java.util.Calendar;
import java.util.Date;

public class SalariosVacacion extends AppCompatActivity implements ToolTipsManager.TipListener,
    View.OnClickListener {
  private final static String logTag = MainActivity.class.getSimpleName();
    /**
     * Values in java.util.Date constructor form: years offset by 1900 and months 0-based. Each
     * calculate method sets them, and goToCalculo reads them afterwards, so they reflect the dates
     * only as of the last calculation.
     */
    int startYear;
    int startMonth;
    int startDay;
    int endYear;
    int endMonth;
    int endDay;
    TextView entryDateText;
    TextView exitDateText;
    ImageButton fechaSalidaButton;
    EditText salaryInput;
    ImageButton continueButton;
    TextView resultText;
    TextView resultDaysText;
    ImageButton entryDateButton;
    SalaryFieldChecker salaryValidator = new SalaryFieldChecker();
    EntryDateChecker entryDateValidator = new EntryDateChecker();
    ExitDateChecker exitDateValidator = new ExitDateChecker();
     /**
      * Stays null here, and both tooltip builders receive it as is.
      */
     Typeface typeface = null;
    RadioButton radioOpcionUno;
    RadioButton radioOpcionDos;
    /**
     * Last date chosen in each picker, with the month 0-based as DatePicker and Calendar report
     * it. onCreate seeds both with today's date, so until the user picks they hold today, not
     * zero.
     */
    int pickedEntryDay = 0;
    int pickedEntryMonth = 0;
    int pickedEntryYear = 0;
    int pickedExitDay = 0;
    int pickedExitMonth = 0;
    int pickedExitYear = 0;
    private AdView adView;
    private View calendarOne;
    private View calendarTwo;
    /**
     * Stores the entry date, shows it as dd/MM/yyyy and recalculates at once, so the result labels
     * follow each pick. If neither option is checked, the results are left as they were.
     */
    private DatePickerDialog.OnDateSetListener entryDateListener =
        new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(
                DatePicker view,
                int Year, int Month, int Day) {
                pickedEntryYear = Year;
                pickedEntryMonth = Month;
                pickedEntryDay = Day;
                // The month arrives 0-based, hence the +1 for display: 5 March 2021 arrives as
                // (2021, 2, 5) and shows as 05/03/2021.
                entryDateText.setText(padNumber(pickedEntryDay, 2, "0") + "/" +
                    padNumber(pickedEntryMonth + 1, 2, "0") + "/" +
                    padNumber(pickedEntryYear, 4, "0"));
                radioOpcionUno =
                    (RadioButton) findViewById(R.id.rbOpcionvacuno);
                radioOpcionDos =
                    (RadioButton) findViewById(R.id.rbOpcionvacdos);
                // Option one measures the span up to the exit date, and option two needs only the
                // entry date.
                if (radioOpcionUno.isChecked()) {
                    calculateLaborTime();
                } else if (radioOpcionDos.isChecked()) {
                    calculateOneYearVacation();
                }
            }
        };
    /**
     * Mirrors the entry listener for the exit date; option two is recalculated too, although its
     * result does not use the exit date.
     */
    private DatePickerDialog.OnDateSetListener exitDateListener =
        new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(
                DatePicker view,
                int Year, int Month, int Day) {
                pickedExitYear = Year;
                pickedExitMonth = Month;
                pickedExitDay = Day;
                exitDateText.setText(padNumber(pickedExitDay, 2, "0") + "/" +
                    padNumber(pickedExitMonth + 1, 2, "0") + "/" +
                    padNumber(pickedExitYear, 4, "0"));
                radioOpcionUno =
                    (RadioButton) findViewById(R.id.rbOpcionvacuno);
                radioOpcionDos =
                    (RadioButton) findViewById(R.id.rbOpcionvacdos);
                if (radioOpcionUno.isChecked()) {
                    calculateLaborTime();
                } else if (radioOpcionDos.isChecked()) {
                    calculateOneYearVacation();
                }
            }
        };
    /**
     * Container that the tooltips of the two info buttons are laid out in.
     */
    RelativeLayout rootLayout;
    ImageButton infoUnoButton;
    ImageButton infoDosButton;
    ToolTipsManager tooltipManager;

    /**
     * Computes whole years of service and the days since the last completed year. The start is
     * moved back one day so that the entry day itself counts: entry 15 Mar 2020 becomes 14 Mar
     * 2020, and an exit on 14 Mar 2021 already gives one full year.
     */
    private void calculateLaborTime() {
        startYear = pickedEntryYear - 1900; // Date cuenta los años desde 1900
        startMonth = pickedEntryMonth;
        startDay = pickedEntryDay;
        endYear = pickedExitYear - 1900;
        endMonth = pickedExitMonth;
        endDay = pickedExitDay;
        // A day of 0 is accepted, because java.util.Date rolls it back to the last day of the
        // previous month, so an entry on the 1st starts from the end of the prior month.
        Date firstDate = new Date(startYear, startMonth, startDay - 1);
        Date lastDate = new Date(endYear, endMonth, endDay);
        Years totalYears = Years.yearsBetween(new org.joda.time.LocalDate(firstDate)
                                          , new org.joda.time.LocalDate(lastDate));
        String totalYearsReal = Integer.toString(totalYears.getYears());
        resultText.setText(totalYearsReal);
        Date firstDateD = new Date(startYear, startMonth, startDay - 1);
        Date lastDateD = new Date(endYear, endMonth, endDay);
        // Anniversaries of the day before entry, one in the exit year and one in the year before
        // it; the branches below pick which one the day count starts from.
        Date lastDateDRealMonth = new Date(endYear, startMonth, startDay - 1);
        Date lastDateDRealYear = new Date(endYear - 1, startMonth, startDay - 1);
        Days totalDays;
        // Across years, days are counted from the latest anniversary of the entry date
        if (endYear != startYear) {
            // Same month, later day: counts from this year's anniversary. Entry 10 Mar 2020 and
            // exit 20 Mar 2022 give 9 Mar 2022 to 20 Mar 2022, which is 11 days.
            if ((endMonth == startMonth) && endDay > startDay) {
                totalDays = Days
                    .daysBetween(new org.joda.time.LocalDate(lastDateDRealMonth),
                                  new org.joda.time.LocalDate(lastDateD));
            } else if ((endMonth == startMonth) && (endDay < startDay)) {
                // Same month, earlier day: this year's anniversary is still ahead, so the count
                // starts from last year's. Exit 5 Mar 2022 gives 9 Mar 2021 to 5 Mar 2022, which
                // is 361 days.
                totalDays = Days
                    .daysBetween(new org.joda.time.LocalDate(lastDateDRealYear),
                                  new org.joda.time.LocalDate(lastDateD));
            } else {
                // Also reached when both month and day match; that case takes the this-year branch
                // and gives 1 day. An earlier exit month counts from last year's anniversary:
                // entry 10 Mar 2020 and exit 1 Feb 2022 start from 9 Mar 2021.
                if (endMonth < startMonth) {
                    totalDays = Days.daysBetween(new org.joda.time.LocalDate(
                        lastDateDRealYear), new org.joda.time.LocalDate(lastDateD));
                } else {
                    totalDays = Days.daysBetween(new org.joda.time.LocalDate(
                        lastDateDRealMonth), new org.joda.time.LocalDate(lastDateD));
                }
            }
        } else {
            // Same calendar year: a plain count that includes the entry day. For example, 1 Jan to
            // 10 Jan runs from 31 Dec to 10 Jan, which is 10 days. An exit earlier in the same
            // year gives a negative count.
            totalDays = Days
                .daysBetween(new org.joda.time.LocalDate(firstDateD),
                              new org.joda.time.LocalDate(lastDateD));
        }
        String totalDaysReal = Integer.toString(totalDays.getDays());
        resultDaysText.setText(totalDaysReal);
    }

    /**
     * Ignores the exit date. Years run from the day before entry to the entry day one year later,
     * which gives 1, and days are set to the constant 365. The end fields are still refreshed from
     * the exit picks.
     */
    private void calculateOneYearVacation() {
        startYear = pickedEntryYear - 1900; // Date cuenta los años desde 1900
        startMonth = pickedEntryMonth;
        startDay = pickedEntryDay;
        endYear = pickedExitYear - 1900;
        endMonth = pickedExitMonth;
        endDay = pickedExitDay;
        Date firstDate = new Date(startYear, startMonth, startDay - 1);
        Date lastDate = new Date(startYear + 1, startMonth, startDay);
        Years totalYears = Years.yearsBetween(new org.joda.time.LocalDate(firstDate)
                                          , new org.joda.time.LocalDate(lastDate));
        String totalYearsReal = Integer.toString(totalYears.getYears());
        resultText.setText(totalYearsReal);
        String totalDaysReal = "365";
        resultDaysText.setText(totalDaysReal);
    }

    private void toggleCalendars(boolean showSecondCalendar) {
        calendarTwo.setVisibility((showSecondCalendar) ? View.VISIBLE :
            View.GONE);
        calendarTwo.setVisibility((!showSecondCalendar) ? View.VISIBLE :
            View.GONE);
    }
  /**
   * Builds the picker for id 0 (entry) or id 1 (exit), opened on the last picked date or on today;
   * any other id returns null. Each call creates a new dialog.
   */
  protected Dialog createDatePickerDialog(int id) {
    switch (id) {
      case 0:
        return new DatePickerDialog(this, entryDateListener, pickedEntryYear,
            pickedEntryMonth,pickedEntryDay);
      case 1:
        return new DatePickerDialog(this, exitDateListener, pickedExitYear,
            pickedExitMonth,pickedExitDay);
    }
    return null;
  }

 /**
  * Validates the dates for the checked option and starts CalculoVacacion with the incoming extras
  * plus the results, storing sectorNumero as a41_key beside the unchanged sector_key. It returns
  * without a message when no option is checked or the launching intent has no extras.
  */
 void goToCalculo(int sectorNumero) {
   radioOpcionUno =
       (RadioButton) findViewById(R.id.rbOpcionvacuno);
  radioOpcionDos =
      (RadioButton) findViewById(R.id.rbOpcionvacdos);
   if (radioOpcionUno.isChecked()) {
     Intent irPantallaCalculo;
     Bundle bundle = getIntent().getExtras();
     int recibirSectorKey;
     if (bundle == null) {
       return;
     } else {
       recibirSectorKey = bundle.getInt("sector_key");
     }
     irPantallaCalculo = new Intent(this, CalculoVacacion.class);
     bundle.putInt("sector_key", recibirSectorKey);
     bundle.putInt("a41_key", sectorNumero);
     // Both date labels empty: shows the dates message and stops.
     if ((entryDateValidator.isEmpty(entryDateText)) &&
         (exitDateValidator.isEmpty(
             exitDateText))) {
       Toast dateFieldError = Toast.makeText(getApplicationContext(),
           "Por favor ingrese las fechas", Toast.LENGTH_SHORT);
       dateFieldError.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
       dateFieldError.show();
       return;
     }
     // Float.parseFloat throws if a result label is empty or not numeric. The exception reaches
     // the continue button's catch, which shows the wrong-figure message. Each later put of the
     // same key replaces the earlier value.
     bundle.putFloat("tiempo_d",
         Float.parseFloat(resultDaysText.getText().toString()));
     bundle.putFloat("tiempo_a",
         Float.parseFloat(resultText.getText().toString()));
     // Either label empty also stops. The clear menu item blanks the date labels but leaves the
     // result labels filled.
     if (
         (entryDateValidator.isEmpty(entryDateText)) ||
             (exitDateValidator.isEmpty(exitDateText))) {
       Toast dateFieldError = Toast.makeText(getApplicationContext(),
           "Por favor ingrese las fechas", Toast.LENGTH_SHORT);
       dateFieldError.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
       dateFieldError.show();
       return;
     }
     bundle.putFloat("tiempo_d",
         Float.parseFloat(resultDaysText.getText().toString()));
     bundle.putFloat("tiempo_a",
         Float.parseFloat(resultText.getText().toString()));
     // Compares the 1900-based fields left by the last calculation. For example, entry 10 Mar 2022
     // against exit 5 Mar 2022 has equal years and months and a larger start day, so it is
     // rejected.
     if ((startYear > endYear) ||
         (startYear == endYear && startMonth > endMonth) ||
         (startYear == endYear && startMonth == endMonth &&
             startDay > endDay)) {
          Toast validacionFechas = Toast.makeText(getApplication(),
         "La fecha de ingreso deber ser menor a la fecha de salida",
         Toast.LENGTH_SHORT);
     validacionFechas.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
     validacionFechas.show();
     return;
     }
     bundle.putFloat("tiempo_d",
         Float.parseFloat(resultDaysText.getText().toString()));
     bundle.putFloat("tiempo_a",
         Float.parseFloat(resultText.getText().toString()));
     // The salary typed by the user, which the continue listener has already compared with the
     // sector threshold.
     bundle.putFloat("salmin_key",
         Float.parseFloat(salaryInput.getText().toString()));
     irPantallaCalculo.putExtras(bundle);
     startActivity(irPantallaCalculo);
   }
   else if (radioOpcionDos.isChecked()) {
   // Option two requires only the entry date, since its years and days do not depend on the exit
   // date.
   Intent irPantallaCalculo;
   Bundle bundle = getIntent().getExtras();
   int recibirSectorKey;
   if (bundle == null) {
     return;
   } else {
     recibirSectorKey = bundle.getInt("sector_key");
   }
   irPantallaCalculo = new Intent(this, CalculoVacacion.class);
   bundle.putInt("sector_key", recibirSectorKey);
   bundle.putInt("a41_key", sectorNumero);
   if (entryDateValidator.isEmpty(entryDateText)) {
     Toast dateFieldError = Toast.makeText(getApplicationContext(),
         "Por favor ingrese las fechas", Toast.LENGTH_SHORT);
     dateFieldError.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
     dateFieldError.show();
     return;
   }
   bundle.putFloat("tiempo_d",
       Float.parseFloat(resultDaysText.getText().toString()));
   bundle.putFloat("tiempo_a",
       Float.parseFloat(resultText.getText().toString()));
   bundle.putFloat("salmin_key",
       Float.parseFloat(salaryInput.getText().toString()));
   irPantallaCalculo.putExtras(bundle);
   startActivity(irPantallaCalculo);
   }
  }

  /**
   * Shown by the continue listener when the salary is below the sector's threshold, with the
   * sector name appended to the message.
   */
  void showMinimumSalaryError(String sectorConNombre) {
Toast sectorFieldError = Toast.makeText(getApplicationContext(),  "El Salario ingresado es menor que el mínimo para el sector "
          + sectorConNombre, Toast.LENGTH_SHORT);
      sectorFieldError.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
    sectorFieldError.show();
  }

  // Left-pads the value with padChar by the difference between length and its digit count
  protected String padNumber(int valor, int length, String padChar) {
    String n = String.valueOf(valor);
    // For example, 7 with length 2 gets one pad and becomes 07, while 2021 with length 4 gets
    // none.
    double padCount = Math.abs(length - n.length());

    for (int j = 0; j < padCount; j++) {
      n = padChar + n;
    }

    return n;
  }
  @Override
  public void onTipDismissed(View dismissedTipView, int id, boolean byUser) {
    Log.d(logTag, "tip near anchor view " + id + " dismissed");
  }
  /**
   * Shows the info tooltip for the tapped info button after dismissing any tooltip anchored on the
   * other one. Other views fall through the switch unchanged.
   */
  @Override
  public void onClick(View targetView) {
    ToolTip.Builder tipBuilder = null;
    switch (targetView.getId()) {
      case R.id.ib_infovac_uno:
        tooltipManager.findAndDismiss(infoDosButton);
        tipBuilder = new ToolTip.Builder(this,
            infoUnoButton, rootLayout,
            "El app realizar\u00e1 el c\u00e1lculo de vacaciones con fechas de corte.", ToolTip.POSITION_LEFT_TO);
        tipBuilder.setAlign(ToolTip.ALIGN_CENTER);
        tipBuilder.setTypeface(this.typeface);
        tipBuilder.setBackgroundColor(getResources().getColor(R.color.colorLightGreen));
        tipBuilder.setTextAppearance(R.style.TooltipTextAppearance);
        tooltipManager.show(tipBuilder.build());
        break;
      case R.id.ib_infovac_dos:
        tooltipManager.findAndDismiss(infoUnoButton);
        tipBuilder = new ToolTip.Builder(this, infoDosButton,
            rootLayout,
            "El app realizar\u00e1 c\u00e1lculo de manera autom\u00e1tica de un a\u00f1o de vacaciones.", ToolTip.POSITION_LEFT_TO);
        tipBuilder.setAlign(ToolTip.ALIGN_CENTER);
        tipBuilder.setTypeface(this.typeface);
        tipBuilder.setBackgroundColor(getResources().getColor(R.color.colorOrange));
        tipBuilder.setTextAppearance(R.style.TooltipTextAppearance);
        tooltipManager.show(tipBuilder.build());
        break;
  }
 }

  /**
   * Sets up the info tooltips, a banner ad, both date pickers starting at today, and the continue
   * button. The sector number is read once from the launching intent's extras and captured by the
   * continue listener.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_salarios_vacacion);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setIcon(R.mipmap.ic_launcher);
    tooltipManager = new ToolTipsManager(this);
    rootLayout = (RelativeLayout) findViewById(R.id.root_layoutdos);
    infoUnoButton =
        (ImageButton) findViewById(R.id.ib_infovac_uno);
    infoDosButton =
        (ImageButton) findViewById(R.id.ib_infovac_dos);
    infoUnoButton.setOnClickListener(this);
    infoDosButton.setOnClickListener(this);
    // The completion callback is empty, and the banner request below is issued without waiting for
    // it.
    MobileAds.initialize(this, new OnInitializationCompleteListener() {
         @Override
         public void onInitializationComplete(InitializationStatus initializationStatus) {
        }
    });
    adView = (AdView) findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    adView.loadAd(adRequest);
    final Calendar c = Calendar.getInstance();
    pickedEntryYear = c.get(Calendar.YEAR);
    pickedEntryMonth = c.get(Calendar.MONTH);
    pickedEntryDay = c.get(Calendar.DAY_OF_MONTH);
    resultText = (TextView) findViewById(R.id.tvResultado);
    resultDaysText = (TextView) findViewById(R.id.tvResultadoD);
    entryDateText = (TextView) findViewById(R.id.tvFechaIngreso);
    entryDateButton = (ImageButton) findViewById(R.id.ibFechaIngreso);
    entryDateButton.setOnClickListener(new ImageButton.OnClickListener() {
      @Override
      public void onClick(View view) {
        createDatePickerDialog(0).show();

      }
    });
     final Calendar cal = Calendar.getInstance();
    pickedExitYear = cal.get(Calendar.YEAR);
    pickedExitMonth = cal.get(Calendar.MONTH);
    pickedExitDay = cal.get(Calendar.DAY_OF_MONTH);
    exitDateText = (TextView) findViewById(R.id.tvFechaSalida);
    fechaSalidaButton = (ImageButton) findViewById(R.id.ibFechaSalida);
    fechaSalidaButton.setOnClickListener(new ImageButton.OnClickListener() {
      @Override
      public void onClick(View view) {
        createDatePickerDialog(1).show();
      }
    });
    continueButton = (ImageButton) findViewById(R.id.ibContinuar);
    salaryInput = (EditText) findViewById(R.id.etSalariodev);
    radioOpcionUno =
        (RadioButton) findViewById(R.id.rbOpcionvacuno);
    radioOpcionDos =
        (RadioButton) findViewById(R.id.rbOpcionvacdos);
        calendarOne =
        findViewById(R.id.llCalendOne);
    calendarTwo =
        findViewById(R.id.llCalendTwo);
    final TextView sectorLaboral =
        (TextView) findViewById(R.id.tvSalariominimo);
    Bundle bundle = getIntent().getExtras();
    // The same sector number later decides which threshold applies and is passed on to
    // goToCalculo.
    final int sectorNumero = bundle.getInt("sector_key");
    continueButton.setOnClickListener(
        new ImageButton.OnClickListener() {
          @Override
          public void onClick(View view) {
            // An empty salary stops with a message before any parsing takes place.
            if (salaryValidator
                .isEmpty(
                    salaryInput)) {
              Toast salaryFieldError = Toast
                  .makeText(getApplicationContext(),
                      "Por favor ingrese el salario",
                      Toast.LENGTH_SHORT);
              salaryFieldError.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
              salaryFieldError.show();
              return;
            }
            // Any exception in this block, including a non-numeric salary or a failed parse inside
            // goToCalculo, ends in the wrong-figure toast.
            try {
              float salario =
                  Float.parseFloat(salaryInput
                      .getText().toString());
          int sector;
              // Each sector sets the sector label, then compares the salary with its threshold:
              // 365 for sectors 1 and 2, 359.16 for 3 and 272.55 for 4. For example, sector 3 with
              // 359.00 shows the Maquila error, while 360 proceeds to goToCalculo. Sector 0 or any
              // number above 4 does nothing.
              if (sectorNumero == 1) {
                sector = sectorNumero;
                sectorLaboral.setText(
                    getResources()
                        .getString(R.string.tv_comercio));
                if (salario < 365) {
                  showMinimumSalaryError("Comercio");
                  return;
                } else {
                  goToCalculo(sector);
                }
              } else if (sectorNumero == 2) {
                sector = sectorNumero;
                sectorLaboral
                    .setText(getResources()
                        .getString(R.string.tv_industria));
                if (salario < 365) {
                  showMinimumSalaryError("Industria");
                  return;
                } else {
                  goToCalculo(sector);
                }
              } else if (sectorNumero == 3) {
                sector = sectorNumero;
                sectorLaboral.setText(
                    getResources()
                        .getString(R.string.tv_maquila));
                if (salario < (359.16f)) {
                  showMinimumSalaryError("Maquila");
                  return;
                } else {
                  goToCalculo(sector);
                }
              } else if (sectorNumero == 4) {
                sector = sectorNumero;
                sectorLaboral.setText(
                    getResources()
                        .getString(R.string.tv_agropecuaria));
                if (salario < (272.55f)) {
                  showMinimumSalaryError("Agropecuario");
                  return;
                } else {
                  goToCalculo(sector);
                }
              } else if (sectorNumero == 0) {
                return;
              }
            } catch (Exception e) {
              Toast salaryFormatError = Toast
                  .makeText(getApplicationContext(),
                      "Existe un problema con la cifra ingresada",
                      Toast.LENGTH_SHORT);
              salaryFormatError.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
              salaryFormatError.show();
            }
          }
        });
  }
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_main, menu);
    return true;
  }
  /**
   * The settings item opens MainActivity. The clear item empties the salary and both date labels
   * but keeps the results and picked dates, so the next picker opens on the last chosen date. Both
   * still pass the item on to the superclass.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.action_settings) {
      Intent irInicio =
          new Intent(this, MainActivity.class);
      startActivity(irInicio);
    }
    if (id == R.id.action_borrar) {
          salaryInput.setText(
              "");
    entryDateText.setText(
              "");
    exitDateText.setText(
              "");
    }
    return super.onOptionsItemSelected(item);
  }
  /**
   * Receives the tapped radio button, recalculates with the newly selected option and changes the
   * calendar view's visibility; an unchecked button changes nothing.
   */
  public void onRadioButtonClicked(View view) {
    boolean checked = ((RadioButton) view).isChecked();
    switch (view.getId()) {
      case R.id.rbOpcionvacuno:
        if (checked) {
          calculateLaborTime();
          toggleCalendars(false);
        }
        break;
      case R.id.rbOpcionvacdos:
        if (checked) {
          calculateOneYearVacation();
          toggleCalendars(true);
        }
        break;
    }
  }
  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
  }
}
