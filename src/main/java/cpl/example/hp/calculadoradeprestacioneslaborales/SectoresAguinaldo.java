/*
 * Sector choice for aguinaldo that leads on to SalariosAguinaldo.
 */
package cpl.example.hp.calculadoradeprestacioneslaborales;

public class SectoresAguinaldo extends Sectores {

  @Override
  Class<?> salaryScreen() {
    return SalariosAguinaldo.class;
  }
}
