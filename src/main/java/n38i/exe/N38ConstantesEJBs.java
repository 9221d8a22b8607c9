package n38i.exe;

/**
 * The configuration as the EJBs load it: the statics of N38Constantes, which it shares.
 */
public class N38ConstantesEJBs extends N38Constantes {

	/**
	 * Loading through this class fills the same statics every other constants class reads.
	 */
	public N38ConstantesEJBs(String fichero) throws N38Excepcion {
		super(fichero);
	}
}
