package cpl.example.hp.calculadoradeprestacioneslaborales;

import android.widget.TextView;

// Revisa si un campo (salario o fecha) está vacío.
public class SalaryFieldChecker {

    /**
     * Only a length of zero counts as empty, so a field holding spaces is not empty.
     */
    public boolean isEmpty(TextView field) {
        return field.getText().length() == 0;
    }

    // Lee las horas de un campo; vacío cuenta como cero.
    public float readHours(TextView field) {
        // Non-numeric text such as "." or "1.2.3" throws NumberFormatException to the caller.
        return isEmpty(field) ? 0 : Float.parseFloat(field.getText().toString());
    }
}
