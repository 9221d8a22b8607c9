package brivaLio;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import n38a.exe.N38APISesion;

import n38i.exe.N38Constantes;
import n38i.exe.N38DocumentPrinter;
import n38i.exe.N38Entrada;
import n38i.exe.N38InformacionRedirecciones;
import n38i.exe.N38ManejadorDOM;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/*******************************************************************************
 * Servlet de inicio de sesión: muestra el formulario de login, inicia la sesión
 * con usuario y contraseña, cambia la contraseña y cierra la sesión (LogOff=AGUR). <br>
 * Las páginas de rechazo, de cambio de contraseña y de aviso le envían sus peticiones;
 * él les pasa los datos en la sesión http.
******************************************************************************/

public class N38LoginInicioServlet extends HttpServlet {

	/***************************************************************************************************************************
	 * service. <br>
	***************************************************************************************************************************/

	public void service(HttpServletRequest request, HttpServletResponse response)
							throws ServletException, IOException {

		// Created if absent, since every branch below stores attributes in the http session.
		HttpSession sesionHttp = request.getSession(true);

		// Las páginas de login y de cambio de contraseña solo se muestran a este llamador
		sesionHttp.setAttribute("Llamador", "N38LoginInicioServlet");
		// Set only when absent, so a colour already in the session is kept.
		if (sesionHttp.getAttribute("color") == null)
			sesionHttp.setAttribute("color", "005D9C");
		// A portal may put its own rejection page in the session. The same page also shows the
		// empty login form.
		String rechazo = (String) sesionHttp.getAttribute("urlLoginRechazoJsp");
		if (rechazo == null)
			rechazo = "N38LoginRechazoO53.jsp";
		// El formulario de login no reenvía el destino: se guarda en la sesión
		if (request.getParameter("N38API") != null)
			sesionHttp.setAttribute("direccionDestino", request.getParameter("N38API"));

		// One apiSesion serves the whole request: n38APIResolverDominio leaves in it the servers
		// that the later calls use.
		N38APISesion apiSesion = new N38APISesion();
		sesionHttp.setAttribute("LongitudPassword", N38Constantes.n38LongitudPassword);

		// Cierre de sesión: la página de rechazo invalida la sesión http y cierra la ventana
		if ("AGUR".equals(request.getParameter("LogOff"))) {
			// The domain is resolved first, so the destroy call below goes to the servers of the
			// client's domain.
			apiSesion.n38APIResolverDominio(request.getRemoteAddr());
			Cookie[] cookies = request.getCookies();
			// getCookies returns null when the request carries none, hence the check in the loop
			// condition.
			for (int i = 0; cookies != null && i < cookies.length; i++)
				if (cookies[i].getName().equals("n38UidSesion"))
					apiSesion.n38APISesionDestruir(cookies[i].getValue());
			// A max age of 0 deletes the cookie in the browser. The path "/" matches the one used
			// when it was set.
			ponerCookie(response, "n38UidSesion", "", 0);
			ponerCookie(response, "n38DominioUid", "", 0);
			ponerCookie(response, "n38Firma", "", 0);
			sesionHttp.setAttribute("codError", "sesionDestruida");
			request.getRequestDispatcher(rechazo).forward(request, response);
			return;
		}

		// The login form sends idPassword and the change-password form sends newPassword. A
		// request with neither only gets the form.
		String usuario = request.getParameter("idUsuario");
		String password = request.getParameter("idPassword");
		String passwordNueva = request.getParameter("newPassword");

		// Sin datos de login se muestra el formulario
		if (password == null && passwordNueva == null) {
			// The code, component and reason of an earlier failure are cleared, so the form shows
			// no stale error.
			sesionHttp.setAttribute("codError", "");
			sesionHttp.removeAttribute("componente");
			sesionHttp.removeAttribute("motivo");
			request.getRequestDispatcher(rechazo).forward(request, response);
			return;
		}

		// El dominio de la dirección del cliente; deja en apiSesion sus servidores
		Document dominio = apiSesion.n38APIResolverDominio(request.getRemoteAddr());
		// A response without "elementos" is an error document, and its code goes to the rejection
		// page.
		if (dominio.getElementsByTagName("elementos").getLength() == 0) {
			mostrarRechazo(request, response, rechazo, dominio);
			return;
		}
		// Only the first entry of the domain document is used.
		N38Entrada entradaDominio = (N38Entrada) new N38ManejadorDOM().n38getEntradas(dominio).get(0);
		String uidDominio = (String) entradaDominio.getParametro("n38uiddominio").n38getValores().get(0);

		// Cambio de contraseña: con la nueva se inicia la sesión
		if (passwordNueva != null) {
			// If the change fails, no session is created. If it succeeds, login goes on with the
			// new password.
			Document cambio = apiSesion.n38APISesionCambioPassword(usuario, request.getParameter("oldPassword"),
																	passwordNueva, request.getParameter("confPassword"));
			if (cambio.getElementsByTagName("elementos").getLength() == 0) {
				mostrarRechazo(request, response, rechazo, cambio);
				return;
			}
			password = passwordNueva;
		}

		Document sesion = apiSesion.n38APISesionCrearUP(usuario, password, uidDominio);
		// An error document here sends the user back with its code, and no cookie has been set
		// yet.
		if (sesion.getElementsByTagName("elementos").getLength() == 0) {
			mostrarRechazo(request, response, rechazo, sesion);
			return;
		}

		// Destino: el recibido en N38API, la presentación del portal o la presentación por defecto
		String destino = (String) sesionHttp.getAttribute("direccionDestino");
		// Priority: the N38API destination, then the portal's presentation page, then the default
		// next to this servlet.
		if (destino == null)
			destino = (String) sesionHttp.getAttribute("urlPresentacionJsp");
		if (destino == null) {
			String url = request.getRequestURL().toString();
			destino = url.substring(0, url.lastIndexOf("/") + 1) + "N38PresentacionO53.jsp";
		}
		N38InformacionRedirecciones informacion = new N38InformacionRedirecciones(sesion, destino);
		informacion.setUrlDominioWeb(destino);
		String redireccionInicial = informacion.getUrlNucleoEstrella();
		if (redireccionInicial == null)
			redireccionInicial = destino;

		// A max age of -1 keeps the cookies only until the browser closes.
		ponerCookie(response, "n38UidSesion", informacion.getN38UidSesion(), -1);
		ponerCookie(response, "n38DominioUid", informacion.getN38DominioUid(), -1);
		// El hash de la sesión solo está si el dominio firma
		String firma = (String) informacion.obtenerHashMap2Redirect().get("n38valorhash");
		if (firma != null)
			ponerCookie(response, "n38Firma", firma, -1);

		// Datos que lee N38LoginInf.jsp
		String copiaSesion = N38DocumentPrinter.print(sesion);
		// Any value other than "true", in any case, gives "FALSE".
		String clienteServidor = "true".equalsIgnoreCase((String) entradaDominio.getParametro("n38oleserver").n38getValores().get(0)) ? "TRUE" : "FALSE";
		sesionHttp.setAttribute("copiaSesion", copiaSesion);
		sesionHttp.setAttribute("clienteServidor", clienteServidor);
		sesionHttp.setAttribute("redireccionInicial", redireccionInicial);
		sesionHttp.setAttribute("N38InformacionRedirecciones", informacion);
		sesionHttp.setAttribute("comienzoRedireccion", "TRUE");
		request.getRequestDispatcher("N38LoginInf.jsp").forward(request, response);

		// N38LoginInf.jsp vacía la sesión; N38LoginInf_Bucle.jsp, N38LoginInf_Funcion.jsp
		// y N38Lanzadera.jsp leen después estos datos
		sesionHttp.setAttribute("Info", new String[] {"Usuario: " + usuario, "Sesion: " + informacion.getN38UidSesion(),
													   "Dominio: " + uidDominio});
		sesionHttp.setAttribute("Sesion", copiaSesion);
		sesionHttp.setAttribute("Idioma", sesionHttp.getAttribute("n38Idioma"));
		sesionHttp.setAttribute("clienteServidor", clienteServidor);
		sesionHttp.setAttribute("direccionDestino", destino);
		sesionHttp.setAttribute("redireccionInicial", redireccionInicial);
	}

