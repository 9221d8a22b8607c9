package n38i.exe;

/**
 * The error an n38 document carries, as N38ManejadorDOM.n38getError reads it.
 */
public class N38Error {

	private String codigo;

	/**
	 * The code is fixed at construction, because no setter exists.
	 */
	public N38Error(String codigo) {
		this.codigo = codigo;
	}

	public String n38getCodigo() {
		return codigo;
	}
}
