/*
 * Serializes DOM trees to text through JAXP transformers, either as a plain identity copy or
 * through an XSL stylesheet given as precompiled Templates or as a path or URL. Each print
 * overload builds a DOMSource, wraps the destination in a BufferedWriter or a StringWriter, sets
 * the transformer's output properties and runs a single transform. A cabecera flag chooses between
 * an XML declaration with ISO-8859-1 encoding and version 1.0 and no declaration at all, while
 * print(Node, boolean) instead prepends N38Constantes.n38Cabecera. XSL parameters come from a
 * HashMap of String names to String values. Every overload prints a failure's stack trace and
 * rethrows it.
 */
package n38i.exe;

import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class N38Printer
{
 N38GestorReferenciasDebiles gestorReferenciasDebiles = N38GestorReferenciasDebiles.getInstancia();
 /**
  * Holds the last exception thrown by the path-or-URL stylesheet overload with parameters; no
  * other method assigns it.
  */
 Exception excepcion = null;
	
 /**
  * M&eacute;todo public String print(Node, boolean).
  * 
  * 
  * @param arbolXml Node.
  * @param incluirCabecera boolean.
  * @return ret  String.
  * @exception   Exception.
  */
 public String print(Node arbolXml,boolean incluirCabecera)throws Exception
 {
  String xml = null;
  String ret = null;
  DOMSource                   fuenteXmlDom = null;
  StringWriter                buffer = null;
	javax.xml.transform.stream.StreamResult salida = null;
  Transformer                 transformador = null;
  TransformerFactory          fabricaTransformadores = null;
  try
  { 
   // Starts from the header constant, which is kept as a prefix only when incluirCabecera is true.
   ret = N38Constantes.n38Cabecera;
   fuenteXmlDom=new DOMSource(arbolXml);
   buffer =  new StringWriter();
   salida=new javax.xml.transform.stream.StreamResult(buffer);
   fabricaTransformadores = TransformerFactory.newInstance();
   // A factory transformer with no stylesheet copies the tree unchanged.
   transformador = fabricaTransformadores.newTransformer();
   // The declaration is always omitted here because the header, when wanted, comes from the
   // constant.
   transformador.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION,"yes"); 
   transformador.transform(fuenteXmlDom, salida);
   xml = buffer.toString();
  }
  catch( Exception exception )
  { 
   exception.printStackTrace();
   throw exception;
  }
  finally
  {
   fuenteXmlDom = null;
   salida = null;
   transformador = null;
   fabricaTransformadores = null;
  }
  // For a tree <a/>, false returns <a/> and true returns the constant followed by <a/>.
  if(incluirCabecera) {
			ret+=xml;
		} else {
			ret = xml;
		}
  return ret;
 }
	
	
	/**
 * M&eacute;todo public void print(Document, Object, boolean).
 * 
 * 
 * @param arbolXml Document.
 * @param streamSalida Object.
 * @param cabecera boolean.
 * @exception   Exception.
 */
