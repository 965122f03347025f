/*
 * Registry that JAXB uses to create the request, response, fault and data-holder classes of the
 * service namespace, and to map its global XML elements to Java types. The no-argument create
 * methods return new empty instances, including the nested Mensagens and Contadores holders. The
 * overloads that take a value wrap it in a JAXBElement whose QName comes from one of the private
 * constants, so each element name is tied to exactly one Java class here. The service interface
 * lists this class in XmlSeeAlso, which is how these types enter the JAXB context.
 */
package https.wsresponsaveis_tce_rs_gov;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory
{
  /**
   * Element names in the service namespace. Each constant is used only by the one JAXBElement
   * factory whose XmlElementDecl carries the same local name, so renaming one without the other
   * would make the marshalled name and the declared name differ.
   */
  private static final QName _BuscarResponsaveisResponse_QNAME = new QName("https://wsresponsaveis.tce.rs.gov.br", "buscarResponsaveisResponse");
  private static final QName _BuscarResponsaveisCI_QNAME = new QName("https://wsresponsaveis.tce.rs.gov.br", "buscarResponsaveisCI");
  private static final QName _Exception_QNAME = new QName("https://wsresponsaveis.tce.rs.gov.br", "Exception");
  private static final QName _BuscarDadosEntidadeResponse_QNAME = new QName("https://wsresponsaveis.tce.rs.gov.br", "buscarDadosEntidadeResponse");
  private static final QName _BuscarDadosEntidade_QNAME = new QName("https://wsresponsaveis.tce.rs.gov.br", "buscarDadosEntidade");
  private static final QName _BuscarResponsaveis_QNAME = new QName("https://wsresponsaveis.tce.rs.gov.br", "buscarResponsaveis");
  private static final QName _Responsaveis_QNAME = new QName("https://wsresponsaveis.tce.rs.gov.br", "responsaveis");
  private static final QName _BuscarResponsaveisComplementares_QNAME = new QName("https://wsresponsaveis.tce.rs.gov.br", "buscarResponsaveisComplementares");
  private static final QName _BuscarResponsaveisComplementaresResponse_QNAME = new QName("https://wsresponsaveis.tce.rs.gov.br", "buscarResponsaveisComplementaresResponse");
  private static final QName _BuscarResponsaveisCIResponse_QNAME = new QName("https://wsresponsaveis.tce.rs.gov.br", "buscarResponsaveisCIResponse");
  private static final QName _Entidade_QNAME = new QName("https://wsresponsaveis.tce.rs.gov.br", "entidade");
  
  /**
   * Empty request wrapper for the buscarResponsaveisCI operation; the service interface names this
   * class in its RequestWrapper, and JAX-WS fills its fields from the call arguments.
   */
  public BuscarResponsaveisCI createBuscarResponsaveisCI()
  {
    return new BuscarResponsaveisCI();
  }
  
  public BuscarDadosEntidade createBuscarDadosEntidade()
  {
    return new BuscarDadosEntidade();
  }
  
  public PeriodoWSPojo createPeriodoWSPojo()
  {
    return new PeriodoWSPojo();
  }
  
  /**
   * Mensagens is nested in ResponsaveisWSPojo, so the factory method name joins the outer and
   * inner class names to stay unique.
   */
  public ResponsaveisWSPojo.Mensagens createResponsaveisWSPojoMensagens()
  {
    return new ResponsaveisWSPojo.Mensagens();
  }
  
  public ResponsaveisWSPojo createResponsaveisWSPojo()
  {
    return new ResponsaveisWSPojo();
  }
  
  public ContadorWSPojo createContadorWSPojo()
  {
    return new ContadorWSPojo();
  }
  
  /**
   * Returns the fault-detail bean of this package, not java.lang.Exception and not the WebFault
   * class; the WebFault class holds one of these beans as its fault info.
   */
  public Exception createException()
  {
    return new Exception();
  }
  
  public BuscarResponsaveisComplementares createBuscarResponsaveisComplementares()
  {
    return new BuscarResponsaveisComplementares();
  }
  
  public ResponsavelWSPojo createResponsavelWSPojo()
  {
    return new ResponsavelWSPojo();
  }
  
  public EntidadeWSPojo.Contadores createEntidadeWSPojoContadores()
  {
    return new EntidadeWSPojo.Contadores();
  }
  
  public BuscarResponsaveis createBuscarResponsaveis()
  {
    return new BuscarResponsaveis();
  }
  
  public BuscarResponsaveisResponse createBuscarResponsaveisResponse()
  {
    return new BuscarResponsaveisResponse();
  }
  
  public BuscarDadosEntidadeResponse createBuscarDadosEntidadeResponse()
  {
    return new BuscarDadosEntidadeResponse();
  }
  
  public EntidadeWSPojo createEntidadeWSPojo()
  {
    return new EntidadeWSPojo();
  }
  
  public ResponsavelAtualWSPojo createResponsavelAtualWSPojo()
  {
    return new ResponsavelAtualWSPojo();
  }
  
  public BuscarResponsaveisComplementaresResponse createBuscarResponsaveisComplementaresResponse()
  {
    return new BuscarResponsaveisComplementaresResponse();
  }
  
  public BuscarResponsaveisCIResponse createBuscarResponsaveisCIResponse()
  {
    return new BuscarResponsaveisCIResponse();
  }
  
  public SubstitutoWSPojo createSubstitutoWSPojo()
  {
    return new SubstitutoWSPojo();
  }
  
  @XmlElementDecl(namespace="https://wsresponsaveis.tce.rs.gov.br", name="buscarResponsaveisResponse")
  public JAXBElement<BuscarResponsaveisResponse> createBuscarResponsaveisResponse(BuscarResponsaveisResponse value)
  {
    // A null scope marks the element as global, so JAXB applies it wherever a
    // buscarResponsaveisResponse element appears at top level, not only inside one parent type;
    // every factory below follows the same pattern.
    return new JAXBElement(_BuscarResponsaveisResponse_QNAME, BuscarResponsaveisResponse.class, null, value);
  }
  
  @XmlElementDecl(namespace="https://wsresponsaveis.tce.rs.gov.br", name="buscarResponsaveisCI")
  public JAXBElement<BuscarResponsaveisCI> createBuscarResponsaveisCI(BuscarResponsaveisCI value)
  {
    return new JAXBElement(_BuscarResponsaveisCI_QNAME, BuscarResponsaveisCI.class, null, value);
  }
  
  @XmlElementDecl(namespace="https://wsresponsaveis.tce.rs.gov.br", name="Exception")
  public JAXBElement<Exception> createException(Exception value)
  {
    // Wraps the fault-detail bean under the element name Exception, which matches the name in the
    // WebFault annotation of the fault class.
    return new JAXBElement(_Exception_QNAME, Exception.class, null, value);
  }
  
  @XmlElementDecl(namespace="https://wsresponsaveis.tce.rs.gov.br", name="buscarDadosEntidadeResponse")
  public JAXBElement<BuscarDadosEntidadeResponse> createBuscarDadosEntidadeResponse(BuscarDadosEntidadeResponse value)
  {
    return new JAXBElement(_BuscarDadosEntidadeResponse_QNAME, BuscarDadosEntidadeResponse.class, null, value);
  }
  
  @XmlElementDecl(namespace="https://wsresponsaveis.tce.rs.gov.br", name="buscarDadosEntidade")
  public JAXBElement<BuscarDadosEntidade> createBuscarDadosEntidade(BuscarDadosEntidade value)
  {
    return new JAXBElement(_BuscarDadosEntidade_QNAME, BuscarDadosEntidade.class, null, value);
  }
  
  @XmlElementDecl(namespace="https://wsresponsaveis.tce.rs.gov.br", name="buscarResponsaveis")
  public JAXBElement<BuscarResponsaveis> createBuscarResponsaveis(BuscarResponsaveis value)
  {
    return new JAXBElement(_BuscarResponsaveis_QNAME, BuscarResponsaveis.class, null, value);
  }
  
  @XmlElementDecl(namespace="https://wsresponsaveis.tce.rs.gov.br", name="responsaveis")
  public JAXBElement<ResponsaveisWSPojo> createResponsaveis(ResponsaveisWSPojo value)
  {
    // The element name here is responsaveis while the Java type is ResponsaveisWSPojo, so the
    // method name follows the element, not the class.
    return new JAXBElement(_Responsaveis_QNAME, ResponsaveisWSPojo.class, null, value);
  }
  
  @XmlElementDecl(namespace="https://wsresponsaveis.tce.rs.gov.br", name="buscarResponsaveisComplementares")
  public JAXBElement<BuscarResponsaveisComplementares> createBuscarResponsaveisComplementares(BuscarResponsaveisComplementares value)
  {
    return new JAXBElement(_BuscarResponsaveisComplementares_QNAME, BuscarResponsaveisComplementares.class, null, value);
  }
  
  @XmlElementDecl(namespace="https://wsresponsaveis.tce.rs.gov.br", name="buscarResponsaveisComplementaresResponse")
  public JAXBElement<BuscarResponsaveisComplementaresResponse> createBuscarResponsaveisComplementaresResponse(BuscarResponsaveisComplementaresResponse value)
  {
    return new JAXBElement(_BuscarResponsaveisComplementaresResponse_QNAME, BuscarResponsaveisComplementaresResponse.class, null, value);
  }
  
  @XmlElementDecl(namespace="https://wsresponsaveis.tce.rs.gov.br", name="buscarResponsaveisCIResponse")
  public JAXBElement<BuscarResponsaveisCIResponse> createBuscarResponsaveisCIResponse(BuscarResponsaveisCIResponse value)
  {
    return new JAXBElement(_BuscarResponsaveisCIResponse_QNAME, BuscarResponsaveisCIResponse.class, null, value);
  }
  
  @XmlElementDecl(namespace="https://wsresponsaveis.tce.rs.gov.br", name="entidade")
  public JAXBElement<EntidadeWSPojo> createEntidade(EntidadeWSPojo value)
  {
    // Likewise, the entidade element carries an EntidadeWSPojo, the same type that the
    // buscarDadosEntidade operation returns.
    return new JAXBElement(_Entidade_QNAME, EntidadeWSPojo.class, null, value);
  }
}
