/*
 * Stand-in for the Oracle JDBC driver (no registry serves it). N38ServletAplicacion loads it by
 * name and opens jdbc:oracle:thin:@<host>:<port>:<sid>; every such URL is handed on to an H2
 * database in memory, in Oracle mode, named after the sid. A database that lacks table k3101t00
 * gets it, created and loaded from the script k3101t00.sql beside this class.
 */
package oracle.jdbc.driver;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;

public class OracleDriver implements Driver
{
  private static final String PREFIJO = "jdbc:oracle:thin:@";
  private final Driver h2 = org.h2.Driver.load ();

  static
  {
    try
    {
      DriverManager.registerDriver (new OracleDriver ());
    }
    catch (SQLException e)
    {
      throw new ExceptionInInitializerError (e);
    }
  }

  public Connection connect (String url, Properties info) throws SQLException
  {
    if (!acceptsURL (url)) return null;
    // Host and port are ignored; only the sid picks the in-memory H2 database, unlike the Oracle
    // driver, which dials them.
    String sid = url.substring (url.lastIndexOf (':') + 1);
    Connection conexion = h2.connect ("jdbc:h2:mem:" + sid + ";MODE=Oracle;DB_CLOSE_DELAY=-1", info);
    synchronized (OracleDriver.class)
    {
      if (!conexion.getMetaData ().getTables (null, null, "K3101T00", null).next ())
      {
        Statement sentencia = conexion.createStatement ();
        sentencia.execute ("RUNSCRIPT FROM 'classpath:/oracle/jdbc/driver/k3101t00.sql'");
        sentencia.close ();
      }
    }
    return conexion;
  }

  public boolean acceptsURL (String url)
  {
    return url != null && url.startsWith (PREFIJO);
  }

  public DriverPropertyInfo[] getPropertyInfo (String url, Properties info)
  {
    return new DriverPropertyInfo [0];
  }

  public int getMajorVersion ()
  {
    return 1;
  }

  public int getMinorVersion ()
  {
    return 0;
  }

  public boolean jdbcCompliant ()
  {
    return false;
  }

  public Logger getParentLogger () throws SQLFeatureNotSupportedException
  {
    throw new SQLFeatureNotSupportedException ();
  }
}
