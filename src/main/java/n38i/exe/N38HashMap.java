package n38i.exe;

import java.util.HashMap;

/**
 * The HashMap of the n38 caches and parameter lists.
 */
public class N38HashMap extends HashMap {
}
