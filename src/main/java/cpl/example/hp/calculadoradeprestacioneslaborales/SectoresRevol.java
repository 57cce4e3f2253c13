/*
 * Sector choice in the resignation flow that leads on to SalariosRevol.
 */
package cpl.example.hp.calculadoradeprestacioneslaborales;

public class SectoresRevol extends Sectores {

  @Override
  Class<?> salaryScreen() {
    return SalariosRevol.class;
  }
}
