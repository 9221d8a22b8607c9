package n38i.exe;

import java.util.TimerTask;

/**
 * Empties the domain cache of N38GestorDominios when its timer fires, and sets the next refresh.
 */
public class N38GestorDominiosTimerTask extends TimerTask {

	private N38GestorDominios gestor;

	public N38GestorDominiosTimerTask(N38GestorDominios gestor) {
		this.gestor = gestor;
	}

	public void run() {
		gestor.refrescaCache();
		// Each run asks for the next one, using the configured refresh time in ms.
		gestor.iniciarTimeOut(Long.parseLong(N38Constantes.n38tiempoRefrescoCacheDominios));
	}
}