public void print( Document arbolXml , Object streamSalida , boolean cabecera )throws Exception
 {
  DOMSource                   fuenteXmlDom = null;
  PrintWriter                 flujoSalida = null;
  BufferedWriter                 flujoSalidaBuffer = null;
  javax.xml.transform.stream.StreamResult salida = null;
  Transformer                 transformador = null;
  TransformerFactory          fabricaTransformadores = null;
  try
  { 
   fuenteXmlDom = new DOMSource(arbolXml);
   flujoSalida = null;
   // A PrintStream is adapted through a PrintWriter and a Writer is buffered directly; no writer
   // is built for any other type.
   if(streamSalida instanceof java.io.PrintStream) {
   	// With the header, the bytes are written in the encoding it declares
   	flujoSalida = cabecera ? new PrintWriter(new java.io.OutputStreamWriter((java.io.PrintStream)streamSalida,"ISO-8859-1"))
   	                       : new PrintWriter((java.io.PrintStream)streamSalida);
   	flujoSalidaBuffer = new BufferedWriter(flujoSalida);
   }
   else if(streamSalida instanceof java.io.Writer) {
   	flujoSalidaBuffer = new BufferedWriter((java.io.Writer)streamSalida);
   }
   salida=new javax.xml.transform.stream.StreamResult(flujoSalidaBuffer);
   fabricaTransformadores = TransformerFactory.newInstance();
   transformador = fabricaTransformadores.newTransformer();
   // With cabecera the output starts with a declaration naming version 1.0 and ISO-8859-1; without
   // it no declaration is written and a PrintStream receives characters in the platform default
   // charset.
   if( cabecera )
   {
    transformador.setOutputProperty(OutputKeys.METHOD,"xml");
    transformador.setOutputProperty(OutputKeys.ENCODING,"ISO-8859-1");
    transformador.setOutputProperty(OutputKeys.VERSION,"1.0");
   }
   else
   {
    transformador.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION,"yes");
   }
   transformador.transform(fuenteXmlDom, salida);
  }
  catch( Exception exception )
  { 
   exception.printStackTrace();
   throw exception;
  }
  finally
  {
   fuenteXmlDom = null;
   flujoSalida = null;
   flujoSalidaBuffer = null;
   salida = null;
   transformador = null;
   fabricaTransformadores = null;
  }
 }
	
	/**
 * M&eacute;todo public void print(Document, Object, Templates).
 * 
 * 
 * @param arbolXml Document.
 * @param streamSalida Object.
 * @param xsl Templates.
 * @exception   Exception.
 */
public void print( Document arbolXml , Object streamSalida , Templates xsl )throws Exception
 {
  DOMSource                   fuenteXmlDom = null;
  Transformer                 transformador = null;
  PrintWriter                 flujoSalida = null;
  BufferedWriter                 flujoSalidaBuffer = null;
  javax.xml.transform.stream.StreamResult salida = null;
  try
  { 
   fuenteXmlDom = new DOMSource(arbolXml);
   flujoSalida = null;
   if(streamSalida instanceof java.io.PrintStream) {
   	// No charset is forced here, so a PrintStream receives the platform default encoding.
   	flujoSalida = new PrintWriter((java.io.PrintStream)streamSalida);
   	flujoSalidaBuffer = new BufferedWriter(flujoSalida);
   }
   else if(streamSalida instanceof java.io.Writer) {
   	flujoSalidaBuffer = new BufferedWriter((java.io.Writer)streamSalida);
   }
   salida=new javax.xml.transform.stream.StreamResult(flujoSalidaBuffer);
   // A new Transformer is taken from the Templates on every call, since a Templates object may be
   // shared across threads while a Transformer may not.
   transformador = xsl.newTransformer();
   // Set after the stylesheet is compiled, this overrides any xsl:output declaration setting, so
   // no declaration is ever written.
   transformador.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION,"yes");
   transformador.transform(fuenteXmlDom, salida);
  }
  catch( Exception exception )
  { 
   exception.printStackTrace();
   throw exception;
  }
  finally
  {
   fuenteXmlDom = null;
   transformador=null;
   flujoSalida = null;
   flujoSalidaBuffer = null;
   salida = null;
  }
 }
	
 /**
 * M&eacute;todo public void print(Document, Object, Templates, HashMap, boolean).
 * 
 * 
 * @param arbolXml Document.
 * @param streamSalida Object.
 * @param xsl Templates.
 * @param parametrosXsl HashMap.
 * @param cabecera boolean.
 * @exception   Exception.
 */
