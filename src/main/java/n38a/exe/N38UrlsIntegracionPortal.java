/*
 * Holds the five page addresses of one portal access point, set once by the constructor and read
 * only through getters, with no setters.
 */
package n38a.exe;

/**
 * The pages of one access point of an integrated portal.
 *
 * @see N38UrlsIntegracionPortales
 */
public class N38UrlsIntegracionPortal {

	private String puntoAcceso;
	private String login;
	private String rechazo;
	private String cambioPassw;
	private String avisoLoginPortal;

	/**
	 * Package-private, so only classes in n38a.exe can create instances; each argument, null
	 * included, is stored as given.
	 */
	N38UrlsIntegracionPortal(String puntoAcceso, String login, String rechazo, String cambioPassw, String avisoLoginPortal) {
		this.puntoAcceso = puntoAcceso;
		this.login = login;
		this.rechazo = rechazo;
		this.cambioPassw = cambioPassw;
		this.avisoLoginPortal = avisoLoginPortal;
	}

	public String getPuntoAcceso() {
		return puntoAcceso;
	}

	public String getLogin() {
		return login;
	}

	public String getRechazo() {
		return rechazo;
	}

	public String getCambioPassw() {
		return cambioPassw;
	}

	public String getAvisoLoginPortal() {
		return avisoLoginPortal;
	}
}
