package n38i.exe;

import java.lang.ref.WeakReference;

/**
 * Hands out weak references to large objects and clears them once used.
 */
public class N38GestorReferenciasDebiles {

	private static final N38GestorReferenciasDebiles instancia = new N38GestorReferenciasDebiles();

	private N38GestorReferenciasDebiles() {
	}

	public static N38GestorReferenciasDebiles getInstancia() {
		return instancia;
	}

	public WeakReference creaReferencia(Object objeto) {
		return new WeakReference(objeto);
	}

	public void limpiarReferencia(WeakReference referencia, String etiqueta) {
		if (referencia != null) {
			// A null reference is ignored. Clearing empties only this WeakReference; other
			// references to the object stay valid.
			referencia.clear();
		}
	}
}
