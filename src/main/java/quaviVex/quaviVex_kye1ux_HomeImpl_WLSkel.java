/*
 * Server-side dispatcher for the home's remote methods. Both invoke overloads switch on a method
 * index from 0 to 9 and call the matching operation on obj, cast to whichever interface declares
 * it. The first overload serves requests that arrive as messages: it reads arguments from the
 * inbound request, calls the servant, attaches transaction context and writes the result to the
 * outbound response. The second overload takes arguments already in an array and returns the
 * result directly. The index numbering is the one the client stub uses for its descriptors, so a
 * change in one must be mirrored in the other.
 */
package quaviVex;

public final class quaviVex_kye1ux_HomeImpl_WLSkel
    extends weblogic.rmi.internal.Skeleton
{
    /**
     * Marshalling types, one per declared parameter or return type. Each is loaded by name and
     * cached the first time a case needs it.
     */
    private static Class stringClass;

    private static Class homeHandleClass;

    private static Class ejbMetaDataClass;

    private static Class parserClass;

    private static Class handleClass;

    private static Class ejbObjectClass;

    private static Class objectClass;

    /**
     * obj must implement every interface some case casts it to; an index whose interface it lacks
     * fails with ClassCastException. Exceptions from the servant are not caught here and leave
     * through the throws clause.
     */
    public weblogic.rmi.spi.OutboundResponse invoke(int methodIndex, weblogic.rmi.spi.InboundRequest request, weblogic.rmi.spi.OutboundResponse response, java.lang.Object obj)
        throws java.lang.Exception
    {
        switch (methodIndex) {
            // Index 0: there are no arguments to read, and the EJBObject result is written with
            // EJBObject as its declared type.
            case 0:
                {
                    // assign return value
                    javax.ejb.EJBObject object_WL_return_value0;
                    // invoke the servant
                    object_WL_return_value0 = (javax.ejb.EJBObject)((weblogic.ejb20.interfaces.RemoteHome)obj).allocateEJBObject();
                    // write return value
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    // Context is attached after the servant returns and before anything is
                    // written. If the servant throws, this method neither attaches context nor
                    // writes a result.
                    try {
                        response.getMsgOutput().writeObject( object_WL_return_value0, ((ejbObjectClass == null) ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass));
                    } catch (java.io.IOException e) {
                        // Write failures become MarshalException, a RemoteException, so the caller
                        // sees a marshalling error instead of a bare IOException.
                        throw new java.rmi.MarshalException("error marshalling return", e);
                    } 
                }
                break;
            // Index 1: reads one argument typed as Object, then allocates with it as the key.
            case 1:
                {
                    // remove arguments from the message
                    java.lang.Object object_WL_arg0;
                    try {
                        object_WL_arg0 = (java.lang.Object)request.getMsgInput().readObject( ((objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass));
                    } catch (java.io.IOException e) {
                        // Both read failures, I/O and an unknown class in the stream, are reported
                        // as the same UnmarshalException with the original as cause.
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    } catch (java.lang.ClassNotFoundException e) {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    } 
                    // assign return value
                    javax.ejb.EJBObject object_WL_return_value1;
                    // invoke the servant
                    object_WL_return_value1 = (javax.ejb.EJBObject)((weblogic.ejb20.interfaces.RemoteHome)obj).allocateEJBObject(object_WL_arg0);
                    // write return value
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    try {
                        response.getMsgOutput().writeObject( object_WL_return_value1, ((ejbObjectClass == null) ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass));
                    } catch (java.io.IOException e) {
                        throw new java.rmi.MarshalException("error marshalling return", e);
                    } 
                }
                break;
            // Index 2: the only case that casts obj to the application home interface; the new
            // bean reference is written as n38iAPIInterpreteParser.
            case 2:
                {
                    // assign return value
                    quaviVex.n38iAPIInterpreteParser object_WL_return_value2;
                    // invoke the servant
                    object_WL_return_value2 = (quaviVex.n38iAPIInterpreteParser)((quaviVex.n38iAPIInterpreteParserHome)obj).create();
                    // write return value
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    try {
                        response.getMsgOutput().writeObject( object_WL_return_value2, ((parserClass == null) ? (parserClass = loadClass("quaviVex.n38iAPIInterpreteParser")) : parserClass));
                    } catch (java.io.IOException e) {
                        throw new java.rmi.MarshalException("error marshalling return", e);
                    } 
                }
                break;
            // Indices 3 and 4 need only the standard EJBHome view of obj.
            case 3:
                {
                    // assign return value
                    javax.ejb.EJBMetaData object_WL_return_value3;
                    // invoke the servant
                    object_WL_return_value3 = (javax.ejb.EJBMetaData)((javax.ejb.EJBHome)obj).getEJBMetaData();
                    // write return value
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    try {
                        response.getMsgOutput().writeObject( object_WL_return_value3, ((ejbMetaDataClass == null) ? (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")) : ejbMetaDataClass));
                    } catch (java.io.IOException e) {
                        throw new java.rmi.MarshalException("error marshalling return", e);
                    } 
                }
                break;
            case 4:
                {
                    // assign return value
                    javax.ejb.HomeHandle object_WL_return_value4;
                    // invoke the servant
                    object_WL_return_value4 = (javax.ejb.HomeHandle)((javax.ejb.EJBHome)obj).getHomeHandle();
                    // write return value
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    try {
                        response.getMsgOutput().writeObject( object_WL_return_value4, ((homeHandleClass == null) ? (homeHandleClass = loadClass("javax.ejb.HomeHandle")) : homeHandleClass));
                    } catch (java.io.IOException e) {
                        throw new java.rmi.MarshalException("error marshalling return", e);
                    } 
                }
                break;
            // Index 5: the String result is written through writeObject with String as its
            // declared type.
            case 5:
                {
                    // assign return value
                    java.lang.String object_WL_return_value5;
                    // invoke the servant
                    object_WL_return_value5 = (java.lang.String)((weblogic.ejb20.interfaces.RemoteHome)obj).getIsIdenticalKey();
                    // write return value
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    try {
                        response.getMsgOutput().writeObject( object_WL_return_value5, ((stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass));
                    } catch (java.io.IOException e) {
                        throw new java.rmi.MarshalException("error marshalling return", e);
                    } 
                }
                break;
            // Index 6: remove by key. Void cases still attach transaction context after the call
            // but write nothing to the response.
            case 6:
                {
                    // remove arguments from the message
                    java.lang.Object object_WL_arg0;
                    try {
                        object_WL_arg0 = (java.lang.Object)request.getMsgInput().readObject( ((objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass));
                    } catch (java.io.IOException e) {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    } catch (java.lang.ClassNotFoundException e) {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    } 
                    // invoke the servant
                    ((javax.ejb.EJBHome)obj).remove(object_WL_arg0);
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                }
                break;
            // Index 7: remove by Handle, with the same read and error handling as index 6 but
            // Handle as the expected type.
            case 7:
                {
                    // remove arguments from the message
                    javax.ejb.Handle object_WL_arg0;
                    try {
                        object_WL_arg0 = (javax.ejb.Handle)request.getMsgInput().readObject( ((handleClass == null) ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass));
                    } catch (java.io.IOException e) {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    } catch (java.lang.ClassNotFoundException e) {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    } 
                    // invoke the servant
                    ((javax.ejb.EJBHome)obj).remove(object_WL_arg0);
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                }
                break;
            // Index 8: no arguments and no result; context is still attached after the call.
            case 8:
                {
                    // invoke the servant
                    ((weblogic.ejb20.interfaces.RemoteHome)obj).undeploy();
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                }
                break;
            case 9:
                {
                    // assign return value
                    boolean object_WL_return_value9;
                    // invoke the servant
                    object_WL_return_value9 = ((weblogic.ejb20.interfaces.RemoteHome)obj).usesBeanManagedTx();
                    // write return value
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    // The primitive result is written with DataOutput.writeBoolean rather than
                    // writeObject, so the message output must implement DataOutput or the cast
                    // fails.
                    try {
                        ((java.io.DataOutput)response.getMsgOutput()).writeBoolean(object_WL_return_value9);
                    } catch (java.io.IOException e) {
                        throw new java.rmi.MarshalException("error marshalling return", e);
                    } 
                }
                break;
            default:
                // Any index outside 0 to 9 is rejected as an unmarshalling error naming the bad
                // number; for example, index 10 gives "Method identifier [10] out of range".
                throw new java.rmi.UnmarshalException("Method identifier ["+methodIndex+"] out of range");
        }

        // Returns the same response object that was passed in, now holding the result if the case
        // wrote one.
        return response;
    }

    /**
     * Same conversion as in the stub: ClassNotFoundException becomes NoClassDefFoundError.
     */
    static java.lang.Class loadClass(String name) {
        try {
            return java.lang.Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * In-process dispatch with arguments already unpacked: there is no marshalling and no
     * transaction context step. Results are returned as objects, and void operations return null.
     */
    public java.lang.Object invoke(int methodIndex, java.lang.Object[] args, java.lang.Object obj)
        throws java.lang.Exception
    {
        switch (methodIndex) {
            case 0:
                {
                    javax.ejb.EJBObject _ret = (javax.ejb.EJBObject)((weblogic.ejb20.interfaces.RemoteHome)obj).allocateEJBObject();
                    return _ret;
                }
            case 1:
                {
                    // For indices 1, 6 and 7, args must hold at least one element. args[0] is cast
                    // to the parameter type, so a value of the wrong type throws
                    // ClassCastException.
                    javax.ejb.EJBObject _ret = (javax.ejb.EJBObject)((weblogic.ejb20.interfaces.RemoteHome)obj).allocateEJBObject( (java.lang.Object)args[0]);
                    return _ret;
                }
            case 2:
                {
                    quaviVex.n38iAPIInterpreteParser _ret = (quaviVex.n38iAPIInterpreteParser)((quaviVex.n38iAPIInterpreteParserHome)obj).create();
                    return _ret;
                }
            case 3:
                {
                    javax.ejb.EJBMetaData _ret = (javax.ejb.EJBMetaData)((javax.ejb.EJBHome)obj).getEJBMetaData();
                    return _ret;
                }
            case 4:
                {
                    javax.ejb.HomeHandle _ret = (javax.ejb.HomeHandle)((javax.ejb.EJBHome)obj).getHomeHandle();
                    return _ret;
                }
            case 5:
                {
                    java.lang.String _ret = (java.lang.String)((weblogic.ejb20.interfaces.RemoteHome)obj).getIsIdenticalKey();
                    return _ret;
                }
            case 6:
                {
                    ((javax.ejb.EJBHome)obj).remove( (java.lang.Object)args[0]);
                    return null;
                }
            case 7:
                {
                    ((javax.ejb.EJBHome)obj).remove( (javax.ejb.Handle)args[0]);
                    return null;
                }
            case 8:
                {
                    ((weblogic.ejb20.interfaces.RemoteHome)obj).undeploy();
                    return null;
                }
            case 9:
                {
                    boolean _ret = ((weblogic.ejb20.interfaces.RemoteHome)obj).usesBeanManagedTx();
                    // The primitive is boxed to fit the Object return type; the stub unboxes it
                    // again with booleanValue.
                    return new Boolean(_ret);
                }
            default:
                // Same out-of-range rule and message as the message-based overload.
                throw new java.rmi.UnmarshalException("Method identifier ["+methodIndex+"] out of range");
        }
    }
}
