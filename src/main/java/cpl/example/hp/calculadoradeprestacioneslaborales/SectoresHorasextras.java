/*
 * Sector choice for overtime that leads on to SalariosHorasextras.
 */
package cpl.example.hp.calculadoradeprestacioneslaborales;

public class SectoresHorasextras extends Sectores {

  @Override
  Class<?> salaryScreen() {
    return SalariosHorasextras.class;
  }
}
