/*
 * Service endpoint interface for the wsresponsaveis operations. JAX-WS builds a proxy from it,
 * wraps each call's arguments in the class named by RequestWrapper, and unwraps the reply from the
 * ResponseWrapper class. One operation looks up an entity by codigoOrgao and returns
 * EntidadeWSPojo. Three operations take that code plus a start and an end period and return
 * ResponsaveisWSPojo. A fault from the server surfaces as this package's own Exception class.
 */
package https.wsresponsaveis_tce_rs_gov_br;

import https.wsresponsaveis_tce_rs_gov.EntidadeWSPojo;
import https.wsresponsaveis_tce_rs_gov.ObjectFactory;
import https.wsresponsaveis_tce_rs_gov.ResponsaveisWSPojo;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "https://wsresponsaveis.tce.rs.gov.br", name = "ResponsaveisWebService")
@XmlSeeAlso({ObjectFactory.class})
public abstract interface ResponsaveisWebService
{
  // The result element is named wsresponsaveis with an empty namespace, so it is read unqualified
  // inside the wrapper; all four operations reuse this name.
  @WebResult(name="wsresponsaveis", targetNamespace="")
  @RequestWrapper(localName="buscarDadosEntidade", targetNamespace="https://wsresponsaveis.tce.rs.gov.br", className="https.wsresponsaveis_tce_rs_gov.BuscarDadosEntidade")
  @WebMethod
  @ResponseWrapper(localName="buscarDadosEntidadeResponse", targetNamespace="https://wsresponsaveis.tce.rs.gov.br", className="https.wsresponsaveis_tce_rs_gov.BuscarDadosEntidadeResponse")
  public abstract EntidadeWSPojo buscarDadosEntidade(@WebParam(name="codigoOrgao", targetNamespace="") Long codigoOrgao)
    throws Exception;
  
  // codigoOrgao is a boxed Long and both periods are plain strings, so no format or range is
  // checked on the client before the call.
  @WebResult(name="wsresponsaveis", targetNamespace="")
  @RequestWrapper(localName="buscarResponsaveis", targetNamespace="https://wsresponsaveis.tce.rs.gov.br", className="https.wsresponsaveis_tce_rs_gov.BuscarResponsaveis")
  @WebMethod
  @ResponseWrapper(localName="buscarResponsaveisResponse", targetNamespace="https://wsresponsaveis.tce.rs.gov.br", className="https.wsresponsaveis_tce_rs_gov.BuscarResponsaveisResponse")
  public abstract ResponsaveisWSPojo buscarResponsaveis(@WebParam(name="codigoOrgao", targetNamespace="") Long codigoOrgao, @WebParam(name="periodoInicio", targetNamespace="") String periodoInicio, @WebParam(name="periodoFim", targetNamespace="") String periodoFim)
    throws Exception;
  
  // Same parameters and return type as buscarResponsaveis; only the wrapper element names differ,
  // so the server tells the two operations apart by those names.
  @WebResult(name="wsresponsaveis", targetNamespace="")
  @RequestWrapper(localName="buscarResponsaveisCI", targetNamespace="https://wsresponsaveis.tce.rs.gov.br", className="https.wsresponsaveis_tce_rs_gov.BuscarResponsaveisCI")
  @WebMethod
  @ResponseWrapper(localName="buscarResponsaveisCIResponse", targetNamespace="https://wsresponsaveis.tce.rs.gov.br", className="https.wsresponsaveis_tce_rs_gov.BuscarResponsaveisCIResponse")
  public abstract ResponsaveisWSPojo buscarResponsaveisCI(@WebParam(name="codigoOrgao", targetNamespace="") Long codigoOrgao, @WebParam(name="periodoInicio", targetNamespace="") String periodoInicio, @WebParam(name="periodoFim", targetNamespace="") String periodoFim)
    throws Exception;
  
  // Again the signature matches buscarResponsaveis. The Exception in each throws clause is this
  // package's WebFault class, which shadows java.lang.Exception here.
  @WebResult(name="wsresponsaveis", targetNamespace="")
  @RequestWrapper(localName="buscarResponsaveisComplementares", targetNamespace="https://wsresponsaveis.tce.rs.gov.br", className="https.wsresponsaveis_tce_rs_gov.BuscarResponsaveisComplementares")
  @WebMethod
  @ResponseWrapper(localName="buscarResponsaveisComplementaresResponse", targetNamespace="https://wsresponsaveis.tce.rs.gov.br", className="https.wsresponsaveis_tce_rs_gov.BuscarResponsaveisComplementaresResponse")
  public abstract ResponsaveisWSPojo buscarResponsaveisComplementares(@WebParam(name="codigoOrgao", targetNamespace="") Long codigoOrgao, @WebParam(name="periodoInicio", targetNamespace="") String periodoInicio, @WebParam(name="periodoFim", targetNamespace="") String periodoFim)
    throws Exception;
}
