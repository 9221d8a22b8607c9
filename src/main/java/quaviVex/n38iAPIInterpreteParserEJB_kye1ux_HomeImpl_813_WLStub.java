/*
 * Client-side proxy for the n38iAPIInterpreteParserHome home interface. Each public method boxes
 * its arguments into an Object array and forwards them through the RemoteReference taken from the
 * StubInfo, along with a per-index RuntimeMethodDescriptor and reflected Method. The static
 * descriptors and the methods array are shared by all instances and are filled once by
 * ensureInitialized, which the constructor calls before any remote call can run. Index numbers tie
 * everything together: method n of this class uses descriptorN and methods[n], and the skeleton's
 * switch maps the same numbers 0 to 9 to the same operations, so all three must stay in step.
 */
package quaviVex;

public final class n38iAPIInterpreteParserEJB_kye1ux_HomeImpl_813_WLStub
  extends weblogic.rmi.extensions.server.Stub
  implements weblogic.rmi.internal.StubInfoIntf, n38iAPIInterpreteParserHome, javax.ejb.EJBHome, weblogic.ejb20.interfaces.RemoteHome
{
  /**
   * Fetched once from the StubInfo in the constructor; every call goes through it, and each method
   * passes null as the first argument of invoke.
   */
  private final  weblogic.rmi.extensions.server.RemoteReference remoteRef;
  /**
   * One descriptor per remote method index, 0 through 9. The fields are declared out of numeric
   * order, but ensureInitialized binds each one to methods[n] with the same n.
   */
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptor4;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptor0;
  /**
   * Cached home interface class, loaded by name the first time a descriptor needs it and reused
   * for the other nine.
   */
  private static java.lang.Class homeClass;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptor5;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptor6;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptor2;
  /**
   * Remote methods of the stub's interfaces, shared by all instances; entry n is paired with
   * descriptorN and passed with it on every call.
   */
  private static java.lang.reflect.Method[] methods;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptor1;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptor9;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptor3;
  /**
   * Guards ensureInitialized and is set only after all ten descriptors have been built.
   */
  private static boolean initialized;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptor8;
  /**
   * Kept for getStubInfo and toString, and is the source of remoteRef.
   */
  private final weblogic.rmi.internal.StubInfo stubinfo;
  private static weblogic.rmi.extensions.server.RuntimeMethodDescriptor descriptor7;

  public n38iAPIInterpreteParserEJB_kye1ux_HomeImpl_813_WLStub(weblogic.rmi.internal.StubInfo stubinfo)
  {

    super(stubinfo);
    this.stubinfo = stubinfo;

    // The static descriptors must exist before this instance can make calls. The first
    // construction builds them, and later constructions return from ensureInitialized at once.
    ensureInitialized(this.stubinfo);
    this.remoteRef = this.stubinfo.getRemoteRef();
  }

  public weblogic.rmi.internal.StubInfo  getStubInfo()
  {
    return this.stubinfo;
  }

  /**
   * Synchronized on the class, so concurrent first constructions build the descriptors only once.
   * Because initialized is set last, a failure part way through leaves it false, and the next
   * construction starts over. Such a failure could be a NoClassDefFoundError from loadClass, or
   * fewer than ten entries in methods.
   */
  private static synchronized void ensureInitialized(weblogic.rmi.internal.StubInfo stubInfo)
  {
    if ( initialized )
    {
      return;
    }

    // Interfaces are resolved through the StubInfo's own class loader. The code below reads
    // indices 0 to 9 of the result, so it needs at least ten entries.
    methods = weblogic.rmi.utils.Utilities.getRemoteRMIMethods( stubInfo.getInterfaces(stubInfo.getClassLoader())  );

    // Descriptor n pairs methods[n] with the home interface class; whichever conditional runs
    // first loads that class and stores it in homeClass.
    descriptor0 = 
      new weblogic.rmi.internal.MethodDescriptor(
        methods[0],
        ((homeClass == null) ? (homeClass = loadClass("quaviVex.n38iAPIInterpreteParserHome")) : homeClass), 
        false,
        true,
        false,
        false,
        0);
    descriptor1 = 
      new weblogic.rmi.internal.MethodDescriptor(
        methods[1],
        ((homeClass == null) ? (homeClass = loadClass("quaviVex.n38iAPIInterpreteParserHome")) : homeClass), 
        false,
        true,
        false,
        false,
        0);
    descriptor2 = 
      new weblogic.rmi.internal.MethodDescriptor(
        methods[2],
        ((homeClass == null) ? (homeClass = loadClass("quaviVex.n38iAPIInterpreteParserHome")) : homeClass), 
        false,
        true,
        false,
        false,
        0);
    descriptor3 = 
      new weblogic.rmi.internal.MethodDescriptor(
        methods[3],
        ((homeClass == null) ? (homeClass = loadClass("quaviVex.n38iAPIInterpreteParserHome")) : homeClass), 
        false,
        true,
        false,
        false,
        0);
    descriptor4 = 
      new weblogic.rmi.internal.MethodDescriptor(
        methods[4],
        ((homeClass == null) ? (homeClass = loadClass("quaviVex.n38iAPIInterpreteParserHome")) : homeClass), 
        false,
        true,
        false,
        false,
        0);
    descriptor5 = 
      new weblogic.rmi.internal.MethodDescriptor(
        methods[5],
        ((homeClass == null) ? (homeClass = loadClass("quaviVex.n38iAPIInterpreteParserHome")) : homeClass), 
        false,
        true,
        false,
        false,
        0);
    descriptor6 = 
      new weblogic.rmi.internal.MethodDescriptor(
        methods[6],
        ((homeClass == null) ? (homeClass = loadClass("quaviVex.n38iAPIInterpreteParserHome")) : homeClass), 
        false,
        true,
        false,
        false,
        0);
    descriptor7 = 
      new weblogic.rmi.internal.MethodDescriptor(
        methods[7],
        ((homeClass == null) ? (homeClass = loadClass("quaviVex.n38iAPIInterpreteParserHome")) : homeClass), 
        false,
        true,
        false,
        false,
        0);
    descriptor8 = 
      new weblogic.rmi.internal.MethodDescriptor(
        methods[8],
        ((homeClass == null) ? (homeClass = loadClass("quaviVex.n38iAPIInterpreteParserHome")) : homeClass), 
        false,
        true,
        false,
        false,
        0);
    descriptor9 = 
      new weblogic.rmi.internal.MethodDescriptor(
        methods[9],
        ((homeClass == null) ? (homeClass = loadClass("quaviVex.n38iAPIInterpreteParserHome")) : homeClass), 
        false,
        true,
        false,
        false,
        0);
    initialized  = true;
  }

  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked Error, so callers need not
   * declare ClassNotFoundException.
   */
  static java.lang.Class loadClass(String name) {
    try {
      return java.lang.Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Index 0: no arguments; the result of invoke is cast to EJBObject.
   */
  public javax.ejb.EJBObject allocateEJBObject()
    throws java.rmi.RemoteException
  {
    Object _ret = null;
    try
    {
      Object[] args = new Object[0];
      _ret = this.remoteRef.invoke(null, descriptor0, args, methods[0]);
      return (javax.ejb.EJBObject)_ret;
    }
    catch(Error e) { throw e; }
    catch(RuntimeException e) { throw e; }
    catch (java.rmi.RemoteException e) { throw e; }
    catch (Throwable _e)
    {
      // The clauses above rethrow Errors, runtime exceptions and the declared checked exceptions
      // unchanged. Only an undeclared checked Throwable from invoke reaches here, and it is
      // wrapped in an unchecked RemoteRuntimeException.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _e);
    }
  }

  /**
   * Index 1: the key is the only element of the argument array and is passed as is, null included.
   */
  public javax.ejb.EJBObject allocateEJBObject(Object key)
    throws java.rmi.RemoteException
  {
    Object _ret = null;
    try
    {
      Object[] args = new Object[1];
      args[0] = key;
      _ret = this.remoteRef.invoke(null, descriptor1, args, methods[1]);
      return (javax.ejb.EJBObject)_ret;
    }
    catch(Error e) { throw e; }
    catch(RuntimeException e) { throw e; }
    catch (java.rmi.RemoteException e) { throw e; }
    catch (Throwable _e)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _e);
    }
  }

  /**
   * Index 2: CreateException has its own clause, so it reaches the caller unchanged instead of
   * being wrapped as unexpected.
   */
  public n38iAPIInterpreteParser create()
    throws javax.ejb.CreateException, java.rmi.RemoteException
  {
    Object _ret = null;
    try
    {
      Object[] args = new Object[0];
      _ret = this.remoteRef.invoke(null, descriptor2, args, methods[2]);
      return (n38iAPIInterpreteParser)_ret;
    }
    catch(Error e) { throw e; }
    catch(RuntimeException e) { throw e; }
    catch (javax.ejb.CreateException e) { throw e; }
    catch (java.rmi.RemoteException e) { throw e; }
    catch (Throwable _e)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _e);
    }
  }

  /**
   * Index 3: no arguments; the result is cast to EJBMetaData.
   */
  public javax.ejb.EJBMetaData getEJBMetaData()
    throws java.rmi.RemoteException
  {
    Object _ret = null;
    try
    {
      Object[] args = new Object[0];
      _ret = this.remoteRef.invoke(null, descriptor3, args, methods[3]);
      return (javax.ejb.EJBMetaData)_ret;
    }
    catch(Error e) { throw e; }
    catch(RuntimeException e) { throw e; }
    catch (java.rmi.RemoteException e) { throw e; }
    catch (Throwable _e)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _e);
    }
  }

  /**
   * Index 4: no arguments; the result is cast to HomeHandle.
   */
  public javax.ejb.HomeHandle getHomeHandle()
    throws java.rmi.RemoteException
  {
    Object _ret = null;
    try
    {
      Object[] args = new Object[0];
      _ret = this.remoteRef.invoke(null, descriptor4, args, methods[4]);
      return (javax.ejb.HomeHandle)_ret;
    }
    catch(Error e) { throw e; }
    catch(RuntimeException e) { throw e; }
    catch (java.rmi.RemoteException e) { throw e; }
    catch (Throwable _e)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _e);
    }
  }

  /**
   * Index 5: if the result is not a String, the cast throws ClassCastException, which the
   * RuntimeException clause passes on.
   */
  public java.lang.String getIsIdenticalKey()
    throws java.rmi.RemoteException
  {
    Object _ret = null;
    try
    {
      Object[] args = new Object[0];
      _ret = this.remoteRef.invoke(null, descriptor5, args, methods[5]);
      return (java.lang.String)_ret;
    }
    catch(Error e) { throw e; }
    catch(RuntimeException e) { throw e; }
    catch (java.rmi.RemoteException e) { throw e; }
    catch (Throwable _e)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _e);
    }
  }

  /**
   * Index 6: the result of invoke is ignored, and RemoveException passes through unchanged through
   * its own clause.
   */
  public void remove(Object key)
    throws java.rmi.RemoteException, javax.ejb.RemoveException
  {
    Object _ret = null;
    try
    {
      Object[] args = new Object[1];
      args[0] = key;
      _ret = this.remoteRef.invoke(null, descriptor6, args, methods[6]);
      return;
    }
    catch(Error e) { throw e; }
    catch(RuntimeException e) { throw e; }
    catch (java.rmi.RemoteException e) { throw e; }
    catch (javax.ejb.RemoveException e) { throw e; }
    catch (Throwable _e)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _e);
    }
  }

  /**
   * Index 7: same shape as remove(Object), but with the Handle as the single argument. Overload
   * resolution at the call site decides which index is used.
   */
  public void remove(javax.ejb.Handle key)
    throws java.rmi.RemoteException, javax.ejb.RemoveException
  {
    Object _ret = null;
    try
    {
      Object[] args = new Object[1];
      args[0] = key;
      _ret = this.remoteRef.invoke(null, descriptor7, args, methods[7]);
      return;
    }
    catch(Error e) { throw e; }
    catch(RuntimeException e) { throw e; }
    catch (java.rmi.RemoteException e) { throw e; }
    catch (javax.ejb.RemoveException e) { throw e; }
    catch (Throwable _e)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _e);
    }
  }

  /**
   * Index 8: no arguments and no result.
   */
  public void undeploy()
    throws java.rmi.RemoteException
  {
    Object _ret = null;
    try
    {
      Object[] args = new Object[0];
      _ret = this.remoteRef.invoke(null, descriptor8, args, methods[8]);
      return;
    }
    catch(Error e) { throw e; }
    catch(RuntimeException e) { throw e; }
    catch (java.rmi.RemoteException e) { throw e; }
    catch (Throwable _e)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _e);
    }
  }

  public boolean usesBeanManagedTx()
    throws java.rmi.RemoteException
  {
    Object _ret = null;
    try
    {
      Object[] args = new Object[0];
      _ret = this.remoteRef.invoke(null, descriptor9, args, methods[9]);
      // The result arrives boxed (the skeleton's local invoke returns a Boolean for index 9) and
      // is unboxed here.
      return ((Boolean)_ret).booleanValue();
    }
    catch(Error e) { throw e; }
    catch(RuntimeException e) { throw e; }
    catch (java.rmi.RemoteException e) { throw e; }
    catch (Throwable _e)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", _e);
    }
  }

  /**
   * Delegates to the StubInfo, so the text describes the remote reference rather than this proxy
   * object.
   */
  public java.lang.String toString(){return stubinfo.toString();}
}
