/*
 * JAXB fills the wsresponsaveis field directly with an EntidadeWSPojo, using field access and no
 * accessors.
 */
package https.wsresponsaveis_tce_rs_gov;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class BuscarDadosEntidadeResponse
{
  protected EntidadeWSPojo wsresponsaveis;
}
