package n38i.exe.constantesdist;

/**
 * Marker for the function names of the session server; the code names them as literals.
 */
public interface N38NombresFunciones {
}
