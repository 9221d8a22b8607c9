// Stand-in (stubs/) for the application server's JSP runtime: the writer that takes a template block already encoded.
package weblogic.servlet.jsp;

import java.io.IOException;

public interface ByteWriter {
	void write(byte[] bytes, String text) throws IOException;
}
