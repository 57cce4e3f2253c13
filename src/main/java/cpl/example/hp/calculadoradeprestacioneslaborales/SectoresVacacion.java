/*
 * Sector choice for vacation that leads on to SalariosVacacion.
 */
package cpl.example.hp.calculadoradeprestacioneslaborales;

public class SectoresVacacion extends Sectores {

  @Override
  Class<?> salaryScreen() {
    return SalariosVacacion.class;
  }
}