public void print( Document arbolXml , Object streamSalida ,Templates xsl, HashMap parametrosXsl, boolean cabecera )throws Exception
 {
 DOMSource fuenteXmlDom = null;
 Transformer transformador = null;
 PrintWriter flujoSalida = null;
 BufferedWriter flujoSalidaBuffer = null;
 javax.xml.transform.stream.StreamResult salida = null;
 String nombreXslParam;
 String valorParam;
 try
 { 
  fuenteXmlDom = new DOMSource(arbolXml);
  flujoSalida = null;
  if(streamSalida instanceof java.io.PrintStream) {
   // With the header, the bytes are written in the encoding it declares
   flujoSalida = cabecera ? new PrintWriter(new java.io.OutputStreamWriter((java.io.PrintStream)streamSalida,"ISO-8859-1"))
                          : new PrintWriter((java.io.PrintStream)streamSalida);
   flujoSalidaBuffer = new BufferedWriter(flujoSalida);
  }
  else if(streamSalida instanceof java.io.Writer) {
   flujoSalidaBuffer = new BufferedWriter((java.io.Writer)streamSalida);
  }
  salida=new javax.xml.transform.stream.StreamResult(flujoSalidaBuffer);
  transformador = xsl.newTransformer();
  // An empty map only logs a notice to standard output and the transform still runs; a null map
  // throws NullPointerException here.
  if( parametrosXsl.isEmpty() )
          System.out.println("PARAMETROS XSL VACIOS en N38Printer.print (Document documento, PrintWriter streamSalida, String xsl, HashMap parametrosXSL, boolean cabecera)");
  for(Iterator iterator = parametrosXsl.keySet().iterator();iterator.hasNext();)
  {
   // Names and values must all be Strings; any other type throws ClassCastException before the
   // transform starts.
   nombreXslParam=(String)iterator.next();
   valorParam=(String)parametrosXsl.get(nombreXslParam);
   transformador.setParameter(nombreXslParam,valorParam);
   nombreXslParam=null;
   valorParam=null;
  }
  parametrosXsl=null;
  // Output properties set here override the stylesheet's own xsl:output settings.
  if( cabecera )
  {
   transformador.setOutputProperty(OutputKeys.METHOD,"xml");
   transformador.setOutputProperty(OutputKeys.ENCODING,"ISO-8859-1");
   transformador.setOutputProperty(OutputKeys.VERSION,"1.0");
  }
  else
  {
   transformador.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION,"yes");
  }
  transformador.transform(fuenteXmlDom, salida);
 }
 catch( Exception exception )
 { 
  exception.printStackTrace();
  throw exception;
 }
 finally
 {
  fuenteXmlDom = null;
  flujoSalida = null;
  flujoSalidaBuffer = null;
  salida = null;
  transformador = null;
 }
}
	
 	/**
 	* M&eacute;todo public void print(Document, PrintWriter, String, boolean).
 	* 
 	* 
 	* @param arbolXml Document.
 	* @param streamSalida PrintWriter.
 	* @param xsl String.
 	* @param cabecera boolean.
 	* @exception   Exception.
 	*/
 	public void print( Document arbolXml , PrintWriter streamSalida , String xsl , boolean cabecera )throws Exception
	{
	 DOMSource                   fuenteXmlDom = null;
	 Transformer                 transformador = null;
	 TransformerFactory          fabricaTransformadores = null;
	 java.io.File                fichero = null;
	 URL                         urlXsl = null;
	 StreamSource                ss = null;
	 InputStream                 is = null;
	 BufferedWriter                 flujoSalidaBuffer = null;
	 javax.xml.transform.stream.StreamResult salida = null;
	 try
	 { 
	  // Any xsl beginning with http, https included, is fetched as a URL; anything else is a file
	  // path, so estilos/a.xsl is read relative to the working directory.
	  if(xsl.startsWith("http"))
	  {
	   urlXsl = new URL(xsl);
	   is = urlXsl.openStream();
	   ss = new StreamSource( is );
	  }
	  else
	  {
	   fichero = new File( xsl );  
	   ss = new StreamSource( fichero );  
	  }
	  fuenteXmlDom = new DOMSource(arbolXml);
	  flujoSalidaBuffer = new BufferedWriter(streamSalida);
	  salida=new javax.xml.transform.stream.StreamResult(flujoSalidaBuffer);
	  fabricaTransformadores = TransformerFactory.newInstance();
	  // The stylesheet is compiled from its source on every call.
	  transformador = fabricaTransformadores.newTransformer(ss);
	  fabricaTransformadores = null;
	  if( cabecera )
	  {
	   transformador.setOutputProperty(OutputKeys.METHOD,"xml");
	   transformador.setOutputProperty(OutputKeys.ENCODING,"ISO-8859-1");
	   transformador.setOutputProperty(OutputKeys.VERSION,"1.0");
	  }
	  else
	  {
	   transformador.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION,"yes");
	  }
	  transformador.transform(fuenteXmlDom, salida);
	 }
	 catch( Exception exception )
	 { 
	  exception.printStackTrace();
	  throw exception;
	 }
	 finally
	 {
	  fuenteXmlDom = null;
	  flujoSalidaBuffer = null;
	  salida = null;
	  transformador = null;
	  fabricaTransformadores = null;
	  fichero = null;
	  urlXsl = null;
	  ss = null;
	  // The URL stream is closed even when the transform failed; for a file path this method opens
	  // no stream of its own.
	  if(is!=null) is.close();
	  is = null;
	 }
	}
	
	/**
 * M&eacute;todo public void print(Document, PrintWriter, String, HashMap, boolean).
 * 
 * 
 * @param arbolXml Document.
 * @param streamSalida PrintWriter.
 * @param xsl String.
 * @param parametrosXSL HashMap.
 * @param cabecera boolean.
 * @exception   Exception.
 */
