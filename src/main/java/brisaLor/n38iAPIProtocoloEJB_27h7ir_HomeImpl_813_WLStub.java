/*
 * Client-side stub for the n38iAPIProtocoloHome interface that forwards every call to a remote
 * reference. Each public method packs its arguments into an Object array and calls ror.invoke with
 * a descriptor and the Method at the same index. It then casts the result. The static methods
 * array and descriptors md0 to md9 are built once by ensureInitialized, so index i in methods
 * always pairs with mdi. Errors, runtime exceptions, RemoteException and each method's declared
 * checked exceptions are rethrown as they are. Any other Throwable is wrapped in
 * RemoteRuntimeException.
 */
package brisaLor;

import java.lang.reflect.Method;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class n38iAPIProtocoloEJB_27h7ir_HomeImpl_813_WLStub extends Stub implements StubInfoIntf,n38iAPIProtocoloHome,EJBHome,RemoteHome {
   

   /**
    * Taken from stubinfo after static initialization; every remote call goes through it.
    */
   private final RemoteReference ror;
   

   private final StubInfo stubinfo;
   

   /**
    * Guards the one-time filling of methods and md0 to md9; it is read and written only inside the
    * synchronized ensureInitialized.
    */
   private static boolean initialized = false;
   

   /**
    * Indexed by the position each stub method hard-codes. The order comes from
    * Utilities.getRemoteRMIMethods, and at least ten entries are needed.
    */
   private static Method[] methods;
   

   private static RuntimeMethodDescriptor md0;
   

   private static RuntimeMethodDescriptor md1;
   

   private static RuntimeMethodDescriptor md2;
   

   private static RuntimeMethodDescriptor md3;
   

   private static RuntimeMethodDescriptor md4;
   

   private static RuntimeMethodDescriptor md5;
   

   private static RuntimeMethodDescriptor md6;
   

   private static RuntimeMethodDescriptor md7;
   

   private static RuntimeMethodDescriptor md8;
   

   private static RuntimeMethodDescriptor md9;
   

   private static Class homeClass;
   

   public n38iAPIProtocoloEJB_27h7ir_HomeImpl_813_WLStub(StubInfo stubinfo) {
      super(stubinfo);
      this.stubinfo = stubinfo;
      // Initialization runs before ror is read. It is static, so the StubInfo of the first stub
      // constructed decides methods and descriptors for all later instances.
      ensureInitialized(this.stubinfo);
      ror = this.stubinfo.getRemoteRef();
   }
   

   public StubInfo getStubInfo() {
     return stubinfo;
   }
   

   /**
    * Synchronized on the class, so concurrent first constructions build the tables only once.
    * Later calls return at once.
    */
   private static  synchronized void ensureInitialized(StubInfo stubinfo) {
     if (initialized) {
        return;
     }
     // Remote methods are collected from the interfaces StubInfo reports for its own class loader.
     methods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(stubinfo.getClassLoader()));
     // All ten descriptors are built with identical flags and homeClass as the declaring type.
     // homeClass is loaded here on first use and reused for md1 to md9.
     md0 = new MethodDescriptor(methods[0], homeClass == null ? (homeClass = loadClass("brisaLor.n38iAPIProtocoloHome")) : homeClass,false,true,false,false, 0);
     md1 = new MethodDescriptor(methods[1], homeClass == null ? (homeClass = loadClass("brisaLor.n38iAPIProtocoloHome")) : homeClass,false,true,false,false, 0);
     md2 = new MethodDescriptor(methods[2], homeClass == null ? (homeClass = loadClass("brisaLor.n38iAPIProtocoloHome")) : homeClass,false,true,false,false, 0);
     md3 = new MethodDescriptor(methods[3], homeClass == null ? (homeClass = loadClass("brisaLor.n38iAPIProtocoloHome")) : homeClass,false,true,false,false, 0);
     md4 = new MethodDescriptor(methods[4], homeClass == null ? (homeClass = loadClass("brisaLor.n38iAPIProtocoloHome")) : homeClass,false,true,false,false, 0);
     md5 = new MethodDescriptor(methods[5], homeClass == null ? (homeClass = loadClass("brisaLor.n38iAPIProtocoloHome")) : homeClass,false,true,false,false, 0);
     md6 = new MethodDescriptor(methods[6], homeClass == null ? (homeClass = loadClass("brisaLor.n38iAPIProtocoloHome")) : homeClass,false,true,false,false, 0);
     md7 = new MethodDescriptor(methods[7], homeClass == null ? (homeClass = loadClass("brisaLor.n38iAPIProtocoloHome")) : homeClass,false,true,false,false, 0);
     md8 = new MethodDescriptor(methods[8], homeClass == null ? (homeClass = loadClass("brisaLor.n38iAPIProtocoloHome")) : homeClass,false,true,false,false, 0);
     md9 = new MethodDescriptor(methods[9], homeClass == null ? (homeClass = loadClass("brisaLor.n38iAPIProtocoloHome")) : homeClass,false,true,false,false, 0);
     // The flag is set last. If any step above throws, for example when fewer than ten methods
     // exist, it stays false and the next construction retries.
     initialized = true;
   }
   

   static Class loadClass(String s) {  
      try {    
         return Class.forName(s);  
      }catch (ClassNotFoundException cnfe) {    
         // A missing class becomes NoClassDefFoundError, an Error that stub callers do not have to
         // declare.
         throw new NoClassDefFoundError(cnfe.getMessage());  
      }
   }
   

   public  EJBObject allocateEJBObject() 
    throws java.rmi.RemoteException
   {
      Object result;
      try
      {
         
         Object[] args = new Object[0];
         // The first argument to ror.invoke is null here, and an empty array stands for no
         // arguments. Index 0 of methods pairs with md0.
         result = (EJBObject)ror.invoke(null, md0, args, methods[0]);
      
      }
      catch (java.lang.Error ex1)
      {
         // Errors and runtime exceptions, including a ClassCastException from the cast inside the
         // try, propagate unchanged.
         throw ex1;
      }
      catch (java.lang.RuntimeException ex2)
      {
         throw ex2;
      }
      catch (java.rmi.RemoteException ex3)
      {
         throw ex3;
      }
      catch (java.lang.Throwable ex4)
      {
         // Only throwables outside the declared types reach this wrap, which keeps them as the
         // cause.
         throw new RemoteRuntimeException("Unexpected Exception", ex4);
      }
      return ( EJBObject) result;
   }
   

   public  EJBObject allocateEJBObject(Object object) 
    throws java.rmi.RemoteException
   {
      Object result;
      try
      {
         
         Object[] args = new Object[1];
         args[0]= object;
         // The single argument is passed at index 0 with descriptor md1.
         result = (EJBObject)ror.invoke(null, md1, args, methods[1]);
      
      }
      catch (java.lang.Error ex1)
      {
         throw ex1;
      }
      catch (java.lang.RuntimeException ex2)
      {
         throw ex2;
      }
      catch (java.rmi.RemoteException ex3)
      {
         throw ex3;
      }
      catch (java.lang.Throwable ex4)
      {
         throw new RemoteRuntimeException("Unexpected Exception", ex4);
      }
      return ( EJBObject) result;
   }
   

   public  n38iAPIProtocolo create() 
    throws CreateException,java.rmi.RemoteException
   {
      Object result;
      try
      {
         
         Object[] args = new Object[0];
         // The result is cast to n38iAPIProtocolo, and a CreateException from the remote side
         // reaches the caller unchanged.
         result = (n38iAPIProtocolo)ror.invoke(null, md2, args, methods[2]);
      
      }
      catch (java.lang.Error ex1)
      {
         throw ex1;
      }
      catch (java.lang.RuntimeException ex2)
      {
         throw ex2;
      }
      catch (javax.ejb.CreateException ex3)
      {
         throw ex3;
      }
      catch (java.rmi.RemoteException ex4)
      {
         throw ex4;
      }
      catch (java.lang.Throwable ex5)
      {
         throw new RemoteRuntimeException("Unexpected Exception", ex5);
      }
      return ( n38iAPIProtocolo) result;
   }
   

   public  EJBMetaData getEJBMetaData() 
    throws java.rmi.RemoteException
   {
      Object result;
      try
      {
         
         Object[] args = new Object[0];
         // Index 3 pairs the metadata call with md3.
         result = (EJBMetaData)ror.invoke(null, md3, args, methods[3]);
      
      }
      catch (java.lang.Error ex1)
      {
         throw ex1;
      }
      catch (java.lang.RuntimeException ex2)
      {
         throw ex2;
      }
      catch (java.rmi.RemoteException ex3)
      {
         throw ex3;
      }
      catch (java.lang.Throwable ex4)
      {
         throw new RemoteRuntimeException("Unexpected Exception", ex4);
      }
      return ( EJBMetaData) result;
   }
   

   public  HomeHandle getHomeHandle() 
    throws java.rmi.RemoteException
   {
      Object result;
      try
      {
         
         Object[] args = new Object[0];
         // Index 4 pairs the home handle call with md4.
         result = (HomeHandle)ror.invoke(null, md4, args, methods[4]);
      
      }
      catch (java.lang.Error ex1)
      {
         throw ex1;
      }
      catch (java.lang.RuntimeException ex2)
      {
         throw ex2;
      }
      catch (java.rmi.RemoteException ex3)
      {
         throw ex3;
      }
      catch (java.lang.Throwable ex4)
      {
         throw new RemoteRuntimeException("Unexpected Exception", ex4);
      }
      return ( HomeHandle) result;
   }
   

   public  String getIsIdenticalKey() 
    throws java.rmi.RemoteException
   {
      Object result;
      try
      {
         
         Object[] args = new Object[0];
         // The remote side must return a String or null here; any other type fails the cast.
         result = (String)ror.invoke(null, md5, args, methods[5]);
      
      }
      catch (java.lang.Error ex1)
      {
         throw ex1;
      }
      catch (java.lang.RuntimeException ex2)
      {
         throw ex2;
      }
      catch (java.rmi.RemoteException ex3)
      {
         throw ex3;
      }
      catch (java.lang.Throwable ex4)
      {
         throw new RemoteRuntimeException("Unexpected Exception", ex4);
      }
      return ( String) result;
   }
   

   public  void remove(Object param0)
    throws java.rmi.RemoteException,RemoveException
   {
      try
      {
         
         Object[] args = new Object[1];
         args[0]= param0;
         // Nothing is read from the call's return; only its exceptions matter, and RemoveException
         // passes through as declared.
         ror.invoke(null, md6, args, methods[6]);
      
      }
      catch (java.lang.Error ex1)
      {
         throw ex1;
      }
      catch (java.lang.RuntimeException ex2)
      {
         throw ex2;
      }
      catch (java.rmi.RemoteException ex3)
      {
         throw ex3;
      }
      catch (javax.ejb.RemoveException ex4)
      {
         throw ex4;
      }
      catch (java.lang.Throwable ex5)
      {
         throw new RemoteRuntimeException("Unexpected Exception", ex5);
      }
    
   }
   

   public  void remove(Handle param0)
    throws java.rmi.RemoteException,RemoveException
   {
      try
      {
         
         Object[] args = new Object[1];
         args[0]= param0;
         // The Handle overload uses index 7, separate from the Object-key overload at index 6.
         ror.invoke(null, md7, args, methods[7]);
      
      }
      catch (java.lang.Error ex1)
      {
         throw ex1;
      }
      catch (java.lang.RuntimeException ex2)
      {
         throw ex2;
      }
      catch (java.rmi.RemoteException ex3)
      {
         throw ex3;
      }
      catch (javax.ejb.RemoveException ex4)
      {
         throw ex4;
      }
      catch (java.lang.Throwable ex5)
      {
         throw new RemoteRuntimeException("Unexpected Exception", ex5);
      }
    
   }
   

   public  void undeploy() 
    throws java.rmi.RemoteException
   {
      try
      {
         
         Object[] args = new Object[0];
         // Like the remove methods, this ignores any value returned and reports only failures.
         ror.invoke(null, md8, args, methods[8]);
      
      }
      catch (java.lang.Error ex1)
      {
         throw ex1;
      }
      catch (java.lang.RuntimeException ex2)
      {
         throw ex2;
      }
      catch (java.rmi.RemoteException ex3)
      {
         throw ex3;
      }
      catch (java.lang.Throwable ex4)
      {
         throw new RemoteRuntimeException("Unexpected Exception", ex4);
      }
    
   }
   

   public  boolean usesBeanManagedTx() 
    throws java.rmi.RemoteException
   {
      Object result;
      try
      {
         
         Object[] args = new Object[0];
         // The result is expected as a Boolean box, since the remote layer returns Object.
         result = (Boolean)ror.invoke(null, md9, args, methods[9]);
      
      }
      catch (java.lang.Error ex1)
      {
         throw ex1;
      }
      catch (java.lang.RuntimeException ex2)
      {
         throw ex2;
      }
      catch (java.rmi.RemoteException ex3)
      {
         throw ex3;
      }
      catch (java.lang.Throwable ex4)
      {
         throw new RemoteRuntimeException("Unexpected Exception", ex4);
      }
      // Unboxing happens outside the try. A null result throws NullPointerException directly
      // instead of being wrapped in RemoteRuntimeException.
      return ((Boolean) result).booleanValue();
   }
   

   public String toString() {
      // The text comes entirely from StubInfo.toString, so it describes the stub's configuration
      // rather than the remote bean's state.
      return stubinfo.toString();
   }
   
}
