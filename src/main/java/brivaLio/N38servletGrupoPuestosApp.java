/*
 * Serves XML for the GRUPOPUESTOS request parameter through an N38API built over an "N38"
 * application session document. init creates a fresh session and API each time it runs. service
 * calls init again to renew them when the session document or a reply has a first "warning"
 * element whose first attribute is W000, ignoring case, and then repeats the query once. When the
 * session document has no "elementos" and no such warning, that session document is returned in
 * place of data. Any exception produces an E115 error document.
 */
package brivaLio;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import n38a.exe.N38APISesion;
import n38a.exe.N38ConstantesALToolkit;

import n38c.exe.N38API;

import n38i.exe.N38DocumentPrinter;
import n38i.exe.N38GeneradorXMLError;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

//Servlet para obtener datos de grupos de puestos.

public class N38servletGrupoPuestosApp extends HttpServlet {

  /**
   * Shared by all requests; init replaces it together with the session document.
   */
  N38API n38API = null;
  N38APISesion n38APISesion = null;
  Document documentillo = null;

  /**
   * Locks the instance, so renewals triggered by concurrent requests run one after another; each
   * run discards the previous session and API.
   */
  public synchronized void init(ServletConfig config) throws ServletException {
    super.init(config);
    System.out.println ("Entra en INIT");
    n38APISesion = new N38APISesion ();
    documentillo = n38APISesion.n38APISesionCrearApp ("N38");  
    n38API = new N38API (documentillo);
  } // Fin de public void init(ServletConfig config) throws ServletException {

  public void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
    PrintWriter printWriter = null;
    try {
      String codigoError = new String ();
      String warning = new String ();
      Document documentoError = null;
      String servletLoga = "N38";
      String grupoPuestos = "";
      Document grupoPuestosDocument = null;

      // Null when the parameter is absent; it is passed to n38ItemGrupoPuestos unchanged.
      grupoPuestos = request.getParameter ("GRUPOPUESTOS");
      

      // A session document containing "elementos" counts as usable; otherwise the else branch
      // checks it for a renewal warning.
      if (documentillo.getElementsByTagName ("elementos").getLength() != 0) {
        grupoPuestosDocument = n38API.n38ItemGrupoPuestos (grupoPuestos);
        // Only the first "warning" element is read, and its first attribute holds the code
        // compared below.
        Node node = grupoPuestosDocument.getElementsByTagName ("warning").item(0);
        warning = "";
        if (grupoPuestosDocument.getElementsByTagName ("warning").getLength() > 0) {
          warning = node.getAttributes().item(0).getNodeValue();
        }
        // The single & evaluates both sides, but warning is "" when there is no element, so the
        // test is then false. Example: a reply with code "w000" matches because case is ignored,
        // so the session is renewed and the query is repeated once; the second reply is printed
        // without being checked.
        if (grupoPuestosDocument.getElementsByTagName ("warning").getLength() != 0 & warning.equalsIgnoreCase ("W000")) {
          init (getServletConfig ());
          grupoPuestosDocument = n38API.n38ItemGrupoPuestos (grupoPuestos);
        }
        response.setContentType ("text/xml");
        printWriter = response.getWriter ();
        N38DocumentPrinter.print (grupoPuestosDocument, printWriter);
        printWriter.close ();
      } else {
        // The node is null when the session document has no "warning" element, which leaves
        // warning empty.
        Node node = documentillo.getElementsByTagName("warning").item(0);
        warning = "";
        if (node != null) {
          warning = node.getAttributes().item(0).getNodeValue();
        }
        // Only W000 renews here. Any other failed session document is printed as is, and it stays
        // in place for later requests because only init replaces it.
        if (documentillo.getElementsByTagName ("warning").getLength() != 0 & warning.equalsIgnoreCase ("W000")) {
          init (getServletConfig ());
          // The renewed session document is checked again; if it is still unusable, it is printed
          // instead of a query result.
          if (documentillo.getElementsByTagName ("elementos").getLength() != 0) {
            grupoPuestosDocument = n38API.n38ItemGrupoPuestos (grupoPuestos);
            response.setContentType ("text/xml");
            printWriter = response.getWriter ();
            N38DocumentPrinter.print (grupoPuestosDocument, printWriter);
            printWriter.close ();
          } else {
            response.setContentType ("text/xml");
            printWriter = response.getWriter ();
            N38DocumentPrinter.print (documentillo, printWriter);
            printWriter.close ();
          }
        } else {
          response.setContentType ("text/xml");
          printWriter = response.getWriter ();
          N38DocumentPrinter.print (documentillo, printWriter);
          printWriter.close ();
        }
      }

    } catch (Exception e) {
      e.printStackTrace ();
      // Converts the exception into an XML error document with code E115.
      Document documentoErrorApp = new N38GeneradorXMLError ("n38a.exe.N38ConstantesALToolkit", N38ConstantesALToolkit.n38NombreFicheroPropiedades, 0).n38getXMLError ("E115", e);
      response.setContentType ("text/xml");
      printWriter = response.getWriter ();
      N38DocumentPrinter.print (documentoErrorApp, printWriter);
      printWriter.close ();
    }

  } // Fin de public void service(HttpServletRequest request, HttpServletResponse response) throws IOException {  
} // Fin de public class N38servletGrupoPuestosApp extends HttpServlet {
