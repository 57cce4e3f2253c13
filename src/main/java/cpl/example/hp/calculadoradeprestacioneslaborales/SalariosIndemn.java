/*
 * Collects a salary and two dates, derives three time figures from the dates, and forwards them
 * with the salary to CalculoIndemn. Each date dialog stores its pick in the picked-date fields and
 * then recomputes both results. updateDismissalResults writes whole years to totalResultText and
 * days since the last start anniversary to dismissalTimeText. updateAdjustedResults writes days
 * counted from an 11 December cutoff to extraTimeText. The continue button checks the salary
 * against a per-sector minimum; openCalculation then checks the dates, reads the three result
 * labels back as floats and starts the next screen with them in the launching intent's extras.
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

import org.joda.time.Days;
import org.joda.time.Years;

import java.util.Calendar;
import java.util.Date;

/**
 * Portrait-only activity; onCreate expects the launching intent to carry extras holding
 * sector_key.
 */
public class SalariosIndemn extends AppCompatActivity {

	private AdView adView;

	EditText salaryInput;
	TextView totalResultText, dismissalTimeText, extraTimeText;
	TextView startDateText, endDateText;
	ImageButton startDateButton, endDateButton, continueButton;

	// años, meses y días de las fechas usadas en los cálculos
	int startYear, startMonth, startDay, endYear, endMonth, endDay, cutoffYear, cutoffMonth, cutoffDay;