public void print( Document arbolXml , PrintWriter streamSalida , String xsl, HashMap parametrosXSL , boolean cabecera )throws Exception
 {
  DOMSource                   fuenteXmlDom = null;
  java.io.File                fichero = null;
  URL				  					urlXsl = null;
  StreamSource                ss = null;
  InputStream                 is = null;
  Transformer                 transformador = null;
  BufferedWriter                 flujoSalidaBuffer = null;
  javax.xml.transform.stream.StreamResult salida = null;
  String nombreXslParam;
  String valorParam;
  try
  { 
   if(xsl.startsWith("http"))
   {
    urlXsl = new URL(xsl);
    is = urlXsl.openStream();
    ss = new StreamSource( is );
   }
   else
   {
    fichero = new File( xsl );  
    ss = new StreamSource( fichero );  
   }
   fuenteXmlDom = new DOMSource(arbolXml);
   flujoSalidaBuffer = new BufferedWriter(streamSalida);
   salida=new javax.xml.transform.stream.StreamResult(flujoSalidaBuffer);
   // Factory creation and stylesheet compilation happen in one step, and the parameters below are
   // then set on the compiled transformer.
   transformador = TransformerFactory.newInstance().newTransformer(ss);
   if( parametrosXSL.isEmpty() )
          System.out.println("PARAMETROS XSL VACIOS en N38Printer.print (Document documento, PrintWriter streamSalida, String xsl, HashMap parametrosXSL, boolean cabecera)");
   for(Iterator iterator = parametrosXSL.keySet().iterator();iterator.hasNext();)
   {
    nombreXslParam=(String)iterator.next();
    valorParam=(String)parametrosXSL.get(nombreXslParam);
    transformador.setParameter(nombreXslParam,valorParam);
    nombreXslParam=null;
    valorParam=null;
   }
   parametrosXSL=null;
   if( cabecera )
   {
    transformador.setOutputProperty(OutputKeys.METHOD,"xml");
    transformador.setOutputProperty(OutputKeys.ENCODING,"ISO-8859-1");
    transformador.setOutputProperty(OutputKeys.VERSION,"1.0");
   }
   else
   {
    transformador.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION,"yes");
   }
   transformador.transform(fuenteXmlDom, salida);
  }
  catch( Exception exception )
  { 
   // The failure is kept in the excepcion field before being printed and rethrown.
   this.excepcion = exception;
   exception.printStackTrace();
   throw exception;
  }
  finally
  {
   fuenteXmlDom = null;
   flujoSalidaBuffer = null;
   salida = null;
   transformador = null;
   fichero = null;
   urlXsl = null;
   ss = null;
   if(is!=null) is.close();
   is = null;
  }
 }
	
	
	/**
 * M&eacute;todo public StringBuffer print(Node, Templates, HashMap, boolean).
 * 
 * 
 * @param arbolXml Node.
 * @param xsl Templates.
 * @param parametrosXSL HashMap.
 * @param cabecera boolean.
 * @return ret  StringBuffer.
 * @exception   Exception.
 */
