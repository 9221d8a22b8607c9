package n38i.exe;

/**
 * A required parameter is null or empty. Code E117 of the error catalogue.
 */
public class N38ParameterException extends N38Excepcion {

	public static final String CODIGO = "E117";

	public N38ParameterException() {
		// Every instance carries E117; there is no constructor for another code.
		super(CODIGO);
	}
}
