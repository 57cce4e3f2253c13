package cpl.example.hp.calculadoradeprestacioneslaborales;

// Revisa si la fecha de salida está vacía.
public class ExitDateChecker extends SalaryFieldChecker {
}
