/*
 * Shows an overtime pay breakdown in which the incoming salary is a day's wage, using an 8-hour
 * divisor for the hourly rate, and lets the user email the figures. onCreate sets the layout and
 * calls loadResults, which reads the intent extras, fills the views, and asks the two overtime
 * methods for amounts; each applies its formula, rounds to cents and writes its own view.
 * loadResults stores each shown figure back into the extras bundle under result keys, and the mail
 * button captures that bundle for sendResultsByEmail.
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

import cpl.calculadora.hp.calculadoradeprestacioneslaborales.R;

public class CalculoHrsExtrasAsuDesc extends AppCompatActivity {

	/* --------- Atributos ------------ */

	TextView jornadaText;

	TextView diurnalHoursText;

	TextView nocturnalHoursText;

	TextView diurnalAmountText;

	TextView nocturnalAmountText;

	TextView totalText;

	ImageButton mailButton;

	/* --------- Métodos ----------- */

	/*************** Método utilitario *****************/
	/* Redondea un número real a dos decimales */
	float roundToCents(float number) {

		// Math.round on a float returns an int rounded half up, so 10.456 -> 1045.6 -> 1046 ->
		// 10.46; because the int saturates, amounts beyond about 21,474,836.47 are clamped.
		float newNumber = Math.round(number * 100) / 100f;

		return newNumber;
	}
	/***************************************************/

	protected Bundle loadResults()
	//Cargar y mostrar total neto jornada ordinaria
	{
		// INTENT recibe integer 'sector_key' y floats 'salmin_key', 'hrsdiurnas_key' y 'hrsnocturnas_key'
		Intent CargaValores = getIntent();
		// The extras are the only input; a missing key reads as 0. With no extras at all, no view
		// is filled and null is returned.
		Bundle integer_floats = CargaValores.getExtras();

		if (integer_floats != null) {

			int sectorPrivado = integer_floats.getInt("sector_key");

			float salarioOrdinario = integer_floats.getFloat("salmin_key");

			float horasExtrasDiurnas = integer_floats.getFloat("hrsdiurnas_key");

			float horasExtrasNocturnas = integer_floats.getFloat("hrsnocturnas_key");

			jornadaText = (TextView) findViewById(R.id.tvJornada);

			// The salary extra is taken as the day's wage, only rounded to cents (10 -> 10.0), and
			// is stored for the email.
			float jornadaOrdinaria = roundToCents(salarioOrdinario);

			integer_floats.putFloat("salmin_resultado", jornadaOrdinaria);

			jornadaText.setText("$" + jornadaOrdinaria);

			diurnalHoursText = (TextView) findViewById(R.id.tvNumHrsDiu);

			// Rounding of the hour counts affects only the display and the email; the formulas
			// receive the unrounded inputs.
			float diurnalHours = roundToCents(horasExtrasDiurnas);

			integer_floats.putFloat("diurnas_resultado", diurnalHours);

			diurnalHoursText.setText("" + diurnalHours); //Convierte a String

			nocturnalHoursText = (TextView) findViewById(R.id.tvNumHrsNoc);

			float nocturnalHours = roundToCents(horasExtrasNocturnas);

			integer_floats.putFloat("nocturnas_resultado", nocturnalHours);

			nocturnalHoursText.setText("" + nocturnalHours); //Convierte a String

			// Only the amount is read from the returned bundle; if the method caught an exception
			// before storing it, getFloat returns 0.
			float resultadoDiurnas = calculateDiurnalOvertime(salarioOrdinario, horasExtrasDiurnas).getFloat("hrsdiurnas_resultado");

			integer_floats.putFloat("hrsdiurnas_resultado", resultadoDiurnas);

			float resultadoNocturnas = calculateNocturnalOvertime(salarioOrdinario, horasExtrasNocturnas).getFloat("hrsnocturnas_resultado");

			integer_floats.putFloat("hrsnocturnas_resultado", resultadoNocturnas);

			totalText = (TextView) findViewById(R.id.tvTotalDesc);

			// Salary 10 with two hours of each kind: 10.0 + 5.0 + 6.25 = 21.25, then rounded
			// again.
			float totalDesc = jornadaOrdinaria + (resultadoDiurnas + resultadoNocturnas);

			totalDesc = roundToCents(totalDesc);

			totalText.setText("$" + totalDesc); //Concatena "$" con float

			integer_floats.putFloat("total_neto", totalDesc);

			// sector_key is read only to be stored back unchanged; no calculation uses it.
			integer_floats.putInt("sector_key", sectorPrivado);
		}

		return integer_floats;
	}

	protected Bundle calculateDiurnalOvertime(float baseSalary, float diurnalOvertimeHours)
	//Calcular monto de horas extras diurnas
	{
		// Declared outside the try so the catch path can return the bundle it managed to create.
		Bundle diurnalBundle = null;

		try {
			diurnalBundle = new Bundle();

			diurnalHoursText = (TextView) findViewById(R.id.tvNumHrsDiu);

			diurnalAmountText = (TextView) findViewById(R.id.tvMontoHrsDiu);

			// Only an exact zero shows a dash and stores 0; negative or fractional hours go
			// through the formula.
			if (diurnalOvertimeHours == 0) {
				diurnalAmountText = (TextView) findViewById(R.id.tvMontoHrsDiu);

				diurnalAmountText.setText("-");

				diurnalBundle.putString("cantidad_hrsdiurnas", diurnalAmountText.getText().toString());

				diurnalBundle.putFloat("hrsdiurnas_resultado", 0);

				return diurnalBundle;
			}

			// The divisor 8 makes salary/8 the hourly rate, counted twice for double pay: salary
			// 10, 2 hours -> (1.25 + 1.25) * 2 = 5.0.
			float diurnalAmount = diurnalFormula(baseSalary, 8, baseSalary, 8, diurnalOvertimeHours);

			diurnalAmount = roundToCents(diurnalAmount);

			diurnalAmountText.setText("$" + Float.toString(diurnalAmount));

			diurnalBundle.putString("cantidad_hrsdiurnas", diurnalAmountText.getText().toString());

			diurnalBundle.putFloat("hrsdiurnas_resultado", diurnalAmount);
		}
		catch (Exception e) {
			// The exception text is shown as a short centered toast and not rethrown, so
			// loadResults continues.
			Toast msjError = Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT);
			msjError.setGravity(Gravity.CENTER, 0, 0);
			msjError.show();
		}

		return diurnalBundle;
	}

	protected Bundle calculateNocturnalOvertime(float baseSalary, float nocturnalOvertimeHours)
	//Calcular monto de horas extras nocturnas
	{
		Bundle nocturnalBundle = null;

		try {
			nocturnalBundle = new Bundle();

			nocturnalHoursText = (TextView) findViewById(R.id.tvNumHrsNoc);

			nocturnalAmountText = (TextView) findViewById(R.id.tvMontoHrsNoc);

			if (nocturnalOvertimeHours == 0) {
				nocturnalAmountText = (TextView) findViewById(R.id.tvMontoHrsNoc);

				nocturnalAmountText.setText("-");

				nocturnalBundle.putString("cantidad_hrsnocturnas", nocturnalAmountText.getText().toString());

				nocturnalBundle.putFloat("hrsnocturnas_resultado", 0);

				return nocturnalBundle;
			}

			// With divisors of 8 and a 0.25 surcharge, each hour pays 2.5 times salary/8: salary
			// 10, 2 hours -> (1.25 + 1.25 + 2.5 * 0.25) * 2 = 6.25.
			float nocturnalAmount = nocturnalFormula(baseSalary, 8, baseSalary, 8, baseSalary, 8, baseSalary, 8, 0.25f, nocturnalOvertimeHours);

			nocturnalAmount = roundToCents(nocturnalAmount);

			nocturnalAmountText.setText("$" +Float.toString(nocturnalAmount));

			nocturnalBundle.putString("cantidad_hrsnocturnas", nocturnalAmountText.getText().toString());

			nocturnalBundle.putFloat("hrsnocturnas_resultado", nocturnalAmount);
		}
		catch (Exception e) {
			Toast msjError = Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT);
			msjError.setGravity(Gravity.CENTER, 0, 0);
			msjError.show();
		}

		return nocturnalBundle;
	}

	/**
	 * Values print through Float.toString as stored, e.g. 5.0, and a missing key prints 0.0.
	 */
	protected void sendResultsByEmail(Bundle finalBundle)
	{
		//Enviar por correo resultado calculado
		String body =
				"<!DOCTYPE html>" +
						"<html>" +
						"<body>" +

						"<h1> CPL - Calculadora de Prestaciones Laborales </h1>" +
						"<h2> Cálculo de horas extras </h2>" +
						"<h3> Detalle de Resultados </h3>" +
						"<h4> (Montos expresados en dólares de los Estados Unidos de América) </h4>" +
						"<br/>" +
						"<strong>Salario jornada ordinaria: </strong>" + Float.toString(finalBundle.getFloat("salmin_resultado")) +
						"<br/>" +
						"<strong>N° horas extras diurnas: </strong>" + Float.toString(finalBundle.getFloat("diurnas_resultado")) +
						"<br/>" +
						"<strong>N° horas extras nocturnas: </strong>" + Float.toString(finalBundle.getFloat("nocturnas_resultado")) +
						"<br/>" +
						"<strong>Monto en concepto de horas extras diurnas: </strong>" + Float.toString(finalBundle.getFloat("hrsdiurnas_resultado")) +
						"<br/>" +
						"<strong>Monto en concepto de horas extras nocturnas: </strong>" + Float.toString(finalBundle.getFloat("hrsnocturnas_resultado")) +
						"<br/>" +
						"<strong>Total jornada ordinaria más horas extras: </strong>" + Float.toString(finalBundle.getFloat("total_neto")) +
						"<br/>" +
						"</body>" +
						"</html>";

		// ACTION_SENDTO with a bare mailto: URI targets email apps; the HTML is converted to a
		// Spanned so its formatting carries into the message text.
		Intent share = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		share.putExtra(Intent.EXTRA_SUBJECT, "Cálculo de horas extras");
		share.putExtra(Intent.EXTRA_TEXT, HtmlCompat.fromHtml(body, HtmlCompat.FROM_HTML_MODE_LEGACY));

		try {
			// Finishing right after launch closes this screen; if no mail app is found the
			// exception skips finish and a toast explains it.
			startActivityForResult(share, 0);
			finish();
		}
		catch (ActivityNotFoundException ex)
		{
			Toast.makeText(this, "No se encontró cuenta de correo habilitada", Toast.LENGTH_SHORT).show();
		}
	}

	//Fórmula: ((salario /jornada) + (salario /jornada)) * hrs. extras
	float diurnalFormula(float baseSalary, float baseHours, float overtimeSalary, float overtimeHours, float hoursWorked)
	{
		// Divisors must be nonzero; a zero gives Infinity or NaN in float arithmetic, not an
		// exception.
		return ((baseSalary /baseHours) + (overtimeSalary /overtimeHours )) * hoursWorked;
	}

	//Fórmula: ((salario /jornada) + (salario /jornada) + ((salario /jornada) + (salario /jornada)) * (recargo)) * hrs. nocturnas
	float nocturnalFormula(float baseSalary, float baseHours, float overtimeSalary, float overtimeHours, float extraSalary, float nocturnalHours, float nocturnalSalary, float nocturnalBaseHours, float extraBonus, float nocturnalWorked)
	{
		// With equal rates r and surcharge s this evaluates (2r + 2r*s) * hours.
		float nocturnalAmount =
		(
		//SLordinario
		(baseSalary /baseHours) +
		//SLed
		(overtimeSalary /overtimeHours) +
		((extraSalary /nocturnalHours) +
		(nocturnalSalary /nocturnalBaseHours)) * extraBonus) *
		//Hrs. nocturnas
		nocturnalWorked;

		return nocturnalAmount;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must exist before loadResults, whose findViewById calls depend on it.
		setContentView(R.layout.activity_calculo_hrsextras);

		//************************************************************************
		//Recibir INTENT y colocar monto en text field respectivo
		final Bundle finalBundle = loadResults();
		//*********************************************************************

		//Establecer orientación
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		//Habilitar botón ATRAS en barra
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		//Colocar ícono de la app en barra
		getSupportActionBar().setIcon(R.mipmap.ic_launcher);

		//Botón CORREO: enviar por correo resultado calculado
		mailButton = (ImageButton)findViewById(R.id.ibCorreo);

		// The captured bundle is built once in onCreate, so repeated taps send identical figures.
		mailButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendResultsByEmail(finalBundle);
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
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item opens MainActivity; super still receives the call for default
			// handling.
			Intent cargarPagina=new Intent(CalculoHrsExtrasAsuDesc.this, MainActivity.class);

			startActivity(cargarPagina);
		}

		return super.onOptionsItemSelected(item);
	}
}
