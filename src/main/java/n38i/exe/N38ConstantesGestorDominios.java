package n38i.exe;

/**
 * The configuration of N38GestorDominios: the statics of N38Constantes, loaded here if nobody has
 * yet, since N38GestorDominios reads n38tiempoRefrescoCacheDominios right after.
 */
public class N38ConstantesGestorDominios extends N38Constantes {

	public N38ConstantesGestorDominios() {
		super();
		try {
			// Any state other than "cargado", ignoring case, triggers a load. A failure is only
			// printed, and the statics stay as they were.
			if (n38Estado == null || !n38Estado.equalsIgnoreCase("cargado")) new N38Constantes("/config/n38a/n38a.properties");
		} catch (N38Excepcion e) {
			e.printStackTrace();
		}
	}
}
