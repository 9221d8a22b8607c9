/*
 * Sends log messages to one Log per class name, kept in a static table that getCat fills on first
 * use; while n38Log is not "true" (in any case), no Log is created and nothing is written.
 */
package n38i.exe;

import java.util.Hashtable;

/**
 * One Log per class name, into n38FicheroLog, while N38Constantes.n38Log is "true".
 */
public class N38LogManager {

	private static final N38LogManager instancia = new N38LogManager();
	private static final Hashtable logs = new Hashtable();

	private N38LogManager() {
	}

	public static N38LogManager getInstancia() {
		return instancia;
	}

	public static void addLog(String nombreClase) {
		if ("true".equalsIgnoreCase(N38Constantes.n38Log) && !logs.containsKey(nombreClase)) {
			logs.put(nombreClase, new Log(nombreClase, N38Constantes.n38FicheroLog));
		}
	}

	public static void getCat(String nombreClase, int nivel, String mensaje) {
		if ("true".equalsIgnoreCase(N38Constantes.n38Log)) {
			// This creates the entry first, so the lookup below also finds a Log for a class that
			// never went through addLog.
			addLog(nombreClase);
			((Log) logs.get(nombreClase)).getCat(nivel, mensaje);
		}
	}
}
