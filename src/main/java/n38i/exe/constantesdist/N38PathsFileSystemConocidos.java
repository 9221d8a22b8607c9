package n38i.exe.constantesdist;

/**
 * Marker for the known file system paths; the code names them as literals.
 */
public interface N38PathsFileSystemConocidos {
}
