/*
 * Extends the protocol bean with per-instance bookkeeping fields that outside code reads and
 * writes through paired getter and setter methods. Each lifecycle callback stores its own code in
 * __WL_method_state for the duration of the superclass call and then restores the previous value.
 * As a result, the field holds the callback's code only while super runs.
 */
package brisaLor;

import javax.ejb.CreateException;
import javax.ejb.EJBContext;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;
import javax.transaction.Transaction;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public final class n38iAPIProtocoloEJB_27h7ir_Impl
  extends n38iAPIProtocoloBean
  implements WLEnterpriseBean, n38iAPIProtocoloEJB_27h7ir_Intf
{
  private int __WL_method_state;
  /**
   * Only __WL_busy and __WL_isLocal are initialised explicitly; the other fields start at 0, false
   * or null until their setters are called.
   */
  private boolean __WL_busy = false;
  private boolean __WL_isLocal = false;
  private boolean __WL_needsRemove;
  private boolean __WL_creatorOfTx;
  private EJBContext __WL_EJBContext;
  private Transaction __WL_bmtx;
  private Object __WL_loadUser;
  
  public boolean __WL_isBusy()
  {
    return this.__WL_busy;
  }
  
  public void __WL_setBusy(boolean state)
  {
    this.__WL_busy = state;
  }
  
  public boolean __WL_getIsLocal()
  {
    return this.__WL_isLocal;
  }
  
  public void __WL_setIsLocal(boolean state)
  {
    this.__WL_isLocal = state;
  }
  
  public Transaction __WL_getBeanManagedTransaction()
  {
    return this.__WL_bmtx;
  }
  
  public void __WL_setBeanManagedTransaction(Transaction bmtx)
  {
    this.__WL_bmtx = bmtx;
  }
  
  public EJBContext __WL_getEJBContext()
  {
    return this.__WL_EJBContext;
  }
  
  public void __WL_setEJBContext(EJBContext ctx)
  {
    this.__WL_EJBContext = ctx;
  }
  
  public int __WL_getMethodState()
  {
    return this.__WL_method_state;
  }
  
  public void __WL_setMethodState(int methodState)
  {
    this.__WL_method_state = methodState;
  }
  
  public boolean __WL_needsRemove()
  {
    return this.__WL_needsRemove;
  }
  
  public void __WL_setNeedsRemove(boolean needsRemove)
  {
    this.__WL_needsRemove = needsRemove;
  }
  
  public void __WL_setLoadUser(Object loadUser)
  {
    this.__WL_loadUser = loadUser;
  }
  
  public Object __WL_getLoadUser()
  {
    return this.__WL_loadUser;
  }
  
  public void __WL_setCreatorOfTx(boolean creatorOfTx)
  {
    this.__WL_creatorOfTx = creatorOfTx;
  }
  
  public boolean __WL_isCreatorOfTx()
  {
    return this.__WL_creatorOfTx;
  }
  
  public void ejbActivate()
    throws EJBException
  {
    // The prior state is saved so that it can be put back afterwards. The finally block restores
    // it even when the superclass method throws an EJBException.
    int _WLProgrammaticState = this.__WL_method_state;
    try
    {
      // Each callback uses a distinct power of two: 1 for setSessionContext, 4 for ejbCreate, 16
      // for ejbRemove, 32 for ejbActivate and 64 for ejbPassivate.
      this.__WL_method_state = 32;
      super.ejbActivate();
    }
    finally
    {
      this.__WL_method_state = _WLProgrammaticState;
    }
  }
  
  public void ejbPassivate()
    throws EJBException
  {
    int _WLProgrammaticState = this.__WL_method_state;
    try
    {
      this.__WL_method_state = 64;
      super.ejbPassivate();
    }
    finally
    {
      this.__WL_method_state = _WLProgrammaticState;
    }
  }
  
  public void ejbRemove()
    throws EJBException
  {
    int _WLProgrammaticState = this.__WL_method_state;
    try
    {
      this.__WL_method_state = 16;
      super.ejbRemove();
    }
    finally
    {
      this.__WL_method_state = _WLProgrammaticState;
    }
  }
  
  public void setSessionContext(SessionContext ctx)
    throws EJBException
  {
    int _WLProgrammaticState = this.__WL_method_state;
    try
    {
      this.__WL_method_state = 1;
      super.setSessionContext(ctx);
    }
    finally
    {
      this.__WL_method_state = _WLProgrammaticState;
    }
  }
  
  public void ejbCreate()
    throws CreateException
  {
    // A CreateException from the superclass still passes through the finally block, so the state
    // is back to its prior value when the exception propagates.
    int _WLProgrammaticState = this.__WL_method_state;
    try
    {
      this.__WL_method_state = 4;
      super.ejbCreate();
    }
    finally
    {
      this.__WL_method_state = _WLProgrammaticState;
    }
  }
}
