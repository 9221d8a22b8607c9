package n38a.exe;

import n38i.exe.N38Constantes;
import n38i.exe.N38Excepcion;

/**
 * The configuration of the login and portal pages: the statics of N38Constantes, which it
 * shares, and those of the pages. The String keys default to "", so that the callers' own
 * defaults apply; hrefPortales has none ({"1"}).
 */
public class N38ConstantesLogin extends N38Constantes {

	/**
	 * The file N38API.n38LogonAnonimo loads when the anonymous user is unset.
	 */
	public static final String n38PathN38a = "config/n38a/n38a.properties";

	public static String n38UsuarioAnonimo;
	/** Web path of the browser-side XSL, without leading and with trailing slash. */
	public static String n38PathWeb;
	/** Directory or http URL of the server-side XSL, with trailing slash. */
	public static String urlXslPortal;
	public static String n38DirectorioAyuda;
	public static String n38EscudoGobierno;
	/** "url#label" entries. */
	public static String[] hrefPortales;

	/**
	 * These are statics, so every construction overwrites them and the last file loaded wins.
	 */
	public N38ConstantesLogin(String fichero) throws N38Excepcion {
		super(fichero);
		String[] claves = {"n38UsuarioAnonimo", "n38PathWeb", "urlXslPortal", "n38DirectorioAyuda", "n38EscudoGobierno"};
		for (int i = 0; i < claves.length; i++) {
			addConstantePorDefecto(claves[i], new String[] {"", ""});
		}
		// Only the first element of each entry is kept.
		n38UsuarioAnonimo = ((String[]) n38GetConstante("n38UsuarioAnonimo"))[0];
		n38PathWeb = ((String[]) n38GetConstante("n38PathWeb"))[0];
		urlXslPortal = ((String[]) n38GetConstante("urlXslPortal"))[0];
		n38DirectorioAyuda = ((String[]) n38GetConstante("n38DirectorioAyuda"))[0];
		n38EscudoGobierno = ((String[]) n38GetConstante("n38EscudoGobierno"))[0];
		// The whole array is kept, one element per portal.
		hrefPortales = (String[]) n38GetConstante("hrefPortales");
	}
}
