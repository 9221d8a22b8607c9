package n38i.exe;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Date;

/**
 * The log of one class: each getCat appends a line (date, level, class, text) to the log file.
 * Levels: 0 traza, 1 info, 2 aviso, 3 error.
 */
public class Log {

	private static final String[] NIVELES = {"TRAZA", "INFO", "AVISO", "ERROR"};

	private String nombreClase;
	private String ficheroLog;

	public Log(String nombreClase, String ficheroLog) {
		this.nombreClase = nombreClase;
		this.ficheroLog = ficheroLog;
	}

	public void getCat(int nivel, String mensaje) {
		// Levels out of range are clamped: -1 logs as TRAZA and 7 as ERROR.
		String linea = new Date() + " " + NIVELES[Math.max(0, Math.min(nivel, 3))] + " " + nombreClase + " - " + mensaje;
		// The class lock keeps lines from all instances in this class loader from interleaving in
		// the file.
		synchronized (Log.class) {
			try (PrintWriter salida = new PrintWriter(new FileWriter(ficheroLog, true))) {
				salida.println(linea);
			} catch (Exception e) {
				// If the file cannot be opened or written, the line goes to standard output.
				System.out.println(linea);
			}
		}
	}
}
