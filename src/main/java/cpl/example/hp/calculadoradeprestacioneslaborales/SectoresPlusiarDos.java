/*
 * Keeps its parent's two-extra launch but opens SalariosPlusiarDos instead.
 */
package cpl.example.hp.calculadoradeprestacioneslaborales;

public class SectoresPlusiarDos extends SectoresPlusiar {

  @Override
  Class<?> salaryScreen() {
    return SalariosPlusiarDos.class;
  }
}
