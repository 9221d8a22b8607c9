package n38i.exe;

/**
 * The configuration of N38GestorDominios: the statics of N38Constantes, loaded before it.
 */
public class N38ConstantesGestorDominios extends N38Constantes {

	public N38ConstantesGestorDominios() {
		super();
	}
}
