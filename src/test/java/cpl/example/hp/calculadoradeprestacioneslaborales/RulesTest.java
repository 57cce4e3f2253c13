/*
 * Robolectric tests for the rules the user flows rest on: sector minimums, refusal toasts, date
 * order, the resignation question tree, benefit and deduction amounts, mailing and the menu. Most
 * tests open a screen directly with Screens.open and an Intent holding the extras the earlier
 * screens would pass, rather than walking there from the launcher. The sector arrays are indexed
 * by sector number minus one, so index 0 is sector 1, Comercio.
 */
package cpl.example.hp.calculadoradeprestacioneslaborales;

import static cpl.example.hp.calculadoradeprestacioneslaborales.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cpl.calculadora.hp.calculadoradeprestacioneslaborales.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The rules and error paths that the user flows rest on.
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * Sector names in sector-number order; the below-minimum toast ends with the matching one.
     */
    static final String[] SECTORS = {"Comercio", "Industria", "Maquila", "Agropecuario"};
    /**
     * Amounts each salary screen must refuse, 0.01 under MINIMUM at the same index, e.g. 359.15
     * against 359.16.
     */
    static final String[] BELOW_MINIMUM = {"364.99", "364.99", "359.15", "272.54"};
    static final String[] MINIMUM = {"365", "365", "359.16", "272.55"};
    static final int[] MINIMUM_TEXT = {R.string.tv_comercio, R.string.tv_industria, R.string.tv_maquila,
            R.string.tv_agropecuaria};

    /**
     * Puts the sector number under sector_key and under the sector_iar and iar_key pair that
     * SectoresPlusiar sends, so one Intent serves every screen under test.
     */
    static Intent sector(int sector) {
        return new Intent().putExtra("sector_key", sector).putExtra("sector_iar", sector).putExtra("iar_key", sector);
    }

    /**
     * A salary exactly at the minimum passes in all four sectors: continuing starts
     * CalculoDescanso, and the minimum label matches the sector.
     */
    @Test
    public void salaryAtTheSectorMinimumIsAccepted() throws Exception {
        for (int i = 0; i < 4; i++) {
            Activity salary = open(Salarios.class, sector(i + 1));
            type(salary, R.id.etSalariobruto, MINIMUM[i]);
            assertEquals(CalculoDescanso.class, go(salary, R.id.ibBotoncontinuar).getClass());
            assertEquals(salary.getString(MINIMUM_TEXT[i]), text(salary, R.id.salarioMinimo));
        }
    }

    /**
     * Nine salary screens times four sectors, each fed three bad inputs: nothing, text that is not
     * a number, and one cent under the minimum. Each input needs its own toast and must start no
     * screen.
     */
    @Test
    public void everySalaryScreenRefusesAnEmptyWrongOrLowSalary() throws Exception {
        // Each row holds the screen, salary field, continue button and minimum label; the dated
        // screens use etSalariodev, ibContinuar and tvSalariominimo instead.
        Object[][] screens = {
                {Salarios.class, R.id.etSalariobruto, R.id.ibBotoncontinuar, R.id.salarioMinimo},
                {SalariosAsueto.class, R.id.etSalariobruto, R.id.ibBotoncontinuar, R.id.salarioMinimo},
                {SalariosHorasextras.class, R.id.etSalariobruto, R.id.ibBotoncontinuar, R.id.salarioMinimo},
                {SalariosPlusiar.class, R.id.etSalariobruto, R.id.ibBotoncontinuar, R.id.salarioMinimo},
                {SalariosPlusiarDos.class, R.id.etSalariobruto, R.id.ibBotoncontinuar, R.id.salarioMinimo},
                {SalariosAguinaldo.class, R.id.etSalariodev, R.id.ibContinuar, R.id.tvSalariominimo},
                {SalariosIndemn.class, R.id.etSalariodev, R.id.ibContinuar, R.id.tvSalariominimo},
                {SalariosRevol.class, R.id.etSalariodev, R.id.ibContinuar, R.id.tvSalariominimo},
                {SalariosVacacion.class, R.id.etSalariodev, R.id.ibContinuar, R.id.tvSalariominimo}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) s[0];
            int field = (Integer) s[1], button = (Integer) s[2], minimum = (Integer) s[3];
            for (int i = 0; i < 4; i++) {
                Activity salary = open(screen, sector(i + 1));
                click(salary, button);
                String empty = screen == SalariosVacacion.class ? "Por favor ingrese el salario" : "Por favor ingrese su salario";
                assertEquals(screen.getSimpleName(), empty, toast());
                // Two decimal points do not parse, so the screen must toast instead of throwing.
                type(salary, field, "1.2.3");
                click(salary, button);
                assertEquals(screen.getSimpleName(), "Existe un problema con la cifra ingresada", toast());
                type(salary, field, BELOW_MINIMUM[i]);
                click(salary, button);
                assertEquals(screen.getSimpleName(), "El Salario ingresado es menor que el mínimo para el sector " + SECTORS[i], toast());
                assertEquals(salary.getString(MINIMUM_TEXT[i]), text(salary, minimum));
                // None of the three clicks may have started a screen; since getNextStartedActivity
                // removes what it returns, a null here also leaves nothing queued for the next
                // round.
                assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            }
        }
    }

    /**
     * With no overtime hours typed, both the salary-plus-hours screen and the hours-only screen
     * refuse to continue and start nothing.
     */
    @Test
    public void overtimeNeedsItsHours() throws Exception {
        Activity salary = open(SalariosHorasextras.class, sector(1));
        type(salary, R.id.etSalariobruto, "480");
        click(salary, R.id.ibBotoncontinuar);
        assertEquals("Por favor ingrese las horas extras ya sean diurnas o nocturnas", toast());
        Activity hours = open(SalariosHrsExDescAsuet.class, sector(1).putExtra("salario_key", 30f));
        click(hours, R.id.ibBotoncontinuar);
        assertEquals("Por favor ingrese las horas extras ya sean diurnas o nocturnas", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Each dated salary screen refuses to continue without dates, then with the entry a year after
     * the exit, and starts nothing either time.
     */
    @Test
    public void datesMustBeGivenInOrder() throws Exception {
        Class<?>[] screens = {SalariosAguinaldo.class, SalariosIndemn.class, SalariosRevol.class, SalariosVacacion.class};
        for (Class<?> screen : screens) {
            Activity salary = open(screen.asSubclass(Activity.class), sector(1));
            type(salary, R.id.etSalariodev, "800");
            // This screen needs an option first; rbOpcionvacuno is the one the two-date vacation
            // flow picks, while rbOpcionvacdos hides the exit calendar.
            if (screen == SalariosVacacion.class) {
                click(salary, R.id.rbOpcionvacuno);
            }
            click(salary, R.id.ibContinuar);
            assertEquals(screen.getSimpleName(), "Por favor ingrese las fechas", toast());
            dates(salary, 2024, 5, 1, 2023, 5, 1);
            click(salary, R.id.ibContinuar);
            assertEquals(screen.getSimpleName(), "La fecha de ingreso deber ser menor a la fecha de salida", toast());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    /**
     * Walks the resignation question tree from the home screen: the one path here that reaches a
     * salary screen, then four paths that end on closing screens.
     */
    @Test
    public void resignationPaths() throws Exception {
        Activity salary = go(home(), R.id.btnRenuncia, R.id.ibContinuarDos, R.id.btnSipreaviso, R.id.btnSidespues,
                R.id.btnAgropecuario);
        assertEquals(SalariosRevol.class, salary.getClass());
        type(salary, R.id.etSalariodev, "300");
        dates(salary, 2022, 1, 1, 2023, 6, 15);
        assertEquals("1", text(salary, R.id.tvResultado));
        // On this path continuing goes to RevolNotiempo instead of a result, and that screen's
        // back button starts the home screen.
        Activity noTime = go(salary, R.id.ibContinuar);
        assertEquals(RevolNotiempo.class, noTime.getClass());
        assertEquals(MainActivity.class, go(noTime, R.id.ibRegresar).getClass());
        // Each row holds the clicks after btnRenuncia and the closing screen they reach; each path
        // answers no to some question.
        Object[][] answersNo = {
                {new int[] {R.id.ibContinuarUno, R.id.btnNopreaviso}, RevolNopreaviso.class},
                {new int[] {R.id.ibContinuarDos, R.id.btnNopreaviso}, RevolNopreavisodos.class},
                {new int[] {R.id.ibContinuarUno, R.id.btnSipreaviso, R.id.btnNorenuncia}, RevolNorenunciaUno.class},
                {new int[] {R.id.ibContinuarDos, R.id.btnSipreaviso, R.id.btnNorenuncia}, RevolNorenunciaDos.class}};
        for (Object[] answer : answersNo) {
            Activity end = go(go(home(), R.id.btnRenuncia), (int[]) answer[0]);
            assertEquals(answer[1], end.getClass());
            assertEquals(MainActivity.class, go(end, R.id.ibRegresar).getClass());
        }
    }

    /**
     * Each info button adds a tip TextView at the end of root_layoutdos, and clicking the tip
     * removes it; the one-year option needs only the entry date and pays a full year.
     */
    @Test
    public void vacationForOneYearWithTips() throws Exception {
        Activity salary = open(SalariosVacacion.class, sector(1));
        ViewGroup root = salary.findViewById(R.id.root_layoutdos);
        int views = root.getChildCount();
        click(salary, R.id.ib_infovac_uno);
        click(salary, R.id.ib_infovac_dos);
        assertEquals(views + 1, root.getChildCount());
        TextView tip = (TextView) root.getChildAt(views);
        assertEquals("El app realizará cálculo de manera automática de un año de vacaciones.", tip.getText().toString());
        tip.performClick();
        assertEquals(views, root.getChildCount());

        type(salary, R.id.etSalariodev, "730");
        click(salary, R.id.rbOpcionvacdos);
        assertEquals(View.GONE, salary.findViewById(R.id.llCalendTwo).getVisibility());
        click(salary, R.id.ibContinuar);
        assertEquals("Por favor ingrese las fechas", toast());
        date(salary, R.id.ibFechaIngreso, 2022, 8, 20);
        assertEquals("1", text(salary, R.id.tvResultado));
        assertEquals("365", text(salary, R.id.tvResultadoD));
        Activity result = go(salary, R.id.ibContinuar);
        // A full year leaves no proportional days, shown as a dash. For 730, 15 days pay 730 / 30
        // × 15 = 365.0 and the 30% extra 109.5, 474.5 together.
        assertEquals("-", text(result, R.id.tvDiaspropor));
        assertEquals("$109.5", text(result, R.id.tvVacacion));
        assertEquals("$365.0", text(result, R.id.tvSalquince));
        assertEquals("$474.5", text(result, R.id.tvTotalprestaciones));
    }

    /**
     * Aguinaldo days by seniority at 600, or 20 a day: 3 years pay 19 days (380), 1 year 15 days
     * (300) and 10 or more 21 days (420), while 73 of 365 days pays a fifth, 60 at 0 years and 84
     * at 12.
     */
    @Test
    public void aguinaldoForAFullYearAndBySeniority() throws Exception {
        Activity salary = open(SalariosAguinaldo.class, sector(1));
        type(salary, R.id.etSalariodev, "600");
        // tvResultadoA counts from 12 December to the exit: 12 Dec 2023 to 11 Dec 2024, with 29
        // February, is 366 days.
        dates(salary, 2021, 1, 10, 2024, 12, 11);
        assertEquals("366", text(salary, R.id.tvResultadoA));
        // Those 366 days still pay the full-year 380.0, not 380 × 366 / 365.
        Activity result = go(salary, R.id.ibContinuar);
        assertEquals("$380.0", text(result, R.id.tvAguinaldo));
        assertEquals("$380.0", text(result, R.id.tvTotalprestaciones));
        float[][] cases = {{1, 365, 300f}, {10, 365, 420f}, {0, 73, 60f}, {12, 73, 84f}};
        for (float[] c : cases) {
            result = open(CalculoAguinaldo.class, sector(1).putExtra("salmin_key", 600f)
                    .putExtra("tiempo_a", c[0]).putExtra("tiempo_da", c[1]));
            assertEquals("$" + c[2], text(result, R.id.tvTotalprestaciones));
        }
    }

    /**
     * Extras a dated salary screen passes on: sector, salary, whole years, remaining days and
     * aguinaldo days.
     */
    static Intent benefits(int sector, float salary, float years, float days, float aguinaldoDays) {
        return sector(sector).putExtra("salmin_key", salary).putExtra("tiempo_a", years).putExtra("tiempo_d", days)
                .putExtra("tiempo_da", aguinaldoDays);
    }

    /**
     * For 800 and a full year: 800 for the year, 0.0 proportional (also in the mail), 120 vacation
     * extra, 400 for 15 days and 400 × 80 / 365 = 87.67 aguinaldo, 1407.67 in all.
     */
    @Test
    public void severanceRules() throws Exception {
        Activity fullYear = open(CalculoIndemn.class, benefits(1, 800, 1, 365, 80));
        assertEquals("$800.0", text(fullYear, R.id.tvIndemn));
        assertEquals("$0.0", text(fullYear, R.id.tvIndemnPrpoc));
        assertEquals("$120.0", text(fullYear, R.id.tvVacacion));
        assertEquals("$400.0", text(fullYear, R.id.tvSalquince));
        assertEquals("$87.67", text(fullYear, R.id.tvAguinaldopropor));
        assertEquals("$1407.67", text(fullYear, R.id.tvTotalprestaciones));
        assertTrue(mail(fullYear).contains("Indemnización proporcional: 0.0"));
        // 2000 in sector 3 pays 2833.92 for two years, 1416.96 a year rather than 2000, so the
        // yearly base is capped.
        Activity capped = open(CalculoIndemn.class, benefits(3, 2000, 2, 100, 80));
        assertEquals("$2833.92", text(capped, R.id.tvIndemn));
        // Under a year, 100 days pays 400.0, half of 800, not 800 × 100 / 365.
        Activity underHalfYear = open(CalculoIndemn.class, benefits(2, 800, 0, 100, 80));
        assertEquals("$400.0", text(underHalfYear, R.id.tvIndemnPrpoc));
        // 500 in sector 4 stays under the cap: 2 × 500 = 1000, plus 500 × 100 / 365 = 136.99
        // proportional, 325 × 100 / 365 = 89.04 vacation and 250 × 80 / 365 = 54.79 aguinaldo,
        // 1280.82 in all.
        Activity agroUnderCap = open(CalculoIndemn.class, benefits(4, 500, 2, 100, 80));
        assertEquals("$1000.0", text(agroUnderCap, R.id.tvIndemn));
        assertEquals("$1280.82", text(agroUnderCap, R.id.tvTotalprestaciones));
    }

    /**
     * Resignation pays 15 days a year: 600 for three full years gives 3 × 300 = 900, nothing
     * proportional, and 30% of 300 = 90 vacation.
     */
    @Test
    public void resignationRules() throws Exception {
        Activity fullYear = open(CalculoRenuncia.class, benefits(2, 600, 3, 365, 80));
        assertEquals("$900.0", text(fullYear, R.id.tvIndemn));
        assertEquals("$0.0", text(fullYear, R.id.tvIndemnPrpoc));
        assertEquals("$90.0", text(fullYear, R.id.tvVacacion));
        assertTrue(mail(fullYear).contains("voluntaria: 0.0"));
        // Sector 3 with 1000 gets 708.48 for two years, 354.24 a year instead of the 500 that 15
        // days would pay; 500 in sector 4 gets nothing at all.
        Activity capped = open(CalculoRenuncia.class, benefits(3, 1000, 2, 100, 80));
        assertEquals("$708.48", text(capped, R.id.tvIndemn));
        Activity agroUnderReference = open(CalculoRenuncia.class, benefits(4, 500, 2, 100, 80));
        assertEquals("$0.0", text(agroUnderReference, R.id.tvIndemn));
    }

    /**
     * Employee screen at four salaries, employer screen at one. ISSS is 3% up to 30 (400 gives 12,
     * 3000 gives 30); AFP is 7.25% (800 gives 58) until its base stops growing, so 7000 gives
     * 472.93, not 507.5, and the employer's 505.55 is that base at 7.75%. At 400 renta reads SIN
     * RETENCION. Net is gross less all three: 7000 - 30 - 472.93 - 1626.26 = 4870.81.
     */
    @Test
    public void deductionCapsAndRentaBrackets() throws Exception {
        Object[][] cases = {
                {CalculoPlusiar.class, 400f, new String[] {"$400.0", "$12.0", "$29.0", "SIN RETENCION", "$359.0"}},
                {CalculoPlusiar.class, 800f, new String[] {"$800.0", "$24.0", "$58.0", "$42.27", "$675.73"}},
                {CalculoPlusiar.class, 3000f, new String[] {"$3000.0", "$30.0", "$217.5", "$502.89", "$2249.61"}},
                {CalculoPlusiar.class, 7000f, new String[] {"$7000.0", "$30.0", "$472.93", "$1626.26", "$4870.81"}},
                {CalculoPlusiarDos.class, 7000f, new String[] {"$7000.0", "$75.0", "$505.55", "$1602.98", "$4816.47"}}};
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            Activity result = open((Class<? extends Activity>) c[0], sector(1).putExtra("salmin_key", (Float) c[1]));
            UserFlowsTest.assertAmounts((String[]) c[2], result);
        }
    }

    /**
     * For each result screen, Inicio starts the home screen, and the mail button toasts when no
     * app takes the mail but otherwise starts ACTION_SENDTO with the row's subject and body line;
     * by the end the screen is finishing.
     */
    @Test
    public void everyResultMailsItsSubjectAndBody() throws Exception {
        // Each row holds the result screen, the extras its salary screen would pass, the subject
        // and a body line; the figures match those UserFlowsTest reaches through the real screens.
        Object[][] screens = {
                {CalculoAsueto.class, sector(1).putExtra("salmin_key", 600f),
                        "Cálculo de trabajo en día de asueto", "Total devengado en día de asueto: 40.0"},
                {CalculoHrsExtras.class, sector(1).putExtra("salmin_key", 480f).putExtra("hrsdiurnas_key", 4f)
                        .putExtra("hrsnocturnas_key", 2f), "Cálculo de horas extras",
                        "Total jornada ordinaria más horas extras: 42.0"},
                {CalculoHrsExtrasAsuDesc.class, sector(1).putExtra("salmin_key", 30f).putExtra("hrsdiurnas_key", 2f)
                        .putExtra("hrsnocturnas_key", 1f), "Cálculo de horas extras",
                        "Total jornada ordinaria más horas extras: 54.38"},
                {CalculoVacacion.class, benefits(1, 730, 3, 107, 0), "Cálculo de Vacación",
                        "Total en concepto de vacación: 139.1"},
                {CalculoAguinaldo.class, benefits(1, 600, 3, 346, 9), "Cálculo de Aguinaldo",
                        "Total en concepto de aguinaldo: 9.37"},
                {CalculoIndemn.class, benefits(1, 800, 3, 107, 186), "Cálculo de Indemnización",
                        "Total de prestaciones laborales: 3045.15"},
                {CalculoRenuncia.class, benefits(1, 800, 3, 107, 186),
                        "Cálculo de prestación económica por renuncia voluntaria", "Total de prestaciones laborales: 1596.16"},
                {CalculoPlusiar.class, sector(1).putExtra("salmin_key", 1000f), "Cálculo de ISSS - AFP - RENTA",
                        "Salario Neto: 837.05"},
                {CalculoPlusiarDos.class, sector(1).putExtra("salmin_key", 1000f), "Cálculo de ISSS - AFP - RENTA",
                        "Salario Neto: 792.28"}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity result = open((Class<? extends Activity>) s[0], (Intent) s[1]);
            shadowOf(result).clickMenuItem(R.id.action_settings);
            assertEquals(MainActivity.class, next().getClass());
            // With checkActivities(true) Robolectric throws ActivityNotFoundException for an
            // Intent that no activity resolves, the case this toast reports.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            click(result, R.id.ibCorreo);
            assertEquals("No se encontró cuenta de correo habilitada", toast());
            // Switched off again so the mail Intent is recorded rather than rejected, and so later
            // rows start from the default.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
            click(result, R.id.ibCorreo);
            Intent mail = shadowOf(result).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals(s[2], mail.getStringExtra(Intent.EXTRA_SUBJECT));
            String body = mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
            assertTrue(s[0] + ": " + body, body.contains((String) s[3]));
            assertTrue(result.isFinishing());
        }
    }

    /**
     * On each input screen, Borrar must empty every field typed with 1, date labels included, and
     * Inicio must then start the home screen.
     */
    @Test
    public void borrarEmptiesTheFieldsAndInicioGoesHome() throws Exception {
        int[] salaryOnly = {R.id.etSalariobruto};
        int[] withDates = {R.id.etSalariodev, R.id.tvFechaIngreso, R.id.tvFechaSalida};
        Object[][] screens = {
                {Salarios.class, salaryOnly}, {SalariosAsueto.class, salaryOnly}, {SalariosPlusiar.class, salaryOnly},
                {SalariosPlusiarDos.class, salaryOnly},
                {SalariosHorasextras.class, new int[] {R.id.etSalariobruto, R.id.etNumhrsDiurnas, R.id.etNumhrsNocturnas}},
                {SalariosHrsExDescAsuet.class, new int[] {R.id.etNumhrsDiurnas, R.id.etNumhrsNocturnas}},
                {SalariosAguinaldo.class, withDates}, {SalariosIndemn.class, withDates}, {SalariosRevol.class, withDates},
                {SalariosVacacion.class, withDates}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity screen = open((Class<? extends Activity>) s[0], sector(1));
            for (int field : (int[]) s[1]) {
                type(screen, field, "1");
            }
            shadowOf(screen).clickMenuItem(R.id.action_borrar);
            for (int field : (int[]) s[1]) {
                assertEquals(s[0] + " kept a field", "", text(screen, field));
            }
            shadowOf(screen).clickMenuItem(R.id.action_settings);
            assertEquals(MainActivity.class, next().getClass());
        }
    }
}
