/*
 * Dispatches remote calls on the protocol bean's home to the home object by a numeric method
 * index. The first invoke reads any argument from the request stream, calls the home, calls
 * BasicServerRef.associateTxContext, then writes the result into the response. The second invoke
 * takes arguments from an array and returns the result directly. Both switches use the same
 * numbering from 0 to 9, so an index selects the same operation on either path. Class objects used
 * for marshalling are cached in static fields and loaded by name on first use.
 */
package brisaLor;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

public final class n38iAPIProtocoloEJB_27h7ir_HomeImpl_WLSkel
  extends Skeleton
{
  /**
   * These caches are filled lazily by the conditional expressions in invoke; null means the class
   * has not been looked up yet.
   */
  private static Class stringClass;
  private static Class homeHandleClass;
  private static Class ejbMetaDataClass;
  private static Class handleClass;
  private static Class ejbObjectClass;
  private static Class objectClass;
  private static Class protocoloClass;
  
  /**
   * Index 0 calls allocateEJBObject(), 1 allocateEJBObject(key), 2 create, 3 getEJBMetaData, 4
   * getHomeHandle, 5 getIsIdenticalKey, 6 remove(key), 7 remove(handle), 8 undeploy and 9
   * usesBeanManagedTx. The object must implement the interface each case casts to, or a
   * ClassCastException escapes.
   */
  public OutboundResponse invoke(int methodIndex, InboundRequest request, OutboundResponse response, Object object)
    throws Exception
  {
    switch (methodIndex)
    {
    case 0: 
      EJBObject _WL_ret_allocEJBObject0 = ((RemoteHome)object).allocateEJBObject();
      // Runs after the home call returns and before the result is marshalled; if the home call
      // throws, this step is skipped.
      BasicServerRef.associateTxContext(request, response);
      try
      {
        response.getMsgOutput().writeObject(_WL_ret_allocEJBObject0, ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass);
      }
      catch (IOException e)
      {
        // A write failure becomes a MarshalException carrying the original IOException, and it
        // propagates out of invoke.
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 1: 
      Object arg_allocPK1 = null;
      try
      {
        // The declared type is java.lang.Object, so no particular key class is required here. Read
        // failures become UnmarshalException before the home is called.
        arg_allocPK1 = (Object)request.getMsgInput().readObject(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      EJBObject _WL_ret_allocEJBObject1 = ((RemoteHome)object).allocateEJBObject(arg_allocPK1);
      BasicServerRef.associateTxContext(request, response);
      try
      {
        response.getMsgOutput().writeObject(_WL_ret_allocEJBObject1, ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 2: 
      n38iAPIProtocolo _WL_ret_create2 = ((n38iAPIProtocoloHome)object).create();
      BasicServerRef.associateTxContext(request, response);
      try
      {
        response.getMsgOutput().writeObject(_WL_ret_create2, protocoloClass == null ? (protocoloClass = classForName("brisaLor.n38iAPIProtocolo")) : protocoloClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 3: 
      EJBMetaData _WL_ret_getEJBMetaData3 = ((EJBHome)object).getEJBMetaData();
      BasicServerRef.associateTxContext(request, response);
      try
      {
        response.getMsgOutput().writeObject(_WL_ret_getEJBMetaData3, ejbMetaDataClass == null ? (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 4: 
      HomeHandle _WL_ret_getHomeHandle4 = ((EJBHome)object).getHomeHandle();
      BasicServerRef.associateTxContext(request, response);
      try
      {
        response.getMsgOutput().writeObject(_WL_ret_getHomeHandle4, homeHandleClass == null ? (homeHandleClass = classForName("javax.ejb.HomeHandle")) : homeHandleClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 5: 
      String _WL_ret_getIsIdenticalKey5 = ((RemoteHome)object).getIsIdenticalKey();
      BasicServerRef.associateTxContext(request, response);
      try
      {
        response.getMsgOutput().writeObject(_WL_ret_getIsIdenticalKey5, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    case 6: 
      Object arg_removePK6 = null;
      try
      {
        arg_removePK6 = (Object)request.getMsgInput().readObject(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      ((EJBHome)object).remove(arg_removePK6);
      // remove returns void, so nothing is written to the response after this step; cases 6 to 8
      // leave the response without a result.
      BasicServerRef.associateTxContext(request, response);
      break;
    case 7: 
      Handle arg_removeHandle7 = null;
      try
      {
        // The value is read with javax.ejb.Handle as its declared type, and the cast to Handle
        // fails with ClassCastException if another type arrives.
        arg_removeHandle7 = (Handle)request.getMsgInput().readObject(handleClass == null ? (handleClass = classForName("javax.ejb.Handle")) : handleClass);
      }
      catch (IOException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (ClassNotFoundException e)
      {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      ((EJBHome)object).remove(arg_removeHandle7);
      BasicServerRef.associateTxContext(request, response);
      break;
    case 8: 
      ((RemoteHome)object).undeploy();
      BasicServerRef.associateTxContext(request, response);
      break;
    case 9: 
      boolean _WL_ret_usesBMT9 = ((RemoteHome)object).usesBeanManagedTx();
      BasicServerRef.associateTxContext(request, response);
      // The result is written as a raw primitive through DataOutput rather than as an object, so
      // the message output must also implement DataOutput.
      try
      {
        ((DataOutput)response.getMsgOutput()).writeBoolean(_WL_ret_usesBMT9);
      }
      catch (IOException e)
      {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    default: 
      // Any index outside 0 to 9 is rejected. For example, 10 yields an UnmarshalException reading
      // "Method identifier [10] out of range".
      throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString());
    }
    // The same response object passed in is returned.
    return response;
  }
  
  /**
   * Turns ClassNotFoundException into NoClassDefFoundError. Because that is an Error, the
   * ClassNotFoundException handlers around readObject do not catch it, and it escapes invoke.
   */
  static Class classForName(String failText)
  {
    try
    {
      return Class.forName(failText);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * Array-based path with the same index numbering, with no streams and no associateTxContext
   * call. Cases 1, 6 and 7 read args[0], so an empty array raises ArrayIndexOutOfBoundsException
   * there.
   */
  public Object invoke(int methodIndex, Object[] args, Object object)
    throws Exception
  {
    switch (methodIndex)
    {
    case 0: 
      return ((RemoteHome)object).allocateEJBObject();
    case 1: 
      Object arg_allocPK1 = null;
      arg_allocPK1 = (Object)args[0];
      return ((RemoteHome)object).allocateEJBObject(arg_allocPK1);
    case 2: 
      return ((n38iAPIProtocoloHome)object).create();
    case 3: 
      return ((EJBHome)object).getEJBMetaData();
    case 4: 
      return ((EJBHome)object).getHomeHandle();
    case 5: 
      return ((RemoteHome)object).getIsIdenticalKey();
    case 6: 
      Object arg_removePK6 = null;
      arg_removePK6 = (Object)args[0];
      ((EJBHome)object).remove(arg_removePK6);
      return null;
    case 7: 
      Handle arg_removeHandle7 = null;
      arg_removeHandle7 = (Handle)args[0];
      ((EJBHome)object).remove(arg_removeHandle7);
      return null;
    case 8: 
      ((RemoteHome)object).undeploy();
      return null;
    case 9: 
      // The primitive result is boxed to fit the Object return type, while void operations return
      // null.
      return new Boolean(((RemoteHome)object).usesBeanManagedTx());
    }
    // Reached only when no case matched. This mirrors the default branch of the stream-based
    // invoke.
    throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString());
  }
}
