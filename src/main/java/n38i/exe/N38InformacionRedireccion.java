package n38i.exe;

import java.io.Serializable;

/**
 * One redirection of the single sign-on: where to go, through which dispatcher, for which cookie
 * domain and session.
 *
 * @see N38InformacionRedirecciones
 */
public class N38InformacionRedireccion implements Serializable {

	private String urlRedireccion;
	private String urlDispatcher;
	private String dominioDNS;
	private String uidDominio;
	private String uidSesion;
	private String valorHash;
	/**
	 * esUrlFinal stays false and urlRetorno null until their setters run; the constructor sets
	 * only the other six fields.
	 */
	private boolean esUrlFinal = false;
	private String urlRetorno;

	public N38InformacionRedireccion(String urlRedireccion, String urlDispatcher, String dominioDNS,
			String uidDominio, String uidSesion, String valorHash) {
		this.urlRedireccion = urlRedireccion;
		this.urlDispatcher = urlDispatcher;
		this.dominioDNS = dominioDNS;
		this.uidDominio = uidDominio;
		this.uidSesion = uidSesion;
		this.valorHash = valorHash;
	}

	public void setEsUrlFinal(boolean esUrlFinal) {
		this.esUrlFinal = esUrlFinal;
	}

	public void setUrlRetorno(String urlRetorno) {
		this.urlRetorno = urlRetorno;
	}
}
