package n38i.exe.constantesdist;

/**
 * Marker for the keys of the redirection data; the code names them as literals.
 */
public interface N38NombresInformacionRedireccionesHashMap {
}
