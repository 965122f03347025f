/*
 * Checked exception that JAX-WS raises on the client when the service returns an Exception fault;
 * it carries the fault-detail bean of the sibling package. getFaultInfo returns that bean, or null
 * when one of the first three constructors was used.
 */
package https.wsresponsaveis_tce_rs_gov_br;

import javax.xml.ws.WebFault;

@WebFault(name = "Exception", targetNamespace = "https://wsresponsaveis.tce.rs.gov.br")
public class Exception
  extends java.lang.Exception
{
  private https.wsresponsaveis_tce_rs_gov.Exception exception;
  
  public Exception() {}
  
  public Exception(String message)
  {
    super(message);
  }
  
  public Exception(String message, Throwable cause)
  {
    super(message, cause);
  }
  
  public Exception(String message, https.wsresponsaveis_tce_rs_gov.Exception exception)
  {
    super(message);
    this.exception = exception;
  }
  
  public Exception(String message, https.wsresponsaveis_tce_rs_gov.Exception exception, Throwable cause)
  {
    super(message, cause);
    this.exception = exception;
  }
  
  public https.wsresponsaveis_tce_rs_gov.Exception getFaultInfo()
  {
    return this.exception;
  }
}
