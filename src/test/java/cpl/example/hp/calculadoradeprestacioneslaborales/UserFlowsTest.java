/*
 * Robolectric tests that follow one user action each from the launcher through the real screens
 * and check the amounts on the result screens, checking the mail and menu along the way.
 * assertAmounts is shared with RulesTest for the five ISSS, AFP and renta labels.
 */
package cpl.example.hp.calculadoradeprestacioneslaborales;

import static cpl.example.hp.calculadoradeprestacioneslaborales.Screens.*;
import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cpl.calculadora.hp.calculadoradeprestacioneslaborales.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// One test for each thing a user does here, each starting where a user starts: the launcher.
@RunWith(RobolectricTestRunner.class)
public class UserFlowsTest {

    /**
     * Every home button starts its own screen; go can reuse the same home activity because each
     * click only records an Intent.
     */
    @Test
    public void homeScreen() throws Exception {
        Activity home = home();
        assertEquals(MainActivity.class, home.getClass());
        int[] buttons = {R.id.btnDescanso, R.id.btnAsueto, R.id.btnHorasextras, R.id.btnVacacion, R.id.btnAguinaldo,
                R.id.btnIndemnizacion, R.id.btnRenuncia, R.id.btnIsssAfpRenta, R.id.btnAcercade};
        Class<?>[] screens = {Sectores.class, SectoresAsueto.class, SectoresHorasextras.class, SectoresVacacion.class,
                SectoresAguinaldo.class, SectoresIndemn.class, RevolPreaviso.class, Plusiar.class, Acercade.class};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(screens[i], go(home, buttons[i]).getClass());
        }
    }

    /**
     * 600 a month is 20 a day, and a rest day adds half again, 10, for 30.
     */
    @Test
    public void restDay() throws Exception {
        Activity salary = go(home(), R.id.btnDescanso, R.id.btnComercio);
        type(salary, R.id.etSalariobruto, "600");
        Activity result = go(salary, R.id.ibBotoncontinuar);
        assertEquals(CalculoDescanso.class, result.getClass());
        assertEquals("$20.0", text(result, R.id.tvJornada));
        assertEquals("$10.0", text(result, R.id.tvRemCinc));
        assertEquals("$30.0", text(result, R.id.tvTotalDesc));
    }

    /**
     * 450 / 30 = 15 a day, paid twice on a holiday for 30.
     */
    @Test
    public void holiday() throws Exception {
        Activity salary = go(home(), R.id.btnAsueto, R.id.btnIndustria);
        type(salary, R.id.etSalariobruto, "450");
        Activity result = go(salary, R.id.ibBotoncontinuar);
        assertEquals(CalculoAsueto.class, result.getClass());
        assertEquals("$15.0", text(result, R.id.tvJornada));
        assertEquals("$15.0", text(result, R.id.tvRemCinc));
        assertEquals("$30.0", text(result, R.id.tvTotalDesc));
    }

    /**
     * From the rest-day result to the hours screen, whose base is the 30 total. 30 / 8 = 3.75 an
     * hour, doubled to 7.5, gives 15 for 2 day hours and 7.5 × 1.25 = 9.375 for the night hour,
     * shown 9.38; 30 + 15 + 9.38 = 54.38.
     */
    @Test
    public void overtimeOnRestDay() throws Exception {
        Activity salary = go(home(), R.id.btnDescanso, R.id.btnComercio);
        type(salary, R.id.etSalariobruto, "600");
        Activity hours = go(salary, R.id.ibBotoncontinuar, R.id.ibHorasExtras);
        assertEquals("$30.0", text(hours, R.id.tvSalarioJordinaria));
        type(hours, R.id.etNumhrsDiurnas, "2");
        // A lone dot does not parse and must be refused.
        type(hours, R.id.etNumhrsNocturnas, ".");
        click(hours, R.id.ibBotoncontinuar);
        assertEquals("Existe un problema con la cifra ingresada", toast());
        type(hours, R.id.etNumhrsNocturnas, "1");
        Activity result = go(hours, R.id.ibBotoncontinuar);
        assertEquals(CalculoHrsExtrasAsuDesc.class, result.getClass());
        assertEquals("$30.0", text(result, R.id.tvJornada));
        assertEquals("$15.0", text(result, R.id.tvMontoHrsDiu));
        assertEquals("$9.38", text(result, R.id.tvMontoHrsNoc));
        assertEquals("$54.38", text(result, R.id.tvTotalDesc));
    }

    /**
     * Hours go on the salary screen here. 480 / 30 = 16 a day and 2 an hour: 4 day hours at double
     * pay give 16, 2 night hours at 2 × 2 × 1.25 give 10, 42 with the day.
     */
    @Test
    public void overtime() throws Exception {
        Activity salary = go(home(), R.id.btnHorasextras, R.id.btnMaquila);
        type(salary, R.id.etSalariobruto, "480");
        type(salary, R.id.etNumhrsDiurnas, "4");
        type(salary, R.id.etNumhrsNocturnas, "2");
        Activity result = go(salary, R.id.ibBotoncontinuar);
        assertEquals(CalculoHrsExtras.class, result.getClass());
        assertEquals("$16.0", text(result, R.id.tvJornada));
        assertEquals("4.0", text(result, R.id.tvNumHrsDiu));
        assertEquals("$16.0", text(result, R.id.tvMontoHrsDiu));
        assertEquals("$10.0", text(result, R.id.tvMontoHrsNoc));
        assertEquals("$42.0", text(result, R.id.tvTotalDesc));
    }

    /**
     * 1 Mar 2020 to 15 Jun 2023 is 3 years and 107 days, both ends counted. For 730, 15 days pay
     * 365.0 and the 30% extra 109.5; 107 / 365 of each is 107.0 and 32.1, 139.1 together.
     */
    @Test
    public void vacation() throws Exception {
        Activity salary = go(home(), R.id.btnVacacion, R.id.btnComercio);
        type(salary, R.id.etSalariodev, "730");
        click(salary, R.id.rbOpcionvacuno);
        dates(salary, 2020, 3, 1, 2023, 6, 15);
        assertEquals("3", text(salary, R.id.tvResultado));
        assertEquals("107", text(salary, R.id.tvResultadoD));
        Activity result = go(salary, R.id.ibContinuar);
        assertEquals(CalculoVacacion.class, result.getClass());
        assertEquals("$32.1", text(result, R.id.tvVacacionpropor));
        assertEquals("$107.0", text(result, R.id.tvSalquince));
        assertEquals("$139.1", text(result, R.id.tvTotalprestaciones));
    }

    /**
     * 3 years and 346 days, while tvResultadoA counts 12 to 20 Dec 2024, 9 days. Three years pay
     * 19 days of 20, or 380, and 9 / 365 of that is 9.37.
     */
    @Test
    public void aguinaldo() throws Exception {
        Activity salary = go(home(), R.id.btnAguinaldo, R.id.btnComercio);
        type(salary, R.id.etSalariodev, "600");
        dates(salary, 2021, 1, 10, 2024, 12, 20);
        assertEquals("3", text(salary, R.id.tvResultado));
        assertEquals("346", text(salary, R.id.tvResultadoD));
        assertEquals("9", text(salary, R.id.tvResultadoA));
        Activity result = go(salary, R.id.ibContinuar);
        assertEquals(CalculoAguinaldo.class, result.getClass());
        assertEquals("$9.37", text(result, R.id.tvAguinaldopropor));
        assertEquals("$9.37", text(result, R.id.tvTotalprestaciones));
    }

    /**
     * 800 for 3 years gives 2400, plus 107 / 365 of 800 = 234.52, of the 120 vacation extra =
     * 35.18 and of 400 for 15 days = 117.26. The 186 aguinaldo days run from 12 Dec 2022, and 186
     * / 365 of 19 days' pay, 506.67, is 258.19. Total 3045.15.
     */
    @Test
    public void severance() throws Exception {
        Activity salary = go(home(), R.id.btnIndemnizacion, R.id.btnComercio);
        type(salary, R.id.etSalariodev, "800");
        dates(salary, 2020, 3, 1, 2023, 6, 15);
        assertEquals("186", text(salary, R.id.tvResultadoA));
        Activity result = go(salary, R.id.ibContinuar);
        assertEquals(CalculoIndemn.class, result.getClass());
        assertEquals("$2400.0", text(result, R.id.tvIndemn));
        assertEquals("$234.52", text(result, R.id.tvIndemnPrpoc));
        assertEquals("$35.18", text(result, R.id.tvVacacionpropor));
        assertEquals("$117.26", text(result, R.id.tvSalquince));
        assertEquals("$258.19", text(result, R.id.tvAguinaldopropor));
        assertEquals("$3045.15", text(result, R.id.tvTotalprestaciones));
        // Picking new dates updates the count in place: 15 to 20 Dec is 6 days.
        dates(salary, 2023, 12, 15, 2023, 12, 20);
        assertEquals("6", text(salary, R.id.tvResultadoA));
    }

    /**
     * Yes to both questions after ibContinuarUno leads to the Comercio salary screen. Same 800 and
     * dates as severance, but a year pays 360, not 400: 3 × 360 = 1080 and 360 × 107 / 365 =
     * 105.53. Aguinaldo 258.19 and the 152.44 of vacation make 1596.16.
     */
    @Test
    public void voluntaryResignation() throws Exception {
        Activity salary = go(home(), R.id.btnRenuncia, R.id.ibContinuarUno, R.id.btnSipreaviso, R.id.btnSipreaviso,
                R.id.btnComercio);
        assertEquals(SalariosRevol.class, salary.getClass());
        type(salary, R.id.etSalariodev, "800");
        dates(salary, 2020, 3, 1, 2023, 6, 15);
        Activity result = go(salary, R.id.ibContinuar);
        assertEquals(CalculoRenuncia.class, result.getClass());
        assertEquals("$1080.0", text(result, R.id.tvIndemn));
        assertEquals("$105.53", text(result, R.id.tvIndemnPrpoc));
        assertEquals("$258.19", text(result, R.id.tvAguinaldopropor));
        assertEquals("$1596.16", text(result, R.id.tvTotalprestaciones));
        // The deductions button explains itself with a toast.
        click(result, R.id.ibDeducciones);
        assertTrue(toast().startsWith("El app incluye"));
    }

    /**
     * 1000 gross gives ISSS 30, AFP 72.5 and renta 60.45, net 1000 - 30 - 72.5 - 60.45 = 837.05.
     * The half-month view halves each figure to cents, 60.45 / 2 giving 30.23, and net stays gross
     * less the rest: 418.52.
     */
    @Test
    public void deductionsForEmployee() throws Exception {
        Activity salary = go(home(), R.id.btnIsssAfpRenta, R.id.ibEmpleado, R.id.btnComercio);
        type(salary, R.id.etSalariobruto, "1000");
        Activity result = go(salary, R.id.ibBotoncontinuar);
        assertEquals(CalculoPlusiar.class, result.getClass());
        String[] month = {"$1000.0", "$30.0", "$72.5", "$60.45", "$837.05"};
        assertAmounts(month, result);
        click(result, R.id.ibQuincena);
        assertAmounts(new String[] {"$500.0", "$15.0", "$36.25", "$30.23", "$418.52"}, result);
        // The mail must follow the period on screen, so it is checked after each switch.
        assertMailShowsTheAmounts(result);
        click(result, R.id.ibMes);
        assertAmounts(month, result);
        assertMailShowsTheAmounts(result);
    }

    /**
     * The employer view of the same 1000 gives ISSS 75, AFP 77.5 and renta 55.22, net 792.28.
     */
    @Test
    public void deductionsForEmployer() throws Exception {
        Activity salary = go(home(), R.id.btnIsssAfpRenta, R.id.ibEmpleador, R.id.btnIndustria);
        type(salary, R.id.etSalariobruto, "1000");
        Activity result = go(salary, R.id.ibBotoncontinuar);
        assertEquals(CalculoPlusiarDos.class, result.getClass());
        assertAmounts(new String[] {"$1000.0", "$75.0", "$77.5", "$55.22", "$792.28"}, result);
        click(result, R.id.ibQuincena);
        assertMailShowsTheAmounts(result);
        click(result, R.id.ibMes);
        assertMailShowsTheAmounts(result);
    }

    static final int[] AMOUNTS = {R.id.tvSalempleado, R.id.tvIsssempleado, R.id.tvAfpempleado, R.id.tvRentaempleado,
            R.id.tvSalnetoempleado};

    /**
     * Labels in AMOUNTS order: gross, ISSS, AFP, renta, net.
     */
    static void assertAmounts(String[] expected, Activity result) {
        for (int i = 0; i < AMOUNTS.length; i++) {
            assertEquals(expected[i], text(result, AMOUNTS[i]));
        }
    }

    static void assertMailShowsTheAmounts(Activity result) {
        String body = mail(result);
        String[] labels = {"Salario Bruto: ", "ISSS: ", "AFP: ", "Renta: ", "Salario Neto: "};
        for (int i = 0; i < AMOUNTS.length; i++) {
            // substring(1) drops the $ because the mail lists bare numbers after each label.
            assertTrue(body, body.contains(labels[i] + text(result, AMOUNTS[i]).substring(1)));
        }
    }

    /**
     * The mail uses ACTION_SENDTO with a mailto: URI that names no recipient, and its subject
     * names the calculation.
     */
    @Test
    public void mailResults() throws Exception {
        Activity salary = go(home(), R.id.btnDescanso, R.id.btnComercio);
        type(salary, R.id.etSalariobruto, "600");
        Activity result = go(salary, R.id.ibBotoncontinuar);
        click(result, R.id.ibCorreo);
        Intent mail = shadowOf(result).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertEquals("Cálculo de trabajo en día de descanso", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("Total devengado en día de descanso: 30.0"));
    }

    /**
     * Borrar empties the salary, and Inicio starts the home screen from both the salary and the
     * result screen.
     */
    @Test
    public void menu() throws Exception {
        Activity salary = go(home(), R.id.btnDescanso, R.id.btnComercio);
        type(salary, R.id.etSalariobruto, "600");
        shadowOf(salary).clickMenuItem(R.id.action_borrar);
        assertEquals("", text(salary, R.id.etSalariobruto));
        shadowOf(salary).clickMenuItem(R.id.action_settings);
        assertEquals(MainActivity.class, next().getClass());
        type(salary, R.id.etSalariobruto, "600");
        Activity result = go(salary, R.id.ibBotoncontinuar);
        shadowOf(result).clickMenuItem(R.id.action_settings);
        assertEquals(MainActivity.class, next().getClass());
    }

    @Test
    public void about() throws Exception {
        Activity about = go(home(), R.id.btnAcercade);
        assertEquals(Acercade.class, about.getClass());
        assertEquals("Acerca de", about.getTitle().toString());
    }

    /**
     * 456.789 shows as $456.79, rounded to cents.
     */
    @Test
    public void salaryForDeductions() throws Exception {
        Activity screen = open(CalculoDeducciones.class, new Intent().putExtra("salmin_key", 456.789f));
        assertEquals("$456.79", text(screen, R.id.tvResultadouno));
    }
}
