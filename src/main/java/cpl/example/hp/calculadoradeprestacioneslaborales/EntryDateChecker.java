package cpl.example.hp.calculadoradeprestacioneslaborales;

// Revisa si la fecha de ingreso está vacía.
public class EntryDateChecker extends SalaryFieldChecker {
}
