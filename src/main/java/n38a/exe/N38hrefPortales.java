/*
 * Builds an HTML table row of portal links from the static N38ConstantesLogin.hrefPortales. The
 * constructor reloads the login constants when that array is null or starts with "1".
 */
package n38a.exe;

import java.util.StringTokenizer;

public class N38hrefPortales	{
	
	public N38hrefPortales	() throws Exception
	{
	if (null==N38ConstantesLogin.hrefPortales || N38ConstantesLogin.hrefPortales[0].equals("1"))
	{
		new N38ConstantesLogin(N38ConstantesLogin.n38PathN38a);
	}
	}

	/**
	 * Each entry is "url#label": the first token becomes the href and the second the link text.
	 * With cabecera set, a "Portal local" link counts as the first cell and a new row starts after
	 * every third cell. An Exception is thrown when the array is null, empty or starts with "1".
	 */
	public StringBuffer listaHref(boolean cabecera) throws Exception {
		StringBuffer out=new StringBuffer("<tr colspan=\"3\">");
		int indice=0;
		if (cabecera) {
			out.append("<td><A href=\"/xlnets/cargaPortal.htm\" target=\"portal\">Portal local</A></td>");
			indice++;
		}
		String[] hrefPortales=N38ConstantesLogin.hrefPortales;
	
	if (null != hrefPortales && hrefPortales.length != 0 && !hrefPortales[0].equals("1")) {

		   	  for (int i=0;i<hrefPortales.length ;i++) {
		   	  	indice++;
		   	  	StringTokenizer stHref=new StringTokenizer(hrefPortales[i],"#",false);
		   	  	out.append("<td><A href=\"").append(stHref.nextToken()).append("\" target=\"portal\">").append(stHref.nextToken()).append("</A></td>");
		   	  	if (cabecera && indice%3==0) {
		   	  		out.append("</tr><tr colspan=\"3\">");
		   	  	}
		   	  }
		   	  out.append("</tr>");
		   	  return out;
	   	}
		else throw new Exception();
	}
}
