/*
 * Sector choice for ISSS, AFP and renta that starts SalariosPlusiar with the sector number under
 * both the sector_iar and iar_key extras.
 */
package cpl.example.hp.calculadoradeprestacioneslaborales;

import android.content.Intent;

public class SectoresPlusiar extends Sectores {

  @Override
  Class<?> salaryScreen() {
    return SalariosPlusiar.class;
  }

  @Override
  void openSalaryScreen(int sector) {
    startActivity(new Intent(this, salaryScreen()).putExtra("sector_iar", sector).putExtra("iar_key", sector));
  }
}
