/*
 * Builds the JAX-WS client for the wsresponsaveis service and hands out typed
 * ResponsaveisWebService proxies. A static block fixes a default WSDL location. The constructors
 * use either that default or a WSDL and service name given by the caller. Both port getters ask
 * the base Service for the single named port.
 */
package br.gov.rs.tce.ws.responsaveis.webservice.impl;

import https.wsresponsaveis_tce_rs_gov_br.ResponsaveisWebService;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(
  name = "wsresponsaveis", 
  targetNamespace = "http://impl.webservice.responsaveis.ws.tce.rs.gov.br/", 
  wsdlLocation = "file:/u00/app/jenkins/workspace/mci/MCI-WsResponsaveisClient/src/main/resources/wsresponsaveis.wsdl")
public class Wsresponsaveis
  extends Service
{
  public static final URL WSDL_LOCATION;
  public static final QName SERVICE = new QName("http://impl.webservice.responsaveis.ws.tce.rs.gov.br/", "wsresponsaveis");
  public static final QName ResponsaveisWebServiceImplPort = new QName("http://impl.webservice.responsaveis.ws.tce.rs.gov.br/", "ResponsaveisWebServiceImplPort");
  
  static
  {
    // If the URL cannot be built, the error is only logged, so WSDL_LOCATION stays null and the
    // no-argument constructor passes null to Service.
    URL url = null;
    try
    {
      url = new URL("file:/u00/app/jenkins/workspace/mci/MCI-WsResponsaveisClient/src/main/resources/wsresponsaveis.wsdl");
    }
    catch (MalformedURLException e)
    {
      Logger.getLogger(Wsresponsaveis.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/u00/app/jenkins/workspace/mci/MCI-WsResponsaveisClient/src/main/resources/wsresponsaveis.wsdl");
    }
    WSDL_LOCATION = url;
  }
  
  public Wsresponsaveis(URL wsdlLocation)
  {
    super(wsdlLocation, SERVICE);
  }
  
  public Wsresponsaveis(URL wsdlLocation, QName serviceName)
  {
    super(wsdlLocation, serviceName);
  }
  
  public Wsresponsaveis()
  {
    super(WSDL_LOCATION, SERVICE);
  }
  
  @WebEndpoint(name="ResponsaveisWebServiceImplPort")
  public ResponsaveisWebService getResponsaveisWebServiceImplPort()
  {
    // Asks the base Service for a proxy bound to the port QName declared above; the features
    // overload passes its options through to the same lookup.
    return super.getPort(ResponsaveisWebServiceImplPort, ResponsaveisWebService.class);
  }
  
  @WebEndpoint(name="ResponsaveisWebServiceImplPort")
  public ResponsaveisWebService getResponsaveisWebServiceImplPort(WebServiceFeature... features)
  {
    return super.getPort(ResponsaveisWebServiceImplPort, ResponsaveisWebService.class, features);
  }
}
