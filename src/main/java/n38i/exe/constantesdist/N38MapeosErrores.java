package n38i.exe.constantesdist;

/**
 * Marker for the error codes; the code names them as literals.
 */
public interface N38MapeosErrores {
}
