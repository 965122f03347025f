/*
 * Holds an organ code and a period given as two strings. JAXB writes the three fields in the order
 * that propOrder fixes.
 */
package https.wsresponsaveis_tce_rs_gov;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = {"codigoOrgao", "periodoInicio", "periodoFim"})
public class BuscarResponsaveis
{
  protected Long codigoOrgao;
  protected String periodoInicio;
  protected String periodoFim;
}
