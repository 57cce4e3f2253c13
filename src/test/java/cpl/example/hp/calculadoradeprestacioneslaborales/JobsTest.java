package cpl.example.hp.calculadoradeprestacioneslaborales;

import static cpl.example.hp.calculadoradeprestacioneslaborales.Screens.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import cpl.calculadora.hp.calculadoradeprestacioneslaborales.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// One test a job, each starting where a user starts: the launcher.
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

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
}