	/**
	 * Muestra la página de rechazo con el código, el componente y el motivo del error.
	 * El error es el primer hijo de <n38> y su único atributo es el código.
	 */
	private void mostrarRechazo(HttpServletRequest request, HttpServletResponse response, String rechazo,
								Document error) throws ServletException, IOException {
		HttpSession sesionHttp = request.getSession(true);
		String codigo = new N38ManejadorDOM().n38getError(error).n38getCodigo();
		// E115 is shown as the generic error; every other code passes through as it is.
		sesionHttp.setAttribute("codError", "E115".equals(codigo) ? "errorGenerico" : codigo);
		// texto gives null for a missing tag, and setAttribute with null removes the attribute.
		sesionHttp.setAttribute("componente", texto(error, "componente"));
		sesionHttp.setAttribute("motivo", texto(error, "motivo"));
		sesionHttp.setAttribute("descErrorCast", texto(error, "descripcionCA"));
		sesionHttp.setAttribute("descErrorEusk", texto(error, "descripcionEU"));
		sesionHttp.setAttribute("descCortaErrorCast", texto(error, "descripcionCortaCA"));
		request.getRequestDispatcher(rechazo).forward(request, response);
	}

	/** Texto del primer elemento de la etiqueta dada, o null. */
	private String texto(Document documento, String etiqueta) {
		NodeList nodos = documento.getElementsByTagName(etiqueta);
		// Null when the tag is absent or its first element is empty, as in <motivo/>.
		return nodos.getLength() > 0 && nodos.item(0).getFirstChild() != null ? nodos.item(0).getFirstChild().getNodeValue() : null;
	}

	private void ponerCookie(HttpServletResponse response, String nombre, String valor, int duracion) {
		Cookie cookie = new Cookie(nombre, valor);
		// The path "/" sends the cookie to every path of the host, and a deletion must use the
		// same path.
		cookie.setPath("/");
		// duracion: -1 lasts until the browser closes, and 0 deletes the cookie.
		cookie.setMaxAge(duracion);
		response.addCookie(cookie);
	}

	public String getServletInfo() {
		return "brivaLio.N38LoginInicioServlet Information";
	}
}
