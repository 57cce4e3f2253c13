/*
 * Sector choice for holiday work that leads on to SalariosAsueto.
 */
package cpl.example.hp.calculadoradeprestacioneslaborales;

public class SectoresAsueto extends Sectores {

  @Override
  Class<?> salaryScreen() {
    return SalariosAsueto.class;
  }
}
