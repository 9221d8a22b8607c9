/*
 * Builds a printable HTML page of one person's data from request parameters named 0 to 8, and has
 * the browser print it as soon as it loads. The static campos table drives the loop: each entry
 * pairs a parameter name with its label, so the entry order, not the parameter number, sets the
 * row order.
 */
package brivaLio;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// Version para imprimir de la ficha de N38ServletDatosPersona: los campos ocultos 0 a 8 que envia su enlace Imprimir
public class N38ServletImprimirAyuda extends HttpServlet {

	// Nombre del campo y etiqueta con que lo muestra la ficha, en el orden de la ficha
	private static final String[][] campos = {{"0", "Dni"}, {"1", "Persona"}, {"2", "Estado"}, {"8", "Email"},
		{"4", "Puesto-Dotación"}, {"5", "Descripción del puesto"}, {"6", "Centro Orgánico"}, {"7", "Departamento"},
		{"3", "Identificación"}};

	public void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		response.setContentType("text/html");
		PrintWriter out = response.getWriter();
		out.println("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">");
		out.println("<HTML>");
		out.println("<head>");
		out.println("<title>Datos de la persona</title>");
		out.println("</head>");
		// The onload handler calls window.print(), so the print dialog opens once the page has
		// loaded.
		out.println("<BODY bgColor=#ffffff onload=\"window.print()\">");
		out.println("<b><font size=\"3\" face=\"Arial, Helvetica, sans-serif\">Información personal</font></b>");
		out.println("<br/>");
		out.println("<TABLE width=\"90%\" border=\"0\" align=\"center\">");
		// One table row per campos entry; for example, entry {"8", "Email"} is the fourth row and
		// is filled from parameter 8.
		for (int i = 0; i < campos.length; i++) {
			String valor = request.getParameter(campos[i][0]);
			// A missing parameter prints an empty cell instead of the text null.
			if (valor == null) {
				valor = "";
			}
			out.println("<TR>");
			out.println("<TD width=\"30%\" align=\"left\"><b><font size=\"2\" face=\"Arial, Helvetica, sans-serif\">" + campos[i][1] + "</font></b></TD>");
			out.println("<TD width=\"70%\" align=\"left\"><font size=\"2\" face=\"Arial, Helvetica, sans-serif\">" + valor + "</font></TD>");
			out.println("</TR>");
		}
		out.println("</TABLE>");
		out.println("</BODY>");
		out.println("</HTML>");
		out.close();
	}
}
