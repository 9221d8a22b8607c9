package n38i.exe.constantesdist;

/**
 * Marker for the tag names of the n38 documents; the code names them as literals.
 */
public interface N38NombresEtiquetasN38XML {
}
