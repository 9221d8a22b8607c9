/*
 * Loads an XML configuration file into a DOM document once at construction and looks up entries by
 * name through N38ManejadorDOM. The file stream stays open after parsing until cerrarFicheros
 * closes it and drops the document, after which lookups can no longer run.
 */
package n38i.exe;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class N38Propiedades{

	public N38Propiedades (String fileName){
		try {
			xmlFichero = new FileInputStream(fileName);
			// If opening or parsing fails the error is only printed and the document stays null.
			documentoConfiguracion = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xmlFichero);
		}
		catch (Exception e){ e.printStackTrace(); }
	}
	
	public N38Entrada n38GetRegistro(String name){
		N38Entrada entrada = null;
		// The entry list is rebuilt from the document on every lookup; the first entry whose name
		// matches is returned, or null when none does.
		Vector Entradas = manipuladorDocumento.n38getEntradas(documentoConfiguracion);
		for (int j=0; j<Entradas.size(); j++)
		{
			entrada = (N38Entrada)Entradas.elementAt(j);
			if (entrada.n38getName().equals(name)) {
				return entrada;
				}
		}
		return null;
	}
	
	public void printDocumentoConfig() {
		Node ele = documentoConfiguracion.getDocumentElement();
		String s= ele.toString();
		Vector Entradas = manipuladorDocumento.n38getEntradas(documentoConfiguracion);
		
		N38Entrada entrada = null;
			for (int j=0; j<Entradas.size(); j++)
			{
				entrada = (N38Entrada)Entradas.elementAt(j);
			}
	}
	
	public void cerrarFicheros() {
		try {
			System.out.println ("Cerrando ficheros de configuracionnnnnn1");
			System.out.println ("Cerrando ficheros de configuracionnnnnn2");
			System.out.println ("Cerrando ficheros de configuracionnnnnn3");
			xmlFichero.close();
			documentoConfiguracion = null;
			manipuladorDocumento = null;
			xmlFichero = null;			
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	private N38ManejadorDOM manipuladorDocumento = new N38ManejadorDOM();
	private Document documentoConfiguracion = null;
	private FileInputStream xmlFichero = null;
}
