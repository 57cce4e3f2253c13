/*
 * Sector choice for severance that leads on to SalariosIndemn.
 */
package cpl.example.hp.calculadoradeprestacioneslaborales;

public class SectoresIndemn extends Sectores {

  @Override
  Class<?> salaryScreen() {
    return SalariosIndemn.class;
  }
}
