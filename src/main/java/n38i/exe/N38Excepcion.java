package n38i.exe;

/**
 * Checked exception of the n38 components. Its code names the entry of the error catalogue
 * that N38GeneradorXMLError turns into an error document.
 */
public class N38Excepcion extends Exception {

	private String codigo = null;
	private String info = null;

	/**
	 * The code stays null, which toString shows as "[null]".
	 */
	public N38Excepcion() {
		super();
	}

	public N38Excepcion(String codigo) {
		super(codigo);
		this.codigo = codigo;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String toString() {
		// Example: code "E115" with info "x" gives "n38i.exe.N38Excepcion [E115] x".
		return getClass().getName() + " [" + codigo + "]" + (info == null ? "" : " " + info);
	}
}
