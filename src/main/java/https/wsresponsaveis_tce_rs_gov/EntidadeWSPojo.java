package https.wsresponsaveis_tce_rs_gov;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Dados da entidade no servico de responsaveis. escolhidoPre ("S"/"N") vai para ESCOLHIDO_PRE da remessa.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class EntidadeWSPojo
{
  protected String escolhidoPre;
  
  public String getEscolhidoPre()
  {
    return escolhidoPre;
  }
  
  public void setEscolhidoPre(String escolhidoPre)
  {
    this.escolhidoPre = escolhidoPre;
  }
  
  public static class Contadores
  {
  }
}