	/**
	 * The date checkers are applied to the TextViews that the dialogs fill, so an unpicked date is
	 * seen as an empty label.
	 */
	SalaryFieldChecker salaryValidator = new SalaryFieldChecker();
	EntryDateChecker startDateValidator = new EntryDateChecker();
	ExitDateChecker endDateValidator = new ExitDateChecker();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_salarios_indem);
		//Esto es para evitar que el teléfono rote

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setIcon(R.mipmap.ic_launcher); // icono de la aplicación

		// The completion callback does nothing, and the ad request below is sent right away
		// without waiting for it.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
		@Override
		public void onInitializationComplete(InitializationStatus initializationStatus) {
		}
	});
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// Both dialogs open on today's date until the user picks one; the declared 0 values only
		// exist before onCreate sets these.
		final Calendar c = Calendar.getInstance();
		startYearPicked = c.get(Calendar.YEAR);
		startMonthOfYear = c.get(Calendar.MONTH);
		startDayOfMonth = c.get(Calendar.DAY_OF_MONTH);

		totalResultText = (TextView) findViewById(R.id.tvResultado); //total
		dismissalTimeText = (TextView) findViewById(R.id.tvResultadoD); //despido
		extraTimeText = (TextView) findViewById(R.id.tvResultadoA); //adicional

		startDateText = (TextView) findViewById(R.id.tvFechaIngreso);
		startDateButton = (ImageButton) findViewById(R.id.ibFechaIngreso);
		startDateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				createDatePickerDialog(STARTDATE_DIALOG_ID).show();
			}
		});

		final Calendar c2 = Calendar.getInstance();
		endYearPicked = c2.get(Calendar.YEAR);
		endMonthOfYear = c2.get(Calendar.MONTH);
		endDayOfMonth = c2.get(Calendar.DAY_OF_MONTH);

		endDateText = (TextView) findViewById(R.id.tvFechaSalida);
		endDateButton = (ImageButton) findViewById(R.id.ibFechaSalida);
		endDateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				createDatePickerDialog(ENDDATE_DIALOG_ID).show();
			}
		});

		continueButton = (ImageButton) findViewById(R.id.ibContinuar); //continuar
		salaryInput = (EditText) findViewById(R.id.etSalariodev);

		final TextView salario_minimo = (TextView) findViewById(R.id.tvSalariominimo);

		Intent iSector1 = getIntent();
		Bundle paquete1 = iSector1.getExtras();
		// Read once and captured by the click listener; it selects which minimum-salary rule
		// applies below.
		final int sector = paquete1.getInt("sector_key");


		continueButton.setOnClickListener(new View.OnClickListener() {
			@Override


			public void onClick(View v) {
				// An empty salary stops here, before parsing, so the catch below only deals with
				// non-empty text.
				if (salaryValidator.isEmpty(salaryInput)){
					Toast toast = Toast.makeText(getApplicationContext(),
							"Por favor ingrese su salario", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
					toast.show();
					return; // to exit onClick function
				}


				// Float.parseFloat throws NumberFormatException on text such as abc; that, and any
				// exception raised inside openCalculation such as parsing a non-numeric result
				// label, is reported by the generic toast in the catch.
				try {
					float salIAR = Float.parseFloat(salaryInput.getText().toString());

					// The four sector checks are separate ifs, so a sector outside 1 to 4 sets no
					// label, shows no error and does not continue. Example: sector 3 with 360
					// passes the 359.16 minimum and continues; with 359 it shows the error.
					if (sector == 1) {
						String comName = getResources().getString(R.string.tv_comercio);
						salario_minimo.setText(comName);
						if (salIAR < 365) {
							showMinimumSalaryError("Comercio");
						} else {
							openCalculation(sector);

						}
					}
					if (sector == 2) {
						String indName = getResources().getString(R.string.tv_industria);
						salario_minimo.setText(indName);
						if (salIAR < 365) {
							showMinimumSalaryError("Industria");
						} else {
							openCalculation(sector);

						}
					}
					if (sector == 3) {
						String maqName = getResources().getString(R.string.tv_maquila);
						salario_minimo.setText(maqName);
						if (salIAR < 359.16f) {
							showMinimumSalaryError("Maquila");
						} else {
							openCalculation(sector);

						}
					}
					if (sector == 4) {
						String agroName = getResources().getString(R.string.tv_agropecuaria);
						salario_minimo.setText(agroName);
						if (salIAR < 272.55f) {
							showMinimumSalaryError("Agropecuario");
						} else {
							openCalculation(sector);

						}
					}
				} catch (Exception e) {
					Toast toast = Toast.makeText(getApplicationContext(),
							"Existe un problema con la cifra ingresada", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
					toast.show();
				}
			}
		});


	}

	// updates total and dismissal time results
	private void updateDismissalResults() {
		// The pickers give full years and 0-based months; Date's deprecated constructor takes year
		// minus 1900 and the same 0-based month, so the month passes through unchanged. These
		// shared fields are also what the date-order check in openCalculation compares.
		startYear = startYearPicked - 1900; // Date cuenta los años desde 1900
		startMonth = startMonthOfYear;
		startDay = startDayOfMonth;
		endYear = endYearPicked - 1900;
		endMonth = endMonthOfYear;
		endDay = endDayOfMonth;



		// crea a partir de la fecha insertada la fecha para la comparacion
		Date date1 = new Date(startYear, startMonth, startDay - 1);
		// The start is moved back one day so the start day itself counts; Date is lenient, so day
		// 0 rolls back to the last day of the previous month.
		Date date2 = new Date(endYear, endMonth, endDay);

		int years = 0;
		int days = 0;

		// Counts whole years only: start 15 Mar 2020 and end 14 Mar 2021 give date1 14 Mar 2020
		// and 1 year; an end of 13 Mar 2021 gives 0.
		years = Years.yearsBetween(new org.joda.time.LocalDate(date1), new org.joda.time.LocalDate(date2)).getYears();
		totalResultText.setText(Integer.toString(years));


		// fechas para calcular el tiempo de despido
		Date date3 = new Date(startYear, startMonth, startDay - 1);
		Date date4 = new Date(endYear, endMonth, endDay);

		// date5 is the day before the start anniversary in the end year and date6 the same day one
		// year earlier; the branches below count from whichever of them the end date has already
		// reached.
		Date date5 = new Date(endYear, startMonth, startDay - 1);
		Date date6 = new Date(endYear - 1, startMonth, startDay - 1);

		// Example: start 10 Mar 2018, end 20 Jun 2021: the end month is later, so the final else
		// counts from date5 (9 Mar 2021) to 20 Jun 2021, 103 days. An end on the same month and
		// day as the start also reaches that else and gives 1.
		if (endYear != startYear){ //verifica si los años no sean iguales

			if (endMonth == startMonth && endDay > startDay){ //verifica si los meses sean iguales y los dia de la fecha de finalizacion sea mayor que el de la fecha de ingreso
				days = Days.daysBetween(new org.joda.time.LocalDate(date5), new org.joda.time.LocalDate(date4)).getDays();
			}
			else if (endMonth == startMonth && endDay < startDay){
				// An end day before the start day in the same month means this year's anniversary
				// has not come yet, so counting starts from the previous year's date6.
				days = Days.daysBetween(new org.joda.time.LocalDate(date6), new org.joda.time.LocalDate(date4)).getDays();

			}
			else if (endMonth < startMonth) { // mes de salida menor que el de ingreso
				days = Days.daysBetween(new org.joda.time.LocalDate(date6), new org.joda.time.LocalDate(date4)).getDays();
			}
			else {
				days = Days.daysBetween(new org.joda.time.LocalDate(date5), new org.joda.time.LocalDate(date4)).getDays();
			}
		}

		else { // si las fechas tiene el mismo año
			// Same year: counted straight from the day before the start, so 5 Mar to 5 Mar gives 1
			// and 5 Mar to 20 Jun gives 107.
			days = Days.daysBetween(new org.joda.time.LocalDate(date3), new org.joda.time.LocalDate(date4)).getDays();
		}

		String dismissalTime = Integer.toString(days);
		this.dismissalTimeText.setText(dismissalTime);

	}

	// updates adjusted (extra time) results
	private void updateAdjustedResults() {
		startYear = startYearPicked - 1900; // Date cuenta los años desde 1900
		startMonth = startMonthOfYear;
		startDay = startDayOfMonth;
		endYear = endYearPicked - 1900;
		endMonth = endMonthOfYear;
		endDay = endDayOfMonth;
		// Month index 11 day 11 is 11 December with Date's 0-based months; with cutoffYear set to
		// the start year, date3 is the cutoff in the start year.
		cutoffYear = startYear;
		cutoffMonth = 11; // en java index de los meses inicia en cero, Noviembre sería 10
		cutoffDay = 11;

		// date1 and date2 are the adjusted start and the end as in updateDismissalResults; date6
		// is the day before the start anniversary one year before the end year.
		Date date1 = new Date(startYear, startMonth, startDay - 1);
		Date date2 = new Date(endYear, endMonth, endDay);
		Date date3 = new Date(cutoffYear, cutoffMonth, cutoffDay);
		Date date4 = new Date(endYear - 1, cutoffMonth, cutoffDay); // cutoff at previous year Dec 11
		Date date5 = new Date(endYear, cutoffMonth, cutoffDay); // cutoff at end year Dec 11
		Date date6 = new Date(endYear - 1, startMonth, startDay - 1);

		int days = 0;

		// Example across years: start 5 Mar 2018, end 20 Jun 2021 takes the first branch and
		// counts from 11 Dec 2020 (date4) to 20 Jun 2021, 191 days.
		if (endYear != startYear){


			// Each branch tests months (11 is December) and whether a day falls after the 11th:
			// the count starts at date4 when the end is on or before the end year's cutoff, at
			// date5 when the end is after it, and at date6 when the start is after its cutoff but
			// the end is not.
			if (startMonth < 11 && endMonth < 11) //Enero - Noviembre
			{
				days = Days.daysBetween(new org.joda.time.LocalDate(date4), new org.joda.time.LocalDate(date2)).getDays(); //date4= 11 Dic del año anterior, date2=fecha de finalizacion
			}

				else if (startMonth < 11 && endMonth == 11 && endDay > 11) //Enero - Noviembre & Diciembre 12 - 31
			{
				days = Days.daysBetween(new org.joda.time.LocalDate(date5), new org.joda.time.LocalDate(date2)).getDays(); //date5= 11 Dic, date2=fecha de finalizacion
			}
			else if (startMonth < 11 && endMonth == 11 && endDay < 12) //Enero - Noviembre & Diciembre 1- 11
			{
				days = Days.daysBetween(new org.joda.time.LocalDate(date4), new org.joda.time.LocalDate(date2)).getDays(); //date4= 11 Dic del año anterior, date2=fecha de finalizacion

			}

			else if (startMonth == 11 && startDay < 12 && endMonth == 11 && endDay < 12) //Diciembre 1- 11 & Diciembre 1- 11
			{
				days = Days.daysBetween(new org.joda.time.LocalDate(date4), new org.joda.time.LocalDate(date2)).getDays(); //date4= 11 Dic del año anterior, date2=fecha de finalizacion
			}

			else if (startMonth == 11 && startDay < 12 && endMonth == 11 && endDay > 11) //Diciembre 1- 11 & Diciembre 12 - 31
			{
				days = Days.daysBetween(new org.joda.time.LocalDate(date5), new org.joda.time.LocalDate(date2)).getDays(); //date5= 11 Dic, date2=fecha de finalizacion
			}
			else if (startMonth == 11 && startDay > 11 && endMonth == 11 && endDay < 12) //Diciembre 12 - 31 & Diciembre 1 - 11
			{
				days = Days.daysBetween(new org.joda.time.LocalDate(date6), new org.joda.time.LocalDate(date2)).getDays(); //date6= fecha de ingreso en el año anterior, date2=fecha de finalizacion
			}

			else if (startMonth == 11 && startDay < 12 && endMonth < 11) //Diciembre 1- 11 & Enero - Noviembre
			{
				days = Days.daysBetween(new org.joda.time.LocalDate(date4), new org.joda.time.LocalDate(date2)).getDays(); //date4= 11 Dic del año anterior, date2=fecha de finalizacion
			}

			else if (startMonth == 11 && startDay > 11 && endMonth < 11) //Diciembre 12 - 31 & Enero - Noviembre
			{
				days = Days.daysBetween(new org.joda.time.LocalDate(date6), new org.joda.time.LocalDate(date2)).getDays(); //date6= fecha de ingreso en el año anterior
			}
			else if (startMonth == 11 && startDay > 11 && endMonth == 11 && endDay > 11) //Diciembre 12 - 31 & Diciembre 12 - 31
			{
				days = Days.daysBetween(new org.joda.time.LocalDate(date5), new org.joda.time.LocalDate(date2)).getDays(); //date5= 11 Dic, date2=fecha de finalizacion
			}
			else {
				// Returning here leaves extraTimeText with its previous text.
				return;
			}

		}

		else { // mismo año

			// Same year with the end on or before 11 December: the whole span from the day before
			// the start is counted, as in the dismissal time.
			if ( endMonth < 11 ) //Enero - Noviembre
			{
				days = Days.daysBetween(new org.joda.time.LocalDate(date1), new org.joda.time.LocalDate(date2)).getDays();
			}
			else if (endMonth == 11 && endDay < 12 ){ //Diciembre 1- 11
				days = Days.daysBetween(new org.joda.time.LocalDate(date1), new org.joda.time.LocalDate(date2)).getDays();

			}

			//Diciembre desde el 12
			else if ( endMonth == 11 && endDay > 11 ) {
				// Example: start 5 Mar 2021, end 20 Dec 2021 counts from 11 Dec, giving 9 days;
				// start 15 Dec 2021 counts from 14 Dec, giving 6.
				days = Days.daysBetween(new org.joda.time.LocalDate(date1.after(date3) ? date1 : date3), new org.joda.time.LocalDate(date2)).getDays(); //date3=11 Dic (o date1 si ingresó después), date2=end date
			}
			else {
				return;
			}
		}

		this.extraTimeText.setText(Integer.toString(days));

	}


	// day/month/year picked in each dialog
	int startDayOfMonth = 0;
	int startMonthOfYear = 0;
	int startYearPicked = 0;
	/**
	 * Ids the two date buttons pass to createDatePickerDialog.
	 */
	static final int STARTDATE_DIALOG_ID = 0;

	int endDayOfMonth = 0;
	int endMonthOfYear = 0;
	int endYearPicked = 0;
	static final int ENDDATE_DIALOG_ID = 1;

	// creates the DatePicker dialog for the given id
	protected Dialog createDatePickerDialog(int id) {
		// Presets each dialog to the last picked date, or today before any pick; an id other than
		// the two constants returns null, and the callers only pass those constants.
		switch (id) {
			case STARTDATE_DIALOG_ID:
				return new DatePickerDialog(this, startDateListener, startYearPicked, startMonthOfYear, startDayOfMonth);
			case ENDDATE_DIALOG_ID:
				return new DatePickerDialog(this, endDateListener, endYearPicked, endMonthOfYear, endDayOfMonth);
		}
		return null;
	}

	// stores the date picked by the user

	private DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {
		// Stores the pick, shows it as day/month/year with the 0-based month shifted by one, then
		// recomputes both results; since both also read the end fields, results shown before an
		// end date is picked are measured against today.
		public void onDateSet(DatePicker view, int year, int month, int day) {
			startYearPicked = year;
			startMonthOfYear = month;
			startDayOfMonth = day;

			String startDate = padLeft(startDayOfMonth, 2, "0") + "/" +
					padLeft((startMonthOfYear + 1), 2, "0") +
					"/" + padLeft(startYearPicked, 4, "0");
			startDateText.setText(startDate);

			updateDismissalResults();
			updateAdjustedResults();
		}
	};

	private DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int month, int day) {

			// Mirrors the start listener for the exit date, so picking either date recomputes all
			// three result labels.
			endYearPicked = year;
			endMonthOfYear = month;
			endDayOfMonth = day;

			String endDate = padLeft(endDayOfMonth, 2, "0") + "/" +
					padLeft((endMonthOfYear + 1), 2, "0") +
					"/" + padLeft(endYearPicked, 4, "0");
			endDateText.setText(endDate);

			updateDismissalResults();
			updateAdjustedResults();
		}
	};


	/**
	 * Reached only after the salary met its sector minimum. The sector goes under a41_key and
	 * sector_key is written back with its own value; CalculoIndemn starts only when both dates are
	 * set and in order.
	 */
	void openCalculation(int sector) {
		Intent iSector1 = getIntent();
		Bundle paquete1 = iSector1.getExtras();
		if (paquete1 != null) {
			int sectorkey1 = paquete1.getInt("sector_key");
			Intent i1 = new Intent(this, CalculoIndemn.class);

			paquete1.putInt("sector_key", sectorkey1);
			paquete1.putInt("a41_key", sector);

			// Both labels empty stops here; if only one is empty, the lines below still run and
			// the final else shows the same toast.
			if (startDateValidator.isEmpty(startDateText) && endDateValidator.isEmpty(endDateText)){
				Toast toast = Toast.makeText(getApplicationContext(),
						"Por favor ingrese las fechas", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				toast.show();
				return; // to exit openCalculation
			}

			// The result labels are parsed before the order check; text that is not a number makes
			// Float.parseFloat throw, and the caller's catch shows the figure error instead.
			paquete1.putFloat("tiempo_d", Float.parseFloat(dismissalTimeText.getText().toString()));
			paquete1.putFloat("tiempo_da", Float.parseFloat(extraTimeText.getText().toString()));
			paquete1.putFloat("tiempo_a", Float.parseFloat(totalResultText.getText().toString()));

			if (!startDateValidator.isEmpty(startDateText) && !endDateValidator.isEmpty(endDateText)){
				paquete1.putFloat("tiempo_d", Float.parseFloat(dismissalTimeText.getText().toString()));
				paquete1.putFloat("tiempo_da", Float.parseFloat(extraTimeText.getText().toString()));
				paquete1.putFloat("tiempo_a", Float.parseFloat(totalResultText.getText().toString()));
				// Compares the shared fields from the last recalculation; both years carry the
				// same 1900 offset, so the order is unchanged, and equal start and end dates pass.
				if (startYear > endYear || ( startYear == endYear && startMonth > endMonth)|| ( startYear == endYear && startMonth == endMonth && startDay > endDay))
				{
					Toast toast1 = Toast.makeText(getApplication(),
							"La fecha de ingreso deber ser menor a la fecha de salida", Toast.LENGTH_SHORT);
					toast1.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
					toast1.show();
					return;
				}

				else
				{	paquete1.putFloat("tiempo_d", Float.parseFloat(dismissalTimeText.getText().toString()));
					paquete1.putFloat("tiempo_da", Float.parseFloat(extraTimeText.getText().toString()));
					paquete1.putFloat("tiempo_a", Float.parseFloat(totalResultText.getText().toString()));


					// salmin_key carries the entered salary, parsed again from the field.
					paquete1.putFloat("salmin_key", Float.parseFloat(salaryInput.getText().toString()));
					i1.putExtras(paquete1);
					startActivity(i1);
				}
			}
			else {
				Toast toast = Toast.makeText(getApplicationContext(),
						"Por favor ingrese las fechas", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				toast.show();
			}

		}
	}

	void showMinimumSalaryError(String sector){
		Toast toast1 = Toast.makeText(getApplicationContext(),   "El Salario ingresado es menor que el mínimo para el sector " + sector, Toast.LENGTH_SHORT);
		toast1.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast1.show();
	}

	/**
	 * Prepends symbol until the text reaches width: padLeft(7, 2, "0") gives 07 and padLeft(2024,
	 * 4, "0") gives 2024. Because of Math.abs, a value longer than width also gains the
	 * difference: 123 with width 2 gives 0123.
	 */
	protected String padLeft(int value, int width, String symbol){
		String res = String.valueOf(value);
		double count = Math.abs(width - res.length());
		for (int i = 0; i < count; i++){
			res = symbol + res;
		}
		return res;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		if (id == R.id.action_settings) {
			Intent ventana2 = new Intent(this, MainActivity.class);
			startActivity(ventana2);
		}


		// Clears the salary and both date labels only; the picked-date fields and the three result
		// labels keep their values.
		if (id == R.id.action_borrar) {
			salaryInput.setText("");
			startDateText.setText("");
			endDateText.setText("");

		}


		return super.onOptionsItemSelected(item);
	}


}
