package n38a.exe;

import n38i.exe.N38Constantes;
import n38i.exe.N38Excepcion;

/**
 * The configuration of the toolkit (N38APISesion): the statics of N38Constantes, which it
 * shares, and the kind of service and of session.
 */
public class N38ConstantesALToolkit extends N38Constantes {

	/** Prefix of the key that chooses the server list (GS + uid of the domain). */
	public static String n38TipoServicio;
	/**
	 * Defaults to "" when the file lacks the key.
	 */
	public static String n38TipoSesion;

	public N38ConstantesALToolkit(String fichero) throws N38Excepcion {
		super(fichero);
		// The defaults are registered before reading, so a key missing from the file still yields
		// a value. Only element 0 is kept.
		addConstantePorDefecto("n38TipoServicio", new String[] {n38TipoServicioGS, ""});
		addConstantePorDefecto("n38TipoSesion", new String[] {"", ""});
		// These are statics, so each new instance overwrites them for every reader.
		n38TipoServicio = ((String[]) n38GetConstante("n38TipoServicio"))[0];
		n38TipoSesion = ((String[]) n38GetConstante("n38TipoSesion"))[0];
	}
}