public StringBuffer print(Node arbolXml ,Templates xsl,HashMap parametrosXSL, boolean cabecera  )throws Exception
 {   
  DOMSource                   fuenteXmlDom = null;
  StringBuffer                ret = null;
  StringWriter                buffer = null;
  javax.xml.transform.stream.StreamResult salida = null;
  Transformer                 transformador = null;
  TransformerFactory          fabricaTransformadores = null;
  String nombreXslParam;
  String valorParam;
  // A null map skips parameter handling and delegates to print(Node, Templates, boolean), which
  // gives the same output as an empty map apart from the logged notice.
  if(parametrosXSL==null)return this.print(arbolXml,xsl,cabecera);
  try
  { 
   fuenteXmlDom = new DOMSource(arbolXml);
   // Only the local reference is cleared; the DOMSource still holds the node.
   arbolXml=null;
   buffer =  new StringWriter();
   salida=new javax.xml.transform.stream.StreamResult(buffer);
   transformador = xsl.newTransformer();
   if( cabecera )
   {
    transformador.setOutputProperty(OutputKeys.METHOD,"xml");
    transformador.setOutputProperty(OutputKeys.ENCODING,"ISO-8859-1");
    transformador.setOutputProperty(OutputKeys.VERSION,"1.0");
   }
   else
   {
    transformador.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION,"yes");
   }
   if( parametrosXSL.isEmpty() )
          System.out.println("PARAMETROS XSL VACIOS en N38Printer.print (Document documento, PrintWriter streamSalida, String xsl, HashMap parametrosXSL, boolean cabecera)");
   for(Iterator iterator = parametrosXSL.keySet().iterator();iterator.hasNext();)
   {
    nombreXslParam=(String)iterator.next();
    valorParam=(String)parametrosXSL.get(nombreXslParam);
    transformador.setParameter(nombreXslParam,valorParam);
    nombreXslParam=null;
    valorParam=null;
   }
   parametrosXSL=null;
   transformador.transform(fuenteXmlDom, salida);
   fuenteXmlDom = null;
   salida = null;
   // getBuffer returns the StringWriter's own StringBuffer rather than a copy.
   ret=buffer.getBuffer();	 
  }
  catch( Exception exception )
  { 
   exception.printStackTrace();
   throw exception;
  }
  finally
  {
   fuenteXmlDom = null;
   salida = null;
   transformador = null;
  }
  return ret;
 }
	
 /**
 * M&eacute;todo public StringBuffer print(Node, Templates, boolean).
 * 
 * 
 * @param arbolXml Node.
 * @param xsl Templates.
 * @param cabecera boolean.
 * @return ret  StringBuffer.
 * @exception   Exception.
 */
 public StringBuffer print(Node arbolXml ,Templates xsl, boolean cabecera  )throws Exception{
 DOMSource fuenteXmlDom=null;
 StringBuffer ret = null;
 StringWriter buffer = null;
 javax.xml.transform.stream.StreamResult salida = null;
 Transformer transformador = null;
 TransformerFactory fabricaTransformadores = null;
 try
 { 
  fuenteXmlDom=new DOMSource(arbolXml);
  buffer =  new StringWriter();
  salida=new javax.xml.transform.stream.StreamResult(buffer);
  // Output goes to an in-memory StringWriter, so the result holds the full text, declaration
  // included when cabecera is true.
  transformador = xsl.newTransformer();
  if( cabecera )
  {
   transformador.setOutputProperty(OutputKeys.METHOD,"xml");
   transformador.setOutputProperty(OutputKeys.ENCODING,"ISO-8859-1");
   transformador.setOutputProperty(OutputKeys.VERSION,"1.0");
  }
  else
  {
   transformador.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION,"yes");
  }
  transformador.transform(fuenteXmlDom, salida);
  ret=buffer.getBuffer();	 
 }
 catch( Exception exception )
 { 
  exception.printStackTrace();
  throw exception;
 }
 finally
 {
  fuenteXmlDom = null;
  salida = null;
  transformador = null;
 }
 return ret;
 }
	
}
